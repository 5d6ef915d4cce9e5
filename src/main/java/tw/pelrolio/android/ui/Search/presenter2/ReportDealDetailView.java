package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDealDetailView {
    void showError(String message);
    void showLoading();
    /**
     * The answer text is passed separately from the bean.
     */
    void showDealDetail(String answer, ReportDealDetailBean bean);
}
