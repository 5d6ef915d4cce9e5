package tw.pelrolio.android.ui.Visitor.presenter;

import tw.pelrolio.android.ui.Visitor.contract.VisitorCancelContract;

public class VisitorInitPresenter implements VisitorCancelContract.Presenter {
    private final VisitorCancelContract.View2 view;

    public VisitorInitPresenter(VisitorCancelContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        this.view.initActionBar();
        this.view.initTabLayout();
        this.view.initListener();
    }
}
