/*
 * Lets a user scan a visitor's QR code, look up the visitor, view their details and submit a
 * check-off. Clicks go to the presenter, which calls back openScanner, queryVisitor or
 * cancelVisitor; these launch the capture activity or send requests through addRequest. The
 * scanner result returns through onActivityResult under request code 2, which must match the code
 * used in openScanner. Both requests parse the reply as a BaseResponseBean, branch on isResult,
 * and show a progress indicator between onStart and onFinish.
 */
package tw.pelrolio.android.ui.Visitor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.FragmentCancelBinding;
import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visitor.contract.CancelFragmentContract;
import tw.pelrolio.android.ui.Visitor.presenter.VisitorDetailPresenter;

//扫码界面
public class CancelFragment extends BaseNewFragment implements CancelFragmentContract.View {
    private FragmentCancelBinding binding;
    //操作逻辑接口
    private CancelFragmentContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel, container, false);
        // Created in onCreateView but started only in onActivityCreated, so the binding exists and
        // the host activity is attached before the presenter acts.
        presenter = new VisitorDetailPresenter(CancelFragment.this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void setListeners() {
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CancelFragment.class);
                presenter.onScanClicked();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CancelFragment.class);
                // Sends whatever codeText currently shows; setVisitorCode is what fills it after a
                // lookup.
                presenter.onCancelClicked(binding.codeText.getText().toString());
            }
        });
    }

    //设置扫码按钮的显示
    @Override
    public void setScanButtonVisibility(int visibility) {
        binding.scanButton.setVisibility(visibility);
    }

    //启动扫码页面
    @Override
    public void openScanner() {
        // Request code 2 is the value onActivityResult checks, so changing one means changing the
        // other. Because the fragment's own startActivityForResult is used, the result is routed
        // back here and not to the host activity.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 2);
    }

    @Override
    public void queryVisitor(String qrCode) {
        addRequest(PropertyRequests.getInvitorInfo(qrCode), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);
                BaseResponseBean bean = new Gson().fromJson(o, BaseResponseBean.class);
                if (bean.isResult()) {
                    // On success the data payload is turned back into a string and parsed a second
                    // time, as a VisitorBean, before the presenter receives it.
                    VisitorBean visitor = new Gson().fromJson(bean.getData().toString(), VisitorBean.class);
                    presenter.handleVisitorResult(visitor);
                } else {
                    // On a failed result the data payload itself is shown as the message text.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                // Failures never reach the presenter; only the message s is shown.
                showMsg(s);
            }

            @Override
            protected void onStart() {
                // This is paired with setProgressVisible3(false) in onFinish.
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    //设置访客名称
    @Override
    public void setVisitorName(String name) {
        binding.nameText.setText(name);
    }

    @Override
    public void setVisitorCompany(String company) {
        binding.companyText.setText(company);
    }

    @Override
    public void setVisitorTime(String appointTime) {
        binding.timeText.setText(appointTime);
    }

    @Override
    public void setVisitorCode(String filingNo) {
        binding.codeText.setText(filingNo);
    }

    @Override
    public void setVisitorPurpose(String visitReason) {
        binding.purposeText.setText(visitReason);
    }

    @Override
    public void setSubmitButtonVisibility(int visibility) {
        binding.submitButton.setVisibility(visibility);
    }

    @Override
    public void cancelVisitor(String filingNo, String message) {
        addRequest(PropertyRequests.confirmRelease(filingNo, message), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);
                BaseResponseBean bean = new Gson().fromJson(o, BaseResponseBean.class);
                // The data text is shown whether or not the release succeeded. Only a success
                // hides the submit button, which stops a second submit from this screen for the
                // visitor already loaded.
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    setSubmitButtonVisibility(View.GONE);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    //扫码结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 2) {
            // A cancelled scan or a null Intent is ignored without any message, and the visitor
            // details on screen stay as they were.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The code is read from the extras under the key "result"; a missing key gives
                    // null, which is passed on to the presenter as is.
                    String qrCode = bundle.getString("result");
                    presenter.handleScanResult(qrCode);
                }
            }
        }
    }
}
