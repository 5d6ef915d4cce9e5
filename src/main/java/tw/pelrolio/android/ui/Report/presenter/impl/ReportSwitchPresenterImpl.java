/*
 * Presenter for the switch screen; showProgress has the view set up its action bar, then its
 * switch controls.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import tw.pelrolio.android.ui.Report.presenter2.ReportBaseView;
import tw.pelrolio.android.ui.Report.view.ReportSwitchView;

public class ReportSwitchPresenterImpl implements ReportBaseView {
	private ReportSwitchView view;

	public ReportSwitchPresenterImpl(ReportSwitchView view) {
		this.view = view;
	}

	@Override
	public void showProgress() {
		view.initActionBar();
		view.initSwitch();
	}
}
