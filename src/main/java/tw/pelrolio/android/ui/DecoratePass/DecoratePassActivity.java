/*
 * Runs the renovation release screen: a three-tab list of release records, a detail panel for one
 * record, and a QR-scan entry in the toolbar. The activity implements the contract's view
 * interface. The init*, setter, navigation and request methods here are overrides of it, and every
 * listener and network reply is forwarded to the presenter built in onCreate. Each request method
 * posts through addRequest and parses the JSON reply in place. It then hands the beans back
 * through onPassSelected, onDataLoaded or onScanResult. Results from the house picker (request
 * code 8) and the scanner (request code 2) come back through onActivityResult and go to the
 * presenter as well.
 */
package tw.pelrolio.android.ui.DecoratePass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decoratepass.DecoratePassAdapter;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.ActivityDecoratePassBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.DecoratePass.contract.DecoratePassContract;
import tw.pelrolio.android.ui.DecoratePass.presenter.RenovationPassPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 装修放行
 */
@Instrumented
public class DecoratePassActivity extends BaseActivity implements DecoratePassAdapter.DecoratePassListener,
        DecoratePassContract.View2 {

    //region 变量

    private ActivityDecoratePassBinding binding;

    /**
     * Created in initRecycleView. setList and addList dereference it, so they must not run before
     * that.
     */
    private DecoratePassAdapter adapter;

    /**
     * Built in onCreate with this activity as its view. It is the single target of the tab,
     * refresh, click, scan and network callbacks below.
     */
    private DecoratePassContract.Presenter presenter;
//endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The APM trace starts before super and ends after presenter.init, so the timed span
        // covers the whole setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before the presenter is created and initialised, because any view
        // callback it triggers reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_pass);
        presenter = new RenovationPassPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The support bar title is blanked because the visible title is the custom tvTitle in the
        // included toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("装修放行");
        binding.includeToolbar.tvRight.setText("扫码");
    }

    @Override
    public void initTabLayout() {
        // Tab positions 0, 1 and 2 follow this add order, and they are the values passed to
        // presenter.onTabSelected.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("人员放行"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("材料放行"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("人员清场"));
        // Only a change of tab is forwarded. Tapping the current tab again reaches
        // onTabReselected, which does nothing, so it triggers no reload.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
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
    public void initRecycleView() {
        adapter = new DecoratePassAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initReFresh() {
        // 设置下拉刷新监听
        binding.refresh.setSunStyle(true);
        // Pull-down maps to presenter.refresh and pull-up maps to presenter.onReset.
        // getNotRenovationInfo's onFinish stops both animations.
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                presenter.onReset();
            }
        });
    }

    @Override
    public void initListener() {
        // tvSelect and btSelect run the same action, presenter.loadMore. Each click handler first
        // reports the view to CrashTrail and then acts.
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DecoratePassActivity.class);
                presenter.loadMore();
            }
        });
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DecoratePassActivity.class);
                // Scanning only proceeds when CommonUtils.canScan returns true; otherwise the tap
                // does nothing. The 2 passed on is the same value onActivityResult handles as the
                // scan result.
                boolean isUnicode = CommonUtils.canScan(DecoratePassActivity.this);
                if (isUnicode) {
                    presenter.onStatusChanged(2);
                }
            }
        });
        binding.btSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DecoratePassActivity.class);
                presenter.loadMore();
            }
        });
        binding.llLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DecoratePassActivity.class);
                // The search argument is the current state label text, so search works on whatever
                // setTvStateText last wrote.
                presenter.search(binding.tvState.getText().toString());
            }
        });
        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DecoratePassActivity.class);
                // Dials whatever number setTvPhoneText last displayed, trimmed of surrounding
                // spaces.
                callPhone(binding.tvPhone.getText().toString().trim());
            }
        });
    }

    /**
     * The visibility setters take View.VISIBLE, INVISIBLE or GONE and apply the value directly to
     * one bound view.
     */
    @Override
    public void setLlViewVisible(int visibility) {
        binding.llView.setVisibility(visibility);
    }

    @Override
    public void setLlLookVisible(int visibility) {
        binding.llLook.setVisibility(visibility);
    }

    @Override
    public void setLlContentVisible(int visibility) {
        binding.llContent.setVisibility(visibility);
    }

    @Override
    public void setLlCleanVisible(int visibility) {
        binding.llClean.setVisibility(visibility);
    }

    @Override
    public void setImState(int resId) {
        binding.imState.setImageResource(resId);
    }

    @Override
    public void setTvStateText(String text) {
        binding.tvState.setText(text);
    }

    /**
     * Request code 8 must match the case in onActivityResult that reads the chosen room.
     */
    @Override
    public void toHouseSelectActivity() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target when it is already at the top of the task
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    /**
     * Fetches one record by certificate id. On a true Result, the data field is turned back into
     * text with toString and parsed again as a DecoratePassBean for presenter.onPassSelected. On
     * false, the same data field is shown as the message.
     */
    @Override
    public void getRenovationInfo(String enterCertificateID) {
        addRequest(InspectionPlanApi.getRenovationInfo(enterCertificateID), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResult((String) data);
            }

            protected void handleResult(String result) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    DecoratePassBean beans = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<DecoratePassBean>() {
                            }.getType());
                    presenter.onPassSelected(beans);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown in onStart and hidden in onFinish around each
                // request.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });

    }

    /**
     * The reply is nested. The top-level data field holds an object whose data field is the record
     * list and whose person field is an int. For example, Result true with data {"data":[two
     * records],"person":3} gives a two-item list and 3 to presenter.onDataLoaded.
     */
    @Override
    public void getNotRenovationInfo(int page, int pageSize) {
        addRequest(InspectionPlanApi.getNotOutRenovationInfo(page, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResult((String) data);
            }

            protected void handleResult(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    boolean isSuccess = object.getBoolean("Result");
                    String dataStr = object.getString("data");
                    JSONObject dataJson = new JSONObject(dataStr);
                    String data = dataJson.getString("data");
                    int person = dataJson.getInt("person");
                    List<DecoratePassBean> beans = new Gson().fromJson(data,
                            new TypeToken<List<DecoratePassBean>>() {
                            }.getType());
                    presenter.onDataLoaded(beans, person);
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
                // Both refresh animations are ended here, whichever gesture started the load.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    /**
     * The two overloads differ only in the extra key and payload. PassBean carries a record and
     * mScanBean carries a scan result, and PassCardActivity passes its intent to its presenter's
     * handleIntent.
     */
    @Override
    public void toPassCardActivity(DecoratePassBean info) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PassCardActivity.class);
        intent.putExtra(PassCardActivity.PassBean, info);
        startActivity(intent);
    }

    @Override
    public void toPassCardActivity(ScanBean scanBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PassCardActivity.class);
        intent.putExtra(PassCardActivity.mScanBean, scanBean);
        startActivity(intent);
    }

    @Override
    public void toPassRegisterActivity(DecoratePassBean info) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PassRegisterActivity.class);
        // The key is a literal string rather than a constant, so PassRegisterActivity has to read
        // the same literal.
        intent.putExtra("Decorate_Pass_Bean", info);
        startActivity(intent);
    }

    @Override
    public void setTvNameText(String text) {
        binding.tvName.setText(text);
    }

    @Override
    public void setTvNumberText(String text) {
        binding.tvNumber.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        binding.tvPhone.setText(text);
    }

    @Override
    public void setTvStartText(String text) {
        binding.tvStart.setText(text);
    }

    @Override
    public void setTvEndText(String text) {
        binding.tvEnd.setText(text);
    }

    @Override
    public void setTvStatusText(String text) {
        binding.tvStatus.setText(text);
    }

    @Override
    public void setTvSumText(String text) {
        binding.tvSum.setText(text);
    }

    @Override
    public void setTvUserNameText(String text) {
        binding.tvUserName.setText(text);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.includeNoContent.noContentView.setVisibility(visibility);
    }

    /**
     * setList passes the whole list to the adapter's setPasses, while addList goes through
     * appendPasses.
     */
    @Override
    public void setList(List<DecoratePassBean> resourcesBeans) {
        adapter.setPasses(resourcesBeans);
    }

    @Override
    public void addList(List<DecoratePassBean> resourcesBeans) {
        adapter.appendPasses(resourcesBeans);
    }

    /**
     * The caller picks the request code that onActivityResult switches on. Only 2 is handled there
     * as a scan.
     */
    @Override
    public void toScanView(int requestCode) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Looks up the person code from a scan. On a true Result, data is parsed as a ScanBean for
     * presenter.onScanResult; otherwise data is shown as the message.
     */
    @Override
    public void getPersonState(String PersonCode) {
        addRequest(InspectionPlanApi.getPersonState(PersonCode), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResult((String) data);
            }

            protected void handleResult(String result) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    ScanBean scan = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<ScanBean>() {
                            }.getType());
                    presenter.onScanResult(scan);
                } else {
                    showMsg(baseResponseBean.getData().toString());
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
    public void setTvRightVisible(int visibility) {
        binding.includeToolbar.tvRight.setVisibility(visibility);
    }

    @Override
    public void setBtSelectVisible(int visibility) {
        binding.btSelect.setVisibility(visibility);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        // Runs on every resume, including returns from the scanner, the house picker and screens
        // opened from here. Android delivers onActivityResult before onResume, so a picked room or
        // scan reaches the presenter before this call.
        presenter.onRenovationRequested();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DecoratePassActivity.class);
        // Every menu item is reported as handled by returning true. Only the home arrow acts, by
        // closing the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 8 and 2 are handled. Any other code, a non-OK result, or a null
        // intent is ignored.
        switch (requestCode) {
            case 8:
                // 房屋选择
                if (resultCode == RESULT_OK && null != data) {
                    // The picker returns its choice as a parcelable under the JhRoomSignBean key.
                    RoomSignBean beans = data.getParcelableExtra("JhRoomSignBean");
                    presenter.onRoomSignSelected(beans);
                }
                break;
            case 2:
                //二维码扫描回调
                if (resultCode == RESULT_OK && null != data) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    // The scanner returns its decoded text under the result extra, and that raw
                    // string goes to presenter.selectPersonState.
                    String result = bundle.getString("result");

                    presenter.selectPersonState(result);
                }
                break;
        }
    }

    /**
     * Adapter row callback. It opens the pass screen for the row's record with IsClean set to
     * true, unlike toPassCardActivity(DecoratePassBean), which leaves it unset.
     */
    @Override
    public void oncLick(DecoratePassBean info) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PassCardActivity.class);
        intent.putExtra(PassCardActivity.PassBean, info);
        intent.putExtra(PassCardActivity.IsClean, true);
        startActivity(intent);
    }

    @Override
    public void callPhone(DecoratePassBean info) {
        // Uses the record's contact phone rather than the number shown in tvPhone.
        callPhone(info.getContactPhone());
    }

    /**
     * 拨打电话（需已授予拨号权限）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // Without CALL_PHONE already granted, the intent is dropped silently, and no permission
        // request is made here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The finish trace is recorded after super.finish, so it runs for the home arrow and for
        // any other caller of finish.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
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
