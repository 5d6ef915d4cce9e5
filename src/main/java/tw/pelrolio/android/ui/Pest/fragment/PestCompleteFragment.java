/*
 * Shows a vertical list of completed points for a record, with an empty-state view when there are
 * none, filled by a presenter that drives this view through PointView callbacks. The presenter is
 * created with the view, given the fragment arguments once the activity exists, and asked to
 * reload on every resume.
 */
package tw.pelrolio.android.ui.Pest.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.pest.CompletePointAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.contract.PointContract;
import tw.pelrolio.android.ui.Pest.presenter.PestPointListPresenter;

public class PestCompleteFragment extends BaseNewFragment implements CompletePointAdapter.OnPointClickListener, PointContract.PointView {
    private FragmentAmbientCompleteBinding binding;
    private PointContract.PointPresenter presenter;
    private CompletePointAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container, false);
        // Created with the view so that it exists before onActivityCreated calls restoreState.
        presenter = new PestPointListPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the fragment arguments to the presenter after super, once the fragment is
        // attached.
        presenter.restoreState(getArguments());
    }

    @Override
    public void onPointClick(View view) {

    }

    @Override
    public void initRecycleView() {
        // The empty-state icon and text are set here, but their visibility is controlled by the
        // presenter through setEmptyVisibility.
        binding.layoutEmpty.ivEmpty.setImageResource(R.mipmap.incident_content);
        binding.layoutEmpty.tvEmpty.setText("暂无已完成点位");
        adapter = new CompletePointAdapter(getContext(), this);
        binding.rvPoints.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPoints.setHasFixedSize(true);
        binding.rvPoints.setItemAnimator(new DefaultItemAnimator());
        binding.rvPoints.setAdapter(adapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.layoutEmpty.llEmpty.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<PestPoint> points) {
        // The adapter must already exist from initRecycleView when the presenter sends points.
        adapter.setList(points);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made on other screens appear when the
        // user returns.
        presenter.load();
    }
}
