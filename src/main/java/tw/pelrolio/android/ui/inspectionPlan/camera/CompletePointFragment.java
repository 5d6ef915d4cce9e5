/*
 * Shows the points of the inspection task held by InspectionPlanDetailActivity as a list with
 * scores and no submit button. onCreate binds to the host activity, onCreateView inflates the
 * layout, and onActivityCreated builds a PlanTaskPresenterImpl with the host's plan. On each
 * onResume the presenter's load step runs. loadTaskPoints fetches points for a task id and hands
 * them to presenter.setTaskPoints, while showPointList and setNoDataVisibility are the view calls
 * that draw the result. Filter values set by the host wait in fields until initListener passes
 * them to handleResult.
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

public class CompletePointFragment extends BaseNewFragment implements InspectionPointAdapter.OnPointClickListener, TaskPointView {
    private InspectionPlanDetailActivity activity;
    private FragmentInspectionPlanCompletePointBinding binding;
    private InspectionPointAdapter adapter;
    private TaskPointListPresenter presenter;
    /**
     * Start as no filter until setFilter is called.
     */
    private boolean filterFlag = false, checkedFlag = false;
    private String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be InspectionPlanDetailActivity, because the plan bean and the final
        // finish both come from it; any other host throws before the fragment is used.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_complete_point, container, false);
        return binding.getRoot();
    }


    /**
     * 设置筛选状态
     */
    public void setFilter(boolean isUse, String s, boolean b) {
        // Values are only stored. filterFlag and keyword reach the presenter on the next
        // initListener.
        filterFlag = isUse;
        keyword = s;
        checkedFlag = b;
    }


    @Override
    public void initRecyclerView() {
        binding.includeNoData.ivNoData.setImageResource(R.mipmap.incident_content);
        binding.includeNoData.tvNoData.setText("暂无已完成点位");
        adapter = new InspectionPointAdapter(getContext(), this);
        binding.rvPoint.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPoint.setHasFixedSize(true);
        binding.rvPoint.setItemAnimator(new DefaultItemAnimator());
        binding.rvPoint.setAdapter(adapter);
        // The submit button in this shared layout is hidden, so no release action can start from
        // this list.
        binding.btnSubmit.setVisibility(View.GONE);
    }


    @Override
    public void initListener() {
        // The third argument is true here, while UnCompletePointFragment passes false with the
        // same kind of filter fields.
        presenter.handleResult(filterFlag, keyword, true);
    }

    /**
     * 加载任务点位列表
     *
     * @param param 任务id
     */
    @Override
    public void loadTaskPoints(String param) {
        // On success the reply's data list goes to presenter.setTaskPoints; on failure the result
        // text is shown and the current list stays.
        addRequest(PropertyRequests.getTaskPoints(param), new RequestObserver() {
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
        // Progress shows from onStart to onFinish. The raw JSON reply is parsed with Gson and its
        // data text is shown in every case; only a true result closes the host activity, 1000 ms
        // later.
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
        adapter.setUnqualifiedMode(mode);
        // Scores are always switched on in this list, while UnCompletePointFragment leaves that
        // setting alone.
        adapter.setShowScores(true);
    }


    @Override
    public void setNoDataVisibility(int visibility) {
        // Receives a View visibility constant for the no-data layout.
        binding.includeNoData.layoutNoData.setVisibility(visibility);
    }


    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.load runs on every resume, not only the first time the fragment appears.
        presenter.load();
    }
}
