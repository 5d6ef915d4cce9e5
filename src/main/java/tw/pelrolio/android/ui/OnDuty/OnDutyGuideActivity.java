/*
 * Shows the registration guide for one duty: a page title, an object text and a content text.
 * onCreate binds the layout, creates DutyGuidePresenter and passes it the launching Intent.
 * getDutyGuide fetches the guide for an id and a type, shows the progress overlay while the
 * request runs, and hands the decoded DutyGuideBean to the presenter. The three text setters and
 * the action-bar setup override the contract and are not called within this class.
 */
package tw.pelrolio.android.ui.OnDuty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.DutyGuideBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.bean.OnDuty.DutyGuideBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.contract.GuideContract;
import tw.pelrolio.android.ui.OnDuty.presenter.DutyGuidePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

@Instrumented
public class OnDutyGuideActivity extends BaseActivity implements GuideContract.GuideView {

    private DutyGuideBinding binding;
    private GuideContract.GuidePresenter presenter;
    //上个页面传过来需要存储的数据常量
    public static final String mType = "mType";
    /**
     * The name differs from OnDutyDetailActivity.mIID, but the value is the same string, so both
     * screens read one extra key.
     */
    public static final String mIId = "mIID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this,R.layout.duty_guide);
        presenter = new DutyGuidePresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getDutyGuide(String mIID, int type) {
        // mIID and type go into the request unchanged.
        addRequest(InspectionPlanApi.getRegisterGuide(mIID,type), new RequestObserver(){
            @Override
            protected void onSuccess(Object responseInfo) {
                handlerGetGuide((String)responseInfo);
            }

            /**
             * 登记指南结果处理
             * @param result    请求结果
             */
            protected void handlerGetGuide(String result) {
                // The same two-step parse as the list screen: the envelope first, then its data
                // turned back into a string and read as a single DutyGuideBean.
                BaseResponseBean response = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if(response.isResult()){
                    DutyGuideBean bean = new Gson().fromJson(response.getData().toString(), new TypeToken<DutyGuideBean>(){}.getType());
                    presenter.onGuideLoaded(bean);
                }else {
                    // A false result shows the envelope's data text as the message, and the guide
                    // fields are left unchanged.
                    showMsg(response.getData().toString());
                }
            }

            // Failures show the message, like the list screen.
            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                // The overlay stays up until onFinish hides it again.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvTitleText(String text) {
        // This is the page's own tvTitle in the body, separate from the titleBar.tvTitle that
        // initActionBar sets.
        binding.tvTitle.setText(text);
    }

    @Override
    public void setTvObjectText(String text) {
        binding.tvObject.setText(text);
    }

    @Override
    public void setTvContentText(String text) {
        binding.tvContent.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,OnDutyGuideActivity.class);
        if (item.getItemId() == android.R.id.home) {
            // Every menu item is consumed; only the home arrow finishes the screen.
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish runs first, then the tracing agent is told the screen has finished.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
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
