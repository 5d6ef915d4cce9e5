/*
 * Declares the host screen's contract: a presenter with a single start entry point, and a view
 * exposing three setup steps for the toolbar, the tabs and the listeners.
 */
package tw.pelrolio.android.ui.Visitor.contract;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

//访客核销页面接口
public interface VisitorCancelContract {
    interface View extends BaseHostDelegate {
        void initActionBar();
        void initTabLayout();
        void initListener();
    }

    interface Presenter {
        void start();
    }
}
