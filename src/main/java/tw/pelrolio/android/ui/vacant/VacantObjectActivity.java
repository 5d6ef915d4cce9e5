/*
 * Shows the vacant-room inspection screen for one room, with four tabs: objects, attachments,
 * incident reports and history. onCreate binds the layout, builds the presenter and hands it the
 * launching Intent; the presenter then drives the view callbacks below. initTabLayoutBar creates
 * the four fragments, so it has to run before setFragment, which gives all of them one shared
 * argument Bundle. The complete button defers to the presenter, and toComplelePoint sends the
 * completion request and closes the screen one second after a successful result. The lifecycle
 * overrides only add ActivityInfo and CrashTrail tracing around the framework calls.
 */
package tw.pelrolio.android.ui.vacant;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.databinding.ActivityVacanObjectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.vacant.contract.VacantObjectContract;
import tw.pelrolio.android.ui.vacant.fragment.VacantCameraFragment;
import tw.pelrolio.android.ui.vacant.fragment.VacantIncidentFragment;
import tw.pelrolio.android.ui.vacant.fragment.VacantObjectFragment;
import tw.pelrolio.android.ui.vacant.fragment.VacantVisitorFragment;
import tw.pelrolio.android.ui.vacant.presenter.VacantObjectPresenterImpl;
import tw.pelrolio.android.util.DensityUtil;

@Instrumented
public class VacantObjectActivity extends BaseActivity implements VacantObjectContract.VacantObjectView {

    /**
     * Key names for the argument Bundle that setFragment builds. Fragments that read their
     * arguments must use the same keys. The fields are public static and not final, so assigning
     * to one changes the key everywhere.
     */
    public static String mVacantRoomBean = "mVacantRoomBean";
    public static String mVacantRoom = "mVacantRoom";
    public static String isVacant = "isVacant";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mPointName = "mPointName";
    public static String mTpId = "mTpId";
    public static String isScan = "isScan";
    public static String mIsScore = "mIsScore";

    /**
     * Created in onCreate and driven by the view callbacks; the complete button forwards to its
     * loadRoom.
     */
    private VacantObjectContract.VacantObjectPresenter presenter;
    private ActivityVacanObjectBinding binding;
    private TabPagerAdapter pagerAdapter;
    /**
     * These four fragments are null until initTabLayoutBar runs. setFragment dereferences all of
     * them.
     */
    private VacantObjectFragment objectFragment;
    private VacantCameraFragment attachmentFragment;
    private VacantIncidentFragment incidentFragment;
    private VacantVisitorFragment historyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace opens before super.onCreate and closes after handleIntent, so it covers the
        // binding and presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before the presenter gets the Intent, because every view callback
        // the presenter may call reads its views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vacan_object);
        presenter = new VacantObjectPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so that only titleText shows. setTvToolbarTitleText
        // can replace the default text set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("空房巡查登记");
        binding.titleBar.completeButton.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.main_bottom_select));
        // dp2px turns the 2dp indicator height into pixels for this screen's density.
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dp2px(this, 2.0F));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color),
                ContextCompat.getColor(this, R.color.main_bottom_select));
        List<TabPagerAdapter.TabItem> tabItemList = new ArrayList<>();
        objectFragment = new VacantObjectFragment();
        attachmentFragment = new VacantCameraFragment();
        incidentFragment = new VacantIncidentFragment();
        historyFragment = new VacantVisitorFragment();
        // Tab order is fixed here: objects, attachments, incidents, history. It is the order the
        // adapter receives the items in.
        tabItemList.add(new TabPagerAdapter.TabItem("巡查对象", objectFragment));
        tabItemList.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItemList.add(new TabPagerAdapter.TabItem("报事", incidentFragment));
        tabItemList.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItemList);
        // setupWithViewPager builds its tabs from the pager's adapter, so it runs after the
        // adapter is created above.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setFragment(VacantRoomBean.RoomsBean bean, boolean mIsScan, boolean isScore) {
        // One Bundle instance becomes the arguments of all four fragments, so any fragment that
        // changes its arguments changes them for the others too.
        Bundle bundle = new Bundle();
        // isVacant is always true from this screen; only the scan and score flags vary with the
        // caller.
        bundle.putBoolean(isVacant, true);
        bundle.putBoolean(mIsScore, isScore);
        bundle.putBoolean(isScan, mIsScan);
        bundle.putSerializable(mVacantRoom, bean);
        // bean must not be null. Its four ids are copied out as strings next to the serialized
        // bean itself.
        bundle.putString(mTaskId, bean.getTaskId());
        bundle.putString(mPointId, bean.getPointId());
        bundle.putString(mPointName, bean.getPointName());
        bundle.putString(mTpId, bean.getTpId());
        objectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        incidentFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void initListener() {
        // The complete button does nothing on its own; presenter.loadRoom decides what happens,
        // for example a later call to toComplelePoint.
        binding.titleBar.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VacantObjectActivity.class);
                presenter.loadRoom();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String title) {
        binding.titleBar.titleText.setText(title);
    }

    @Override
    public void delayExit(int quitDelayTime) {
        // quitDelayTime is in milliseconds; for example, 1500 closes the screen 1.5 seconds after
        // the call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, quitDelayTime);
    }

    @Override
    public void toComplelePoint(String mTaskId, String mPointId, String tpId) {
        // The response body reaches onSuccess as an Object and is cast to String before it is
        // parsed.
        addRequest(InspectionPlanApi.completePatrolPoint(mTaskId, mPointId, tpId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                BaseResponseBean baseResponse = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The data field is shown whatever the result flag is. Only a true result
                // schedules finish, 1000 ms later.
                VacantObjectActivity.this.showMsg(baseResponse.getData().toString());
                if (baseResponse.isResult()) {
                    VacantObjectActivity.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VacantObjectActivity.this.finish();
                        }
                    }, 1000L);
                }
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, String msg) {
                VacantObjectActivity.this.showMsg(msg);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VacantObjectActivity.class);
        // android.R.id.home is the toolbar's up arrow, enabled in initActionBar; it closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        // Every close path, whether up arrow, delayExit or a successful completion, goes through
        // this override, so each one is reported to ActivityInfo.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace is opened before super.onResume and ended after it, like the start
        // trace in onStart.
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
