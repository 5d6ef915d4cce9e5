/*
 * Fragment screen for temporary parking fees: it loads a prestored fee amount, lets the user query
 * a fee by plate and parking number, and opens the payment screen with the returned fee ID.
 * onCreateView inflates the binding and creates the presenter with this fragment as its view, then
 * onActivityCreated calls presenter.start(). Text edits, query clicks and the two server requests
 * report back through presenter callbacks (onCarNoChanged, onQueryClicked, onFeeLoaded,
 * onPayResult). The remaining methods are display and navigation hooks the presenter can call.
 */
package tw.pelrolio.android.ui.LinePayment.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.FragmentCarBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.contract.CarFeeContract;
import tw.pelrolio.android.ui.LinePayment.presenter.PayConfirmPresenterImpl;
import tw.pelrolio.android.util.DialogHelper;

/**
 * Line停车缴费Fragment，按车牌号查询停车费并发起支付
 */
public class CarFeeFragment extends BaseNewFragment implements CarFeeContract.CarFeeView {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    private FragmentCarBinding binding;
    /**
     * Receives all user input and request results from this fragment; it is only created in
     * onCreateView.
     */
    private CarFeeContract.CarFeePresenter presenter;

    /**
     * The presenter is built here so it already exists when onActivityCreated later calls start().
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 使用DataBinding绑定fragment_car布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car, container, false);

        // 创建presenter
        presenter = new PayConfirmPresenterImpl(this);

        return binding.getRoot();
    }

    /**
     * By this point onCreateView has run, so both binding and presenter are set before start()
     * runs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // presenter初始化
        presenter.start();
    }

    @Override
    public void bindListeners() {
        // 车牌号输入变化监听
        binding.etPlateNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires on every change to the plate field, including programmatic setText; the text
            // is trimmed first, so " AB123 " reaches the presenter as "AB123". The parking-number
            // field has no watcher.
            @Override
            public void afterTextChanged(Editable s) {
                // 将车牌号变化通知presenter
                presenter.onCarNoChanged(s.toString().trim());
            }
        });

        // 查询按钮点击监听
        binding.btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click for the APM agent before the query is forwarded.
                CrashTrail.getInstance().onClickEventEnter(v, CarFeeFragment.class);
                // Both fields are read and trimmed at click time, not cached from the watcher.
                presenter.onQueryClicked(
                        binding.etPlateNo.getText().toString().trim(),
                        binding.etParkNo.getText().toString().trim());
            }
        });
    }

    @Override
    public void loadPrestoreAmount() {
        // The progress indicator is toggled in onStart and onFinish. A network failure, a false
        // Result and unparseable JSON all report a fee of 0, so the presenter never has to handle
        // a missing value.
        addRequest(PropertyRequests.getDidSetTempParkingCostInfo(), new RequestObserver() {
            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onSuccess(Object flag) {
                parseFees((String) flag);
            }

            @Override
            protected void onFailure(Throwable e, boolean isCache, String msg) {
                presenter.onFeeLoaded(0);
            }

            // For example, {"Result":true,"data":50} yields onFeeLoaded(50), and
            // {"Result":false,"data":50} yields onFeeLoaded(0).
            protected void parseFees(String feeJson) {
                try {
                    JSONObject mJsonObject = new JSONObject(feeJson);
                    // Both keys are read before Result is checked, so "data" must be an integer
                    // even when Result is false. Otherwise the JSONException is caught here and
                    // the presenter receives a fee of 0.
                    boolean result = mJsonObject.getBoolean("Result");
                    int feesInt = mJsonObject.getInt("data");
                    if (result) {
                        // 请求成功，通知presenter费用加载完成
                        presenter.onFeeLoaded(feesInt);
                    } else {
                        // 请求失败，按0处理
                        presenter.onFeeLoaded(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    presenter.onFeeLoaded(0);
                }
            }
        });
    }

    /**
     * carNo is final because the inner parseBean reads it after the request returns. The second
     * argument is passed to the request unchanged.
     */
    @Override
    public void queryFee(final String carNo, String carID) {
        addRequest(PropertyRequests.saveTempParkingCostInfo(carNo, carID), new RequestObserver() {
            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onSuccess(Object result) {
                parseBean((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isCache, String msg) {
                showMsg(msg);
            }

            protected void parseBean(String json) {
                Gson gson = new Gson();
                BaseResponseBean mLockCodeBean = gson.fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                // On success, the trimmed text of data becomes the fee ID handed to the presenter
                // with carNo. On failure, that same data text is shown as the message.
                if (mLockCodeBean.isResult()) {
                    // 查询成功，通知presenter处理结果
                    presenter.onPayResult(mLockCodeBean.getData().toString().trim(), carNo);
                } else {
                    // 查询失败，显示提示信息
                    showMsg(mLockCodeBean.getData().toString());
                }
            }
        });
    }

    /**
     * The string is displayed exactly as given, so any formatting must come from the caller.
     */
    @Override
    public void showFee(String fees) {
        binding.tvFee.setText(fees);
    }

    /**
     * The title is fixed, and costId travels under the "costTitle" key. FLAG_ACTIVITY_SINGLE_TOP
     * reuses PaymentActivity if it is already on top of the task instead of stacking a new one.
     */
    @Override
    public void toPayActivity(String feesID, String costId, String carNo) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        intent.putExtra("Title", "车位服务费");
        intent.putExtra("mFeesID", feesID);
        intent.putExtra("costTitle", costId);
        startActivity(intent);
    }

    @Override
    public void setPlateEditEnabled(boolean enabled) {
        binding.etPlateNo.setEnabled(enabled);
    }

    /**
     * These setters let the presenter lock or unlock input; they change only the enabled state,
     * not the field contents.
     */
    @Override
    public void setQueryEnabled(boolean enabled) {
        binding.btnQuery.setEnabled(enabled);
    }

    @Override
    public void setParkNoEnabled(boolean enabled) {
        binding.etParkNo.setEnabled(enabled);
    }

    /**
     * Both callbacks are empty, so the dialog only shows the message and triggers no follow-up
     * action.
     */
    @Override
    public void showTempHouseDialog() {
        DialogHelper.getInstance().showSingleDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        }, "请联系客服，建立临时客户", R.color.text_blue, true);
    }
}
