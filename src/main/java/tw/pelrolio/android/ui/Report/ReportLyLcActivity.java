/*
 * Runs a material requisition screen for a reported incident: it sets the data-bound layout,
 * builds a presenter, hands it the launching Intent, and then serves as that presenter's view.
 * Clicks on the depot, add, application type, ascription, purpose, process, department and submit
 * controls go to the presenter. The presenter calls back here to send network requests, open
 * pickers and dialogs, and set label texts. Most request results are parsed with Gson from a
 * BaseResponseBean wrapper and passed back to the presenter. Picker screens return through
 * onActivityResult, keyed by request codes 5, 6, 9 and 16. The purpose, ascription and application
 * dialogs share one dialog field, so whichever was shown last is the one that item clicks dismiss.
 */
package tw.pelrolio.android.ui.Report;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.AscriptionAdapter;
import tw.pelrolio.android.adapter.report.PurposeAdapter;
import tw.pelrolio.android.adapter.report.ReportLyLcAdapter;
import tw.pelrolio.android.adapter.report.StockOutTypeAdapter;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.databinding.DepotBinding;
import tw.pelrolio.android.databinding.DialogNumberBinding;
import tw.pelrolio.android.databinding.DialogPurposeBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportMaterialPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportPresenterImpl2;
import tw.pelrolio.android.ui.Report.view.ReportMaterialView;

/**
 * 报事领料页面
 */
