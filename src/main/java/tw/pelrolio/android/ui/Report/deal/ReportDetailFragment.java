/*
 * Shows one report ticket's detail screen as a passive view. ReportDealPresenterImpl2 is created
 * in onCreateView with this fragment as its view; it decides what to display and calls back the
 * set*, show* and to* methods, which mostly write into the FragmentShuBinding or start activities.
 * Button clicks and adapter callbacks go the other way, passing user actions to the presenter.
 * Phone numbers go through dialogs, the presenter and a CALL_PHONE permission check, and are
 * copied to the clipboard when permission is missing. Screens opened for a result use request
 * codes 18, 57 and 65, which onActivityResult maps to finishing the host or handing returned
 * images to the presenter.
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
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.adapter.report.ClickableListAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.databinding.FragmentShuBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportCancelCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportShutActivity;
import tw.pelrolio.android.ui.Report.presenter2.ReportWarningView;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealPresenterImpl2;
import tw.pelrolio.android.ui.Report.view.ReportDealWrittenView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/** 报事单处理界面 */
public class ReportDetailFragment extends BaseNewFragment
        implements FileTypeAdapter.FileTypeAdapterListener,
        ClickableListAdapter.Listener,
        PhoneAdapter.PhoneClickListener,
        ReportDealWrittenView {

    /**
     * Generated binding for fragment_shu. It is null until onCreateView runs, and nearly every
     * method below dereferences it.
     */
    private FragmentShuBinding binding;
    /**
     * Attachment grid adapter, switched to detail mode. It is created in initListener, so
     * setFileList before that would throw a NullPointerException.
     */
    private FileTypeAdapter fileTypeAdapter;
    /**
     * Adapter for the vertical image list; this fragment is passed in as its listener.
     */
    private ClickableListAdapter pictureAdapter;

    /**
     * Declared as ReportWarningView but holds a ReportDealPresenterImpl2. Every button and adapter
     * action is routed through it.
     */
    private ReportWarningView presenter;

    /**
     * Host activity cast to BaseActivity. It is used by exit(), the drawable lookups and the
     * picture-view intent. The cast throws ClassCastException if the host is any other Activity.
     */
    private BaseActivity activity10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shu, container, false);

        // The binding, the presenter and activity10 are all assigned before presenter.initView()
        // runs. Any view callback made from inside initView therefore finds them set.
        presenter = new ReportDealPresenterImpl2(this);
        activity10 = (BaseActivity) getActivity();
        presenter.initView();
        return binding.getRoot();
    }

    /**
     * Entry point for the host. It passes the ids, offset, detail bean and closed flag straight to
     * presenter.initData. It is only valid after onCreateView, because presenter is null before
     * then.
     */
    public void showDealDetail(String incidentId, String commId, int offset, ReportDealDetailBean bean, boolean isClose) {
        presenter.initData(incidentId, commId, offset, bean, isClose);
    }

    /**
     * Has the same precondition as showDealDetail. The warning bean and incident id go to
     * presenter.onWarningClick.
     */
    public void showWarning(String incidentId, ReportWarningBean bean) {
        presenter.onWarningClick(incidentId, bean);
    }

    @Override
    public void initViews() {

        // Each of the four buttons first reports the click to CrashTrail and then hands the action
        // to the presenter. The fragment decides nothing itself.
        binding.btnDeal.setOnClickListener((View v) -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportDetailFragment.class);
            presenter.toDealPage();
        });

        binding.btnCall.setOnClickListener((View v) -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportDetailFragment.class);
            // This passes the text currently shown in tvPhone, which setPhoneText fills with the
            // masked number, not the raw one.
            presenter.callPhone(binding.tvPhone.getText().toString());
        });

        binding.btnFollow.setOnClickListener((View v) -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportDetailFragment.class);
            presenter.toAddFollow();
        });

        binding.btnClose.setOnClickListener((View v) -> {
            CrashTrail.getInstance().onClickEventEnter(v, ReportDetailFragment.class);
            presenter.toClosePage();
        });
    }

    @Override
    public void initListener() {

        // Only the VERSION_TYPE values "shidi" and "shidi_test" hide llOptional. Any other value
        // leaves the layout's own visibility unchanged.
        if (x.app().getString(R.string.VERSION_TYPE).equals("shidi") || x.app().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
            binding.llOptional.setVisibility(View.GONE);
        }

        fileTypeAdapter = new FileTypeAdapter(getContext(), this);
        fileTypeAdapter.setDetailMode(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // The three-column grid gets a GridSpanSizeLookup built from both the adapter and the
        // manager, to compute each item's span.
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileTypeAdapter, manager));

        binding.rvFiles.setLayoutManager(manager);
        binding.rvFiles.setHasFixedSize(true);
        binding.rvFiles.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off on both lists, so they move with the enclosing scroll
        // container instead of scrolling on their own.
        binding.rvFiles.setNestedScrollingEnabled(false);
        binding.rvFiles.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.rvFiles.setAdapter(fileTypeAdapter);

        pictureAdapter = new ClickableListAdapter(getActivity(), this);
        binding.rvPictures.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvPictures.setNestedScrollingEnabled(false);
        binding.rvPictures.setHasFixedSize(true);
        binding.rvPictures.setItemAnimator(new DefaultItemAnimator());
        binding.rvPictures.setAdapter(pictureAdapter);
    }

    @Override
    public void exit() {
        // Finishes the whole host activity, not just this fragment. onActivityResult calls it when
        // the cancel-complete or shut screen returns RESULT_OK.
        activity10.finish();
    }

    @Override
    public void setFileList(List<FileTypeBean> beans) {
        fileTypeAdapter.setData(beans);
    }

    @Override
    public void showMsg3(String msg) {
        // This setter and setTitleText make their row visible only when called. Until the
        // presenter sends text, the rows keep the visibility set in the layout.
        binding.llMsg.setVisibility(View.VISIBLE);
        binding.tvMsg.setText(msg);
    }

    @Override
    public void setTitleText(String msg) {
        binding.llTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(msg);
    }

    @Override
    public void setContentText(String msg) {
        binding.tvContent.setText(msg);
    }

    @Override
    public void setComplaintText(String msg) {
        // The constant-first equals sends a null msg to the else branch. Both branches hide
        // llComplaint; only the label differs. For example, "是" gives "是否投诉：是", while null or any
        // other value gives "是否投诉：否".
        if ("是".equals(msg)) {
            binding.llComplaint.setVisibility(View.GONE);
            binding.tvComplaint.setText("是否投诉：" + "是");
        } else {
            binding.llComplaint.setVisibility(View.GONE);
            binding.tvComplaint.setText("是否投诉：" + "否");
        }

    }

    @Override
    public void setPersonText(String msg) {
        binding.tvPerson.setText(msg);
    }

    @Override
    public void setDeviceText(String msg) {
        binding.tvDevice.setText(msg);
    }

    @Override
    public void setResponsibilityText(String msg) {
        // The row is hidden for every input. The label reads 物业类 only for that exact value, and
        // 地产类 for anything else, including null.
        binding.llResponsibility.setVisibility(View.GONE);
        if ("物业类".equals(msg)) {
            binding.tvResponsibility.setText("报事责任：" + "物业类");
        } else {
            binding.tvResponsibility.setText("报事责任：" + "地产类");
        }
    }

    @Override
    public void setHourText(String msg) {
        binding.tvHour.setText(msg);
    }

    @Override
    public void setSourceText(String msg) {
        binding.tvSource.setText(msg);
    }

    @Override
    public void setMaskedNameText(String msg) {
        // tvMaskedName receives only the output of CommonUtils.maskName, never the value passed
        // in.
        binding.tvMaskedName.setText(CommonUtils.maskName(msg));
    }

    @Override
    public void setPhoneText(String msg) {
        String s = CommonUtils.maskPhoneNumber(msg);
        binding.tvPhone.setText(s);
    }

    @Override
    public void setContactText(String phone) {
        // Unlike setPhoneText, this writes the contact value without masking.
        binding.tvContact.setText(phone);
    }

    @Override
    public void setFeeText(String msg) {
        binding.tvFee.setText(msg);
    }

    @Override
    public void setRoomText(String msg) {
        binding.tvRoom.setText(msg);
    }

    @Override
    public void setEquipmentText(String msg) {
        binding.tvEquipment.setText(msg);
    }

    @Override
    public void setPositionText(String msg) {
        binding.tvPosition.setText(msg);
    }

    @Override
    public void setFunctionText(String msg) {
        binding.tvFunction.setText(msg);
    }

    @Override
    public void setDutyText(String msg) {
        binding.tvDuty.setText(msg);
    }

    @Override
    public void setUserText(String msg) {
        binding.tvUser.setText(msg);
    }

    @Override
    public void setNoteText(String msg) {
        binding.tvNote.setText(msg);
    }

    @Override
    public void setLocationText(String msg) {
        binding.tvLocation.setText(msg);
    }

    @Override
    public void setWorkerText(String msg) {
        binding.tvWorker.setText(msg);
    }

    @Override
    public void setCauseText(String msg) {
        binding.tvCause.setText(msg);
    }

    @Override
    public void setPhotoPath(String msg) {
        binding.tvPhotoPath.setText(msg);
    }

    @Override
    public void setSignPath(String msg) {
        binding.tvSignPath.setText(msg);
    }

    @Override
    public void setPreviewPath(String msg) {
        binding.tvPreviewPath.setText(msg);
    }

    @Override
    public void setAreaText(String msg) {
        binding.tvArea.setText(msg);
    }

    @Override
    public void setDealDateText(String msg) {
        binding.tvDealDate.setText(msg);
    }

    @Override
    public void setInfoVisible(int visibility) {
        binding.llInfo.setVisibility(visibility);
    }

    /**
     * Picasso fetches the path asynchronously and fills ivImage when the image is ready. A newer
     * request for the same ImageView replaces an earlier pending one.
     */
    @Override
    public void setSignImagePath(String path) {
        // The image is resized to 480x270, a 16:9 frame.
        Picasso.with(getContext())
                .load(path).resize(480, 270)
                .into(binding.ivImage);
    }

    @Override
    public void toCancelCompletePage(String commId, String incidentId) {
        // Request code 18 matches the case in onActivityResult that finishes the host on
        // RESULT_OK. FLAG_ACTIVITY_SINGLE_TOP avoids stacking a second copy if that activity is
        // already on top.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportCancelCompleteActivity.class);
        intent.putExtra("commID", commId);
        intent.putExtra("incidentId", incidentId);
        startActivityForResult(intent, 18);
    }

    @Override
    public void showCallDialog(String phone) {
        // After confirmation, a direct call with ACTION_CALL is placed only if CALL_PHONE is
        // already granted. This path checks the permission but never asks for it.
        new CustomAlertDialog(getContext())
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("拨打：" + phone)
                .setSingleButton("取消", null)
                .setRightButton("确定", v -> {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportDetailFragment.class);
                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                    // Without the permission, the number is copied to the clipboard under the
                    // label 报事联系电话, and the user is told to dial it themselves.
                    if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ClipboardManager clipboard = //复制内容到剪切板
                                (ClipboardManager) getActivity().getSystemService(Context
                                        .CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                        clipboard.setPrimaryClip(clip);
                        showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    } else {
                        startActivity(intent);
                    }

                })
                .show();
    }

    @Override
    public void toShutPage(String commId, String incidentId, ReportDealDetailBean bean) {
        // Request code 57 shares the finish-on-OK handling with 18. The detail bean is sent as an
        // intent extra, so it has to be a Serializable or Parcelable type.
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(getContext(), ReportShutActivity.class);
        i.putExtra("commid", commId);
        i.putExtra("ReportDealDetailBean", bean);
        i.putExtra("incidentId", incidentId);
        this.startActivityForResult(i, 57);
    }

    @Override
    public void toFollowPage(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportFollowActivity.class);
        // Intent extra keys are case-sensitive, and each target gets its own spelling here:
        // commID, commid and CommID.
        intent.putExtra("CommID", commId);

        // The follow screen always opens with this fixed dispose text and IsOverDue set to false.
        // Request code 65 makes onActivityResult pass the images it returns to the presenter.
        String dispose = "已完成跟进";
        intent.putExtra("dispose", dispose);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IsOverDue", false);
        startActivityForResult(intent, 65);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Opened without a request code, so this screen returns no result here.
        intent.setClass(activity10, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void setButtonVisible(int msg) {
        // The int is a View visibility constant (VISIBLE, INVISIBLE or GONE), as it is for the
        // other *Visible setters below.
        binding.llButtons.setVisibility(msg);
    }

    @Override
    public void setCloseEnabled(boolean b) {
        binding.btnClose.setEnabled(b);
    }

    @SuppressLint("NewApi")
    @Override
    public void setCloseBackground(int resId) {
        // View.setBackground exists only from API 16, which the NewApi suppression covers. The
        // drawable is resolved through ContextCompat against activity10.
        binding.btnClose.setBackground(ContextCompat.getDrawable(activity10, resId));
    }

    @Override
    public void setFollowEnabled(boolean b) {
        binding.btnFollow.setEnabled(b);
    }

    @SuppressLint("NewApi")
    @Override
    public void setFollowBackground(int resId) {
        binding.btnFollow.setBackground(ContextCompat.getDrawable(activity10, resId));
    }

    @Override
    public void setDealEnabled(boolean b) {
        binding.btnDeal.setEnabled(b);
    }

    @SuppressLint("NewApi")
    @Override
    public void setDealBackground(int resId) {
        binding.btnDeal.setBackground(ContextCompat.getDrawable(activity10, resId));
    }

    @Override
    public void setLayoutVisible(int msg) {
        binding.llContent.setVisibility(msg);
    }

    /**
     * An adapter click with a set of numbers. The array goes to presenter.showPhones, which
     * decides how to present it.
     */
    @Override
    public void onclick(String[] datum) {
        presenter.showPhones(datum);
    }

    @Override
    public void onclick(String path) {
        // Closes the number picker before confirming, so two dialogs never stack. phoneDialog is
        // still null if the picker was never shown, hence the check.
        if (phoneDialog != null) phoneDialog.dismiss();
        presenter.confirmDial(path);
    }

    /**
     * Created on the first showPhoneDialog call and reused by later calls.
     */
    private PhoneAdapter phoneAdapter;
    /**
     * The most recently shown number picker, kept so that a number click can dismiss it.
     */
    private AlertDialog phoneDialog;

    @Override
    public void showPhoneDialog(String[] phones) {
        if (phoneAdapter == null) phoneAdapter = new PhoneAdapter(getContext(), this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Each call inflates a new layout and builds a new dialog. The parent is null because the
        // dialog supplies its own window.
        DialogPhoneListBinding phoneBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_phone_list, null, false);
        phoneBinding.rvPhones.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneBinding.rvPhones.setHasFixedSize(true);

        // The adapter's data is replaced on every call, so the dialog lists only this call's
        // numbers.
        phoneAdapter.setPhones(phones);
        phoneBinding.rvPhones.setAdapter(phoneAdapter);

        builder.setView(phoneBinding.getRoot());

        phoneDialog = builder.create();
        phoneDialog.show();
    }

    /**
     * A second confirmation step. The positive button hands the number back to presenter.dialPhone
     * instead of dialing here.
     */
    @Override
    public void showDialDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否拨打电话:" + phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.dialPhone(phone);
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void dialPhone(String phone) {
        // RxPermissions asks the user when needed and emits one Boolean, delivered on the main
        // thread by requestCallPermission.
        requestCallPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    // Even when permission is granted, ACTION_DIAL only opens the dialer with the
                    // number filled in. The user still has to press call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    // On denial, this uses the same clipboard fallback and message as
                    // showCallDialog.
                    ClipboardManager clipboard = //复制内容到剪切板
                            (ClipboardManager) getActivity().getSystemService(Context
                                    .CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                    assert clipboard != null;
                    clipboard.setPrimaryClip(clip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void setCountVisible(int msg) {
        binding.llCount.setVisibility(msg);
    }

    @Override
    public void setCodeText(String msg) {
        binding.tvCode.setText(msg);
    }

    @Override
    public void setTimeText(String msg) {
        binding.tvTime.setText(msg);
    }

    @Override
    public void setNameText(String msg) {
        binding.tvName.setText(msg);
    }

    @Override
    public void setStatusText(String msg) {
        binding.tvStatus.setText(msg);
    }

    @Override
    public void setLevelText(String msg) {
        binding.tvLevel.setText(msg);
    }

    /**
     * The permission result is observed on the main thread, so the consumer can touch views and
     * start activities directly.
     */
    @SuppressLint("CheckResult")
    public void requestCallPermission(String permission, final Consumer<Boolean> consumer) {
        new RxPermissions(getActivity()).request(permission).observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    @Override
    public void onClick(String path) {
        // The presenter decides how to preview the tapped image, for example through
        // toPictureView.
        presenter.previewImage(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {
        PictureConfig config;
        // paths must be an ArrayList at run time, because the cast throws ClassCastException for
        // any other List type. The pager opens at position, with numbering shown and downloads
        // going to pictureviewer. For example, position 2 of five paths opens on the third image.
        PictureConfig.Builder builder = new PictureConfig.Builder()
                .setListData((ArrayList<String>) paths)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae);

        config = builder.build();
        ImagePagerActivity.startActivity(getContext(), config);
    }

    @Override
    public void onDelClick(String path) {
        // 详情界面删除图片 不能删除
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 18 and 57 finish the host only on RESULT_OK. Code 65 on RESULT_OK forwards the
        // returned dataImge list. Any other code, or a cancelled result, does nothing.
        switch (requestCode) {
            case 18:
            case 57:
                if (resultCode == Activity.RESULT_OK) {
                    exit();
                }
                break;
            case 65:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // The result must contain dataImge, because the log line calls size()
                            // on it before the list reaches presenter.onImagesSelected.
                            ArrayList<String> dataImge = data.getStringArrayListExtra("dataImge");
                            Log.e("查看跟进图片", dataImge.size() + "");
                            presenter.onImagesSelected(dataImge);
                        }
                    }
                }
                break;
        }
    }
}
