/*
 * Offers five ways to look up points for a task and opens the point selection screen for the
 * chosen one. SelectPointPresenter reads the launch intent in handleIntent and receives each
 * option's code through selectPointType. toSelectPointActivity opens SelectPointActivity with the
 * task id and that code, awaiting a result under request code 16. When that result carries the
 * exact add-success literal, this screen closes too, so both screens leave together. Any other
 * result leaves it open so the user can choose again.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivitySelectInquiryBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.ActivityResultPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.SelectPointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.SelectPointView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 选择点位查询方式
 */
@Instrumented
public class SelectInquiryActivity extends BaseActivity implements SelectPointView {

    private ActivitySelectInquiryBinding binding;
    /**
     * Typed as ActivityResultPresenter; onCreate assigns a SelectPointPresenter that is given this
     * activity as its view.
     */
    private ActivityResultPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before handleIntent, since any view callback the presenter makes
        // from there reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_inquiry);
        presenter = new SelectPointPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.a.toolbar);
        getSupportActionBar().setTitle("");    //设置不显示标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.a.tvTitle.setText("请选择点位查询方式");
    }

    @Override
    public void initListener() {
        // Each option sends a fixed code from "0" to "4" to presenter.selectPointType. The code, not the
        // label text, is what the presenter sees, so the codes must stay paired with these views.
        binding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectInquiryActivity.class);
                presenter.selectPointType("0");
            }
        });
        binding.f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectInquiryActivity.class);
                presenter.selectPointType("1");
            }
        });
        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectInquiryActivity.class);
                presenter.selectPointType("2");
            }
        });
        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectInquiryActivity.class);
                presenter.selectPointType("3");
            }
        });
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectInquiryActivity.class);
                presenter.selectPointType("4");
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        // finish is posted after the given delay and also goes through the tracing finish
        // override.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }

    @Override
    public void toSelectPointActivity(String taskId, String type) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, a SelectPointActivity already at the top of the task is
        // reused instead of being stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectPointActivity.class);
        // The extras use InspectionPlanDetailActivity's key constants, so SelectPointActivity has
        // to read them under those same keys.
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, taskId);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_query_point_type, type);
        // Request code 16 must match the case in onActivityResult, or the returned result is
        // ignored.
        startActivityForResult(intent, 16);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 16:
                // Both RESULT_OK and a non-null data intent are required; a cancelled return or
                // one without data leaves this screen open.
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getExtras().getString(InspectionPlanDetailActivity.param_inspection_add_point_result);
                    // The blank check comes first, then an exact equals on the literal. That one
                    // string finishes this screen, while any other text, such as an error message,
                    // keeps it open for another choice.
                    if (!CommonUtils.isBlank(result) && result.equals("添加成功")) {
                        finish();
                    }
                }
                // Any other request code gets only the super call.
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SelectInquiryActivity.class);
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; other items
        // go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish(); // back button
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every close path here runs through this override, so the tracer records each close after
        // super.finish.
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
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
