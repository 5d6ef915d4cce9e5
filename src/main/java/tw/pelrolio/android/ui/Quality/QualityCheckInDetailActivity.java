/*
 * Shows one saved quality check record as read-only text, with an optional delete button. The
 * presenter reads the record from the launching Intent during init and pushes each value through
 * the TaskDetailView setters, including the delete button's visibility. A delete tap goes to the
 * presenter, and Up finishes the screen through exit.
 */
package tw.pelrolio.android.ui.Quality;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.view.TaskDetailView;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckInDetailPresenter;
import tw.pelrolio.android.ui.Quality.presenter.impl.QualityCheckInDetailPresenterImpl;

/**
 * Description:品质核查登记详细记录
 */
@ContentView(R.layout.layout_quality_checkin_detail)
@Instrumented
public class QualityCheckInDetailActivity extends BaseActivity implements TaskDetailView {

    //Params
    public static String param="QualityCheckIn";

    //UI Binding
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_task_sample)
    private TextView tvTaskSample;

    @ViewInject(R.id.tv_task_check)
    private TextView tvTaskCheck;

    @ViewInject(R.id.tv_task_conclusion)
    private TextView tvTaskConclusion;

    @ViewInject(R.id.tv_task_type)
    private TextView tvTaskType;

    @ViewInject(R.id.tv_task_points)
    private TextView tvTaskPoints;

    @ViewInject(R.id.tv_task_advice)
    private TextView tvTaskAdvice;

    @ViewInject(R.id.tv_task_person)
    private TextView tvTaskPerson;

    @ViewInject(R.id.tv_task_term)
    private TextView tvTaskTerm;

    @ViewInject(R.id.tv_task_penalty)
    private TextView tvTaskPenalty;

    @ViewInject(R.id.tv_task_penalty_person)
    private TextView tvTaskPenaltyPerson;

    @ViewInject(R.id.btn_del)
    private Button btnDel;

    //Presenter
    private QualityCheckInDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate","onCreate");
        // Views are injected before the presenter is created, so the setters the presenter calls
        // from init find bound fields.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter(){
        presenter=new QualityCheckInDetailPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only the custom toolbarTitle text is visible.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("登记详情");
    }

    /**
     * Only btn_del is wired, so the switch has a single case; deleting and any closing that
     * follows are left to the presenter.
     */
    @Event(value=R.id.btn_del)
    private void click(View view){
        switch (view.getId()){
            case R.id.btn_del:
                presenter.delete();
                break;
        }
    }

    @Override
    public void setTvTaskSampleText(String text) {
        tvTaskSample.setText(text);
    }

    @Override
    public void setTvTaskCheck(String text) {
        tvTaskCheck.setText(text);
    }

    @Override
    public void setTvTaskConclusion(String text) {
        tvTaskConclusion.setText(text);
    }

    @Override
    public void setTvTaskType(String text) {
        tvTaskType.setText(text);
    }

    @Override
    public void setTvTaskPoints(String text) {
        tvTaskPoints.setText(text);
    }

    @Override
    public void setTvTaskPerson(String text) {
        tvTaskPerson.setText(text);
    }

    @Override
    public void setTvTaskAdvice(String text) {
        tvTaskAdvice.setText(text);
    }

    @Override
    public void setTvTaskTerm(String text) {
        tvTaskTerm.setText(text);
    }

    @Override
    public void setTvTaskPenalty(String text) {
        tvTaskPenalty.setText(text);
    }

    @Override
    public void setTvTaskPenaltyPerson(String text) {
        tvTaskPenaltyPerson.setText(text);

    }

    @Override
    public void setBtnDelVisible(int visible) {
        btnDel.setVisibility(visible);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,QualityCheckInDetailActivity.class);
        // Up is consumed and closes the screen directly; other menu items keep default handling.
        if (item.getItemId()== android.R.id.home){
            exit();
        }else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void finish() {
        // finish runs the trace call after super, so direct finishes and finishes through exit are
        // both recorded.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The trace calls bracket each lifecycle super call the same way as in the registration
        // screen.
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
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
