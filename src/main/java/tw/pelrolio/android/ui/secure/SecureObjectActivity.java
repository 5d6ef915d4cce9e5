/*
 * Records the check of one patrol point across four tabs: inspection object, attachments, incident
 * reports and history. A PointCheckPresenterImpl reads the launching intent and calls
 * setFragmentData and setTvToolbarTitleText. setFragmentData passes the point's fields to every
 * tab fragment through one shared Bundle. The right-hand "Complete" toolbar text calls
 * presenter.loadPoint, and the presenter can call showDialog; confirming that dialog finishes the
 * screen and then asks the presenter to release the fragments. Unlike the detail screen, nothing
 * is reloaded on resume.
 */
package tw.pelrolio.android.ui.secure;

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
import tw.pelrolio.android.databinding.ActivitySecureObjectBinding;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.secure.contract.SecurePointFragmentContract;
import tw.pelrolio.android.ui.secure.fragment.PlanCameraFragment;
import tw.pelrolio.android.ui.secure.fragment.PlanIncidentFragment;
import tw.pelrolio.android.ui.secure.fragment.PlanVisitorFragment;
import tw.pelrolio.android.ui.secure.fragment.SecureObjectFragment;
import tw.pelrolio.android.ui.secure.presenter.PointCheckPresenterImpl;
import tw.pelrolio.android.util.DialogHelper;

/**
 * etc:安全巡更-点位登记界面
 */
@Instrumented
public class SecureObjectActivity extends BaseActivity implements SecurePointFragmentContract.FragmentView {
    /**
     * These keys name the arguments in the Bundle given to each fragment; mSecurePointBean holds
     * the whole point as a Serializable.
     */
    public static String mSecurePointBean = "mSecurePointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    /**
     * Stored with putLong, so readers must use getLong; mIsScan is a boolean and the remaining
     * keys are strings.
     */
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private ActivitySecureObjectBinding binding;
    private SecurePointFragmentContract.FragmentPresenter presenter;
    // region fragments
    private TabPagerAdapter tabAdapter;
    /**
     * Created in initTabLayoutBar; setFragmentData dereferences all four, so the tabs must be
     * built first.
     */
    private SecureObjectFragment inspectFragment;
    private PlanCameraFragment attachmentFragment;
    private PlanIncidentFragment incidentFragment;
    private PlanVisitorFragment historyFragment;

    // endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Here initStatusBar runs before setContentView, and handleIntent is called last so the
        // binding and presenter both exist before it acts.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new PointCheckPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_object);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvToolbarTitle.setText("安全巡更登记");
        // The right-hand text reads "Complete"; its click is wired in initListener.
        binding.toolbarLayout.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        // Tab order: index 0 inspection object, 1 attachments, 2 incident reports, 3 history.
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        inspectFragment = new SecureObjectFragment();
        attachmentFragment = new PlanCameraFragment();
        incidentFragment = new PlanIncidentFragment();
        historyFragment = new PlanVisitorFragment();
        tabItems.add(new TabPagerAdapter.TabItem("巡查对象", inspectFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", incidentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.toolbarLayout.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SecureObjectActivity.class);
                // The complete action goes to loadPoint; the confirmation appears only if the
                // presenter calls showDialog.
                presenter.loadPoint();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvToolbarTitleText(String s) {
        binding.toolbarLayout.tvToolbarTitle.setText(s);
    }

    @Override
    public void setFragmentData(SecurePoint securePoint, boolean isScan) {
        Bundle bundle = new Bundle();
        // The full point is serialized alongside its separate fields, so fragments can read either
        // form. All four fragments share this one Bundle, and Android rejects setArguments after a
        // fragment's state has been saved.
        bundle.putSerializable(mSecurePointBean, securePoint);
        bundle.putString(mTaskId, securePoint.getTaskId());
        bundle.putString(mPointId, securePoint.getPointId());
        bundle.putString(mTpId, securePoint.getTpId());
        // Put as a long, so a fragment reading it with getString gets null instead of the id.
        bundle.putLong(RegionalID,securePoint.getRegionalID());
        bundle.putString(RegionalPlace,securePoint.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        inspectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        incidentFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String s) {
        // s becomes the dialog body under the fixed title asking whether to complete this point.
        DialogHelper.getInstance().showConfirmDialog(this, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // The screen is finished first and the presenter then releases the fragments; the
                // cancel callback does nothing.
                finish();
                presenter.releaseFragment();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成该点位", s, R.color.material_blue, false, "", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SecureObjectActivity.class);
        switch (item.getItemId()) {
            // Home/up finishes the screen; other items go to the superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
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
        ActivityInfo.resumeActivity(this.getClass().getName(),
                this.getClass().getName());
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
