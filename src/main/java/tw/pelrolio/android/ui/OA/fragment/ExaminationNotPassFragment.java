/*
 * The third page of the approval pager: a list backed by ExaminationPresenterType3 with
 * pull-to-refresh and load-more. tryLazyLoad sets up the adapter and a vertical layout. loadData
 * creates the presenter, calls init and connects the refresh gestures. The presenter's results
 * come back through updateList, and finishRefresh and setLoadMore let it control the refresh
 * layout.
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
import tw.pelrolio.android.databinding.FragmentExaminationNotPassBinding;
import tw.pelrolio.android.ui.Base.BaseLazyFragment;
import tw.pelrolio.android.ui.OA.presenter.ExaminationNotPassPresenter;
import tw.pelrolio.android.ui.OA.presenter.examination.ExaminationPresenterType3;
import tw.pelrolio.android.ui.OA.view.ExaminationNotPassView;

public class ExaminationNotPassFragment extends BaseLazyFragment implements ExaminationNotPassView {
    FragmentExaminationNotPassBinding binding;
    ExaminationNotPassPresenter presenter;
    ExaminationListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_not_pass, container, false);
        return binding.getRoot();
    }

    /**
     * Load-more is enabled here at the start and can later be changed through setLoadMore.
     * Pull-to-refresh maps to refresh, and load-more maps to loadNextPage.
     */
    @Override
    public void loadData() {
        presenter = new ExaminationPresenterType3(this);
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
     * updateList relies on the adapter built here, so this must run first. Stable ids require one
     * fixed, unique id per item from the adapter.
     */
    @Override
    public void tryLazyLoad() {
        adapter = new ExaminationListAdapter(getContext());
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * isRefresh true passes the list to setList, and false passes it to addList.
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
     * Both the refresh and the load-more indicators are stopped, since either gesture may have
     * started the load.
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
