/*
 * Records the work done at one trash point through four pager tabs for inspection objects,
 * attachments, reports and history. onCreate sets the status bar, creates a TrashDetailContract
 * presenter, binds the layout and passes the launch intent to handleIntent. The presenter then
 * fills the screen through the view methods here. setFragmentData packs the point's identifiers
 * and scan flag into one bundle that every tab receives. The toolbar's 完成 text runs
 * presenter.checkPoint, and confirming the dialog from showDialog closes the screen and calls
 * presenter.submit.
 */
package tw.pelrolio.android.ui.Trash;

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
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.ActivityAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashDetailContract;
import tw.pelrolio.android.ui.Trash.capture.TrashCameraFragment;
import tw.pelrolio.android.ui.Trash.capture.TrashIncidentFragment;
import tw.pelrolio.android.ui.Trash.capture.TrashStandardFragment;
import tw.pelrolio.android.ui.Trash.presenter.TrashPointPresenterImpl;
import tw.pelrolio.android.ui.ambient.fragment.InspectionVisitorFragment;
import tw.pelrolio.android.util.DialogHelper;

/**
 * 垃圾清运登记的Activity
 */
@Instrumented
public class TrashObjectActivity extends BaseActivity implements TrashDetailContract.TrashDetailView {
    /**
     * Public keys for the bundle built in setFragmentData; mIsScan and mTaskId hold the same
     * strings as TrashDetailActivity's keys of the same name.
     */
    public static String mTrashPointBean = "mTrashPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private TrashDetailContract.TrashDetailPresenter presenter;
    private ActivityAmbientObjectBinding binding;

    private TrashStandardFragment inspectFragment;
    private TrashCameraFragment attachmentFragment;
    private TrashIncidentFragment reportFragment;
    private InspectionVisitorFragment historyFragment;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The presenter exists before the layout is bound, but handleIntent runs only after
        // binding, so its view callbacks find the views.
        presenter = new TrashPointPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("垃圾清运登记");
        // The right toolbar text acts as the complete button; initListener attaches its click.
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        // setFragmentData sets arguments on these fields, so initTabLayoutBar must run first or
        // that call hits null.
        this.inspectFragment = new TrashStandardFragment();
        this.attachmentFragment = new TrashCameraFragment();
        this.reportFragment = new TrashIncidentFragment();
        // The history tab reuses InspectionVisitorFragment from the ambient package and gets the
        // same bundle as the trash tabs.
        this.historyFragment = new InspectionVisitorFragment();
        tabItems.add(new TabPagerAdapter.TabItem("巡查对象", inspectFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override public void initListener() {
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TrashObjectActivity.class);
                // On this screen, checkPoint is not called on resume. It runs only when the
                // toolbar's "完成" text is tapped.
                presenter.checkPoint();
            }
        });
    }

    @Override public void exit() {
        finish();
    }

    @Override public void setTvToolbarTitleText(String msg) {
        binding.includeToolbar.tvToolbarTitle.setText(msg);
    }


    @Override
    public void setFragmentData(TrashPoint pointBean, boolean isScan) {
        Bundle bundle = new Bundle();
        // pointBean must be non-null, since its getters run right after; the whole point is also
        // stored as a Serializable next to its separate ids.
        bundle.putSerializable(mTrashPointBean, pointBean);
        bundle.putString(mTaskId, pointBean.getTaskId());
        bundle.putString(mPointId, pointBean.getPointId());
        bundle.putString(mTpId, pointBean.getTpId());
        // The regional id is a long, unlike the string ids above.
        bundle.putLong(RegionalID, pointBean.getRegionalID());
        bundle.putString(RegionalPlace, pointBean.getRegionalPlace());
        // isScan comes from the caller of setFragmentData, not from pointBean.
        bundle.putBoolean(mIsScan, isScan);
        inspectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(final String remark) {
            // remark fills the argument that TrashDetailActivity leaves empty; onCancel is empty,
            // so declining changes nothing.
            DialogHelper.getInstance().showConfirmDialog(this, new DialogHelper.DialogCallback() {
                @Override public void onConfirm() {
                    // Same order as in TrashDetailActivity's confirm handler.
                    finish();
                    presenter.submit();
                }

                @Override public void onCancel() {

                }
            }, "你确定要完成该点位", remark, R.color.material_blue, false, "", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, TrashObjectActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes and returns true; other items go to super.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void finish() {
        // finish is reached from exit, the home arrow and the confirm dialog, and each path
        // reports to monitoring.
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
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        // There is no presenter call on resume, so point data is set once from the launch intent
        // and is not reloaded when the screen returns.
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
