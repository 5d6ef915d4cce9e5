/*
 * Shows the details of one incident report that is being handled, and serves as the view for a
 * presenter that decides what is shown and what each action does. onCreateView builds the data
 * binding and a DealPresenter before onActivityCreated gives the fragment arguments to the
 * presenter. The presenter then fills the screen through the many setters here, which set text,
 * visibility, enabled state and backgrounds. Clicks wired in initListener go back to the
 * presenter. Server actions go through addRequest with a PropertyRequests call and a
 * RequestObserver whose callbacks show progress, show messages and pass results to presenter
 * callbacks. Child screens started with request codes report back through onActivityResult, which
 * either feeds their data to the presenter or closes the host activity.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.adapter.report.ClickableListAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.databinding.ReportDetailBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.DisposeFileActivity;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportDelActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;
import tw.pelrolio.android.ui.Report.ReportWrittenActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.DealPresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportWarningView2;
import tw.pelrolio.android.ui.Report.view.ReportOperationView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * One object takes four roles: it receives image grid clicks, list item clicks, phone list clicks
 * and every call the presenter makes on its view, so all the callbacks below share the same
 * binding and presenter.
 */
public class ReportDealInfoFragment extends BaseNewFragment implements ImageGridAdapter.ImageActionListener, ClickableListAdapter.Listener, PhoneAdapter.PhoneClickListener, ReportOperationView {
    /**
     * Set in onCreateView, and every setter reads its views from it, so none of them may run
     * before onCreateView.
     */
    private ReportDetailBinding binding;
    /**
     * Holds the DealPresenter made in onCreateView, and each user action below is forwarded to it.
     */
    private ReportWarningView2 presenter;
    private ImageGridAdapter gridAdapter;
    private ClickableListAdapter detailAdapter;
    /**
     * Holds the most recent dialog made by showPhoneDialog and is null until the first one.
     * onclick(String) dismisses it.
     */
    private AlertDialog phoneDialog;
    /**
     * Created on first use in showPhoneDialog and reused for every later dialog; setPhones swaps
     * in the new numbers each time.
     */
    private PhoneAdapter phoneAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_info, container, false);
        // The presenter is given this view here, so it exists before onActivityCreated and
        // onResume call it.
        presenter = new DealPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the binding and the presenter are both in place when the
        // presenter receives the arguments.
        presenter.initView(getArguments());
    }

    @Override
    public void initView() {
        //图片适配器
        gridAdapter = new ImageGridAdapter(getContext(), this);
        // The grid only displays images, with no delete and no add controls, so onAddImageClick
        // and onImageDelClick do nothing.
        gridAdapter.setShowDeleteButton(false);
        gridAdapter.setShowAddButton(false);
        // Photos are laid out three to a row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.mainRecycler.setLayoutManager(manager);
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the list does not scroll on its own and the page around it
        // scrolls instead; the schedule list below is set up the same way.
        binding.mainRecycler.setNestedScrollingEnabled(false);
        binding.mainRecycler.setAdapter(gridAdapter);

        // Clicks on schedule items come back through the listener methods of this fragment.
        detailAdapter = new ClickableListAdapter(getActivity(), this);
        binding.scheduleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.scheduleRecycler.setNestedScrollingEnabled(false);
        binding.scheduleRecycler.setHasFixedSize(true);
        binding.scheduleRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.scheduleRecycler.setAdapter(detailAdapter);
    }

    /**
     * Public entry for the host to pass a warning id and its bean; the presenter handles both.
     */
    public void showWarning(String warningId, ReportWarningBean bean) {
        presenter.showWarning(warningId,bean);
    }

    @Override
    public void exit() {
        //关闭当前页面
        getActivity().finish();
    }

    @Override
    public void setComplaintsVisibility(int visibility) {
        binding.complaintsGroup.setVisibility(visibility);
    }

    @Override
    public void setComplaintText(String text) {
        binding.complaintText.setText(text);
    }

    @Override
    public void setIncidentNum(String text) {
        binding.reportNumText.setText(text);
    }

    @Override
    public void setIncidentMan(String text) {
        // The name is masked by CommonUtils before it is shown after the fixed label.
        binding.reportUsernameText.setText("报事人：" + CommonUtils.maskName(text));
    }

    @Override
    public void setRoomName(String text) {
        binding.reportRoomNameText.setText(text);
    }

    @Override
    public void setRoomSign(String text) {
        binding.reportRoomSignText.setText(text);
    }

    @Override
    public void setBigTypeName(String text) {
        binding.reportCategoryText.setText(text);
    }

    @Override
    public void setDealLimit(String text) {
        binding.dealLimitText.setText(text);
    }

    @Override
    public void setIncidentContent(String text) {
        binding.reportContentText.setText(text);
    }

    @Override
    public void setReserveDate(String text) {
        binding.reserveTimeText.setText(text);
    }

    @Override
    public void setFeesButtonVisibility(int visibility) {
        // The fees layout is made visible on every call, and only the button inside it takes the
        // given visibility. So INVISIBLE still keeps the button's space in the layout.
        binding.feesLayout.setVisibility(View.VISIBLE);
        binding.feesButton.setVisibility(visibility);
    }

    @Override
    public void setFreeChecked(boolean flag) {
        binding.feesRadio1.setEnabled(flag);
        binding.feesRadio2.setEnabled(flag);
        binding.feesRadio1.setChecked(flag);
        binding.feesRadio2.setChecked(!flag);
    }

    @Override
    public void setIncidentDate(String text) {
        binding.incidentDateText.setText(text);
    }

    @Override
    public void setPhone(String text) {
        // The number is masked before display, while the unmasked number is what the call dialogs
        // receive.
        String s = CommonUtils.maskPhoneNumber(text);
        binding.reportContactText.setText("报事电话：" + s);
    }

    @Override
    public void showCallDialog(final String text, final String s) {
        new CustomAlertDialog(getContext())
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("拨打：" + text)
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                        // 指定具体的意图（拨号）
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + text));
                        //checkSelfPermission 检查权限，允许返回值为0，拒绝返回值为 -1；
                        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("报事联系电话", text);
                            manager.setPrimaryClip(clipData);
                            showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                        } else {
                            // 开启系统拨号器
                            startActivity(intent);
                            // The call is recorded on the server only on the path where the dialer
                            // was actually started.
                            recordCall(s);
                        }
                    }
                }).show();
    }

    @Override
    public void setImages(List<String> pathList) {
        //刷新图片列表
        gridAdapter.setItems(pathList);
    }

    @Override
    public void toPictureView(String text) {
        Intent intent = new Intent();
        // Each screen started from here uses SINGLE_TOP, so an instance already at the top of the
        // stack is reused instead of a new one being pushed.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PictureViewActivity.class);
        intent.putExtra("Path", text);
        startActivity(intent);
    }

    @Override
    public void setArriveDate(String text) {
        binding.arriveTimeText.setText(text);
    }


    /**
     * Shows a prompt to take photos before handling, and only confirming calls
     * presenter.toDisposeFile.
     */
    @Override
    public void showDisposePhotoPrompt() {
        //提示用户进行处理前拍照
        new CustomAlertDialog(getContext())
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("请先进行处理前拍照？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                        presenter.toDisposeFile();
                    }
                }).show();
    }

    @Override
    public void submitArrive(final String text, final String s, final String s2) {
        addRequest(PropertyRequests.arriveIncident(text, s, s2), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                // This observer casts the result to a parsed BaseResponse, whereas several
                // handlers below receive a raw JSON string and parse it themselves.
                handleResponse((BaseResponse<String>) data);
            }

            protected void handleResponse(BaseResponse<String> res) {
                presenter.onArrived(res.getData());
            }


            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void submitReceive(String text, String s) {
        addRequest(PropertyRequests.receiveIncident(s), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse<String>) data);
            }

            protected void handleResponse(BaseResponse<String> res) {
                // The data of the response goes to presenter.onReceived, which reacts to the
                // receipt.
                presenter.onReceived(res.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void toReportFollowActivity(String text, String s, boolean flag1, boolean flag2) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("dispose", "处理中跟进");
        intent.setClass(getActivity(), ReportFollowActivity.class);
        intent.putExtra("CommID", text);
        intent.putExtra("IncidentID", s);
        intent.putExtra("IsOverDue", flag1);
        intent.putExtra("IsOffLine", flag2);
        startActivityForResult(intent, 65);
    }

    /**
     * The written-report, delete (toReportDelActivity) and completion (openDealFinish) screens
     * close this activity when they return RESULT_OK.
     */
    @Override
    public void toReportWrittenActivity(String text, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportWrittenActivity.class);
        intent.putExtra("CommID", text);
        intent.putExtra("ReportDealDetailBean", detailBean);
        // Request code 17 is handled in onActivityResult together with 54.
        startActivityForResult(intent, 17);
    }

    @Override
    public void toReportDelActivity(String text, String s) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDelActivity.class);
        intent.putExtra("CommID", text);
        intent.putExtra("IncidentID", s);
        // Request code 15 closes the host activity when the result is RESULT_OK.
        startActivityForResult(intent, 15);
    }

    @Override
    public void setEquipmentName(String text) {
        binding.equipmentNameText.setText(text);
    }

    @Override
    public void setIncidentSource(String text) {
        binding.sourceText.setText(text);
    }

    @Override
    public void openDealFinish(ReportDealDetailBean bean, boolean flag) {
        // Request code 54 shares its result handling with 17.
        Intent intent = new Intent(getContext(), ReportAccomplishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("IsOffLine",flag);
        intent.putExtra("ReportDealDetailBean", bean);
        startActivityForResult(intent, 54);
    }

    @Override
    public void toApplyActivity(String text, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ApplyActivity.class);
        intent.putExtra("mTitle", text);
        intent.putExtra("ReportDealDetailBean", detailBean);
        startActivity(intent);
    }

    @Override
    public void checkCanDiscard(final String reportNumber, int itemCount) {
        addRequest(PropertyRequests.canDiscardIncident(reportNumber, itemCount), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String res) {
                // The TypeToken keeps the generic type for Gson, so data becomes an Integer. For
                // example, a data value of 3 reaches onDiscardCheck as "3".
                BaseResponse<Integer> body = new Gson().fromJson(res, new TypeToken<BaseResponse<Integer>>() {
                }.getType());
                if (body.isResult()) {
                    presenter.onDiscardCheck(body.getData().toString());
                }
            }


            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setDiscardEnabled(boolean flag) {
        binding.deleteButton.setEnabled(flag);
    }

    @Override
    public void setPostponeEnabled(boolean flag) {
        binding.delayApplyButton.setEnabled(flag);
    }

    @Override
    public void setAssistApplyEnabled(boolean flag) {
        binding.assistApplyButton.setEnabled(flag);
    }

    /**
     * Clearing the listener leaves the text unclickable whatever the flag is. initListener sets
     * the listener again, so whichever of the two runs later wins.
     */
    @Override
    public void setSignUserEnabled(boolean flag) {
        binding.signUserText.setEnabled(flag);
        binding.signUserText.setOnClickListener(null);
    }

    @Override
    public void setDiscardBackground(int resId) {
        // The drawable is resolved through getContext, so the fragment must still be attached when
        // the presenter calls this or any of the other background setters.
        binding.deleteButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setPostponeBackground(int resId) {
        binding.delayApplyButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setAssistApplyBackground(int resId) {
        binding.assistApplyButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setReceiveEnabled(boolean flag) {
        binding.receivingButton.setEnabled(flag);
    }

    @Override
    public void setReceiveBackground(int resId) {
        binding.receivingButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setArriveEnabled(boolean flag) {
        // The arrive action is shown on completeButton, whose click calls presenter.arrive.
        binding.completeButton.setEnabled(flag);
    }

    @Override
    public void setArriveBackground(int resId) {
        binding.completeButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setFollowUpEnabled(boolean flag) {
        binding.followUpButton.setEnabled(flag);
    }

    @Override
    public void setFollowUpBackground(int resId) {
        binding.followUpButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setTransferEnabled(boolean flag) {
        // The transfer action is shown on forwardButton, whose click calls presenter.forward.
        binding.forwardButton.setEnabled(flag);
    }

    @Override
    public void setTransferBackground(int resId) {
        binding.forwardButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setReserveConfirmVisibility(int visibility) {
        binding.updateTimeButton.setVisibility(visibility);
    }

    @Override
    public void setGuideVisibility(int visibility) {
        binding.guideImage.setVisibility(visibility);
    }

    @Override
    public void setFinishEnabled(boolean flag) {
        binding.dealButton.setEnabled(flag);
    }

    @Override
    public void setFinishBackground(int resId) {
        binding.dealButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setScheduleVisibility(int visibility) {
        binding.scheduleLayout.setVisibility(visibility);
    }

    @Override
    public void onclick(String[] arrays) {
        // The whole array is handed to the presenter, which decides what to show for it.
        presenter.showPhones(arrays);
    }

    @Override
    public void onclick(String text) {
        // The phone list dialog is closed first, if one was ever shown, before the presenter
        // handles the chosen value.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        presenter.showStatus(text);
    }

    @Override
    public void showPhoneDialog(String[] array) {
        //显示电话列表
        if (phoneAdapter == null) {
            phoneAdapter = new PhoneAdapter(getContext(), this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // This local binding hides the fragment's field, so inside this method binding refers to
        // the dialog layout and not to the page.
        DialogPhoneListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_phone_list, null, false);
        binding.phoneRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.phoneRecycler.setHasFixedSize(true);
        phoneAdapter.setPhones(array);
        binding.phoneRecycler.setAdapter(phoneAdapter);
        builder.setView(binding.getRoot());
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void showDialDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否拨打电话:" + text);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.dialPhone(text);
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The dialer opens only when CALL_PHONE is granted. On denial the number goes to the clipboard
     * under the same label as in showCallDialog.
     */
    @Override
    public void dialPhone(final String text) {
        //动态权限检测
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            @SuppressLint("MissingPermission")
            public void accept(Boolean granted) {
                if (granted) {
                    // 指定具体的意图
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + text));
                    // 开启系统拨号器
                    startActivity(intent);
                } else {
                    ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", text);
                    assert manager != null;
                    manager.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void recordCall(String reportNumber) {
        addRequest(PropertyRequests.callIncident(reportNumber), new RequestObserver() {
            @Override
            protected void onSuccess(Object s) {
                handleResponse((String) s);
            }

            protected void handleResponse(String s) {
                super.onSuccess(s);
                BaseResponseBean bean = new Gson().fromJson(s, BaseResponseBean.class);
                showMsg(bean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void setPublicAreaVisibility(int visibility) {
        binding.publicAreaLayout.setVisibility(visibility);
    }

    @Override
    public void setDispatchRemarksVisibility(int visibility) {
        binding.hintText.setVisibility(visibility);
    }

    @Override
    public void setRoomInfoVisibility(int visibility) {
        binding.extraInfoLayout.setVisibility(visibility);
    }

    @Override
    public void setDispatchRemarks(String text) {
        binding.hintText.setText(text);
    }

    @Override
    public void setRegionalPlaceVisibility(int visibility) {
        binding.areaNameText.setVisibility(visibility);
    }

    @Override
    @SuppressLint("NewApi")
    public void setConfirmBackground(int resId) {
        binding.confirmButton.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public void setConfirmText(String text) {
        binding.confirmButton.setText(text);
    }


    @Override
    public void submitSignImage(String text, String s) {
        addRequest(PropertyRequests.saveSignatureImage(text, s), new RequestObserver() {
            @Override
            protected void onSuccess(Object s) {
                handleResponse((String) s);
            }


            protected void handleResponse(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    showMsg("上传成功");
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void openDealOpinion() {
        new CustomAlertDialog(getContext())
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("未签名/业主对费用未进行确认")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                    }
                }).show();
    }

    @Override
    public void requestCustomerConfirm(String text) {
        addRequest(PropertyRequests.requestCustomerConfirm(text), new RequestObserver() {
            @Override
            protected void onSuccess(Object s) {
                handleResponse((String) s);
            }


            protected void handleResponse(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    binding.confirmButton.setEnabled(false);
                    setConfirmBackground(R.drawable.fragment_ban);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void setConfirmEnabled(boolean flag) {
        //设置确认按钮是否可用
        binding.confirmButton.setEnabled(flag);
    }

    @Override
    public void toDisposeFileActivity(String text, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DisposeFileActivity.class);
        intent.putExtra("mDetailBean", detailBean);
        startActivityForResult(intent, 21);
    }

    @Override
    public void setRegionalPlace(String text) {
        binding.areaNameText.setText(text);
    }

    @Override
    public void setLocalePosition(String text) {
        binding.areaPositionText.setText(text);
    }

    @Override
    public void setLocaleFunction(String text) {
        binding.areaFunctionText.setText(text);
    }

    @Override
    public void submitFeeChange(String reportNumber) {
        addRequest(PropertyRequests.checkIncidentFees(reportNumber), new RequestObserver() {
            @Override
            protected void onSuccess(Object s) {
                handleResponse((String) s);
            }


            protected void handleResponse(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, BaseResponseBean.class);
                if (bean.isResult()) {
                    setFeesButtonVisibility(View.VISIBLE);
                    setFreeChecked(false);
                    presenter.markPaid();
                } else {
                    showMsg(bean.getData().toString());
                    setFeesButtonVisibility(View.INVISIBLE);
                    setFreeChecked(true);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    /**
     * Asks whether materials need issuing. Cancel calls presenter.finishDeal, and yes calls
     * toMaterial.
     */
    @Override
    public void openCustomDeal() {
        new CustomAlertDialog(getContext())
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("是否需要领料出库")
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                        presenter.finishDeal();
                    }
                })
                .setRightButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                        presenter.toMaterial();
                    }
                }).show();
    }

    @Override
    public void toMaterialActivity(String text, ReportDealDetailBean detailBean, boolean isOffline) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), MaterialActivity.class);
        intent.putExtra(MaterialActivity.IsAdd, true);
        intent.putExtra(MaterialActivity.CommId, text);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, detailBean);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffline);
        startActivity(intent);
    }

    @Override
    public void submitReserveDate(String text, final String text1, final String text2) {
        addRequest(PropertyRequests.updateIncidentReserveDate(text, text2), new RequestObserver() {
            @Override
            protected void onSuccess(Object s) {
                handleResponse((String) s);
            }

            protected void handleResponse(String s) {
                super.onSuccess(s);
                BaseResponseBean bean = new Gson().fromJson(s, BaseResponseBean.class);
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    setReserveDate(text2);
                    presenter.onReserveDateConfirmed();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
                setReserveDate(text1);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void showPaidConfirm(String text, boolean flag) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSignUserActivity.class);
        intent.putExtra("mTitle", text);
        intent.putExtra("IsOffLine", flag);
        startActivityForResult(intent, 12);
    }

    @Override
    public void setSignButtonText(String text) {
        binding.signUserText.setText(text);
    }

    @Override
    public void setSignImageVisibility(int visibility) {
        binding.signUserPreviewLayout.setVisibility(visibility);
    }

    @Override
    public void setSignImageUrl(String text) {
        // The prefix test ignores case and so also matches "https" and "HTTP". Any other value is
        // loaded as a local file path. text must not be null, because toLowerCase is called on it.
        if (text.toLowerCase().startsWith("http")) {
            // The placeholder is shown while loading, and the error image replaces it if loading
            // fails.
            Picasso.with(getContext()).load(text).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.signUserImage);
        } else {
            Picasso.with(getContext()).load(new File(text)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.signUserImage);
        }
    }

    @Override
    public void setSignImageBitmap(Bitmap image) {
        binding.signUserImage.setImageBitmap(image);
    }


    @Override
    public void initListener() {
        binding.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.callPhone();
            }
        });
        binding.receivingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                // Passes the button's current label, which setReceiveActionText sets, together
                // with the receiving time shown on screen.
                presenter.receiveOrArrive(binding.receivingButton.getText().toString(), binding.receivingTimeText.getText().toString());
            }
        });
        binding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.arrive(binding.receivingTimeText.getText().toString());
            }
        });
        binding.signUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.sign();
            }
        });
        binding.signUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.previewSignImage();
            }
        });
        binding.followUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.followUp();
            }
        });
        binding.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.forward();
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.discard();
            }
        });
        binding.dealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.deal();
            }
        });
        binding.delayApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                // The delay, assist and free buttons call the same presenter.apply and differ only
                // in the title string they pass.
                presenter.apply("延期申请");
            }
        });
        binding.assistApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.apply("协助申请");
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.requestCustomerConfirm();
            }
        });
        // Only the second fees radio has a listener, and it opens the fee change dialog with this
        // fragment's context.
        binding.feesRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.showFeeChangeDialog(getContext());
            }
        });
        binding.feesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.apply("免费申请");
            }
        });
        binding.reserveTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.pickReserveDate(getActivity());
            }
        });
        binding.updateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                // The date currently shown, which may have been changed through pickReserveDate,
                // is what gets confirmed.
                presenter.confirmReserveDate(getActivity(), binding.reserveTimeText.getText().toString());
            }
        });
        binding.guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealInfoFragment.class);
                presenter.showGuide(getActivity());
            }
        });
    }

    @Override
    public void setNormalDutyState(boolean flag) {
        binding.responsibleRadio1.setChecked(flag);
    }

    @Override
    public void setEstateDutyState(boolean flag) {
        binding.responsibleRadio2.setChecked(flag);
    }

    @Override
    public void setStatusText(String text) {
        binding.statusText.setText(text);
    }

    @Override
    public void setDispatchDate(String text) {
        binding.allotText.setText(text);
    }

    @Override
    public void setReceivingDate(String text) {
        binding.receivingTimeText.setText(text);
    }

    @Override
    public void setReceiveActionText(String text) {
        binding.receivingButton.setText(text);
    }

    @Override
    public void setReceiveButtonVisibility(int visibility) {
        binding.receivingButton.setVisibility(visibility);
    }

    @Override
    public void setArriveButtonVisibility(int visibility) {
        binding.completeButton.setVisibility(visibility);
    }

    @Override
    public void setDealMan(String text) {
        binding.dealManText.setText(text);
    }

    @Override
    public void setAssistant(String text) {
        binding.assistantManText.setText(text);
    }

    @Override
    public void setDealLayoutVisibility(int visibility) {
        binding.dealLayout.setVisibility(visibility);
    }


    /**
     * flag1 goes with the detail to showDetail, and flag2 and flag3 go to setFlags.
     */
    public void loadDealWithFlags(String text, ReportDealDetailBean detailBean, boolean flag1, boolean flag2, boolean flag3) {
        presenter.showDetail(text, detailBean, flag1);
        presenter.setFlags(flag2, flag3);
    }

    /**
     * The arguments are handed to the presenter again on every resume, including returns from the
     * screens started here, before loadImages runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.restoreState(getArguments());
        presenter.loadImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 65:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The key must match exactly the one the follow-up screen uses when it returns
                    // the image list.
                    ArrayList<String> list = data.getStringArrayListExtra("dataImge");
                    presenter.onFollowedUp(list);
                }
                break;
            case 21:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("mDisposeFile");
                    String text = data.getStringExtra("mTime");
                    presenter.onArrivePhotosTaken(path, text);
                }
                break;
            case 54:
            // Codes 54 and 17 share one branch, and code 15 has the same effect in its own branch.
            // Any other result code leaves the page open.
            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
            case 12:
                // Results that come back without an intent are ignored, as they are in the other
                // branches that read data.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String sb = data.getStringExtra("result_path");
                    presenter.onSigned(sb);
                }
                break;
            case 18:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    EquipmentFixingBean equipmentFixingBean = data.getParcelableExtra("FixingBean");
                    presenter.showEquipmentFixing(equipmentFixingBean);
                }
                break;
        }
    }

    /*
动态获取权限
 */
    @SuppressLint("CheckResult")
    public void requestPermission(String permission, Consumer<Boolean> consumer) {
        new RxPermissions(getActivity()).request(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    @Override
    public void onAddImageClick() {

    }

    @Override
    public void onImageClick(int position, String path, List<String> datas) {
        PictureConfig config = new PictureConfig.Builder().setListData((ArrayList<String>) datas).setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build();
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    @Override
    public void onImageDelClick(String path) {

    }
}
