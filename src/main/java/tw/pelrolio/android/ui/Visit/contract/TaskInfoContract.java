/*
 * Pairs a task-information screen: the presenter's init takes a Bundle, and the view sets up a
 * WebView and loads a URL.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskInfoContract {
    interface TaskInfoView extends BaseHostDelegate {
        void initView();

        void initWebView();

        void loadUrl(String serviceUrl);
    }

    interface TaskInfoPresenter {
        void init(Bundle extra);
    }
}
