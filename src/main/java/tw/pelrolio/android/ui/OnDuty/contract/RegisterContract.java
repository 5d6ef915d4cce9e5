/*
 * Splits the duty-register screen into a view and a presenter. The view loads a detail by iid and
 * a user list, and shows registers, materials, check states and a user picker. It can also save a
 * record, hand over the duty or open the guide. The presenter reads a Bundle and receives the
 * loaded detail, the user list and the picked users.
 */
package tw.pelrolio.android.ui.OnDuty.contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RegisterContract {
    interface RegisterView extends BaseHostDelegate {
        void setTitleText(String data);

        void setNameText(String number);

        void setSelectUserText(String data);

        void setEtRemarkText(String data);

        void setEtWalkieTalkieText(String data);

        void setClassesText(String data);

        void setPlaceText(String data);

        void setDateText(String data);

        void setUserText(String data);

        void initViews();

        void bindEvents();

        void setAttendanceChecked(boolean checked);

        void setHandoverChecked(boolean checked);

        void loadDetail(String iid);

        void showRegisters(List<RegisterBean> registers);

        void showUserPicker(List<RegisterUserBean> users, ArrayList<RegisterUserBean> defaults);

        void setEquipmentChecked(boolean checked);

        void showMaterials(List<OnDutyDetailBean.MaterialBean> materials);

        /**
         * The chosen users travel as one userIds string together with the record iid.
         */
        void handoverDuty(String iid, String userIds);

        /**
         * The view's save takes the record as a single data string plus the handover flag. The
         * presenter's saveRecord instead takes the check flags, exception texts, and register and
         * material lists as separate values.
         */
        void saveRecord(String iid, String data, boolean handover);

        void toGuideActivity(String iid, boolean basic);

        void setStatusVisible(int visible);

        void loadUsers();
    }

    interface RegisterPresenter {
        void onRegisterSelected(String registerId);

        void loadFromArguments(Bundle arguments);

        void loadDetail();

        void onDetailLoaded(OnDutyDetailBean detail);

        void onUsersLoaded(List<RegisterUserBean> users);

        void chooseUsers();

        void handoverDuty();

        void onUsersSelected(List<RegisterUserBean> users);

        /**
         * Saves the whole register in one call. With isHandover true, a successful save is followed
         * by the handover.
         */
        void saveRecord(boolean isCheckRegister, boolean isCheckMaterial, String exceptionContent, List<RegisterBean> registers, List<OnDutyDetailBean.MaterialBean> materials, boolean isTaskNormal, String taskExceptionContent, boolean isHandover);
    }
}
