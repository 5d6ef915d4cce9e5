/*
 * Pairs the view and presenter for entering a visit result for a room in a task. The presenter
 * reads its Bundle and fills the form from a RegisterBean. Relation (NexusBean) and visit-way
 * lists reach it through setRelations and setVisitWays, and the pickers show each full list beside
 * the current selection. Selections return as text through showRelationText and showVisitWayText.
 * The view loads the record and option lists, sets each field, shows questions, photo, status and
 * score, and submits with all answers passed as one String. Signing runs through openSignPage,
 * openSignUser and setSignature.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.NexusBean;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VisitRegisterContract {
    interface VisitRegisterView extends BaseHostDelegate {
        void setupList();

        void bindClicks();

        void loadRegister(String taskID, String roomsID);

        void loadNexusList();

        void showNexusPicker(List<NexusBean> allNexus, List<NexusBean> selected);

        void setNexus(String nexus);

        void loadVisitWays();

        void showVisitWayPicker(List<VisitWayBean> allWays, ArrayList<VisitWayBean> selected);

        void setVisitWay(String way);

        void setHouse(String house);

        void setPhone(String phone);

        void showQuestions(List<RegisterBean.QuestionsBean> questions);

        void setRemark(String remark);

        void setTime(String time);

        void submitRegister(final String taskID, final String roomsID, final String mCustName, final String phone, final String way, final String remark, String answers);

        void openSignUser(String title);

        void restoreFields(String house, String phone);

        void openPicture(String src);

        void showPhoto(String path);

        void setStatus(String status);

        void setProgressVisible(int visible);
    }

    interface VisitRegisterPresenter {
        void readArguments(Bundle arguments);

        void showBasicInfo();

        void setRelations(List<NexusBean> relations);

        void showRelationDialog();

        void showRelationText(List<NexusBean> selectedUsers);

        void showWayDialog();

        void setVisitWays(List<VisitWayBean> visitWays);

        void showVisitWayText(List<VisitWayBean> selectedUsers);

        void fillRegister(RegisterBean register);

        void submit(String tempUserName, String relationsName, String mobile, List<RegisterBean.QuestionsBean> questionBean);

        void showScore(double actualScore);

        void openSignPage();

        void showSignature();

        void setSignature(String signature);
    }
}
