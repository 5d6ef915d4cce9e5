/*
 * Shows a fee-payment screen whose decisions are made by PaymentPresenter. onCreate builds the
 * data binding, creates the presenter and hands it the launching Intent, then shows or hides
 * payment-method rows based on the VERSION_TYPE string resource. Taps on the method rows send
 * codes 1, 2 or 3 to presenter.onPayMethodChanged, and the create button sends the other-amount
 * text to presenter.onOrderIdReceived. The contract's request methods each queue a
 * PropertyRequests call through addRequest, parse the reply with Gson, and either return a bean to
 * the presenter or show the server's message. The navigation methods start QrCodeActivity and
 * close this screen, and the lifecycle overrides wrap the platform calls in ActivityInfo tracing.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.PaymentActivityBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.net.ResultObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentContract;
import tw.pelrolio.android.ui.LinePayment.presenter.PaymentPresenter;

/**
 * Implements PaymentContract.PaymentView. User actions reach the network only through the
 * presenter field, and every widget is reached through the binding field.
 */
@Instrumented
public class PaymentActivity extends BaseActivity implements PaymentContract.PaymentView {

    /**
     * Keys for Intent extras, public so that senders and the presenter use the same strings.
     * RoomID and CustID hold the same literals as QrCodeActivity.mRoomID and mCustID.
     */
    public static final String Title = "Title";
    public static final String CostTitle = "costTitle";
    public static final String RoomID = "mRoomID";
    public static final String CustID = "mCustID";
    public static final String mJsonFeesIdArray = "mJsonFeesIdArray";
    public static final String FeesID = "mFeesID";
    public static final String Amount = "amount";
    public static final String mFeesJsonObject = "mFeesJsonObject";

    /**
     * Assigned in onCreate. Every click listener and request callback below dereferences it when
     * it fires.
     */
    private PaymentContract.PaymentPresenter presenter;
    /**
     * Set by DataBindingUtil.setContentView in onCreate. initActionBar, initListener and all the
     * view setters read it, so none of them may run before that assignment.
     */
    private PaymentActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Tracing starts before super.onCreate and ends after the visibility changes, so the
        // traced span covers the whole creation including view setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        presenter = new PaymentPresenter(this);

        // Passes the launch Intent, not a result Intent, so the presenter can read the extras
        // keyed by the constants above.
        presenter.onActivityResult(getIntent());

        // Both checks are prefix tests on the same resource. A value starting with "zhuodu" hides
        // the alipay and wechat rows along with their divider lines. A value starting with "dajia"
        // hides only the wechat divider and shows llOther. A value matching neither keeps the
        // layout's defaults.
        if(getString(R.string.VERSION_TYPE).startsWith("zhuodu")){
            binding.llAlipay.setVisibility(View.GONE);
            binding.lineAliPay.setVisibility(View.GONE);
            binding.llWechat.setVisibility(View.GONE);
            binding.lineWechatPay.setVisibility(View.GONE);
        }

