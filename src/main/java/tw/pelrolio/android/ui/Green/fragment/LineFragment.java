/*
 * Shows the points of a green inspection task as two horizontal lists, filled by a presenter
 * through GreenPointSelectContract. One list holds the points and the other is built from the
 * checked points and the line data. The presenter is made in onCreateView, receives the arguments
 * in onActivityCreated and reloads the points on every resume. The fragment only forwards data to
 * the two adapters and switches their empty views.
 */
package tw.pelrolio.android.ui.Green.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.green.LineAdapter;
import tw.pelrolio.android.adapter.green.LinePointAdapter;
import tw.pelrolio.android.databinding.FragmentPublicTaskLineBinding;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.contract.GreenPointSelectContract;
import tw.pelrolio.android.ui.Green.inspection.GreenTaskPointPresenter;

/**
 * <pre>
 * desc     : 绿化安全巡更 - 线路fragment
 * </pre>
 */
public class LineFragment extends BaseNewFragment implements GreenPointSelectContract.GreenPointSelectView {

    /**
     * Set in onCreateView. initRecycleView and the visibility setters read it, so they need the
     * view to exist.
     */
    private FragmentPublicTaskLineBinding binding;
    private GreenPointSelectContract.GreenPointSelectPresenter presenter;

    /**
     * Horizontal list of all points, filled by setPointList.
     */
    private LinePointAdapter pointAdapter;
    /**
     * Second horizontal list. It receives both the checked points and the line data from
     * setCheckedPoints.
     */
    private LineAdapter lineAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        presenter = new GreenTaskPointPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initArguments(getArguments());
    }

    @Override
    public void initRecycleView() {
        // Both empty views use the same image and the same no-route text, so only their position
        // in the layout tells them apart.
        binding.pointEmptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.pointEmptyView.emptyText.setText("暂无线路信息");

        binding.lineEmptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.lineEmptyView.emptyText.setText("暂无线路信息");

        pointAdapter = new LinePointAdapter(getContext());
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two lists.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.pointRecyclerView.setLayoutManager(manager);
        binding.pointRecyclerView.setHasFixedSize(true);
        binding.pointRecyclerView.setAdapter(pointAdapter);
        lineAdapter = new LineAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.lineRecyclerView.setLayoutManager(linearLayoutManager);
        binding.lineRecyclerView.setHasFixedSize(true);
        binding.lineRecyclerView.setAdapter(lineAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setPointEmptyVisibility(int visibility) {
        // The point list and the line list each have their own empty view, so the presenter can
        // show either one independently.
        binding.pointEmptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setLineEmptyVisibility(int visibility) {
        binding.lineEmptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setPointList(List<GreenPoint> data) {
        pointAdapter.setData(data);
    }

    @Override
    public void setCheckedPoints(List<GreenPoint> pointData, List<GreenPoint> lineData) {
        // Both lists go to the same adapter, point data first and line data second.
        lineAdapter.setPointData(pointData);
        lineAdapter.setLineData(lineData);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Points are reloaded on every resume, including when the user comes back from another
        // screen.
        presenter.loadPoints();

    }

}
