/*
 * Base RxJava observer for network calls that maps stream events to onStart, onSuccess, onFailure
 * and onFinish callbacks. String results are also parsed as JSON and passed on as a Result flag
 * plus a data string. addRequest subscribes an Observable on the io scheduler, delivers its events
 * on the Android main thread to a given observer and keeps the subscription in this instance's
 * CompositeDisposable. A network-type error whose message mentions 401 triggers a token fetch that
 * reinstalls HttpManager's interceptors so later requests carry a Bearer header.
 */
package tw.pelrolio.android.net;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.chainstrong.httpmodel.HttpManager;
import com.chainstrong.httpmodel.utils.InterceptorUtil;

import okhttp3.Response;
import okhttp3.Interceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.util.CommonUtils;

public abstract class RequestObserver<ResultType> implements Observer<ResultType> {

    /**
     * Holds each subscription made through addRequest on this instance, including the token
     * request started from setBlToken.
     */
    private final CompositeDisposable subscription = new CompositeDisposable();

    protected RequestObserver() {
    }

    @Override
    public void onSubscribe(Disposable b) {
        // onStart runs only when the disposable is still live at subscribe time.
        if (!b.isDisposed()) {
            onStart();
        }
    }

    @Override
    public void onNext(final ResultType result) {
        try {
            // The typed callback always runs first; the two-argument overload follows only for
            // String results, so a subclass may get both calls for one response.
            onSuccess(result);
            if(result instanceof String){
               JSONObject jsonObject=new JSONObject(String.valueOf(result));
                // For a String such as {"Result":true,"data":"x"} this calls onSuccess(true, "x");
                // a missing key, a non-boolean Result or non-JSON text throws, and the catch only
                // prints the trace, so no onFailure is sent.
                onSuccess(jsonObject.getBoolean("Result"),jsonObject.getString("data"));
            }
        }catch (Exception exp){
            exp.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete runs first, so onFinish fires before onFailure on every error path.
        onComplete();
        try {
            Log.e("onError", "" + e.getMessage());
        if (e instanceof ConnectException ||
                e instanceof TimeoutException ||
                e instanceof NetworkErrorException ||
                e instanceof UnknownHostException) {
            // The token fetch is tried only when the error is one of the four network types and
            // its message contains 401; in that case no onFailure is delivered.
            if(e.getMessage() != null && e.getMessage().contains("401")){
                getBlToken();
            }else{
                onFailure(e, true, "" + (e != null ? "网络链接错误,请稍后再试..." : "网络链接错误,请稍后再试..."));
            }
        } else {
            // Every other throwable type is reported with isCallbackError false and its own
            // message in parentheses.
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
     * 调用失败
     *
     * @param ex               异常对象
     * @param isCallbackError  是否为网络连接错误
     * @param msg              错误信息
     */
    protected abstract void onFailure(Throwable ex, boolean isCallbackError, String msg);

    protected abstract void onFinish();


    protected void onSuccess(boolean status,String result){}

    protected void onSuccess(ResultType model) {}

    /**
     * 添加请求,自动处理订阅
     */
    public <T> void addRequest(Observable<T> observable, final Observer<T> observer) {
        // The chain subscribes upstream on the io scheduler and observes on the main thread, so
        // the forwarded onNext, onError and onComplete calls reach the given observer on the main
        // thread.
        subscription.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<T>() {
                @Override
                public void accept(T t) throws Exception {
                    observer.onNext(t);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    observer.onError(throwable);
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    observer.onComplete();
                }
            }, new Consumer<Disposable>() {
                @Override
                public void accept(Disposable bb) throws Exception {
                    observer.onSubscribe(bb);

                }
            }));
    }

    /**
     * 获取token
     */
     public void getBlToken(){
         // The VERSION_TYPE string resource picks the login target; both known values post to
         // AUTH_URL plus connect/token with the same account.
         String MODEL_TYPE = App.getApplication().getResources().getString(R.string.VERSION_TYPE);
         switch (MODEL_TYPE) {
             case "baoli":
                 setBlToken(App.getApplication().getString(R.string.AUTH_URL) + "connect/token","demo_user","YOUR_PASSWORD");
                 break;
             case "baoli_test":
                 setBlToken(App.getApplication().getString(R.string.AUTH_URL) + "connect/token","demo_user","YOUR_PASSWORD");
                 break;
             default:
                 // Any other version type has no token source, so the stored token is cleared to
                 // an empty string and no request is made.
                 AppConfig.getInstance().setBlToken("");
                 break;
         }
     }
     private void setBlToken(String LOGIN_URL,String LOGIN_ACCOUNT, String LOGIN_PASSWORD){
         // Before the login call the interceptor list is reset to logging and headers only,
         // dropping the Authorization interceptor installed by an earlier login.
         HttpManager.http().setInterceptors(null);
         List<Interceptor> interceptors = new ArrayList<>();
         interceptors.add(InterceptorUtil.LogInterceptor());
         interceptors.add(InterceptorUtil.HeaderInterceptor());
         HttpManager.http().setInterceptors(interceptors);
         // The token request goes through this instance's addRequest and shares its composite, but
         // its answer is handled by a separate anonymous observer.
         addRequest(PropertyRequests.loginToken(LOGIN_URL ,LOGIN_ACCOUNT , LOGIN_PASSWORD ), new RequestObserver<String>() {
             @Override
             protected void onSuccess(String result) {
                 // This observer inherits onNext, so the two-argument onSuccess is also attempted
                 // afterwards; a token body without Result makes that throw, and the exception is
                 // only printed.
                 handleToken(result);
             }

             @Override
             protected void onStart() {
             }
             protected void handleToken(String result){
                 Log.e("示例请求相关","token response received");
                 try {
                     // The body must be a JSON object with an access_token string; if the key is
                     // missing, getString throws and the JSONException is only printed.
                     JSONObject  jsonObject = new JSONObject(result);
                     String token = jsonObject.getString("access_token");
                     if(!CommonUtils.isBlank(token)){
                         // The version type is read again, so the token is stored only for the two
                         // types that request one.
                         String MODEL_TYPE = App.getApplication().getResources().getString(R.string.VERSION_TYPE);
                         switch (MODEL_TYPE) {
                             case "baoli":
                             case "baoli_test" :
                                 AppConfig.getInstance().setBlToken(token);
                                 HttpManager.http().setInterceptors(null);
                                 List<Interceptor> interceptors2 = new ArrayList<>();
                                 // 每次请求附带Bearer token
                                 interceptors2.add(new Interceptor() {
                                     @Override
                                     public Response intercept(Interceptor.Chain chain) throws IOException {
                                         // The token is read from AppConfig on each request rather
                                         // than captured here, so a later stored token takes
                                         // effect without rebuilding the list.
                                         return chain.proceed(chain.request().newBuilder()
                                                 .header("Authorization", "Bearer " + AppConfig.getInstance().getBlToken())
                                                 .build());
                                     }
                                 });
                                 interceptors2.add(InterceptorUtil.LogInterceptor());
                                 interceptors2.add(InterceptorUtil.HeaderInterceptor());
                                 HttpManager.http().setInterceptors(interceptors2);
                                 break;
                         }
                     }else {
                         // A blank token leaves the stored token and the reduced interceptor list
                         // from setBlToken in place.
                         Log.e("token获取失败","请重试");
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
             }

             @Override
             protected void onFailure(Throwable ex, boolean isCallbackError, String msg) {

                 // Login failures are only logged; the request that got the 401 is not repeated.
                 Log.e("示例请求相关ERRO", msg);
             }
             @Override
             protected void onFinish() {
             }
         });
     }

}
