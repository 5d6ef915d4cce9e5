/*
 * Lists the user's decoration patrol tasks, supports pull-to-refresh, opens a task's room list and
 * lets the user mark a task complete after confirming. onCreate builds a PlanListPresenterImpl
 * with this activity as its PlanListView and calls presenter.initView. The presenter then drives
 * loading, and getDecoratePlanList decodes the server list and hands it back through
 * presenter.showPlans. setPlanList, addPlanList, setCanLoadMore and setNoContentVisible are left
 * for the presenter to update the screen. Adapter clicks come back through OnPlanItemClickListener
 * and are forwarded to the presenter. The list reloads on every onResume and after a successful
 * completion.
 */
package tw.pelrolio.android.ui.Decorate;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecoratePlanAdapter;
import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.databinding.ActivityDecoratePlanBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.PlanListPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.PlanListPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.PlanListView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class DecoratePlanActivity extends BaseActivity implements DecoratePlanAdapter.OnPlanItemClickListener, PlanListView {
    private ActivityDecoratePlanBinding binding;
    private PlanListPresenter presenter;
    /**
     * Created in initRecyclerView; setPlanList and addPlanList dereference it, so that setup must
     * run before either is called.
     */
    private DecoratePlanAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        {
            ActivityInfo.startTraceActivity(getClass().getName());
        }

        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_plan);
        presenter = new PlanListPresenterImpl(this);
        presenter.initView();

        {
            ActivityInfo.endTraceActivity(getClass().getName());
        }
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("装修巡查");
    }

    @Override
    public void initRecyclerView() {
        binding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        // Passing this twice gives the adapter both a context and its click listener, since the
        // activity implements OnPlanItemClickListener.
        adapter = new DecoratePlanAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter the view's own size, so it can skip
        // re-measuring the list container.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down reloads the plans; the refresh spinner is stopped by the
                // finishRefresh call in getDecoratePlanList's onFinish.
                presenter.loadPlans();
            }
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.layoutNoContent.llNoContent.setVisibility(visible);
    }

    @Override
    public void getDecoratePlanList(String userId) {
        // Tasks are fetched for the given user id, with the progress indicator visible for the
        // request's whole life.
        addRequest(InspectionPlanApi.downloadPatrolTasksByType(userId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String json) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Same two-step decoding as elsewhere: data is turned into a string and decoded
                // again as a List of DecoratePlanBean. A false result shows the data text as the
                // message instead.
                if (baseResponseBean.isResult()) {
                    List<DecoratePlanBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<DecoratePlanBean>>() {
                    }.getType());
                    presenter.showPlans(list);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // finishRefresh sits in onFinish, so a pull-to-refresh spinner stops on success
                // and failure alike.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setPlanList(List<DecoratePlanBean> list) {
        adapter.setData(list);
    }

    @Override
    public void addPlanList(List<DecoratePlanBean> list) {
        adapter.addData(list);
    }

    @Override
    public void toDecorateRoomListActivity(String taskID, boolean IsScan, boolean IsScore) {
        Intent intent = new Intent();
        // SINGLE_TOP prevents a second copy of the room list from being stacked if one is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecoratePlanActivity.this, DecorateRoomListActivity.class);
        // The extras go under the keys "taskId", "PointScan" and "IsScore"; the receiving activity
        // has to read these same strings.
        intent.putExtra("taskId", taskID);
        intent.putExtra("PointScan", IsScan);
        intent.putExtra("IsScore", IsScore);
        startActivity(intent);
    }

    @Override
    public void complete(String taskID) {

        addRequest(InspectionPlanApi.completePatrolTask(taskID), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String json) {

                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data text is shown whether or not completion succeeded. Only a
                // success reloads the list, so the finished task's state is refreshed.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    presenter.loadPlans();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String msg) {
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
    protected void onResume() {
        {
            ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        }
        super.onResume();
        // Runs after super.onResume on every return to this screen, for example coming back from
        // the room list. The first load therefore also happens here and not in onCreate.
        presenter.loadPlans();
        {
            ActivityInfo.endResumeTrace(getClass().getName());
        }
    }

    @Override
    public void onItemClick(DecoratePlanBean listBean) {
        presenter.openPlan(listBean);
    }

    @Override
    public void onCompleteClick(final String taskID) {
        // In this confirmation dialog, the single button has a null listener, and only the right
        // button's listener calls presenter.completeTask.
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        {
                            CrashTrail.getInstance().onClickEventEnter(v, DecoratePlanActivity.class);
                        }
                        presenter.completeTask(taskID);
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        {
            CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DecoratePlanActivity.class);
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();

        {
            ActivityInfo.finishActivity(getClass().getName());
        }
    }

    @Override
    public void onPause() {

        {
            ActivityInfo.pauseActivity(getClass().getName());
        }

        super.onPause();
    }

    @Override
    public void onStart() {

        {
            ActivityInfo.onStartTrace(getClass().getSimpleName());
        }

        super.onStart();

        {
            ActivityInfo.endStartTrace(getClass().getSimpleName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        {
            ActivityInfo.stopActivity();
        }
    }
}
