/*
 * Shows completed trash points in a vertical list. The fragment builds TrashPointListPresenter
 * with itself as the view, passes it the fragment arguments once the activity exists, and calls
 * start on every resume. The TrashPointView methods let the presenter fill the list, toggle the
 * empty placeholder and close the host activity.
 */
package tw.pelrolio.android.ui.Trash.capture;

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
import tw.pelrolio.android.adapter.trash.TrashPointAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Trash.contract.TrashPointContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashPointListPresenter;

public class CompletedPointFragment extends BaseNewFragment
    implements TrashPointAdapter.TrashPointClickListener,
    TrashPointContract.TrashPointView {
    private FragmentAmbientCompleteBinding binding;
    private TrashPointContract.TrashPointPresenter presenter;
    private TrashPointAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container,
            false);
        // Created here rather than in onActivityCreated because restoreState below needs the
        // presenter to exist already.
        presenter = new TrashPointListPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when the fragment was added without arguments, and that null
        // reaches restoreState unchanged.
        presenter.restoreState(getArguments());
    }

    /**
     * The adapter only exists after this runs, so showPoints before initRecycleView would fail on
     * a null adapter.
     */
    @Override public void initRecycleView() {
        binding.emptyLayout.ivEmpty.setImageResource(R.mipmap.incident_content);
        binding.emptyLayout.tvEmpty.setText("暂无已完成点位");
        adapter = new TrashPointAdapter(getContext(), this);
        binding.rvPoints.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPoints.setHasFixedSize(true);
        binding.rvPoints.setItemAnimator(new DefaultItemAnimator());
        binding.rvPoints.setAdapter(adapter);
    }

    @Override public void exit() {
        getActivity().finish();
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the empty placeholder
     * only; the list's own visibility is left alone.
     */
    @Override public void setEmptyVisibility(int visibility) {
        binding.emptyLayout.llEmpty.setVisibility(visibility);
    }

    @Override public void showPoints(List<TrashPoint> points) {
        adapter.setPoints(points);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another activity, not only on first
        // display.
        presenter.start();
    }

    /**
     * Row clicks reach this fragment but are ignored, so tapping a completed point does nothing.
     */
    @Override public void onPointClick(View view) {

    }
}
