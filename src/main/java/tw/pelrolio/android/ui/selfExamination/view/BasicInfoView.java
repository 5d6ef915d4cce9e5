package tw.pelrolio.android.ui.selfExamination.view;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;

public interface BasicInfoView {
    void initRecyclerView();

    void loadBasicInfo();

    void showBasicInfo(BasicInfoBean bean);
}
