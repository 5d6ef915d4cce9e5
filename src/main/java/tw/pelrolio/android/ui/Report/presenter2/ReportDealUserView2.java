/*
 * Declares the callbacks for a handler-selection page: progress and messages, launching an Intent,
 * showing details and report type, and listing handlers.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

/**
 * 描述:处理人信息页面接口
 *
 */
public interface ReportDealUserView2 {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void openIntent(Intent intent);
    void showDetails(String code,String contact,String place);
    void showReportType(JhReportTypeBean reportType);
    /**
     * appendDealUserList and showDealUserList share one signature, so a call to the wrong one
     * still compiles.
     */
    void appendDealUserList(List<ReportDealUserBean> handlers);
    void showDealUserList(List<ReportDealUserBean> handlers);
}
