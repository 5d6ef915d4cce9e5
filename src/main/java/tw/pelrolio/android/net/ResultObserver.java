/*
 * RxJava observer that reads String responses as JSON with status, data and msg fields and hands
 * them to onResult. Errors become onFailure calls, split into network-type and other failures, and
 * lifecycle events map to onStart and onFinish.
 */
package tw.pelrolio.android.net;

import android.accounts.NetworkErrorException;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public abstract class ResultObserver<ResultType> implements Observer<ResultType> {
    private final CompositeDisposable subscription ;

    public ResultObserver() {
        this.subscription = new CompositeDisposable();
    }

    @Override
    public void onSubscribe(Disposable d) {
            if (!d.isDisposed()) {
                onStart();
            }
    }

    @Override
    public void onNext(ResultType result) {
        try {
            String data = "";
            String msg = "";

            // Only String results are processed; any other type passes through with no callback.
            if (result instanceof String) {
                JSONObject jsonObject = new JSONObject((String) result);
                String remark = jsonObject.toString();
                if (remark.contains("code")) {
                    jsonObject.getInt("code");
                }
                int status = 0;
                // The check looks for the text status anywhere in the JSON, so status stays 0 when
                // it is absent; if the word appears but no integer status key exists, getInt
                // throws and the catch reports onFailure.
                if (jsonObject.toString().contains("status")) {
                    status = jsonObject.getInt("status");
                }
                // data is read only for status 200, so any other status passes an empty data
                // string.
                if (status == 200) data = jsonObject.getString("data");
                // msg is required for every response: {"status":500,"msg":"busy"} gives
                // onResult(500, "", "busy"), while a body without msg ends in onFailure.
                msg = jsonObject.getString("msg");
                onResult(status, data, msg);
            }
        }catch (Exception exp){
            exp.printStackTrace();
            onFailure(exp, false, "遇到了一个错误(" + exp.getMessage() + ")");
        }
    }

    @Override
    public void onError(Throwable e) {
    // onComplete runs first, so subclasses see onFinish before onFailure.
    onComplete();
        try {
            Log.e("onError", "" + e.getMessage());
            if (e instanceof ConnectException ||
                    e instanceof TimeoutException ||
                    e instanceof NetworkErrorException ||
                    e instanceof UnknownHostException) {
                        onFailure(e, true, "" + (e != null ? "网络链接错误,请稍后再试..." : "网络链接错误,请稍后再试..."));
                    } else {
                        onFailure(e, false, "遇到了一个错误(" + (e != null ? e.getMessage() : "") + ")");
                    }
        }catch (Exception exp){
                exp.printStackTrace();
            }

    }

    @Override
    public void onComplete() {
         onFinish();
    }

    protected abstract void onStart();


    /**
     * 成功返回所有数据
     * @param code 返回码
     * @param data 返回结果Json字符串
     * @param msg 错误信息
     */
    protected void onResult(int code, String data, String msg){}

    /**
     * 调用异常
     *
     * @param ex     异常
     * @param isCallbackError  是否为网络连接错误
     * @param msg  错误信息
     */
    protected abstract void onFailure(Throwable ex, boolean isCallbackError, String msg);

    protected abstract void onFinish();
}
