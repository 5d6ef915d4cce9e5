/*
 * Shows a payment QR code and lets the user confirm or book the fee, with QrCodePresenter deciding
 * what to display. onCreate builds the binding, creates the presenter and hands it the launch
 * Intent, whose extras use the keys declared here and set by PaymentActivity's navigation methods.
 * The presenter sets the image, as a URL loaded through Picasso or as a Bitmap, along with the
 * title and the right-button visibility. Each order query either shows a dialog whose button
 * closes the screen, or calls presenter.start(). onDestroy reports onPayStatusChanged(false) to
 * the presenter, and the lifecycle overrides add ActivityInfo tracing.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityPamentCodeBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.QueryOrderContract;
import tw.pelrolio.android.ui.LinePayment.presenter.QrCodePresenter;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Implements QueryOrderContract.QueryOrderView. Every network call is made through addRequest with
 * a RequestObserver whose onStart and onFinish are empty, so no progress indicator appears.
 */
@Instrumented
public class QrCodeActivity extends BaseActivity implements QueryOrderContract.QueryOrderView {

    /**
     * Extra keys for the order-number flow, filled by PaymentActivity.toQrCodeActivity.
     */
    public static final String MerOrderNo = "merOrderNo";
    public static final String Code = "code";
    public static final String PayTitle = "PayTitle";



    /**
     * Extra keys for the flow started by PaymentActivity.toFYQrCodeActivity. mRoomID and mCustID
     * share their literals with PaymentActivity.RoomID and CustID.
     */
    public static final String mRoomID = "mRoomID";
    public static final String mCustID = "mCustID";
    public static final String mDate = "mDate";



