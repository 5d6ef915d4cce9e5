package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * 描述:公区信息页面接口
 *
 */
public interface ReportPublicAreaDetailView {
    /**
     * This repeats ReportPublicAreaView and adds loadDetail. The two interfaces are unrelated
     * types, so one cannot stand in for the other.
     */
    void loadDetail();
    void showMenu();
    void openIntent(Intent intent);
    void showPublicArea(ReportPublicAreaBean publicArea);
    void showDealDetail(ReportDealDetailBean dealDetail);
    void setPosition(int position);
}
