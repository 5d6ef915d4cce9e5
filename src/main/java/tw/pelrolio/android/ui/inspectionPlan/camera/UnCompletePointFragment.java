/*
 * Lists the points of the host's inspection task without scores, and keeps a submit button that
 * asks the presenter to release. It binds to InspectionPlanDetailActivity in onCreate, builds
 * PlanTaskPresenterImpl with the host's plan in onActivityCreated and runs presenter.load on each
 * onResume. Points come in through loadTaskPoints and are drawn by showPointList and
 * setNoDataVisibility. completeTask closes the host after a successful reply. Filter values from
 * setFilter wait in fields until initListener hands them to handleResult.
 */
package tw.pelrolio.android.ui.inspectionPlan.camera;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.lang.reflect.Type;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionPointAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.databinding.FragmentInspectionPlanCompletePointBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.TaskPointListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanTaskPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointView;

public class UnCompletePointFragment extends BaseNewFragment implements InspectionPointAdapter.OnPointClickListener, TaskPointView {
    private InspectionPlanDetailActivity activity;
    private FragmentInspectionPlanCompletePointBinding binding;
    private InspectionPointAdapter adapter;
    private TaskPointListPresenter presenter;
    /**
     * Start as no filter with an empty keyword until setFilter is called.
     */
    private boolean filterFlag = false;
    private String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any host other than InspectionPlanDetailActivity throws, because the plan bean and
        // finishActivity both go through the cast activity.
        if (!(getActivity() instanceof InspectionPlanDetailActivity)) {
            throw new IllegalArgumentException("only InspectionPlanDetailActivity can init UnCompletePointFragment");
        }
        activity = (InspectionPlanDetailActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new PlanTaskPresenterImpl(this);
        // Runs after onCreate has cast the host, so activity is already set here.
        presenter.setTask(activity.getInspectionPlanBean());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as CompletePointFragment; here the submit button stays visible.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_complete_point, container, false);
        return binding.getRoot();
    }

    /**
     * 设置筛选条件
     */
    public void setFilter(boolean flag, String keyword) {
        // Only stores the values. They take effect the next time initListener passes them to
        // handleResult.
        filterFlag = flag;
        this.keyword = keyword;
    }

    @Override
    public void initRecyclerView() {
        binding.includeNoData.ivNoData.setImageResource(R.mipmap.incident_content);
        binding.includeNoData.tvNoData.setText("暂无已完成点位");
        adapter = new InspectionPointAdapter(getContext(), this);
        binding.rvPoint.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPoint.setHasFixedSize(true);
        binding.rvPoint.setItemAnimator(new DefaultItemAnimator());
        // The submit button is left visible and gets its handler in initListener.
        binding.rvPoint.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // false as the third argument sets this list apart from CompletePointFragment, which
        // passes true.
        presenter.handleResult(filterFlag, keyword, false);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UnCompletePointFragment.class);
                // Submitting only calls presenter.release; what follows is decided by the
                // presenter.
                presenter.release();
            }
        });
    }

    /**
     * 加载任务点位列表
     *
     * @param taskId 任务id
     */
    @Override
    public void loadTaskPoints(String taskId) {
        // Success passes the reply's data list to presenter.setTaskPoints; failure shows the
        // result text and leaves the list as it was.
        addRequest(PropertyRequests.getTaskPoints(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<TaskPoint>>) o);
            }

            protected void handleResponse(BaseResponse<List<TaskPoint>> response) {
                presenter.setTaskPoints(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean b, String result) {
                showMsg(result);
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
    public void onItemClick(View v) {

    }

    @Override
    public void completeTask(String param_one) {
        // Progress covers onStart to onFinish. The raw JSON reply is parsed with Gson and its data
        // text is shown in every case; only a true result closes the host, 1000 ms later.
        addRequest(InspectionPlanApi.completeTask(param_one), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleStringResponse((String) o);
            }

            protected void handleStringResponse(String s) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                BaseResponseBean response = gson.fromJson(s, type);
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishActivity();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean b, String result) {
                showMsg(result);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void showPointList(List<TaskPoint> taskBeen, boolean mode) {
        adapter.setTasks(taskBeen);
        // Scores are not switched on here, unlike the completed list.
        adapter.setUnqualifiedMode(mode);
    }

    @Override
    public void setNoDataVisibility(int visibility) {
        binding.includeNoData.layoutNoData.setVisibility(visibility);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.load runs on every resume, not only when the fragment first appears.
        presenter.load();
    }
}
