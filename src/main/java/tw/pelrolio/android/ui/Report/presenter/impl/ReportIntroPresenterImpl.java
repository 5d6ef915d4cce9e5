/*
 * Presenter whose only job is to have the view build its action bar and then its content, in that
 * order, when initContent is called.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import tw.pelrolio.android.ui.Report.presenter.ReportIntroPresenter;
import tw.pelrolio.android.ui.Report.view.ReportBaseView;

public class ReportIntroPresenterImpl implements ReportIntroPresenter {
    private ReportBaseView view;

    public ReportIntroPresenterImpl(ReportBaseView view) {
        this.view = view;
    }

    @Override
    public void initContent() {
        view.initActionBar();
        view.initView();
    }
}
