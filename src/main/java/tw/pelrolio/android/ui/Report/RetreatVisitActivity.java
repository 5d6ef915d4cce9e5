/*
 * Shows a pull-to-refresh list of RetreatVisitBean items fetched for one incident, with its inputs
 * taken from the launching Intent. onCreate binds the layout, builds a RetreatVisitPresenterImpl
 * around this activity and passes it the Intent; initActionBar, initRecycleView, initFresh and
 * getReplyBackList are view callbacks the presenter can invoke. A pull gesture asks
 * presenter.loadVisitList to load, the fetched list returns through presenter.showList, and the
 * presenter updates the screen with setList and setVisible. The lifecycle overrides only surround
 * the super calls with ActivityInfo traces.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RetreatVisitAdapter;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.databinding.RefreshPageBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.RetreatVisitPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.RetreatVisitPresenterImpl;
import tw.pelrolio.android.ui.Report.view.RetreatVisitView;

@Instrumented
public class RetreatVisitActivity extends BaseActivity implements RetreatVisitView {

    /**
     * Key strings whose values equal their field names.
     */
    public static String ReportDealDetailBean = "ReportDealDetailBean";

    public static String CommId = "CommId";

    private RefreshPageBinding binding;
    private RetreatVisitAdapter adapter;
    private RetreatVisitPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opening the trace before super.onCreate and closing it after initData puts inflation and
        // the presenter's first work inside the trace.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound to a RefreshPageBinding; binding must exist before the presenter is
        // created, since callbacks made during initData use it.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_retreat_visit);
        presenter = new RetreatVisitPresenterImpl(this);
        // The Intent is handed over whole; the presenter reads whatever extras it needs.
        presenter.initData(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar title is cleared and the visible title goes into titleBar.titleText; the up
        // icon comes from LayoutToDrawable in the base class.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("回访退回情况");
    }

    @Override
    public void initRecycleView() {
        adapter = new RetreatVisitAdapter(this);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        // With a fixed size, RecyclerView can skip relaying itself out when only the items change.
        binding.listRecycler.setHasFixedSize(true);
        binding.listRecycler.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // No incident id is held here, so refreshing is routed through the presenter.
                presenter.loadVisitList();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getReplyBackList(String incidentId, String incidentDetailKey) {
        // The request built from both ids runs through the base class's addRequest with this
        // observer.
        addRequest(PropertyRequests.getIncidentReplyBackList(incidentId, incidentDetailKey), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                // Only the BaseResponse part of this cast is checked at runtime; the List element
                // type is not.
                handleResponse((BaseResponse<List<RetreatVisitBean>>) data);
            }

            protected void handleResponse(BaseResponse<List<RetreatVisitBean>> response) {
                // The list goes to the presenter, which decides how to show it and whether the
                // empty view is needed.
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // Hiding the empty view at the start of every request keeps it from showing beside
                // the progress indicator until setVisible decides again.
                binding.noContent.view.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Ending the refresh state here stops the pull-to-refresh indicator once the
                // request completes.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setList(List<RetreatVisitBean> list) {
        adapter.setList(list);
    }

    @Override
    public void setVisible(int visible) {
        // Takes a View visibility constant, for example View.GONE, and applies it to the
        // empty-state view alone.
        binding.noContent.view.setVisibility(visible);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(menuItem, RetreatVisitActivity.class);
        // Home finishes and is reported as handled; any other item falls through to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Recording after super.finish covers finishes from exit, the Home item and the system
        // alike.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause report precedes super.onPause, whereas the stop report follows super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace brackets super.onResume so the base class's resume work is measured.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // The start trace uses getSimpleName, unlike the other ActivityInfo calls here.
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
