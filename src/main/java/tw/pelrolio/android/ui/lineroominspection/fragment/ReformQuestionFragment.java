/*
 * Lists rectify-room standards for selection and opens ReformQuestionDetailActivity for the chosen
 * one, with RectifyCheckPresenter in control. The presenter gets the fragment arguments in
 * onActivityCreated and calls back initRecyclerView, setRectifyRooms and showRectifyDetail. Taps
 * on a standard are forwarded to selectRectifyRoom. On resume the fragment does not reload the
 * list itself; it hands the arguments to the presenter's saveState instead.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.lineroom.RectifyStandardAdapter;
import tw.pelrolio.android.databinding.FragmentReformQuestionBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.lineroominspection.ReformQuestionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyRoomSelectContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.RectifyCheckPresenter;

public class ReformQuestionFragment extends BaseNewFragment implements RectifyStandardAdapter.OnStandardClickListener,
        RectifyRoomSelectContract.RectifyRoomSelectView {

    private FragmentReformQuestionBinding binding;

    private RectifyRoomSelectContract.RectifyRoomSelectPresenter presenter;

    private RectifyStandardAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only so the root's layout parameters can be resolved;
        // attachToRoot is false because the fragment manager attaches the view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reform_question, container, false);
        presenter = new RectifyCheckPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.handleArguments(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // A new adapter is built on each call; setRectifyRooms dereferences it, so it must not run
        // before this.
        adapter = new RectifyStandardAdapter(getContext(), this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setRectifyRooms(List<RectifyRoomStandardBean> standards) {
        adapter.setItems(standards);
    }

    @Override
    public void onStandardClick(RectifyRoomStandardBean standard) {
        presenter.selectRectifyRoom(standard);
    }

    @Override
    public void showRectifyDetail(RectifyRoomStandardBean standard) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail activity if it is already on top instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws at once if the fragment has been detached from its activity.
        intent.setClass(Objects.requireNonNull(getActivity()), ReformQuestionDetailActivity.class);
        // Whatever reads this extra must use this same key string.
        intent.putExtra("mRectifyStandardBean", standard);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so saveState receives the same arguments bundle again each time;
        // getArguments returns null if no arguments were ever set.
        presenter.saveState(getArguments());
    }
}
