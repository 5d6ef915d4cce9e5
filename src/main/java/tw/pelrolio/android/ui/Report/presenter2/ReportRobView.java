package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

/**
 * 描述:抢单页面接口
 *
 */
public interface ReportRobView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void refreshList();
    void finishView();
    void openIntent(Intent intent);

    /**
     * showDetails and showDetailsEdit both take three Strings but in different orders, so a
     * misordered call compiles. Check the argument order.
     */
    void showDetails(String code,String address,String time);
    void showDetailsEdit(String title,String time,String degree);

    /**
     * setCount and setPosition take plain ints with no range set here, so check them before
     * indexing.
     */
    void setCount(int count);

    void showCode(String code);
    void showError(String errorInfo);
    void showRemark(String remark);
    void showReportType(JhReportTypeBean reportType);
    void setPosition(int position);
    void showPublicArea(ReportPublicAreaBean publicArea);
    void showRobDetail(ReportRobSingleDetailBean robDetail);
    void showPublicAreaList(List<ReportPublicAreaBean> publicAreas);
    void appendDealUserList(List<ReportDealUserBean> handlers);
    void showDealUserList(List<ReportDealUserBean> handlers);
    void showChoices(String[] choices);
    void showPair(String name,String code);
}
