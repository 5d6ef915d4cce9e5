/*
 * Completion-report callbacks. complete takes the user id as a String, not an int.
 */
package tw.pelrolio.android.ui.Report.view;

/**
 * 维修报事完工汇报的mvp view类
 */
public interface ReportCompleteView {
	void initActionBar();

	void initListener();

	void complete(String method, String userId, String remark);

	void showMsg(String msg);

	void exit();
}
