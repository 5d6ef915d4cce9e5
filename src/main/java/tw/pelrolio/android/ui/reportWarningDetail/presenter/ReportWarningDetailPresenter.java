/*
 * Declares the presenter for a report warning detail screen: it handles the launching intent,
 * shows task details, shows phone choices and hints, and dials a number.
 */
package tw.pelrolio.android.ui.reportWarningDetail.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportWarningDetailPresenter {
    void handleIntent(Intent intent);

    void showTaskDetail(ReportDealDetailBean dealDetailBean);

    //弹出电话获取  显示对话框
    void showPhoneDialog(String[] phones);

    void showHint(String msg);

    void callPhone(String phone);
}
