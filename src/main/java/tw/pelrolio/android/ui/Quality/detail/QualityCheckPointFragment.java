/*
 * Lists the check points of one quality-check task in a vertical RecyclerView. initArguments
 * creates a PointPresenterImpl bound to this fragment and starts it with the task id from the host
 * QualityCheckDetailActivity. The presenter pushes data back through setPointList into the
 * PointAdapter built in initRecyclerView. Every onResume asks the presenter to refresh, so the
 * list is reloaded whenever the tab becomes visible again.
 */
package tw.pelrolio.android.ui.Quality.detail;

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
import tw.pelrolio.android.adapter.file.PointAdapter;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.detailpresenter.PointPresenter;
import tw.pelrolio.android.ui.Quality.detailpresenter.impl.PointPresenterImpl;
import tw.pelrolio.android.ui.Quality.view.QualityDetailPointView;

/**
 * 功能：质检任务详情PointFragment
 */
@ContentView(R.layout.fragment_quality_check_detail_point)
public class QualityCheckPointFragment extends BaseFragment implements QualityDetailPointView {
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    private PointAdapter adapter;
    /**
     * Created in initArguments and used only to start and refresh loading.
     */
    private PointPresenter presenter;
    private QualityCheckDetailActivity activity;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Requires the host to be QualityCheckDetailActivity; otherwise the cast throws
        // ClassCastException.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new PointPresenterImpl(this);
        presenter.init(activity.getQualityCheckTaskId());
    }

    @Override
    public void initRecyclerView() {
        // The adapter is created here, so setPointList must not run before initRecyclerView. Until then
        // adapter is null.
        adapter = new PointAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter updates do not change its own size, so setList does not
        // make the view re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setPointList(List<QualityDetailPoint> list) {
        adapter.setList(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running before initArguments has created the presenter; in that
        // case nothing is refreshed.
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
