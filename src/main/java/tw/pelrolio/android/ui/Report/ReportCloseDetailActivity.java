/*
 * Shows the details of a closed report as a tabbed pager and serves as the view half of a
 * presenter pair. onCreate builds a ReportDetailPresenter and hands it the launching intent. Apart
 * from exit, this class never calls the ReportDetailTabView callbacks below itself; they are the
 * presenter's way to drive the screen. Tab clicks and page changes both report their index back
 * through presenter.setPosition, while switchView moves the pager. The fragment fields are created
 * in initViewPager and later read by setShutFragment and addServiceFee, so both of those need
 * initViewPager to have run first.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.databinding.ReportTabBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.deal.FollowUpFragment;
import tw.pelrolio.android.ui.Report.deal.ForwardFragment;
import tw.pelrolio.android.ui.Report.deal.ReportDealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.deal.ReportDetailFragment;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDetailPresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportPublicAreaView;
import tw.pelrolio.android.ui.Report.view.ReportDetailTabView;

@Instrumented
public class ReportCloseDetailActivity extends BaseActivity implements ReportDetailTabView
{

    public static final String IncidentId = "IncidentId";
    public static final String Commid = "commid";
    public static final String IsAll = "IsAll";
    public static final String CanClose = "canClose";
    /**
     * Data-binding object for the layout; every UI method here reaches the toolbar, the tab strip
     * tbReport and viewPager through it.
     */
    private ReportTabBinding binding;

    private FragmentPageAdapter pagerAdapter;
    /**
     * All four page fragments are built together in initViewPager, but only the first three go
     * into the pager at once; serviceFeeFragment is added later by addServiceFee.
     */
    private ReportDetailFragment closeInfoFragment;
    private FollowUpFragment followUpFragment;
    private ForwardFragment transferFragment;
    private ReportDealServiceFeeFragment serviceFeeFragment;
    /**
     * Page list handed to FragmentPageAdapter; its size is also used as the pager's offscreen page
     * limit.
     */
    private ArrayList<Fragment> fragments;
    private ReportPublicAreaView presenter;

    /**
     * Created on the first showDialog and reused by every later dialog, so it holds whatever list
     * it was last given.
     */
    private PublicAreaAdapter areaAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The start and end trace markers bracket the whole creation so the APM agent can time it.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_close_detail);

        // The activity passes itself as the view, and the presenter is built before openIntent so
        // it exists when the intent is handed over.
        presenter = new ReportDetailPresenter(this);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void initActionBar()
    {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so only the titleText view shows a title;
        // LayoutToDrawable comes from BaseActivity and supplies the up icon.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("报事关闭详情");
        binding.titleBar.moreButton.setText("更多");
    }


    @Override
    public void initTitleBar()
    {
        // The three tabs are added in the same order as the pages in initViewPager, so a tab's
        // position equals its page index when passed to the presenter.
        binding.tbReport.addTab(binding.tbReport.newTab().setText("关闭信息"));
        binding.tbReport.addTab(binding.tbReport.newTab().setText("跟进情况"));
        binding.tbReport.addTab(binding.tbReport.newTab().setText("转发情况"));
        binding.tbReport.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                presenter.setPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
        // The title bar's text button only asks the presenter for its menu; what the menu offers
        // is decided there.
        binding.titleBar.moreButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CrashTrail.getInstance().onClickEventEnter(v, ReportCloseDetailActivity.class);
                presenter.showMenu();
            }
        });
    }

    @Override
    public void initViewPager()
    {
        // If the list already exists it is kept and three new fragments are appended, so a second
        // call would leave six entries.
        if (fragments == null)
        {
            fragments = new ArrayList<>();
        }
        // serviceFeeFragment is created now but not listed, so the pager starts with three pages;
        // keeping the instance lets setShutFragment give it arguments before addServiceFee shows
        // it.
        closeInfoFragment = new ReportDetailFragment();
        followUpFragment = new FollowUpFragment();
        transferFragment = new ForwardFragment();
        serviceFeeFragment = new ReportDealServiceFeeFragment();
        fragments.add(closeInfoFragment);
        fragments.add(followUpFragment);
        fragments.add(transferFragment);

        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Both this listener and the tab listener call presenter.setPosition, so the
                // presenter hears about position changes from either source.
                CrashTrail.getInstance().onPageSelectedEnter(position, ReportCloseDetailActivity.class);
                presenter.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // A limit equal to the page count (3 here) keeps every page alive offscreen, so no
        // fragment loses its loaded state when another is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setPagingEnabled(false);
        // Neither listener fires for the page shown at start, so the presenter is told about index
        // 0 directly.
        presenter.setPosition(0);
    }


    /**
     * Fills the first page through its own methods and the other pages through one shared argument
     * Bundle. It needs the fragments from initViewPager, and bean must be non-null because it is
     * written to before use.
     */
    @Override
    public void setShutFragment(String comm, String incidentId, int canDeal, ReportDealDetailBean bean, boolean
            isHaveServiceFee, boolean isAll, String warnMsg, ReportWarningBean warn)
    {
        // Transmit permission is always forced to 0 on the bean before it is shown or shared,
        // whatever value it held.
        int canTransmit = 0;
        bean.setCanTransmit(canTransmit);
        closeInfoFragment.showWarning(warnMsg, warn);
        closeInfoFragment.showDealDetail(comm, incidentId, canDeal, bean, isAll);
        Bundle bundle = new Bundle();
        bundle.putParcelable("mDetailBean", bean);
        // Any nonzero canDeal counts as dealable: canDeal 2 gives true, 0 gives false.
        bundle.putBoolean("misCanDeal", canDeal == 0 ? false : true);
        bundle.putBoolean("isOffLine", false);
        bundle.putBoolean("IsAll", isAll);
        bundle.putString("CommID", comm);
        // The same Bundle object goes to each fragment, so they all read the same bean and flags.
        followUpFragment.setArguments(bundle);
        transferFragment.setArguments(bundle);
        // The fee page gets arguments only when a fee exists; adding the page itself is left to
        // addServiceFee.
        if (isHaveServiceFee)
        {
            serviceFeeFragment.setArguments(bundle);
        }
    }

    @Override
    public void exit()
    {
        finish();
    }

    @Override
    public void getReportDetail(String commId, String incidentId)
    {
        // Success and failure both end in presenter.showDealDetail, with null on failure after the
        // error text is shown, so the presenter gets one reply per request.
        RequestObserver<BaseResponse<ReportDealDetailBean>> observer = new RequestObserver<BaseResponse<ReportDealDetailBean>>()
        {
            @Override
            protected void onSuccess(BaseResponse<ReportDealDetailBean> data)
            {
                handleResponse(data);
            }

            protected void handleResponse(BaseResponse<ReportDealDetailBean> baseResponse)
            {
                presenter.showDealDetail(baseResponse.getData());

            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg)
            {
                showMsg(msg);
                presenter.showDealDetail(null);

            }

            // onStart and onFinish bracket the request so the progress view shows only while it
            // runs.
            @Override
            protected void onStart()
            {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish()
            {
                setProgressVisible(false);
            }
        };

        addRequest(PropertyRequests.getReportDetail(commId, incidentId), observer);
    }

    @Override
    public void switchView(int position)
    {
        // Animated jump; position is the page index, 0 to 2, or up to 3 once the fee page has been
        // added.
        binding.viewPager.setCurrentItem(position, true);
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> list)
    {
        if (areaAdapter == null)
        {
            areaAdapter = new PublicAreaAdapter(this);
        }

        // Each call builds a new dialog from dialog_select_work; only the adapter is shared
        // between calls.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_select);
        listView.setAdapter(areaAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The list is set after show, so the adapter fills a list view that is already visible.
        areaAdapter.setAreas(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                CrashTrail.getInstance().onItemClickEnter(view, i, ReportCloseDetailActivity.class);
                // When getItem yields null nothing is passed to the presenter, but the dialog
                // still closes.
                ReportPublicAreaBean data = (ReportPublicAreaBean) areaAdapter.getItem(i);
                if (data != null)
                    presenter.showPublicArea(data);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean bean)
    {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatCloseActivity.CommId, commId);
        startActivity(intent);
    }


    @Override
    public void toRetreatVisitActivity(String commId, ReportDealDetailBean bean)
    {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatVisitActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String commId, ReportDealDetailBean bean)
    {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, bean);
        intent.putExtra(MaterialActivity.CommId, commId);
        // Only this screen also gets IsAdd set to true; the two retreat screens receive just the
        // bean and commId.
        intent.putExtra(MaterialActivity.IsAdd, true);
        startActivity(intent);
    }

    /**
     * Appends the fee tab after the three fixed ones so tab 3 lines up with the fourth page. It
     * needs initViewPager to have built pagerAdapter and serviceFeeFragment first.
     */
    @Override
    public void addServiceFee()
    {
        binding.tbReport.addTab(binding.tbReport.newTab().setText("费用情况"));
        pagerAdapter.addFragment(serviceFeeFragment);
        // Set again so that the added page is also kept alive offscreen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportCloseDetailActivity.class);
        boolean result = false;
        // The toolbar's up arrow goes through exit, which finishes the activity, and the item is
        // reported as handled.
        if (item.getItemId() == android.R.id.home)
        {
            exit();
            result = true;
        }
        else
        {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void finish()
    {
        // The agent's finish record is written after the real finish call.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause()
    {
        // Pause is recorded before super.onPause, while stop is recorded after super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume()
    {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart()
    {
        // Begin and end markers around super.onStart let the agent measure it; this hook is keyed
        // by the simple class name, while the resume and pause hooks use the full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
