/*
 * Shows the details of one verbally dispatched service report and offers the actions available on
 * it: calling the reporter, completing, forwarding, deleting and previewing attachments. The
 * activity is the passive view of a ReportDealPresenter that is started with the launching intent.
 * The presenter fills the many text and visibility setters and asks the activity to run the
 * network requests for the detail, the abandon check and order acceptance, and results go back to
 * the presenter. The complete, written-report and delete screens are all launched with request
 * code 54, and any RESULT_OK from them closes this screen, returning the user to the previous one.
 * APM lifecycle hooks wrap each lifecycle method.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.databinding.ReportDealBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportDealDetailView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 报事处理详情
 */
@Instrumented
public class ReportMouthActivity extends BaseActivity implements FileTypeAdapter.FileTypeAdapterListener, ReportDealDetailView {
    /**
     * Extra keys exposed for callers that start this screen; the presenter reads the intent they
     * fill.
     */
    public static final String ReportDealBean = "rePortDealBean";
    public static final String CommId = "CommId";
    private ReportDealBinding binding;
    private ReportDealPresenter presenter;
    private FileTypeAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_mouth);
        // The binding is assigned before the presenter starts because the presenter's setup calls,
        // such as initActionBar, initListener and initRecycleView, use the bound views.
        presenter = new ReportDealPresenterImpl(this);
        presenter.start(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("报事处理—口派详情");
    }

    @Override
    public void initListener() {
        binding.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMouthActivity.class);
                presenter.callPhone();
            }
        });
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMouthActivity.class);
                // The button's current label, trimmed, is passed along. setBtnCompleteText can
                // change that label, so the presenter gets whatever text is shown at the moment of
                // the tap.
                presenter.onCompleteClick(binding.btnComplete.getText().toString().trim());

            }
        });
        binding.btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMouthActivity.class);
                presenter.forward();
            }
        });
        binding.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMouthActivity.class);
                presenter.delete();
            }
        });
    }

    @Override
    public void initRecycleView() {
        adapter = new FileTypeAdapter(this, this);
        // Items are marked selectable. Taps come back through the FileTypeAdapterListener
        // callbacks implemented below: onClick, onListClick and onDelClick.
        adapter.setSelectable(true);
        // Three columns, with per-item span widths supplied by GridSpanSizeLookup from the
        // adapter's data.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));
        binding.rvMain.setLayoutManager(manager);
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the grid passes scrolling to its parent layout instead
        // of handling it separately.
        binding.rvMain.setNestedScrollingEnabled(false);
        binding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void setBtCompleteEnable(boolean b) {
        binding.btnComplete.setEnabled(b);
    }

    @Override
    public void setBtCompleteBackground(int resid) {
        // The argument is a drawable resource id, resolved through ContextCompat so it works on
        // older API levels.
        binding.btnComplete.setBackground(ContextCompat.getDrawable(this, resid));
    }

    @Override
    public void getReportDetail(String commId, String incidentId) {
        // The progress indicator covers the request. On failure the presenter still gets
        // onDetailLoaded, with null, so it runs its no-data path as well as showing the error
        // message.
        addRequest(PropertyRequests.getReportDetail(commId, incidentId), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object result) {
                handleResponse((BaseResponse<ReportDealDetailBean>) result);
            }

            protected void handleResponse(BaseResponse<ReportDealDetailBean> response) {
                presenter.onDetailLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                presenter.onDetailLoaded(null);
                showMsg(message);
            }
        });
    }

    @Override
    public void setTvReportNumText(String reportNumText, int starNum) {
        // The report number is shown together with a star rating of starNum stars, built by
        // CommonUtils.
        binding.tvReportNum.setText(CommonUtils.createStarRating(reportNumText, starNum));
    }

    @Override
    public void setRgReportCompliantVisible(int visible) {
        binding.rgReportCompliant.setVisibility(visible);
    }

    @Override
    public void setTvComplaintText(String complaintText) {
        binding.tvComplaint.setText(complaintText);
    }

    @Override
    public void setTvSourceText(String sourceText) {
        binding.tvSource.setText(sourceText);
    }

    @Override
    public void setEtReportContentText(String reportContentText) {
        binding.etReportContent.setText(reportContentText);
    }

    @Override
    public void setTvDutyText(String dutyText) {
        binding.tvDuty.setText(dutyText);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean bl) {
        binding.rbReportResponsible1.setChecked(bl);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean bl) {
        binding.rbReportResponsible2.setChecked(bl);
    }

    @Override
    public void setTvReportCategoryText(String reportCategoryText) {
        binding.tvReportCategory.setText(reportCategoryText);
    }

    @Override
    public void setTvReportRoomSignText(String reportRoomSignText) {
        binding.tvReportRoomSign.setText(reportRoomSignText);
    }

    @Override
    public void setTvReportRoomNameVisible(int visible) {
        // The room name and its label are always shown or hidden together.
        binding.tvReportRoomName.setVisibility(visible);
        binding.tvReportRoomSign.setVisibility(visible);
    }

    @Override
    public void setTvReportRoomNameText(String roomNameText) {
        binding.tvReportRoomName.setText(roomNameText);
    }

    @Override
    public void setTvReportUserNameText(String userNameText) {
        binding.tvReportUserName.setText(userNameText);
    }

    @Override
    public void setTvReportContactText(String reportContactText) {
        binding.tvReportContact.setText(reportContactText);
    }

    @Override
    public void setTvReserveTimeText(String reserveTimeText) {
        binding.tvReserveTime.setText(reserveTimeText);
    }

    @Override
    public void setTvDealLimitText(String dealLimitText) {
        binding.tvDealLimit.setText(dealLimitText);
    }

    public void setTvDispatchTimeText(String dispatchTimeText) {
        binding.tvDispatchTime.setText(dispatchTimeText);
    }

    @Override
    public void setTvReceivingTimeText(String receivingTimeText) {
        binding.tvReceivingTime.setText(receivingTimeText);
    }

    public void setTvArriveTimeText(String arriveTimeText) {
        binding.tvArriveTime.setText(arriveTimeText);
    }

    @Override
    public void setTvDealManText(String dealManText) {
        binding.tvDealMan.setText(dealManText);
    }

    public void setTvAssistantManText(String assistantManText) {
        binding.tvAssistantMan.setText(assistantManText);
    }

    @Override
    public void setTvDealInfoText(String dealInfoText) {
        binding.tvDealInfo.setText(dealInfoText);
    }

    @Override
    public void setTvRatedWorkHourText(String ratedWorkHourText) {
        binding.tvRatedWorkHour.setText(ratedWorkHourText);
    }

    @Override
    public void setTvKpiRatioText(String kpiRatioText) {
        binding.tvKpiRatio.setText(kpiRatioText);
    }

    @Override
    public void setTvOverDueReasonText(String overDueReasonText) {
        binding.tvOverDueReason.setText(overDueReasonText);
    }

    @Override
    public void setTvDueAmountText(String dueAmountText) {
        binding.tvDueAmount.setText(dueAmountText);
    }

    @Override
    public void setLlSignUserPreviewVisible(int visible) {
        binding.llSignUserPreview.setVisibility(visible);
    }

    @Override
    public void setIvSignUserPath(String signUserPath) {
        // Picasso loads the signature image asynchronously and scales it to 480×270 pixels before
        // putting it into the ImageView.
        Picasso.with(this)
                .load(signUserPath)
                .resize(480, 270).into(binding.ivSignUser);
    }

    @Override
    public void setFileList(List<FileTypeBean> files) {
        adapter.setData(files);
    }

    @Override
    public void showCallDialog(final String phone) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(ReportMouthActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", phone);
                    assert cm != null;
                    cm.setPrimaryClip(mClipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // AlertDialog.getButton returns a button only after show(), so the colour can be set only
        // at this point.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override
    public void toReportCompleteActivity(String commID, String incidentID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportMouthActivity.this, ReportCompleteActivity.class);
        intent.putExtra("CommID", commID);
        intent.putExtra("IncidentID", incidentID);
        // Request code 54 is shared with the written-report and delete screens; onActivityResult
        // treats them all the same way.
        startActivityForResult(intent, 54);
    }

    @Override
    public void toReportWrittenActivity(ReportDealDetailBean reportDealDetailBean, int type) {
        Intent intent = new Intent(this, ReportWrittenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The whole detail bean travels as an extra, and type tells the written-report screen
        // which mode to open in.
        intent.putExtra("ReportDealDetailBean", reportDealDetailBean);
        intent.putExtra("type", type);
        startActivityForResult(intent, 54);

    }

    @Override
    public void toReportDelActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportMouthActivity.this, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        startActivityForResult(intent, 54);
    }

    @Override
    public void setTvAreaText(String areaText) {
        binding.tvArea.setText(areaText);
    }

    @Override
    public void setStatusVisible(int visible) {
        binding.llStatus.setVisibility(visible);
    }

    @Override
    public void setLlPublicAreaVisible(int visible) {
        binding.llPublicArea.setVisibility(visible);
    }

    @Override
    public void getCanAbandon(String incidentId, int mWOrderStatus) {
        // The response arrives as a raw JSON string and is parsed here into BaseResponse<Integer>.
        // Only when the result flag is true does the integer, as text, go to the presenter to
        // decide the delete button's visibility. onStart and onFinish are empty, so this
        // background check shows no progress indicator.
        addRequest(PropertyRequests.getCanAbandon(incidentId, mWOrderStatus), new RequestObserver() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String json) {
                Gson gson = new Gson();
                BaseResponse<Integer> response = gson.fromJson(json, new TypeToken<BaseResponse<Integer>>() {
                }.getType());
                if (response.isResult()) {
                    presenter.updateDeleteVisibility(response.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void setBtDelVisible(int visible) {
        binding.btnDel.setVisibility(visible);
    }

    @Override
    public void setBtnForwardVisble(int visible) {
        binding.btnForward.setVisibility(visible);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportMouthActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void setBtnCompleteText(String text) {
        binding.btnComplete.setText(text);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportMouthActivity.class);
        // Unlike the back key path in other screens, the up button closes this screen directly
        // without asking the presenter. Every item is still reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }

    @Override
    public void onClick(String path) {
        presenter.previewFile(path);
    }

    /**
     * PictureConfig takes an ArrayList, so the list handed in must actually be one at runtime or
     * the cast throws. The pager opens at the tapped position, shows a counter and allows
     * downloads into "pictureviewer".
     */
    @Override
    public void onListClick(int pos, String path, List<String> data) {
        ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder().setListData((ArrayList<String>) data)
                        .setPosition(pos).setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build());
    }

    @Override
    public void onDelClick(String path) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the complete, written-report or delete screen means the report
        // was acted on, so this screen closes too. Any other result leaves it open.
        if (requestCode == 54) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onJHOralReceiving(String workOrderId) {
        // On a successful acceptance the detail is reloaded through the presenter, so buttons and
        // statuses reflect the new order state. When the server reports failure, its data string
        // is shown as the error message.
        addRequest(PropertyRequests.jhOralReceiving(workOrderId), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object result) {
                handleResponse((BaseResponse<String>) result);
            }

            protected void handleResponse(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("接单成功");
                    presenter.loadDetail();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void setTvPositionText(String text) {
        binding.tvPosition.setText(text);
    }

    @Override
    public void setTvFunctionText(String text) {
        binding.tvFunction.setText(text);
    }

    @Override
    public void setTvEquipmentText(String text) {
        binding.tvEquipment.setText(text);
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
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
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
        ActivityInfo.stopActivity();
    }
}
