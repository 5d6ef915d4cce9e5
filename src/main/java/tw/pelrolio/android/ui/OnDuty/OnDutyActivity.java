/*
 * Shows the duty-record list and routes user actions to the presenter built in onCreate. That
 * presenter gets the launching Intent, each decoded list, and each click, takeover and class
 * selection. The list is fetched on every onResume and every pull-to-refresh through
 * presenter.loadList. getDutyRecordList makes the request and returns the parsed OnDutyBean list
 * through presenter.onListLoaded. A takeover posts a request and, on success, opens
 * OnDutyDetailActivity with the returned data. The other view methods override the contract and
 * are not called within this class. The ActivityInfo and CrashTrail calls report lifecycle and
 * click events to the tracing agent.
 */
package tw.pelrolio.android.ui.OnDuty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.onduty.OnDutyAdapter;
import tw.pelrolio.android.databinding.ActivityOnDutyBinding;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.contract.ListContract;
import tw.pelrolio.android.ui.OnDuty.presenter.OnDutyListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 描述：值班登记列表页面
 */

@Instrumented
public class OnDutyActivity extends BaseActivity implements OnDutyAdapter.OnDutyItemListener, ListContract.ListView2 {

    /**
     * Set in onCreate before the presenter exists; every view method reads widgets through it, so
     * none may run before setContentView returns.
     */
    private ActivityOnDutyBinding binding;
    private ListContract.ListPresenter presenter;
    /**
     * Created only in initRecycleView; setList dereferences it, so a list cannot be delivered
     * before the recycler view is set up.
     */
    private OnDutyAdapter adapter;
    //是否是值班状态
    public static final String mIsOnDuty = "mIsOnDuty";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_duty);
        // The binding already exists here, so view callbacks made while the presenter handles the
        // Intent can reach the widgets.
        presenter = new OnDutyListPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's built-in title is blanked so the title text appears only in tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void initRecycleView() {
        adapter = new OnDutyAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh goes through the presenter, the same path onResume uses, rather
                // than calling getDutyRecordList directly.
                presenter.loadList();
            }
        });
    }

    @Override
    public void initListener() {
        binding.titleBar.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view,OnDutyActivity.class);
                // The right-hand title text acts as the add button; setTitRightText decides
                // whether it is enabled.
                presenter.onAddClicked();
            }
        });
    }

    @Override
    public void setTitRightText(boolean isOnDuty) {
        // Enabled exactly when isOnDuty is true; the label is replaced only in that case, so when
        // false it keeps its previous text and is just disabled.
        binding.titleBar.tvTitleRight.setEnabled(isOnDuty);
        if(isOnDuty) {
            binding.titleBar.tvTitleRight.setText("创建值班信息");
        }
    }

    @Override
    public void getDutyRecordList(int type) {
        // type is passed to the request unchanged.
        addRequest(InspectionPlanApi.getDutyRecordList(type), new RequestObserver(){
            @Override
            protected void onSuccess(Object responseInfo) {
                handlerGetList((String)responseInfo);
            }

            /**
             * 请求列表结果处理
             * @param result    请求结果
             */
            protected void handlerGetList(String result) {
                // The reply is read first as the generic BaseResponseBean envelope; its data is
                // turned back into a JSON string and parsed a second time as a list of OnDutyBean.
                BaseResponseBean response = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if(response.isResult()) {
                    List<OnDutyBean> list = new Gson().fromJson(response.getData().toString(),new TypeToken<List<OnDutyBean>>(){}.getType());
                    presenter.onListLoaded(list);
                }else {
                    // When the envelope reports failure, its data text is shown to the user as the
                    // message.
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            // Left empty, unlike the takeover request, so no progress overlay appears while the
            // list loads.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // Closes the pull-to-refresh indicator once the request finishes.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, applied to the
        // empty-state view.
        binding.noContent.noContentView.setVisibility(visible);
    }

    @Override
    public void setList(List<OnDutyBean> results, boolean onDuty) {
        adapter.setList(results);
        // The list is set before the onDuty flag.
        adapter.setOnDuty(onDuty);
    }

    @Override
    public void toAddOnDutyActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target screen if it is already on top of the task, rather than
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,AddOnDutyActivity.class);
        startActivity(intent);
    }

    @Override
    public void toOnDutyDetailActivity(boolean isOnDuty, String mIID, String mLastRecordID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,OnDutyDetailActivity.class);
        // Stored under this class's mIsOnDuty key; OnDutyDetailActivity.mIsOnDuty holds the same
        // string, so the detail screen can read it with its own constant.
        intent.putExtra(mIsOnDuty,isOnDuty);
        intent.putExtra(OnDutyDetailActivity.mIID, mIID);
        intent.putExtra(OnDutyDetailActivity.mLastRecordID, mLastRecordID);
        startActivity(intent);
    }

    @Override
    public void getSucceed(final String mIID, final String mLastRecordID) {
        // Posts the takeover of mIID with mLastRecordID, showing the progress overlay from onStart
        // to onFinish.
        addRequest(InspectionPlanApi.takeoverDuty(mIID,mLastRecordID), new RequestObserver() {
            @Override
            protected void onSuccess(Object responseInfo) {
                handlerSubmit((String)responseInfo);
            }

            /**
             * 提交结果处理
             * @param result    请求结果
             */
            protected void handlerSubmit(String result) {
                BaseResponseBean response = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if(response.isResult()){
                    // On success the trimmed response data becomes the mIID extra and the
                    // taken-over mIID becomes mLastRecordID: taking over "A" with data " B " opens
                    // the detail with mIID "B" and mLastRecordID "A". A false result shows
                    // nothing.
                    toOnDutyDetailActivity(true, response.getData().toString().trim(), mIID);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void showClassesDialog(List<ClassesBean> mClasses, ArrayList<ClassesBean> mSelectClasses) {
        // A multi-select dialog over mClasses, with mSelectClasses pre-selected and the TypeName
        // field shown; the chosen list goes back to the presenter.
        SelectDialog.builder(this)
                .setItems(mClasses)
                .setSelected(mSelectClasses)
                .setDisplayFields("TypeName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<ClassesBean>() {
                    @Override
                    public void onSelected(List<ClassesBean> list) {
                        presenter.onClassesSelected(list);
                    }
                }).build().show();
    }

    /**
     * Both adapter row callbacks, a plain click and the takeover action, are forwarded unchanged
     * to the presenter.
     */
    @Override
    public void onClick(OnDutyBean bean){
        presenter.onItemSelected(bean);
    }

    @Override
    public void onTakeover(OnDutyBean bean){
        presenter.onTakeoverClicked(bean);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the foreground, for
        // example after coming back from the add or detail screen.
        presenter.loadList();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,OnDutyActivity.class);
        // Every menu item is reported as handled by returning true; only the home arrow finishes
        // the screen.
        if (item.getItemId() == android.R.id.home) {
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
