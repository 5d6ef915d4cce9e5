/*
 * Minimal view contract with two setup callbacks, each taking no arguments and returning nothing.
 */
package tw.pelrolio.android.ui.Report.view;

public interface ReportBaseView{
	void initActionBar();

	void initView();
}
