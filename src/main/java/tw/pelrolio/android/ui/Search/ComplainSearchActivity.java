/*
 * Screen for complaint search that only sets the status bar and inflates its layout into a data
 * binding; it has no presenter or listeners. The remaining overrides report each lifecycle stage
 * to the ActivityInfo tracer around the base calls.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ComplainSearchBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;

@Instrumented
public class ComplainSearchActivity extends BaseActivity {
    private ComplainSearchBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing brackets the whole of onCreate so its setup time is measured.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_complain);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume tracing starts before and ends after super.onResume(), timing the base call;
        // onStart brackets its base call the same way using the simple class name.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike onPause, this reports after the base call and passes no class name.
        ActivityInfo.stopActivity();
    }
}
