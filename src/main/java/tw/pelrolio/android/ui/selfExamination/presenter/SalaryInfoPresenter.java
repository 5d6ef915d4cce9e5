package tw.pelrolio.android.ui.selfExamination.presenter;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;

public interface SalaryInfoPresenter {
    void init();

    void selectDate(String date);

    void setSalaryInfo(SalaryInfoBean salaryInfo);
}
