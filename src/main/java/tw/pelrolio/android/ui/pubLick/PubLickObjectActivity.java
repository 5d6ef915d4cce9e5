/*
 * Registers the inspection of a single point inside a plan, using four tabs: inspection objects,
 * attachments, reports and history. A PubLickPointPresenter is initialised from the launching
 * Intent and calls back to build the toolbar and tabs, set the title, and supply the point data
 * that setFragmentData spreads into the fragment arguments. The toolbar's right text starts
 * completion by asking the presenter to check its preconditions, and the final completion is
 * confirmed through showDialog.
 */
package tw.pelrolio.android.ui.pubLick;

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
import tw.pelrolio.android.databinding.TabPagerBinding;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicFragmentContract;
import tw.pelrolio.android.ui.pubLick.fragment.CameraFragment;
import tw.pelrolio.android.ui.pubLick.fragment.PublicIncidentFragment;
import tw.pelrolio.android.ui.pubLick.fragment.PublicObjectFragment;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickPointPresenter;
import tw.pelrolio.android.ui.vacant.fragment.VacantVisitorFragment;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class PubLickObjectActivity extends BaseActivity implements PublicFragmentContract.View2 {
    /**
     * Keys for the shared fragment argument Bundle; mIsScan and mTaskId reuse the same strings as
     * PubLickDetailActivity's keys.
     */
    public static String mPublicPointBean = "mPublicPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private PublicFragmentContract.Presenter presenter;
    private TabPagerBinding binding;
    private PublicObjectFragment objectFragment;
    private CameraFragment attachmentFragment;
    private PublicIncidentFragment reportFragment;
    /**
     * The history tab reuses a fragment from the vacant module, fed the same Bundle as the point's
     * own tabs.
     */
    private VacantVisitorFragment historyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new PubLickPointPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publick_object);
        // Everything after this, including creating the fragments, happens through presenter
        // callbacks, so binding must already be set.
        presenter.init(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvToolbarTitle.setText("公区巡查登记");
        binding.titleBar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> fragments = new ArrayList<>();
        objectFragment = new PublicObjectFragment();
        attachmentFragment = new CameraFragment();
        reportFragment = new PublicIncidentFragment();
        historyFragment = new VacantVisitorFragment();
        fragments.add(new TabPagerAdapter.TabItem("巡查对象", objectFragment));
        fragments.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        fragments.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        fragments.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        // The adapter instance is not stored; it is constructed with the pager, and the tab layout
        // is linked to that pager immediately after.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PubLickObjectActivity.class);
                // The presenter checks whether the point may be completed; this click does not
                // complete anything directly.
                presenter.checkPreconditions();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String title) {
        binding.titleBar.tvToolbarTitle.setText(title);
    }

    @Override
    public void setFragmentData(PublicPointBean pointBean, boolean isScan) {
        // The whole point bean is serialised into the Bundle and its key fields are also stored
        // separately, so fragments can read either form; RegionalID is stored as a long.
        Bundle bundle = new Bundle();
        bundle.putSerializable(mPublicPointBean, pointBean);
        bundle.putString(mTaskId, pointBean.getTaskId());
        bundle.putString(mPointId, pointBean.getPointId());
        bundle.putString(mTpId, pointBean.getTpId());
        bundle.putLong(RegionalID, pointBean.getRegionalID());
        bundle.putString(RegionalPlace, pointBean.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);

        // All four fragments share this one Bundle, so it must be built after initTabLayoutBar has
        // created them, or these calls hit null fields.
        objectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String remind) {
        // The presenter supplies the reminder text; cancel has no listener and only closes the
        // dialog.
        new CustomAlertDialog(this).build()
                .reset()
                .setTitle("你确定要完成该点位")
                .setMessage(remind)
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PubLickObjectActivity.class);
                        // finish only asks the system to close the screen; completePoint still
                        // runs within this click handler afterwards.
                        finish();
                        presenter.completePoint();
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PubLickObjectActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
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
        super.onResume();
        // Unlike the plan screens, resuming here reloads nothing; the fragments keep the data they
        // were given.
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
