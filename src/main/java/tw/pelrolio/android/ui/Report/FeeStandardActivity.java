/*
 * Shows the fee standards for a community in a horizontal list and opens their images in a
 * full-screen pager. The presenter reads the launching intent and asks for the standards through
 * getFeesStandard. The JSON data in the response is parsed into FeeStandardBean items and handed
 * back to the presenter, and setList is the hook that fills the adapter. Lifecycle overrides
 * report each step to the instrumentation agent around the platform calls.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.FeeStandardAdapter2;
import tw.pelrolio.android.databinding.ActivityFeesStandardBinding;
import tw.pelrolio.android.bean.Report.FeeStandardBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.FeeStandardContract;
import tw.pelrolio.android.ui.Report.presenter.FeeStandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 收费标准详情
 */
@Instrumented
public class FeeStandardActivity extends BaseActivity implements FeeStandardAdapter2.FeeStandardImageListener, FeeStandardContract.View2 {
    /**
     * Intent extra key names; only the names are defined in this class.
     */
    public static String mDetailBean = "mDetailBean";
    public static String CommId = "CommId";
    public static String IsOffLine = "IsOffLine";

    private ActivityFeesStandardBinding binding;
    private FeeStandardAdapter2 adapter;
    /**
     * Built in onCreate and given the intent at once, so the load starts as soon as the screen is
     * created.
     */
    private FeeStandardContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fees_standard);
        presenter = new FeeStandardPresenter(this);
        presenter.onIntentReceived(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("收费标准查看");
    }

    @Override
    public void initRecycleView() {
        adapter = new FeeStandardAdapter2(this, this);
        // The standards scroll horizontally, one row of cards.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void getFeesStandard(String mCommId) {
        // The progress indicator is visible from the start of the request until it finishes,
        // whether it succeeds or fails.
        addRequest(InspectionPlanApi.getIncidentFeesStandard(mCommId), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String jsonValue) {
                // The envelope is parsed first to read the result flag; the data field is then
                // turned back into a string and parsed again as a typed list.
                BaseResponseBean response = new Gson().fromJson(jsonValue, BaseResponseBean.class);
                if (response.isResult()) {
                    // The TypeToken keeps the generic element type, so Gson builds FeeStandardBean
                    // objects instead of generic maps.
                    List<FeeStandardBean> list = new Gson().fromJson(response.getData().toString(), new TypeToken<List<FeeStandardBean>>() {
                    }.getType());
                    presenter.onListLoaded(list);
                } else {
                    // When the result flag is false, the data field holds the message text that is
                    // shown.
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean authError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setList(List<FeeStandardBean> list) {
        adapter.setFeeStandards(list);
    }

    @Override
    public void onImageClick(int position, String path, List<String> paths) {
        // The paths are copied into a new ArrayList for the viewer, which starts at the tapped
        // image, shows an image counter, allows downloads into "pictureviewer" and uses a
        // placeholder while images load.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(new ArrayList<>(paths))
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build()
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, FeeStandardActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled; only home closes the screen.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is recorded after the platform call, whichever way the screen is closed.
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
