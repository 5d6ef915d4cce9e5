/*
 * The first page of the approval pager: a list backed by ExaminationPresenterType1 with
 * pull-to-refresh and load-more. tryLazyLoad creates the adapter and a vertical list. loadData
 * creates and initialises the presenter and hooks the two refresh gestures to it. updateList,
 * finishRefresh and setLoadMore are the callbacks through which the presenter updates the rows and
 * the refresh layout.
 */
package tw.pelrolio.android.ui.OA.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.examination.ExaminationListAdapter;
import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.databinding.FragmentExaminationProcessingBinding;
import tw.pelrolio.android.ui.Base.BaseLazyFragment;
import tw.pelrolio.android.ui.OA.presenter.ExaminationPresenter1;
import tw.pelrolio.android.ui.OA.presenter.examination.ExaminationPresenterType1;
import tw.pelrolio.android.ui.OA.view.ExaminationProcessingView;

public class ExaminationProcessingFragment extends BaseLazyFragment implements ExaminationProcessingView {
    FragmentExaminationProcessingBinding binding;
    ExaminationPresenter1 presenter;
    ExaminationListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_processing, container, false);
        return binding.getRoot();
    }

    /**
     * Load-more is turned on before the listener is attached, and setLoadMore can change it later.
     * A pull calls refresh and a load-more gesture calls loadNextPage.
     */
    @Override
    public void loadData() {
        presenter = new ExaminationPresenterType1(this);
        presenter.init();
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout){
                presenter.refresh();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout){
                presenter.loadNextPage();
            }
        });
    }

    /**
     * The adapter must be built here before any updateList call, or that call finds it null.
     * Stable ids require the adapter to return one fixed id per item.
     */
    @Override
    public void tryLazyLoad() {
        adapter = new ExaminationListAdapter(getContext());
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * isRefresh true routes the list to setList, and false routes it to addList.
     */
    @Override
    public void updateList(boolean isRefresh, List<ExaminationBean> list) {
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }

    /**
     * Both indicators are stopped, because the callback does not say which gesture triggered the
     * load.
     */
    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void setLoadMore(Boolean loadMore) {
        binding.refreshLayout.setLoadMore(loadMore);
    }
}
