/*
 * Defers a subclass's loadData until the fragment has both its view and a visible hint, and passes
 * messages, requests and progress changes to its host BaseActivity. setUserVisibleHint and
 * onActivityCreated each set one flag and call tryLazyLoad, so whichever of the two arrives second
 * triggers the load. onDestroyView clears the view flag. onCreate captures the host and throws for
 * any other host type, so every delegating method relies on onCreate having run. The lifecycle
 * overrides bracket their super calls with ActivityInfo calls.
 */
package tw.pelrolio.android.ui.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;

import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * @Title: BaseLazyFragment
 */
@Instrumented
public abstract class BaseLazyFragment extends Fragment implements BaseView {

    /**
     * Set in onActivityCreated and cleared in onDestroyView and after a load; tryLazyLoad needs it
     * together with the visibility flag.
     */
    private boolean isViewCreated = false;
    private boolean isVisibleToUser = false;
    protected BaseActivity activity;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            tryLazyLoad();
        } else {
            // A hidden hint only clears the flag, so a view created while hidden waits for the
            // next true hint before loading.
            this.isVisibleToUser = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getClass().getName());

        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        } else {
            // The end call runs before the throw so that the start call above is still matched
            // when the host is rejected.
            IllegalArgumentException e = new IllegalArgumentException("only BaseActivity can init BaseNewFragment");
            ActivityInfo.endCreateFragment(getClass().getName());
            throw e;
        }

        ActivityInfo.endCreateFragment(getClass().getName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    // Loads once, when the view exists and the fragment is visible
    private void tryLazyLoad() {
        if (isViewCreated && isVisibleToUser) {
            loadData();
            // Both flags reset after loading, so a later visible hint alone does not reload.
            // Another load needs onActivityCreated to run again, as it does after the view is
            // rebuilt, plus a true hint.
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a visible hint that arrives while no view exists from triggering a load.
        isViewCreated = false;
    }

    @Override
    public void showMsg(String msgString) {
        // Uses the host captured in onCreate; before onCreate the field is null and this throws
        // NullPointerException.
        activity.showMsg(msgString);
    }

    @Override
    public <T> void addRequest(Observable<T> observable, RequestObserver<T> observer) {
        activity.addRequest(observable, observer);
    }

    public void setProgressVisible(boolean visible) {
        activity.setProgressVisible(visible);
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
