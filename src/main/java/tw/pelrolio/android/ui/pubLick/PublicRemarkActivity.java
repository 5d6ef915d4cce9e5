/*
 * Displays a point's remark text read from the launching Intent under the mRemark key, under a
 * titled toolbar with an up button that closes the screen. It has no presenter; onCreate sets the
 * content view, configures the toolbar and fills the text view in that order, since both helpers
 * use the binding.
 */
package tw.pelrolio.android.ui.pubLick;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.TextContentBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;

@Instrumented
public class PublicRemarkActivity extends BaseActivity {
    /**
     * Extra key a caller must use when starting this activity; it is the only data the screen
     * reads.
     */
    public static final String mRemark = "mRemark";
    private TextContentBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_remark);
        setupToolbar();
        showRemark();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvToolbarTitle.setText("点位备注信息");
    }

    private void showRemark() {
        // If the extra is missing, getStringExtra returns null and the text view is left empty
        // rather than failing.
        String remark = getIntent().getStringExtra(mRemark);
        binding.contentText.setText(remark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PublicRemarkActivity.class);
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        // All menu items are reported as consumed; only home/up has an effect.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // As in the other screens, each lifecycle override wraps the super call with matching
        // ActivityInfo trace calls.
        ActivityInfo.finishActivity(getClass().getName());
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
