/*
 * Hosts the customer-visit registration as six tabbed fragments, driven by a VisitTabPresenter.
 * onCreate binds the layout, creates the presenter and gives it the launching intent. The other
 * view methods are the callbacks of VisitTabContract. setFragment hands one shared Bundle of task,
 * room, customer, detail and phone values to every fragment, so initTabLayout must create the
 * fragments before it runs. The toolbar's history button leads to VisitHistoryActivity for a room.
 */
package tw.pelrolio.android.ui.Visit;

import android.content.Intent;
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
import tw.pelrolio.android.databinding.ActivityVisitUserRegisterBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.fragment.CustomerSelectFragment;
import tw.pelrolio.android.ui.Visit.fragment.VacantIncidentFragment;
import tw.pelrolio.android.ui.Visit.fragment.VisitMediaFragment;
import tw.pelrolio.android.ui.Visit.fragment.VisitRegisterFragment;
import tw.pelrolio.android.ui.Visit.fragment.VisitSummarizeFragment;
import tw.pelrolio.android.ui.Visit.fragment.WebFragment;
import tw.pelrolio.android.ui.Visit.contract.VisitTabContract;
import tw.pelrolio.android.ui.Visit.presenter.VisitTabPresenter;

/**
*
* 功    能：客户拜访登记
*
*/


@Instrumented
public class VisitUserRegisterActivity extends BaseActivity implements VisitTabContract.VisitTabView {

    /**
     * Extra keys used by callers such as VisitRegisterActivity; mCustId's value is "CustID",
     * unlike the others, which equal their constant names, and setFragment repeats these strings
     * literally as Bundle keys.
     */
    public static final String mTaskId = "mTaskId";
    public static final String mRoomID = "mRoomID";
    public static final String mRoomName = "mRoomName";
    public static final String mCustId = "CustID";
    public static final String mCustName = "mCustName";
    public static final String mDetailID = "mDetailID";
    public static final String mPhone = "mPhone";

    private ActivityVisitUserRegisterBinding binding;
    private VisitTabContract.VisitTabPresenter presenter;

    /**
     * All six are created in initTabLayout and stay null until then; setFragment dereferences each
     * of them.
     */
    private CustomerSelectFragment customerFragment;
    private VisitRegisterFragment registerFragment;
    private VisitMediaFragment photoFragment;
    private VacantIncidentFragment reportFragment;
    private VisitSummarizeFragment summaryFragment;
    private WebFragment guideFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visit_user_register);
        presenter = new VisitTabPresenter(this);
        presenter.readIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("拜访管理登记");
        binding.includeToolbar.tvRight.setText("历史");
        // The right toolbar button is relabelled for history here and asks the presenter to open
        // it; toHistoryActivity below is the view method for that navigation.
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitUserRegisterActivity.class);
                presenter.openHistory();
            }
        });
    }

    @Override
    public void initTabLayout() {
        // The order of the adds fixes each fragment's page position, so the customer tab is first
        // and the guide tab is sixth.
        List<TabPagerAdapter.TabItem> tabs = new ArrayList<>();
        customerFragment = new CustomerSelectFragment();
        registerFragment = new VisitRegisterFragment();
        photoFragment = new VisitMediaFragment();
        reportFragment = new VacantIncidentFragment();
        summaryFragment = new VisitSummarizeFragment();
        guideFragment = new WebFragment();
        tabs.add(new TabPagerAdapter.TabItem("客户", customerFragment));
        tabs.add(new TabPagerAdapter.TabItem("登记", registerFragment));
        tabs.add(new TabPagerAdapter.TabItem("拍照", photoFragment));
        tabs.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabs.add(new TabPagerAdapter.TabItem("总结", summaryFragment));
        tabs.add(new TabPagerAdapter.TabItem("指引", guideFragment));
        // The adapter is built with the fragment manager, the pager and the tab list, and this
        // class keeps no reference to it; setupWithViewPager then links the tab strip to the same
        // pager.
        new TabPagerAdapter(getSupportFragmentManager(),binding.viewPager,tabs);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFragment(String taskId, String roomID,String roomName, String custId,String custName, String detailID,String phone) {
        // One Bundle instance is shared by all six fragments, so every tab starts with the same
        // seven values. The keys equal the constant values above; for example, custId is stored
        // under "CustID".
        Bundle data = new Bundle();
        data.putString("mTaskId",taskId);
        data.putString("mRoomID",roomID);
        data.putString("mRoomName",roomName);
        data.putString("CustID",custId);
        data.putString("mCustName",custName);
        data.putString("mDetailID",detailID);
        data.putString("mPhone",phone);
        // These calls must follow initTabLayout or they hit null fields; Android can also reject
        // setArguments on a fragment that is already active.
        customerFragment.setArguments(data);
        registerFragment.setArguments(data);
        photoFragment.setArguments(data);
        reportFragment.setArguments(data);
        summaryFragment.setArguments(data);
        guideFragment.setArguments(data);
    }

    /**
     * Opens visit history for one room, passing the id under "mRoomID"; FLAG_ACTIVITY_SINGLE_TOP
     * reuses a history screen already on top.
     */
    @Override
    public void toHistoryActivity(String roomId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(VisitUserRegisterActivity.this, VisitHistoryActivity.class);
        intent.putExtra("mRoomID", roomId);
        startActivity(intent);
    }

    /**
     * Every menu item is consumed by returning true, and only the up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VisitUserRegisterActivity.class);
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * The framework finishes first, then the tracer records it.
     */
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

    /**
     * Resume and start below are bracketed by trace calls around the framework work, as in
     * VisitRegisterActivity.
     */
    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());

    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    /**
     * Stop is recorded only after the framework call returns.
     */
    @Override
    public void onStop() {
        super.onStop();

        ActivityInfo.stopActivity();
    }
}
