/*
 * Lists the unfinished points of a pest task and lets the user search them, scan a point's QR
 * code, record checks, take and edit photos, report incidents and finish a point. The fragment is
 * a thin view over a PestPresenter. Clicks and adapter callbacks go to the presenter, which calls
 * back view methods that start other activities. Their results come back through onActivityResult
 * by request code: 1 is a scan to find a point, 2 is a scan of the current point, 3 is a camera
 * capture, 4 is the picture editor and 6 is the report screen. The host PestDetailActivity is kept
 * for building intents and refreshing plan details.
 */
package tw.pelrolio.android.ui.Pest.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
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
import tw.pelrolio.android.adapter.pest.PestPointAdapter;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentAmbientUnPointBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.Pest.contract.PointActionContract;
import tw.pelrolio.android.ui.Pest.presenter.PestPresenter;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.pubLick.PublicRemarkActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.TopLayoutManager;
import tw.pelrolio.android.app.AppPaths;

@Instrumented
public class PestUnPointFragment extends BaseNewFragment implements PestPointAdapter.OnPestPointClickListener, PointActionContract.PointActionView {
    private FragmentAmbientUnPointBinding binding;
    private PointActionContract.PointActionPresenter presenter;

    private PestPointAdapter adapter;

    /**
     * Set by casting the host in onCreateView. The cast throws if this fragment is placed in any
     * other activity.
     */
    private PestDetailActivity detailActivity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        presenter = new PestPresenter(this);
        detailActivity = (PestDetailActivity) getActivity();
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContent.tvNoContent.setText("暂无任务点位");
        adapter = new PestPointAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestUnPointFragment.class);
                // The scan starts only when requestCameraPermission reports the permission as
                // available; otherwise this click does nothing more.
                if (CommonUtils.requestCameraPermission(getActivity())) {
                    // Request code 1 makes the result go to scanTaskPoint in onActivityResult.
                    presenter.startScan(1);
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Filters after every edit using trimmed text. For example, " A1 " and "A1" filter
                // the same way.
                adapter.filterPoints(s.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setNoContentVisibility(int visibility) {
        binding.noContent.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<PestPoint> pestPoints) {
        adapter.setPestPoints(pestPoints);
    }

    @Override
    public void showFinishDialog(String pointName) {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            public void onConfirm() {
                // Confirming submits the point through the presenter; cancelling leaves it as it
                // is.
                presenter.submit();
            }

            public void onCancel() {
            }
        }, "你确定要完成该点位", pointName, R.color.material_blue, false, "", "");
    }

    @Override
    public void editPicture(String path, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", title);
        intent.putExtra("Task_Type", "四害消杀");
        // Request code 4 returns the edited image path and time, which case 4 of onActivityResult
        // passes to savePhoto.
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPestObjectActivity(String taskId, String pointId, PestPoint pestPoint, boolean isScan) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, PestObjectActivity.class);
        // Extras use the key constants declared on PestObjectActivity, so both sides read the same
        // names.
        intent.putExtra(PestObjectActivity.mPestPointBean, pestPoint);
        intent.putExtra(PestObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void startScan(int requestCode) {
        // requestCode doubles as the request code. onActivityResult treats 1 as a point check scan and 2
        // as a code value.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), requestCode);
    }

    @Override
    public void showPhotoTypeDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        // The whole dialog setup, including show, sits inside this check. If the dialog has no
        // window, the dialog is never shown.
        if (window != null) {
            // Bottom gravity, zero decor padding and a match-parent width make the dialog span the
            // screen bottom as an action sheet.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            dialogBinding.tvTitle.setText("请选择拍照类型");
            dialogBinding.tvOption1.setText("正常图片");
            dialogBinding.tvOption1.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvOption1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestUnPointFragment.class);
                    // Each option dismisses the dialog before asking the presenter for a photo, so
                    // the sheet is gone before the camera opens.
                    dialog.dismiss();
                    presenter.takePhoto("正常图片");
                }
            });
            dialog.show();
            dialogBinding.tvOption2.setText("问题图片");
            dialogBinding.tvOption2.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvOption2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestUnPointFragment.class);
                    dialog.dismiss();
                    presenter.takePhoto("问题图片");
                }
            });
            dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestUnPointFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        // this build type needs location services enabled before taking a photo
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            // requireNonNull fails fast if the fragment has no context. A disabled location
            // service ends the attempt with a message.
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            }
            LocationHelper.getInstance();
        }
        // Without storage permission only a message is shown and nothing is requested. Without
        // camera permission the permission is requested and this call returns without a capture,
        // so the user has to tap again after granting.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera always writes to one fixed cache file, so each capture overwrites the
                // last. Case 3 of onActivityResult decodes that same path.
                File temp = new File(AppPaths.getCacheDir(), "image.jpg");
                // A FileProvider content URI is handed to the camera app because plain file URIs
                // cannot be shared between apps on newer Android versions.
                Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), temp);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intentCamera, requestCode);
            }
        }

    }

    @Override
    public void showOverLimitDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            public void onConfirm() {
                // Confirming opens the report screen with an empty argument; cancelling does
                // nothing.
                presenter.openIncidentDetail("");
            }

            public void onCancel() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, ReportPublicActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", "四害消杀");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mPointId", pointId);
        intent.putExtra("mSpaceID", spaceId);
        // Request code 6 brings the saved incident back to case 6 of onActivityResult.
        startActivityForResult(intent, 6);
    }

    @Override
    public void refreshView() {
        // Lets the host reload the plan detail after the presenter changes point data.
        detailActivity.refreshPlanDetailData();
    }

    @Override
    public void onDetailClick(PestPoint pestPoint) {
        presenter.openPoint(pestPoint);
    }

    @Override
    public void onRecordClick(PestPoint pestPoint) {
        presenter.checkPoint(pestPoint);
    }

    @Override
    public void onPhotoClick(PestPoint pestPoint) {
        presenter.photographPoint(pestPoint);
    }

    @Override
    public void onIncidentClick(PestPoint pestPoint) {
        presenter.reportPoint(pestPoint);
    }

    @Override
    public void onScanClick(PestPoint pestPoint) {
        presenter.scanPoint(pestPoint);
    }

    @Override
    public void onRecheckClick(PestPoint pestPoint) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PublicRemarkActivity.class);
        intent.putExtra("mRemark", pestPoint.getRemark());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.load();
        // Each resume reloads this fragment's points and also refreshes the host's plan detail
        // data.
        detailActivity.refreshPlanDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // An empty scan result is treated as not being a point code, and only a
                    // message is shown.
                    String value = data.getExtras().getString("result");
                    if (CommonUtils.isEmpty(value)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        presenter.scanTaskPoint(value, true);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String value = data.getExtras().getString("result");
                    // Unlike case 1, the scanned value is passed on without an emptiness check.
                    presenter.scanCurrentPoint(value);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // copies the captured photo into a time-stamped file in the camera folder
                    Bitmap src = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The name is the current time formatted as yyyyMMddHHmmss followed by
                    // randomDigits(5), so two captures in the same second get different files.
                    String url = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean b = ImageUtils.saveBitmapAsJpeg(url, src);
                    if (!b) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // On success the decoded bitmap is recycled to free its pixel memory
                        // before editing starts. The null check covers a decode that failed.
                        if (null != src && !src.isRecycled()) {
                            src.recycle();
                        }
                        // The presenter receives the saved copy's path, not the cache file that
                        // the next capture overwrites.
                        presenter.editPicture(url);
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String mPicPath = data.getStringExtra("key_image_path");
                    String mPicTime = data.getStringExtra("key_image_Time");
                    // Path and time come from the picture editor started in editPicture with
                    // request code 4.
                    presenter.savePhoto(mPicPath, mPicTime);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Same handling as in the incident list: the returned PointIncident goes to
                    // the presenter, and a missing extra gives null.
                    PointIncident incidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(incidentBean);
                }
                break;
        }

    }
}
