/*
 * Shows a single report ticket for dispatch or grabbing, and lets the user pick its category,
 * public area and handling staff, call the reporter, dispatch it, take the order or abandon it.
 * The activity is the view side of a presenter pair. onCreate builds a ReportDetailPresenter2
 * around it, the click listeners forward each action to that presenter, and the presenter-facing
 * setters write straight into the data-bound layout. Network methods run through addRequest with a
 * RequestObserver and hand parsed results back to the presenter. The category picker and the
 * abandon screen report back through onActivityResult with request codes 7 and 15.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.adapter.report.ClickableListAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.databinding.ReportComplaintBinding;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter2.ReportRobView;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDetailPresenter2;
import tw.pelrolio.android.ui.Report.view.ReportSingleView;
import tw.pelrolio.android.ui.Utils.GalleryActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;
import com.taltarix.baseview.dialog.SelectDialog;

/**
 * 抢单详情view
 */
@Instrumented
public class ReportDispatchSingleDetailActivity extends BaseActivity
        implements FileTypeAdapter.FileTypeAdapterListener,
        ClickableListAdapter.Listener, PhoneAdapter.PhoneClickListener,
        ReportSingleView {
    /**
     * Public string keys that no code in this class reads. Each value equals its constant's name
     * except Dispatch, whose value is the lowercase "dispatch".
     */
    public static final String ReportWarningBean = "ReportWarningBean";

    public static final String mIsRob = "mIsRob";

    public static final String mRobBean = "mRobBean";
    public static final String IncidentID = "IncidentID";
    public static final String Commid = "Commid";
    public static final String Dispatch = "dispatch";
    /**
     * Binding for activity_report_dispatch_single_detail. It stays null until onCreate sets the
     * content view, and every view method below dereferences it.
     */
    private ReportComplaintBinding binding;
    /**
     * Created only in initRecyclerView, so setFileList must not run before initRecyclerView.
     */
    private FileTypeAdapter fileListAdapter;
    /**
     * Typed by the ReportRobView interface; every user action in this class is forwarded through
     * this reference.
     */
    private ReportRobView presenter;
    /**
     * Built lazily on the first showSelectArea call and then reused by every later area dialog.
     */
    private PublicAreaAdapter areaAdapter;
    /**
     * Built lazily on the first showPhoneDialog call and reused, with its phone array replaced on
     * each call.
     */
    private PhoneAdapter phoneListAdapter;
    /**
     * Holds the most recently shown phone-list dialog so that tapping a number can dismiss it. It
     * stays null until showPhoneDialog has run once.
     */
    private AlertDialog phoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after all setup, so the traced span
        // covers layout inflation and the presenter's handling of the intent.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding has to exist before openIntent runs, because any view callback made while
        // the presenter reads the intent would otherwise hit a null binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_dispatch_single_detail);
        presenter = new ReportDetailPresenter2(this);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String name) {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is cleared and the name goes into the custom titleText view
        // instead, so the title is drawn only once.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText(name);
        // The delete button is relabelled 废弃 (abandon); its click is routed to
        // presenter.toReportDel in initListener.
        binding.titleBar.delButton.setText("废弃");
    }

    @Override
    public void initRecyclerView() {
        fileListAdapter = new FileTypeAdapter(this, this);
        // The attachment grid is read-only here, which is why onDelClick below has an empty body.
        fileListAdapter.setEditable(false);
        // Three columns by default. GridSpanSizeLookup, given the adapter and the manager, decides
        // how many of those columns each item spans.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileListAdapter, manager));
        //设置RecyclerView的布局管理器
        binding.mainRecycler.setLayoutManager(manager);
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        // Turning nested scrolling off stops the list from taking part in nested scrolling with
        // its parent. setHasFixedSize above tells the RecyclerView that adapter changes don't
        // resize it.
        binding.mainRecycler.setNestedScrollingEnabled(false);
        binding.mainRecycler.addItemDecoration(new DividerItemDecoration
                (this, R.drawable.main_recyclerview_divider));
        binding.mainRecycler.setAdapter(fileListAdapter);
    }

    @Override
    public void setFileList(List<FileTypeBean> data) {
        // Depends on fileListAdapter from initRecyclerView; if called before that, this line
        // throws a NullPointerException.
        fileListAdapter.setData(data);
    }


    /**
     * fileTypeView的点击
     */
    @Override
    public void onClick(String textType) {
        // Callback from FileTypeAdapter. The text type is passed on unchanged, and the presenter
        // decides what to preview.
        presenter.previewFile(textType);
    }

    @Override
    public void onListClick(int position, String tag, List<String> images) {
        // The cast means callers must pass an ArrayList. The position picks the first image shown;
        // for example, position 2 opens on the third image in the list.
        ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder()
                        .setListData((ArrayList<String>) images)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae)
                        .build());
    }


    @Override
    public void onDelClick(String tag) {

    }

    public void toPictureView(String s) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top of the
        // task instead of stacking a second copy. The other launches in this class set the same
        // flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", s);
        startActivity(intent);
    }

    /**
     * Opens the whole list in GalleryActivity, always starting at index 0 whichever image was
     * tapped.
     */
    @Override
    public void toPictureView(ArrayList<String> images) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GalleryActivity.class);
        intent.putExtra("extra_image", images);
        intent.putExtra("extra_index", 0);
        startActivity(intent);
    }


    @Override
    public void initListener() {
        binding.responsibleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any id other than the first radio's maps to 地产类, including the second radio and
                // -1 when the group is cleared, so each change makes exactly one setDuty call.
                // Checking a radio through setRbReportResponsible1Checked or
                // setRbReportResponsible2Checked also fires this listener once initListener has
                // run.
                if (checkedId == binding.responsible1Radio.getId()) {
                    presenter.setDuty("物业类");
                } else {
                    presenter.setDuty("地产类");
                }
            }
        });
        //选择工单问题类型
        binding.reportCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click listener first reports the click to CrashTrail and then delegates to
                // the presenter; the same pattern repeats in every listener below.
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                presenter.selectReportCategory();
            }
        });
        binding.areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                presenter.loadPublicAreas();
            }
        });
        binding.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                presenter.callPhone();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                // Dispatch sends the category text, the content text and the trimmed allot note.
                // takeOrder below sends the allot text without trimming.
                presenter.dispatch(binding.reportCategoryText.getText().toString(), binding.reportContentEdit.getText().toString(),
                        binding.allotEdit.getText().toString().trim());
            }
        });
        binding.dispatchUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                // The argument tells the presenter which field is being chosen: 1 for the dispatch
                // user, 2 for the assistant below.
                presenter.selectDealUsers(1);
            }
        });
        binding.assistantManText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                presenter.selectDealUsers(2);
            }
        });
        binding.titleBar.delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                presenter.toReportDel();
            }
        });
        binding.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                // Passes the displayed dispatch-user and assistant names as text, so the request
                // carries whatever setTvDispatchUserText and setTvAssistantManText last wrote.
                presenter.takeOrder(binding.dispatchUserText.getText().toString(), binding.assistantManText.getText().toString(),
                        binding.allotEdit.getText().toString());
            }
        });
    }

    public void setRbReportComplaints1Checked(boolean b) {
        binding.complaints1Radio.setChecked(b);
    }

    public void setRbReportComplaints2Checked(boolean b) {
        binding.complaints2Radio.setChecked(b);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean b) {
        binding.responsible1Radio.setChecked(b);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean b) {
        binding.responsible2Radio.setChecked(b);
    }

    @Override
    public void setRgReportCompliantVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it
        // straight through; the other int visibility setters here work the same way.
        binding.complaintsRadioGroup.setVisibility(visible);
    }

    @Override
    public void setTvComplaintText(String text) {
        binding.complaintText.setText(text);
    }

    @Override
    public void toReportDelActivity(String commID, String reportID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", commID);
        intent.putExtra("IncidentID", reportID);
        // Request code 15. When ReportDelActivity returns RESULT_OK, onActivityResult closes this
        // screen, so an abandoned ticket does not stay open.
        startActivityForResult(intent, 15);
    }

    @Override
    public void getReportDetail(String commids, String incidentIds) {
        // The request takes incidentIds first and commids second, the reverse of this method's
        // parameter order.
        addRequest(PropertyRequests.getIncidentSimpleDetail(incidentIds, commids), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                // The unchecked cast assumes the request layer has already parsed the body into a
                // BaseResponse of ReportRobSingleDetailBean. Its data goes to the presenter with
                // no null check.
                handleResponse((BaseResponse<ReportRobSingleDetailBean>) data);
            }


            protected void handleResponse(BaseResponse<ReportRobSingleDetailBean> response) {
                presenter.showRobDetail(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String s) {
                // A failure only shows the message. The presenter is not told, so the screen keeps
                // whatever it already showed.
                showMsg(s);
            }

            @Override
            protected void onStart() {
                // onStart shows the progress indicator and onFinish hides it, bracketing the
                // request. dispatchSingle, getDispatchUser and getAreaName do the same.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }


        });
    }

    @Override
    public void setTvReportNumText(String text, int timeUsed) {
        // CommonUtils.formatReportNum combines the number with timeUsed before it is displayed.
        binding.reportNumText.setText(CommonUtils.formatReportNum(text, timeUsed));
    }

    @Override
    public void setTvReportUserNameText(String text) {
        // The formatted name is prefixed with 报事人: (reporter).
        binding.reportUsernameText.setText("报事人:" + CommonUtils.formatUserName(text));
    }

    @Override
    public void setTvReportRoomSignText(String text) {
        binding.reportRoomSignText.setText(text);
    }

    @Override
    public void setTvReportRoomNameText(String text) {
        binding.reportRoomNameText.setText(text);
    }

    @Override
    public void setTvReportCategoryText(String text) {
        binding.reportCategoryText.setText(text);
    }

    @Override
    public void toSelectReportCategory(String place, int type, String duty, String commId, int isTousu) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("commid", commId);
        intent.putExtra("duty", duty);
        intent.putExtra("IsTousu", isTousu);
        // Request code 7; the chosen category comes back in onActivityResult under the extra
        // ReportTypeBean. The place, type, commid, duty and IsTousu extras carry the presenter's
        // context to the picker.
        startActivityForResult(intent, 7);
    }

    @Override
    public void setEtReportContentText(String text) {
        binding.reportContentEdit.setText(text);
    }

    @Override
    public void setTvReserveTimeText(String text) {
        binding.reserveTimeText.setText(text);
    }

    @Override
    public void setTvFeesText(String text) {
        binding.feesText.setText(text);
    }

    @Override
    public void setTvReportContactText(String text) {
        String phone = CommonUtils.formatPhone(text);
        // The number is formatted by CommonUtils and then prefixed with 报事电话: (report phone).
        binding.reportContactText.setText("报事电话:" + phone);
    }

    @Override
    public void setTvIncidentDateText(String text) {
        binding.incidentDateText.setText(text);
    }

    @Override
    public void showCallDialog(String phone) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("拨打:" + phone + "?")
                .setLeftButton("取消",
                        null)
                .setRightButton("拨打",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                                // The anonymous listener captures phone, so the parameter must
                                // stay effectively final.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                // Without the CALL_PHONE permission, the number is copied to the
                                // clipboard under the label 报事联系电话 and a message asks the user to
                                // dial it. ACTION_CALL starts only when the permission is granted.
                                // hintDialog repeats this branch.
                                if (ActivityCompat.checkSelfPermission
                                        (tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ClipboardManager clipboard = (ClipboardManager)
                                            getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                                    clipboard.setPrimaryClip(clip);
                                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                                } else {
                                    startActivity(intent);
                                }
                            }
                        })
                .show();
    }

    /**
     * Only forwards the flag to the presenter.
     */
    @Override
    public void applyDispatchFlag(int dispatchFlag) {
        presenter.setDispatchFlag(dispatchFlag);
    }

    @Override
    public void dispatchSingle(String commid, String reportNum, String dispatcherID, String dispatcher,
                               String asisstanID, String asisstan, String comments, int type, String fees, String reserveTime, String incidentDate) {
        addRequest(PropertyRequests.dispatchSingle(commid, reportNum, dispatcherID, dispatcher, asisstanID, asisstan, comments, type, fees, reserveTime, incidentDate),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        handleResponse((String) data);
                    }

                    protected void handleResponse(String data) {
                        // The body arrives as a raw string and is parsed here with Gson. The
                        // message in its data field is shown whether or not the dispatch
                        // succeeded, and getData().toString() requires data to be non-null.
                        BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        showMsg(response.getData().toString());
                        if (response.isResult()) {
                            // On success the screen closes 1000 ms later through exit and finish,
                            // after the message has been shown.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String s) {
                        showMsg(s);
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
    public void setPowerVisibe(int visibe) {
        binding.powerLayout.setVisibility(visibe);
    }

    @Override
    public void setBtnOrderVisible(int visibe) {
        binding.orderButton.setVisibility(visibe);
    }

    @Override
    public void initTouSuView(boolean visibe) {
        // One flag enables or disables both responsibility radios and the category field together.
        // The category background is reset to input_bg whatever the flag is.
        binding.responsible1Radio.setEnabled(visibe);
        binding.responsible2Radio.setEnabled(visibe);
        binding.reportCategoryText.setEnabled(visibe);
        binding.reportCategoryText.setBackgroundResource(R.drawable.input_bg);
    }

    @Override
    public void setEquipmentText(String text) {
        binding.equipmentNameText.setText(text);
    }

    @Override
    public void setTvSourceText(String text) {
        binding.sourceText.setText(text);
    }

    @Override
    public void setBtDelVisible(int visible) {
        binding.titleBar.delButton.setVisibility(visible);
    }

    @Override
    public void setBtDelEnable(boolean enable) {
        // Enabled and clickable are always set to the same value together.
        binding.titleBar.delButton.setEnabled(enable);
        binding.titleBar.delButton.setClickable(enable);
    }

    @Override
    public void gteCanAbandon(String commid, int incidentId) {
        addRequest(PropertyRequests.getCanAbandon(commid, incidentId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            // Every outcome ends with exactly one onCanAbandon call. A false result and a network
            // failure both report "0", so the presenter always gets an answer.
            protected void handleResponse(String data) {
                // Parsed into a BaseResponse of Integer. When Result is true the integer is passed
                // on as a string; for example, data 1 reaches onCanAbandon as "1".
                BaseResponse<Integer> response = new Gson().fromJson(data,
                        new TypeToken<BaseResponse<Integer>>() {
                        }.getType());
                if (response.isResult()) {
                    presenter.onCanAbandon(response.getData().toString());
                } else {
                    presenter.onCanAbandon("0");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String s) {
                showMsg(s);
                presenter.onCanAbandon("0");
            }

            // These empty hooks mean this check runs without the progress indicator, unlike the
            // other requests in this class.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setLLScheduleVisible(int visible) {
        binding.scheduleLayout.setVisibility(visible);
    }

    @Override
    public void getDispatchUser(String commId, String incidentId) {
        addRequest(PropertyRequests.getDispatchUser(commId, incidentId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse<List<ReportDealUserBean>>) data);
            }

            protected void handleResponse(BaseResponse<List<ReportDealUserBean>> response) {
                // The list goes to the presenter unchanged; the selection dialog itself is built
                // in setDealUserList.
                presenter.showDealUserList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String s) {
                showMsg(s);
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
    public void setTvDispatchUserText(String text) {
        binding.dispatchUserText.setText(text);
    }

    @Override
    public void setTvAssistantManText(String text) {
        binding.assistantManText.setText(text);
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> data, boolean isSingle) {
        // Each row shows UserName, with ClockOnlineState, EmployeeProfession, IncidentCount and
        // LastLocation as status fields looked up on the bean by those names. isSingle is inverted
        // into the multi-select flag, and the chosen list goes to presenter.showSelectedDealUsers.
        SelectDialog.builder(this)
                .setItems(data)
                .setDisplayFields("UserName")
                .setStatusFields("ClockOnlineState,EmployeeProfession,IncidentCount,LastLocation")
                .setMultiSelect(!isSingle)
                .setListener(new SelectDialog.OnSelectListener<ReportDealUserBean>() {
                    @Override
                    public void onSelected(List<ReportDealUserBean> result) {
                        presenter.showSelectedDealUsers(result);
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The codes match the launches above: 7 from toSelectReportCategory and 15 from
        // toReportDelActivity. Any other code is ignored.
        switch (requestCode) {
            case 7:
                // The null check matters because an activity can finish with RESULT_OK and no
                // data; in that case nothing reaches the presenter.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    JhReportTypeBean reportTypeBean = (JhReportTypeBean) intent.getSerializableExtra("ReportTypeBean");
                    presenter.showReportType(reportTypeBean);
                }
                break;
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    /**
     * Close path used by the home button and by the delayed close after a successful dispatch.
     * Both end in the overridden finish below.
     */
    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDispatchSingleDetailActivity.class);
        // Only the home/up item closes the screen, but the method returns true for every item, so
        // no menu event reaches the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        return true;
    }


    @Override
    public void onclick(String[] phone) {
        // The array form forwards every number to the presenter unchanged.
        presenter.showPhones(phone);
    }

    @Override
    public void onclick(String phone) {
        // The list dialog is dismissed first, so it is gone before the presenter handles the
        // chosen number. phoneDialog is null if no list has been shown yet, which the check allows
        // for.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        presenter.confirmCall(phone);
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        if (phoneListAdapter == null) {
            phoneListAdapter = new PhoneAdapter(this, this);
        }
        AlertDialog.Builder builder = new AlertDialog
                .Builder(this);
        // This local binding shadows the field of the same name, so inside this method binding
        // refers to the dialog layout, not the activity layout.
        DialogPhoneListBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(this), R.layout.dialog_phone_list, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        phoneListAdapter.setPhones(phones);
        binding.recyclerView.setAdapter(phoneListAdapter);
        builder.setView(binding.getRoot());
        // A new dialog is built on every call and stored in phoneDialog, replacing the reference
        // to any earlier one.
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void hintDialog(String phone) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("拨打" + ":" + phone + "?")
                .setLeftButton("取消",
                        null)
                .setRightButton("拨打",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CrashTrail.getInstance().onClickEventEnter(view, ReportDispatchSingleDetailActivity.class);
                                // Same call flow as showCallDialog. Only the message is assembled
                                // from separate pieces, giving the same 拨打:number? text.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                if (ActivityCompat.checkSelfPermission(ReportDispatchSingleDetailActivity.this,
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ClipboardManager clipboard = (ClipboardManager)
                                            getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                                    clipboard.setPrimaryClip(clip);
                                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                                } else {
                                    startActivity(intent);
                                }
                            }
                        })
                .show();
    }

    @Override
    public void setTvRoomSignVisible(int type) {
        binding.reportRoomSignText.setVisibility(type);
    }

    @Override
    public void setLlPublicAreaVisible(int visible) {
        binding.publicAreaLayout.setVisibility(visible);
    }

    @Override
    public void setTvAreaText(String text) {
        binding.areaText.setText(text);
    }

    @Override
    public void setTvPositionText(String text) {
        binding.areaPositionText.setText(text);
    }

    @Override
    public void setTvFunctionText(String text) {
        binding.areaFunctionText.setText(text);
    }

    @Override
    public void getAreaName() {
        addRequest(PropertyRequests.getAreaName(), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                try {
                    // Both keys must be present. A missing key or a non-boolean Result throws
                    // JSONException, which ends in the same null call as a false Result.
                    JSONObject response = new JSONObject(data);
                    boolean result = response.getBoolean("Result");
                    String json = response.getString("data");
                    if (result) {
                        // Null marks failure rather than an empty list; for example, a data string
                        // of [] with Result true reaches the presenter as an empty list, not null.
                        List<ReportPublicAreaBean> publicAreaBeen = new Gson().fromJson(json, new TypeToken<List<ReportPublicAreaBean>>() {
                        }.getType());
                        presenter.showPublicAreaList(publicAreaBeen);
                    } else {
                        presenter.showPublicAreaList((List<ReportPublicAreaBean>) null);
                    }
                } catch (JSONException e) {
                    presenter.showPublicAreaList((List<ReportPublicAreaBean>) null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String s) {
                // Unlike the parse failures above, a network failure only shows the message and
                // never calls showPublicAreaList.
                showMsg(s);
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
    public void showSelectArea(List<ReportPublicAreaBean> list) {
        // The adapter is shared across calls, while a fresh dialog and ListView are inflated each
        // time.
        if (areaAdapter == null) {
            areaAdapter = new PublicAreaAdapter(this);
        }
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView lvSelect = (ListView) view.findViewById(R.id.lv_select);
        lvSelect.setAdapter(areaAdapter);
        builder.setView(view);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        areaAdapter.setAreas(list);
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {
                CrashTrail.getInstance().onItemClickEnter(itemView, i, ReportDispatchSingleDetailActivity.class);
                // A null item is skipped, but the dialog is dismissed on every tap, so at most one
                // area is chosen per dialog.
                ReportPublicAreaBean bean = (ReportPublicAreaBean) areaAdapter.getItem(i);
                if (bean != null) {
                    presenter.showPublicArea(bean);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showHintDialog() {
        // The warning says the responsible person, assistant and dispatch note are not applied to
        // a grab. Confirming calls getRobSingle.
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("温馨提示")
                .setMessage("责任人，协助人，分派备注不会应用于抢单")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDispatchSingleDetailActivity.class);
                        getRobSingle();
                    }
                })
                .show();
    }

    @Override
    public void getRobSingle() {
        // Only the category text and the content text go to robSingle; the staff fields and allot
        // note are left out, matching the warning in showHintDialog.
        presenter.robSingle(binding.reportCategoryText.getText().toString(), binding.reportContentEdit.getText().toString());
    }

    @Override
    public void showRob(String reportNum) {
        // Puts the report number inside 【】 in a message asking the user to grab the ticket with
        // the nearest scheduled handling time first. There is only an OK button, and it runs no
        // action.
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("请先抢预约处理时间最近的报事工单，报事编号【" + reportNum + "】")
                .setRightButton("确定",
                        null)
                .show();
    }

    @Override
    public void finish() {
        // super.finish runs first and the close is then reported to ActivityInfo. That report
        // follows every finish call, including those from exit and from request code 15.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause. Resume and start are instead traced around their
        // super calls, with a begin before and an end after.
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
        // Stop is reported only after super.onStop has completed.
        ActivityInfo.stopActivity();
    }
}
