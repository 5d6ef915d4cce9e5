/*
 * Forwards init to the view's action-bar setup and keeps no other state.
 */
package tw.pelrolio.android.ui.User.presenter.impl;

import tw.pelrolio.android.ui.User.contract.ActionBarView;
import tw.pelrolio.android.ui.User.presenter.ActionBarPresenter;

/**
 * P层实现
 */

public class ActionBarPresenterImpl implements ActionBarPresenter{

    private ActionBarView view;

    public ActionBarPresenterImpl(ActionBarView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
    }
}
