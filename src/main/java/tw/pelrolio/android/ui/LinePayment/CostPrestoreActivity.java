/*
 * Shows the prepaid cost entries for one chosen room and lets the user pay for them, acting as the
 * view half of a presenter pair. The layout binding is created first, then PrestorePresenterImpl
 * is built with this activity and started. From then on, click handlers forward events to the
 * presenter, and the presenter calls back the setters and navigation methods here. A room choice
 * and a new cost entry come back through onActivityResult under request codes 8 and 24. A pay tap
 * ends in an online-pay request whose parsed PaymentBean is handed back to the presenter.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.CostPrestoreAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.ActivityCostPrestoreBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.RoomPaymentContract;
import tw.pelrolio.android.ui.LinePayment.presenter.PrestorePresenterImpl;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.SelectDialog;

@Instrumented
public class CostPrestoreActivity extends BaseActivity implements CostPrestoreAdapter.CostDeleteListener, RoomPaymentContract.RoomPaymentView {

    /**
     * Set once in onCreate; every view callback below reads it, so none of them may run before
     * setContentView returns.
     */
    private ActivityCostPrestoreBinding binding;
    private RoomPaymentContract.RoomPaymentPresenter presenter;
    /**
     * Created in initRecycleView; setList writes through it, so setList must not be called before
     * initRecycleView.
     */
    private CostPrestoreAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cost_prestore);
        // The binding has to exist before the presenter is built and started, because every view
        // method the presenter can call goes through binding.
        presenter = new PrestorePresenterImpl(this);
        presenter.start();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        // The toolbar from the included layout becomes the support action bar;
        // getSupportActionBar() is only usable after this call, so the following lines depend on
        // this order.
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The built-in title is blanked so that only the custom tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(this.LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("预存管理");
    }

    @Override
    public void initRecycleView() {
        adapter = new CostPrestoreAdapter(this,this);
        binding.rvCost.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the list skip re-measuring itself when the adapter's contents change.
        binding.rvCost.setHasFixedSize(true);
        binding.rvCost.setItemAnimator(new DefaultItemAnimator());
        binding.rvCost.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Each of the three taps only logs the click with the tracing agent and forwards it to the
        // presenter, which decides what happens next.
        binding.tvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CostPrestoreActivity.class);
                presenter.onRoomClicked();
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CostPrestoreActivity.class);
                presenter.onAddClicked();
            }
        });

        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CostPrestoreActivity.class);
                presenter.onPayClicked();
            }
        });
    }

    @Override
    public void toSelectRoom() {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a second copy from stacking if the picker is already on top; its result
        // comes back to onActivityResult as request code 8.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(CostPrestoreActivity.this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override
    public void setTvRoomText(String text) {
        binding.tvRoom.setText(text);
    }

    @Override
    public void toCostPrestoreAddActivity(RoomSignBean roomSignBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CostPrestoreAddActivity.class);
        // The room goes in under the key CostPrestoreAddActivity shares for its launch intent;
        // that screen's result returns as request code 24.
        intent.putExtra(CostPrestoreAddActivity.mRoomBean, roomSignBean);
        startActivityForResult(intent, 24);
    }

    @Override
    public void setTvAmountText(String text) {
        binding.tvAmount.setText(text);
    }

    @Override
    public void setList(List<CostAmountBean> list) {
        adapter.setCosts(list);
    }

    @Override
    public void showPayDialog() {
        // The label string of the chosen option, not an index, is passed to the presenter, so
        // renaming an option changes what the presenter receives.
        SelectDialog dialog = new SelectDialog(this);
        dialog.setTitle("请选择支付方式");
        dialog.showWithOptions("支付宝", "微信");
        dialog.setOnSelectListener(new SelectDialog.SelectListener() {
            @Override
            public void onSelect(String item) {
                presenter.onPayTypeSelected(item);
            }
        });
    }

    @Override
    public void getOnPay(String houseId, String feesId, int payType, String inputTypeId) {
        // The boolean in onSuccess separates an accepted request from a rejected one. Only on
        // acceptance is the body parsed as a PaymentBean; otherwise the body text is shown as a
        // message.
        addRequest(InspectionPlanApi.onlinePay(houseId, feesId, payType, inputTypeId),
                new RequestObserver<String>() {
                    @Override
                    protected void onSuccess(boolean request, String result) {
                        super.onSuccess(request, result);
                        if (request) {
                            // PaymentBean is not generic, so this TypeToken gives the same type
                            // that PaymentBean.class would.
                            PaymentBean bean = new Gson().fromJson(result, new com.google.gson.reflect.TypeToken<PaymentBean>() {
                            }.getType());
                            presenter.onPaymentResult(bean);
                        } else {
                            showMsg(result);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean request, String result) {
                        showMsg(result);
                    }

                    @Override
                    protected void onStart() {
                        // The progress indicator is shown when the request starts and hidden again
                        // in onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void toQrCodeActivity(String payNum, String codeUrl, String input) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QrCodeActivity.class);
        // The extras are keyed by literal strings, so the receiving screen must read them with
        // exactly the same spelling.
        intent.putExtra("merOrderNo", payNum);
        intent.putExtra("code", codeUrl);
        intent.putExtra("PayTitle", input);
        // The screen is started without a request code, so nothing from it comes back to
        // onActivityResult.
        startActivity(intent);
    }

    @Override
    public void onCostDelete(final CostAmountBean costAmount) {
        // costAmount is final so the confirm listener can capture it. The cancel button has no
        // listener, and removal only reaches the presenter after confirmation.
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("是否删除【" + costAmount.getCostName() + "】费用？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, CostPrestoreActivity.class);
                        presenter.onCostAmountRemoved(costAmount);
                    }
                })
                .show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CostPrestoreActivity.class);
        // Every menu item is reported as handled by returning true, but only the home arrow closes
        // the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped here, so the presenter only sees actual picks.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            //房屋
            case 8: {
                // The key must match the one the room picker writes its RoomSignBean under; any
                // other key yields null.
                RoomSignBean roomBean = (RoomSignBean) data.getParcelableExtra("JhRoomSignBean");
                presenter.onRoomSelected(roomBean);
                break;
            }
            //预存
            case 24: {
                // Reads the bean that CostPrestoreAddActivity.setAddFees puts under the shared
                // mCostAmountBean key.
                CostAmountBean amountBean = (CostAmountBean) data.getParcelableExtra(CostPrestoreAddActivity.mCostAmountBean);
                presenter.onCostAmountSelected(amountBean);
                break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The tracing agent's pause mark comes before super.onPause. The resume and start traces
        // wrap the super call, with a begin mark before it and an end mark after it. Stop is
        // reported after super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();
    }

    @Override
    public void onResume() {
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
