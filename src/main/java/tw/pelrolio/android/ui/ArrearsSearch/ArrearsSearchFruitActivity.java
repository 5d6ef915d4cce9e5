/*
 * Shows the paged results of one arrears search. onCreate builds an ArrearsResultPresenter bound
 * to this view and hands it the launching Intent, which carries the ArrearsSearchBean under the
 * ArrearsSearch key. Pull-to-refresh calls presenter.loadList and load-more calls
 * presenter.loadMore; getArrearsList sends the paged fuzzy query and gives the parsed bean to
 * presenter.applyList. The view methods setList, addList, the setTv*Text setters and
 * setCanLoadMore replace or append rows, fill the summary text and switch load-more on or off.
 * onResume starts a refresh, and a row tap travels from the adapter through onClick and
 * presenter.openDetail to toArrearsDetailActivity.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsSearchFruitAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.databinding.ActivityArrearsSearchFruitBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsFruitContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsResultPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.service.PropertyRequests;

@Instrumented
public class ArrearsSearchFruitActivity extends BaseActivity implements ArrearsSearchFruitAdapter.DetailClickListener, ArrearsFruitContract.ArrearsFruitView {

    /**
     * Extra key shared with ArrearsSearchActivity.toArrearsSearchFruitActivity; renaming it here
     * changes both sides together because that screen reads the constant.
     */
    public static final String ArrearsSearch = "ArrearsSearchBean";
    private ActivityArrearsSearchFruitBinding binding;
    private ArrearsSearchFruitAdapter adapter;
    private ArrearsFruitContract.ArrearsFruitPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_search_fruit);
        presenter = new ArrearsResultPresenter(this);
        // The presenter gets the Intent in onCreate, before onResume starts the first refresh, so
        // the search criteria reach it before any list request is made.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("查询结果");
    }

    @Override
    public void initRecycleView() {
        // This activity is passed as the adapter's DetailClickListener, which is how row taps
        // reach onClick below.
        adapter = new ArrearsSearchFruitAdapter(this, this);
        // Vertical scrolling is switched off in the layout manager, so the list itself does not
        // consume vertical drags.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initReFresh() {
        binding.refresh.setSunStyle(true);
        // Load-more starts enabled; setCanLoadMore then turns it on or off after each page from
        // whether a next page exists.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void getArrearsList(String CustID,
                               String CustName,
                               String Blk,
                               String UnitNo,
                               String MobilePhone,
                               String CarPort,
                               String CommunityID,
                               String EndDate,
                               int HasPayCharge,
                               int HasComplaint,
                               int PageSize,
                               int PageIndex) {
        addRequest(PropertyRequests.fuzzySearchArrearageList(CustID,
            CustName,
            Blk,
            UnitNo,
            MobilePhone,
            CarPort,
            CommunityID,
            EndDate,
            HasPayCharge,
            HasComplaint,
            PageSize,
            PageIndex), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                handleResult(s);
            }

            // Same two-step parse as the statistics request: BaseResponseBean first, then its
            // data's string form into ArrearsSearchFruitBean for presenter.applyList; a false
            // result shows the data's string form as the message.
            protected void handleResult(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    ArrearsSearchFruitBean arrearsSearchFruitBean = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<ArrearsSearchFruitBean>() {
                    }.getType());
                    presenter.applyList(arrearsSearchFruitBean);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, @Nullable String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Both indicators are stopped because a pull-to-refresh and a load-more both end
                // up in this request, and the observer cannot tell which one started it.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setList(List<ArrearsSearchFruitBean.Details> detailsList) {
        adapter.setDetails(detailsList);
    }

    @Override
    public void addList(List<ArrearsSearchFruitBean.Details> detailsList) {
        adapter.addDetails(detailsList);
    }

    @Override
    public void setTvNumberNumText(SpannableStringBuilder sp) {
        binding.tvNumberNum.setText(sp);
    }

    @Override
    public void setTvSumNumText(SpannableStringBuilder sp) {
        binding.tvSumNum.setText(sp);
    }

    @Override
    public void setTvPenaltyNumText(SpannableStringBuilder sp) {
        binding.tvPenaltyNum.setText(sp);
    }

    @Override
    public void setTvTotalNumText(SpannableStringBuilder sp) {
        binding.tvTotalNum.setText(sp);
    }

    @Override
    public void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details, String roomId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsDetailActivity.class);
        // The customer id is turned into a String with String.valueOf, so the detail screen always
        // receives cust_id as a String whatever type getCustID returns.
        intent.putExtra("cust_id", String.valueOf(details.getCustID()));
        intent.putExtra("cust_name", details.getCustName());
        intent.putExtra("cust_phone", details.getMobilePhone());
        intent.putExtra("room_id", roomId);
        startActivity(intent);
    }

    /**
     * Not part of the view contract; starts the refresh layout's refresh programmatically, just as
     * onResume does.
     */
    public void onFresh() {
        binding.refresh.autoRefresh();
    }

    @Override
    public void setCanLoadMore(boolean isHasNextPage) {
        // Called with false when there is no next page, which removes the load-more gesture until
        // a later page reports another one.
        binding.refresh.setLoadMore(isHasNextPage);
    }

    @Override
    public void setNoContentVisible(int visibility) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ArrearsSearchFruitActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Runs on every resume, the first display included, so a refresh starts whenever the
        // screen returns to the front, for example after leaving the detail screen.
        binding.refresh.autoRefresh();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onClick(ArrearsSearchFruitBean.Details details, String roomId) {
        presenter.openDetail(details, roomId);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
