/*
 * Callbacks for a report's follow-up list. A first page goes through setFollowUpList and later
 * pages through addFollowUpList. setLoadmore and setRefreshEnable control paging and refreshing.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

/**
 * 报事跟进的mvpview
 */
public interface ReportFollowUpView {
	void initRecyclerView();

    void setFabVisible(int visible);

	/**
	 * The paging values are two ints, pager and then size. Their order is not type-checked.
	 */
	void getFollowUpList(String method,String resource,int pager,int size);

	void submitFollowUp(String title, String s,boolean type,String content);

	void setFollowUpList(List<ReportFollowUpBean> list);

	void initRefresh();

	void addFollowUpList(List<ReportFollowUpBean> list1);

	void setLoadmore(boolean canloadmore);

    void setNoContentVisible(int visible);

	void initListener();

	void setRefreshEnable(boolean enail);
}
