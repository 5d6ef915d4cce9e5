/*
 * Lists a space's inspection history page by page, with pull-to-refresh and load-more, and opens a
 * record's detail screen on tap. Setup runs in two steps: onActivityCreated asks the presenter to
 * initialise the views, and every onResume hands it the fragment arguments. loadHistory performs
 * one page request and sends the parsed list to presenter.onListLoaded. setRecords and appendList
 * pass rows to the adapter, and the refresh layout's indicators are cleared when each request
 * finishes.
 */
package tw.pelrolio.android.ui.SpaceSearch.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.space.SpaceRecordAdapter;
import tw.pelrolio.android.databinding.FragmentSpaceRecordBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.SpaceSearch.SpaceRecordDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceRecordContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceRecordListPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class SpaceRecordFragment extends BaseNewFragment implements SpaceRecordAdapter.OnItemClickListener, SpaceRecordContract.RecordView {


    private FragmentSpaceRecordBinding binding;
    private SpaceRecordAdapter adapter;
    private SpaceRecordContract.RecordPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created with the inflated view, so it exists before onActivityCreated
        // calls initView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_space_record, container, false);
        presenter = new SpaceRecordListPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView() runs here, before onResume passes the arguments to parseBundle. On first
        // display the views are therefore set up before the bundle has been parsed.
        presenter.initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Parsing happens on every resume, not only the first, so returning to this fragment
        // passes the arguments to the presenter again.
        Bundle bundle = getArguments();
        presenter.parseBundle(bundle);
    }

    @Override
    public void initAdapter() {
        // The adapter receives this fragment as its click listener, which routes row taps to
        // onItemClick.
        adapter = new SpaceRecordAdapter(getContext(),this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-down goes to presenter.onRefresh and pull-up to presenter.loadMore.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void loadHistory(String spaceId, int taskType, int pageIndex, int pageSize) {
        // pageIndex and pageSize are forwarded unchanged, and the progress indicator is shown for
        // the request's duration.
        addRequest(InspectionPlanApi.getSpaceInspectionHistory(spaceId, taskType, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String result) {
                super.onSuccess(result);
                BaseResponseBean baseResponse= new Gson().fromJson(result, BaseResponseBean.class);
                // With a true result flag, data's string form is parsed as a list of
                // SpaceRecordBean. Otherwise it is shown as the error text.
                if(baseResponse.isResult()) {
                    List<SpaceRecordBean> list = new Gson().fromJson(baseResponse.getData().toString(),new TypeToken<List<SpaceRecordBean>>() {}.getType());
                    presenter.onListLoaded(list);

                }else{
                    showMsg(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean canRetry, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
                // Both indicators are stopped because this one onFinish serves requests started by
                // either a refresh or a load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // visibility is a View visibility constant such as View.VISIBLE or View.GONE, applied to
        // the empty-state view.
        binding.loadingLayout.noContentView.setVisibility(visibility);
    }

    @Override
    public void setRecords(List<SpaceRecordBean> records) {
        adapter.setRecords(records);
    }

    @Override
    public void appendList(List<SpaceRecordBean> records) {
        adapter.addRecords(records);
    }

    @Override
    public void openRecordDetail(SpaceRecordBean spaceRecordBean, boolean isXunJian) {
        Intent i = new Intent();
        // SINGLE_TOP keeps a second SpaceRecordDetailActivity from being stacked when one is
        // already on top.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(getActivity(), SpaceRecordDetailActivity.class);
        // Four extras are sent: space id, task id, the isXunJian flag passed in by the caller, and
        // the task's user name. The flag is the only one not taken from the bean.
        i.putExtra("mSpaceId", spaceRecordBean.getSpaceId());
        i.putExtra("mTaskId", spaceRecordBean.getTaskId());
        i.putExtra("mIsXunJian", isXunJian);
        i.putExtra("mDidUser", spaceRecordBean.getTaskUserName());//巡检员
        startActivity(i);
    }

    @Override
    public void onItemClick(SpaceRecordBean spaceRecordBean) {
        // Row taps open a detail only when the VERSION_TYPE string resource starts with the prefix
        // tested here. In any other build the tap does nothing.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")){
            presenter.openDetail(spaceRecordBean);
        }
    }




}
