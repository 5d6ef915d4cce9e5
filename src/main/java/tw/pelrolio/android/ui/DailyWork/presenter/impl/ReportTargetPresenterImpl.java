/*
 * Sets up the report-target screen's bar and target layout, and sends the add button to the view's
 * department picker. It keeps no state of its own.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import tw.pelrolio.android.ui.DailyWork.presenter.ReportTargetPresenter;
import tw.pelrolio.android.ui.DailyWork.view.ReportTargetView;

/**
 * 汇报对象：显示已选的对象，“添加”去选部门
 */
public class ReportTargetPresenterImpl implements ReportTargetPresenter {
    private final ReportTargetView view;

    public ReportTargetPresenterImpl(ReportTargetView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initFluidLayout();
    }

    @Override
    public void onAddClick() {
        view.getIntentSection();
    }
}
