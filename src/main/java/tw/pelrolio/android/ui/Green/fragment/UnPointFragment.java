/*
 * Runs the point list of a green maintenance inspection task. It shows the task's points, filters
 * them by the search text, and lets the user scan a point's QR code, photograph it, report an
 * incident or finish it, with the decisions made by a presenter through GreenPointDetailContract.
 * Each user action is forwarded to the presenter. The view methods here start other activities:
 * editPicture uses request code 4 and toReportPublicActivity uses 6, while startScan and takePhoto
 * use the code they are given. onActivityResult sends codes 1, 2, 3, 4 and 6 back to matching
 * presenter calls. The fragment must be hosted by GreenDetailActivity, whose plan data it
 * refreshes on each resume and in refreshView.
 */
package tw.pelrolio.android.ui.Green.fragment;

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
import tw.pelrolio.android.adapter.green.PointAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentAmbientUnPointBinding;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.contract.GreenPointDetailContract;
import tw.pelrolio.android.ui.Green.inspection.InspectionPlanPresenter;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.pubLick.PublicRemarkActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * <pre>
 * desc     : 绿化安全巡更 - 点位信息fragment
 * </pre>
 */
@Instrumented
public class UnPointFragment extends BaseNewFragment implements PointAdapter.OnPointActionListener,
        GreenPointDetailContract.GreenPointDetailView {

    private FragmentAmbientUnPointBinding binding;
    private GreenPointDetailContract.GreenPointDetailPresenter presenter;

    private PointAdapter pointAdapter;

    /**
     * Set by casting getActivity in onCreateView, which throws ClassCastException under any other
     * host. It serves as the Context for intents and refreshes the plan data.
     */
    private GreenDetailActivity hostActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        presenter = new InspectionPlanPresenter(this);

        hostActivity = (GreenDetailActivity) getActivity();
        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initArguments(getArguments());
    }

    @Override
    public void initRecycleView() {
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyView.emptyText.setText("暂无任务点位");

        // The fragment itself is the adapter's action listener, so row taps arrive at the
        // on...Click methods below.
        pointAdapter = new PointAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(pointAdapter);
    }

    @Override
    public void initListener() {
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UnPointFragment.class);

                // The scan is forwarded only when requestCameraPermission returns true. On false
                // the click ends here.
                if (CommonUtils.requestCameraPermission(getActivity())) {
                    presenter.startScan(1);
                }
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering runs after every edit with the trimmed text, so "  A1 " and "A1"
                // filter the same way. An emptied box passes an empty string.
                pointAdapter.filter(editable.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setPointList(List<GreenPoint> data) {
        pointAdapter.setData(data);
    }

    @Override
    public void toGreenObjectActivity(String taskId, String pointId, GreenPoint point, boolean isScan) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The receiver gets the point bean and the scan flag under the key constants that
        // GreenObjectActivity defines.
        intent.setClass(hostActivity, GreenObjectActivity.class);
        intent.putExtra(GreenObjectActivity.mGreenPointBean, point);
        intent.putExtra(GreenObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void startScan(int requestCode) {
        // The requestCode becomes the request code, and onActivityResult treats only 1 as a QR scan
        // result.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), requestCode);
    }

    @Override
    public void editPicture(String path, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(hostActivity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", title);
        intent.putExtra("Task_Type", "绿化养护");
        // Request code 4 sends the edited image path and time back through case 4 of
        // onActivityResult to presenter.savePhoto.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPhotoTypeDialog() {
        // A bottom sheet style dialog that offers two photo kinds and a cancel option.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);

        DialogInspectionBinding pictureBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(pictureBinding.getRoot());
        Window window = dialog.getWindow();
        // All setup and the show call happen only when the dialog has a window. With a null window
        // the dialog is never shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // MATCH_PARENT width, zero decor padding and zero margin make the sheet span the full
            // screen width.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0f;
            window.setAttributes(params);
            pictureBinding.titleText.setText("请选择拍照类型");
            pictureBinding.firstOptionText.setText("正常图片");
            pictureBinding.firstOptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            pictureBinding.firstOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);

                    dialog.dismiss();
                    // The chosen label goes to the presenter as it is. The second option passes
                    // its own label the same way.
                    presenter.takePhoto("正常图片");
                }
            });
            // Showing the dialog before the remaining listeners are attached is harmless, because
            // all of this runs on the main thread before any touch can be handled.
            dialog.show();
            pictureBinding.secondOptionText.setText("问题图片");
            pictureBinding.secondOptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            pictureBinding.secondOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);

                    dialog.dismiss();
                    presenter.takePhoto("问题图片");
                }
            });
            pictureBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);

                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        // Only builds whose VERSION_TYPE string starts with longtai need location services. Other
        // builds go straight to the permission checks.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                // Returning here means no camera is launched and no permission is requested.
                return;
            } else {
                LocationHelper.getInstance();
            }
        }

        // A missing storage permission only shows a message and is never requested. A missing
        // camera permission is requested with requestCode 1.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture writes to the same image.jpg in the cache dir and replaces the
                // previous shot. The camera app gets a FileProvider content URI for this file
                // rather than a file path.
                File photoFile = new File(AppPaths.getCacheDir(), "image.jpg");
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(),
                                BaseActivity.getFileProviderName(getActivity()), photoFile));
                // The requestCode is also the request requestCode, and only 3 reaches the branch that reads the
                // cache file back.
                startActivityForResult(pictureIntent, requestCode);
            }
        }
    }

    @Override
    public void showOverLimitDialog() {
        // Same over-limit prompt as in IncidentFragment. Confirming asks the presenter to open an
        // incident detail with empty content.
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter.openIncidentDetail("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true,
                "", "");
    }

    /**
     * The heading asks the user to confirm finishing the point, and the given title becomes the
     * message body. Only confirming calls presenter.submit.
     */
    @Override
    public void showFinishDialog(String title) {
        // 点位完成提示
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter.submit();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成该点位", title, R.color.material_blue,
                false, "", "");
    }

    @Override
    public void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Sends the same extras as IncidentFragment.toIncidentDetail, except that the title is
        // fixed and no mTpId is sent. The result returns through case 6.
        intent.setClass(hostActivity, ReportPublicActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", "绿化养护");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mPointId", pointId);
        intent.putExtra("mSpaceID", spaceId);
        startActivityForResult(intent, 6);
    }

    @Override
    public void refreshView() {
        // Delegates to the host activity so that it reloads its plan details.
        hostActivity.refreshPlanDetailData();
    }

    @Override
    public void onPointClick(GreenPoint bean) {
        // Each adapter callback below forwards the tapped point to one presenter call: open, scan,
        // photograph, report or finish check.
        presenter.openPoint(bean);
    }

    @Override
    public void onScanClick(GreenPoint bean) {
        presenter.scanPoint(bean);
    }

    @Override
    public void onPhotoClick(GreenPoint bean) {
        presenter.photographPoint(bean);
    }

    @Override
    public void onIncidentClick(GreenPoint bean) {
        presenter.reportPoint(bean);
    }

    @Override
    public void onFinishClick(GreenPoint bean) {
        presenter.checkPoint(bean);
    }

    @Override
    public void navigateToRemark(GreenPoint bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PublicRemarkActivity.class);
        intent.putExtra("mRemark", bean.getRemark());
        // Started without a request code, so nothing from this screen comes back to
        // onActivityResult.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The detail is reloaded and the host's plan data refreshed on every resume, including
        // each time an activity started here returns.
        presenter.loadDetail();
        hostActivity.refreshPlanDetailData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case first checks RESULT_OK, so cancelled scans, captures, edits and reports are
        // ignored.
        switch (requestCode) {
            case 1:
                // 二维码
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // A result that CommonUtils.isBlank rejects only shows a message. Any
                        // other text goes to scanTaskPoint with true.
                        String scanResult = bundle.getString("result");
                        if (CommonUtils.isBlank(scanResult)) {
                            showMsg("你扫描的似乎不是点位的二维码哦");
                        } else {
                            presenter.scanTaskPoint(scanResult, true);
                        }
                    }
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String remark = bundle.getString("result");
                        // The result string goes to scanCurrentPoint without the blank check that
                        // case 1 makes.
                        presenter.scanCurrentPoint(remark);
                    }
                }
                break;

            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the FileProvider URI given in takePhoto, so the image is
                    // read from the fixed cache file rather than from data.
                    Bitmap tempPicture = BitmapFactoryInstrumentation.decodeFile(
                            AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The copy is named from a 14-digit yyyyMMddHHmmss timestamp followed by
                    // DateUtils.randomDigits(5), which makes two shots in the same second unlikely
                    // to clash.
                    String savePath = AppPaths.getCameraDir() + DateUtils
                            .formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean saveSuccess = ImageUtils.saveBitmapAsJpeg(savePath, tempPicture);

                    if (!saveSuccess) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The decoded bitmap is recycled only after a successful save, once its
                        // pixels are on disk. The presenter then gets the new path to start
                        // editing.
                        if (tempPicture != null && !tempPicture.isRecycled()) {
                            tempPicture.recycle();
                        }
                        presenter.editPicture(savePath);
                    }
                }
                break;

            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Path and time come from the editor's result extras and go to savePhoto
                        // together.
                        String imagePath = data.getStringExtra("key_image_path");
                        String imageTime = data.getStringExtra("key_image_Time");
                        presenter.savePhoto(imagePath, imageTime);
                    }
                }
                break;

            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Handled like case 6 in IncidentFragment: the returned bean, null if the
                        // extra is absent, goes to saveIncident.
                        PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                        presenter.saveIncident(bean);
                    }
                }
                break;

            default:

                break;

        }
    }
}
