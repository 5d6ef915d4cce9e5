package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * 描述:报事列表页面接口
 *
 */
public interface ReportListView2 {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void refreshList();

    /**
     * showReportList takes the whole list, while showReport and showReportEdit each take one bean.
     */
    void showReportList(List<ReportBean> reports);
    void showReport(ReportBean report);
    void showReportEdit(ReportBean report);
}
