/*
 * The fourth page of the approval pager: a list backed by ExaminationPresenterType4 with
 * pull-to-refresh and load-more. tryLazyLoad builds the adapter and a vertical list. loadData logs
 * the fragment name, creates the presenter, calls init, and wires both refresh gestures to it.
 * updateList, finishRefresh and setLoadMore are the view callbacks that change the list and the
 * refresh layout.
 */
package tw.pelrolio.android.ui.OA.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.examination.ExaminationListAdapter;
import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.databinding.FragmentExaminationCompleteBinding;
import tw.pelrolio.android.ui.Base.BaseLazyFragment;
import tw.pelrolio.android.ui.OA.presenter.ExaminationCompletePresenter;
import tw.pelrolio.android.ui.OA.presenter.examination.ExaminationPresenterType4;
import tw.pelrolio.android.ui.OA.view.ExaminationCompleteView;

public class ExaminationCompleteFragment extends BaseLazyFragment implements ExaminationCompleteView {
    FragmentExaminationCompleteBinding binding;
    ExaminationCompletePresenter presenter;
    ExaminationListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_complete, container, false);
        return binding.getRoot();
    }

    /**
     * Load-more starts on before the listener is set, and setLoadMore lets the presenter switch it
     * off or back on later. A pull calls refresh and a load-more swipe calls loadNextPage.
     */
    @Override
    public void loadData() {
        Log.e("aaa","ExaminationCompleteFragment");
        presenter = new ExaminationPresenterType4(this);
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
     * The adapter is created here, and it must exist before updateList runs or that call finds it
     * null. Stable ids need the adapter to report a fixed, unique id for each item.
     */
    @Override
    public void tryLazyLoad() {
        adapter = new ExaminationListAdapter(getContext());
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * When isRefresh is true the list goes to setList, and when it is false it goes to addList, so
     * the caller chooses the path.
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
     * Both indicators are stopped, because this callback is not told which gesture began the load.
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
