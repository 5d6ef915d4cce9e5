/*
 * Lets the user pick a service-fee cost item, acting only as a view for a presenter. onCreate
 * creates ServiceFeePresenter and hands it the launching intent. Item clicks, the back key and the
 * toolbar home button are all forwarded to it, and the list fetched by getReportServiceFeeProject
 * is passed back to it through onProjectsLoaded. The screen ends only through exit or onSelect,
 * and onSelect returns the chosen bean as the activity result.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ServiceFeeProjectAdapter;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ServiceFeePresenter;
import tw.pelrolio.android.ui.Report.presenter2.ServiceFeeProjectView;
import tw.pelrolio.android.ui.Report.view.ReportServiceFeeView;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Service-fee project choice (extra mCommId): the project tree one level at a time; a project
 * without children is returned under "result_report_service_fee_project_bean".
 */
public class ReportServiceFeeProjectSelectActivity extends BaseActivity
        implements ReportServiceFeeView, ServiceFeeProjectAdapter.ServiceFeeItemClickListener {
    /**
     * Extra key under which onSelect stores the chosen bean in the result intent; the caller reads
     * it back with the same key.
     */
    public static final String RESULT_BEAN = "result_report_service_fee_project_bean";

    private ServiceFeeProjectView presenter;
    private ServiceFeeProjectAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_fee_project_select);
        // Assigned before loadIntent so that any view callback reached from it, such as the
        // request callbacks below, finds presenter non-null.
        presenter = new ServiceFeePresenter(this);
        presenter.loadIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Empty action-bar title so that only the custom toolbar_title view written by setTitle
        // shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is also the adapter's click listener, so a tapped row arrives in
        // OnItemClick and is passed on to the presenter.
        adapter = new ServiceFeeProjectAdapter(this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getReportServiceFeeProject(String commId) {
        addRequest(PropertyRequests.getIncidentServiceCostItems(commId),
                new RequestObserver<BaseResponse<List<ReportServiceFeeProjectBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<ReportServiceFeeProjectBean>> response) {
                        // A refused response is shown as text and is still reported to the
                        // presenter, with null in place of a list.
                        if (response.isResult()) {
                            presenter.onProjectsLoaded(response.getData());
                        } else {
                            showMsg(response.toString());
                            presenter.onProjectsLoaded(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // On failure only the message is shown; the presenter is not called, so
                        // the current list stays on screen.
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        // Progress is shown when the request starts and hidden again in onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, passed through
        // unchanged.
        findViewById(R.id.tv_empty).setVisibility(visible);
    }

    @Override
    public void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> list) {
        adapter.setItems(list);
    }

    @Override
    public void OnItemClick(ReportServiceFeeProjectBean item) {
        presenter.onItemClick(item);
    }

    @Override
    public void onSelect(ReportServiceFeeProjectBean item) {
        Intent data = new Intent();
        data.putExtra(RESULT_BEAN, item);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showSelectDialog(final ReportServiceFeeProjectBean item, boolean hasChildren) {
        // Two-button prompt: 选择 returns the item as the result at once, while 进入下一级 asks the
        // presenter to load the item's next level instead.
        new CustomAlertDialog(this).build().reset()
                .setTitle("提示")
                .setMessage("选择“" + item.getCostName() + "”还是进入下一级？")
                .setSingleButton("选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelect(item);
                    }
                })
                .setRightButton("进入下一级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadLevel(item, true);
                    }
                }).show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here; what happens next is left to the presenter.
            presenter.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves exactly like the back key.
            presenter.goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
