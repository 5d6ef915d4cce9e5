/*
 * Public area report contract: Intent setup, tab selection by position, a more dialog, and public
 * area and deal detail displays.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportPublicAreaView {
    void showMoreDialog();
    void selectTab(int position);
    void handleIntent(Intent intent);
    void showDealDetail(ReportDealDetailBean bean);
    void showPublicArea(ReportPublicAreaBean bean);
}
