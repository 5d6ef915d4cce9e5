/*
 * Shows the rooms of one vacant-room patrol task in a two-column grid split into two tabs, and
 * lets the user search, scan a room code, open a room or complete the task. The activity is the
 * view of a VacantRoomContract presenter. presenter.init reads the intent extras named by the
 * public key constants, and onResume calls presenter.loadData. The presenter then drives the
 * screen through the contract methods implemented here: loading rooms, setting tab badges and
 * counters, and opening the scanner or the room screen. Each server call goes through addRequest,
 * and its JSON envelope is parsed with Gson. The decoded result goes back to the presenter, or to
 * the user as a message, with only a completion reply handled here: a successful completion closes
 * the activity after a short delay.
 */
package tw.pelrolio.android.ui.vacant;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.vacant.VacantRoomAdapter;
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.databinding.ActivityVacanDetailBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.vacant.contract.VacantRoomContract;
import tw.pelrolio.android.ui.vacant.presenter.VacantRoomListPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.view.BadgeView;

@Instrumented
public class VacantDetailActivity extends BaseActivity implements VacantRoomAdapter.OnRoomClickListener, VacantRoomContract.VacantRoomView {

    /**
     * Public so that VacantActivity builds its intent with the same extra key names that this
     * screen reads.
     */
    public static final String mVacantTaskID = "mVacantTaskID";
    public static final String mVacantPointScan = "mVacantPointScan";
    public static final String mIsScore = "mIsScore";
    private VacantRoomContract.VacantRoomPresenter presenter;
    private ActivityVacanDetailBinding binding;
    private VacantRoomAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vacan_detail);
        // The presenter gets the launching intent in init, so the task id, scan flag and score
        // flag must already be set by the caller.
        presenter = new VacantRoomListPresenter(this);
        presenter.init(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbar.title.setText("巡查计划详情");
    }

    @Override
    public void initRecyclerView() {
        binding.noContent.image.setImageResource(R.mipmap.incident_content);
        binding.noContent.text.setText("暂无房屋信息");
        adapter = new VacantRoomAdapter(this, this);
        // Two columns. GridSpanSizeLookup, built over the adapter, decides how many of them each
        // item spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, gridLayoutManager));
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VacantDetailActivity.class);
                new CustomAlertDialog(VacantDetailActivity.this)
                        .build()
                        .reset()
                        .setTitle("提示")
                        .setMessage("你确定要完成任务？")
                        .setLeftButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, VacantDetailActivity.class);
                                // Completion is only requested after the user confirms in the
                                // dialog.
                                presenter.completeTask();
                            }
                        })
                        .show();
            }
        });

        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VacantDetailActivity.class);
                // Scanning is started only when requestCameraPermission returns true. Otherwise
                // nothing happens on this tap.
                if (CommonUtils.requestCameraPermission(VacantDetailActivity.this)) {
                    // Request code 1 comes back in onActivityResult, which handles codes 1 and 2
                    // the same way.
                    presenter.toScanView(1);
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including deletions. The trimmed keyword, possibly empty,
                // goes to the presenter each time.
                String keyWord = editable.toString().trim();
                presenter.searchRooms(keyWord);
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
    }

    @Override
    public void setCanLoadMore(boolean isCanLoadMore) {
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContent.layout.setVisibility(visible);
    }

    @Override
    public void setRlViewVisible(int visible) {
        binding.recyclerView.setVisibility(visible);
    }

    @Override
    public void getVacantRoomList(String taskId, final int loadId) {
        // loadId is passed straight to the points request. Whatever list is chosen, the presenter
        // receives setRoomList(null) on every failure path, both here in onFailure and in
        // parseRoomList.
        addRequest(InspectionPlanApi.getPatrolTaskPoints(taskId, loadId), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                parseRoomList((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isServccer, String messager) {
                showMsg(messager);
                presenter.setRoomList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // Hides the empty placeholder while loading, so a stale "no rooms" view is not
                // shown during the request.
                binding.noContent.layout.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * The envelope is parsed, then its data field is turned to a string and parsed again as a List
     * of VacantRoomBean. If the result flag is false, the data text is shown and the presenter
     * gets null.
     */
    private void parseRoomList(String result) {
        BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
        }.getType());
        if (baseResponseBean.isResult()) {
            List<VacantRoomBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<VacantRoomBean>>() {
            }.getType());
            presenter.setRoomList(list);
        } else {
            showMsg(baseResponseBean.getData().toString());
            presenter.setRoomList(null);
        }
    }

    @Override
    public void setRoomList(List<VacantRoomBean> list, int tabPosition) {
        // The list is set before the tab index, so the adapter already has the new rooms when it
        // learns which tab they belong to.
        adapter.setList(list);
        adapter.setTabIndex(tabPosition);
    }

    @Override
    public void addRoomList(List<VacantRoomBean> list, int size) {
    }

    @Override
    public void toVacantRegisterActivity(VacantRoomBean.RoomsBean roomsBean, boolean isScan, boolean mIsScore) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VacantObjectActivity.class);
        // putExtra only accepts this object if RoomsBean is Serializable or Parcelable.
        intent.putExtra(VacantObjectActivity.mVacantRoomBean, roomsBean);
        intent.putExtra(VacantObjectActivity.isScan, isScan);
        intent.putExtra(VacantObjectActivity.mIsScore, mIsScore);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getTaskPointExecutionInfo(String taskPointId) {
        addRequest(InspectionPlanApi.getTaskPointExecutionInfo(taskPointId), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                parsePointExecution((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isServccer, String messager) {
                showMsg(messager);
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
    public void setTabSumView(int sumNotDo, int sumFinish) {
        // Each call creates two new BadgeView objects, one on each tab view, showing the
        // not-inspected and inspected counts.
        BadgeView badge1 = new BadgeView(this);
        badge1.setTargetView(binding.tabNotInspected);
        badge1.setBadgeCount(sumNotDo);
        badge1.setBadgeMargin(1);
        BadgeView badge2 = new BadgeView(this);
        badge2.setTargetView(binding.tabInspected);
        badge2.setBadgeCount(sumFinish);
        badge2.setBadgeMargin(1);
    }

    @Override
    public void temporaryTaskComplete(String taskId) {
        addRequest(InspectionPlanApi.completeTask(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                parseCompleteResult((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isServccer, String messager) {
                showMsg(messager);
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

    /**
     * The server's message is always shown. On success, exit runs after a 1000 ms delay, so the
     * message can be seen before the screen closes.
     */
    private void parseCompleteResult(String result) {
        BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
        }.getType());
        showMsg(baseResponseBean.getData().toString());

        if (baseResponseBean.isResult()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            }, 1000);

        }
    }

    @Override
    public void toScanView(int requestCode) {
        // Opens the capture screen for a result. Its scanned text comes back under the "result"
        // extra, which onActivityResult reads.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only a successful reply reaches the presenter. A false result flag is ignored without a
     * message.
     */
    private void parsePointExecution(String result) {
        BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
        }.getType());
        if (baseResponseBean.isResult()) {
            PointExecutionBean pointExecutionBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<PointExecutionBean>() {
            }.getType());
            presenter.setTaskPointExecutionInfo(pointExecutionBean);
        }
    }

    @Override
    public void getPointScan(String tpId) {
        // This request shows no progress indicator; its failures are shown to the user as a message.
        addRequest(InspectionPlanApi.scanPatrolPoint(tpId), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                parseScanResult((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isServccer, String messager) {
                showMsg(messager);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * The message is shown for every reply. Only a successful scan lets the presenter open the
     * room screen.
     */
    private void parseScanResult(String result) {
        BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
        }.getType());
        showMsg(baseResponseBean.getData().toString());

        if (baseResponseBean.isResult()) {
            presenter.toVacantRegister();
        }
    }

    @Override
    public void initTabLayoutBar() {
        // TabLayout selects the first tab added while it is still empty, and that happens before
        // the listener below is attached. So the initial tab 0 does not trigger loadRoomsByPage.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未巡查房屋"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已巡查房屋"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is passed on as-is: 0 for the first tab, 1 for the second.
                presenter.loadRoomsByPage(tab.getPosition());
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
    public void setTvMustCheckPointText(String content) {
        binding.tvMustCheckPoint.setText(content);
    }

    @Override
    public void setTvOtherCheckPointText(String content) {
        binding.tvOtherCheckPoint.setText(content);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and each return from the
        // scanner or the room screen.
        presenter.loadData();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VacantDetailActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onItemClick(VacantRoomBean.RoomsBean roomsBean) {
        presenter.onRoomClick(roomsBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 扫描二维码/条形码回传
            case 1:
            case 2:
                // A cancelled scan or a missing intent is ignored. data.getExtras() is read only
                // after both checks pass.
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getExtras().getString("result");
                    presenter.onScanResult(result);
                }
                break;
        }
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