        if(getString(R.string.VERSION_TYPE).startsWith("dajia")){
            binding.lineWechatPay.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.VISIBLE);
        }

        ActivityInfo.endTraceActivity(getClass().getName());

    }

    @Override
    public void initActionBar() {
        // The toolbar's own title is cleared so that only the custom tvTitle text shows. The up
        // indicator is a drawable built by LayoutToDrawable.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("在线收费");
    }

    @Override
    public void initListener() {
        // Each listener logs the click to CrashTrail first, then sends its method code: 1 for the
        // alipay row, 2 for the wechat row, 3 for the other option.
        binding.llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PaymentActivity.class);
                presenter.onPayMethodChanged(1);
            }
        });
        binding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PaymentActivity.class);
                presenter.onPayMethodChanged(2);
            }
        });
        // The listener is attached to the imOther radio image, not to the llOther row, so only
        // taps on the image pick the third method.
        binding.imOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PaymentActivity.class);
                presenter.onPayMethodChanged(3);
            }
        });
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PaymentActivity.class);
                // The amount text is read even while etOtherAmount is hidden, so the presenter
                // gets whatever was last typed, which may be an empty string.
                presenter.onOrderIdReceived(binding.etOtherAmount.getText().toString());
            }
        });
    }

    @Override
    public void setImAlipayResource(int resourceId) {
        binding.imAlipay.setImageResource(resourceId);
    }

    @Override
    public void setImWechatResource(int resourceId) {
        binding.imWechat.setImageResource(resourceId);
    }

    @Override
    public void setImOther(boolean isSel) {
        // Selecting the other option checks its radio image and reveals the amount field.
        // Deselecting hides the field again but keeps its text.
        binding.imOther.setImageResource(isSel ? R.mipmap.radio_button_checked : R.mipmap.radio_button_unchecked);
        binding.etOtherAmount.setVisibility(isSel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTvHouseAddrText(String text) {
        binding.tvHouseAddr.setText(text);
    }

    @Override
    public void setTvAmountText(String text) {
        binding.tvAmount.setText(text);
    }

    @Override
    public void setTvPaymentContentText(String text) {
        binding.tvPaymentContent.setText(text);
    }

    @Override
    public void setTvPaymentDataText(String text) {
        binding.tvPaymentData.setText(text);
    }

    @Override
    public void postOnPayZT(String Url, String mRoomID, int payType, int amount, String IdNo) {
        // Sends the request built by PropertyRequests.payZT. The amount argument is not part of
        // that call.
        addRequest(PropertyRequests.payZT(Url, mRoomID, payType, IdNo), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                // Runs in the success callback. A body that is not valid JSON makes Gson throw
                // here rather than reach the else branch.
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    // getData() is turned back into text with toString and parsed a second time,
                    // so this step depends on that text being parsable as a PaymentBean.
                    PaymentBean paymentBean = new Gson().fromJson(bean.getData().toString(),new TypeToken<PaymentBean>(){}.getType());
                    presenter.onPaymentLoaded(paymentBean);
                } else {
                    // When the result flag is false, the data field carries the text shown to the
                    // user.
                    showMsg(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean should, String ret) {
                // Failures show the ret string, and the boolean argument is ignored.
                showMsg(ret);
            }
            @Override
            protected void onStart() {
                // onStart shows the progress indicator and onFinish hides it, bracketing the
                // request.
                setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }
    @Override
    public void postOnPayZD(String merOrderNo, String mRoomID, String IdNo) {
        // ResultObserver delivers the reply already split into code, data and msg, so no Gson
        // parsing happens here.
        addRequest(PropertyRequests.payZD(merOrderNo, mRoomID, IdNo), new ResultObserver<String>() {
            @Override
            protected void onResult(int code, String data, String msg) {
                // Calls the base handling before branching on the code.
                super.onResult(code, data, msg);
                // Only code 200 hands the data string to presenter.onPayFailed. Any other code
                // shows msg.
                if (code == 200) {
                    presenter.onPayFailed(data);
                } else {
                    showMsg(msg);
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                showMsg(ret);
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
    public void postOnPayAnJu(String Url, String mRoomID, int payType, int amount, String IdNo) {
        // Same reply handling and progress display as postOnPayZT, using the request from
        // PropertyRequests.payAnJu.
        addRequest(PropertyRequests.payAnJu(Url, mRoomID, payType, IdNo), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    PaymentBean paymentBean = new Gson().fromJson(bean.getData().toString(),new TypeToken<PaymentBean>(){}.getType());
                    presenter.onPaymentLoaded(paymentBean);
                } else {
                    showMsg(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                showMsg(ret);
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
    public void postOnPay(String merOrderNo, String mRoomID, int payType, int amount, String IdNo) {
        // Same handling as postOnPayZT, but the request is keyed by merOrderNo and built by
        // PropertyRequests.pay.
        addRequest(PropertyRequests.pay(merOrderNo, mRoomID, payType, IdNo), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    PaymentBean paymentBean = new Gson().fromJson(bean.getData().toString(),new TypeToken<PaymentBean>(){}.getType());
                    presenter.onPaymentLoaded(paymentBean);
                } else {
                    showMsg(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                showMsg(ret);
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
    public void postOnPayICBC(String merOrderNo, String mRoomID, int payType, int amount, String IdNo, String feess) {
        // Same handling as postOnPay. It also forwards feess, which no other payment variant here
        // sends.
        addRequest(PropertyRequests.payICBC(merOrderNo, mRoomID, payType, IdNo, feess), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    PaymentBean paymentBean = new Gson().fromJson(bean.getData().toString(),new TypeToken<PaymentBean>(){}.getType());
                    presenter.onPaymentLoaded(paymentBean);
                } else {
                    showMsg(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                showMsg(ret);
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
    public void exit() {
        // Goes through the overridden finish below, so the ActivityInfo finish record is still
        // made.
        this.finish();
    }

    @Override
    public void toQrCodeActivity(String merOrderNo, String code, String payTitle) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses a QrCodeActivity already at the top of the task instead
        // of stacking a new one. This screen then finishes, so pressing back on the QR screen does
        // not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QrCodeActivity.class);
        intent.putExtra(QrCodeActivity.MerOrderNo, merOrderNo);
        intent.putExtra(QrCodeActivity.Code, code);
        intent.putExtra(QrCodeActivity.PayTitle, payTitle);
        startActivity(intent);
        this.finish();
    }
    @Override
    public void toFYQrCodeActivity(String title, String mRoomID, String mCustID, String date) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QrCodeActivity.class);
        intent.putExtra(QrCodeActivity.PayTitle, title);
        intent.putExtra(QrCodeActivity.mRoomID, mRoomID);
        intent.putExtra(QrCodeActivity.mCustID, mCustID);
        intent.putExtra(QrCodeActivity.mDate, date);
        startActivity(intent);
        this.finish();
    }



    @Override
    public void getQueryFeesInfo(String fields, String vCommNo, String feeID) {
        // A successful reply is parsed into a PaymentDetailBean for
        // presenter.onPaymentDetailLoaded. Progress display and error messages match the payment
        // requests.
        addRequest(PropertyRequests.queryFeesInfo(fields, vCommNo, feeID), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    PaymentDetailBean paymentDetailBean = new Gson().fromJson(bean.getData().toString(),new TypeToken<PaymentDetailBean>(){}.getType());
                    presenter.onPaymentDetailLoaded(paymentDetailBean);
                } else{
                    showMsg(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                showMsg(ret);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PaymentActivity.class);
        // Only the home item has an effect, but true is returned for every item, so no item falls
        // through to the base class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // Every way of leaving this screen here reaches this method: exit, both navigation methods
        // and the home item. ActivityInfo records the finish after the platform call.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }


    @Override
    public void onPause() {
        // The pause is traced before the platform pause, while onStop traces after super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace wraps super.onResume on both sides.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Start tracing uses the simple class name, while the other trace calls use the fully
        // qualified name.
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
