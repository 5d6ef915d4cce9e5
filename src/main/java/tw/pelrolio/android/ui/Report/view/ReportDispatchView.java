/*
 * Callbacks for choosing the worker a report is dispatched to, extending BaseHostDelegate.
 * Candidate workers are shown through showDealUserDialog together with a disable flag. The chosen
 * names come back into the screen through setTvDispatchUserText and setTvAssistantManText.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 报事派工人员的view类
 */
public interface ReportDispatchView extends BaseHostDelegate{
	void initActionBar(String userName);

	void setTvDispatchUserText(String userName);

	void setDispatchVisible(int visible);

	void setBtnRelayText(String text);

	void showDealUserDialog(List<ReportDealUserBean> list, boolean isDisable);

	void setTvAssistantManText(String s);

	/**
	 * Overloaded with the next method, and Java picks the version by argument count: one String
	 * here, a method plus a resourceKey below.
	 */
	void getDispatchUser(String method);

	void getDispatchUser(String method, String resourceKey);

	/**
	 * Takes nine arguments: seven Strings, then the int level, then the String userId. Swapping
	 * any of the Strings compiles silently.
	 */
	void getRelayWritten(String method, String resourceKey, String userName, String mobile, String address, String content, String type, int level, String userId);

	void toSelectReportCategory(int requestCode, String method, String resourceKey, String methodKey,int position);

	void initOnclick();

	void getCanAssign(String method, String resourceKey, String name);

	void setTvReportBigTypeText(String typeName);

	void setRbReportResponsible1Checked(boolean responsible1);

	void setRbReportResponsible2Checked(boolean responsible2);

    void initTouSuView(boolean complainsVisible);

    void exit();

}
