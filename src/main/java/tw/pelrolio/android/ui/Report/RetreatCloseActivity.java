/*
 * Shows a pull-to-refresh list of RetreatCloseBean items fetched for one incident, with its inputs
 * coming from the launching Intent. onCreate binds the layout, creates a RetreatClosePresenterImpl
 * with this activity as its view and hands it the Intent; the init and getCloseBackList methods
 * are the view callbacks the presenter can call. A pull gesture calls presenter.loadCloseList, a
 * fetched list goes back to presenter.showList, and the presenter answers through seList and
 * setVisible. The lifecycle overrides only wrap the super calls in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import tw.pelrolio.android.adapter.report.RetreatCloseAdapter;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.databinding.FragmentRetreatCloseBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.RetreatClosePresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.RetreatClosePresenterImpl;
import tw.pelrolio.android.ui.Report.view.RetreatCloseView;

@Instrumented
public class RetreatCloseActivity extends BaseActivity implements RetreatCloseView {

    /**
     * Key strings whose values equal their field names.
     */
    public static String ReportDealDetailBean = "ReportDealDetailBean";

    public static String CommId = "CommId";

    public static String IsOffLine = "IsOffLine";

    private FragmentRetreatCloseBinding binding;

    private RetreatCloseAdapter adapter;

    private RetreatClosePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace opens before super.onCreate and closes after presenter.initData, so layout
        // inflation and the presenter's first work both fall inside it.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding has to be set before the presenter is made, because any view callback the
        // presenter runs from initData reads fields of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_retreat_close);
        presenter = new RetreatClosePresenterImpl(this);
        // The presenter gets the whole Intent and reads its own inputs; the activity reads no
        // extra itself.
        presenter.initData(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked and the fixed text is put in
        // binding.titleBar.titleText instead; the up arrow is the drawable built by the base
        // class's LayoutToDrawable.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("关闭退回情况");
    }

    @Override
    public void initRecycleView() {
        adapter = new RetreatCloseAdapter(this);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize lets RecyclerView skip a full relayout when only the adapter's content
        // changes.
        binding.listRecycler.setHasFixedSize(true);
        binding.listRecycler.setAdapter(adapter);
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);

        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The activity keeps no incident id, so a pull gesture only asks the presenter to
                // load.
                presenter.loadCloseList();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getCloseBackList(String incidentId, String incidentDetailKey) {
        // addRequest from BaseActivity runs the request with this observer; both ids are passed
        // through unchanged.
        addRequest(PropertyRequests.getIncidentCloseBackList(incidentId, incidentDetailKey), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                // The cast is unchecked: at runtime only the BaseResponse type is checked, not the
                // element type of the List.
                handleResponse((BaseResponse<List<RetreatCloseBean>>) data);
            }

            protected void handleResponse(BaseResponse<List<RetreatCloseBean>> response) {
                // The data goes to the presenter, not straight to the adapter, so what is shown
                // and whether the empty view appears is decided there.
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty-state view is hidden as each request starts, so it does not sit under
                // the progress indicator; setVisible can show it again afterwards.
                binding.noContent.view.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // finishRefresh ends the refresh state a pull gesture began, so the indicator
                // stops once the request is over.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void seList(List<RetreatCloseBean> list) {
        adapter.setList(list);
    }

    @Override
    public void setVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE and affects only
        // the empty-state view.
        binding.noContent.view.setVisibility(visible);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(menuItem, RetreatCloseActivity.class);
        // Only Home finishes the activity, yet true is returned for every item, so no menu item
        // reaches super.onOptionsItemSelected.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The report comes after super.finish, so a finish from exit, the Home item or anywhere
        // else is recorded the same way.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, while stop is reported after super.onStop.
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
        // These start-trace calls take the simple class name, while the other ActivityInfo calls
        // take the fully qualified one.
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
