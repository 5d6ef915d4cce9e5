/*
 * Contract for a report handling detail screen with paged tabs. switchView and four tab colour
 * setters (deal info, follow-up, service fee, forward) mark the selected tab. getTaskDetails
 * fetches by report and task id, and the result comes back through setReportDealDetailBean with a
 * containment flag. Three navigation methods pass the report id and bean on to material, retreat
 * visit and retreat close screens.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportDealDetailView {

    void showMsg(String msg);

    void exit();

    void initActionBar();

    /**
     * 初始化游标位置
     */
    void initCursorPos();

    void initListener();

    void toMaterialActivity(String reportId, ReportDealDetailBean dealDetailBean);

    void toRetreatVisitActivity(String reportId, ReportDealDetailBean dealDetailBean);

    void toRetreatCloseActivity(String reportId, ReportDealDetailBean dealDetailBean);

    void setTvDealInfoTextColor(int color);

    void setTvDealFollowUpTextColor(int color);

    void setTvServiceFeeTextColor(int color);

    void initViewPager();

    void initServiceFeeView();

    void addServiceFeeView();

    void setTvDealForwordTextColor(int color);

    void switchView(int position);

    /**
     * The result arrives through setReportDealDetailBean, keyed by the same task id.
     */
    void getTaskDetails(String reportId, String taskId);

    void setReportDealDetailBean(String taskId, ReportDealDetailBean dealDetailBean, boolean isContain);

    void showDialog(List<ReportPublicAreaBean> list);
}
