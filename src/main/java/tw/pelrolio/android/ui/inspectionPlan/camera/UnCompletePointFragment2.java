/*
 * Shows the inspection points of a plan that are not yet complete, inside the plan detail
 * activity, and turns user actions and server replies into presenter calls. The fragment is the
 * view for a PointScanPresenter. Row taps, the scan button and the photo dialog call the
 * presenter, and the presenter calls back into view methods here to start screens, fill the list
 * or send requests through addRequest. Results from the scanner, camera, picture editor and report
 * screen return through onActivityResult under request codes 1, 2, 3, 4 and 6 and are passed back
 * to the presenter. Camera permission is checked under codes 100 and 101, which are replayed once
 * permission is granted.
 */
package tw.pelrolio.android.ui.inspectionPlan.camera;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.PointAdapter;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentInspectionPlanUncompletePointBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointManagePresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointScanPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointCheckView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * Serves as both the adapter's row listener and the TaskPointCheckView the presenter drives. Each
 * network call goes through addRequest with an anonymous RequestObserver whose handleResponse
 * hands the reply on.
 */
@Instrumented
public class UnCompletePointFragment2 extends BaseNewFragment implements PointAdapter.PointAdapterListener, TaskPointCheckView {

    /**
     * Created in onActivityCreated. Any callback that reaches the presenter before that point
     * would find it null.
     */
    private PointManagePresenter presenter;
    /**
     * Built in initRecyclerView. Both showCheckList and the search watcher depend on it.
     */
    private PointAdapter adapter;
    private FragmentInspectionPlanUncompletePointBinding binding;
    /**
     * Set in onCreate. Because onCreate rejects any other host, later code can call host methods
     * on it without a cast.
     */
    private InspectionPlanDetailActivity planActivity;
    /**
     * Stored by checkCameraForPoint so that mode 101 can still reach the point after an
     * asynchronous permission prompt.
     */
    private TaskPoint selectedPoint;
    /**
     * Together with taskId and isScore, these values are passed to presenter.handleResult when
     * initListener runs.
     */
    private boolean isTemporary = false;
    private String taskId = "";
    private boolean isScore = false;
    private boolean isReady = false;

    /**
     * Throws IllegalArgumentException for any host other than InspectionPlanDetailActivity, so a
     * wrong host fails at creation instead of later in a callback.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof InspectionPlanDetailActivity) {
            planActivity = (InspectionPlanDetailActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only InspectionPlanDetailActivity can init UnCompletePointFragment");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter receives this fragment as its view, so its callbacks land in the
        // overridden methods below.
        presenter = new PointScanPresenter(this);
        // The score flag here comes from the host. The isScore field from setTaskParams is passed
        // separately in initListener.
        presenter.setTask(planActivity.getInspectionPlanBean(), planActivity.getIsScore());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_uncomplete_point, container, false);
        return binding.getRoot();
    }

    /**
     * These values reach the presenter only through initListener. Until this is called they
     * stay false, "" and false.
     */
    public void setTaskParams(boolean isTemporary, String tpId, boolean isScore) {
        this.isTemporary = isTemporary;
        this.taskId = tpId;
        this.isScore = isScore;
    }


    @Override
    public void initRecyclerView() {
        // Sets the placeholder image and text that appear when setEmptyVisibility makes the empty
        // container visible.
        binding.emptyLayout.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyLayout.emptyText.setText("暂无任务点位");
        // Passing this as the listener routes row actions back to onPointClicked, onPhotoClick,
        // onReportClick, onCompleteClick, onDeleteClick and checkCameraForPoint.
        adapter = new PointAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        // Fixed size tells RecyclerView that changes to the items do not resize the list view
        // itself, so it skips a relayout of its parent.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showCheckList(List<TaskPoint> list, boolean showEmpty) {
        adapter.setPoints(list);
        adapter.setShowEmpty(showEmpty);
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyLayout.emptyContainer.setVisibility(visibility);
    }

