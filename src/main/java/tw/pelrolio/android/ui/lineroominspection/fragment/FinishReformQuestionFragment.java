/*
 * Lists rectify-room standards in a RecyclerView and opens a detail screen for one of them, with
 * RectifyStandardPresenter making the decisions. The view and the presenter are built in
 * onCreateView. The fragment arguments reach the presenter once the activity exists, and the list
 * is reloaded on every resume. The presenter drives the view back through initRecyclerView,
 * setRectifyRooms and showRectifyDetail. Taps from the adapter go to the presenter instead of
 * opening the detail screen here.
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
import tw.pelrolio.android.adapter.lineroom.RectifyRoomAdapter;
import tw.pelrolio.android.databinding.FragmentFinishReformQuestionBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.lineroominspection.ReformQuestionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyRoomBrowseContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.RectifyStandardPresenter;

public class FinishReformQuestionFragment extends BaseNewFragment implements RectifyRoomAdapter.RectifyRoomClickListener,
        RectifyRoomBrowseContract.RectifyRoomBrowseView {

    private FragmentFinishReformQuestionBinding binding;

    private RectifyRoomBrowseContract.RectifyRoomBrowsePresenter presenter;

    private RectifyRoomAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only so the root's layout parameters can be resolved;
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finish_reform_question, container, false);
        // The presenter is built with this fragment as its view, so it must exist before
        // onActivityCreated and onResume call it.
        presenter = new RectifyStandardPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setRectifyRooms dereferences the adapter, which only initRecyclerView assigns, so the
        // presenter must call initRecyclerView first.
        presenter.handleArguments(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // A new adapter is built on each call, so any list already shown is dropped until
        // setRectifyRooms supplies items again.
        adapter = new RectifyRoomAdapter(getContext(), this);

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
    public void onRectifyItemClick(RectifyRoomStandardBean standard) {
        presenter.onRectifyRoomClicked(standard);
    }

    @Override
    public void showRectifyDetail(RectifyRoomStandardBean standard) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail activity if it is already on top of the task, instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws at once if the fragment is no longer attached to an activity.
        intent.setClass(Objects.requireNonNull(getActivity()), ReformQuestionDetailActivity.class);
        // The bean travels as an intent extra, so whatever reads it must use this same key string.
        intent.putExtra("mRectifyStandardBean", standard);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the detail screen, so
        // the list is fetched again each time.
        presenter.loadRectifyRooms();
    }
}
