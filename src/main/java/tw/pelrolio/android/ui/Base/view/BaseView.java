package tw.pelrolio.android.ui.Base.view;

import io.reactivex.h_2;

import tw.pelrolio.android.net.RequestObserver;

/**
 * @Title: BaseView
 */
public interface BaseView {
    /**
     * Views that show messages and run requests through their host.
     */
    void showMsg(String msg);

    <T> void addRequest(h_2<T> observable, RequestObserver<T> observer);
}
