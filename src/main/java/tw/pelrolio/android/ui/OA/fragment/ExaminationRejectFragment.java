/*
 * The second page of the approval pager: a list backed by ExaminationPresenterType2 with
 * pull-to-refresh and load-more. tryLazyLoad prepares the adapter and a vertical layout. loadData
 * builds the presenter, calls init and links the refresh gestures to it. The presenter drives the
 * rows and the refresh layout through updateList, finishRefresh and setLoadMore.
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
import tw.pelrolio.android.databinding.FragmentExaminationRejectBinding;
import tw.pelrolio.android.ui.Base.BaseLazyFragment;
import tw.pelrolio.android.ui.OA.presenter.ExaminationPresenter2;
import tw.pelrolio.android.ui.OA.presenter.examination.ExaminationPresenterType2;
import tw.pelrolio.android.ui.OA.view.ExaminationRejectView;

public class ExaminationRejectFragment extends BaseLazyFragment implements ExaminationRejectView {

    FragmentExaminationRejectBinding binding;
    ExaminationPresenter2 presenter;
    ExaminationListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_reject, container, false);
        return binding.getRoot();
    }

    /**
     * Load-more begins switched on, and setLoadMore may change it afterwards. A pull calls
     * refresh, and a load-more swipe calls loadNextPage.
     */
    @Override
    public void loadData() {
        presenter = new ExaminationPresenterType2(this);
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
     * updateList uses this adapter, so this method has to run before any results arrive. Stable
     * ids need a fixed, unique id per item from the adapter.
     */
    @Override
    public void tryLazyLoad() {
        adapter = new ExaminationListAdapter(getContext());
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * isRefresh true gives the list to setList, and false gives it to addList.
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
     * Both refresh and load-more indicators are stopped, since this callback is not told which
     * gesture started the load.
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
