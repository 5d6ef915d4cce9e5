/*
 * Shows one incident that is open to be grabbed, lets the user pick its category, public area and
 * responsible type, and then claims or abandons it. The view work lives here, and the choices live
 * in RobSingleDetailPresenterImpl, which gets the launch intent in onCreate and drives the screen
 * through the ReportRobSingleDetailView setters. Taps and dialog choices go to the presenter.
 * Network calls are made here through addRequest, and their parsed results go back to presenter
 * methods such as showDetail, showAreaList and showDelPermission. Two sub-screens are started for
 * a result with request codes 7 and 15, and onActivityResult matches those codes.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.databinding.ActivityReportRobSingleDetailBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.RobSingleDetailPresenterImpl;
import tw.pelrolio.android.ui.Report.presenter.RobSingleDetailPresenter;
import tw.pelrolio.android.ui.Report.view.ReportRobSingleDetailView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 报事抢单详情页面
 */
@Instrumented
public class ReportRobSingleDetailActivity extends BaseActivity implements FileTypeAdapter.FileTypeAdapterListener, ReportRobSingleDetailView {
    /**
     * Assigned in onCreate before the presenter exists. Every setter below reads it, so none of
     * them may run before setContentView.
     */
    private ActivityReportRobSingleDetailBinding binding;
    /**
     * Intent extra keys other screens can use. toReportDelActivity and toReportDealDetailActivity
     * write the literal "IncidentID", which has the same value.
     */
    public static final String IncidentID = "IncidentID";//报事ID
    public static final String Commid = "Commid";//项目ID
    /**
     * Created in onCreate with this activity as its view. The listeners and request callbacks call
     * back into it.
     */
    private RobSingleDetailPresenter presenter;
    /**
     * Built in initRecyclerView. setFileList dereferences it, so that method must run before any
     * file list arrives.
     */
    private FileTypeAdapter fileAdapter;
    /**
     * Created on the first showSelectArea call and then reused, so every later area dialog shares
     * this one adapter.
     */
    private PublicAreaAdapter areaAdapter;//选择公区Adapter

    public static final String Rob = "rob";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ActivityInfo calls bracket the whole of creation for tracing, so the end call must
        // stay last.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Binds the layout before the presenter is built, so any view callback the presenter makes
        // during initData finds the views ready.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_rob_single_detail);
        presenter = new RobSingleDetailPresenterImpl(this);
        presenter.initData(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        // The toolbar's own title is cleared and the screen title goes in tvTitle. The delete
        // button is relabelled to abandon the incident, and its click is wired in initListener.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("报事抢单详情");
        binding.titleBar.btnDelete.setText("废弃");
    }

    @Override
    public void initRecyclerView() {
        // Attachments are shown read-only because deletion is switched off on the adapter.
        fileAdapter = new FileTypeAdapter(this, this);
        fileAdapter.setCanDelete(false);
        // Three columns. GridSpanSizeLookup gets both the adapter and the manager so it can choose
        // a span width per item.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, layoutManager));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Turning off nested scrolling lets the enclosing scroll container move this grid with the
        // rest of the page.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void onClick(String path) {
        // The presenter decides how a single path is previewed. toPictureView is the view method
        // that opens one image.
        presenter.previewImage(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> list) {
        // The cast needs the adapter to pass a real ArrayList, or a ClassCastException is thrown.
        // The pager opens at the tapped position, numbers its pages, and offers download into the
        // "pictureviewer" path.
        PictureConfig
                config
                =
                new PictureConfig.Builder().setListData((ArrayList<String>) list).setPosition(position)
                        .setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae).build();
        ImagePagerActivity.startActivity(this, config);
    }
    @Override
    public void onDelClick(String path) {

    }

