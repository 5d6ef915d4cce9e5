/*
 * Callbacks for the report warning screen. Pages arrive through setList, which also takes a size,
 * and addList, which appends. switchView moves between tabs, and each tab has its own badge setter
 * and text color setter. getIncidentWarningCount asks for the counts.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportWarningView{
	void initActionBar();
	void showMsg(String msg);

	void iniRecycleView();

	void initListener();

	void finishLoadmore();

	void onResult();

	void addList(List<ReportWarningBean> list);

	void setList(List<ReportWarningBean> list,int size);

	void setLoadmore(boolean loadmore);

    void toWarningDetailActivity(ReportWarningBean bean, int position);

	/**
	 * Takes three ints in order: number, pageSize and type. Swapping them compiles, so keep the
	 * order.
	 */
	void getWarningList(int number,int pageSize,int type);

    void setNocontentVisible(int visible);

    void initCursorPos();

    /**
     * Each badge setter takes an int count for its tab, and each matching color setter takes an
     * int color.
     */
    void setTvAciptBadgeView(int num);

	void setDisposeBadgeView(int num);

	void setReplyBadgeView(int num);

	void setAssignBadgeView(int num);

    void switchView(int position);

    void setTvDisposeTextColor(int color);

    void setTvAssignTextColor(int color);

	void setTvReplyTextColor(int color);

	void setTvAciptTextColor(int color);

	void setTvOrderBadgeView(int num);

	void setTvOrderTextColor(int color);

	void getIncidentWarningCount();

	void initFresh();


}
