/*
 * Shows a task's trash points in two horizontal lists: one of single points, and one of point
 * groups together with their points. Each list has its own empty placeholder. onCreateView builds
 * the binding and a TrashDetailPresenterImpl, and onActivityCreated gives the presenter the
 * fragment arguments. onResume calls presenter.start, and the presenter fills the adapters through
 * showPoints and showPointGroups and toggles the placeholders through the two visibility setters.
 * Both adapters are created in initRecycleView, so those four callbacks depend on it having run
 * first.
 */
package tw.pelrolio.android.ui.Trash.capture;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.trash.LineAdapter;
import tw.pelrolio.android.adapter.trash.LinePointAdapter;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.FragmentPublicTaskLineBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Trash.contract.TrashPointListContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashDetailPresenterImpl;

public class TrashLineFragment extends BaseNewFragment implements TrashPointListContract.TrashPointListView {
    private FragmentPublicTaskLineBinding binding;
    private TrashPointListContract.TrashPointListPresenter presenter;
    /**
     * Adapter for the upper list of single points; null until initRecycleView.
     */
    private LinePointAdapter pointAdapter;
    /**
     * Adapter for the grouped list; it gets both the groups and their points from showPointGroups.
     */
    private LineAdapter lineAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        // Created before onActivityCreated, which calls restoreState on this presenter.
        presenter = new TrashDetailPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments may be null when no bundle was set, and the presenter gets it unchanged.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        // Both placeholders use the same image and the same text ("no route info"), so only their
        // visibility tells the two lists apart.
        binding.pointEmptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.pointEmptyView.emptyText.setText("暂无线路信息");
        binding.lineEmptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.lineEmptyView.emptyText.setText("暂无线路信息");
        pointAdapter = new LinePointAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Makes the point list scroll sideways instead of down.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.pointRecyclerView.setLayoutManager(manager);
        // Assumes item changes never resize the RecyclerView itself, which lets it skip
        // re-measuring.
        binding.pointRecyclerView.setHasFixedSize(true);
        binding.pointRecyclerView.setAdapter(pointAdapter);

        lineAdapter = new LineAdapter(getContext());
        // A second manager is needed because a LayoutManager can belong to only one RecyclerView
        // at a time; reusing manager throws when it is attached here.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.lineRecyclerView.setLayoutManager(manager1);
        binding.lineRecyclerView.setHasFixedSize(true);
        binding.lineRecyclerView.setAdapter(lineAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setPointEmptyVisibility(int visibility) {
        // visibility is one of the View constants, as chosen by the presenter.
        binding.pointEmptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setLineEmptyVisibility(int visibility) {
        binding.lineEmptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<TrashPoint> list) {
        pointAdapter.setList(list);
    }

    @Override
    public void showPointGroups(List<TrashPoint> list, List<TrashPoint> list1) {
        // Argument order matters: the first list becomes the groups and the second the points
        // shown under them.
        lineAdapter.setGroupPoints(list);
        lineAdapter.setPoints(list1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls start on every resume, so both lists reload each time the fragment is shown again.
        presenter.start();
    }
}
