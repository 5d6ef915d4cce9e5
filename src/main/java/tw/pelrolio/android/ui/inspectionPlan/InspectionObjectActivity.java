/*
 * Screen for checking one inspection point, with four tabs for the checked object, attachments,
 * incident reports and history. All decisions sit in a PointPresenterImpl. The presenter gets the
 * launch Intent in onCreate, is initialised again on every onResume, and drives this screen
 * through the TaskPointDetailView callbacks. The fragments are created in initTabLayoutBar, so
 * that call must come before setFragmentData. Completion starts from the toolbar's right button
 * and goes through the presenter and the confirm dialogs to a completePoint request, which closes
 * the screen after a successful result.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.databinding.ActivityInspectionObjectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.camera.PlanCameraFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.PlanIncidentFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.PlanObjectFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.PlanVisitorFragment;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointExecutionPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointDetailView;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * 巡检对象
 */
@Instrumented
public class InspectionObjectActivity extends BaseActivity implements  TaskPointDetailView {

    private ActivityInspectionObjectBinding binding;
    private PointExecutionPresenter presenter;
    /**
     * Intent extra keys; each key string equals its field name.
     */
    public  static String param_inspection_plan_task_id="param_inspection_plan_task_id";
    public  static String param_inspection_plan_point_id="param_inspection_plan_point_id";
    public  static String param_inspection_plan_is_temporary="param_inspection_plan_is_temporary";
    public  static String param_inspection_plan_is_scan="param_inspection_plan_is_scan";
    public static String  param_inspection_plan_point = "param_inspection_plan_point";
    public static String IsScore="IsScore";

    /**
     * These four stay null until initTabLayoutBar creates them, and setFragmentData dereferences
     * them.
     */
    private PlanObjectFragment objectFragment;
    private PlanCameraFragment attachmentFragment;
    private PlanIncidentFragment reportFragment;
    private PlanVisitorFragment historyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The ActivityInfo start and end calls bracket onCreate for the monitoring agent; the
        // other lifecycle overrides below wrap their super calls in the same way.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_object);

        // The presenter is created before the Intent is passed to it, and the null checks in the
        // getters below cover calls made before this line.
        presenter = new PointPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // This is only a placeholder title, which setTvToolbarTitleText replaces with the point's
        // name.
        binding.includeToolbar.tvToolbarTitle.setText("核查登记");
        // The click handler for this right-hand button is attached in initListener.
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        // Fixed mode gives all four tabs an equal share of the width instead of scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        objectFragment = new PlanObjectFragment();
        attachmentFragment = new PlanCameraFragment();
        reportFragment = new PlanIncidentFragment();
        historyFragment = new PlanVisitorFragment();
        tabItems.add(new TabPagerAdapter.TabItem("核查对象", objectFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectActivity.class);
                // The presenter decides what follows, for example showDialog with a message or
                // showFinish.
                presenter.confirmComplete();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String taskPointName) {
        binding.includeToolbar.tvToolbarTitle.setText(taskPointName);
    }

    @Override
    public void delayExit(int time) {
        postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, time);
    }

    @Override
    public void setFragmentData(TaskPoint taskPoint, boolean isOnDuty, boolean isFromPlan) {
        // The history fragment gets no isFromPlan flag, unlike the other three.
        objectFragment.setArguments(taskPoint, isOnDuty, isFromPlan);
        attachmentFragment.setTaskPoint(taskPoint, isOnDuty, isFromPlan);
        reportFragment.setArguments(taskPoint, isOnDuty, isFromPlan);
        historyFragment.setArguments(taskPoint, isOnDuty);
    }

    @Override
    @SuppressLint("NewApi")
    public void showDialog(String str) {
        // Only the confirm button has a handler; it calls finish first and then finishExecution,
        // and the presenter call still runs because finish only asks for the screen to close.
        new CustomAlertDialog(this).build().reset().setTitle("你确定要完成该点位").setMessage(str).setSingleButton("取消", null).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectActivity.class);
                finish();
                presenter.finishExecution();
            }
        }).show();
    }

    @Override
    public void toComplelePoint(String tplId, String taskId, String inspectPersonId) {
        // Sends the completion for this template, task and inspector; the response arrives as a
        // JSON string.
        addRequest(PropertyRequests.completePoint(tplId, taskId, inspectPersonId), new RequestObserver() {
            @Override
            protected void onSuccess(Object res) {
                handleResponse((String) res);
            }

            protected void handleResponse(String result) {
                BaseResponseBean objBeen = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data field is shown whether or not the result succeeded, so a
                // failure message reaches the user in the same way.
                showMsg(objBeen.getData().toString());
                // Only a true result closes the screen, one second later, so the message stays
                // visible first; on a false result the screen stays open.
                if (objBeen.isResult()) {
                    postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, String msg) {
                // A network or server failure shows the message and leaves the screen open, so the
                // user can try again.
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void showFinish() {
        // Returning closes the screen without completing the point; the right button hands
        // completion to the presenter.
        new CustomAlertDialog(this).build().reset().setTitle("提示").setMessage("点位下所有标准已检查完毕，是否需要完成点位，完成后不可修改").setSingleButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectActivity.class);
                finish();
            }
        }).setRightButton("完成点位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectActivity.class);
                presenter.completeAndExit();
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionObjectActivity.class);
        switch (item.getItemId()) {
            // Up navigation goes to the presenter's back handling instead of finishing, the same
            // as the back key.
            case android.R.id.home:
                presenter.handleBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event is handled, so auto-repeats from holding the key are ignored.
        // super is not called and false is returned, so the platform's default back handling is
        // not started here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            presenter.handleBack();
        }
        return false;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        // This runs on every resume, not only the first, so the presenter's init must cope with
        // repeated calls, such as after returning from another screen.
        presenter.init();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * Returns null before onCreate has created the presenter.
     */
    public TaskPoint getInspectionPlanPointBean() {
        if (presenter == null) return null;
        return presenter.getTaskPoint();
    }

    /**
     * This reports presenter.isScoreEnabled().
     */
    public boolean getIsScore() {
        // Reports false before the presenter exists.
        if (presenter == null) return false;
        return presenter.isScoreEnabled();
    }
    @Override
    public void finish() {
        super.finish();
        // The finish is logged after super.finish, so every exit path here, including delayExit
        // and the dialogs, is recorded.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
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
