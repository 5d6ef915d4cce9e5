/*
 * Declares the callbacks a depot page implements to show one or many depots, append more, open an
 * Intent and go back.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

/**
 * 描述:仓库信息页面接口
 *
 */
public interface ReportDepotView {
    void showDepotList(List<ReportDepotBean> depots);
    void showDepot(ReportDepotBean depot);
    void goBack();
    void openIntent(Intent intent);
    void appendDepotList(List<ReportDepotBean> depots);
}
