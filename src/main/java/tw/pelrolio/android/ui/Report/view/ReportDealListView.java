/*
 * Callbacks for the repair-report tab list, extending BaseHostDelegate. List data arrives through
 * setReportList, which replaces the list and takes a position and a type, and through
 * addReportList, which appends and takes a size. Every method returns void, so results are pushed
 * in through these setters and never returned. Many action methods take a method string plus a
 * resource key.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 维修报事tab的mvpview类
 */
public interface ReportDealListView extends BaseHostDelegate {

    /**
     * Pairs the visibility int with a load-more flag in a single call.
     */
    void setNoContentVisible(int visible, boolean canLoadmore);

	void setRefreshEnable(boolean canRefresh);

	/**
	 * Both list parameters are marked NonNull, so pass an empty list rather than null when nothing
	 * was found.
	 */
	void setReportList(@NonNull  List<ReportDealBean> list,int position,int type);

	void addReportList(@NonNull List<ReportDealBean> list,int size);

	void initActionBar();

    void initMaterialRefresh();

    void initRecyclerView();

    void initTab();

    void showCallDialog(String factoryPhone, String factoryName);

	/**
	 * Shares its exact signature with getReportDealList: one String, then five ints in the order
	 * type, pageType, size, sum, status. Any reordering of the ints compiles, so keep the order.
	 */
	void getMouthSum(String method,int type,int pageType,int size,int sum,int status);

    void getReportDealList(String method,int type,int pageType,int size,int sum,int status);

    void getReportOffLineList(String method, int sum);

	void setMouth(int sum);

	void onArrive(String method, String resourceKey);

	void toReportCompleteActivity(String method, String resourceKey);

	void toReportDelActivity(String method, String resourceKey);

    void onReceiving(String method,String resousrce);

    void onJHOralReceiving(String method);

	void showDelDialog(ReportDealBean bean);

	void toReportFollowActivity(String method, String resourceKey, boolean check);

	void toReportMouthActivity(String method, ReportDealBean bean);

	/**
	 * The two trailing booleans are check and canStart, and their order is not type-checked.
	 */
	void toReportDealDetailActivity(String method, ReportDealBean bean, boolean check,boolean canStart);

	void getReportTypeList();

    void showWrittenDialog(ReportDealBean bean, int position);

}
