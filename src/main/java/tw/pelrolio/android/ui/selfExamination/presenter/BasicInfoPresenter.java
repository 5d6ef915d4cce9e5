package tw.pelrolio.android.ui.selfExamination.presenter;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;

public interface BasicInfoPresenter {
    void init();

    void onDataLoaded(BasicInfoBean bean);
}
