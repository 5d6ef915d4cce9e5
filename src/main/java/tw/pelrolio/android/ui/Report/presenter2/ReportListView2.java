package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * 描述:报事列表页面接口
 *
 */
public interface ReportListView2 {
    void initView();
    void loadMore();
    void loadTab(String tab);
    void refreshList();

    /**
     * showReportList takes the whole list, while callContact and toDetail each take one bean.
     */
    void showReportList(List<ReportBean> reports);
    void callContact(ReportBean report);
    void toDetail(ReportBean report);
}