@Instrumented
public class ReportLyLcActivity extends BaseActivity implements
        AscriptionAdapter.AscriptionClickListener,PurposeAdapter.ItemClickListener,
        ReportLyLcAdapter.ActionListener,ReportMaterialView{
    /**
     * Intent extra keys; CommId is the key this class uses to pass the community id to the depot
     * picker and the material type picker.
     */
    public static final String isIncident = "isIncident";
    public static final String IncidentId = "incidentId";
    public static final String IncidentNum = "incidentNum";
    public static final String CommId = "commId";

    /**
     * Created in initRecycleView; seList writes through it, so initRecycleView must run before any
     * list is set.
     */
    private ReportLyLcAdapter reportAdapter;
    private StockOutTypeAdapter applicationAdapter;
    private AscriptionAdapter ascriptionAdapter;
    private PurposeAdapter purposeAdapter;
    /**
     * Shared by showPurposeDialog, showAscriptionDialog and showApplicationDialog, and reassigned
     * each time one of them runs; the item handlers dismiss whatever it holds at that moment.
     */
    private AlertDialog dialog;
    /**
     * Replaced on every showNumberDialog call; dialogDisMiss dismisses it, so showNumberDialog
     * must have run before the presenter asks for a dismiss.
     */
    private AlertDialog numberDialog;
    /**
     * Every click handler and request callback except the memo layout's routes through this, so it
     * must be set in onCreate before any user input arrives.
     */
    private ReportMaterialPresenter presenter;

    private DepotBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The body of onCreate is bracketed by start and end trace calls, so the layout inflation
		// and presenter setup are timed together.
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter exists because the view callbacks below,
        // such as the set…Text methods and initRecycleView, all write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_lylc);
        presenter = new ReportPresenterImpl2(this);
        // The presenter reads its starting state from the launching Intent; what it does with the
        // extras is decided there, not in this class.
        presenter.openIntent(getIntent());
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	@Override
    public void initActionBar() {
        // The toolbar title is blanked because the title bar's own tvTitle view shows the screen
        // name instead; the home-as-up arrow is handled in onOptionsItemSelected.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("报事领料");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed as the adapter's ActionListener, so row taps come back to
        // onclick(MaterialTypeBean, int) and row deletions come back to delete(int).
        reportAdapter = new ReportLyLcAdapter(ReportLyLcActivity.this, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(ReportLyLcActivity.this));
        binding.recycler.setAdapter(reportAdapter);
    }

    @Override
    public void initOnclick() {
        // Each handler first records the click for crash tracing and then delegates to the
        // presenter; the activity keeps no selection state of its own.
        binding.shortMoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.selectDepot();
            }
        });

        binding.addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.addMaterial();
            }
        });

        binding.applicationText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.selectApplicationType();
            }
        });

        binding.ascriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.selectAscription();
            }
        });

        binding.purposeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.selectPurpose();
            }
        });

        binding.processText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.selectProcess();
            }
        });

        binding.departmentText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.selectDepartment();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                // Only the memo is read from the layout at submit time, trimmed of surrounding
                // whitespace; the other chosen values are held by the presenter.
                presenter.submit(binding.memoEdit.getText().toString().trim());
            }
        });

        // This listener records the click and does nothing else, but setting any listener makes
        // the memo layout clickable, so taps on it are consumed here.
        binding.memoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
            }
        });
    }

    /**
     * 部门
     */
    @Override
    public void getUserDep() {
        // Fetches the current user's department; a true result is parsed into a DepartmentBean and
        // handed to showDepartment, which is the same call a department chosen in the picker (code
        // 9) reaches.
        addRequest(PropertyRequests.getUserDep(), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                // The observer delivers the body as an Object; this cast assumes it is raw JSON
                // text, and the text is then parsed in onResponse.
                onResponse((String) data);
            }

            protected void onResponse(String response) {
                super.onSuccess(response);
                // Parsing happens in two steps: first into the BaseResponseBean wrapper, then the
                // wrapper's data is turned back into text and parsed again into the target type.
                BaseResponseBean responseData = new Gson().fromJson(
                        response, BaseResponseBean.class);
                if (responseData.isResult()) {
                    DepartmentBean departmentBean = new Gson().fromJson(responseData.getData().toString(),
                            DepartmentBean.class);
                    presenter.showDepartment(departmentBean);
                } else {
                    // On a false result the data field carries the message text, and it is shown
                    // directly.
                    showMsg(responseData.getData().toString());
                }
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown in onStart and hidden in onFinish, so it covers
                // the whole request whether it succeeds or fails.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable error, boolean isCancelled, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void getDefaultDepot(String commId) {
        // Loads the default depot list for the given community. Unlike getUserDep, a false result
        // is not reported, and setDefaultDepot is simply not called.
        addRequest(PropertyRequests.getDefaultDepot(commId), new RequestObserver() {

            @Override
            protected void onSuccess(Object data) {
                onResponse((String) data);
            }

            protected void onResponse(String response) {
                super.onSuccess(response);
                BaseResponseBean responseData = new Gson().fromJson(
                        response, BaseResponseBean.class);
                if (responseData.isResult()) {
                    // The anonymous TypeToken subclass keeps the generic List<ReportDepotBean>
                    // type at runtime; a plain List.class would make Gson produce generic maps
                    // instead of beans.
                    List<ReportDepotBean> reportDepotBeen = new Gson().fromJson(
                            responseData.getData().toString(), new TypeToken<List<ReportDepotBean>>() {
                            }.getType());
                    presenter.setDefaultDepot(reportDepotBeen);
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable error, boolean isCancelled, String message) {
                showMsg(message);
            }
        });
    }

    /**
     * 默认拿去仓库
     */
    @Override
    public void getDefaultLTDepot(String commId) {
        // This feeds the same setDefaultDepot as getDefaultDepot, so whichever response arrives last
        // fills the list.
        addRequest(PropertyRequests.getDefaultLTDepot(commId), new RequestObserver() {

            @Override
            protected void onSuccess(Object data) {
                onResponse((String) data);
            }

            protected void onResponse(String response) {
                super.onSuccess(response);
                BaseResponseBean responseData = new Gson().fromJson(
                        response, BaseResponseBean.class);
                if (responseData.isResult()) {
                    List<ReportDepotBean> reportDepotBeen = new Gson().fromJson(
                            responseData.getData().toString(), new TypeToken<List<ReportDepotBean>>() {
                            }.getType());
                    presenter.setDefaultDepot(reportDepotBeen);
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable error, boolean isCancelled, String message) {
                showMsg(message);
            }
        });
    }


    @Override
    public void getFlowPath() {
        // Loads the process list and hands it to presenter.showProcessList; a false result shows
        // the data text as a message.
        addRequest(PropertyRequests.getFlowPath(), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                onResponse((String) data);
            }

            protected void onResponse(String response) {
                super.onSuccess(response);
                BaseResponseBean responseData = new Gson().fromJson(
                        response, BaseResponseBean.class);
                if (responseData.isResult()) {
                    List<ProcessBean> processBeans = new Gson().fromJson(
                            responseData.getData().toString(), new TypeToken<List<ProcessBean>>() {
                            }.getType());
                    presenter.showProcessList(processBeans);
                } else {
                    showMsg(responseData.getData().toString());
                }

            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable error, boolean isCancelled, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void showProcess(List<ProcessBean> processBeans) {
        // A single-select picker that labels each ProcessBean by its Name field; the selected
        // items come back as a list and go to presenter.appendProcessList.
        SelectDialog.builder(ReportLyLcActivity.this)
                .setItems(processBeans)
                .setDisplayFields("Name")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<ProcessBean>() {
                    @Override
                    public void onSelected(List<ProcessBean> processBeans) {
                        presenter.appendProcessList(processBeans);
                    }
                }).build()
                .show();
    }

    /**
     * 显示物料的用途
     */
    @Override
    public void showPurposeDialog(List<PurposeBean> data) {
        // The adapter is created once and reused across showings; only its contents are replaced,
        // with the same list passed as both arguments.
        if (purposeAdapter == null){
            purposeAdapter = new PurposeAdapter(this,this);
        }
        purposeAdapter.setPurposes(data,data);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogPurposeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_purpose, null, false);
        // The list is filtered after every edit to the search box, using the complete current
        // text; the other two watcher callbacks are left empty.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                purposeAdapter.filterByName(editable.toString());
            }
        });
        builder.setView(binding.getRoot());
        // Stored in the shared dialog field so that onclick(PurposeBean) can close it once a
        // purpose is picked.
        dialog = builder.create();
        dialog.setCancelable(true);
        binding.listView.setAdapter(purposeAdapter);
        dialog.show();
    }

    /**
     * 显示物料的归属模块
     */
    @Override
    public void showAscriptionDialog(List<AscriptionBean> data) {
        // This follows the same pattern as the purpose dialog and reuses its layout, but it calls
        // the ascription adapter's filter, and onclick(AscriptionBean) closes it.
        if (ascriptionAdapter == null){
            ascriptionAdapter = new AscriptionAdapter(this,this);
        }
        ascriptionAdapter.setAscriptions(data, data);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogPurposeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_purpose, null, false);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ascriptionAdapter.filter(editable.toString());
            }
        });
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.setCancelable(true);
        binding.listView.setAdapter(ascriptionAdapter);
        dialog.show();
    }

    /**
     * 显示当前项目上的仓库
     */
    @Override
    public void toReportDepotActivity(String commId, String type) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second picker instance from being created if one is already at the
        // top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDepotActivity.class);
        intent.putExtra(CommId, commId);
        // Request code 5 is matched in onActivityResult, which reads the chosen depot from the
        // "ReportDepotBean" extra.
        startActivityForResult(intent, 5);
    }

    /**
     * 显示当前员工的所属部门
     */
    @Override
    public void toChooseDepartmentActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DepartmentActivity.class);
        // Request code 9 is matched in onActivityResult, which reads a Serializable
        // "DepartmentBean" extra from the result.
        startActivityForResult(intent, 9);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvDeportText(String title) {
        binding.shortMoldButton.setText(title);
    }

    @Override
    public void setTvDepartmentText(String title) {
        binding.departmentText.setText(title);
    }

    /**
     * 选择物料类型
     * @param commId  项目的commId
     * @param mark    标识
     */
    @Override
    public void toReportMaterielGenreActivity(String commId, String mark) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportMaterielGenreActivity.class);
        intent.putExtra(CommId, commId);
        // The mark is passed under the plain key "id", next to the community id.
        intent.putExtra("id", mark);
        // Request code 6 is matched in onActivityResult, which passes the returned
        // MaterialTypeBean to presenter.addMaterialType.
        startActivityForResult(intent, 6);
    }

    /**
     * 构建物料清单
     */
    @Override
    public void seList(List<ReportLyLcBean> datas) {
        // Hands the presenter's whole material list to the adapter; the adapter decides how to
        // show it.
        reportAdapter.setData(datas);
    }

    /**
     * 输入出库数量
     */
    @Override
    public void showNumberDialog(double max) {
        // A fresh dialog is inflated on every call. Cancel closes it directly, but confirm only
        // passes the trimmed text to presenter.setQuantity and leaves the dialog open until the
        // presenter calls dialogDisMiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogNumberBinding numberBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        builder.setView(numberBinding.getRoot());
        numberDialog = builder.create();
        // The hint shows the limit through string concatenation of the double, so a max of 12.5
        // shows "<=12.5" and a max of 3 shows "<=3.0".
        numberBinding.numberEdit.setHint("<=" + max);
        numberBinding.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                numberDialog.dismiss();
            }
        });
        numberBinding.confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcActivity.class);
                presenter.setQuantity(numberBinding.numberEdit.getText().toString().trim());
            }
        });
        numberDialog.show();
    }

    @Override
    public void dialogDisMiss() {
        numberDialog.dismiss();
    }

    /**
     * 根据项目id查询物料用途
     * @param commId  项目id
     */
    @Override
    public void getMaterialPurpose(String commId) {
        // Unlike the other requests, this casts the payload to BaseResponse and passes its data
        // straight to showPurposeList without checking a result flag. Its start and finish hooks
        // are empty, so no progress indicator is shown.
        addRequest(PropertyRequests.getMaterialPurpose(commId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                onResponse((BaseResponse) data);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFailure(Throwable error, boolean isCancelled, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {

            }

            // The generic List<PurposeBean> type here comes from the declared parameter only; the
            // cast in onSuccess does not check the element type.
            protected void onResponse(BaseResponse<List<PurposeBean>> response) {
                presenter.showPurposeList(response.getData());
            }
        });
    }

    /**
     * Opens the flow picker with request code 16; the community id goes under "mCommId", and the
     * chosen ProcessBean returns as "mProcessBean".
     */
    public void toSelectFlowActivity(String commId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectFlowActivity.class);
        intent.putExtra("mCommId", commId);
        startActivityForResult(intent, 16);
    }

    /**
     * 物料归属
     * @param commId  页面需要的commId
     */
    @Override
    public void getAscription(String commId) {
        // Fetches ascription options for the community; a true result goes to
        // presenter.showAscriptionList, and a false one shows the data text. This request shows no
        // progress indicator.
        addRequest(PropertyRequests.getAscription(commId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                onResponse((String) data);
            }

            protected void onResponse(String response) {
                BaseResponseBean data1 = new Gson().fromJson(response, BaseResponseBean.class);
                if(data1.isResult()){
                    List<AscriptionBean> data = new Gson().fromJson(
                            data1.getData().toString(), new TypeToken<List<AscriptionBean>>() {
                            }.getType());
                    presenter.showAscriptionList(data);
                }else{
                    showMsg(data1.getData().toString());
                }
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable error, boolean isCancelled, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void tvPurposeText(String text) {
        binding.purposeText.setText(text);
    }

    @Override
    public void setTvProcessText(String title) {
        binding.processText.setText(title);
    }

    @Override
    public void tvAscriptionText(String title) {
        binding.ascriptionText.setText(title);
    }

    /**
     * 提交物料清单
     */
    @Override
    public void submit(String deport_id, final String stockout_type_id, final String process_id,
                       final String ascription_id, final String purpose_id, final String DepartmentId,
                       final String commId, final String memo, final String Userid,String outbound) {
        // The ten values are forwarded in the same order to the request builder, so the argument
        // order here must match PropertyRequests.submit.
        addRequest(PropertyRequests.submit(deport_id, stockout_type_id,
                process_id,  ascription_id, purpose_id, DepartmentId,
                commId, memo, Userid,outbound), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                onResponse((String) data);
            }

            protected void onResponse(String response) {
                BaseResponseBean data1 = new Gson().fromJson(response, BaseResponseBean.class);
                // The returned data text is shown for both outcomes. Only a true result closes the
                // screen, after a 1000 ms delay that lets the message appear first.
                showMsg(data1.getData().toString());
                if (data1.isResult() == true) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable error, boolean isCancelled, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void showApplicationDialog() {
        // The adapter is built once and reused. This dialog has no search watcher, and a tap
        // selects directly by position.
        if (applicationAdapter == null) {
            applicationAdapter = new StockOutTypeAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogPurposeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_purpose, null, false);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.setCancelable(true);
        binding.listView.setAdapter(applicationAdapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ReportLyLcActivity.class);
                // The tapped row's text becomes the application type in the presenter, and then
                // the shared dialog is closed.
                presenter.setApplicationType(applicationAdapter.getItemText(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setTvAppLicationText(String title) {
        binding.applicationText.setText(title);
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportLyLcActivity.class);
        // Only the home arrow finishes the screen, but true is returned for every item, so no menu
        // item reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled or carry no Intent are ignored, so backing out of a picker
        // leaves the current selections unchanged.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5://出库仓库
                    // Each case reads the extra key its picker writes; cases 5, 6 and 16 expect
                    // Parcelable beans, while case 9 expects a Serializable one.
                    ReportDepotBean reportDepotBean = data.getParcelableExtra("ReportDepotBean");
                    presenter.showDepot(reportDepotBean);
                    break;
                case 6://物料类型
                    MaterialTypeBean materialTypeBean = data.getParcelableExtra("MaterialTypeBean");
                    presenter.addMaterialType(materialTypeBean);
                    break;
                case 9://出库部门
                    DepartmentBean departmentBean = (DepartmentBean) data.getSerializableExtra("DepartmentBean");
                    presenter.showDepartment(departmentBean);
                    break;
                case 16://流程
                    ProcessBean processBean = data.getParcelableExtra("mProcessBean");
                    presenter.showProcess(processBean);
                    break;
            }
        }
    }

    /**
     * 接口回调，以下是实现页面之间点击事件回调接口实现的函数
     * @param materialTypeBean
     * @param position
     */
    @Override
    public void onclick(MaterialTypeBean materialTypeBean, int position) {
        // Called by ReportLyLcAdapter when a material row is tapped; the presenter decides the
        // limit and calls back into showNumberDialog.
        presenter.showQuantityDialog(materialTypeBean, position);
    }

    @Override
    public void delete(int position) {
        // The row position comes from the adapter, and the presenter updates its own list, then
        // returns it through seList.
        presenter.removeMaterial(position);
    }

    @Override
    public void onclick(AscriptionBean ascriptionBean) {
        // A null bean is ignored, so the ascription dialog stays open; otherwise the choice goes
        // to the presenter and the shared dialog is dismissed.
        if (ascriptionBean != null) {
            presenter.showAscription(ascriptionBean);
            dialog.dismiss();
        }
    }

    @Override
    public void onclick(PurposeBean purposeBean) {
        // Works the same way as the ascription callback, but for the purpose dialog.
        if (purposeBean != null) {
            presenter.showPurpose(purposeBean);
            dialog.dismiss();
        }
    }
	
	@Override
	public void finish() {
		super.finish();
		// Finishing is reported to tracing after the platform finish, so every exit path,
		// including exit() and the home arrow, is recorded.
		ActivityInfo.finishActivity(getClass().getName());
	}

	@Override
	public void onPause() {
		// Pause is recorded before the platform handling, while resume and start below are
		// bracketed around their super calls so their timing is measured.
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
		ActivityInfo.onStartTrace(getClass().getSimpleName());
		super.onStart();
		ActivityInfo.endStartTrace(getClass().getSimpleName());
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stop is recorded after the platform handling has completed.
		ActivityInfo.stopActivity();
	}
}
