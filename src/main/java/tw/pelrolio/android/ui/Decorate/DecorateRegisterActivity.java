/*
 * Hosts the registration screen for one decoration patrol point. Five tabbed fragments share one
 * argument Bundle describing the room, and a toolbar button asks the presenter to complete the
 * point. onCreate builds a RoomDetailPresenterImpl with this activity as its PointDetailView and
 * hands it the launch Intent. Tab setup, fragment arguments and the completion request are view
 * methods this activity supplies. initTabLayoutBar creates the fragments, so it has to run before
 * setFragment and setFragmentData, which dereference them. toComplelePoint sends the completion
 * and, on success, closes the screen after one second.
 */
package tw.pelrolio.android.ui.Decorate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.databinding.ActivityInspectionObjectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.fragment.DecorateObjectFragment;
import tw.pelrolio.android.ui.Decorate.fragment.DecorateRemarkFragment;
import tw.pelrolio.android.ui.Decorate.presenter.RoomDetailPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.RoomDetailPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.PointDetailView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.vacant.fragment.VacantCameraFragment;
import tw.pelrolio.android.ui.vacant.fragment.VacantIncidentFragment;
import tw.pelrolio.android.ui.vacant.fragment.VacantVisitorFragment;

@Instrumented
public class DecorateRegisterActivity extends BaseActivity implements PointDetailView {
    /**
     * Public, non-final key strings for the shared argument Bundle, each equal to its field name.
     * setFragment writes under these keys, so any reader must use the same strings.
     */
    public static String mDecorateRoomBean = "mDecorateRoomBean";
    public static String mIsScore = "mIsScore";
    public static String mIsScan = "mIsScan";
    public static String isVacant = "isVacant";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mPointName = "mPointName";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";

    private ActivityInspectionObjectBinding binding;
    private RoomDetailPresenter presenter;

    /**
     * Each fragment field stays null until initTabLayoutBar assigns it.
     */
    private DecorateObjectFragment objectFragment;
    private VacantCameraFragment attachmentFragment;
    private VacantIncidentFragment incidentFragment;
    private VacantVisitorFragment historyFragment;
    private DecorateRemarkFragment noteFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        {
            ActivityInfo.startTraceActivity(getClass().getName());
        }
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_object);
        presenter = new RoomDetailPresenterImpl(this);
        presenter.readIntent(getIntent());

        {
            ActivityInfo.endTraceActivity(getClass().getName());
        }
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("装修巡查登记");
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        // MODE_FIXED shows all five tabs at once instead of a scrolling strip.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<TabPagerAdapter.TabItem> mTabItemList = new ArrayList<>();
        objectFragment = new DecorateObjectFragment();
        attachmentFragment = new VacantCameraFragment();
        incidentFragment = new VacantIncidentFragment();
        historyFragment = new VacantVisitorFragment();
        noteFragment = new DecorateRemarkFragment();
        // Tab order is object, attachment, incident, note, history. The note tab is added before
        // history even though the fields are declared in a different order.
        mTabItemList.add(new TabPagerAdapter.TabItem("巡查对象", objectFragment));
        mTabItemList.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        mTabItemList.add(new TabPagerAdapter.TabItem("报事", incidentFragment));
        mTabItemList.add(new TabPagerAdapter.TabItem("备注", noteFragment));
        mTabItemList.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        // The adapter is not stored; the view pager is passed to its constructor.
        // setupWithViewPager follows it, so the TabLayout takes its tabs from whatever adapter the
        // pager holds by then.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, mTabItemList);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setFragment(DecorateRoomBean decorateRoomBean, boolean IsScan, boolean IsScore) {
        // A single Bundle is built and given to all five fragments. isVacant is fixed at false
        // here for the fragments reused from the vacant package.
        Bundle bundle = new Bundle();
        bundle.putBoolean(isVacant, false);
        bundle.putBoolean(mIsScore, IsScore);
        bundle.putBoolean(mIsScan, IsScan);
        bundle.putSerializable(mDecorateRoomBean, decorateRoomBean);
        bundle.putString(mTaskId, decorateRoomBean.getTaskId());
        bundle.putString(mPointId, decorateRoomBean.getPointId());
        bundle.putString(mPointName, decorateRoomBean.getPointName());
        bundle.putString(mTpId, decorateRoomBean.getTpId());
        // RegionalID is stored as a long, so it must be read with getLong; the other ids are
        // strings.
        bundle.putLong(RegionalID, decorateRoomBean.getRegionalID());
        bundle.putString(RegionalPlace, decorateRoomBean.getRegionalPlace());
        // Arguments must be set before the fragments become active, because the framework rejects
        // setArguments on an active fragment whose state has been saved.
        objectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        incidentFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
        noteFragment.setArguments(bundle);
    }

    @Override
    public void initListener() {
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRegisterActivity.class);
                }
                // The right-hand toolbar text, labelled in initActionBar, acts as the button that
                // asks the presenter to complete the room.
                presenter.completeRoom();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String tvToolbarTitle) {
        binding.includeToolbar.tvToolbarTitle.setText(tvToolbarTitle);
    }

    @Override
    public void delayExit(int delayTime) {
    }

    public void showDialog() {

    }

    @Override
    public void toComplelePoint(String mTaskId, String mPointId, String mTpId) {
        // Only onSuccess acts here. The failure, start and finish callbacks are empty, so no
        // progress indicator appears and a failed request shows no message.
        addRequest(InspectionPlanApi.completePatrolPoint(mTaskId, mPointId, mTpId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String json) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data text is shown in both outcomes. On success, the 1000 ms delay
                // before finish leaves that message on screen for a moment before the activity
                // closes.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String msg) {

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
    public void setFragmentData(DecorateRoomBean message, boolean IsSelectAll) {
        // Only the select-all flag reaches the object fragment; the message bean parameter is not
        // read.
        objectFragment.setSelectAll(IsSelectAll);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        {
            CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DecorateRegisterActivity.class);
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Overridden so the finish trace is recorded for both the delayed close after completion
        // and the up arrow.
        super.finish();

        {
            ActivityInfo.finishActivity(getClass().getName());
        }
    }

    @Override
    public void onPause() {

        {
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
