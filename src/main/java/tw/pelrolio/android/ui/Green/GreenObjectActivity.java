/*
 * Shows one green maintenance point as four tabs (patrol object, attachments, incidents, history)
 * and confirms its completion. onCreate builds a GreenPointPresenter on this view, sets the
 * data-binding layout, then passes the launch Intent to parseIntent; every view callback the
 * presenter may then make (action bar, tabs, fragment data, listener, title) reads binding, so the
 * layout must exist first. setFragmentData uses the fragments created in initTabLayoutBar, so
 * initTabLayoutBar has to run before it. The lifecycle overrides only wrap the superclass calls
 * with ActivityInfo tracing.
 */
package tw.pelrolio.android.ui.Green;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.databinding.ActivityAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Green.contract.GreenObjectContract;
import tw.pelrolio.android.ui.Green.fragment.IncidentFragment;
import tw.pelrolio.android.ui.Green.fragment.InspectionCameraFragment;
import tw.pelrolio.android.ui.Green.fragment.StandardFragment;
import tw.pelrolio.android.ui.Green.inspection.GreenPointPresenter;
import tw.pelrolio.android.ui.ambient.fragment.InspectionVisitorFragment;
import tw.pelrolio.android.util.DialogHelper;

/**
 * 功能：绿化对象详情页
 */

@Instrumented
public class GreenObjectActivity extends BaseActivity implements GreenObjectContract.GreenObjectView {
    /**
     * These strings are the Bundle keys under which setFragmentData hands point data to the tab
     * fragments, and each key's value equals its name; a fragment must read its arguments with the
     * same constants.
     */
    public static String mGreenPointBean = "mGreenPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    /**
     * Assigned in onCreate before parseIntent, and read by every view callback below.
     */
    private ActivityAmbientObjectBinding binding;
    private GreenObjectContract.GreenObjectPresenter presenter;

    /**
     * The four tab fragments stay null until initTabLayoutBar creates them.
     */
    private StandardFragment checkFragment;// 巡查对象
    private InspectionCameraFragment attachmentFragment;// 附件
    private IncidentFragment reportFragment;// 报事
    private InspectionVisitorFragment historyFragment;// 历史信息

    private TabPagerAdapter tabAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The presenter gets this view before the layout exists, so constructing it must not touch
        // binding.
        presenter = new GreenPointPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);

        // Must follow setContentView, because the presenter's callbacks into this view dereference
        // binding.
        presenter.parseIntent(getIntent());

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The built-in title is blanked because the centred tvToolbarTitle TextView shows the
        // title instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        // Default title, which setTvToolbarTitleText can later replace with a point name.
        binding.toolbarLayout.tvToolbarTitle.setText("绿化养护登记");
        binding.toolbarLayout.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        checkFragment = new StandardFragment();
        attachmentFragment = new InspectionCameraFragment();
        reportFragment = new IncidentFragment();
        historyFragment = new InspectionVisitorFragment();

        tabItems.add(new TabPagerAdapter.TabItem("巡查对象", checkFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        // Tab order follows the list order, so tab 0 is the patrol object and tab 3 the history.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);

        // Done after the adapter has been built for the same ViewPager, so the tabs mirror the
        // adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        // Tapping "完成" only asks the presenter to check the point. Submission happens solely from
        // the confirm button in showDialog.
        binding.toolbarLayout.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, GreenObjectActivity.class);
                presenter.checkPoint();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvToolbarTitleText(String name) {
        binding.toolbarLayout.tvToolbarTitle.setText(name);
    }

    @Override
    public void setFragmentData(GreenPoint greenPoint, boolean isScan) {
        // All four fragments get the same keys, for example isScan false gives mIsScan false in
        // every tab; the regional ID travels as a long and the rest as strings or the serialized
        // point.
        Bundle args = new Bundle();
        args.putSerializable(mGreenPointBean, greenPoint);
        args.putString(mTaskId, greenPoint.getTaskId());
        args.putString(mPointId, greenPoint.getPointId());
        args.putString(mTpId, greenPoint.getTpId());
        args.putLong(RegionalID, greenPoint.getRegionalID());
        args.putString(RegionalPlace, greenPoint.getRegionalPlace());
        args.putBoolean(mIsScan, isScan);

        // Throws NullPointerException if initTabLayoutBar has not yet created the fragments.
        checkFragment.setArguments(args);
        attachmentFragment.setArguments(args);
        reportFragment.setArguments(args);
        historyFragment.setArguments(args);
    }

    @Override
    public void showDialog(String remark) {
        // The remark is shown with the fixed question; on confirm the screen finishes and then
        // submitPoint is called, while cancel does nothing, so the point stays unsubmitted and the
        // screen open.
        DialogHelper.getInstance().showConfirmDialog(this, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                finish();
                presenter.submitPoint();
            }

            @Override
            public void onCancel() {
            }
        }, "你确定要完成该点位", remark, R.color.material_blue, false, "", "");
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, GreenObjectActivity.class);
        // The up arrow closes the screen without checking or submitting the point.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Both the up arrow and the dialog's confirm come through here, so each close is reported
        // to ActivityInfo.
        super.finish();

        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before the superclass runs; resume and start are traced on both sides
        // of it, and stop only after it.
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