    /**
     * Assigned in onCreate. The listeners, the query callbacks and onDestroy all dereference it.
     */
    private QueryOrderContract.QueryOrderPresenter presenter;
    private ActivityPamentCodeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pament_code);
        presenter = new QrCodePresenter(this);
        // Which extras the Intent carries depends on which PaymentActivity method started this
        // screen, and the presenter reads them here.
        presenter.onActivityResult(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("支付二维码");
        // The right toolbar text doubles as the action button for booking the fee.
        // setTvRightVisible controls whether it shows.
        binding.titleBar.tvRight.setText("费用下账");
    }

    @Override
    public void initListener() {
        // Booking asks for confirmation first. Only the dialog's right button calls
        // presenter.onQueryClicked, and the left button is given a null listener.
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, QrCodeActivity.class);
                new CustomAlertDialog(QrCodeActivity.this)
                        .build()
                        .reset()
                        .setTitle("提示")
                        .setMessage("是否确认对该笔费用进行下账？")
                        .setLeftButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CrashTrail.getInstance().onClickEventEnter(view, QrCodeActivity.class);
                                presenter.onQueryClicked();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void setTvRightVisible(int visible) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE and passes it
        // straight to setVisibility.
        binding.titleBar.tvRight.setVisibility(visible);
    }

    @Override
    public void exit() {
        this.finish();
    }

    @Override
    public void setImageUrl(String url) {
        // Picasso loads the URL asynchronously and fills ivQrCode when the download completes, so
        // the image can appear after this method has returned.
        Picasso.with(this)
                .load(url)
                .into(binding.ivQrCode);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Alternative to setImageUrl for a code the presenter already holds as a Bitmap.
        binding.ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void getQueryOrderQmf(String merOrderNo) {
        // If the result flag is true, the server's data text appears in a dialog whose confirm
        // button calls exit(). A false flag or a failed request calls presenter.start() instead,
        // and the next step is left to the presenter.
        addRequest(PropertyRequests.queryOrderQmf(merOrderNo), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                // Gson throws here on a body that is not valid JSON, and in that case neither the
                // dialog nor presenter.start() is reached.
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    new CustomAlertDialog(QrCodeActivity.this)
                            .build()
                            .reset()
                            .setTitle("提示")
                            .setMessage(bean.getData().toString())
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CrashTrail.getInstance().onClickEventEnter(view, QrCodeActivity.class);
                                    exit();
                                }
                            })
                            .show();
                } else {
                    presenter.start();
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                presenter.start();
            }
            @Override
            protected void onStart() {

            }
            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void getQueryOrderAnJu(String merOrderNo) {
        // Same outcome handling as getQueryOrderQmf, using the request from
        // PropertyRequests.queryOrderAnJu.
        addRequest(PropertyRequests.queryOrderAnJu(merOrderNo), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    new CustomAlertDialog(QrCodeActivity.this)
                            .build()
                            .reset()
                            .setTitle("提示")
                            .setMessage(bean.getData().toString())
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CrashTrail.getInstance().onClickEventEnter(view, QrCodeActivity.class);
                                    exit();
                                }
                            })
                            .show();
                } else {
                    presenter.start();
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                presenter.start();
            }
            @Override
            protected void onStart() {

            }
            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void queryOrderStatus(String merOrderNo) {
        // Same outcome handling as getQueryOrderQmf, using the request from
        // PropertyRequests.queryOrderStatus.
        addRequest(PropertyRequests.queryOrderStatus(merOrderNo), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    new CustomAlertDialog(QrCodeActivity.this)
                            .build()
                            .reset()
                            .setTitle("提示")
                            .setMessage(bean.getData().toString())
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CrashTrail.getInstance().onClickEventEnter(view, QrCodeActivity.class);
                                    exit();
                                }
                            })
                            .show();
                } else {
                    presenter.start();
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                presenter.start();
            }
            @Override
            protected void onStart() {

            }
            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void getQueryOrderICBC(String merOrderNo) {
        // Same outcome handling as getQueryOrderQmf, using the request from
        // PropertyRequests.queryOrderICBC.
        addRequest(PropertyRequests.queryOrderICBC(merOrderNo), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    new CustomAlertDialog(QrCodeActivity.this)
                            .build()
                            .reset()
                            .setTitle("提示")
                            .setMessage(bean.getData().toString())
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CrashTrail.getInstance().onClickEventEnter(view, QrCodeActivity.class);
                                    exit();
                                }
                            })
                            .show();
                } else {
                    presenter.start();
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                presenter.start();
            }
            @Override
            protected void onStart() {

            }
            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setTvPayTitle(String text) {
        binding.tvPayTitle.setText(text);
    }

    @Override
    public void getFees(String fields, String vCommNo, String feeID) {
        // Unlike the order queries, a false flag shows the server's data text and never calls
        // presenter.start(). The screen stays as it is, so the user can press the toolbar action
        // again.
        addRequest(PropertyRequests.getFees(fields, vCommNo, feeID), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }
            protected void handleResponse(String resultContent) {
                BaseResponseBean bean = new Gson().fromJson(resultContent,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    new CustomAlertDialog(QrCodeActivity.this)
                            .build()
                            .reset()
                            .setTitle("提示")
                            .setMessage(bean.getData().toString())
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CrashTrail.getInstance().onClickEventEnter(view, QrCodeActivity.class);
                                    exit();
                                }
                            })
                            .show();
                }else{
                    showMsg(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable throwable, boolean b, String ret) {
                // Shows a fixed message on failure. The observer's ret text is not used.
                showMsg("费用下账失败，请重试");
            }
            @Override
            protected void onStart() {

            }
            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QrCodeActivity.class);
        // Only the home item has an effect, but true is returned for every item, so no item falls
        // through to the base class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Runs after the platform teardown on every destroy, including those caused by exit() or
        // the home item, so the presenter always hears onPayStatusChanged(false).
        super.onDestroy();
        presenter.onPayStatusChanged(false);
    }

    @Override
    public void finish() {
        // Query dialogs, the home item and exit() all end here. ActivityInfo records the finish
        // after the platform call.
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
