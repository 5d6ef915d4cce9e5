package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;

/**
 * 描述:处理方式信息页面接口
 *
 */
public interface ReportDealTypeView {
    void showProgress();
    void setCount(int count);
    void clearInput();
    void showPosition(int position);
    void finishView();
    void refreshList();
    void setPosition(int position);
    void hideProgress();
    /**
     * Each deal action has its own method taking the same ReportDealBean. Adding an action means
     * adding a method that every implementation must then provide.
     */
    void showDeal(ReportDealBean deal);
    void showDealList(List<ReportDealBean> dealList);
    void showDealEdit(ReportDealBean deal);
    void showDealDelete(ReportDealBean deal);
    void showDealSubmit(ReportDealBean deal);
    void showDealCancel(ReportDealBean deal);
    void showDealAccept(ReportDealBean deal);
    void showDealReject(ReportDealBean deal);
    void showDealFinish(ReportDealBean deal);
    void showDealHold(ReportDealBean deal);
    void showDealResume(ReportDealBean deal);
    void showDealTransfer(ReportDealBean deal);
    void showTypeList(List<JhReportTypeBean> types);

}
