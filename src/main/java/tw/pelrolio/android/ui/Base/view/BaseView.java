/*
 * Lets a screen show a message and subscribe a request observable to an observer.
 */
package tw.pelrolio.android.ui.Base.view;

import io.reactivex.Observable;

import tw.pelrolio.android.net.RequestObserver;

/**
 * @Title: BaseView
 */
public interface BaseView {
    void showMsg(String msg);

    <T> void addRequest(Observable<T> observable, RequestObserver<T> observer);
}
