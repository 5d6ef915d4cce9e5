/*
 * The same paged list as the leave-record tab, but for attendance records: requests go to
 * getAttendanceList and the shared adapter is built with 2. createView inflates the shared list
 * layout, creates RecordPresenterImpl with this fragment as its view and calls init. loadRecords
 * fetches one page through the host activity and hands the parsed BaseBean to
 * presenter.onDataLoaded. onFinish stops both spinners and calls presenter.onLoadFinished. Unlike
 * the leave tab, failures and false Result replies also show a message.
 */
package tw.pelrolio.android.ui.selfExamination.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.leaverecord.LeaveRecordAdapter;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.databinding.FragmentLeaveRecordBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.presenter.RecordPresenter;
import tw.pelrolio.android.ui.selfExamination.view.RecordView;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.RecordPresenterImpl;

/**
 * 用途：考勤记录 Fragment
 */

public class PerformanceResultsFragment extends BaseFragment implements RecordView {

    private FragmentLeaveRecordBinding binding;
    private RecordPresenter presenter;
    private LeaveRecordAdapter adapter;
    /**
     * Host activity, used for addRequest and for the progress indicator.
     */
    private SelfExaminationActivity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        activity= (SelfExaminationActivity) getActivity();
        if (activity==null){
            getActivity().finish();
        }
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_leave_record,container,false);
        presenter=new RecordPresenterImpl(this);
        presenter.init();
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initRecyclerView() {
        // The no-data view starts hidden, and the failure paths below show it.
        binding.includeNoData.noDataView.setVisibility(View.GONE);
        // 2 is this tab's value for the shared adapter; leave records pass 1 and annual leave
        // passes 0.
        adapter=new LeaveRecordAdapter(getContext(),2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void loadRecords(int page,int pageSize) {
        // Fetches one page per call, with page and pageSize supplied by the caller.
        activity.addRequest(PropertyRequests.getAttendanceList(page,pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
                // Runs for each finished request, after the spinners stop.
                presenter.onLoadFinished();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                // Shows the observer's message first, then the empty view.
                showMsg(msg);
                setNoDataVisibility(View.VISIBLE);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // data is read before Result, so a reply without it throws here and neither
                    // branch runs.
                    String data = jsonObject.getString("data");
                    boolean result = jsonObject.getBoolean("Result");
                    if (result){
                        // The TypeToken keeps the generic element type, so Gson builds
                        // AnnualHolidayBean items inside the page.
                        BaseBean<AnnualHolidayBean> bean = new Gson().fromJson(data,
                                new TypeToken<BaseBean<AnnualHolidayBean>>() {}.getType());
                        presenter.onDataLoaded(bean);
                    }else {
                        //返回错误信息
                        showMsg(data);
                        // For a false Result, data holds the server's message, which is shown just
                        // above; the presenter is not called.
                        setNoDataVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setRecords(List<AnnualHolidayBean> results) {
        // Replaces all rows, while appendRecords adds after the existing ones.
        adapter.setItems(results);
    }

    @Override
    public void setNoDataVisibility(int visibility) {
        binding.includeNoData.noDataView.setVisibility(visibility);
    }

    @Override
    public void initRefreshLayout() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down goes through presenter.refresh rather than calling loadRecords
                // directly.
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // A pull-up reaches presenter.loadMore after the library's own handling has run.
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * 设置是否可加载更多
     */
    @Override
    public void setLoadMoreEnabled(boolean isEnable) {
        // Turns pull-up loading at the bottom of the list on or off.
        binding.refreshLayout.setLoadMore(isEnable);
    }

    @Override
    public void appendRecords(List<AnnualHolidayBean> results) {
        adapter.addItems(results);
    }
}
