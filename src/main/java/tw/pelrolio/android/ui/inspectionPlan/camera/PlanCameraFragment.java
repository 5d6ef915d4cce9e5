/*
 * Shows and manages the photo and video files of one inspection task point inside
 * InspectionObjectActivity, and acts as the view for a PointFilePresenter. The presenter decides
 * what to show and calls back into the view methods here, while button taps and adapter clicks are
 * passed on to the presenter. A captured or picked photo is re-saved as a JPEG in the camera
 * directory and handed to presenter.editPicture; the editor's result comes back under request code
 * 4 and goes to presenter.addFile. A recorded video is compressed first and then added the same
 * way. Network calls load, save, upload and remove files through addRequest, and a successful save
 * or remove, like every onResume, calls presenter.init again.
 */
package tw.pelrolio.android.ui.inspectionPlan.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.CameraFragmentBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointFilePresenter;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.ui.inspectionPlan.view.FileUploadView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@Instrumented
public class PlanCameraFragment extends BaseNewFragment implements FileTypeAdapter.FileTypeAdapterListener, FileUploadView {

    /**
     * Bound views of fragment_inspection_plan_camera, set in onCreateView, so any method that
     * touches views must run after that.
     */
    private CameraFragmentBinding binding;

    /**
     * Typed as the contract; the concrete presenter is created in onActivityCreated, so it is
     * still null during onCreate and onCreateView.
     */
    private PointFilePresenter presenter;

    /**
     * Host activity, set only in onCreate after the type check; it supplies the first task point,
     * the popup's anchor window and delayExit.
     */
    private InspectionObjectActivity activity;

    /**
     * Created in initRecyclerView; showFileTypes writes into it, so initRecyclerView must have run
     * before the presenter shows types.
     */
    private FileTypeAdapter adapter;

    /**
     * These three hold the values from setTaskPoint until initListener passes them to
     * presenter.updateTaskPoint; both flags stay false if setTaskPoint is never called.
     */
    private TaskPoint taskPoint;

    private boolean isEditable = false;

    private boolean isSubmitted = false;

    /**
     * Public Downloads folder, resolved once when the fragment is constructed; compressed videos
     * are written here, not in the app's file directory.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /**
     * The popup view and window are built on the first showPhotoSourcePopup call and reused on
     * later calls.
     */
    private View popView;

    private PopupWindow popupWindow;

