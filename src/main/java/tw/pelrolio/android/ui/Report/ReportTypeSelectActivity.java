/*
 * A multi-level picker for report categories. It acts as the view for a presenter, which receives
 * the launching intent and drives which level is shown. The activity does the network calls for
 * top-level and sub-level types, parses the JSON reply, and hands each list to the presenter with
 * setTypeList. The presenter calls back through the view methods to fill the list, retitle the
 * bar, toggle the empty state, or deliver the chosen bean. Item clicks and both back paths go to
 * the presenter, and the selection is returned as a RESULT_OK extra.
 */
package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ReportTypeAdapter;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.databinding.ActivityReportTypeSelectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter2.JhReportTypeView;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportTypePresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportTypeView;

/**
 * 报事类型选择界面
 *
 */

@Instrumented
public class ReportTypeSelectActivity extends BaseActivity
        implements ReportTypeAdapter.ReportTypeItemClickListener, ReportTypeView {

    /**
     * Result extra key under which setReportTypeBean returns the chosen bean.
     */
    public static final String ReportTypeBeanResult = "ReportTypeBean";

    /**
     * Extra keys for callers building the launch intent; this class never reads them itself and
     * gives the whole intent to loadIntent.
     */
    public static final String ReportType = "type";
    public static final String ReportBigTypeCode = "ReportBigTypeCode";
    public static final String Duty = "duty";
    public static final String Commid = "commid";
    public static final String ReportPlace = "place";
    public static final String ReportBigTypeID = "ReportBigTypeID";
    public static final String IsTousu = "IsTousu";
    public static final String IsSearch = "IsSearch";
    public static final String IsOffLine = "IsOffLine";
    private ActivityReportTypeSelectBinding binding;
    private ReportTypeAdapter reportAdapter;
    /**
     * Declared through the JhReportTypeView interface but holds a ReportTypePresenterImpl; it is
     * the only route for navigation decisions.
     */
    private JhReportTypeView reportTypePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_type_select);
        // binding is assigned first because the view callbacks the presenter can trigger all read
        // it.
        reportTypePresenter = new ReportTypePresenterImpl(this);
        reportTypePresenter.loadIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Called through the view interface rather than from onCreate.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The action-bar title is blanked because the visible title is the tvTitle text view,
        // which setTitle later rewrites per level.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("报事类别选择(第1级)");
    }

    /**
     * Creates reportAdapter, so it must run before any setReportList call, or that call would hit
     * a null adapter.
     */
    @Override
    public void initRecyclerView() {
        reportAdapter = new ReportTypeAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void getReportType(String commId, int duty, String place, String tousubianma, int parentDicAutoid) {
        addRequest(PropertyRequests.getIncidentBigTypes(commId, duty, place, tousubianma, parentDicAutoid), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((String) response);
            }

            protected void handleResult(String response) {
                super.onSuccess(response);
                try {
                    JSONObject json = new JSONObject(response);
                    // getBoolean and getString throw if either key is missing; the catch only
                    // prints the trace, so no message is shown and the list is left unchanged.
                    boolean result = json.getBoolean("Result");
                    // getString also accepts an array value and returns its JSON text, so data can
                    // be a nested array or a string holding one. For example,
                    // {"Result":false,"data":"..."} shows the data text instead of parsing it.
                    String data = json.getString("data");
                    if (result) {
                        Gson gson = new Gson();
                        List<JhReportTypeBean> list = gson.fromJson(data, new TypeToken<List<JhReportTypeBean>>() {
                        }.getType());
                        reportTypePresenter.setTypeList(list);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String errMsg) {
                showMsg(errMsg);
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
    public void getSmallReportType(String commId, int duty, String place, String tousubianma, String IsTousu, int autoId, String Search) {
        // Same reply format and parsing as getReportType; it also takes the tousu flag, a parent
        // autoId, and a search string.
        addRequest(PropertyRequests.getIncidentSmallTypes(commId, duty, place, tousubianma, IsTousu, autoId, Search), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((String) response);
            }

            protected void handleResult(String response) {
                super.onSuccess(response);
                try {
                    JSONObject json = new JSONObject(response);
                    boolean result = json.getBoolean("Result");
                    String data = json.getString("data");
                    if (result) {
                        Gson gson = new Gson();
                        List<JhReportTypeBean> list = gson.fromJson(data, new TypeToken<List<JhReportTypeBean>>() {
                        }.getType());
                        reportTypePresenter.setTypeList(list);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String errMsg) {
                // Unlike getReportType, a failed sub-level request still passes null to the
                // presenter before showing the error.
                reportTypePresenter.setTypeList(null);
                showMsg(errMsg);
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

    /**
     * visible is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    @Override
    public void setNoContentVisible(int visible) {
        binding.noContent.layoutNoContent.setVisibility(visible);
    }


    /**
     * 显示当前选择的行为有子类型的提示框
     */
    public void showSelectDialog(final JhReportTypeBean bean, final List<JhReportTypeBean> list) {
        // Offered when the tapped type has children. The negative button returns this bean
        // immediately, and the positive one shows the child list. Dismissing the dialog any other
        // way leaves the current level as it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("该费用项目存在子项,是否选用当前费用项目");
        builder.setNegativeButton("选择此项", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setReportTypeBean(bean);
            }
        });
        builder.setPositiveButton("继续下一级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reportTypePresenter.showTypeList(list);
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    @Override
    public void setReportList(List<JhReportTypeBean> list) {
        reportAdapter.setItems(list);
    }

    /**
     * Sets the result before exit(), so the caller gets RESULT_OK with the bean once the activity
     * finishes.
     */
    @Override
    public void setReportTypeBean(JhReportTypeBean bean) {
        Intent data = new Intent();
        data.putExtra(ReportTypeBeanResult, bean);
        setResult(RESULT_OK, data);
        exit();
    }

    /**
     * A String overload that writes to the toolbar text view, not to the activity's own title.
     */
    @Override
    public void setTitle(String title) {
        binding.titleBar.tvTitle.setText(title);
    }


    @Override
    public void OnItemClick(JhReportTypeBean bean) {
        // The true flag is forwarded as is; the presenter decides whether this tap descends a
        // level or picks the bean.
        reportTypePresenter.switchLevel(bean, true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportTypeSelectActivity.class);
        // Up navigation shares onBack with the back key, and every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            reportTypePresenter.onBack();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Each back key-down is consumed and passed to the presenter, so the screen closes only
        // when the presenter calls exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ret = true;
            reportTypePresenter.onBack();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    /**
     * These lifecycle overrides only wrap the super calls in APM trace calls.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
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
