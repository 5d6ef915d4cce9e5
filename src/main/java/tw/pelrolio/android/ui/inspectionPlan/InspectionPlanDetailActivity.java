/*
 * Shows one inspection plan task in one of two layouts. A live task gets three tabs (unfinished
 * points, finished points, route map) plus the plan info panel and its buttons; a history task
 * gets a single point tab. The activity acts as the view: onCreate builds an
 * InspectionPlanDetailPresenter with this activity and hands it the launch intent. The
 * TaskPointExecutionView callbacks below let that presenter set titles, counters, badges, tabs and
 * fragment data, and button and dialog taps are passed back to presenter methods. Two requests run
 * here, one fetching point execution info for the presenter and one completing a temporary task
 * and then closing the screen.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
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
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.databinding.ActivityInspectionPlanDetailBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.camera.CompletePointFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.TaskLineFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.UnCompletePointFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.UnCompletePointFragment2;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointExecutionDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionPlanDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointExecutionView;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DensityUtil;
import tw.pelrolio.android.view.BadgeView;

/**
 * Every lifecycle override pairs its super call with ActivityInfo trace calls, and each click
 * handler first reports to CrashTrail; new handlers should keep the same pattern.
 */
@Instrumented
public class InspectionPlanDetailActivity extends BaseActivity implements TaskPointExecutionView {
    /**
     * Intent extra keys whose value is their own name. Of these, this class itself uses only
     * param_inspection_plan_task_id, when opening SelectInquiryActivity.
     */
    public static String param_inspection_plan_task_id = "param_inspection_plan_task_id";
    public static String param_inspection_plan_task_Plan_other_rate = "param_inspection_plan_task_Plan_other_rate";
    public static String param_inspection_plan_task_Plan_did_must_num = "param_inspection_plan_task_Plan_did_must_num";
    public static String param_inspection_plan_task_Plan_must_num = "param_inspection_plan_task_Plan_must_num";
    public static String param_inspection_plan_task_Plan_should_scan = "param_inspection_plan_task_Plan_should_scan";
    public static String param_inspection_plan_is_temporary = "param_inspection_plan_is_temporary";
    public static String param_inspection_plan_is_history = "param_inspection_plan_is_history";
    public static String param_inspection_query_point_type = "param_inspection_query_point_type";
    public static String param_inspection_add_point_result = "param_inspection_add_point_result";
    public static String IsScore = "IsScore";
    private PointExecutionDetailPresenter presenter;
    /**
     * The four fragment fields are assigned only in initTabLayoutBar: the live branch creates
     * uncheckedFragment, checkedFragment and routePlanFragment, and the history branch creates
     * only historyFragment, so the others stay null for that mode.
     */
    private UnCompletePointFragment2 uncheckedFragment;//未巡更点位
    private CompletePointFragment historyFragment;//历史任务点位
    private UnCompletePointFragment checkedFragment;//已巡更点位
    private TaskLineFragment routePlanFragment;//任务路线图
    private TabPagerAdapter pagerAdapter;
    private ActivityInspectionPlanDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is built and handleIntent runs, because every
        // view callback in this class writes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan_detail);
        presenter = new InspectionPlanDetailPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 初始化actionbar
     */
    @Override
    public void initActionBar(boolean isHistory) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The title depends only on isHistory, choosing the history task detail text or the
        // inspection plan detail text.
        binding.titleBar.tvTitle.setText(isHistory ? "历史任务详情" : "核查计划详情");
        binding.titleBar.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanDetailActivity.class);
                // Tapping the right-hand title text opens the inquiry screen through the presenter.
                presenter.selectInquiry();
            }
        });
    }

    /**
     * 初始化标签栏与页面
     */
    @Override
    public void initTabLayoutBar(boolean isHistory) {
        // Fixed mode spreads the tabs evenly across the width; the indicator height is converted
        // from 2 dp to pixels for the device density.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dip2px(this, 2.0F));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        // Live mode shows the plan info panel and the refresh button and builds three tabs in the
        // order unfinished, finished, route map, which sets their positions 0, 1 and 2.
        if (!isHistory) {
            binding.llPlanInfo.setVisibility(View.VISIBLE);
            binding.btnRefresh.setVisibility(View.VISIBLE);
            uncheckedFragment = new UnCompletePointFragment2();
            checkedFragment = new UnCompletePointFragment();
            routePlanFragment = new TaskLineFragment();
            tabItems.add(new TabPagerAdapter.TabItem("未完成点位", uncheckedFragment));
            tabItems.add(new TabPagerAdapter.TabItem("已完成点位", checkedFragment));
            tabItems.add(new TabPagerAdapter.TabItem("任务线路图", routePlanFragment));
        } else {
            binding.llPlanInfo.setVisibility(View.GONE);
            binding.btnRefresh.setVisibility(View.GONE);
            historyFragment = new CompletePointFragment();
            tabItems.add(new TabPagerAdapter.TabItem("点位", historyFragment));
        }
        // The adapter receives the ViewPager, and setupWithViewPager then builds the tab row from
        // that pager's adapter titles.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanDetailActivity.class);
                // This button calls presenter.confirmComplete(), not init(), so it does not
                // trigger the same call that onResume and refreshPlanDetailData make.
                presenter.confirmComplete();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanDetailActivity.class);
                presenter.openCurrencyPoint();
            }
        });
    }

    @Override
    public void setLlScoreVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
        binding.llScore.setVisibility(visibility);
    }

    @Override
    public void delayExit(int ms) {
        // Closes the screen after ms milliseconds instead of at once, leaving time for a message
        // shown just before to be seen.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, ms);
    }

    @Override
    public void setTvMustCheckPointText(String result) {
        binding.tvMustCheckPoint.setText(result);
    }

    @Override
    public void setTvOtherCheckPointText(String result) {
        binding.tvOtherCheckPoint.setText(result);
    }

    /**
     * The argument is a color resource id resolved through ContextCompat, not a packed ARGB value;
     * the same holds for setTvOtherCheckPointTextColor.
     */
    public void setTvMustCheckPointTextColor(int color) {
        binding.tvMustCheckPoint.setTextColor(ContextCompat.getColor(this, color));
    }

    public void setTvOtherCheckPointTextColor(int color) {
        binding.tvOtherCheckPoint.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void toCurrencyPointActivity(String id) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(InspectionPlanDetailActivity.this, CurrencyPointActivity.class);
        // CurrencyPointActivity reads the task type label and the task id from these two extras.
        intent.putExtra("mTaskType", "品质核查");
        intent.putExtra("mTaskId", id);
        startActivity(intent);
    }

    @Override
    public void setTvScoreText(String result) {
        binding.tvScore.setText(result);
    }

    @Override
    public void setFragmentData(String taskid, boolean isplanpause, boolean isTemporary) {
        // Needs initTabLayoutBar(false) to have run first; in history mode these three fields are
        // null. The fragments take their parameters in different orders, so check each call when
        // changing arguments.
        uncheckedFragment.setTaskParams(isplanpause, taskid, isTemporary);
        checkedFragment.setFilter(isplanpause, taskid);
        routePlanFragment.setArguments(isplanpause, taskid);
    }

    @Override
    public void setHistoryFragmentData(boolean isplanpause, String taskid, boolean isTemporary) {
        // Needs initTabLayoutBar(true) to have run first. Note the argument order (isplanpause,
        // taskid, isTemporary) differs from setFragmentData's (taskid, isplanpause, isTemporary).
        historyFragment.setFilter(isplanpause, taskid, isTemporary);
    }

    @Override
    public void setTvTitleRight(String id) {
        binding.titleBar.tvTitleRight.setText(id);
    }

    @Override
    public void toSelectInquiryActivity(String task_id) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(InspectionPlanDetailActivity.this, SelectInquiryActivity.class);
        intent.putExtra(param_inspection_plan_task_id, task_id);
        startActivity(intent);
    }

    @Override
    public void getTaskPointExecutionInfo(String GUID) {
        // The progress indicator is shown in onStart and hidden in onFinish, around either
        // onSuccess or onFailure.
        addRequest(InspectionPlanApi.getTaskPointExecutionInfo(GUID), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                parseExecutionInfo((String) data);
            }

            protected void parseExecutionInfo(String data) {
                // Parsing takes two steps: the response envelope is read first, then its data
                // field is turned back into a JSON string and parsed as a PointExecutionBean.
                BaseResponseBean responseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When the envelope reports no result, nothing is passed to the presenter and no
                // message is shown.
                if (responseBean.isResult()) {
                    PointExecutionBean resultBean = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<PointExecutionBean>() {
                    }.getType());
                    presenter.setExecutionBean(resultBean);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failures only show the message; the presenter keeps whatever execution bean it
                // already had.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void temporaryTaskComplete(String task_id) {
        // Completes the given temporary task on the server and closes the screen on success, with
        // the same progress handling as the execution info request.
        addRequest(InspectionPlanApi.completeTask(task_id), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleCompleteResult((String) data);
            }

            protected void handleCompleteResult(String data) {
                BaseResponseBean responseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The data field is shown whether the result is true or false, so the server text
                // appears in both outcomes.
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    // Exit waits 1000 ms so the message above stays visible before finish() closes
                    // the activity.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000L);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTabSumView(int type0, int type1) {
        // type0 goes to the first badge target and type1 to the second; a fresh BadgeView is
        // attached to each target on every call.
        BadgeView badgeView0 = new BadgeView(InspectionPlanDetailActivity.this);
        badgeView0.setTargetView(binding.badgeTargetFirst);
        badgeView0.setBadgeCount(type0);
        badgeView0.setBadgeMargin(1);
        BadgeView badgeView1 = new BadgeView(InspectionPlanDetailActivity.this);
        badgeView1.setTargetView(binding.badgeTargetSecond);
        badgeView1.setBadgeCount(type1);
        badgeView1.setBadgeMargin(1);
    }

    @Override
    public void saveDialog() {
        // The cancel button has no listener and only dismisses; only the confirm button reaches
        // presenter.submit().
        new CustomAlertDialog(InspectionPlanDetailActivity.this).build().reset().setTitle("提示").setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanDetailActivity.class);
                        presenter.submit();
                    }
                })
                .show();
    }

    @Override
    public void setTvMustTitleText(String title) {
        binding.tvMustTitle.setText(title);
    }

    @Override
    public void setTvunMustTitleText(String title) {
        binding.tvUnMustTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionPlanDetailActivity.class);
        // The toolbar home arrow closes this screen; other menu items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // init() runs on every resume, including the first one right after onCreate and each
        // return from a screen opened here, such as CurrencyPointActivity or
        // SelectInquiryActivity.
        presenter.init();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    public TaskBean getInspectionPlanBean() {
        // Returns null until onCreate has created the presenter; otherwise it gives the
        // presenter's current task.
        return presenter == null ? null : presenter.getTask();
    }

    public boolean getIsScore() {
        // Returns false when no presenter exists yet. Otherwise it reports the presenter's
        // score flag.
        return presenter == null ? false : presenter.isScoreEnabled();
    }

    public void refreshPlanDetailData() {
        // Unlike the two getters above, this does not check for a null presenter, so it must only
        // be called after onCreate.
        presenter.init();
    }

    @Override
    public void finish() {
        // The toolbar home button, exit() and delayExit() all go through this override, so the
        // monitoring agent is told of every close.
        super.finish();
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
