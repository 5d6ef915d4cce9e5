/*
 * Lists the points of a trash task and turns each row action into a presenter call. The presenter
 * drives navigation and dialogs back through this fragment. To take a photo, the presenter calls
 * showPhotoTypeDialog, the chosen label goes to presenter.takePhoto, and the presenter calls
 * takePhoto(int) here. The camera writes a fixed cache file. Case 3 copies it to a timestamped
 * file in the camera directory and passes that path to presenter.editPicture, and the editor's
 * result under code 4 goes to presenter.savePhoto. The fragment keeps its host TrashDetailActivity
 * and asks it to refresh its plan data on every resume and on reload.
 */
package tw.pelrolio.android.ui.Trash.capture;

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
import tw.pelrolio.android.adapter.trash.TrashPointAdapter2;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentAmbientUnPointBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashPointEditContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashDetailPresenterImpl2;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.pubLick.PublicRemarkActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * Lists the points of a trash task, with search, code scanning, photos and incident reports.
 * Request codes must stay distinct: 1 and 2 carry a scan result, 3 a camera shot, 4 the picture
 * editor and 6 an incident report. startScan and takePhoto take their code from the
 * presenter, so the presenter must pass one of these.
 */
@Instrumented
public class TrashPointFragment extends BaseNewFragment implements TrashPointAdapter2.TrashPointListener, TrashPointEditContract.TrashPointEditView {
    private FragmentAmbientUnPointBinding binding;
    private TrashPointEditContract.TrashPointEditPresenter presenter;
    private TrashPointAdapter2 adapter;
    /**
     * Host activity, cast in onCreateView; several intents use it as their context, and reload and
     * onResume call refreshPlanDetailData on it.
     */
    private TrashDetailActivity detailActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        presenter = new TrashDetailPresenterImpl2(this);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // TrashDetailActivity.
        detailActivity = ((TrashDetailActivity) getActivity());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the presenter already exists; a null arguments bundle is
        // passed on unchanged.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyView.emptyText.setText("暂无任务点位");
        // This fragment is passed as the adapter's TrashPointListener, so row actions arrive in
        // the on...Click methods below.
        adapter = new TrashPointAdapter2(getContext(), this);
        binding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TrashPointFragment.class);
                // The scanner opens only when requestCameraPermission returns true. Its result
                // comes back under code 1, which goes to scanTaskPoint.
                if (CommonUtils.requestCameraPermission(getActivity())) {
                    presenter.startScan(1);
                }
            }
        });

        //搜索框的内容变化监听
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes "  A1 " filter by "A1"; a field holding only spaces filters by
                // the empty string.
                String key = s.toString().trim();
                // Filters on every edit, so the list follows the text as it is typed or deleted.
                adapter.filter(key);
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
    public void showPoints(List<TrashPoint> list) {
        // Replaces the adapter's data. If a search key is already typed, filtering is only
        // reapplied on the next edit.
        adapter.setData(list);
    }

    @Override
    public void toTrashObjectActivity(String taskId, String pointId, TrashPoint point, boolean isScan) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses the host activity as the context; the point travels under the key constant defined
        // by TrashObjectActivity.
        intent.setClass(detailActivity, TrashObjectActivity.class);
        intent.putExtra(TrashObjectActivity.mTrashPointBean, point);
        intent.putExtra(TrashObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void startScan(int requestCode) {
        // CaptureActivity returns the decoded text in the "result" extra, which onActivityResult
        // reads for codes 1 and 2.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void editPicture(String path, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", title);
        // The task type label is fixed to "垃圾清运" for every picture edited from this screen.
        intent.putExtra("Task_Type", "垃圾清运");
        // Code 4 sends the edited image's path and time to presenter.savePhoto.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPhotoTypeDialog() {
        // ActionSheetDialogStyle together with the window settings below makes a full-width sheet
        // at the bottom of the screen.
        final Dialog dialogMore = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialogMore.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialogMore.getWindow();
        // All setup, including show, is inside this check, so if the window is null the dialog
        // never appears.
        if (null != dialogWindow) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogBinding.titleText.setText("请选择拍照类型");
            dialogBinding.topOptionText.setText("正常图片");
            dialogBinding.topOptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.topOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, TrashPointFragment.class);
                    dialogMore.dismiss();
                    // Only the label is passed on; the presenter turns it into the call to
                    // takePhoto with a request code.
                    presenter.takePhoto("正常图片");
                }
            });
            // show comes before the bottom option and cancel handlers are set. They still work
            // because this whole method runs on the main thread before any click can be handled.
            dialogMore.show();
            dialogBinding.bottomOptionText.setText("问题图片");
            dialogBinding.bottomOptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.bottomOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, TrashPointFragment.class);
                    dialogMore.dismiss();
                    presenter.takePhoto("问题图片");
                }
            });
            dialogBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, TrashPointFragment.class);
                    dialogMore.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        //特定版本需先开启定位服务
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            } else {
                LocationHelper.getInstance();
            }
        }
        // A missing storage permission only shows a message; it is not requested here.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                // Asks for the camera permission and returns without opening the camera, so the
                // photo is only taken on a later call once the permission is granted.
                requestPermissions(permissions, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every shot writes to the same cache file name, and case 3 in onActivityResult
                // reads that exact path back.
                File file = new File(AppPaths.getCacheDir(), "image.jpg");
                // The camera app gets a FileProvider content URI for the file. The authority from
                // getFileProviderName must match a provider declared in the manifest, or
                // getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file));
                startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void showOverLimitDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // Confirming opens the incident detail with an empty string, so no content is
                // filled in beforehand; cancelling does nothing.
                presenter.openIncidentDetail("");
            }

            @Override
            public void onCancel() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void showFinishDialog(String pointName) {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // The point is submitted only after the user confirms; the dialog shows the point
                // name as its message.
                presenter.submit();
            }

            @Override
            public void onCancel() {
            }
        }, "你确定要完成该点位", pointName, R.color.material_blue, false, "", "");
    }

    @Override
    public void toReportPublicActivity(String regionalId, String regionalPlace, String planFile,
                                String planContent, String taskId, String pointId, String spaceId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, ReportPublicActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        // The title is fixed, unlike the incident screen, which takes its title from the
        // presenter.
        intent.putExtra("mTitle", "垃圾清运");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mPointId", pointId);
        intent.putExtra("mSpaceID", spaceId);
        // Code 6 returns the filled-in PointIncident, which goes to presenter.saveIncident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void reload() {
        // Asks the host activity to reload its plan data, for example after the presenter finishes
        // a point.
        detailActivity.refreshPlanDetailData();
    }

    @Override
    public void onCheckClick(TrashPoint info) {
        // Going by the code, a check click calls scanPoint and a record click calls checkPoint, so
        // the names do not line up one to one.
        presenter.scanPoint(info);
    }

    @Override
    public void onFileClick(TrashPoint info) {
        presenter.photographPoint(info);
    }

    @Override
    public void onIncidentClick(TrashPoint info) {
        presenter.reportPoint(info);
    }

    @Override
    public void onRecordClick(TrashPoint info) {
        presenter.checkPoint(info);
    }

    @Override
    public void onPointClick(TrashPoint info) {
        presenter.openPoint(info);
    }

    @Override
    public void onDetailClick(TrashPoint info) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PublicRemarkActivity.class);
        // Only the remark text is passed; PublicRemarkActivity is started without a request code,
        // so nothing comes back.
        intent.putExtra("mRemark", info.getRemark());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // The presenter restarts first, then the host reloads its plan data; both run on every
        // resume, including returns from the camera, scanner and report screens.
        detailActivity.refreshPlanDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // Both scan codes read the decoded text from the "result" extra set by
                    // CaptureActivity.
                    String result = data.getExtras().getString("result");
                    // A blank scan shows a message and stops, so scanTaskPoint only ever gets
                    // non-blank text.
                    if (CommonUtils.isBlank(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                        return;
                    }
                    presenter.scanTaskPoint(result, true);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    String result = data.getExtras().getString("result");
                    // Unlike code 1, the result goes to scanCurrentPoint without a blank check.
                    presenter.scanCurrentPoint(result);
                }
                break;
            case 3:
                // Data is not checked because the camera was given EXTRA_OUTPUT and writes the
                // image to the file; camera apps often return null data in that case.
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap yuantu = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The name is a 14-digit yyyyMMddHHmmss timestamp followed by randomDigits(5)
                    // and .jpg, so two shots in the same second still get different names unless
                    // the random digits happen to match.
                    String imagePath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    // If saving fails, the method returns before reaching editPicture, and yuantu
                    // is not recycled.
                    if (!ImageUtils.saveBitmapAsJpeg(imagePath, yuantu)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    } else {
                        if (null != yuantu && !yuantu.isRecycled()) {
                            // The bitmap is recycled only after it has been written to disk, which
                            // frees its pixel memory.
                            yuantu.recycle();//回收图片所占的内存
                        }
                    }
                    // The presenter gets the saved copy, not the cache file, so the next shot
                    // cannot overwrite the image being edited.
                    presenter.editPicture(imagePath);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // These keys must match what PictureEditerActivity puts in its result.
                    String mImagePath = data.getStringExtra("key_image_path");
                    String mImageTime = data.getStringExtra("key_image_Time");
                    presenter.savePhoto(mImagePath, mImageTime);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // If the extra is missing, the cast gives null and that null goes to
                    // saveIncident.
                    PointIncident pointIncident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(pointIncident);
                }
                break;
        }
    }
}
