package tw.pelrolio.android.ui.OnDuty.contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the duty register screen and its presenter.
 */
public interface RegisterContract {
    interface RegisterView extends BaseHostDelegate {
        void setTitleText(String data);

        void setNameText(String number);

        void setCodeText(String data);

        void setTypeText(String data);

        void setStatusText(String data);

        void setClassesText(String data);

        void setPlaceText(String data);

        void setDateText(String data);

        void setUserText(String data);

        void initViews();

        void bindEvents();

        void setSubmitEnabled(boolean enabled);

        void setOptionalVisible(boolean visible);

        void setRemarkText(String data);

        void showRegisters(List<RegisterBean> registers);

        void showUserPicker(List<RegisterUserBean> users, ArrayList<RegisterUserBean> defaults);

        void setMaterialVisible(boolean visible);

        void showMaterials(List<OnDutyDetailBean.MaterialBean> materials);

        /**
         * The field-pair setters take two text values and may toggle whether they are enabled.
         */
        void setFieldPair(String text1, String text2);

        void setFieldPairEnabled(String text1, String text2, boolean enabled);

        void setFieldEnabled(String text1, boolean enabled);

        /**
         * Takes an int, while the other visibility setters in this view take a boolean.
         */
        void setStatusVisible(int visible);

        void hideKeyboard();
    }

    /**
     * Presenter callbacks for loading, selecting users and submitting a register.
     */
    interface RegisterPresenter {
        void onRegisterSelected(String registerId);

        void loadFromArguments(Bundle arguments);

        void onStart();

        void onDetailLoaded(OnDutyDetailBean detail);

        void onUsersLoaded(List<RegisterUserBean> users);

        void onSubmit();

        void onRefresh();

        void onUsersSelected(List<RegisterUserBean> users);

        /**
         * Applies the whole detail state in one call, so the view's running, registered, material,
         * remark and user fields are updated together.
         */
        void applyDetailState(boolean running, boolean registered, String status, List<RegisterBean> registers, List<OnDutyDetailBean.MaterialBean> materials, boolean optionalMaterial, String remark, boolean showUser);
    }
}
