/*
 * Splits the duty-detail screen into a view and a presenter. The host hands its arguments Bundle
 * to loadFromArguments. The presenter's loadDetail takes no id while the view's takes one, and the
 * parsed result returns through onDetailLoaded. The submit button and the class picker report back
 * through onSubmit and onClassesSelected.
 */
package tw.pelrolio.android.ui.OnDuty.contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface DetailContract {
    interface DetailView extends BaseHostDelegate {
        void setTitleText(String data);

        void setNameText(String number);

        void setUserText(String data);

        void setPlaceText(String data);

        void setDateText(String data);

        void setTimeText(String data);

        void setClassesText(String data);

        void initViews();

        void bindEvents();

        /**
         * Takes an Android View visibility constant. DetailFragment passes it to setVisibility on
         * the submit button, and setMaterialVisible does the same for the material block.
         */
        void setSubmitVisible(int visible);

        void setMaterialVisible(int visible);

        /**
         * Requests the duty record detail for the given id and reports back through onDetailLoaded.
         */
        void loadDetail(String recordId);

        void showRegisters(List<RegisterBean> registers);

        void showMaterials(List<OnDutyDetailBean.MaterialBean> materials);

        void showClassesPicker(List<ClassesBean> classes, ArrayList<ClassesBean> defaults);

        void submitDuty(String qrCode, String takeover);
    }

    interface DetailPresenter {
        void loadFromArguments(Bundle arguments);

        void loadDetail();

        void onDetailLoaded(OnDutyDetailBean detail);

        void onSubmit();

        void onClassesSelected(List<ClassesBean> classes);
    }
}
