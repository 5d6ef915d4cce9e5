/*
 * Turns an RxJava 2 Observer into four callbacks: onStart when subscribed, onSuccess for each
 * item, onFailure for an error, and onFinish when the stream ends either way. onFailure gets a
 * flag telling whether the error is one of a fixed set of connection-level exceptions. Only
 * onSuccess has to be implemented; the other three do nothing by default.
 */
package com.chainstrong.httpmodel.base;

import android.accounts.NetworkErrorException;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：开始、成功、失败（是否为网络错误）、结束
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // onStart is skipped when the subscription was already disposed by the time it arrives
        // here.
        if (!d.isDisposed()) {
            onStart();
        }
    }

    @Override
    public void onNext(T t) {
        // An exception from onSuccess is printed and swallowed. It never reaches onError, and the
        // stream goes on to later items.
        try {
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Concatenating with "" turns a null message into the text "null", so Log never gets a
        // null message.
        Log.e("onError", "" + e.getMessage());
        try {
            // The check matches the listed classes and their subclasses. A SocketTimeoutException
            // gives isNetWorkError true with the fixed message. An IllegalStateException("x")
            // gives false and "遇到了一个错误(x)".
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true, "网络链接错误,请稍后再试...");
            } else {
                onFailure(e, false, "遇到了一个错误(" + e.getMessage() + ")");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // This runs even when onFailure threw, because that exception is caught above. RxJava
        // delivers at most one of onError and onComplete, so onFinish runs once per stream.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected abstract void onSuccess(T t);

    protected void onStart() {
    }

    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
    }

    protected void onFinish() {
    }
}
