/*
 * Shows the list of ambient inspection points for one plan and acts as the passive view of
 * AmbientInspectionPresenter: taps from the list adapter, the scan button and the search box are
 * forwarded to the presenter, and the presenter answers through the view methods here to open
 * screens, show dialogs or launch activities for a result. Those results come back through
 * onActivityResult, which routes on request code: 1 for a QR scan, 2 for a point scan, 3 for the
 * camera, 4 for the picture editor and 6 for an incident report. The presenter is created in
 * onCreateView and receives the fragment arguments in onActivityCreated, and the point list is
 * reloaded on every onResume.
 */
package tw.pelrolio.android.ui.ambient.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.ambient.AmbientPointAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentAmbientUnPointBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.contract.AmbientPointContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientInspectionPresenter;
import tw.pelrolio.android.ui.pubLick.PublicRemarkActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * Serves as both the adapter's click callback and the contract's view, so the presenter and the
 * adapter each talk back to this one object.
 */
@Instrumented
public class AmbientUnPointFragment extends BaseNewFragment
        implements AmbientPointAdapter.AdapterCallback, AmbientPointContract.AmbientPointView {

    /**
     * Generated binding for fragment_ambient_un_point; it is null until onCreateView runs.
     */
    private FragmentAmbientUnPointBinding binding;
    private AmbientPointContract.AmbientPointPresenter presenter;
    private AmbientPointAdapter adapter;
    /**
     * Host activity kept so its plan header can be refreshed and intents can be built from it.
     */
    private AmbientDetailActivity detailActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        // The presenter is given this view so it can call back into the methods below.
        presenter = new AmbientInspectionPresenter(this);
        // The cast assumes the fragment is hosted by AmbientDetailActivity; any other host throws
        // ClassCastException here.
        detailActivity = (AmbientDetailActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are passed to the presenter here rather than in onCreateView, so the host
        // activity is fully created before the presenter starts working.
        presenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        // Placeholder text for the empty state, meaning "no task points yet"; setNoContentVisible
        // toggles it.
        binding.noContent.tvNoContent.setText("暂无任务点位");
        adapter = new AmbientPointAdapter(getContext(), this);
        binding.rvPoint.setLayoutManager(new TopLayoutManager(getContext()));
        // Fixed size is safe here because list changes never resize the RecyclerView itself, which
        // lets it skip relayout.
        binding.rvPoint.setHasFixedSize(true);
        binding.rvPoint.setItemAnimator(new DefaultItemAnimator());
        binding.rvPoint.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AmbientUnPointFragment.class);
                // The scan only starts when CommonUtils reports camera permission; the request
                // code 1 is the one case 1 of onActivityResult handles.
                if (CommonUtils.requestCameraPermission(getActivity())) {
                    presenter.requestScan(1);
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit with surrounding spaces trimmed, so clearing the
                // box passes an empty string to the adapter.
                adapter.filter(s.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void setNoContentVisible(int validate) {
        // validate is passed straight through, so callers must supply a View visibility constant
        // such as View.VISIBLE or View.GONE.
        binding.noContent.llNoContent.setVisibility(validate);
    }

    @Override
    public void setList(List<AmbientPoint> list) {
        adapter.setList(list);
    }

    @Override
    public void toAmbientObjectActivity(String keyInspectionId, String keyInspectionPointId, AmbientPoint ambientPoint, boolean mIsScan) {
        // Only the point and the scan flag are put in the intent, and no result is awaited, so
        // nothing returns to onActivityResult from this screen.
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(detailActivity, AmbientObjectActivity.class);
        i.putExtra(AmbientObjectActivity.mAmbientPointBean, ambientPoint);
        i.putExtra(AmbientObjectActivity.mIsScan, mIsScan);
        startActivity(i);
    }

    @Override
    public void toScan(int code) {
        // The request code comes from the caller, and only codes 1 and 2 have result handling
        // below.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), code);
    }

    @Override
    public void toPictureEditer(String filePath, String type) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(detailActivity, PictureEditerActivity.class);
        i.putExtra("picture_editer_file_path", filePath);
        i.putExtra("point_name", type);
        i.putExtra("Task_Type", "环境保洁");
        // Request code 4 sends the edited image back to case 4, which reads key_image_path and
        // key_image_Time.
        startActivityForResult(i, 4);
    }

    @Override
    public void showPhotoTypeDialog() {
        // Builds a bottom action sheet with full-width layout in which the user picks normal or
        // problem photo.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dib = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_inspection, null, false);
        dialog.setContentView(dib.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            String title = "请选择拍照类型";
            dib.tvTitle.setText(title);
            String normalType = "正常图片";
            dib.tvFirst.setText(normalType);
            dib.tvFirst.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dib.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, AmbientUnPointFragment.class);
                    dialog.dismiss();
                    // The label text itself is used as the photo remark, so the presenter receives
                    // exactly the string shown on the tapped button.
                    presenter.setPhotoRemark(normalType);
                }
            });
            dialog.show();

            String problemType = "问题图片";
            dib.tvSecond.setText(problemType);
            dib.tvSecond.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dib.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, AmbientUnPointFragment.class);
                    dialog.dismiss();
                    presenter.setPhotoRemark(problemType);
                }
            });
            dib.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, AmbientUnPointFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCamera(int code) {
        // these builds require the location service before a photo can be taken
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            // requireNonNull throws if the fragment is already detached from its context.
            boolean isOpen = isGpsAndLocationEnabled(Objects.requireNonNull(getContext()));
            if (!isOpen) {
                showMsg("系统检测到未开启定位服务");
                return;
            }
            // Only getInstance is called, for its effect; its return value is not used.
            LocationHelper.getInstance();
        }
        // A missing storage permission only shows a message and asks nothing, whereas a missing
        // camera permission triggers a runtime request below and returns without opening the
        // camera, so the user has to tap again after granting it.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else {
            if (getActivity().checkSelfPermission(
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        1);
            } else {
                // 启动相机程序
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The capture always goes to the same cache file, which each shot overwrites; case
                // 3 of onActivityResult rebuilds this exact path, so the two names must stay
                // equal.
                File file = new File(AppPaths.getCacheDir(), "image.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(),
                                BaseActivity.getFileProviderName(getActivity()), file));
                // Case 3 of onActivityResult is the only handler that reads the captured file, so
                // the presenter is expected to pass 3 here.
                startActivityForResult(intent, code);
            }
        }
    }

    @Override
    public void showManualReportDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // Confirming opens the report with empty content; the message says that over five
                // failed items require a manually written report.
                presenter.startReport("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black,
                true, "", "");
    }

    @Override
    public void showCompleteDialog(String message) {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // The point is completed only on confirm; cancelling leaves it untouched.
                presenter.confirmComplete();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成该点位", message, R.color.material_blue,
                false, "", "");
    }

    @Override
    public void toReportPublicActivity(String RegionalId, String RegionalPlace, String planFile, String planContent, String mTaskId,
                  String pointId, String mSpaceID) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(detailActivity, ReportPublicActivity.class);
        i.putExtra("RegionalID", RegionalId);
        i.putExtra("RegionalPlace", RegionalPlace);
        i.putExtra("isPlan", true);
        i.putExtra("planFile", planFile);
        i.putExtra("PlanContent", planContent);
        i.putExtra("mTitle", "环境保洁");
        i.putExtra("mTaskId", mTaskId);
        i.putExtra("mPointId", pointId);
        i.putExtra("mSpaceID", mSpaceID);
        // Request code 6 routes the created incident back to case 6, which expects a serialized
        // PointIncident under the key InspectionPlanIncidentBean.
        startActivityForResult(i, 6);
    }

    @Override
    public void refreshPlanDetail() {
        detailActivity.refreshPlanDetailData();
    }

    @Override
    public void onItemClick(AmbientPoint info) {
        // The adapter callbacks below pass the tapped point to the matching presenter action
        // unchanged, except the remark tap, which opens its screen directly.
        presenter.openPoint(info);
    }

    @Override
    public void onScanClick(AmbientPoint info) {
        presenter.scanPoint(info);
    }

    @Override
    public void onPhotoClick(AmbientPoint info) {
        presenter.takePhoto(info);
    }

    @Override
    public void onReportClick(AmbientPoint info) {
        presenter.reportIncident(info);
    }

    @Override
    public void onFinishClick(AmbientPoint info) {
        presenter.completePoint(info);
    }

    @Override
    public void onRemarkClick(AmbientPoint info) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(getContext(), PublicRemarkActivity.class);
        // Only the point's remark text is passed, and the screen returns no result.
        i.putExtra("mRemark", info.getRemark());
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes returning from the object, report or camera screens show
        // the latest point states and plan header.
        presenter.loadPointList();
        detailActivity.refreshPlanDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The scanner returns its text under result; a blank value is treated as a
                    // code that does not belong to a point.
                    String keyInspectionId = data.getExtras().
                            getString("result");
                    if (CommonUtils.isBlank(keyInspectionId)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        presenter.onScanResult(keyInspectionId, true);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getExtras()
                            .getString("result");
                    // Unlike case 1, the scanned string is handed on without a blank check.
                    presenter.onPointScanResult(filePath);
                }

                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The full photo is decoded from the fixed capture file and saved again under
                    // a unique name, made of a 14-digit yyyyMMddHHmmss time plus five random
                    // digits, for 19 digits before .jpg, so later shots cannot overwrite it.
                    String filePath = AppPaths.getCacheDir() + File.separator + "image.jpg";
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(filePath);
                    String imgFile = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean success = ImageUtils.saveBitmapAsJpeg(imgFile, bitmap);
                    if (success) {
                        // The bitmap is recycled only after a successful save; on failure the user
                        // just sees the save-failed message.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        presenter.onPhotoTaken(imgFile);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picture editor returns the saved image path and its time as two separate
                    // extras, which are passed together to the presenter.
                    String imagePathAndTime = data.getStringExtra("key_image_path");
                    String imageTime = data.getStringExtra("key_image_Time");
                    presenter.addPhoto(imagePathAndTime, imageTime);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident pointIncident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.addIncident(pointIncident);
                }
                break;
        }
    }


}
