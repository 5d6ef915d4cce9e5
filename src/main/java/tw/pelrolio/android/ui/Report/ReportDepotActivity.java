/*
 * Warehouse picker that walks a tree of depots and returns the chosen one to the caller. onCreate
 * builds the binding and a DepotSelectPresenter, which reads the launching intent.
 * getIncidentMaterialWareHouseList fetches the list for a community id and hands it to the
 * presenter, and setList fills the adapter. A row tap goes to presenter.showDepot. dialogNext lets
 * the user either pick the tapped depot or go down to its children. Back and up both go to
 * presenter.goBack, and the picked depot is returned as a RESULT_OK extra.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.adapter.report.ReportDepotAdapter;
import tw.pelrolio.android.databinding.ActivityReportDepotBinding;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter2.ReportDepotView;
import tw.pelrolio.android.ui.Report.presenter.impl.DepotSelectPresenter;
import tw.pelrolio.android.ui.Report.view.DepotView;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class ReportDepotActivity extends BaseActivity implements ReportDepotAdapter.OnDepotClickListener, DepotView {

    public static final String CommId = "commId";
    /**
     * In expressions this name means the string constant, as in putExtra below; in type positions
     * it still names the bean class.
     */
    public static final String ReportDepotBean = "ReportDepotBean";
    private ReportDepotView presenter;
    private ReportDepotAdapter adapter;
    private ActivityReportDepotBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_depot);
        presenter = new DepotSelectPresenter(this);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("选择仓库");
    }

    @Override
    public void initRecycleView() {
        // The activity acts as both the adapter's context and its row-click listener, whose
        // onClick is below.
        adapter = new ReportDepotAdapter(this, this);
        binding.rvDepot.setLayoutManager(new LinearLayoutManager(this));
        // Item changes are not expected to change the RecyclerView's own size, so it skips
        // relayout on content changes.
        binding.rvDepot.setHasFixedSize(true);
        binding.rvDepot.setAdapter(adapter);
    }

    @Override
    public void getIncidentMaterialWareHouseList(String commId) {
        // The progress indicator is shown for the length of the request; a failure shows only a
        // message and leaves the list unchanged.
        addRequest(PropertyRequests.getMaterialWarehouseList(commId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                applyResponse((BaseResponse) o);
            }

            // The raw response is cast to a list of depots without a check; getData is passed to
            // the presenter as is.
            protected void applyResponse(BaseResponse<List<ReportDepotBean>> resp) {
                presenter.showDepotList(resp.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallBack, String msg) {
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
    public void setList(List<ReportDepotBean> beans) {
        // Replaces the adapter's data with the given list.
        adapter.setData(beans);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Overload of Activity.setResult that returns the chosen bean under the ReportDepotBean extra
     * with RESULT_OK and closes the screen.
     */
    @Override
    public void setResult(ReportDepotBean bean) {
        Intent intent = new Intent();
        intent.putExtra(ReportDepotBean, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void dialogNext(final ReportDepotBean depot, final List<ReportDepotBean> children) {
        // The left button picks the tapped depot itself; the right one hands its children to the
        // presenter so the list goes one level deeper.
        new CustomAlertDialog(ReportDepotActivity.this).build().reset().setTitle("提示").setMessage("是否进入下一级")
                .setSingleButton("选本级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDepotActivity.class);
                        ReportDepotActivity.this.setResult(depot);
                    }
                }).setRightButton("进入下一级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDepotActivity.class);
                presenter.appendDepotList(children);
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDepotActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up does not finish directly; the presenter handles it the same way as the back
                // key.
                presenter.goBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is skipped; the screen closes only if the presenter calls
        // exit() or a depot is chosen.
        presenter.goBack();
    }

    @Override
    public void onClick(ReportDepotBean bean) {
        presenter.showDepot(bean);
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
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // These start traces use the simple class name, while the other trace calls use the full
        // name.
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
