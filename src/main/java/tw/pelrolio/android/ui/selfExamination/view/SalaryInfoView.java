package tw.pelrolio.android.ui.selfExamination.view;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;

public interface SalaryInfoView {
    void initListener();

    void initData();

    void loadSalaryInfo(String date);

    void showSalaryInfo(SalaryInfoBean salaryInfo);
}
