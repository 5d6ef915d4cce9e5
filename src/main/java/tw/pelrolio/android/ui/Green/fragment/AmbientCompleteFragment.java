/*
 * Shows a list of completed green points in a fragment whose data comes from a
 * GreenPointListPresenter built over this view. The presenter is created when the view is
 * inflated, receives the fragment arguments once the activity exists, and is asked to load points
 * on every resume. It fills the list through setPointList and shows or hides the empty placeholder
 * through setEmptyVisibility.
 */
package tw.pelrolio.android.ui.Green.fragment;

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
import tw.pelrolio.android.adapter.green.CompletePointAdapter;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.contract.GreenPointContract;
import tw.pelrolio.android.ui.Green.inspection.GreenPointListPresenter;

public class AmbientCompleteFragment extends BaseNewFragment implements
        CompletePointAdapter.CompletePointListener, GreenPointContract.GreenPointView {

    private GreenPointContract.GreenPointPresenter presenter;

    private FragmentAmbientCompleteBinding binding;

    private CompletePointAdapter completeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container, false);
        // Created here rather than in onActivityCreated so the presenter already exists when
        // initArguments and onResume call it.
        presenter = new GreenPointListPresenter(this);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initArguments(getArguments());
    }

    /**
     * Clicks on a completed point have no effect.
     */
    @Override
    public void onPointClick(View view) {

    }


    @Override
    public void initRecycleView() {
        binding.emptyView.ivEmpty.setImageResource(R.mipmap.incident_content);
        binding.emptyView.tvEmpty.setText("暂无已完成点位");
        completeAdapter = new CompletePointAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(completeAdapter);
    }

    @Override
    public void exit() {
        // Ends the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyView.llEmpty.setVisibility(visibility);
    }

    @Override
    public void setPointList(List<GreenPoint> pointList) {
        completeAdapter.setPoints(pointList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only the first, so the list is reloaded whenever the fragment
        // comes back into view.
        presenter.loadPoints();
    }
}
