/*
 * Shows the daily work log screen: a schedule calendar, a toolbar whose title shows the chosen
 * date, and a "more" action that opens a bottom action sheet. The activity is a passive view. In
 * onCreate it hands itself to JobLogPresenterImpl, then forwards every user event to the
 * presenter: the toolbar action, the sheet buttons, calendar taps and resume. It also exposes view
 * methods such as initActionBar, initSchedule, showDialog, setTitle and getIntentReport, which the
 * presenter can call back. Widgets are filled in by xUtils injection, which must finish before the
 * presenter is created. The tracing agent's ActivityInfo calls wrap the framework call in most
 * lifecycle overrides.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.JobLogPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.JobLogPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.JobLogView;
import tw.pelrolio.android.view.calendar.OnCalendarClickListener;
import tw.pelrolio.android.view.calendar.schedule.ScheduleLayout;

/**
 * 工作日志
 */
@Instrumented
@ContentView(R.layout.layout_job_log)
public class JobLogActivity extends BaseActivity implements View.OnClickListener, JobLogView, OnCalendarClickListener {

    //头部
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_right)
    private TextView toolbarRight;

    //日历
    @ViewInject(R.id.sl_schedule)
    private ScheduleLayout scheduleLayout;
    private long[] dateRange = new long[2];

    //dialog
    private Dialog dialog;

    /**
     * Created in initPresenter and used by every event handler below, so no handler may run before
     * onCreate has built it.
     */
    private JobLogPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(JobLogActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");

       //在Activity中使用xUtils，获取控件
        x.view().inject(JobLogActivity.this);

        // Must follow the xUtils inject call above. That call sets the layout from @ContentView
        // and binds the toolbar, title and schedule fields, so any view callback the presenter
        // makes during init() would otherwise meet null widgets.
        initPresenter();
        ActivityInfo.endTraceActivity(JobLogActivity.this.getClass().getName());
    }

    // 初始化
    private void initPresenter() {
        presenter = new JobLogPresenterImpl(this);
        // The presenter was just given this activity as its view, so init() can call back into
        // initActionBar, initSchedule and the other view methods.
        presenter.init();
    }

    /**
     * 标题栏初始化
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up indicator comes from BaseActivity's LayoutToDrawable; pressing it reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        toolbarTitle.setText("今天");
        toolbarRight.setText("更多操作");
    }

    /**
     * 日历初始化
     */
    @Override
    public void initSchedule() {
        // Registers this activity so that calendar day taps arrive in onClickDate.
        scheduleLayout.setOnCalendarClickListener(this);
    }

    /**
     * 显示Dialog
     */
    @Override
    public void showDialog() {
        // The sheet is built once and reused: later calls only show the existing dialog, so its
        // layout is inflated and its click listeners are bound a single time.
        if (dialog==null){
            dialog = new Dialog(JobLogActivity.this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_daily, null);
            TextView report = (TextView) view.findViewById(R.id.tv_report);
            TextView download = (TextView) view.findViewById(R.id.tv_download);
            TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
            //绑定事件
            report.setOnClickListener(this);
            download.setOnClickListener(this);
            cancel.setOnClickListener(this);

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // With BOTTOM gravity, lp.y offsets the window upward from the bottom edge, so the
            // sheet sits 20 pixels above it.
            lp.y = 20;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    /**
     * 跳转汇报对象
     */
    @Override
    public void getIntentReport() {
        Intent intent = new Intent(this, ReportTargetActivity.class);
        //防止创建多个ReportTargetActivity
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 设置头部的名称
     * @param date  日期
     */
    @Override
    public void setTitle(String date) {
        toolbarTitle.setText(date);
    }

    /**
     * 事件统一管理
     * @param view
     */
    @Event({R.id.toolbar_right})
    private void onClic(View view) {
        // xUtils binds this private method to the toolbar_right click during injection, so no
        // listener code is needed; the switch handles only that one id.
        switch (view.getId()) {
            case R.id.toolbar_right:
                //更多
                presenter.onMoreClick();
                break;
        }
    }

    /**
     * 点击触发
     * @param view
     */
    @Override
    public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view,this);
        // These ids belong to the action sheet inflated in showDialog, so dialog is non-null
        // whenever they fire; each branch dismisses the sheet after acting.
        switch (view.getId()) {
            case R.id.tv_report:
                //底部栏汇报
                presenter.onReportClick();
                dialog.dismiss();
                break;
            case R.id.tv_download:
                showMsg("待实现");
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }
    /**
     * 日历每一天点击触发
     * @param year  年
     * @param month 月
     * @param day   日
     */
    @Override
    public void onClickDate(int year, int month, int day) {
        //日历点击的日期确定
        presenter.onDateSelected(year,month,day);
    }

    /**
     * 菜单选择
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,JobLogActivity.class);
        // The home id is the toolbar's up arrow set in initActionBar; it closes this screen and
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onStart() {
        // The start and end calls bracket super so that the tracing agent measures the framework's
        // own onStart.
        ActivityInfo.onStartTrace(JobLogActivity.this.getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(JobLogActivity.this.getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(JobLogActivity.this.getClass().getName(), JobLogActivity.this.getClass().getName());
        super.onResume();
        // Called after super.onResume, so the presenter reacts once the activity is in the resumed
        // state.
        presenter.onResume();
        ActivityInfo.endResumeTrace(JobLogActivity.this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(JobLogActivity.this.getClass().getName());
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
        // The restart is reported only after the framework's onRestart has run.
        AppStaticUtils.onAppRestart(JobLogActivity.this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }


    @Override
    public void finish() {
        super.finish();
        // The close is reported after super.finish, which only requests closing; onDestroy follows
        // later.
        ActivityInfo.finishActivity(JobLogActivity.this.getClass().getName());
    }
}
