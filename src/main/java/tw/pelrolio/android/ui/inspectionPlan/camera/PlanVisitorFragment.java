/*
 * Shows the paged history of who recently inspected a point, serving as the view for
 * VisitorPresenter. The presenter gets the host's point in onActivityCreated, and in
 * initRecyclerView it gets the setArguments point and loaded flag. Pull-to-refresh and every
 * resume call init, and load-more calls nextPage. The presenter calls loadVisitors with the page
 * values, receives the raw data string, and then replaces or appends rows through showVisitorList
 * or addVisitorList.
 */
package tw.pelrolio.android.ui.inspectionPlan.camera;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.PlanVisitorAdapter;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.databinding.FragmentInspectionPlanVisitorBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.presenter.VisitorPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanVisitorView;

/**
 * 描述 最新巡检人信息
 */

public class PlanVisitorFragment extends BaseNewFragment implements PlanVisitorView{
    private FragmentInspectionPlanVisitorBinding binding;
    private InspectionObjectActivity activity;
    private VisitorPresenter presenter;
    private PlanVisitorAdapter adapter;

    private TaskPoint taskPoint;
    private boolean isLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast for any host other than InspectionObjectActivity, which supplies the point
        // and receives delayExit.
        if(getActivity() instanceof InspectionObjectActivity) {
            activity = (InspectionObjectActivity) getActivity();
        }else throw new IllegalArgumentException("only InspectionObjectActivity can init PlanVisitorFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_visitor, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new VisitorPresenter(this);
        presenter.setTaskPoint(activity.getInspectionPlanPointBean());
    }

    /**
     * Plain setter. isLoaded reaches the presenter in initRecyclerView, so call this first.
     */
    public void setArguments(TaskPoint taskPoint, boolean isLoaded) {
        this.taskPoint = taskPoint;
        this.isLoaded = isLoaded;
    }

    @Override
    public void initRecyclerView() {
        // This presenter call comes before the adapter is created and uses the setArguments
        // values, which are null and false if setArguments was never called.
        presenter.setTaskPointChecked(taskPoint, isLoaded);
        // 初始化空数据状态
        binding.includeEmpty.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.includeEmpty.emptyText.setText("暂无历史信息");
        // 初始化RecycleView
        adapter = new PlanVisitorAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefreshLayout() {
        // 设置下拉属性
        binding.refreshLayout.setSunStyle(true);
        // Pulling down restarts through init, and pulling up asks the presenter for the next page.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.init();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.nextPage();
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void loadVisitors(String taskPointId, int AppPageCount, int AppPageSize) {
        addRequest(InspectionPlanApi.getPointHistory(taskPointId, AppPageCount, AppPageSize), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object result) {
                try {
                    // The body is read with org.json, taking the "Result" flag and the "data"
                    // string. "data" is read before the flag is checked, so a reply without it
                    // throws JSONException, which is only printed, and setVisitors is not called.
                    JSONObject object = new JSONObject((String) result);
                    boolean isSuccess = object.getBoolean("Result");
                    String data = object.getString("data");
                    if (isSuccess) {
                        presenter.setVisitors(data);
                    } else {
                        // A false flag and a request failure both reach the presenter as null
                        // data.
                        presenter.setVisitors(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
                presenter.setVisitors(null);
            }

            @Override
            protected void onFinish() {
                // Both animations are stopped because either a refresh or a load-more may have
                // started this request.
                binding.refreshLayout.finishRefreshLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.includeEmpty.emptyLayout.setVisibility(visibility);
    }

    /**
     * showVisitorList replaces every row, while addVisitorList appends one page to the rows
     * already shown.
     */
    @Override
    public void showVisitorList(List<PlanVisitorBean> visitors) {
        adapter.setList(visitors);
    }

    @Override
    public void addVisitorList(List<PlanVisitorBean> visitors) {
        adapter.addList(visitors);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.init();
    }
}
