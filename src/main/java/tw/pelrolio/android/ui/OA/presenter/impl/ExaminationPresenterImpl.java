/*
 * Sets up the approval container screen. init asks the view to build its action bar first and its
 * page content second; it keeps no state beyond the view reference.
 */
package tw.pelrolio.android.ui.OA.presenter.impl;

import tw.pelrolio.android.ui.OA.presenter.ExaminationPresenter;
import tw.pelrolio.android.ui.OA.view.ExaminationView;

/**
 * 审批：标题栏与四个页签
 */
public class ExaminationPresenterImpl implements ExaminationPresenter {
    private final ExaminationView view;

    public ExaminationPresenterImpl(ExaminationView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initView();
    }
}
