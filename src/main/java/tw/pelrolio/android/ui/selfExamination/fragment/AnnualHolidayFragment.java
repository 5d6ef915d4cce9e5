/*
 * Shows annual leave in the shared leave-record list layout, with pull-to-refresh and load-more
 * wired to AnnualHolidayPresenterImpl. createView inflates the layout, creates the presenter with
 * this fragment as its view and calls init. loadAnnualHolidays sends the request through the host
 * SelfExaminationActivity, parses the reply and passes a list, or null, to presenter.onDataLoaded.
 * setAnnualHolidays, appendAnnualHolidays, setNoDataVisibility and setLoadMoreEnabled are the view
 * calls the presenter has for updating the list, the empty view and paging.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.leaverecord.LeaveRecordAdapter;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.databinding.FragmentLeaveRecordBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.presenter.AnnualHolidayPresenter;
import tw.pelrolio.android.ui.selfExamination.view.AnnualHolidayView;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.AnnualHolidayPresenterImpl;

/**
 * 用途：年假 Fragment
 */

public class AnnualHolidayFragment extends BaseFragment implements AnnualHolidayView{

    private FragmentLeaveRecordBinding binding;
    private AnnualHolidayPresenter presenter;
    private LeaveRecordAdapter adapter;
    /**
     * Host activity. Requests go through its addRequest, and it owns the progress indicator.
     */
    private SelfExaminationActivity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The cast ties this fragment to SelfExaminationActivity as its host.
        activity= (SelfExaminationActivity) getActivity();
        if (activity==null){
            getActivity().finish();
        }
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_leave_record,container,false);
        presenter=new AnnualHolidayPresenterImpl(this);
        presenter.init();
        return binding.getRoot();
    }

    /**
     *  初始化传递过来的参数
     */
    @Override
    public void initArguments(Bundle arguments) {

    }

    /**
     * 绑定适配器
     */
    @Override
    public void initRecyclerView() {
        // The no-data view starts hidden. setNoDataVisibility shows it again when the presenter
        // decides to.
        binding.includeNoData.noDataView.setVisibility(View.GONE);
        // Same adapter class as the leave and attendance tabs, which pass 1 and 2 where this tab
        // passes 0.
        adapter=new LeaveRecordAdapter(getContext(), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //不与内容改变相关，固定大小
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 加载数据
     */
    @Override
    public void loadAnnualHolidays() {
        // The request runs through the activity's addRequest. onStart and onFinish below turn its
        // progress indicator on and off.
        activity.addRequest(PropertyRequests.getAnnualLeaveInfo(), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // data is read before Result, so a reply without a data key throws here and
                    // neither branch runs.
                    String data = jsonObject.getString("data");
                    boolean result = jsonObject.getBoolean("Result");
                    if (result){
                        // The reply carries a single object. It is wrapped in a one-element list
                        // because onDataLoaded takes a list.
                        AnnualHolidayBean bean = new Gson().fromJson(data, new TypeToken<AnnualHolidayBean>() {}.getType());
                        List<AnnualHolidayBean> holidays = new ArrayList<>();
                        holidays.add(bean);
                        presenter.onDataLoaded(holidays);
                    }else {
                        // A false Result reaches the presenter as null, the same as a failed
                        // request below.
                        presenter.onDataLoaded(null);
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged here, and the presenter is not
                    // called.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean networkError, String msg) {
                presenter.onDataLoaded(null);
            }

            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
                // Both the refresh and the load-more spinners are stopped, whichever gesture
                // started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 设置加载的年假数据
     */
    @Override
    public void setAnnualHolidays(List<AnnualHolidayBean> holidays) {
        // Replaces the list contents, while appendAnnualHolidays adds after the existing items.
        adapter.setItems(holidays);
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
                // A pull-down goes to the presenter rather than straight to loadAnnualHolidays.
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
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
        // Turns on or off whether pulling up at the bottom triggers onRefreshLoadMore.
        binding.refreshLayout.setLoadMore(isEnable);
    }

    @Override
    public void appendAnnualHolidays(List<AnnualHolidayBean> holidays) {
        adapter.addItems(holidays);
    }
}