    @Override
    public void initListener() {
        // Any checked id other than rbResponsible1 counts as the second category, including -1
        // when the group is cleared.
        binding.rgReport.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (checkId == binding.rbResponsible1.getId()) {//物业类
                presenter.setResponsible("物业类");
            } else {//地产类
                presenter.setResponsible("地产类");
            }
        });
        // Each click listener logs the tap with CrashTrail first, then hands off to the presenter.
        binding.tvCategory.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportRobSingleDetailActivity.class);
            presenter.selectCategory();
        });
        binding.tvArea.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportRobSingleDetailActivity.class);
            presenter.selectArea();
        });
        binding.btnCall.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportRobSingleDetailActivity.class);
            presenter.callPhone();
        });
        binding.btnRob.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportRobSingleDetailActivity.class);
            // Sends the category and content text exactly as displayed, with no trimming or empty
            // check here. The presenter gathers the rest and calls robSingle below.
            presenter.robSingle(binding.tvCategory.getText().toString(),
                    binding.etContent.getText().toString());
        });
        binding.titleBar.btnDelete.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportRobSingleDetailActivity.class);
            // The relabelled abandon button starts deletion. Its visibility and enabled state come
            // from setBtDelVisible and setBtDelEnable.
            presenter.delReport();
        });
    }

    public void setRbReportComplaints1Checked(boolean checked) {
        // Unlike the responsible setters, the complaint setters only change the checked state and
        // leave the buttons enabled.
        binding.rbComplaints1.setChecked(checked);
    }

    public void setRbReportComplaints2Checked(boolean checked) {
        binding.rbComplaints2.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        // Enabled follows checked, so the unchecked option is greyed out and the choice is locked.
        // Once initListener has run, setChecked(true) also fires the rgReport listener, which
        // sends the category to the presenter again.
        binding.rbResponsible1.setChecked(checked);
        binding.rbResponsible1.setEnabled(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        binding.rbResponsible2.setChecked(checked);
        binding.rbResponsible2.setEnabled(checked);
    }

    @Override
    public void setRgReportCompliantVisible(int visible) {
        binding.rgCompliant.setVisibility(visible);
    }

    @Override
    public void setTvComplaintText(String msg) {
        binding.tvComplaint.setText(msg);
    }

    @Override
    public void toReportDelActivity(String commID, String detailId) {
        // Started for result with code 15. When the delete screen returns RESULT_OK,
        // onActivityResult closes this screen as well.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", commID);
        intent.putExtra("IncidentID", detailId);
        startActivityForResult(intent, 15);
    }

    @Override
    public void getReportDetail(String incidentId, String communityId) {
        // The progress indicator wraps the request through onStart and onFinish. On success the
        // response object is cast straight to the typed detail response, and its data goes to
        // presenter.showDetail.
        addRequest(PropertyRequests.getIncidentSimpleDetail(incidentId, communityId),
                new RequestObserver() {
                    @SuppressWarnings("unchecked")
                    @Override
                    protected void onSuccess(Object response) {
                        handleDetail((BaseResponse<ReportRobSingleDetailBean>) response);
                    }

                    protected void handleDetail(BaseResponse<ReportRobSingleDetailBean> response) {
                        presenter.showDetail(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                        // With no detail the screen cannot work, so the error is shown and the
                        // activity finishes 1000 ms later on the x task handler.
                        showMsg(msg);
                        x.task().postDelayed(() -> {
                            ReportRobSingleDetailActivity.this.exit();
                        },1000);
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
    public void gteCanAbandon(String commId, int incidentId) {
        // Runs with no progress indicator because onStart and onFinish are empty. A network
        // failure only shows the message.
        addRequest(PropertyRequests.canDiscardIncident(commId, incidentId),
                new RequestObserver() {
                    @SuppressWarnings("unchecked")
                    @Override
                    protected void onSuccess(Object response) {
                        handleAbandonResult((String) response);
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onFinish() {
                    }

                    protected void handleAbandonResult(String Result) {
                        // The body arrives as a raw JSON string and is parsed here into an
                        // Integer-typed response. Only a true result reaches the presenter, with
                        // the number as text, so data 1 becomes "1". A false result does nothing.
                        Gson gson = new Gson();
                        BaseResponse<Integer> bean = gson.fromJson(Result, new TypeToken<BaseResponse<Integer>>() {
                        }.getType());
                        if (bean.isResult()) {
                            presenter.showDelPermission(bean.getData().toString());
                        }
                    }

                });
    }

    @Override
    public void setBtDelVisible(int visible) {
        binding.titleBar.btnDelete.setVisibility(visible);
    }

    @Override
    public void setBtDelEnable(boolean visible) {
        // Clickable is set along with enabled, so a disabled button also ignores taps.
        binding.titleBar.btnDelete.setEnabled(visible);
        binding.titleBar.btnDelete.setClickable(visible);
    }

    @Override
    public void setTvReportNumText(String txStatus, int count) {
        // The shown text is built by CommonUtils from the status text and the count.
        binding.tvReportNum.setText(CommonUtils.createStarRating(txStatus, count));
    }

    @Override
    public void setTvReportUserNameText(String owername) {
        binding.tvUserName.setText(owername);
    }

    @Override
    public void setTvReportRoomSignText(String roomSign) {
        binding.tvRoomSign.setText(roomSign);
    }

    @Override
    public void setTvReportRoomNameText(String buildNameRoomName) {
        binding.tvRoomName.setText(buildNameRoomName);
    }

    @Override
    public void setTvReportCategoryText(String typeName) {
        binding.tvCategory.setText(typeName);
    }

    @Override
    public void setTvReportCategoryEnable(boolean bool) {
        binding.tvCategory.setEnabled(bool);
    }

    @Override
    public void setEtReportContentText(String content) {
        binding.etContent.setText(content);
    }

    @Override
    public void setTvReserveTimeText(String reserveDate) {
        binding.tvReserveTime.setText(reserveDate);
    }

    @Override
    public void setTvFeesText(String price) {
        binding.tvFees.setText(price);
    }

    @Override
    public void setTvReportContactText(String tel) {
        // Only the displayed text is masked. The tel value passed in is not changed here.
        String contact = CommonUtils.maskPhoneNumber(tel);
        binding.tvContact.setText(contact);
    }

    @Override
    public void setTvIncidentDateText(String incidentDate) {
        binding.tvIncidentDate.setText(incidentDate);
    }

    @Override
    public void showCallDialog(final String phone) {
        // Asks before dialing. The number shown in the message is the one passed in, not the
        // masked label.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", (dialog, which) -> {
            Intent clipIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            // ACTION_CALL needs CALL_PHONE at runtime. Without it the number is copied to the
            // clipboard and the user is told to dial by hand, and no call intent is started.
            if (ActivityCompat.checkSelfPermission(ReportRobSingleDetailActivity.this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                clipboard.setPrimaryClip(clip);
                showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                return;
            }
            ReportRobSingleDetailActivity.this.startActivity(clipIntent);
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns null until the dialog is shown, so the button colours can only be set
        // after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R
                .color.blue_10));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R
                .color.blue_10));
    }

    @Override
    public void robSingle(String strDataId, String commId, String evaluateDepartmentId, String strDepartmentPhone, String
            evaluateId, String handlePerson, String handlePersonTel, int incidentId, String NotDealReson) {
        // The presenter supplies every field. Two positional arguments of assignIncident are
        // always sent as empty strings.
        addRequest(PropertyRequests.assignIncident(strDataId, commId, evaluateDepartmentId, strDepartmentPhone,
                evaluateId, handlePerson, handlePersonTel, incidentId, "", NotDealReson, ""),
                new RequestObserver() {
                    @SuppressWarnings("unchecked")
                    @Override
                    protected void onSuccess(Object response) {
                        handleRobResult((String) response);
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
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

                    protected void handleRobResult(String Result) {
                        Gson gson = new Gson();
                        // The response is parsed by hand, and its data is shown as a message
                        // whether or not the claim succeeded. Only on success does the screen
                        // close, 1000 ms after the message.
                        BaseResponseBean bean = gson.fromJson(Result, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        showMsg(bean.getData().toString());
                        if (bean.isResult()) {
                            x.task().postDelayed(() -> {
                                ReportRobSingleDetailActivity.this.exit();
                            },1000);
                        }
                    }
                });
    }

    @Override
    public void setTvEquipmentText(String name) {
        binding.tvEquipment.setText(name);
    }

    @Override
    public void setTvSourceText(String type) {
        binding.tvSource.setText(type);
    }

    @Override
    public void setTvRoomSignVisible(int gone) {
        // Takes a View visibility constant such as View.GONE or View.VISIBLE. The next two setters
        // do the same.
        binding.tvRoomSign.setVisibility(gone);
    }

    @Override
    public void setLlPublicAreaVisible(int gone) {
        binding.llPublicArea.setVisibility(gone);
    }

    @Override
    public void setTvAreaText(String area) {
        binding.tvArea.setText(area);
    }

    @Override
    public void setTvPositionText(String position) {
        binding.tvPosition.setText(position);
    }

    @Override
    public void setTvFunctionText(String functionName) {
        binding.tvFunction.setText(functionName);
    }

    @Override
    public void getAreaName() {
        // Loads the public areas for the area picker. The list is shown through
        // presenter.showAreaList, which may come back to showSelectArea.
        addRequest(PropertyRequests.getIncidentRegionals(), new RequestObserver() {
            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(Object response) {
                handleAreaList((String) response);
            }

            protected void handleAreaList(String response) {
                JSONObject object;
                try {
                    // Reads "Result" and "data" by hand. A missing key or bad JSON throws
                    // JSONException, which is handled the same as a false result: the presenter
                    // gets null instead of a list.
                    object = new JSONObject(response);
                    boolean result = object.getBoolean("Result");
                    String data = object.getString("data");
                    if (result) {
                        List<ReportPublicAreaBean> publicAreaBeens = new Gson().fromJson(data, new
                                TypeToken<List<ReportPublicAreaBean>>() {
                                }
                                        .getType());
                        presenter.showAreaList(publicAreaBeens);
                    } else {
                        presenter.showAreaList(null);
                    }
                } catch (JSONException e) {
                    presenter.showAreaList(null);
                }

            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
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
    public void showSelectArea(List<ReportPublicAreaBean> data) {
        // The adapter is kept across calls, but a new dialog is built each time.
        if (areaAdapter == null) {
            areaAdapter = new PublicAreaAdapter(this);
        }
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //获取dialogview
            View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
            //获取lv_select
            ListView list_select = (ListView) dialogview.findViewById(R.id.lv_select);
            list_select.setAdapter(areaAdapter);
            //设置builder view
            builder.setView(dialogview);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The list is given the data after the dialog is shown. The adapter was attached
            // earlier, so the rows refresh in place.
            areaAdapter.setAreas(data);
            //itemClick
            list_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    CrashTrail.getInstance().onItemClickEnter(view, pos, ReportRobSingleDetailActivity.class);
                    // The adapter may return null for a row. The presenter is called only for a
                    // real area, but the dialog closes either way.
                    ReportPublicAreaBean bean = (ReportPublicAreaBean) areaAdapter.getItem(pos);
                    if (bean != null) {
                        presenter.setPublicArea(bean);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void applyRobType(int robType) {
        // Only sends the claim type to the presenter, which decides what changes on screen.
        presenter.onRobTypeChanged(robType);
    }

    @Override
    public void setLlRobSingleVisible(int gone) {
        binding.llRobSingle.setVisibility(gone);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void setFileList(List<FileTypeBean> res) {
        // Replaces the attachment grid's contents. fileAdapter must already exist from
        // initRecyclerView.
        fileAdapter.setData(res);
    }

    @Override
    public void toSelectReportCategory(String placeId, int activityIndex, String commId, String departmentId) {
        // Started for result with code 7. The chosen type comes back under "ReportTypeBean" and
        // reaches the presenter in onActivityResult.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", placeId);
        intent.putExtra("type", activityIndex);
        intent.putExtra("commid", commId);
        intent.putExtra("duty", departmentId);
        startActivityForResult(intent, 7);
    }

    @Override
    public void exit() {
        // Goes through the overridden finish below, so the close is also recorded by ActivityInfo.
        this.finish();
    }

    public void toReportDealDetailActivity(String incidentID) {
        // Unlike the other sub-screens, this one is started without a result, so nothing here
        // reacts when it closes.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealDetailActivity.class);
        intent.putExtra("IncidentID", incidentID);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only codes 15 and 7 are handled, and a cancelled result is ignored for both. Code 15
        // with RESULT_OK closes this screen. Code 7 with RESULT_OK and a non-null intent passes
        // the serialized type to the presenter.
        switch (requestCode) {
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    JhReportTypeBean bean = (JhReportTypeBean) intent.getSerializableExtra("ReportTypeBean");
                    presenter.setReportType(bean);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen through exit. Any other item goes to the
        // superclass, whose return value is passed on.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportRobSingleDetailActivity.class);
        boolean b = false;
        int i = item.getItemId();
        if (i == android.R.id.home) {
            exit();
            b = true;
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    protected void onStart() {
        // Each lifecycle hook wraps its super call in the matching ActivityInfo trace call and
        // writes a log line at error level.
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        Log.e("onResume", "onResume");
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
        // Restart is reported after the superclass finishes.
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void finish() {
        // The superclass finish runs first, then the close is recorded, for every path that ends
        // this screen.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
}
