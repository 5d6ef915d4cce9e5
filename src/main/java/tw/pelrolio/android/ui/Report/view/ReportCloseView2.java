/*
 * Callbacks for the repair-report completion list. A first page is shown with setList and later
 * pages are appended with addList. setCanLoadMore decides whether more paging is offered.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

/**
 * 维修报事结束。os完工汇报的mvp view类
 */
public interface ReportCloseView2 {
	void initActionBar();

	void initMaterialRefresh();

	void initTabLayout();

	void initRecyclerView();

    void setRlNoContentVisible(int visible);

    void setList(List<ReportCloseBean> list);

    void setCanLoadMore(boolean canLoadMore);

    void addList(List<ReportCloseBean> list);

	void toReportCloseDetailActivity(String method,String content,int type,boolean isDisabled);

	/**
	 * Takes three ints in order: userId, pageIndex and type. Because all three are ints, swapping
	 * them compiles, so keep the order.
	 */
	void getReportCloseList(String method,int userId,int pageIndex,int type);

	void showMsg(String s);

	void showCallDialog(String s);
}
