/*
 * Screen for reading the meters in a meter box. The user scans a box code, the box's meters are
 * fetched and listed, and tapping a meter opens a dialog to enter its end reading, which is then
 * saved. The activity implements MeterReadView for MeterReadPresenterImpl and forwards scan
 * results, taps, refreshes and parsed server replies to it. Requests go through addRequest with
 * BaseObserver callbacks whose onStart and onFinish toggle a progress indicator. The lifecycle
 * overrides wrap the platform calls in ActivityInfo tracing.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meterread.MeterReadAdapter;
import tw.pelrolio.android.bean.MeterRead.MeterReadBean;
import tw.pelrolio.android.databinding.ActivityTableBoxMeterReadBinding;
import tw.pelrolio.android.databinding.DialogNumberBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.TableBoxMeterRead.presenter.MeterReadPresenter;
import tw.pelrolio.android.ui.TableBoxMeterRead.presenter.impl.MeterReadPresenterImpl;
import tw.pelrolio.android.ui.TableBoxMeterRead.view.MeterReadView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class TableBoxMeterReadActivity extends BaseActivity
        implements MeterReadAdapter.ItemClickListener, MeterReadView {
    /**
     * Set in onCreate by setContentView. Every view method reads it, so none of them may run
     * before onCreate has set it.
     */
    private ActivityTableBoxMeterReadBinding binding;
    private MeterReadPresenter presenter;
    private MeterReadAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after the presenter is set up, so the
        // traced span covers the whole creation.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_table_box_meter_read);
        // The presenter is created only after the binding exists, because the view methods it can
        // call all read binding.
        presenter = new MeterReadPresenterImpl(this);
        presenter.initView();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's default title is cleared so that only the tvTitle text shows, and
        // LayoutToDrawable supplies the up indicator.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutToolbar.tvTitle.setText("表箱抄表");
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice. It implements MeterReadAdapter.ItemClickListener, whose
        // onItemClick forwards taps to the presenter.
        adapter = new MeterReadAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableBoxMeterReadActivity.class);
                // The scanner opens only when CommonUtils.requestCameraPermission returns true.
                // The request code 2 must match the check in onActivityResult, or the scan result
                // is ignored.
                if (CommonUtils.requestCameraPermission(getApplicationContext())) {
                    // 2 is the request code of the QR scan
                    presenter.openScan(2);
                }

            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more is turned off, so only pull-to-refresh reaches the presenter. The load-more
        // and finish callbacks just fall through to the listener's defaults.
        binding.refreshLayout.setLoadMore(false);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);

            }

            @Override
            public void onfinish() {
                super.onfinish();
            }


        });
    }

    @Override
    public void getMeterBoxInfo(String commId, String boxNo) {
        // A failure reports a null list to the presenter, the same as a rejected reply in
        // parseMeterList, and then shows the message. onFinish also stops the refresh animation
        // started by a pull.
        addRequest(InspectionPlanApi.getTableBoxMeterList(commId, boxNo),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        parseMeterList((String) data);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        presenter.onMeterReadListLoaded(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Reads the reply as a BaseResponseBean envelope. When isResult is true, the toString text of
     * its data is parsed again as a list of MeterReadBean. Otherwise that text is shown as the
     * message and the presenter gets null. Text that is not valid JSON makes Gson's fromJson
     * throw.
     */
    protected void parseMeterList(String data) {
        Gson gson = new Gson();
        BaseResponseBean response = gson.fromJson(data, BaseResponseBean.class);
        if (response.isResult()) {
            List<MeterReadBean> beans = gson.fromJson(response.getData().toString(),
                    new TypeToken<List<MeterReadBean>>() {
                    }.getType());
            presenter.onMeterReadListLoaded(beans);
        } else {
            presenter.onMeterReadListLoaded(null);
            showMsg(response.getData().toString());
        }
    }

    @Override
    public void openScan(int requestQrCode) {
        // CaptureActivity is started for a result, and its reply comes back to onActivityResult
        // under the same request code.
        startActivityForResult(new Intent(this, CaptureActivity.class), requestQrCode);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        binding.layoutNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setMeterReadList(List<MeterReadBean> data) {
        adapter.setMeters(data);
    }

    /**
     * The dialog uses its own binding of the dialog_number layout. bean is final so that the
     * confirm listener can pass it on.
     */
    @Override
    public void showInputDialog(final MeterReadBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DialogNumberBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_number, null, false);
        builder.setView(dialogBinding.getRoot());
        final AlertDialog dialog = builder.create();
        dialogBinding.tvTitle.setText("请输入止数");
        dialogBinding.etNumber.setHint("");
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableBoxMeterReadActivity.class);
                dialog.dismiss();
            }
        });
        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableBoxMeterReadActivity.class);
                // The trimmed text is passed on unparsed, so an empty entry reaches the presenter
                // as an empty string, and the dialog closes either way.
                presenter.submitReading(bean, dialogBinding.etNumber.getText().toString().trim());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void submitMeterRead(long meterId, float lastToll, float toll, int lastBoxDay) {
        // Unlike the list request, a failure here only shows the message and does not notify the
        // presenter. onFinish hides the progress indicator but does not touch the refresh layout.
        addRequest(InspectionPlanApi.saveTableBoxMeter(meterId, lastToll, toll, lastBoxDay),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        parseSubmitResult((String) data);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }


    /**
     * Reads the save reply with the same BaseResponseBean envelope as parseMeterList. Both
     * branches pass on the toString text of its data.
     */
    protected void parseSubmitResult(String data) {
        Gson gson = new Gson();
        BaseResponseBean response = gson.fromJson(data, BaseResponseBean.class);
        if (response.isResult())
            presenter.onScanError(response.getData().toString());
        else
            showMsg(response.getData().toString());
    }

    @Override
    public void onItemClick(MeterReadBean bean) {
        presenter.onMeterClick(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2, the scan started from the button, is
        // forwarded. A cancelled scan or a missing Intent does nothing. The decoded text is read
        // from the "result" extra.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras();
                String result = b.getString("result");
                presenter.onScanResult(result);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity. Every other item goes to the superclass.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, TableBoxMeterReadActivity.class);
        boolean result = false;
                if (item.getItemId() == android.R.id.home) {
            finish();
            result=true;
        } else {
            result=super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        // resumeActivity runs before super.onResume and endResumeTrace after it, so the trace
        // spans the platform's resume work.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause tracing is recorded before the superclass call, while stop tracing in onStop is
        // recorded after it.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // The start trace uses the simple class name, while the other lifecycle traces use the
        // fully qualified name.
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
