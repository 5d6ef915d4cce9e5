/*
 * Fragment base class that must sit inside a BaseActivity: onCreate throws
 * IllegalArgumentException otherwise, and showMsg and requestPermission go through that activity.
 * The view from createView is made once and kept in rootView, so later onCreateView calls return
 * the same view after onDestroyView has detached it; initArguments likewise runs once, on the
 * first onActivityCreated. The fragment adds its own loading overlay to the activity's root view
 * in onCreate and removes it in onDestroy. onDestroy also disposes subscription, which cancels
 * every addRequest call still running. run, post, postDelayed and setString mirror BaseActivity,
 * and the lifecycle overrides add the same trace calls.
 */
package tw.pelrolio.android.ui.Base;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

@Instrumented
public abstract class BaseFragment extends Fragment implements BaseHostDelegate {
    /**
     * Root view of the hosting activity's window, found through android.R.id.content; this
     * fragment's overlay is added to it.
     */
    public ViewGroup contentGroup;
    /**
     * Receives every addRequest disposable; onDestroy disposes it, and a disposed
     * CompositeDisposable disposes anything added later at once, so a request made after onDestroy
     * is cancelled immediately.
     */
    public final CompositeDisposable subscription = new CompositeDisposable();
    /**
     * Set in onCreate and null before that, so showMsg and requestPermission need onCreate to have
     * run.
     */
    protected BaseActivity activity;
    protected View progressView;
    /**
     * Kept across onDestroyView, so the same view hierarchy is returned on the next onCreateView.
     */
    private View rootView;
    /**
     * Makes initArguments run once per instance, even though onActivityCreated runs again when the
     * view is recreated.
     */
    private Boolean argumentsLoaded = false;
    /**
     * Set true before the first createView; onViewCreated runs xUtils injection only while it is
     * still false.
     */
    public Boolean viewInflated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // ensureProgressView runs before this fragment has a view, so the overlay attaches to the
        // activity window. The end trace is recorded on both branches, so the start trace is
        // closed even when the exception is thrown.
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
          ensureProgressView();
            ActivityInfo.endCreateFragment(getClass().getName());

        } else {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("only BaseActivity can init BaseFragment");
            ActivityInfo.endCreateFragment(getClass().getName());
            throw illegalArgumentException;
        }
    }



    public abstract void initArguments(Bundle savedArgumentsState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Only the first call inflates; later calls return the cached rootView, whose old parent
        // onDestroyView has removed, because adding a view that still has a parent throws
        // IllegalStateException.
        if (rootView == null) {
            viewInflated = true;
            rootView = createView(inflater, container);
        }
        View view = rootView;
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    /**
     * 创建视图
     *
     * @param inflater  布局填充器
     * @param container 容器
     * @return 视图
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * 检测权限
     *
     * @param permission 权限
     */
    @Override
    public boolean checkPermission(String permission) {
       return new RxPermissions(getActivity()).isGranted(permission);
    }


    /**
     * 显示信息
     *
     * @param msg 信息
     */
    @Override
    public void showMsg(String msg) {

        // Uses the activity's toast branch, so it works off the main thread; it needs activity to
        // have been set in onCreate.
        activity.showMsg(msg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView sets viewInflated before createView, so injection is skipped for views made
        // there.
        if (!viewInflated) {
            x.view().inject(this, getView());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments returns null when no arguments were set, and initArguments receives that
        // null as is.
        if (!argumentsLoaded) {
            initArguments(getArguments());
            argumentsLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here is what lets onCreateView hand back the cached rootView.
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay lives in the activity's window, not in this fragment's view, so it must be
        // removed by hand; setting it to null also makes later setProgressVisible2 calls do
        // nothing.
        if (progressView != null && progressView.getParent() != null) {
            ((ViewGroup) progressView.getParent()).removeView(progressView);
        }
        progressView = null;
        // dispose cancels every pending request and closes the container; the clear after it finds
        // nothing left.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription.clear();
    }

    /**
     * 添加请求
     */
    public <T> void addRequest(Observable<T> subscribe, final RequestObserver observer) {
        // Same threading and callback order as BaseActivity.addRequest, but tied to this
        // fragment's subscription instead of the activity's.
        subscription.add(subscribe.subscribeOn(Schedulers.io())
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
                    public void accept(Disposable disposable) throws Exception {
                        observer.onSubscribe(disposable);
                    }
                }));
    }



    @Override
    public void run(Runnable task) {
        // run, post and postDelayed match BaseActivity's versions, and their subscriptions are not
        // kept in subscription here either.
        Flowable.just(task)
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        runnable.run();
                    }
                });
    }

    @Override
    public void post(Runnable task) {
        Flowable.just(task)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        runnable.run();
                    }
                });
    }

    @Override
    public void postDelayed(Runnable task, long millis) {
        Flowable.just(task).delay(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        runnable.run();
                    }
                });
    }


    /**
     * 设置stringBuilder字符串颜色
     *
     * @param info 字符串
     * @param id  颜色id
     * @param start 着色起始位置
     * @param endOffset 末尾不着色的字符数
     * @return stringBuilder
     */
    @Override
    public SpannableStringBuilder setString(String info, int id, int start,int endOffset) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(info);
        // Same range rule as BaseActivity.setString: [start, info.length() - endOffset).
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(),id)),start,info.length()-endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    protected void ensureProgressView() {
        // getActivity() must be non-null here; onCreate calls this only after confirming a
        // BaseActivity host.
        if (contentGroup == null) {
            contentGroup = (ViewGroup) getActivity().findViewById(android.R.id.content).getRootView();
        }
        if (progressView == null) {
            // Separate from the activity's own overlay: each fragment adds its own as the last
            // child of contentGroup, so it draws above views added earlier.
            progressView = getLayoutInflater().inflate(R.layout.layout_progress_new, contentGroup, false);
            // 拦截进度遮罩上的点击
            progressView.setOnClickListener(p -> {
                CrashTrail.getInstance().onClickEventEnter(p, BaseFragment.class);
            });
            // As in the activity, the hide is delivered on the main thread, after the addView
            // below.
            setProgressVisible2(false);
            contentGroup.addView(progressView);
        }
    }
    /**
     * Same behaviour as BaseActivity.setProgressVisible, acting on this fragment's overlay; the
     * null check turns calls made after onDestroy into no-ops.
     */
    public void setProgressVisible2(boolean visible) {
        Flowable.just(visible)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean visible) throws Exception {
                        if (progressView != null) {
                            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                            progressView.animate().setDuration(shortAnimTime).alpha(visible ? 1 : 0)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                                        }
                                    });
                        }
                    }
                });
    }
    /**
     * 请求权限
     *
     * @param permission 权限
     * @param observer   观察者
     */
    @SuppressLint("CheckResult")
    public void requestPermission(String permission, Consumer<Boolean> observer) {
        // Uses the BaseActivity saved in onCreate as the RxPermissions host; the granted flag
        // reaches observer on the main thread.
        new RxPermissions(activity)
                .request(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Same test as BaseActivity.getLoCation, true only when the GPS provider is enabled and fine
     * location is granted, but here both checks use the given context.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        assert locationManager != null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return true;

            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    @Override
    public void onPause() {

        // Same trace calls as BaseActivity's lifecycle overrides, reported under this fragment's
        // class name.
        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();}

    @Override
    public void onResume() {

        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());

        super.onResume();

        ActivityInfo.endResumeTrace(getClass().getName());}

    @Override
    public void onStart() {
        // onStart and onStop trace with the simple class name, as in BaseActivity.
        ActivityInfo.onStartTrace(getClass().getSimpleName());

        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());

    }
    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
