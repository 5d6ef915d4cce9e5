package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDealDetailView {
    void openPicture(String path);
    void init();
    /**
     * The task id is passed separately from the bean.
     */
    void showDealDetail(String taskId, ReportDealDetailBean bean);
}
