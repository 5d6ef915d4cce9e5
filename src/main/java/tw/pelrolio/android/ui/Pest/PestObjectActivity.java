/*
 * Registers one check point of a pest-control task on four tabs: inspection objects, attachments,
 * reports and history. The activity is the PointDetailContract view for a PointPresenter, which
 * receives the launching Intent in handleIntent. setFragmentData hands the point to every tab in
 * one shared Bundle. The toolbar's 完成 text starts the completion check, and confirming showDialog
 * closes the screen and calls presenter.submit(). Unlike the task detail screen, resuming triggers
 * no presenter reload.
 */
package tw.pelrolio.android.ui.Pest;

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
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.databinding.ActivityAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Pest.contract.PointDetailContract;
import tw.pelrolio.android.ui.Pest.fragment.PestAmbientObjectFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestCaptureFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestIncidentFragment;
import tw.pelrolio.android.ui.Pest.presenter.PointPresenter;
import tw.pelrolio.android.ui.ambient.fragment.InspectionVisitorFragment;
import tw.pelrolio.android.util.DialogHelper;

/**
 * 四害消杀点位登记
 */

@Instrumented
public class PestObjectActivity extends BaseActivity implements PointDetailContract.PointDetailView {
    /**
     * Bundle keys read by the tab fragments; mIsScan and mTaskId use the same strings as
     * PestDetailActivity's keys.
     */
    public static String mPestPointBean = "mPestPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private ActivityAmbientObjectBinding binding;
    private TabPagerAdapter pagerAdapter;
    private PointDetailContract.PointDetailPresenter presenter;
    private PestAmbientObjectFragment checkFragment;
    private PestCaptureFragment attachmentFragment;
    private PestIncidentFragment reportFragment;
    private InspectionVisitorFragment historyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new PointPresenter(this);
        // The layout is bound before handleIntent, since the view methods read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvToolbarTitle.setText("四害消杀登记");
        binding.toolbarLayout.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        checkFragment = new PestAmbientObjectFragment();
        attachmentFragment = new PestCaptureFragment();
        reportFragment = new PestIncidentFragment();
        // The history tab reuses InspectionVisitorFragment from the ambient package and receives
        // the same Bundle as the pest fragments.
        historyFragment = new InspectionVisitorFragment();
        tabItems.add(new TabPagerAdapter.TabItem("巡查对象", checkFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    @Override
    public void initListener() {
        binding.toolbarLayout.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestObjectActivity.class);
                // The 完成 toolbar action goes through presenter.checkPoint; the completion prompt
                // is showDialog.
                presenter.checkPoint();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Replaces the fixed title set in initActionBar with the point's own text.
     */
    @Override
    public void setTvToolbarTitleText(String task_point) {
        binding.toolbarLayout.tvToolbarTitle.setText(task_point);
    }

    @Override
    public void setFragmentData(PestPoint pestPoint, boolean isScan) {
        Bundle bundle = new Bundle();
        // The whole PestPoint goes in as a Serializable next to its key fields, so fragments can
        // read either. RegionalID is stored as a long and must be read back with getLong.
        bundle.putSerializable(mPestPointBean, pestPoint);
        bundle.putString(mTaskId, pestPoint.getTaskId());
        bundle.putString(mPointId, pestPoint.getPointId());
        bundle.putString(mTpId, pestPoint.getTpId());
        bundle.putLong(RegionalID, pestPoint.getRegionalID());
        bundle.putString(RegionalPlace, pestPoint.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);

        // All four fragments share this one Bundle, and their fields are only set once
        // initTabLayoutBar has run.
        checkFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String log) {
        // log becomes the dialog's message under the fixed title. Confirming closes the screen and
        // then submits the point, while cancelling takes no further action.
        DialogHelper.getInstance().showConfirmDialog(this, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                finish();
                presenter.submit();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成该点位", log, R.color.material_blue, false, "", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PestObjectActivity.class);
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen and consumes the event; other items go to the base class.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        // Every finish() here, including the one after confirming the point, is reported to
        // ActivityInfo after the normal close.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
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
