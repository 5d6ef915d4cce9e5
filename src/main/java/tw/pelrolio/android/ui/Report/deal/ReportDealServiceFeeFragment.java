/*
 * Shows the service fees of one incident in a list and lets the user add, delete, push and pay
 * those fees, with the decisions left to a presenter. onCreateView inflates the layout and builds
 * a ReportDealDetailPresenter around this fragment. The presenter then calls back into the
 * ServiceFeeView methods here to start requests, toggle widgets and open other screens. Each
 * request goes through addRequest with a RequestObserver that parses the reply and either reports
 * to the presenter or shows a message. Every onResume restores the presenter from the fragment
 * arguments and reloads the list, so coming back from another screen brings fresh data.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportServiceFeeAdapter;
import tw.pelrolio.android.databinding.FeeListBinding;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealDetailPresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportServiceFeeListView;
import tw.pelrolio.android.ui.Report.view.ServiceFeeView;
import tw.pelrolio.android.util.CustomAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Implements the adapter's listener, so a tapped row arrives at onFeeClick, and ServiceFeeView,
 * the set of callbacks the presenter drives.
 */
public class ReportDealServiceFeeFragment extends BaseNewFragment implements ReportServiceFeeAdapter.ReportServiceFeeListener, ServiceFeeView {

    /**
     * Set in onCreateView; every view access below goes through this binding, so none of it may
     * run before that.
     */
    private FeeListBinding binding;
    private ReportServiceFeeAdapter adapter;
    /**
     * Typed by the presenter interface but always built as a ReportDealDetailPresenter in
     * onCreateView.
     */
    private ReportServiceFeeListView presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_service_fee, container, false);

        // The presenter exists from here on, before onActivityCreated and onResume call into it;
        // onDestroy marks it detached.
        presenter = new ReportDealDetailPresenter(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the binding is ready when the presenter starts setting up
        // the view.
        presenter.initView();
    }

    @Override
    public void initFresh() {
        // setShowAction and setServiceFeeList use the adapter, so they require initFresh to have run
        // first.
        adapter = new ReportServiceFeeAdapter(getContext(), this);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that changes to the items do not change its own size, so it can skip
        // relayout of itself.
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setAdapter(adapter);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {

        // Each of the three buttons only logs the click through CrashTrail and forwards it to the
        // presenter, which decides what happens.
        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealServiceFeeFragment.class);
                presenter.addServiceFee();
            }
        });
        binding.pushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealServiceFeeFragment.class);
                presenter.pushServiceFees();
            }
        });
        binding.feesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealServiceFeeFragment.class);
                presenter.payServiceFees();
            }
        });
    }

    @Override
    public void getServiceFeeList(String projectId, String incidentId) {

        // Unlike the other requests here, this one shows no progress indicator, which is why
        // onFinish is left empty.
        addRequest(PropertyRequests.getIncidentFees(projectId, incidentId), new RequestObserver() {
            @Override
            protected void onStart() {
                // The empty view is hidden while loading. setNoContentVisible brings it back when the
                // presenter asks.
                binding.noContent.emptyView.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(Object responseBody) {
                parseResponse((String) responseBody);
            }

            protected void parseResponse(String responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody);
                    // getBoolean and getString throw JSONException when "Result" or "data" is
                    // missing. That is handled below as a request that returned nothing, with a
                    // message.
                    boolean result = object.getBoolean("Result");
                    String data = object.getString("data");

                    if (result) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<ReportServiceFeeBean> at runtime, so Gson builds beans instead of
                        // generic maps.
                        List<ReportServiceFeeBean> beanList = gson.fromJson(data, new TypeToken<List<ReportServiceFeeBean>>() {
                        }.getType());
                        presenter.showServiceFeeList(beanList);
                    } else {
                        // When Result is false, the data string is shown as the message and the
                        // presenter is not told about any list.
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Null is what the presenter receives both here and in onFailure when no list
                    // could be read.
                    presenter.showServiceFeeList(null);
                    showMsg("操作失败");
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean content, String s) {
                presenter.showServiceFeeList(null);
                showMsg(s);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setNoContentVisible(int i) {
        // Takes one of View.VISIBLE, View.INVISIBLE or View.GONE, as chosen by the presenter.
        binding.noContent.emptyView.setVisibility(i);
    }

    @Override
    public void setFeesLayoutVisible(int i) {
        binding.feesLayout.setVisibility(i);
    }

    @Override
    public void toServiceFeeAddActivity(String custID, String houseId, String orderId,
                               String type, String stas) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an instance of the target already at the top of the stack is reused
        // instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealServiceFeeAddActivity.class);
        intent.putExtra("param_cust_id", custID);
        intent.putExtra("param_room_id", houseId);
        intent.putExtra("param_incident_id", orderId);
        intent.putExtra("param_coordinate_num", type);
        intent.putExtra("commId", stas);

        // Request code 51 is the one matched in onActivityResult for this screen.
        startActivityForResult(intent, 51);
    }

    @Override
    public void deleteServiceFee(String projectId, String userId, double amount, String remark) {
        addRequest(PropertyRequests.deleteIncidentFees(projectId, userId, remark), new RequestObserver() {
            // The progress callbacks cast the host to BaseActivity, so this fragment must be
            // hosted by one or the cast throws.
            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object responseBody) {
                parseResponse((String) responseBody);
            }

            protected void parseResponse(String responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody);
                    boolean result = object.getBoolean("Result");
                    String data = object.getString("data");

                    // The server's data text is shown whether the delete succeeded or not.
                    showMsg(data);

                    if (result) {
                        // Calling onResume directly reruns restoreState and refreshList, so a
                        // successful delete reloads the list at once.
                        onResume();  //刷新
                    }
                } catch (JSONException e) {
                    // A reply without Result or data only shows the fixed failure message; the
                    // list is left as it was.
                    showMsg("操作失败");
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean content, String s) {
                showMsg(s);
            }
        });
    }

    @Override
    public void setShowAction(boolean show) {
        adapter.setShowAction(show);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setAddImageVisible(int visibility) {
        binding.addImage.setVisibility(visibility);
    }


    @Override
    public void onResume() {
        super.onResume();
        // getArguments can return null when the fragment was created without arguments, and that
        // null is passed to the presenter as it is.
        presenter.restoreState(getArguments());
        presenter.refreshList();
    }

    @Override
    public void onFeeClick(ReportServiceFeeBean bean) {

        CustomAlertDialog dialog3 = new CustomAlertDialog(getContext());
        dialog3.build();
        dialog3.reset();
        dialog3.setTitle("提示");
        // The fee's cost name is put into the confirmation text so the user sees which record will
        // go.
        dialog3.setMessage("是否确认删除【" + bean.getCostName() + "】这条费用记录");
        dialog3.setInputHint("请输入删除原因");
        dialog3.setSingleButton("取消", null);
        dialog3.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDealServiceFeeFragment.class);
                // The text typed into the dialog is passed on as the deletion reason.
                presenter.deleteServiceFee(bean, dialog3.getTypedText());
            }
        });
        dialog3.show();
    }

    @Override
    public void pushServiceFees(String project) {
        addRequest(PropertyRequests.pushIncidentServiceFees(project), new RequestObserver() {
            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object responseBody) {
                parseResponse((String) responseBody);
            }

            protected void parseResponse(String responseBody) {
                Gson gson = new Gson();
                // The reply is read into BaseResponseBean, whose data field is shown as text
                // whatever the result.
                BaseResponseBean response = gson.fromJson(responseBody,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                showMsg(response.getData().toString());
                if (response.isResult()) { //成功后将界面按钮置灰
                    // After a successful push the button is disabled and given the fragment_ban
                    // background, so the same push cannot be sent again from this screen until the
                    // presenter enables it.
                    setPushButtonEnable(false);
                    setPushButtonBackground(R.drawable.fragment_ban);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean content, String s) {
                showMsg(s);
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void setPushButtonBackground(int resId) {
        // ContextCompat.getDrawable resolves the drawable against the current theme on every API
        // level.
        binding.pushButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void payServiceFees(String projectId, String feeTitle, String houseId, String userId) {
        addRequest(PropertyRequests.onPay(projectId, feeTitle, houseId, userId), new RequestObserver() {
            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object responseBody) {
                parseResponse((String) responseBody);
            }

            protected void parseResponse(String responseBody) {
                Gson gson = new Gson();
                BaseResponseBean response = gson.fromJson(responseBody, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    // Only a true result goes on: the reply's data, as a string, is handed to the
                    // presenter's queryPayResultLater; a false result shows no message.
                    presenter.queryPayResultLater(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean content, String s) {
                showMsg(s);
            }
        });
    }

    @Override
    public void queryPayResult(String id) {
        // The id is whatever the presenter passes in after payServiceFees; its reply decides
        // between success and another round through queryPayResultLater.
        addRequest(PropertyRequests.getPayResult(id), new RequestObserver() {
            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object responseBody) {
                parseResponse((String) responseBody);
            }

            protected void parseResponse(String responseBody) {
                Gson gson = new Gson();
                BaseResponseBean response = gson.fromJson(responseBody, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    showMsg("支付成功");
                    // A confirmed payment reloads the list so paid fees are shown in their new
                    // state.
                    presenter.refreshList();
                } else {
                    // On a false result the whole raw response body is handed to
                    // queryPayResultLater, not just its data field.
                    presenter.queryPayResultLater(responseBody);
                }
            }

            // On network failure the message is shown and the list is refreshed.
            @Override
            protected void onFailure(Throwable error, boolean content, String s) {
                showMsg(s);
                presenter.refreshList();
            }
        });
    }

    @Override
    public void showNoArrearsDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        // build and reset return the dialog itself, which is what allows the setters to be
        // chained; the right button has no listener and only closes the dialog.
        dialog.build().reset()
                .setTitle("提示")
                .setMessage("暂无欠费")
                .setRightButton("确定", null)
                .show();
    }

    @Override
    public void setPushButtonEnable(boolean refresh) {
        // The parameter is passed straight to setEnabled: true enables the push button, false
        // disables it.
        binding.pushButton.setEnabled(refresh);
    }

    @Override
    public void setFeesButtonEnable(boolean enable) {
        binding.feesButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setFeesButtonBackground(int resId) {
        binding.feesButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setServiceFeeList(List<ReportServiceFeeBean> list) {
        // The list may be whatever the presenter chose to pass on; the adapter owns how it is
        // drawn.
        adapter.setData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2 and 51 are handled; results with any other code are ignored.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String result = bundle.getString("result");
                    // For code 2, the "result" string extra of a successful result is passed to
                    // the presenter to begin payment.
                    presenter.startPayment(result);
                }
                break;
            // Code 51 comes back from the add screen started by toServiceFeeAddActivity; the list
            // itself reloads through onResume when this fragment returns to the front.
            case 51:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    data.getDoubleExtra("amount", 0);
                }
                break;
        }
    }

    @Override
    public void toPaymentActivity(String projectId, String itemId, String houseId, String userId) {// 跳转到缴费页面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PaymentActivity.class);
        // The receiver sees the extra keys, not these parameter names: projectId travels as
        // costTitle, itemId as mFeesID, houseId as mRoomID and userId as mCustID.
        intent.putExtra("costTitle", projectId);
        intent.putExtra("mFeesID", itemId);
        intent.putExtra("mRoomID", houseId);
        intent.putExtra("mCustID", userId);
        // Started without a request code, so no result from the payment screen comes back to
        // onActivityResult.
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter that its view is gone once this fragment is destroyed.
        presenter.setAttached(false);
    }

}
