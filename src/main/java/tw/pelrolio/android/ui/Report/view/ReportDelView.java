/*
 * Callbacks for returning a report. del takes four Strings whose order the compiler cannot check.
 */
package tw.pelrolio.android.ui.Report.view;

/**
 * 维修报事退回的mvpview类
 */
public interface ReportDelView {
	void initActionBar();

	void initListener();

	void del(String backNumber, String number, String event, String content);

	void showMsg(String s);

	void exit();
}
