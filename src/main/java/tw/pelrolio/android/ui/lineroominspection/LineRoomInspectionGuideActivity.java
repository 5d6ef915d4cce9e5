/*
 * Read-only screen showing one inspection standard: code, profession, importance, content,
 * inspection method and allowed deviation. onCreate builds a StandardDetailPresenterImpl with this
 * view and passes it the launching Intent. The six setter methods and exit form the
 * StandardDetailView through which the screen is filled or closed. No reference to the presenter
 * is kept, and the only input handled is the toolbar's home arrow.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityLineRoomInspectionGuideBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.StandardDetailContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.StandardDetailPresenterImpl;

@Instrumented
public class LineRoomInspectionGuideActivity extends BaseActivity implements StandardDetailContract.StandardDetailView {
    /**
     * The string value differs from the field name, so any lookup of this extra must use the
     * constant or its literal value, not the word Standard.
     */
    public static final String Standard = "StandardBean";
    private ActivityLineRoomInspectionGuideBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_inspection_guide);
        // The presenter is built and used in a single expression; it can still reach the screen
        // afterwards only through the view methods, since it was given this activity.
        new StandardDetailPresenterImpl(this).handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("查验指引");
    }

    @Override
    public void exit() {
        // Closing goes through the overridden finish, so the ActivityInfo finish trace is still
        // recorded.
        finish();
    }

    @Override
    public void setTvStandardCodeText(String text) {
        // Each setter writes its text into one view of the layout; binding is assigned in onCreate
        // before handleIntent runs, so these calls are usable from that point on.
        binding.tvStandardCode.setText(text);
    }

    @Override
    public void setTvBelongProfessionText(String text) {
        binding.tvBelongProfession.setText(text);
    }

    @Override
    public void setTvImportanceText(String text) {
        binding.tvImportance.setText(text);
    }

    @Override
    public void setTvStandardContentText(String text) {
        binding.tvStandardContent.setText(text);
    }

    @Override
    public void setTvInspectionMethodText(String text) {
        binding.tvInspectionMethod.setText(text);
    }

    @Override
    public void setTvAllowDeviationText(String text) {
        binding.tvAllowDeviation.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, LineRoomInspectionGuideActivity.class);
        int id = item.getItemId();
        // Only the home arrow finishes the screen; true is returned for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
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
        // The super call comes before the trace call, the reverse of onPause and onStart.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
