/*
 * Callbacks for a report's forwarding list. The first page goes through setForwardList, later
 * pages are appended with addForwardList, and setLoadmore controls paging.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;

/**
 * 报事转发的mvpview
 */
public interface ReportForwardView {
	void initRecyclerView();

    void setFabVisible(int visible);

	void getForwardList(String method,String resource,int pager,int size);
	/**
	 * Takes a String and the full report detail bean rather than a plain id.
	 */
	void forwardReport(String get,ReportDealDetailBean backNumber);

	void addForwardList(List<ReportForwardBean> forwardList);

	void initRefresh();

	void setForwardList(List<ReportForwardBean> forward);

	void setRefreshEnable(boolean enail);

    void setNoContentVisible(int visible);

	void initListener();

	void setLoadmore(boolean  canloadmore);
}
