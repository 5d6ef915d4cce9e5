/*
 * Lists the points of a public-area inspection task, with a search box that filters them, and
 * routes every per-point action to the presenter or to another screen. These actions are open,
 * scan, photo, report, complete, remark and contract. The host must be a PubLickDetailActivity: it
 * is captured in onCreateView, used as the context for most intents, and asked to refresh plan
 * details on each resume. Results come back by request code: 1 and 2 for QR scans, 3 for the
 * camera shot written to image.jpg in the cache directory, 4 for the picture editor and 6 for a
 * report. Permission codes 100 (scan button) and 101 (per-row scan) re-enter
 * checkCameraPermissionAndRun once the camera permission is granted.
 */
package tw.pelrolio.android.ui.pubLick.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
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
import tw.pelrolio.android.adapter.publicarea.PointAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentPointBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.pubLick.ContractInformationActivity;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.ui.pubLick.PublicRemarkActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicPointEditContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickDetailPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * 公区巡查——任务点位
 */
@Instrumented
public class PublicPointFragment extends BaseNewFragment implements PointAdapter.PointClickListener, PublicPointEditContract.View2 {

    private FragmentPointBinding binding;

    private PublicPointEditContract.Presenter presenter;
    private PointAdapter adapter;

    /**
     * Cast once in onCreateView; hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    private PubLickDetailActivity activity20;

    /**
     * Holds the row whose scan was tapped across the runtime-permission round trip, so
     * handlePointClick can still reach it from onRequestPermissionsResult.
     */
    private PublicPointBean selectedPoint;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_un_point, container, false);
        presenter = new PubLickDetailPresenter(this);
        activity20 = (PubLickDetailActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void initView() {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContent.tvNoContent.setText("暂无任务点位");

        adapter = new PointAdapter(getContext(), this);
        binding.rvPoint.setLayoutManager(new TopLayoutManager(getContext()));
        binding.rvPoint.setHasFixedSize(true);
        binding.rvPoint.setItemAnimator(new DefaultItemAnimator());
        binding.rvPoint.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PublicPointFragment.class);
                // Two checks run in turn: CommonUtils.requestCameraPermission must return true,
                // and then checkCameraPermissionAndRun checks the camera permission again with
                // request code 100.
                if (CommonUtils.requestCameraPermission(getActivity())) {
                    checkCameraPermissionAndRun(100);
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is trimmed before filtering, so typing "  A1 " filters by "A1" and
                // clearing the box filters by the empty string.
                adapter.filter(editable.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.llNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<PublicPointBean> points) {
        adapter.setList(points);
    }

    @Override
    public void toPointObject(String taskId, String pointId, PublicPointBean data, boolean isScan) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity20, PubLickObjectActivity.class);
        intent.putExtra(PubLickObjectActivity.mPublicPointBean, data);
        intent.putExtra(PubLickObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void toScan(int requestCode) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The result returns to onActivityResult under the same code; scans are handled as codes 1
        // and 2 there.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toPictureEditor(String path, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity20, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        intent.putExtra("Task_Type", "公区巡查");
        // Code 4 brings back key_image_path and key_image_Time, which onActivityResult hands to
        // presenter.addPhotoFile.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPhotoTypeDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, none of the setup below runs and the dialog is never shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen
            // width along the bottom edge.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvTitle.setText("请选择拍照类型");

            dialogBinding.tvFirst.setText("正常图片");
            dialogBinding.tvFirst.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PublicPointFragment.class);
                    dialog.dismiss();
                    // The chosen label is passed to the presenter as the photo description after
                    // the sheet is dismissed; the second option below does the same with its own
                    // label.
                    presenter.setDescription("正常图片");
                }
            });

            // The remaining listeners are attached after show(), but still on the main thread
            // before any tap can be processed, so every option is wired by the time the user can
            // touch it.
            dialog.show();

            dialogBinding.tvSecond.setText("问题图片");
            dialogBinding.tvSecond.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PublicPointFragment.class);
                    dialog.dismiss();
                    presenter.setDescription("问题图片");
                }
            });

            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PublicPointFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        // The location-service check applies only to builds whose VERSION_TYPE string starts with
        // "longtai"; with location off the photo is refused outright.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            }
            LocationHelper.getInstance();
        }

        // Storage permission is only reported, never requested, and it is checked before the
        // camera permission, so the camera request is reached only once storage is granted.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Every capture overwrites the same cache file, which the code-3 branch of
            // onActivityResult later decodes.
            File picture = new File(AppPaths.getCacheDir(), "image.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), picture));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showUnqualifiedDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // Confirming submits with empty content, in line with the dialog asking for the
                // report text to be written by hand.
                presenter.submitReport("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toReport(String id, String place, String planFile, String content, String taskID, String pointID, String spaceId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity20, ReportPublicActivity.class);
        intent.putExtra("RegionalID", id);
        intent.putExtra("RegionalPlace", place);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", content);
        intent.putExtra("mTitle", "公区巡查");
        intent.putExtra("mTaskId", taskID);
        intent.putExtra("mPointId", pointID);
        intent.putExtra("mSpaceID",spaceId);
        // Request code 6 sends the returned PointIncident to presenter.saveIncident in
        // onActivityResult.
        startActivityForResult(intent, 6);
    }

    @Override
    public void refreshDetail() {
        ((PubLickDetailActivity) getActivity()).onResume();
    }

    @Override
    public void onClick(PublicPointBean bean) {
        presenter.openPoint(bean);
    }

    @Override
    public void onScanClick(PublicPointBean bean) {
        // Stored before the permission check because, if a request is needed, the action continues
        // later from onRequestPermissionsResult.
        selectedPoint = bean;
        checkCameraPermissionAndRun(101);
    }

    @Override
    public void onPhotoClick(PublicPointBean bean) {
        presenter.openCamera(bean);
    }

    @Override
    public void onReportClick(PublicPointBean bean) {
        presenter.prepareReport(bean);
    }

    @Override
    public void onCompleteClick(PublicPointBean bean) {
        presenter.completePoint(bean);
    }

    @Override
    public void onRemarkClick(PublicPointBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PublicRemarkActivity.class);
        intent.putExtra("mRemark", bean.getRemark());
        startActivity(intent);
    }

    @Override
    public void onContractClick(PublicPointBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ContractInformationActivity.class);
        intent.putExtra("mPointID", bean.getPointId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadPointList();
        // Each resume reloads the point list first, then asks the host to refresh the plan
        // summary.
        activity20.refreshPlanDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident planIncidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(planIncidentBean);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the fixed cache file; decodeFile returns null if that
                    // file cannot be decoded, and that result goes straight to saveBitmapAsJpeg.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The saved name is the current time in yyyyMMddHHmmss format followed by
                    // DateUtils.randomDigits(5), so two photos taken in the same second still get
                    // different names.
                    String filePath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (ImageUtils.saveBitmapAsJpeg(filePath, bitmap)) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Recycled once the JPEG is written so the full-size pixels are freed
                            // before the presenter works with the saved file.
                            bitmap.recycle();
                        }

                        presenter.onPhotoTaken(filePath);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("key_image_path");
                    String pictureName = data.getStringExtra("key_image_Time");
                    presenter.addPhotoFile(filePath, pictureName);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Request code 2 is passed straight to scanPointCode without a blank
                    // check.
                    String resultContent = data.getExtras().getString("result");
                    presenter.scanPointCode(resultContent);
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String resultContent = data.getExtras().getString("result");
                    // A blank scan result is treated as a code that is not a point's QR code;
                    // anything else is looked up with the scan flag set to true.
                    if (CommonUtils.isBlank(resultContent)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        presenter.scanPoint(resultContent, true);
                    }
                }
                break;
        }
    }

    public boolean isMarshmallowOrAbove() {
        // API 23 is the first level with runtime permissions; below it the camera permission is
        // granted at install time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * requestPermission doubles as the permission request code: 100 runs presenter.startAction(1)
     * and 101 runs handlePointClick on selectedPoint, and onRequestPermissionsResult uses the same
     * code to resume the matching action.
     */
    public void checkCameraPermissionAndRun(int requestPermission) {
        if (isMarshmallowOrAbove()) {
            if (activity20.checkSelfPermission(Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, requestPermission);
            } else {
                switch (requestPermission) {
                    case 100:
                        presenter.startAction(1);
                        break;
                    case 101:
                        presenter.handlePointClick(selectedPoint);
                        break;
                }
            }
        } else {
            // Below API 23 the action runs at once, with the same code-to-action mapping as the
            // granted branch above.
            switch (requestPermission) {
                case 100:
                    presenter.startAction(1);
                    break;
                case 101:
                    presenter.handlePointClick(selectedPoint);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                //如果请求被取消，结果数组为空
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-entering the check after a grant finds the permission present and so runs
                    // the scan-button action.
                    checkCameraPermissionAndRun(100);
                } else {
                    showMsg("已取消授权");
                }
                break;
            case 101:
                //如果请求被取消，结果数组为空
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The same re-entry path resumes the per-row scan for the point saved in
                    // selectedPoint.
                    checkCameraPermissionAndRun(101);
                } else {
                    showMsg("已取消授权");
                }
                break;
        }
    }
}
