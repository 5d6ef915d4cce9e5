/*
 * Declares the calls for a detail screen that reads an Intent and shows a
 * ReportRobSingleDetailBean with its report type and public areas. It takes status and remark text
 * and can refresh, submit, cancel or reload.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

public interface ReportRobSingleDetailView {
    void onIntentReceived(Intent intent);

    void showTitle(String name);

    void setIndex(int index);

    /**
     * Takes the title first and the content second.
     */
    void fillInfo(String title, String content);

    void showPublicAreas(List<ReportPublicAreaBean> list);

    void showReportType(JhReportTypeBean dataBean);

    void showPublicArea(ReportPublicAreaBean dataBean);

    void showDetail(ReportRobSingleDetailBean dataBean);

    void setRemark(String value);

    void setStatus(String value);

    void refresh();

    void submit();

    void cancel();

    void loadData();
}
