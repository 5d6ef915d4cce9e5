/*
 * Shows the handling detail of a written incident report as four tabbed fragments (report info,
 * follow-up, forwarding, fees) and acts as the view for a ReportDealPresenter. onCreate builds the
 * presenter around this activity and hands it the launching Intent, and onResume asks it to load
 * the detail each time. The view methods fetch the detail over the network, give one argument
 * Bundle to all four fragments, and open follow-on screens with Intents. They also pass tab
 * switches, the "more" button and public-area picks back to the presenter. The fragments exist
 * only after initTabLayout runs, so every method that touches them depends on that call coming
 * first.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.databinding.ActivityReportDealDetailBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.deal.FollowUpFragment;
import tw.pelrolio.android.ui.Report.deal.ForwardFragment;
import tw.pelrolio.android.ui.Report.deal.ReportDealInfoFragment;
import tw.pelrolio.android.ui.Report.deal.ReportDealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportPublicAreaDetailView;
import tw.pelrolio.android.ui.Report.view.ReportDealDetailView2;

/**
 * Lifecycle overrides wrap their super call in ActivityInfo trace calls, and click handlers report
 * to CrashTrail before doing their own work.
 */
@Instrumented
public class ReportDealDetailActivity extends BaseActivity implements ReportDealDetailView2 {
    /**
     * Declared as ReportPublicAreaDetailView but holds the ReportDealPresenter made in onCreate;
     * it is null until then.
     */
    private ReportPublicAreaDetailView presenter;
    /**
     * Binding for activity_report_deal_detail, assigned in onCreate and used for the toolbar, tabs
     * and pager.
     */
    private ActivityReportDealDetailBinding binding;

    /**
     * 报事的详情实体类
     */
    public static final String mDetailBean = "mDetailBean";
    /**
     * Argument keys for the Bundle built in setFragment. Commid and CommID differ only in case and
     * are separate keys; setFragment writes bean.getCommID() under CommID.
     */
    public static final String Commid = "Commid";
    public static final String IncidentID = "IncidentID";
    public static final String CommID = "CommID";
    public static final String isOffLine = "isOffLine";

