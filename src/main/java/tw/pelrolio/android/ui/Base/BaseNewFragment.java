/*
 * Base fragment that hands messages, permission checks, requests, progress and runnable scheduling
 * to its host BaseActivity, keeps a video path across recreation, and offers span coloring and a
 * GPS check. onCreate restores the path and captures the host, throwing for any other host type,
 * so every delegating method relies on it having run. onSaveInstanceState writes the path under
 * the same key that onCreate reads. The lifecycle overrides, onCreateView included, bracket their
 * super calls with ActivityInfo start and end calls.
 */
package tw.pelrolio.android.ui.Base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Objects;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * @Title: BaseNewFragment
 */
@Instrumented
public class BaseNewFragment extends Fragment implements BaseHostDelegate {
    protected BaseActivity activity;
    /** 录制视频的保存路径；相机返回前界面可能被重建，所以随状态保存 */
    protected String videoPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getClass().getName());

        super.onCreate(savedInstanceState);
        // The bundle is read only while the field is still null, so a value this instance already
        // holds wins over the saved one; the key must match the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null && videoPath == null) {
            videoPath = savedInstanceState.getString("video_path");
        }
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        } else {
            IllegalArgumentException e = new IllegalArgumentException("only BaseActivity can init BaseNewFragment");
            // The end call runs before the throw so the start call above stays matched even when
            // the host is rejected.
            ActivityInfo.endCreateFragment(getClass().getName());
            throw e;
        }

        ActivityInfo.endCreateFragment(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written even when null; onCreate then reads back null, which leaves the field null.
        outState.putString("video_path", videoPath);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());

        View view = super.onCreateView(inflater, container, savedInstanceState);

        ActivityInfo.endTraceFragment(getClass().getName());

        return view;
    }

    @Override
    public void showMsg(String msgString) {
        activity.showMsg(msgString);
    }

    public void setProgressVisible3(boolean visible) {
        activity.setProgressVisible(visible);
    }

    @Override
    public boolean checkPermission(String permission) {
        return activity.checkPermission(permission);
    }

    /**
     * Takes a plain RxJava Observer rather than a RequestObserver and passes both straight to the
     * host.
     */
    public <T> void addRequest(Observable<T> observable, Observer<T> observer) {
        activity.addRequest(observable, observer);
    }

    @Override
    public void run(Runnable runnable) {
        activity.run(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        activity.post(runnable);
    }


    @Override
    public SpannableStringBuilder setString(String field, int colorId, int start, int endOffset) {
        // endOffset counts characters back from the end of field; it is not an index. For "abcdef" with
        // start 1 and endOffset 2, the span covers 1 to 4 and colors "bcd". The color is resolved
        // against the application context.
        SpannableStringBuilder ssb = new SpannableStringBuilder(field);
        // If start is negative or greater than the computed end, or endOffset is larger than the
        // text length, setSpan throws IndexOutOfBoundsException.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), colorId)), start, field.length() - endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        activity.postDelayed(runnable, delayMillis);
    }

    /**
     * The parameter shadows the activity field, so the system service and the permission check use
     * whatever Context is passed in. Returns true only when the GPS provider is enabled and fine
     * location is granted.
     */
    public boolean isGpsAndLocationEnabled(Context activity) {
        // requireNonNull throws NullPointerException if the context returns no location service.
        LocationManager locationManager = ((LocationManager) Objects.requireNonNull(activity.getSystemService(Context.LOCATION_SERVICE)));
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            // gps定位未开启
            return false;
        } else {
            // gps定位已开启，请检查应用是否已经开启定位权限
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());

        super.onResume();

        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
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
