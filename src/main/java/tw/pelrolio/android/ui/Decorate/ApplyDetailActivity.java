/*
 * Shows one decoration application's details and lets the user dial the customer's number from it.
 * onCreate binds the layout, builds an ApplyDetailPresenterImpl with this activity as its view and
 * hands it the launch Intent. The activity then acts as the RenoDetailView the presenter holds,
 * supplying toolbar and click setup, the detail request, and one text setter per field.
 * getRenoDetail decodes the reply and gives the detail bean to presenter.showDetail. A tap on the
 * phone number goes to presenter.callPhone, and callPhone here is the view side that places the
 * call. Lifecycle overrides wrap the framework calls with ActivityInfo trace hooks.
 */
package tw.pelrolio.android.ui.Decorate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Decorate.DecorateApplyDetailBean;
import tw.pelrolio.android.databinding.ActivityDecorateApplyDetailBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.ApplyDetailPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.ApplyDetailPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.RenoDetailView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

@Instrumented
public class ApplyDetailActivity extends BaseActivity implements RenoDetailView {
    /**
     * Public, non-final key string whose value equals its own name; any code can reassign it.
     */
    public static String mRenoID = "mRenoID";

    private ActivityDecorateApplyDetailBinding binding;
    private ApplyDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        {
            // The trace starts before super.onCreate and closes after the presenter has read the
            // Intent, so it covers layout binding and intent handling.
            ActivityInfo.startTraceActivity(getClass().getName());
        }

        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The binding is assigned before the presenter is created and given the Intent, because
        // every view method here reads binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_apply_details);
        presenter = new ApplyDetailPresenterImpl(this);
        presenter.readIntent(getIntent());

        {
            ActivityInfo.endTraceActivity(getClass().getName());
        }
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The default action bar title is cleared so that only the toolbar's own title TextView
        // shows the heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("装修申请信息");
    }

    @Override
    public void initListener() {
        binding.tvCustPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//打电话
                {
                    CrashTrail.getInstance().onClickEventEnter(v, ApplyDetailActivity.class);
                }
                // Passes the number currently displayed, trimmed, so it is whatever
                // setTvCustPhoneText last set.
                presenter.callPhone(binding.tvCustPhone.getText().toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getRenoDetail(String RenoID) {
        // The progress indicator is shown in onStart and hidden in onFinish, bracketing the
        // request.
        addRequest(InspectionPlanApi.getRenoTaskPointRenoDetail(RenoID), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String json) {
                // The reply is decoded twice. First it is read as the generic envelope; then its
                // data is turned into a string with toString and decoded again as
                // DecorateApplyDetailBean. When result is false, the data's string form is shown
                // as the message instead.
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    DecorateApplyDetailBean decorateApplyDetailBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<DecorateApplyDetailBean>() {
                    }.getType());
                    presenter.showDetail(decorateApplyDetailBean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String msg) {
                // A transport failure only shows the observer's message; nothing retries the
                // request.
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
    public void setTvCustNameText(String text) {
        binding.tvCustName.setText(text);
    }

    @Override
    public void setTvRoomSignText(String text) {
        binding.tvRoomSign.setText(text);
    }

    @Override
    public void setTvCustPhoneText(String text) {
        binding.tvCustPhone.setText(text);
    }

    @Override
    public void setTvPassesNumText(String text) {
        binding.tvPassesNum.setText(text);
    }

    @Override
    public void setTvDecorateContentText(String text) {
        binding.tvDecorateContent.setText(text);
    }

    @Override
    public void setTvapplyDateText(String text) {
        binding.tvApplyDate.setText(text);
    }

    @Override
    public void setTvStartDateText(String text) {
        binding.tvStartDate.setText(text);
    }

    @Override
    public void setTvEndDateText(String text) {
        binding.tvEndDate.setText(text);
    }

    @Override
    public void setTvBuilderText(String text) {
        binding.tvBuilder.setText(text);
    }

    @Override
    public void setTvLiableManText(String text) {
        binding.tvLiableMan.setText(text);
    }

    @Override
    public void setTvLiablePhoneText(String text) {
        binding.tvLiablePhone.setText(text);
    }

    @Override
    public void setTvDecorateCostText(String text) {
        binding.tvDecorateCost.setText(text);
    }

    @Override
    public void setTvDecorateArrearsText(String text) {
        binding.tvDecorateArrears.setText(text);
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_CALL places the call at once instead of opening the dialer, which is why the
        // CALL_PHONE permission is checked first.
        Intent intent = new Intent(Intent.ACTION_CALL);//直接呼出电话
        intent.setData(Uri.parse("tel:" + phone));//填写电话号码
        // Without the permission, the method returns silently; no permission request is made here.
        if (ActivityCompat.checkSelfPermission(ApplyDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        {
            CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ApplyDetailActivity.class);
        }
        // The toolbar's up arrow finishes the activity; all other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Because finish is overridden, the finish trace fires for every way this class closes:
        // exit(), the up arrow, and any other caller.
        super.finish();

        {
            ActivityInfo.finishActivity(getClass().getName());
        }
    }

    @Override
    public void onPause() {

        {
            // The pause hook is recorded before the framework pause runs, mirroring onResume,
            // which records before super and closes its trace after.
            ActivityInfo.pauseActivity(getClass().getName());
        }

        super.onPause();
    }

    @Override
    public void onResume() {

        {
            ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        }

        super.onResume();

        {
            ActivityInfo.endResumeTrace(getClass().getName());
        }
    }

    @Override
    public void onStart() {

        {
            ActivityInfo.onStartTrace(getClass().getSimpleName());
        }

        super.onStart();

        {
            ActivityInfo.endStartTrace(getClass().getSimpleName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        {
            ActivityInfo.stopActivity();
        }
    }
}
