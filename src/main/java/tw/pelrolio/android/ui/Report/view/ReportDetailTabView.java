/*
 * Callbacks for the tabbed report detail screen. Fragments are set up through setShutFragment, and
 * tabs are changed with switchView, which takes a position. Every method returns void, so details
 * arrive only as arguments.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * 维修报事详情tab的mvp view类
 */
public interface ReportDetailTabView {
	void initActionBar();

	void initTitleBar();

	/**
	 * Two adjacent booleans, inHouse and isAll. Swapping them compiles, so keep the order.
	 */
	void setShutFragment(String commId, String incidentId, int canClose, ReportDealDetailBean bean, boolean inHouse, boolean isAll, String activityFrom, ReportWarningBean warningBean);

	void initViewPager();

	void switchView(int position);

	void showDialog(List<ReportPublicAreaBean> reportPublicArea);

	void showMsg(String s);

	void getReportDetail(String method, String resourceKey);

    /**
     * These three navigation calls take a method and a bean but no offline flag, unlike the
     * versions in ReportDealDetailView2.
     */
    void toRetreatVisitActivity(String method, ReportDealDetailBean bean);

    void toRetreatCloseActivity(String method, ReportDealDetailBean bean);

    void toMaterialActivity(String method, ReportDealDetailBean bean);

    void addServiceFee();

    void exit();
}
