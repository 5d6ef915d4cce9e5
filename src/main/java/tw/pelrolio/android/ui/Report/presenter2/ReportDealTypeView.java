/*
 * Declares the page callbacks for deal records: setup, filters, tabs and paging, one action method
 * per ReportDealBean, and saving a list of report types.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;

/**
 * 描述:处理方式信息页面接口
 *
 */
public interface ReportDealTypeView {
    void initView();
    /**
     * setMouth, setFilterType and setTab take plain ints, and this interface sets no range for
     * them, so check them before indexing.
     */
    void setMouth(int count);
    void initData();
    void setFilterType(int position);
    void loadMore();
    void loadMouthSum();
    void setTab(int position);
    void refreshOffLineData();
    void onCallContact(ReportDealBean deal);
    void showDealList(List<ReportDealBean> dealList);
    void toReportDealDetail(ReportDealBean deal);
    void onReceiving(ReportDealBean deal);
    void onJHOralReceiving(ReportDealBean deal);
    void onArrive(ReportDealBean deal);
    void onFollowUp(ReportDealBean deal);
    void onComplete(ReportDealBean deal);
    void toWritten(ReportDealBean deal);
    void onDel(ReportDealBean deal);
    void toReportDel(ReportDealBean deal);
    void toReportMouth(ReportDealBean deal);
    void saveTypeList(List<JhReportTypeBean> types);

}
