/*
 * Shows the check-in records of one quality-check task and opens a record's detail screen. Row
 * taps flow from RecordAdapter to onRecordClick and then to RecordPresenter.openCheckIn.
 * toCheckInDetail, part of the QualityCheckInView contract the presenter talks to, starts
 * QualityCheckInDetailActivity. Data arrives through setCheckInList. The presenter is created in
 * initArguments with the host activity's task id and refreshed on every onResume.
 */
package tw.pelrolio.android.ui.Quality.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.file.RecordAdapter;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckInDetailActivity;
import tw.pelrolio.android.ui.Quality.detailpresenter.RecordPresenter;
import tw.pelrolio.android.ui.Quality.detailpresenter.impl.RecordPresenterImpl;
import tw.pelrolio.android.ui.Quality.view.QualityCheckInView;

/**
 * 功能：质检任务详情RecordFragment
 */
@ContentView(R.layout.fragment_quality_check_detail_record)
public class QualityCheckRecordFragment extends BaseFragment implements RecordAdapter.RecordAdapterListener, QualityCheckInView {
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    private RecordAdapter adapter;
    private RecordPresenter presenter;
    private QualityCheckDetailActivity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The cast requires QualityCheckDetailActivity as host; any other activity throws
        // ClassCastException.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new RecordPresenterImpl(this);
        presenter.init(activity.getQualityCheckTaskId());
    }

    @Override
    public void initRecyclerView() {
        // The adapter is created here, so setCheckInList must not run before initRecyclerView. This
        // fragment is the click listener for each record row.
        adapter = new RecordAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setCheckInList(List<QualityCheckIn> list) {
        adapter.setList(list);
    }

    @Override
    public void toCheckInDetail(QualityCheckIn qualityCheckIn) {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a second copy of the detail screen from stacking when one is already on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityCheckInDetailActivity.class);
        // The whole record travels under the key QualityCheckInDetailActivity.param. For this
        // putExtra overload to compile, QualityCheckIn must be Parcelable or Serializable.
        intent.putExtra(QualityCheckInDetailActivity.param, qualityCheckIn);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is null until initArguments runs; then this refresh is skipped.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onRecordClick(QualityCheckIn checkIn) {
        // The tapped row's record goes to the presenter, and opening the detail screen is left to
        // it.
        presenter.openCheckIn(checkIn);
    }
}
