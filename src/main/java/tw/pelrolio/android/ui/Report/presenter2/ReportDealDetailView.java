/*
 * Declares the calls for a detail screen that reads an Intent, shows a ReportDealDetailBean, takes
 * status and remark text, and can save, submit or reload.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDealDetailView {
    void onIntentReceived(Intent intent);

    void showTitle(String name);

    void showDetail(ReportDealDetailBean bean);

    void setStatus(String string);

    void setRemark(String remark);

    void submit();

    void save();

    void refresh();

    void loadData();
}
