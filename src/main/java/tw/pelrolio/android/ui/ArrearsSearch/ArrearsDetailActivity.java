/*
 * Shows a customer's arrears detail and passes nearly every tap to ArrearsDetailPresenterImpl,
 * which calls back into this view to send requests, fill widgets or open other screens. onCreate
 * binds the layout first and only then creates the presenter and hands it the intent. The adapter,
 * built in initRecyclerView, holds the fee groups, and most buttons send
 * adapter.getSelectedGroups() to the presenter, so it must exist before any of them is tapped.
 * Every onResume asks the presenter to load again. getArrearsDetail reads the response envelope
 * and passes the parsed bean to presenter.showDetail. The ActivityInfo and CrashTrail calls record
 * lifecycle and click events for tracing.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsDetailAdapter;
import tw.pelrolio.android.databinding.ActivityArrearsDetailBinding;
import tw.pelrolio.android.databinding.DialogShareBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsDetailContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsDetailPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class ArrearsDetailActivity extends BaseActivity
        implements ArrearsDetailAdapter.ResolutionListener, ArrearsDetailContract.ArrearsDetailView {
    /**
     * Intent extra keys; cust_id and room_id name the extras sent to ArrearsRegisterActivity.
     */
    public static final String cust_id = "cust_id";
    public static final String cust_name = "cust_name";
    public static final String room_id = "room_id";
    public static final String cust_phone = "cust_phone";
    private ArrearsDetailContract.ArrearsDetailPresenter presenter;
    private ActivityArrearsDetailBinding binding;
    /**
     * Null until initRecyclerView runs; the click listeners, setDetailBean and setDetailList all
     * dereference it.
     */
    private ArrearsDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created and given the intent, because
        // the view methods here read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_detail);
        //实例化presenter，并将intent传给presenter处理
        presenter = new ArrearsDetailPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("欠费详情");

        binding.includeToolbar.tvRight.setText("更多信息");

        // When the VERSION_TYPE string resource begins with "harborview", the submit button gets
        // another label, but its click still goes to presenter.submitPayment.
        if (getString(R.string.VERSION_TYPE).startsWith("harborview")) {
            binding.btnSubmit.setText("分享账单");
        }
    }

    @Override
    public void initListener() {
        // Register, toolbar-right, submit and WeChat share all send the adapter's current
        // selection to the presenter, which works out what to do with it.
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                presenter.registerUrge(adapter.getSelectedGroups());
            }
        });

        // The toolbar's right text, labelled in initActionBar, starts presenter.urgeHurry with the
        // selected groups.
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                presenter.urgeHurry(adapter.getSelectedGroups());
            }
        });

        // The phone icon and the phone number text both start the same presenter.callOwner flow.
        binding.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                presenter.callOwner();
            }
        });

        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                presenter.callOwner();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                presenter.submitPayment(adapter.getSelectedGroups());
            }
        });

        // Selection is handled wholly by the adapter here; the presenter is not involved.
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                adapter.selectFirst();
            }
        });

        binding.tvCustName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                presenter.openCustomerDetail();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // This activity is passed for both constructor arguments. It implements
        // ArrearsDetailAdapter.ResolutionListener, so the adapter's resolution taps come back to
        // onToResolutionActivity(FeesBean).
        adapter = new ArrearsDetailAdapter(this, this);

        binding.rvDetail.setAdapter(adapter);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * 获取欠费明细接口
     */
    @Override
    public void getArrearsDetail(String mCustId) {
        // The response is a JSON object with a boolean "Result" and a "data" field. When Result is
        // true, data is parsed into ArrearsDetailBean and given to presenter.showDetail. When it
        // is false, data is shown as the message.
        addRequest(PropertyRequests.getArrearageDetail(mCustId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                onResult(s);
            }

            // A helper inside the anonymous observer, not an override; onSuccess delegates to it.
            protected void onResult(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean result = jsonObject.getBoolean("Result");
                    // org.json's getString also returns the text of a nested object, which Gson
                    // then parses into the bean.
                    String data = jsonObject.getString("data");
                    if (result) {
                        ArrearsDetailBean arrearsDetailBean = new Gson().fromJson(data, new TypeToken<ArrearsDetailBean>() {
                        }.getType());
                        presenter.showDetail(arrearsDetailBean);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    // A missing key or malformed body is only logged, so the screen keeps whatever
                    // it showed before.
                    e.printStackTrace();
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

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setTopData(int mCounts, double mFeesTotal, double mOverduePayable) {
        binding.tvCount.setText(CommonUtils.createColoredSpan(mCounts + "笔", R.color.text_yellow, 0, 1));
        binding.tvFeesTotal.setText(CommonUtils.createColoredSpan(CommonUtils.formatTwoDecimals(mFeesTotal) + "元", R.color.text_yellow, 0, 1));
        binding.tvOverdue.setText(CommonUtils.createColoredSpan(
                CommonUtils.formatTwoDecimals(mOverduePayable) + "元", R.color.text_yellow, 0, 1));
        // The total is the sum of the two amounts before formatting; for example, fees 100.0 plus
        // overdue 2.5 passes 102.5 to formatTwoDecimals and then appends 元.
        binding.tvTotal.setText(CommonUtils.createColoredSpan(
                CommonUtils.formatTwoDecimals(mFeesTotal + mOverduePayable) + "元", R.color.text_yellow, 0, 1));
    }

    @Override
    public void setDetailBean(ArrearsDetailBean bean) {
        adapter.setDetail(bean);
    }

    @Override
    public void setDetailList(List<ArrearsDetailBean.DetailsBean> list) {
        adapter.setGroups(list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setTvCustName(String mCustName) {
        // A blank name shows as "无", so an empty string gives "无(查看详情)". The suffix is always
        // added, because tapping this view opens the customer detail.
        binding.tvCustName.setText((CommonUtils.isBlank(mCustName) ? "无" : mCustName) + "(查看详情)");
    }


    @Override
    public void setTvPhone(String mPhone) {
        binding.tvPhone.setText(mPhone);
        // The number text is set even when blank, but the call icon is hidden then.
        binding.ivPhone.setVisibility(CommonUtils.isBlank(mPhone) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void toArrearsRegisterActivity(String mCustId, String mRoomId, String mFeesID) {
        Intent intent = new Intent();
        // Every launch from this screen uses FLAG_ACTIVITY_SINGLE_TOP, so an instance already at
        // the top of the task is reused instead of stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, ArrearsRegisterActivity.class);
        intent.putExtra(cust_id, mCustId);
        intent.putExtra(room_id, mRoomId);
        // This key is a literal, unlike the cust_id and room_id constants used above; the
        // receiving screen must read "mFeesID".
        intent.putExtra("mFeesID", mFeesID);
        startActivity(intent);
    }

    @Override
    public void toArrearsHurryActivity(String mCustId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, ArrearsHurryActivity.class);
        // "mCustId" is the same text as ArrearsHurryActivity.mCustId, so the history screen can
        // read it through that constant.
        intent.putExtra("mCustId", mCustId);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(mItem, ArrearsDetailActivity.class);

        // Only the home/up item is handled. The method returns true for every item, so none is
        // passed on to the superclass.
        switch (mItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void callPhone(final String phone) {
        // requestPermission comes from BaseActivity and reports the grant result as a Boolean. If
        // granted, the dialer opens with the number filled in. If refused, the number is copied to
        // the clipboard and the user is told to dial it by hand.
        requestPermission("android.permission.CALL_PHONE", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intentPhone);
                } else {
                    //把电话号码复制到剪切板
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));

                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    /**
     * 显示选择电话的dialog
     */
    @Override
    public void showPhoneDialog(final List<String> mPhoneList) {
        // The array keeps the list's order, so the tapped position indexes straight back into
        // mPhoneList for the number to call.
        final String[] phones = mPhoneList.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ListView lvPhones = new ListView(this);
        builder.setView(lvPhones);
        lvPhones.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, phones));
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The listener is attached after show(), which works because it is only read when an item
        // is tapped. The dialog is dismissed after the call flow starts.
        lvPhones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ArrearsDetailActivity.class);
                callPhone(mPhoneList.get(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toPaymentActivity(String costTitle, String mFeesID, String mFeesJsonObject, String mRoomID, String mCustID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, PaymentActivity.class);
        intent.putExtra("costTitle", costTitle);
        intent.putExtra("mFeesID", mFeesID);
        intent.putExtra("mFeesJsonObject", mFeesJsonObject);
        intent.putExtra("mRoomID", mRoomID);
        intent.putExtra("mCustID", mCustID);
        startActivity(intent);
    }

    @Override
    public void toCustomerDetail(String mCustID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("CustID", mCustID);
        intent.setClass(ArrearsDetailActivity.this, CustomerInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void shareDialog() {
        // Builds a bottom sheet from dialog_share. Only the WeChat entry is wired, and it shares
        // the selected groups to the chat scene (WXSceneSession).
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle);
        DialogShareBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_share, null, false);
        builder.setView(dialogBinding.getRoot());
        AlertDialog dialog = builder.create();

        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with y = 0, so together with Gravity.BOTTOM the sheet sits flush on the
        // bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        dialogBinding.tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailActivity.class);
                presenter.shareWeChat(adapter.getSelectedGroups(), SendMessageToWX.Req.WXSceneSession);
            }
        });

        dialog.show();
    }

    @Override
    public void shareWChat(String mUrl, String mPhase, int scene) {
        // A WeChat API handle is created and registered on each call. If WeChat is not installed,
        // only a message is shown. Otherwise a web-page card is sent with mUrl as its link, mPhase
        // as its title, a fixed description and the launcher icon as its thumbnail.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            showMsg("请先安装并登录微信");
        } else {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = mUrl;

            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = mPhase;
            wxMediaMessage.description = "点击进行账单查询和缴费";
            Bitmap bmp = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher);
            wxMediaMessage.setThumbImage(bmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id that tags this
            // request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxMediaMessage;
            // The scene comes from the caller; shareDialog passes WXSceneSession.
            req.scene = scene;
            api.sendReq(req);
        }
    }

    /**
     * 添加催缴信息
     */
    @Override
    public void getAddUrgeInfo_ZG(String mFeesIDs, String mCustomerID, String mMsg) {
        // There is no onSuccess override here, so the user gets no feedback on success; a
        // failure shows msg.
        addRequest(PropertyRequests.addUrgeInfoZg(mFeesIDs, mCustomerID, mMsg), new RequestObserver<String>() {
            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String msg) {
                showMsg(msg);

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
     * 添加催缴信息（微信）
     */
    @Override
    public void getAddWeixinUrge(String mFeesIDs, String mCustomerID, String mMsg) {
        // Works like getAddUrgeInfo_ZG but calls the WeChat urge endpoint; only a failure is
        // shown.
        addRequest(PropertyRequests.addWeixinUrge(mFeesIDs, mCustomerID, mMsg), new RequestObserver<String>() {
            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String msg) {
                showMsg(msg);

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
    public void toWebViewActivity(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, MyWebViewActivity.class);
        // MyWebViewActivity reads the address from the "Url" extra.
        intent.putExtra("Url", path);
        startActivity(intent);
    }

    /**
     * 办理减免
     */
    @Override
    public void onToResolutionActivity(String mCustId, String mCustName, ArrearsDetailBean.FeesBean mFeesBean) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, ResolutionActivity.class);
        intent.putExtra("mCustId", mCustId);
        intent.putExtra("mCustName", mCustName);
        // FeesBean travels as a single extra, which putExtra only accepts for Serializable or
        // Parcelable types.
        intent.putExtra("mFeesBean", mFeesBean);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // loadDetail runs on every resume, which includes the first one after onCreate and each
        // return from the register, payment, resolution and web screens started here.
        presenter.loadDetail();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * 处理减免
     */
    @Override
    public void onToResolutionActivity(ArrearsDetailBean.FeesBean mFeesBean) {
        // This is the adapter's ResolutionListener entry point. It only hands the fee to
        // presenter.resolveFee and does not open a screen itself.
        presenter.resolveFee(mFeesBean);
    }

    @Override
    public void finish() {
        super.finish();
        // Both exit() and the home item end up here, so every close is recorded with ActivityInfo.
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
