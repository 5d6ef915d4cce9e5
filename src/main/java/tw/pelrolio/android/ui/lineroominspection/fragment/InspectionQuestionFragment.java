/*
 * Lists room-object standards as questions in a RecyclerView and opens a detail screen when one is
 * tapped. ErrorStandardPresenterImpl receives the fragment arguments once the activity exists,
 * calls back initRecyclerView and setObjectList, and is asked to reload on every resume. Unlike
 * the presenter-driven navigation in the other list fragments, a tap here opens
 * InspectionQuestionDetailActivity directly, without asking the presenter.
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
import tw.pelrolio.android.adapter.lineroom.InspectionQuestionAdapter;
import tw.pelrolio.android.databinding.FragmentInspectionQuestionBinding;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.lineroominspection.InspectionQuestionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomObjectListContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.ErrorStandardPresenterImpl;

public class InspectionQuestionFragment extends BaseNewFragment implements InspectionQuestionAdapter.QuestionClickListener,
        RoomObjectListContract.RoomObjectListView {

    private FragmentInspectionQuestionBinding binding;

    private RoomObjectListContract.RoomObjectListPresenter presenter;

    private InspectionQuestionAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_question, null, false);
        // The presenter is created with this fragment as its view, so it exists before
        // onActivityCreated and onResume use it.
        presenter = new ErrorStandardPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must call initRecyclerView before setObjectList, which dereferences the
        // adapter.
        presenter.handleArguments(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // A new adapter is built on each call, so any questions already shown are dropped until
        // setObjectList runs again.
        adapter = new InspectionQuestionAdapter(getContext(), this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setObjectList(List<RoomObjectStandardBean> roomObjects) {
        adapter.setQuestions(roomObjects);
    }

    @Override
    public void onQuestionClicked(RoomObjectStandardBean question) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail activity if it is already on top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws if the fragment is no longer attached to an activity.
        intent.setClass(Objects.requireNonNull(getActivity()), InspectionQuestionDetailActivity.class);
        // Whatever reads this extra must use the same key string.
        intent.putExtra("mStandardBean", question);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including return from the detail screen, so the list is fetched
        // again each time.
        presenter.loadObjects();
    }
}
