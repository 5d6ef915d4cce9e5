package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.NexusBean;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

/**
 * On the register screen, the view opens the visit-way and nexus dialogs, and the chosen text
 * comes back through setWayText and setSelectedNexus.
 */
public interface VisitRegisterContract {
    interface VisitRegisterView extends BaseHostDelegate {
        /**
         * 初始化view
         */
        void initView();

        void fillRegisterInfo(String date, String maintainer, String maintainerMobile, String bespeakDate, String bespeakFrom, String visitWay, String mRemark);

        void setQuestions(List<RegisterBean.QuestionsBean> questions);

        void showWayDialog(List<VisitWayBean> wayBeens, ArrayList<VisitWayBean> selectedWays);

        void setWayText(String text);

        void showNexusDialog(List<NexusBean> sources, List<NexusBean> destination);

        void setSelectedNexus(String res, String tar);

        void setTextPair(String first, String second);

        void initListener();

        void setVisible(int visible);

        void setDateText(String text);

        void setCodeText(String text);

        void setNameText(String text);

        void setPhoneText(String text);

        void setRoomText(String text);

        void setTimeText(String text);

        void setStateText(String text);

        void setRemarkText(String text);

        void hideKeyboard();

        void showLoading();

        void showMessage(String message);
    }

    interface VisitRegisterPresenter {
        void onPresenterStart();

        /**
         * The score is a double, so fractional ratings reach the presenter unchanged.
         */
        void onScoreChanged(double score);

        void onCancel();

        void onSave();

        void setWayList(List<VisitWayBean> wayList);

        void onNexusClick();

        void setNexusList(List<NexusBean> nexusList);

        void loadArguments(Bundle args);

        void loadWayList();

        void loadRegisterInfo(String taskId);

        /**
         * Submission needs the task, room and detail ids together with the answered question list.
         */
        void submitRegister(String taskId, String roomId, String detailId, List<RegisterBean.QuestionsBean> questions);

        void setRegisterInfo(RegisterBean registerInfo);

        /**
         * Beside the set variants, the add variants take further entries of the same type.
         */
        void addNexusList(List<NexusBean> nexusList);

        void addWayList(List<VisitWayBean> wayList);
    }
}
