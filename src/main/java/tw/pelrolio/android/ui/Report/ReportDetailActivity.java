/*
 * Screen titled as a fee detail that shows the activity_amaount layout. onCreate sets the
 * data-bound layout first, then creates ReportIntroPresenterImpl with this view and asks it to
 * fill the content. initView adds nothing. Both action buttons and the up button only close the
 * screen, and no path sets a result. Lifecycle overrides wrap their super calls with ActivityInfo
 * trace calls.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.xutils.view.annotation.Event;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityAmaountBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportIntroPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportIntroPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportBaseView;

@Instrumented
public class ReportDetailActivity extends BaseActivity implements ReportBaseView {

    private ActivityAmaountBinding binding;

    private ReportIntroPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_amaount);
        // The presenter is created after the binding exists, so the view callbacks it triggers can
        // reach the views.
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter() {
        presenter = new ReportIntroPresenterImpl(this);
        presenter.initContent();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("费用明细");
    }

    @Override
    public void initView() {

    }

    /**
     * The two ids lead to the same outcome: the screen closes without returning any data.
     */
    @Event(value = {R.id.tv_raise, R.id.tv_keep})
    private void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_raise:
                finish();
                break;
            case R.id.tv_keep:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDetailActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen; the caller receives the default RESULT_CANCELED.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Reported after super.finish, so both the buttons and the up arrow are traced.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Start traces here use the simple class name, unlike the full name used in the other
        // calls.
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
