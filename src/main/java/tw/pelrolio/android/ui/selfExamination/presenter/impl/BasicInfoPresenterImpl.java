package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;
import tw.pelrolio.android.ui.selfExamination.presenter.BasicInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.view.BasicInfoView;

/**
 * 基本信息：打开即加载
 */
public class BasicInfoPresenterImpl implements BasicInfoPresenter {
    private final BasicInfoView view;

    public BasicInfoPresenterImpl(BasicInfoView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initRecyclerView();
        view.loadBasicInfo();
    }

    @Override
    public void onDataLoaded(BasicInfoBean bean) {
        if (bean != null) {
            view.showBasicInfo(bean);
        }
    }
}