    /**
     * Wall-clock bounds of the latest compression, written by the compress listener and read only
     * for the elapsed-time log line.
     */
    private long compressStartTime;
    private long compressEndTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other host fails at once, because later code calls InspectionObjectActivity methods
        // such as getInspectionPlanPointBean and delayExit.
        if (getActivity() instanceof InspectionObjectActivity){
            activity = (InspectionObjectActivity) getActivity();
        }else {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanCameraFragment");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The concrete presenter from the presenter package is stored under the contract type and
        // first gets the activity's current point bean; initListener later also passes the values
        // given to setTaskPoint.
        presenter = new tw.pelrolio.android.ui.inspectionPlan.presenter.PointFilePresenter(this);
        presenter.setTaskPoint(activity.getInspectionPlanPointBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        return binding.getRoot();
    }

    /**
     * Must be called before initListener, which passes these three values to the presenter.
     */
    public void setTaskPoint(TaskPoint taskPoint, boolean isEditable, boolean isSubmitted){
        this.taskPoint = taskPoint;
        this.isEditable = isEditable;
        this.isSubmitted = isSubmitted;
    }

    /**
     * 初始化文件列表
     */
    @Override
    public void initRecyclerView() {
        adapter = new FileTypeAdapter(getContext(), this);
        // Three columns per row; GridSpanSizeLookup, built from the adapter and this manager,
        // decides how many columns each item spans.
        GridLayoutManager linearLayoutManager=new GridLayoutManager(getContext(),3);
        linearLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, linearLayoutManager));
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                R.drawable.main_recyclerview_divider);
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定拍照和录像按钮
     * */
    @Override
    public void initListener() {
        // The stored task point and flags reach the presenter before the buttons get listeners, so
        // a tap is handled after the presenter has them.
        presenter.updateTaskPoint(taskPoint, isEditable, isSubmitted);
        binding.btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PlanCameraFragment.class);
                // The presenter is called only when requestUploadPermissions returns true;
                // otherwise this tap goes no further.
                if (CommonUtils.requestUploadPermissions(getActivity())){
                    presenter.choosePhotoType(true);
                }
            }
        });
        binding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                // Video uses the record-permission check and passes false, while the photo button
                // passes true to choosePhotoType.
                if (CommonUtils.requestRecordPermissions(getActivity())){
                    presenter.chooseVideoType(false);
                }
            }
        });
    }

    /**
     * 打开图片编辑
     * */
    @Override
    public void openPictureEditor(String path, String name) {
        Intent intent = new Intent();
        // The editor's result returns under request code 4, where its path and time extras go to
        // presenter.addFile.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        // These extra keys must match the ones PictureEditerActivity reads; point_name carries the
        // label passed in as name.
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", name);
        startActivityForResult(intent, 4);
    }

    /**
     * 查看图片
     * */
    @Override
    public void toPictureViewActivity(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * 获取点位文件列表
     * */
    @Override
    public void loadFiles(String tpId) {
        // The body is parsed twice: first as a BaseResponseBean envelope, then its data, turned
        // back to text with toString, as a PointFile list for presenter.setFiles. When result is
        // false the data text is shown as the message instead.
        addRequest(InspectionPlanApi.getTaskPointFiles(tpId), new RequestObserver(){

            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String result) {
                BaseResponseBean response = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (response.isResult()){
                    List<PointFile> files = new Gson().fromJson(response.getData().toString(), new TypeToken<List<PointFile>>(){}.getType());
                    presenter.setFiles(files);
                }else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void showFileTypes(List<FileTypeBean> types, boolean isEditable, boolean isSubmitted) {
        // These three calls are the only place in this class where the adapter gets data; types
        // are set before the submitted and editable flags.
        adapter.setFileTypes(types);
        adapter.setSubmitted(isSubmitted);
        adapter.setEditable(isEditable);
    }

    /**
     * 延迟退出
     * */
    @Override
    public void delayExit(int delay) {
        // The delay goes unchanged to the host activity.
        activity.delayExit(delay);
    }

    /**
     * 选择图片来源对话框
     * */
    @Override
    public void showPhotoSourcePopup() {
        // Both the view and the window are created lazily on first use and then kept.
        if (popView == null){
            popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_camera, null);
        }
        if (popupWindow == null){
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //设置背景、获取焦点  ，主要用于点击外部 隐藏pop
            popupWindow.setFocusable(true);
            // ARGB 0xb0000000 is black with alpha 0xb0, which is 176 of 255, about 69 percent
            // opaque, and it dims the screen behind the full-screen popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        // Listeners are set again on every show; each call replaces the earlier listener, so
        // repeated shows add no extra handlers.
        popView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                popupWindow.dismiss();
                // The popup is dismissed before capture starts with code 3, whose result branch
                // reads the photo back from the cache file image.jpg.
                openCamera(3);
            }
        });
        popView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                popupWindow.dismiss();
                // Gallery picking uses code 9, handled by the last branch of onActivityResult.
                openImageSelector(9);
            }
        });
        popView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                popupWindow.dismiss();
            }
        });
        // Anchored centered on the activity's root decor view; MATCH_PARENT on both sides makes it
        // cover the whole window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    public void openImageSelector(int requestCode){
        // Single select with a count of one and the picker's own camera tile hidden; the chosen
        // path comes back in the select_result list extra.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void openCamera(int requestCode) {
        // From API 23 runtime permissions apply: a missing storage permission only shows a
        // message, a missing camera permission is requested under code 1, and only with both
        // granted does capture start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if ( Objects.requireNonNull(getActivity()).checkSelfPermission( android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            }else if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
            }else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes to one fixed cache file, image.jpg, overwritten on every
                // capture; the content URI comes from the host's FileProvider authority, because
                // file URIs shared with other apps are rejected from API 24.
                File file = new File(AppPaths.getCacheDir(), "image.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), InspectionObjectActivity.getFileProviderName(getActivity()), file));
                startActivityForResult(intent, requestCode);
            }
        }else {
            // Below API 23 there is no runtime check and a plain file URI to the same image.jpg is
            // passed.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from openCamera and code 2 from recordVideo; each checks only the first
        // result, since one permission is requested, and does nothing when grantResults is empty,
        // as happens when the request is interrupted.
        switch (requestCode){
            case 1 :
                if (grantResults.length > 0){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = new File(AppPaths.getCacheDir(), "image.jpg");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), InspectionObjectActivity.getFileProviderName(getActivity()), file));
                        // The retried capture always uses code 3, whatever code openCamera was
                        // first called with.
                        startActivityForResult(intent, 3);
                    }else {
                        showMsg("取消授权");
                    }
                }
                break;
            case 2 :
                if (grantResults.length > 0){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setAction("android.media.action.VIDEO_CAPTURE");
                        intent.addCategory("android.intent.category.DEFAULT");
                        // videoPath is set before launching so the code 5 result branch compresses
                        // this file; getFileDir's value is joined with no separator, so it must
                        // end with one, and the name is the current millisecond timestamp.
                        videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                        File file = new File(videoPath);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), InspectionObjectActivity.getFileProviderName(getActivity()), file));
                        // Quality 1 asks the recording app for high quality, and the duration
                        // limit is 10 seconds.
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        // The result code here is fixed at 5, the only video code onActivityResult
                        // handles.
                        startActivityForResult(intent, 5);
                    }else {
                        showMsg("取消授权");
                    }
                }
                break;
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        // Same checks as openCamera, but for video. A missing camera permission is requested
        // under code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if ( Objects.requireNonNull(getActivity()).checkSelfPermission( android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            }else if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 2);
            }else {
                Intent intent = new Intent();
                intent.setAction("android.media.action.VIDEO_CAPTURE");
                intent.addCategory("android.intent.category.DEFAULT");
                videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                File file = new File(videoPath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), InspectionObjectActivity.getFileProviderName(getActivity()), file));
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                // The result returns under the caller's requestCode, while onActivityResult
                // compresses video only for code 5.
                startActivityForResult(intent, requestCode);
            }
        }else {
            Intent intent = new Intent();
            intent.setAction("android.media.action.VIDEO_CAPTURE");
            intent.addCategory("android.intent.category.DEFAULT");
            videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 播放视频
     * */
    @Override
    public void playVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI is built from the path by FileOpenUtil and typed as video/mp4, so any app
        // handling ACTION_VIEW for that type can play it.
        Uri uri = FileOpenUtil.playableUri(intent, path);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * 选择图片类型对话框
     * */
    @Override
    public void showPhotoTypeDialog() {
        // A new full-width bottom dialog is built on every call; the label of the tapped choice is
        // the exact string presenter.selectCategory receives, so these texts and the presenter's
        // expected values must stay in step.
        Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogInspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null,
                false);
        dialog.setContentView(dialogInspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // When the dialog has no window, all setup is skipped, including show.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogInspectionBinding.tvTitle.setText("请选择拍照类型");
            dialogInspectionBinding.tvNormal.setText("正常图片");
            dialogInspectionBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectCategory("正常图片");
                }
            });
            dialog.show();
            dialogInspectionBinding.tvProblem.setText("问题图片");
            dialogInspectionBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectCategory("问题图片");
                }
            });
            dialogInspectionBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 选择视频类型对话框
     * */
    @Override
    public void showVideoTypeDialog() {
        // Same layout and steps as the photo dialog; only the two choice labels differ, and they
        // are the category values sent to the presenter.
        Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogInspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null,
                false);
        dialog.setContentView(dialogInspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogInspectionBinding.tvTitle.setText("请选择拍照类型");
            dialogInspectionBinding.tvNormal.setText("正常视频");
            dialogInspectionBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectCategory("正常视频");
                }
            });
            dialog.show();
            dialogInspectionBinding.tvProblem.setText("问题视频");
            dialogInspectionBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectCategory("问题视频");
                }
            });
            dialogInspectionBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void saveFileInfo(String inspectionId, String pointId, String pointRecordCode, String pointRecordName, String pointRecordPath, String coordinate) {
        // Records an uploaded file against the inspection and point. The data message is shown
        // whatever the result, and only on success does presenter.init reload the list.
        addRequest(InspectionPlanApi.saveTaskPointFiles(inspectionId, pointId, pointRecordCode, pointRecordName, pointRecordPath, coordinate), new RequestObserver(){

            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String result) {
                BaseResponseBean bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()){
                    presenter.init();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
    public void uploadFiles(String[] paths) {
        // The response is cast to BaseResponse of String. On success the server's data string goes
        // to presenter.saveUploadedFiles and then each local path is removed from the media store;
        // progress shows from onStart to onFinish.
        addRequest(PropertyRequests.uploadFiles(paths), new RequestObserver(){

            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<String>) o);
            }

            protected void handleResponse(BaseResponse<String> response) {
                if (response.isResult()){
                    presenter.saveUploadedFiles(response.getData());
                    for (String path : paths){
                        ImageUtil.removeFromMediaStore(getActivity(), path);
                    }
                }else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
    public void removeFile(String url) {
        // Deletes a stored file by its URL, then shows the data message and reloads through
        // presenter.init on success, like saveFileInfo.
        addRequest(InspectionPlanApi.removeTaskPointFile(url), new RequestObserver(){

            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String result) {
                BaseResponseBean bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()){
                    presenter.init();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void onClick(String path) {
        // Taps on a single file go straight to presenter.openFile, which decides how to show it.
        presenter.openFile(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> pathList) {
        // Any path containing mp4 anywhere is opened through the presenter; every other path opens
        // the swipeable image viewer at the tapped position over pathList, which must be an
        // ArrayList at runtime for the cast.
        if (path.contains("mp4")){
            presenter.openFile(path);
        }else {
            // The viewer shows a page number, offers downloading into the pictureviewer path and
            // uses sync_no_imgae while an image loads.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>)(pathList))
                    .setPosition(position)//图片从第几张开始显示
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(getContext(), config);
        }

    }

    @Override
    public void onDelClick(String path) {
        // Deletion is decided by the presenter, which may then call removeFile here.
        presenter.deleteFile(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5, a recorded video: the file at videoPath is compressed into downloadDir as
        // out_VID_ plus a timestamp to the second. Only after success is the original removed from
        // the media store and the compressed path added with the current time; a failure hides
        // progress and asks for a retry.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                //调用系统录像机后回调
                Log.e("videoName", "压缩前：" + videoPath);
                String compressTmpPath = downloadDir + File.separator +
                        "out_VID_" +
                        new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale()).format(new Date()) + ".mp4";
                VideoCompressor.compress(videoPath, compressTmpPath, new VideoCompressor.CompressListener() {
                    @Override
                    public void onStart() {
                        setProgressVisible3(true);
                        compressStartTime = System.currentTimeMillis();
                        CompressLogger.appendLog(getActivity(), "Start at: "
                                + new SimpleDateFormat("HH:mm:ss", currentLocale()).format(new Date()) + "\n");
                    }

                    @Override
                    public void onSuccess() {
                        compressEndTime = System.currentTimeMillis();
                        CompressLogger.appendLog(getActivity(), "End at: "
                                + new SimpleDateFormat("HH:mm:ss", currentLocale()).format(new Date()) + "\n");
                        CompressLogger.appendLog(getActivity(), "Total: "
                                + (compressEndTime - compressStartTime) / 1000 + "s" + "\n");
                        CompressLogger.saveLog(getActivity());
                        setProgressVisible3(false);
                        ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                        presenter.addFile(compressTmpPath, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                    }

                    @Override
                    public void onProgress(float percent) {
                    }

                    @Override
                    public void onFailure() {
                        setProgressVisible3(false);
                        showMsg("视频压缩失败,请重试");
                    }
                });
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir()
                        + File.separator + "image.jpg");
                String fName;
                // Name is 14 time digits plus 5 random digits, so captures within the same second
                // still get different names unless the random part repeats; getCameraDir is joined
                // with no separator.
                fName = AppPaths.getCameraDir()
                        + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                        + DateUtils.randomDigits(5)
                        + ".jpg";
                boolean r = ImageUtils.saveBitmapAsJpeg(fName, bitmap);
                if (!r) {
                    showMsg( "图片保存失败,请重试");
                }else {
                    // The bitmap is recycled only after a successful save, just before the path
                    // goes on to the editor flow.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    presenter.editPicture(fName);
                }
            }
        } else if (requestCode == 4){
            // Code 4, the editor finished: its path and time extras are added as a file. A
            // cancelled editor or missing data adds nothing.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String picture_editer_path = data.getStringExtra("key_image_path");
                String picture_editer_time = data.getStringExtra("key_image_Time");
                presenter.addFile(picture_editer_path, picture_editer_time);
            }
        } else if (requestCode == 9) {
            // Code 9, a gallery pick: progress shows at once, and the decoding and saving happen
            // inside the Runnable given to run.
            if (resultCode == Activity.RESULT_OK && data != null){
                setProgressVisible3(true);
                run(new Runnable() {
                    @Override
                    public void run() {
                        String fName;
                        // Only the first selected path is used, matching the single-image picker.
                        List<String> path = data.getStringArrayListExtra("select_result");
                        if (null == path || path.size() == 0) {
                            // Each outcome goes through post, which hides progress and then shows
                            // one of three numbered errors, 1 for no selection, 2 for an image
                            // that would not decode, 3 for a failed save, or opens the editor.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setProgressVisible3(false);
                                    showMsg( "图片保存失败,请重试(1)");
                                }
                            });
                        }else {
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path.get(0));
                            if (bitmap == null){
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible3(false);
                                        showMsg( "图片保存失败,请重试(2)");
                                    }
                                });
                            }else {
                                // Named in the same way as a camera capture, in the same camera
                                // directory.
                                fName = AppPaths.getCameraDir()
                                        + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                                        + DateUtils.randomDigits(5)
                                        + ".jpg";
                                boolean r = ImageUtils.saveBitmapAsJpeg(fName, bitmap);
                                if (!r) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            showMsg( "图片保存失败,请重试(3)");
                                        }
                                    });
                                }else {
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            presenter.editPicture(fName);
                                        }
                                    });
                                }
                            }
                        }

                    }
                });
            }
        }
    }

    private Locale currentLocale(){
        // Locale for the date formats used in video compression: on API 24 and later, the first
        // entry of the configuration's locale list, otherwise the older single locale field.
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getLocaleFromLocales(config) : getLocaleLegacy(config);
    }

    public static Locale getLocaleLegacy(Configuration config) {
        // Older single locale field of the configuration, used below API 24.
        return config.locale;
    }

    @TargetApi(24)
    public static Locale getLocaleFromLocales(Configuration config) {
        // First, highest-priority entry of the locale list, available from API 24.
        return config.getLocales().get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, including after returning from the
        // camera, editor, picker or viewer.
        presenter.init();
    }
}
