/*
 * Shows the details of one contract for a point id passed in the launching intent. onCreate binds
 * the layout, reads the id under the mPointID key, sets up the toolbar and starts the request. The
 * observer parses the response, and showContractInfo writes only the first entry into ten labelled
 * text views. Nothing is cached, so every creation of the screen sends a new request.
 */
package tw.pelrolio.android.ui.pubLick;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Publick.ContractInformationBean;
import tw.pelrolio.android.databinding.ActivityContractInformationBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.CommonUtils;

/**
 * describe:合同信息
 */
@Instrumented
public class ContractInformationActivity extends BaseActivity {
    //公共信息id，String
    public static final String mPointID = "mPointID";
    /**
     * Assigned in onCreate before any method that writes to the views runs.
     */
    private ActivityContractInformationBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_information);
        // Null when the extra is absent. It is passed unchanged to the request.
        String mPoint = getIntent().getStringExtra(mPointID);
        initActionBar();
        getContractInformation(mPoint);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    public void initActionBar() {
        setSupportActionBar(binding.includeTitle.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeTitle.tvTitle.setText("合同信息");
    }

    /***
     * 获取合同信息
     */
    public void getContractInformation(String pointId) {
        // Progress is shown in onStart and hidden in onFinish. Failures only show the message
        // given to onFailure.
        addRequest(PropertyRequests.getDivfContract(pointId), new RequestObserver() {
            @Override
            protected void onSuccess(Object responseData) {
                parseResponse((String) responseData);
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetworkError, String msg) {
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

            protected void parseResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean and optString turn a missing Result into false and a missing data
                    // into an empty string. Only malformed JSON reaches the catch block.
                    boolean result = jsonObject.optBoolean("Result");
                    String data = jsonObject.optString("data");
                    if (result) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ContractInformationBean>>() {
                        }.getType();
                        List<ContractInformationBean> contractInformationBeanList = gson.fromJson(data, type);
                        // Only the first entry is displayed. An empty list leaves every label as
                        // the layout defines it.
                        if (contractInformationBeanList.size() > 0) {
                            showContractInfo(contractInformationBeanList.get(0));
                        }
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    // A parse error is only logged, with no message to the user, and the views
                    // stay unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showContractInfo(ContractInformationBean bean) {
        // For each field, a value that CommonUtils.isEmpty reports as empty is replaced by an
        // empty string, so the label still shows with nothing after its colon.
        if (bean != null) {
            binding.tvContractSign.setText("合同编号：" + (CommonUtils.isEmpty(bean.getContractSign()) ? "" : bean.getContractSign()));
            binding.tvContractName.setText("合同名称：" + (CommonUtils.isEmpty(bean.getContractName()) ? "" : bean.getContractName()));
            binding.tvContractBeginTime.setText("合同开始时间：" + (CommonUtils.isEmpty(bean.getContractBeginTime()) ? "" : bean.getContractBeginTime()));
            binding.tvContractEndTime.setText("合同结束时间：" + (CommonUtils.isEmpty(bean.getContractEndTime()) ? "" : bean.getContractEndTime()));
            binding.tvBuyerCustName.setText("客户名称：" + (CommonUtils.isEmpty(bean.getBuyerCustName()) ? "" : bean.getBuyerCustName()));
            binding.tvBuyerConnectTel.setText("客户电话：" + (CommonUtils.isEmpty(bean.getBuyerConnectTel()) ? "" : bean.getBuyerConnectTel()));
            binding.tvContractTotalPrice.setText("合同金额（元）：" + (CommonUtils.isEmpty(bean.getContractTotalPrice()) ? "" : bean.getContractTotalPrice()));
            binding.tvChargeStandard.setText("计费标准（元）：" + (CommonUtils.isEmpty(bean.getChargeStandard()) ? "" : bean.getChargeStandard()));
            binding.tvChargeUnit.setText("计费标准单位：" + (CommonUtils.isEmpty(bean.getChargeUnit()) ? "" : bean.getChargeUnit()));
            binding.tvContractSignTime.setText("签约时间：" + (CommonUtils.isEmpty(bean.getContractSignTime()) ? "" : bean.getContractSignTime()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ContractInformationActivity.class);
        // Home closes the screen, and every other item is passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is reported to the monitoring agent after the superclass has finished the
        // activity.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Each ActivityInfo call brackets or follows the superclass lifecycle call so the
        // monitoring agent can time that step.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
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
