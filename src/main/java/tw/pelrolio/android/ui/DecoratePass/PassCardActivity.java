/*
 * Shows the people linked to one pass in a not-entered tab and an entered tab, and posts
 * entry-state changes for a person. onCreate builds the presenter and hands it the launching
 * intent, whose extras use the PassBean, IsClean and mScanBean keys declared here. The activity
 * implements the contract's view interface. getPersonList fetches people for a person code and a
 * numeric code and passes the parsed list to presenter.onCardsLoaded. setPersonState posts a state
 * change and, on success, re-runs presenter.init to reload. The list, tab and empty-view setters
 * apply what the presenter decides.
 */
package tw.pelrolio.android.ui.DecoratePass;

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

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decoratepass.PassCardAdapter;
import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.databinding.ActivityPassCardBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.DecoratePass.contract.PassCardContract;
import tw.pelrolio.android.ui.DecoratePass.presenter.PassCardPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 出入证办理查看
 */
@Instrumented
public class PassCardActivity extends BaseActivity implements PassCardAdapter.PassCardListener, PassCardContract.View2 {
    /**
     * Extra key for a DecoratePassBean. DecoratePassActivity writes it both when opening a record
     * and from a row click.
     */
    public static final String PassBean = "mPassBean";

    /**
     * Extra key for a boolean flag. Of the launches in DecoratePassActivity, only the row click
     * sets it, to true.
     */
    public static final String IsClean = "IsClean";

    /**
     * Extra key for the ScanBean sent after a QR scan.
     */
    public static final String mScanBean = "mScanBean";
    private ActivityPassCardBinding binding;

    private PassCardAdapter adapter;

    private PassCardContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pass_card);
        presenter = new PassCardPresenter(this);
        // The intent is handed over after binding is set, so callbacks triggered during
        // handleIntent can use the bound views.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("出入证办证信息");
    }

    @Override
    public void initRecycleView() {
        adapter = new PassCardAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefresh() {
        // 设置下拉刷新监听
        binding.refresh.setSunStyle(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down re-runs presenter.init. Pull-up has an empty handler and starts no
                // request, although getPersonList's onFinish also ends the load-more animation.
                presenter.init();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
    }

    @Override
    public void initTabLayout() {
        // Position 0 is the not-entered tab and 1 is the entered tab. These indexes are passed to
        // presenter.onTabSelected.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未进场人员"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已进场人员"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * The reply has a boolean Result and a data field. On true, data is parsed as a list of
     * PassCardBean for presenter.onCardsLoaded; on false, data is the message shown. A reply
     * missing either field raises a JSONException, which is only printed.
     */
    @Override
    public void getPersonList(String scanBeanPersnaCode, int code, int page, int pageSize) {
        addRequest(InspectionPlanApi.getRenovationPersonList(scanBeanPersnaCode,code), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResult((String) data);
            }

            protected void handleResult(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    boolean isSuccess = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (isSuccess) {
                        List<PassCardBean> passCardBeans = new Gson().fromJson(data, new TypeToken<List<PassCardBean>>() {
                        }.getType());
                        presenter.onCardsLoaded(passCardBeans);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh animations end here, whichever gesture started the request.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setList(List<PassCardBean> passCardList) {
        adapter.setCards(passCardList);
    }

    @Override
    public void addList(List<PassCardBean> passCardList) {
        adapter.appendCards(passCardList);

    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.includeNoContent.noContentView.setVisibility(visibility);

    }

    @Override
    public void setTabLayoutVisible(int visibility) {
        binding.tabLayout.setVisibility(visibility);
    }

    @Override
    public void showArea(int position) {
        // Counts from the last tab. With two tabs, position 1 selects index 1 (entered) and
        // position 2 selects index 0 (not entered). Position 0 gives index 2, getTabAt returns
        // null, and nothing changes.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(binding.tabLayout.getTabCount() - position);
        if (null != tab) {
            // Selecting a different tab fires onTabSelected and so presenter.onTabSelected.
            // Selecting the current one only reaches the empty onTabReselected.
            tab.select();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PassCardActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item counts as handled. Only the home arrow closes the screen.
        return true;
    }

    @Override
    public void setPersonState(PassCardBean passCardBeans) {
        // Sends the record's certificate id together with the OutEnterState value currently held
        // in the bean.
        addRequest(InspectionPlanApi.setRenovationPersonState(passCardBeans.getOutEnterCertificateID(),passCardBeans.getOutEnterState()), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResult((String) data);
            }

            protected void handleResult(String result) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(result,new TypeToken<BaseResponseBean>(){}.getType());
                // The data text is shown for both outcomes. Only a true Result reloads the list
                // through presenter.init.
                showMsg(baseResponseBean.getData().toString());
                if(baseResponseBean.isResult()){
                        presenter.init();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The finish trace is recorded after super.finish, so it also covers exit and the home
        // arrow.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // The start trace uses the simple class name, while the other trace calls pass the full
        // name.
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
