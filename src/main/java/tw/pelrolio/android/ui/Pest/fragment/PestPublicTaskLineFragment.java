/*
 * Shows two horizontal lists for a public pest task, one of task points and one of point lines,
 * each with its own empty-state view. A DetailPresenter drives it. The fragment passes the
 * arguments to the presenter in onActivityCreated and asks it to load on every resume. The
 * presenter then calls the view methods to fill the adapters and to show or hide each empty-state
 * view separately.
 */
package tw.pelrolio.android.ui.Pest.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.pest.PublicTaskLineAdapter;
import tw.pelrolio.android.adapter.pest.PublicTaskPointAdapter;
import tw.pelrolio.android.databinding.FragmentPublicTaskLineBinding;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.contract.PointSelectContract;
import tw.pelrolio.android.ui.Pest.presenter.DetailPresenter;

public class PestPublicTaskLineFragment extends BaseNewFragment implements PointSelectContract.PointSelectView {
    private FragmentPublicTaskLineBinding binding;
    private PointSelectContract.PointSelectPresenter presenter;

    /**
     * Both adapters are created in initRecycleView and must exist before showPoints or
     * showPointSets is called.
     */
    private PublicTaskPointAdapter pointAdapter;
    private PublicTaskLineAdapter lineAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        presenter = new DetailPresenter(this);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        binding.noContentPoints.ivNoContent.setImageResource(R.mipmap.incident_content);
        // Both empty-state views use the same image and text. Only their visibility is set apart,
        // through the two setter methods below.
        binding.noContentPoints.tvNoContent.setText("暂无线路信息");
        binding.noContentLines.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContentLines.tvNoContent.setText("暂无线路信息");
        pointAdapter = new PublicTaskPointAdapter(getContext());
        LinearLayoutManager pointLayout = new LinearLayoutManager(getContext());
        // Horizontal orientation makes each list scroll sideways as a strip.
        pointLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvPoints.setLayoutManager(pointLayout);
        binding.rvPoints.setHasFixedSize(true);
        binding.rvPoints.setAdapter(pointAdapter);
        lineAdapter = new PublicTaskLineAdapter(getContext());
        LinearLayoutManager lineLayout = new LinearLayoutManager(getContext());
        lineLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvLines.setLayoutManager(lineLayout);
        binding.rvLines.setHasFixedSize(true);
        binding.rvLines.setAdapter(lineAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setPointsNoContentVisibility(int visibility) {
        binding.noContentPoints.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void setLinesNoContentVisibility(int visibility) {
        binding.noContentLines.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<PestPoint> taskPoints) {
        pointAdapter.setList(taskPoints);
    }

    @Override
    public void showPointSets(List<PestPoint> taskPoints, List<PestPoint> taskLineList) {
        // The line adapter gets the full point list as well as the line list, alongside what the
        // point adapter shows.
        lineAdapter.setTaskPoints(taskPoints);
        lineAdapter.setTaskLines(taskLineList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so both strips reflect the current task.
        presenter.load();
    }
}
