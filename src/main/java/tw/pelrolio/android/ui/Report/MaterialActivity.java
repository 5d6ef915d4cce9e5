/*
 * Shows a pull-to-refresh list of material records and leaves the decisions to a
 * MaterialPresenter, while this activity acts as its view. onCreate builds the binding and the
 * presenter and hands the presenter the launching Intent. Both onResume and a pull-down call
 * presenter.loadMaterialList, and getIncidentMaterialList fetches the records and passes the data
 * to presenter.showList. The view methods use binding and adapter, so they only work after
 * onCreate has set binding, and setList also needs initRecycleView to have created adapter first.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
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
import tw.pelrolio.android.adapter.report.MaterialAdapter;
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.databinding.RefreshListWithTitleBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.MaterialPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.MaterialPresenterImpl;
import tw.pelrolio.android.ui.Report.view.MaterialView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * The class is both the adapter's row-click listener and the presenter's view, so a single object
 * receives row clicks and presenter updates.
 */
@Instrumented
public class MaterialActivity extends BaseActivity implements MaterialAdapter.MaterialClickListener, MaterialView {

    public static String ReportDealDetailBean = "ReportDealDetailBean";
    public static String CommId = "CommId";
    public static String IsAdd = "IsAdd";

    /**
     * Assigned in onCreate and read by every view method, so it is null until setContentView has
     * run.
     */
    private RefreshListWithTitleBinding binding;
    private MaterialPresenter presenter;
    /**
     * Stays null until initRecycleView runs, and setList depends on it.
     */
    private MaterialAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_material);
        presenter = new MaterialPresenterImpl(this);
        // The presenter takes whatever it needs from the Intent extras; this has to come after
        // binding is set because the presenter may call the view methods at once.
        presenter.initData(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitle.toolbar);
        // The toolbar's own title is blanked because the screen title is shown in tvTitle below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeTitle.tvTitle.setText("物资情况");
    }

    @Override
    public void initRecycleView() {
        adapter = new MaterialAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout view) {
                // A pull-down reloads through the presenter, and the spinner is stopped in the
                // request's onFinish.
                presenter.loadMaterialList();
            }
        });
    }

    @Override
    public void initListener() {
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MaterialActivity.class);
                // The add button only tells the presenter, which decides whether to call
                // toReportLyLcActivity.
                presenter.toReportLy();
            }
        });
    }


    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getIncidentMaterialList(String CommID, String IncidentID) {
        addRequest(PropertyRequests.getIncidentMaterialList(CommID, IncidentID), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The cast assumes this request always yields a BaseResponse wrapping a list of
                // MaterialBean.
                BaseResponse<List<MaterialBean>> bResponse = (BaseResponse<List<MaterialBean>>) response;
                loadMaterials(bResponse);
            }

            protected void loadMaterials(BaseResponse<List<MaterialBean>> bResponse) {
                presenter.showList(bResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty-state view is hidden when a load starts so an old "no content" panel
                // does not cover new results; the presenter can show it again through setVisible.
                binding.includeNoContent.rlNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // finishRefresh ends the pull-down animation; it also runs harmlessly when the
                // load came from onResume.
                binding.refresh.finishRefresh();
            }
        });
    }

    @Override
    public void setVisible(int visible) {
        binding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void toReportLyLcActivity(String commId, String incidentId, String incidentNum) {
        Intent tent = new Intent();
        tent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        tent.setClass(this, ReportLyLcActivity.class);
        tent.putExtra("commId", commId);
        tent.putExtra("incidentId", incidentId);
        tent.putExtra("incidentNum", incidentNum);
        // isIncident is always true from this screen, which tells the target activity it was
        // opened for an incident.
        tent.putExtra("isIncident", true);
        startActivity(tent);
    }

    @Override
    public void setAddVisible(int visible) {
        binding.btnAdd.setVisibility(visible);
    }


    @Override
    public void setList(List<MaterialBean> list) {
        adapter.setMaterials(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MenuItem menuItem = item;
        CrashTrail.getInstance().onOptionsItemSelectedEnter(menuItem, MaterialActivity.class);
        boolean onOptionsItemSelected;
        // The toolbar's up arrow closes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            onOptionsItemSelected = true;
        } else {
            onOptionsItemSelected = super.onOptionsItemSelected(item);
        }
        return onOptionsItemSelected;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // The list reloads on every resume, so it also loads on first display and picks up records
        // added in ReportLyLcActivity on return.
        presenter.loadMaterialList();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onItemClick(MaterialBean bean) {
        // Row clicks do nothing unless the VERSION_TYPE string resource starts with the given
        // prefix; other builds return here.
        if (!getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            return;
        }

        LoginUser user = SessionManager.getInstance().getLoginUser();
        final String url = getString(R.string.SERVICE_WEB_URL) +
                "AndroidPhone/logining.aspx?Rb=Rb1&Account=" +
                user.getUsername() + "&LoginPwd=" + user.getPassword() +
                "&goToUrlWechat=" + getString(R.string.SERVICE_WEB_URL) +
                "AndroidPhone/OaCheckDetail.aspx?Type=" + bean.getWorkflowType() +
                "「BussId=" + bean.getWorkflowBussId() + "「BType=物资出库" +
                "「InfoId=" + bean.getWorkflowInfoID()+"「Check=1";
        final String title = "物资详情";
        // The detail page opens in MyWebViewActivity, which reads the "URL_Title" and "Url"
        // extras.
        Intent webviewInten = new Intent();
        webviewInten.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        webviewInten.setClass(this, MyWebViewActivity.class);
        webviewInten.putExtra("URL_Title", title);
        webviewInten.putExtra("Url", url);
        startActivity(webviewInten);
    }

    @Override
    public void finish() {
        super.finish();
        // The close is reported to the tracing agent after super.finish, so finishes started by
        // the up arrow are counted too.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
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
