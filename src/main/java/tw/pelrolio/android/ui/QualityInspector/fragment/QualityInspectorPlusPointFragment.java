/*
 * Shows the plus and deduction entries recorded for one task and scoring item as a list, with a
 * count and a score. onCreateView inflates the layout and creates a ScoreItemAddPresenter bound to
 * this fragment. onActivityCreated passes the tab's arguments to the presenter, and onResume asks
 * it to load data. The presenter answers through setupRecyclerView, showItems and showScore.
 * Tapping an entry opens QualityInspectorAddActivity with that entry's ids.
 */
package tw.pelrolio.android.ui.QualityInspector.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspector.QualityInspectorAddAdapter;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.databinding.FragmentQualityPlusPointBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorAddActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.PlusPointContract;
import tw.pelrolio.android.ui.QualityInspector.presenter.ScoreItemAddPresenter;

public class QualityInspectorPlusPointFragment extends BaseNewFragment implements QualityInspectorAddAdapter.AddClickListener, PlusPointContract.PlusPointView {

    private FragmentQualityPlusPointBinding binding;
    /**
     * Created in onCreateView, so it already exists when onActivityCreated and onResume call into
     * it.
     */
    private PlusPointContract.PlusPointPresenter presenter;
    /**
     * Null until setupRecyclerView runs, and showItems dereferences it, so the presenter must set
     * up the list before showing entries.
     */
    private QualityInspectorAddAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quality_plus_point, container, false);
        presenter = new ScoreItemAddPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is the one shared with the standard tab, holding "Task_Id" and
        // "Ping_Fen_Item_Id".
        presenter.loadArguments(getArguments());
    }

    @Override
    public void setupRecyclerView() {
        adapter = new QualityInspectorAddAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showItems(List<QualityInspectorAddBean> items) {
        adapter.setItems(items);
    }

    @Override
    public void showScore(long check, float deduction) {
        binding.countText.setText(String.valueOf(check));
        binding.scoreText.setText(String.valueOf(deduction));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so entries added or changed on the add screen appear when the
        // user comes back.
        presenter.loadData();
    }

    @Override
    public void onClick(QualityInspectorAddBean item) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP stops a second copy of the add screen from stacking if it is
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityInspectorAddActivity.class);
        intent.putExtra("mTaskId", item.getTaskId());
        intent.putExtra("mScoreItemID", item.getScoreItemID());
        intent.putExtra("mCheckItemID", item.getCheckItemID());
        intent.putExtra("mTaskStandardId", item.getTaskStandardId());
        // Unlike the standard tab's launch, this one also passes the entry's deduction id under
        // "mQualityInspectorAddId", so the add screen receives an existing entry to work on.
        intent.putExtra("mQualityInspectorAddId", item.getTaskDeductionItemId());
        startActivity(intent);
    }
}