    public static final String misCanDeal = "misCanDeal";
    public static final String IsAll = "IsAll";
    /**
     * The four tab fragments, all created in initTabLayout. They stay null until then, so
     * setFragment, setReportDealDetailBean and setReportCanDealPermission throw a
     * NullPointerException if called earlier.
     */
    private ReportDealInfoFragment reportInfoFragment;
    private FollowUpFragment followUpFragment;
    private ForwardFragment transferFragment;
    private ReportDealServiceFeeFragment feeFragment;
    /**
     * Created on the first showDialog and reused by later dialogs, so each call replaces its list
     * through setAreas instead of building a new adapter.
     */
    private PublicAreaAdapter areaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before the presenter is created and given the Intent, so any view
        // callback reached from openIntent already finds it set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal_detail);
        presenter = new ReportDealPresenter(this);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is cleared so only the tvTitle text shows. The home indicator
        // uses the drawable from LayoutToDrawable, and a press on it arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("书面报事处理详情");
        binding.titleBar.tvMore.setText("更多");
    }

    @Override
    public void initTabLayout() {
        // The order of options fixes the tab positions later sent to presenter.setPosition: 0
        // info, 1 follow-up, 2 forwarding, 3 fees. The TabPagerAdapter is given the pager and not
        // stored, and setupWithViewPager then builds the tabs from that pager.
        List<TabPagerAdapter.TabItem> options = new ArrayList<>();
        reportInfoFragment = new ReportDealInfoFragment();
        followUpFragment = new FollowUpFragment();
        transferFragment = new ForwardFragment();

        feeFragment = new ReportDealServiceFeeFragment();
        options.add(new TabPagerAdapter.TabItem("报事信息", reportInfoFragment));
        options.add(new TabPagerAdapter.TabItem("跟进情况", followUpFragment));
        options.add(new TabPagerAdapter.TabItem("转发情况", transferFragment));
        options.add(new TabPagerAdapter.TabItem("费用情况", feeFragment));
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, options);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void removeTabLayout() {
        // Index 3 is the fee tab, added last in initTabLayout. Any exception is swallowed, for
        // example when the tab is already gone on a second call, so a repeat call has no effect.
        try {
            binding.tabLayout.removeTabAt(3);
        } catch (Exception ingore) {
        }
    }

    @Override
    public void initListener() {
        // 监听tabLayout的切换
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The index follows the order set in initTabLayout. Reselecting the current tab
                // sends nothing to the presenter.
                presenter.setPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 更多
        binding.titleBar.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealDetailActivity.class);
                // The 更多 button only asks the presenter to show its menu; the menu's content is
                // decided there.
                presenter.showMenu();
            }
        });
    }

    @Override
    public void showDialog(final List<ReportPublicAreaBean> data) {
        if (areaAdapter == null) {
            areaAdapter = new PublicAreaAdapter(this);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_select);
        listView.setAdapter(areaAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The list is set on the shared adapter after the dialog is shown, so reopening the dialog
        // replaces whatever the previous call showed.
        areaAdapter.setAreas(data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ReportDealDetailActivity.class);
                // The clicked row is read back from the adapter. A null item is not passed on, but
                // the dialog is dismissed either way.
                ReportPublicAreaBean bean = (ReportPublicAreaBean) areaAdapter.getItem(position);
                if (bean != null) {
                    presenter.showPublicArea(bean);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toFeeStandardActivity(String commid, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on top of the task rather
        // than stacking a second copy. Each launcher below sets the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, FeeStandardActivity.class);
        // Extra keys come from the target activity's constants, so the names must match what that
        // activity reads.
        intent.putExtra(FeeStandardActivity.mDetailBean, mDetailBean);
        intent.putExtra(FeeStandardActivity.CommId, commid);
        intent.putExtra(FeeStandardActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toRetreatCloseActivity(String commid, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, mDetailBean);
        intent.putExtra(RetreatCloseActivity.CommId, commid);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String commid, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, mDetailBean);
        intent.putExtra(RetreatVisitActivity.CommId, commid);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String commid, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, mDetailBean);
        intent.putExtra(MaterialActivity.CommId, commid);
        // IsAdd is always true when MaterialActivity is opened from this screen.
        intent.putExtra(MaterialActivity.IsAdd, true);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toCheckStateActivity(ReportDealDetailBean mDetailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CheckStateActivity.class);
        // Only the incident id is passed, under a literal key. mDetailBean must be non-null or
        // getIncidentID throws.
        intent.putExtra("mIncidentId", mDetailBean.getIncidentID());
        startActivity(intent);
    }

    @Override
    public void getReportDetail(final String commId, final String incidentId) {
        // onStart and onFinish toggle the progress indicator around the request, and onFailure
        // shows the message the observer supplies.
        addRequest(PropertyRequests.getReportDealDetail(commId, incidentId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The cast to BaseResponse is checked at runtime, but the ReportDealDetailBean
                // type argument is not. A payload of another type only fails where the presenter
                // uses getData's value.
                handleResponse((BaseResponse<ReportDealDetailBean>) o);
            }

            protected void handleResponse(BaseResponse<ReportDealDetailBean> response) {
                presenter.showDealDetail(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void setFragment(ReportDealDetailBean bean, boolean canDeal, boolean isAll, ReportWarningBean warning, boolean isOffLine) {
        // One Bundle instance is given to all four fragments, so they hold the same argument map.
        // bean must be non-null because getCommID is called on it.
        Bundle bundle = new Bundle();
        bundle.putParcelable(mDetailBean, bean);
        bundle.putBoolean(misCanDeal, canDeal);
        bundle.putBoolean(ReportDealDetailActivity.isOffLine, isOffLine);
        bundle.putBoolean(IsAll, isAll);
        bundle.putString(CommID, bean.getCommID());
        reportInfoFragment.setArguments(bundle);
        followUpFragment.setArguments(bundle);
        transferFragment.setArguments(bundle);
        feeFragment.setArguments(bundle);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDealDetailActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                // exit simply calls finish, which also records the finish trace.
                exit();
                break;
        }
        // Returning true marks every menu selection as handled, not just home.
        return true;
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // loadDetail runs on every resume: the first one after onCreate and each return from the
        // screens opened by the to...Activity methods.
        presenter.loadDetail();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * When online, passes the detail and the canDeal and isAll flags to the info fragment; when
     * offline, the call does nothing.
     */
    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean bean, boolean inHouse, boolean isOffLine, boolean canDeal, boolean isAll) {
        if (!isOffLine) {
            // Inside this branch isOffLine is always false, so the fragment never receives true
            // for it.
            reportInfoFragment.loadDealWithFlags(commId, bean, isOffLine, canDeal, isAll);
        }
    }

    /**
     * Not one of the overridden view methods. It shows the warning on the info fragment unless
     * isHidden is true, and passes on only commId and warning.
     */
    public void setReportCanDealPermission(boolean canDeal, boolean isAll, boolean isOffLine, String commId, ReportWarningBean warning, boolean isHidden) {
        if (!isHidden) {
            reportInfoFragment.showWarning(commId, warning);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The finish trace is recorded after super.finish(), so it follows the activity's own
        // finish handling.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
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
        // The stop trace is recorded after super.onStop(), unlike onPause, which records before
        // the super call.
        ActivityInfo.stopActivity();
    }
}
