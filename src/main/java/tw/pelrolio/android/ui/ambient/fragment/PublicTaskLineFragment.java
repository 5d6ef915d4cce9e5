/*
 * Shows two horizontally scrolling lists for a public task, one of points and one of lines, each
 * with its own empty placeholder. AmbientDetailPresenter is created in onCreateView and gets the
 * fragment arguments through initData in onActivityCreated. Each onResume asks it to load both
 * lists through loadPointLists. This view offers showPoints and showLines to fill the lists and a
 * separate empty-view toggle for each, so one list can be empty while the other has rows.
 */
package tw.pelrolio.android.ui.ambient.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.ambient.AmbientLineAdapter;
import tw.pelrolio.android.adapter.ambient.AmbientPointAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.databinding.FragmentPublicTaskLineBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.ambient.contract.PointSummaryContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientDetailPresenter;

public class PublicTaskLineFragment extends BaseNewFragment implements PointSummaryContract.PointSummaryView {

    private FragmentPublicTaskLineBinding binding;
    private PointSummaryContract.PointSummaryPresenter presenter;
    private AmbientPointAdapter pointAdapter;
    private AmbientLineAdapter lineAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        presenter = new AmbientDetailPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initData(getArguments());
    }

    @Override
    public void initView() {
        // Both placeholders use the same image and the text "暂无线路信息" (no route information yet).
        binding.pointEmptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.pointEmptyView.emptyText.setText("暂无线路信息");
        binding.lineEmptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.lineEmptyView.emptyText.setText("暂无线路信息");
        pointAdapter = new AmbientPointAdapter(getContext());
        // Each RecyclerView gets its own LinearLayoutManager because one layout manager cannot be
        // attached to two RecyclerViews; doing so throws IllegalArgumentException. HORIZONTAL
        // makes each list scroll sideways.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.pointRecyclerView.setLayoutManager(manager1);
        binding.pointRecyclerView.setHasFixedSize(true);
        binding.pointRecyclerView.setAdapter(pointAdapter);
        // Unlike pointAdapter, which only receives rows, the line adapter also receives a second
        // list through showLines.
        lineAdapter = new AmbientLineAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.lineRecyclerView.setLayoutManager(manager);
        binding.lineRecyclerView.setHasFixedSize(true);
        binding.lineRecyclerView.setAdapter(lineAdapter);
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void setPointEmptyVisibility(int visibility) {
        // The point list and the line list each have their own empty view, so these two toggles
        // are independent.
        binding.pointEmptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setLineEmptyVisibility(int visibility) {
        binding.lineEmptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<AmbientPoint> ambientPoints) {
        pointAdapter.setData(ambientPoints);
    }

    @Override
    public void showLines(List<AmbientPoint> ambientPoints, List<AmbientPoint> compareTo) {
        // ambientPoints becomes the line adapter's rows, and compareTo is passed separately
        // through setCompareData; both are lists of AmbientPoint.
        lineAdapter.setData(ambientPoints);
        lineAdapter.setCompareData(compareTo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are reloaded on every resume, not only when the page is first shown.
        presenter.loadPointLists();
    }
}
