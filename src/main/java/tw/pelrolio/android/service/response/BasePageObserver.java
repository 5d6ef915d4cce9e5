/*
 * Supplies a String RequestObserver whose success, failure, start and finish callbacks all do
 * nothing, so a subclass can override only the callbacks it needs.
 */
package tw.pelrolio.android.service.response;

import tw.pelrolio.android.net.RequestObserver;

public class BasePageObserver extends RequestObserver<String> {

    @Override
    protected void onSuccess(String s) {

    }

    @Override
    protected void onFailure(Throwable throwable, boolean isNetWorkError, String msg) {

    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onFinish() {

    }

}
