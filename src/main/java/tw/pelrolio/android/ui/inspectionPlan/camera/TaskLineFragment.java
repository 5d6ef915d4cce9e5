/*
 * Shows the points of an inspection line in two horizontal lists, one for the start points and one
 * split into completed and uncompleted points, serving as the view for TaskPointPresenter. The
 * presenter is created with the view, gets the host's task in onActivityCreated, receives the edit
 * flag and line code in initRecyclerView, and is inited again on every resume. It asks this
 * fragment to load a line's points, then drives both lists, their empty views and the visibility
 * of the point layout and the start list.
 */
package tw.pelrolio.android.ui.inspectionPlan.camera;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.LinePointAdapter;
import tw.pelrolio.android.adapter.inspection.LineStartAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.databinding.FragmentLineBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.TaskPointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointListView;

public class TaskLineFragment extends BaseNewFragment implements TaskPointListView {
    private FragmentLineBinding binding;
    private InspectionPlanDetailActivity activity;
    private TaskPointPresenter presenter;
    private LineStartAdapter startAdapter;
    private LinePointAdapter pointAdapter;

    private boolean isEditable = false;
    /**
     * lineCode starts empty and isEditable starts false until setArguments runs.
     */
    private String lineCode = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_line, container, false);
        // Unlike the other fragments in this package, the presenter is built in onCreateView, so
        // it exists before onActivityCreated gives it the task.
        presenter = new TaskPointPresenter(this);
        // activity is set only for an InspectionPlanDetailActivity host. onActivityCreated reads
        // the task from it, so the fragment needs that host.
        if (getActivity() instanceof InspectionPlanDetailActivity)
            activity = (InspectionPlanDetailActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setTask(activity.getInspectionPlanBean());
    }

    public void setArguments(boolean isEditable, String lineCode) {
        this.isEditable = isEditable;
        this.lineCode = lineCode;
    }

    @Override
    public void initRecyclerView() {
        // 初始空数据状态
        binding.includeEmptyStart.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.includeEmptyStart.emptyText.setText("暂无线路信息");
        binding.includeEmptyPoint.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.includeEmptyPoint.emptyText.setText("暂无线路信息");
        // Runs before either adapter is created, using the values from setArguments.
        presenter.handleResult(isEditable, lineCode);
        // 加载开始点
        startAdapter = new LineStartAdapter(getContext());
        LinearLayoutManager startManager = new LinearLayoutManager(getContext());
        startManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvStart.setLayoutManager(startManager);
        binding.rvStart.setHasFixedSize(true);
        binding.rvStart.setAdapter(startAdapter);
        // 加载巡检点位
        pointAdapter = new LinePointAdapter(getContext());
        LinearLayoutManager pointManager = new LinearLayoutManager(getContext());
        pointManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvPoint.setLayoutManager(pointManager);
        binding.rvPoint.setHasFixedSize(true);
        binding.rvPoint.setAdapter(pointAdapter);
    }

    @Override
    public void showPoints(List<TaskPoint> points) {
        // Only the start list receives the full point list. The second list gets the completed and
        // uncompleted split through showPointDiff.
        startAdapter.setList(points);
    }

    @Override
    public void showPointDiff(List<TaskPoint> complete, List<TaskPoint> uncomplete) {
        pointAdapter.setCompleteList(complete);
        pointAdapter.setUncompleteList(uncomplete);
    }

    @Override
    public void setStartEmptyVisibility(int visibility) {
        binding.includeEmptyStart.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setPointEmptyVisibility(int visibility) {
        binding.includeEmptyPoint.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setPointLayoutVisibility(int visibility) {
        binding.pointLayout.setVisibility(visibility);
    }

    @Override
    public void setStartListVisibility(int visibility) {
        binding.rvStart.setVisibility(visibility);
    }

    @Override
    public void loadLinePoints(String lineCode) {
        // 获取线路信息
        addRequest(PropertyRequests.getLineTaskPoints(lineCode), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object result) {
                // The result arrives already typed and is cast. A failure is ignored, and both
                // lists keep their current contents.
                BaseResponse<List<TaskPoint>> response = (BaseResponse<List<TaskPoint>>) result;
                presenter.setTaskPoints(response.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter is inited again each time the screen returns.
        presenter.init();
    }

}
