/*
 * Shows a customer's collection history in two tabs, urge-fee records and sent letters, in one
 * RecyclerView that swaps between two adapters. onCreate binds the layout before creating
 * ArrearsHurryPresenterImpl and handing it the intent. Tab changes and pull-to-refresh go to the
 * presenter. The presenter calls getUrgeFeeHistory or getSendLetterHistory, which unwrap a
 * BaseResponseBean envelope, parse its data into a typed list and return it through
 * presenter.showHurryList or showSendList. Each request stops the refresh animation in onFinish.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsHurryAdapter;
import tw.pelrolio.android.adapter.arrears.ArrearsSendAdapter;
import tw.pelrolio.android.databinding.ActivityArrearsHurryBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsHurryContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsHurryPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

@Instrumented
public class ArrearsHurryActivity extends BaseActivity implements ArrearsHurryContract.ArrearsHurryView {

    /**
     * Intent extra keys. ArrearsDetailActivity.toArrearsHurryActivity writes the same "mCustId"
     * text. The method parameters named mCustId below hide this constant inside their bodies.
     */
    public static final String IsHurry = "IsHurry";
    public static final String mCustId = "mCustId";
    private ArrearsHurryContract.ArrearsHurryPresenter presenter;
    private ActivityArrearsHurryBinding binding;
    private ArrearsHurryAdapter hurryAdapter;
    private ArrearsSendAdapter sendAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_hurry);

        presenter = new ArrearsHurryPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("更多信息");
    }

    @Override
    public void initTabLayout() {
        // Tab position 0 is the urge-fee history and position 1 is the sent letters; onTabChanged
        // gets that position. Reselecting the current tab does nothing.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("催费信息"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("发函信息"));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabChanged(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化RecycleView和Adapter
     */
    @Override
    public void initRecycleView() {
        // Both adapters are built once. setHurryList and setSendList attach whichever one matches
        // the data that arrived.
        hurryAdapter = new ArrearsHurryAdapter(this);
        sendAdapter = new ArrearsSendAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initRefresh() {
        //设置阳光风格
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh reloads through the presenter. The spinner stops in the
                // onFinish of whichever request that triggers.
                presenter.loadHistory();
            }
        });
    }

    /**
     * 获取催费历史记录
     */
    @Override
    public void getUrgeFeeHistory(String mCustId) {
        addRequest(InspectionPlanApi.getUrgeFeeHistory(mCustId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                onResult(s);
            }

            protected void onResult(String s) {
                // Parsing is done twice: the envelope first, then getData(), which gives back a
                // string payload unchanged and turns a list payload back into JSON so it can be
                // read as List<ArrearsHurryBean>.
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<ArrearsHurryBean> mHurryList = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<ArrearsHurryBean>>() {
                    }.getType());
                    presenter.showHurryList(mHurryList);
                } else {
                    // When Result is false, a string payload is shown as the message, and any
                    // other payload is shown as its JSON text.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取发函历史记录
     */
    @Override
    public void getSendLetterHistory(String mCustId) {
        addRequest(InspectionPlanApi.getSendLetterHistory(mCustId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                onResult(s);
            }

            protected void onResult(String s) {
                // Same two-step parse as getUrgeFeeHistory, ending in List<ArrearsSendBean>.
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<ArrearsSendBean> mSendList = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<ArrearsSendBean>>() {
                    }.getType());
                    presenter.showSendList(mSendList);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * 设置催缴记录列表
     */
    @Override
    public void setHurryList(List<ArrearsHurryBean> hurryList) {
        // Setting the adapter on every call is what switches the shared RecyclerView from the
        // letters list back to the urge list.
        binding.recyclerView.setAdapter(hurryAdapter);
        hurryAdapter.setItems(hurryList);
    }

    /**
     * 设置发函记录列表
     */
    @Override
    public void setSendList(List<ArrearsSendBean> mSendList) {
        binding.recyclerView.setAdapter(sendAdapter);
        sendAdapter.setItems(mSendList);
    }

    @Override
    public void setRlNoContentVisible(int rlNoContentVisible) {
        // The visibility constant is passed through unchanged, for example View.VISIBLE or
        // View.GONE.
        binding.includeNoContent.rlNoContent.setVisibility(rlNoContentVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(mItem, ArrearsHurryActivity.class);

        // Only home is handled, and true is returned for every item.
        switch (mItem.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Unlike the detail screen, resuming does not reload here; data is loaded only through the
        // presenter and pull-to-refresh.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
