/*
 * Sets up the visitor cancel container: start asks the view for its action bar, then the tab
 * layout, then the listeners, in that order.
 */
package tw.pelrolio.android.ui.Visitor.presenter;

import tw.pelrolio.android.ui.Visitor.contract.VisitorCancelContract;

public class VisitorInitPresenter implements VisitorCancelContract.Presenter {
    private final VisitorCancelContract.View view;

    public VisitorInitPresenter(VisitorCancelContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        this.view.initActionBar();
        this.view.initTabLayout();
        this.view.initListener();
    }
}