    @Override
    public void toCaptureActivity(int code) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, code);
    }

    @Override
    public void delayExit(int delay) {
        planActivity.delayExit(delay);
    }

    @Override
    public void toInspectionObjectActivity(String tpId, String pointId, boolean isTemporary, TaskPoint point, boolean isScan, boolean isScore) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(planActivity, InspectionObjectActivity.class);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_task_id, tpId);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point_id, pointId);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_is_temporary, isTemporary);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_is_scan, isScan);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point, point);
        intent.putExtra(InspectionObjectActivity.IsScore, isScore);
        startActivity(intent);
    }

    @Override
    public void scanPoint(String msg) {

        addRequest(PropertyRequests.scanPoint(msg), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {

            }


            protected void handleResponse(String data) {
                // The anonymous TypeToken subclass gives Gson the runtime type to build. The reply
                // must contain the Result and data fields that BaseResponseBean maps.
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.onScanSucceeded();
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void openCamera(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Each capture overwrites the same cache file, and case 3 of onActivityResult reads it
            // back from that fixed path.
            File file = new File(AppPaths.getCacheDir(), "image.jpg");
            // On API 23 and above the camera app receives a content URI from the FileProvider
            // named by BaseActivity, not a raw file URI.
            Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The photo comes back under the type code. Only code 3 decodes it in
            // onActivityResult.
            startActivityForResult(intent, type);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri uri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, type);
        }
    }

    @Override
    public void openPictureEditor(String path, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(planActivity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        // Code 4 returns key_image_path and key_image_Time, which onActivityResult passes to
        // presenter.addPicture.
        startActivityForResult(intent, 4);
    }

    @Override
    public void initListener() {
        // Passes the stored task parameters to the presenter before any click can fire, so
        // setTaskParams has to be called before this.
        presenter.handleResult(isTemporary, taskId, isScore);

        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UnCompletePointFragment2.class);
                // Mode 100 goes through the permission gate and then opens the scanner under
                // request code 1.
                performPendingAction(100);
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UnCompletePointFragment2.class);
                // Clearing the text fires afterTextChanged, which refilters with an empty query.
                binding.searchEdit.setText("");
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
            public void afterTextChanged(Editable s) {
                // Trimming makes the filter ignore surrounding spaces, so typing " A1 " filters
                // the same as "A1".
                adapter.filter(s.toString().trim());
            }
        });
    }

    @Override
    public void toReportPublicActivity(TaskPoint point, String planFile, String planContent, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(planActivity, ReportPublicActivity.class);
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", point.getTaskId());
        intent.putExtra("mTpId", point.getTpId());
        intent.putExtra("mPointId", point.getPointId());
        intent.putExtra("mSpaceID", point.getSpaceId());
        startActivityForResult(intent, 6);
    }

    @Override
    public void refreshActivity() {
        planActivity.onResume();
    }

    @Override
    public void showPhotoTypeDialog() {
        // Bottom sheet for choosing the photo type. The option label text itself is passed to
        // presenter.capturePhoto. If the dialog has no window, nothing is shown.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogInspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogInspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The decor view's default padding is removed so the MATCH_PARENT width reaches both
            // screen edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            dialogInspectionBinding.titleText.setText("请选择拍照类型");
            dialogInspectionBinding.normalOption.setText("正常图片");
            dialogInspectionBinding.normalOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.normalOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnCompletePointFragment2.class);
                    dialog.dismiss();
                    // Dismissing first closes the sheet before the presenter goes on to start the
                    // capture flow.
                    presenter.capturePhoto("正常图片");
                }
            });
            // The problem and cancel options are set up after show(). The views are already live,
            // so their text and listeners still apply.
            dialog.show();
            dialogInspectionBinding.problemOption.setText("问题图片");
            dialogInspectionBinding.problemOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.problemOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnCompletePointFragment2.class);
                    dialog.dismiss();
                    presenter.capturePhoto("问题图片");
                }
            });
            dialogInspectionBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnCompletePointFragment2.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void loadTaskPoints(String taskId) {
        //获取当前巡更任务所有点位信息
        addRequest(PropertyRequests.getTaskPoints(taskId), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            // The raw BaseResponse from onSuccess is received here with a generic type, so the
            // payload is assumed to be a TaskPoint list without any check.
            protected void handleResponse(BaseResponse<List<TaskPoint>> data) {
                presenter.setTaskPoints(data.getData());
            }
        });
    }

    @Override
    public void removeTaskPoint(String taskId, String pointId, String checkId) {
        addRequest(InspectionPlanApi.removeTaskPoint(checkId), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String data) {
                try {
                    // Parsed with org.json instead of Gson. getBoolean and getString throw
                    // JSONException when Result or data is missing or has the wrong type, and then
                    // only a stack trace is printed and no message appears.
                    JSONObject json = new JSONObject(data);
                    boolean result = json.getBoolean("Result");
                    String msg = json.getString("data");
                    showMsg(msg);
                    // The server message is shown whether or not the removal succeeded, but only a
                    // true Result reloads the presenter and refreshes the host's plan detail.
                    if (result) {
                        presenter.init();
                        planActivity.refreshPlanDetailData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void completePoint(String checkId, String remark, String ids) {
        addRequest(PropertyRequests.completePoint(checkId, remark, ids), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    // On success the host activity closes after 1000 ms, leaving the message on
                    // screen briefly. getActivity() is read only when the Runnable runs.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 1000L);
                }
            }
        });
    }

    @Override
    public void uploadImages(String[] images) {
        // On success the server's data goes to presenter.saveUploadedFiles, and the local images are
        // removed from the media store because they are already uploaded.
        addRequest(PropertyRequests.uploadInspectionFiles(images), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse) data);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(BaseResponse<String> data) {
                if (data.isResult()) {
                    presenter.saveUploadedFiles(data.getData());
                    // images is read inside the anonymous observer, so each path that was passed
                    // in is removed from the media store only after the upload reports success.
                    for (String image : images) {
                        ImageUtil.removeFromMediaStore(getActivity(), image);
                    }
                } else {
                    // On failure the data field holds the server's message instead of file
                    // references.
                    showMsg(data.getData());
                }
            }
        });
    }

    @Override
    public void saveTaskPointFiles(String taskId, String weekActionId, String requestId, String result, String imageType, String description) {
        addRequest(InspectionPlanApi.saveTaskPointFiles(taskId, weekActionId, requestId, result, imageType, description), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    presenter.init();
                }
            }
        });
    }

    @Override
    public void saveIncident(String tpId, String id) {
        // Same handling as saveTaskPointFiles: always show the message, and re-init only on a true
        // Result.
        addRequest(InspectionPlanApi.saveTaskPointIncident(tpId, id), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    presenter.init();
                }
            }
        });
    }


    @Override
    public void showManualReportDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter.reportIncident("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void onPointClicked(TaskPoint point) {
        presenter.openTaskPoint(point);

    }

    @Override
    public void checkCameraForPoint(TaskPoint point) {
        // Saved before the permission gate, because a granted permission arrives later through
        // onRequestPermissionsResult with only the mode to go on.
        this.selectedPoint = point;
        performPendingAction(101);

    }

    @Override
    public void onPhotoClick(TaskPoint point) {
        presenter.takePhoto(point);
    }

    @Override
    public void onReportClick(TaskPoint point) {
        presenter.reportTaskPoint(point);
    }

    @Override
    public void onCompleteClick(TaskPoint point) {
        presenter.completeTaskPoint(point);
    }

    @Override
    public void onDeleteClick(String pointId, String tpId) {
        presenter.deletePoint(pointId, tpId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case matches a request code used when the screen was started. Code 1 is the scanner
        // from the scan button, 2 is the point scanner, 3 is the camera capture, 4 is the picture
        // editor and 6 is the report screen. Other codes are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String result = data.getExtras().getString("result");
                    // A blank scan is rejected with a message saying the code does not look like a
                    // point code. A non-blank value is passed to handleScanResult with true.
                    if (CommonUtils.isBlank(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        this.presenter.handleScanResult(result, true);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String result = data.getExtras().getString("result");
                    // Unlike code 1, this result goes to handlePointScan with no blank check.
                    this.presenter.handlePointScan(result);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the full-size photo the camera wrote to the fixed cache file in
                    // openCamera.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The name is a 14-character yyyyMMddHHmmss timestamp followed by
                    // DateUtils.randomDigits(5) and ".jpg", so repeated captures within one second
                    // still get separate files.
                    String fileName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (ImageUtils.saveBitmapAsJpeg(fileName, bitmap)) {
                        // The bitmap is freed after saving because from here on only the saved
                        // file is used, through presenter.editPicture.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        this.presenter.editPicture(fileName);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String time = data.getStringExtra("key_image_Time");
                    this.presenter.addPicture(path, time);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The report screen returns the incident as a Serializable extra under this
                    // key, and the cast assumes it is a PointIncident.
                    PointIncident incidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.setIncident(incidentBean);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.init();
        planActivity.refreshPlanDetailData();
    }

    /**
     * True on API 23 and above, where camera permission has to be granted at runtime.
     */
    public boolean hasRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * The mode also serves as the permission request code, so a granted request is replayed
     * through the same switch. For example, mode 101 with the camera denied requests code 101, and
     * after the user grants it the replay calls scanTaskPoint(selectedPoint). Modes other than 100
     * and 101 do nothing.
     */
    public void performPendingAction(int mode) {
        if (hasRuntimePermissions()) {
            if (planActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, mode);
                return;
            }
            switch (mode) {
                case 100:
                    presenter.openScanner(1);
                    break;
                case 101:
                    presenter.scanTaskPoint(selectedPoint);
                    break;
            }
        } else {
            switch (mode) {
                case 100:
                    presenter.openScanner(1);
                    break;
                case 101:
                    presenter.scanTaskPoint(selectedPoint);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int mode, String[] permission, int[] result) {
        switch (mode) {
            case 100:
                if (result.length > 0 && result[0] == PackageManager.PERMISSION_GRANTED) {
                    performPendingAction(100);

                } else {
                    showMsg("已取消授权");
                }
                break;
            case 101:
                if (result.length > 0 && result[0] == PackageManager.PERMISSION_GRANTED) {
                    performPendingAction(101);

                } else {
                    showMsg("已取消授权");
                }
                break;
        }
    }
}
