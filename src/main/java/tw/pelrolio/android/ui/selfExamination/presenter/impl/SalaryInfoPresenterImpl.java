package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;
import tw.pelrolio.android.ui.selfExamination.presenter.SalaryInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.view.SalaryInfoView;

/**
 * 工资信息：按所选日期（当月）加载
 */
public class SalaryInfoPresenterImpl implements SalaryInfoPresenter {
    private final SalaryInfoView view;

    public SalaryInfoPresenterImpl(SalaryInfoView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initListener();
        view.initData();
    }

    @Override
    public void selectDate(String date) {
        view.loadSalaryInfo(date);
    }

    @Override
    public void setSalaryInfo(SalaryInfoBean salaryInfo) {
        if (salaryInfo != null) {
            view.showSalaryInfo(salaryInfo);
        }
    }
}
