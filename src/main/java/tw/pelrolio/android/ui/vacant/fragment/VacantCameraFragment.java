/*
 * Lists the photo and video attachments of one inspection point and lets the user add, view and
 * delete them. mPresenter, built with this fragment as its view, does the deciding, while the view
 * methods here do the Android and network work and report back through calls such as
 * setPointFiles, onUploaded, onPhotoSaved and addPhoto. Camera, watermark editor and picker
 * results come back through onActivityResult, keyed by request code. Captured photos are re-saved
 * under a new name, and recorded videos are compressed first. Saving or removing a file on the
 * server triggers mPresenter.loadPointFiles, and so does every onResume.
 */
package tw.pelrolio.android.ui.vacant.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentVacantCameraBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.ui.vacant.contract.AttachmentContract;
import tw.pelrolio.android.ui.vacant.presenter.VacantRegisterPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Acts as the view in the attachment contract and as the listener for the file grid adapter, so
 * taps on items come back here.
 */
@Instrumented
public class VacantCameraFragment extends BaseNewFragment implements FileTypeAdapter.FileTypeAdapterListener, AttachmentContract.AttachmentView {

    /**
     * Set in onCreateView and read by every later UI method, so none of them may run before the
     * view is created.
     */
    private FragmentVacantCameraBinding mBinding;
    /**
     * Constructed together with the binding, but it receives the fragment arguments only in
     * onActivityCreated.
     */
    private AttachmentContract.AttachmentPresenter mPresenter;

    private FileTypeAdapter mAdapter;
    /**
     * Resolved once, when the fragment is constructed; case 5 of onActivityResult writes each
     * compressed video into this public Downloads directory.
     */
    private String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();//下载目录
    /**
     * Set in the compressor's onStart and subtracted from videoEndTime to log the total duration
     * of a compression.
     */
    private long videoStartTime = 0L;//压缩开始时间
    private long videoEndTime = 0L;//压缩结束时间




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_camera, container, false);
        mPresenter = new VacantRegisterPresenter(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mBinding already exists when the presenter uses the
        // arguments to start the view callbacks.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileTypeAdapter(getContext(), this);
        // Three columns; GridSpanSizeLookup asks the adapter for each item's span, so some rows
        // can take a full line instead of a single cell.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(mAdapter, mLayoutManager));
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider drawable is applied to each item through the custom decoration.
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initActionBar() {
        mBinding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                // The type dialog opens only when the helper returns true; otherwise the tap does
                // nothing further here.
                if (CommonUtils.requestUploadPermissions(getActivity())) {
                    mPresenter.showPhotoTypeDialog(true);
                }
            }
        });
        mBinding.btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                if (CommonUtils.requestRecordPermissions(getActivity())) {
                    mPresenter.showVideoTypeDialog(false);
                }
            }
        });
    }

    @Override
    public void setFileTypeList(List<FileTypeBean> fileTypes) {
        // Replaces the whole list, then turns on editing and deleting, which makes onDelClick
        // reachable from the items.
        mAdapter.setList(fileTypes);
        mAdapter.setEditable(true);
        mAdapter.setDeletable(true);
    }

    @Override
    public void getPointFiles(String wyPointId) {
        // The response is a raw JSON string. The progress indicator is shown in onStart and hidden
        // in onFinish.
        addRequest(InspectionPlanApi.getPatrolTaskPointFiles(wyPointId), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                // Parses the outer envelope only; its data field is turned back into a string and
                // parsed a second time as a list of PointFile.
                BaseResponseBean contentBean = new Gson().fromJson(response, (new TypeToken<BaseResponseBean>() {
                }).getType());
                if (contentBean.isResult()) {
                    List<PointFile> files = new Gson().fromJson(contentBean.getData().toString(), (new TypeToken<List<PointFile>>() {
                    }).getType());
                    mPresenter.setPointFiles(files);
                } else {
                    // Both the false-result branch and onFailure pass null, so the presenter hears
                    // back on every outcome; here the server's data text is shown as the message.
                    mPresenter.setPointFiles(null);
                    showMsg(contentBean.getData().toString());
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, String msg) {
                mPresenter.setPointFiles(null);
                showMsg(msg);
            }
        });
    }

    @Override
    public void showPhotoTypeDialog() {
        // Bottom action sheet for choosing the photo type. The button label is also the type
        // string passed to savePointFile, so changing the text changes the value sent.
        final Dialog mDialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // Inflated with no parent, because the dialog, not the fragment, hosts this view.
        DialogInspectionBinding mDialogViews = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        mDialog.setContentView(mDialogViews.getRoot());
        Window dialogWindow = mDialog.getWindow();
        // If the dialog has no window, none of the setup below runs and the dialog is never shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Zero decor padding, MATCH_PARENT width and zero horizontal margin together make the
            // sheet span the full screen width at the bottom.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            mDialogViews.tvTitle.setText("请选择拍照类型");
            mDialogViews.tvNormal.setText("正常图片");
            mDialogViews.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            mDialogViews.tvNormal.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                    mDialog.dismiss();
                    mPresenter.setFileName("正常图片");
                }
            });
            // show is called before the second option is set up, but all of this runs in one
            // main-thread pass, so it finishes before any tap is handled.
            mDialog.show();
            mDialogViews.tvProblem.setText("问题图片");
            mDialogViews.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            mDialogViews.tvProblem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                    mDialog.dismiss();
                    mPresenter.setFileName("问题图片");
                }
            });
            // Cancel only closes the sheet; no file name is set.
            mDialogViews.tvCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                    mDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoTypeDialog() {
        // The same action sheet as showPhotoTypeDialog, but with video type labels; each label is
        // the exact value passed to savePointFile.
        final Dialog mDialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // Each call builds a new dialog, so nothing carries over between openings.
        DialogInspectionBinding mDialogViews = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        mDialog.setContentView(mDialogViews.getRoot());
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            mDialogViews.tvTitle.setText("请选择拍照类型");
            mDialogViews.tvNormal.setText("正常视频");
            mDialogViews.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            mDialogViews.tvNormal.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                    mDialog.dismiss();
                    mPresenter.setFileName("正常视频");
                }
            });
            // Shown before the second option is filled in, as in the photo dialog; the remaining
            // setup completes in the same pass.
            mDialog.show();
            mDialogViews.tvProblem.setText("问题视频");
            mDialogViews.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            mDialogViews.tvProblem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                    mDialog.dismiss();
                    mPresenter.setFileName("问题视频");
                }
            });
            mDialogViews.tvCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, VacantCameraFragment.class);
                    mDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        // The location check applies only when the VERSION_TYPE resource begins with this prefix;
        // if location is off, the camera is never opened.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            }
            // The returned instance is not stored.
            LocationHelper.getInstance();
        }
        // Storage permission is only reported, not requested. Camera permission is requested with
        // code 1, and the method returns without starting the camera, so the user has to trigger
        // it again.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                //启动系统相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //将拍摄的照片保存
                File file = new File(AppPaths.getCameraDir(), "image.jpg");
                // A FileProvider content Uri lets the external camera app write into the app's
                // file, with the authority taken from BaseActivity.
                Uri fileUri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Uses request code 2 for the camera permission here, against 1 for photos, and
                // again returns without recording.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The name is the current time in milliseconds plus .mp4, so recordings do not
                // overwrite each other. The path is kept in the field because case 5 reads it once
                // recording returns.
                videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                File file = new File(videoPath);
                Uri fileUri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // In MediaStore, a value of 1 asks the camera app for high quality, and 0 for low
                // quality.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 画质质量
                // 拍摄时长（10秒）
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                startActivityForResult(intent, requestCode);

            }
        }
    }

    @Override
    public void addWatermark(String path, String pointName) {
        Intent intent = new Intent();
        // Request code 4 is handled in case 4 of onActivityResult, which reads key_image_path and
        // key_image_Time from the editor's result.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        // The task type label is sent to the editor as a fixed string.
        intent.putExtra("Task_Type", "空房巡查");
        startActivityForResult(intent, 4);
    }

    @Override
    public void uploadImages(final String[] paths) {
        // The response here is already a typed BaseResponse<String> rather than raw JSON; its data
        // is the value passed to onUploaded.
        addRequest(InspectionPlanApi.uploadFiles(paths), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((BaseResponse<String>) response);
            }

            protected void handleResponse(BaseResponse<String> response) {
                if (response.isResult()) {
                    mPresenter.onUploaded(response.getData());
                    // Only after a successful upload are the local files removed from the
                    // MediaStore index; a failed upload leaves them listed.
                    for (String path : paths) {
                        ImageUtil.removeFromMediaStore(getActivity(), path);
                    }
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void savePointFile(String taskId, String pointId, String tpId, String filePath, String shootingTime, String type) {
        // No progress indicator is shown for this request, and onStart and onFinish do nothing.
        addRequest(InspectionPlanApi.savePatrolTaskPointFiles(taskId, pointId, tpId, filePath, shootingTime, type), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean contentBean = new Gson().fromJson(response, (new TypeToken<BaseResponseBean>() {
                }).getType());
                // The server's data text is shown for both results; only a true result reloads the
                // list so that the new file appears.
                showMsg(contentBean.getData().toString());
                if (contentBean.isResult()) {
                    mPresenter.loadPointFiles();
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void showImage(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void playVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileOpenUtil builds the Uri from the path and also receives the intent. The MIME type is
        // fixed to video/mp4 whatever the file's extension.
        Uri uri = FileOpenUtil.playableUri(intent, path);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void removeFile(String id) {
        // Works like savePointFile: the message is always shown, and the list is reloaded only on
        // success.
        addRequest(InspectionPlanApi.removePatrolTaskPointFile(id), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean contentBean = new Gson().fromJson(response, (new TypeToken<BaseResponseBean>() {
                }).getType());
                showMsg(contentBean.getData().toString());
                if (contentBean.isResult()) {
                    mPresenter.loadPointFiles();
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, String msg) {
                showMsg(msg);
            }

        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void onClick(String wyPointId) {
        // The adapter's id is passed unchanged to the presenter's openFile.
        mPresenter.openFile(wyPointId);
    }

    @Override
    public void onListClick(int position, String url, List<String> imageList) {
        // Any url that contains "mp4" anywhere counts as a video, for example "a.mp4"; every other
        // url opens the swipeable image pager at the tapped index.
        if (url.contains("mp4")) {//点击的是视频
            mPresenter.openFile(url);
        } else {
            PictureConfig imageBuilder = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) imageList)//图片数据List<String>
                    .setPosition(position)//图片下标（从第position张图片开始浏览）
                    .setDownloadPath("pictureviewer")//图片下载文件夹的名称
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true)//是否支持下载
                    .setPlacrHolder(R.mipmap.sync_no_imgae)//占位图
                    .build();
                ImagePagerActivity.startActivity(getContext(), imageBuilder);
        }
    }

    @Override
    public void onDelClick(String wyPointId) {
        mPresenter.removeFile(wyPointId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the camera, editor or player, so the
        // grid always reflects the server.
        mPresenter.loadPointFiles();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the photo written to image.jpg, 4 is the watermark editor, 5 is the recording
        // at videoPath, and 9 is a picker returning paths in select_result. Other codes are
        // ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the fixed image.jpg that takePhoto told the camera to write.
                    final Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCameraDir()
                            + File.separator + "image.jpg");
                    // The name is 14 digits of current time plus 5 random digits plus ".jpg", so
                    // 23 characters, which lowers the chance of clashes within one second.
                    final String createDate = DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    // The root directory and the file name are joined without adding a separator.
                    String savedPath = AppPaths.getRootDir() + createDate;
                    if (!ImageUtils.saveBitmapAsJpeg(savedPath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // Recycled only after a successful save, to free the pixel memory before the
                    // path goes to the presenter.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    mPresenter.onPhotoSaved(savedPath);
                }
                break;
            case 4:
                // Both RESULT_OK and a non-null intent are required, because the path and time
                // come from its extras.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String imagePath = data.getStringExtra("key_image_path");
                    String createDate = data.getStringExtra("key_image_Time");
                    mPresenter.addPhoto(imagePath, createDate);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoPath);
                    // The compressed output goes to Downloads as out_VID_ plus a second-resolution
                    // timestamp, formatted with the current UI locale.
                    String renamePath = downloadPath + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getCurrentLocale()).format(new Date()) + ".mp4";
                    // The original recording at videoPath is the input, and onProgress is ignored,
                    // so the user sees only the indeterminate progress indicator.
                    VideoCompressor.compress(videoPath, renamePath, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible3(true);
                            videoStartTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            videoEndTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                            // Integer division by 1000 truncates, so 12,500 ms is logged as
                            // "Total: 12s".
                            CompressLogger.appendLog(getActivity(), "Total: " + (videoEndTime - videoStartTime) / 1000 + "s" + "\n");
                            CompressLogger.saveLog(getActivity());
                            setProgressVisible3(false);
                            // Removes the uncompressed original's MediaStore entry. The compressed
                            // file is then added along with a display-formatted capture time.
                            ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                            mPresenter.addPhoto(renamePath, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFailure() {
                            setProgressVisible3(false);
                            showMsg("视频压缩失败,请重试");
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Progress is shown here, and each exit path of the block below hides it again
                    // inside post.
                    setProgressVisible3(true);
                    // The decode and save run through run, while every UI or presenter update
                    // inside is wrapped in post. The numbered messages (1), (2) and (3) tell apart
                    // an empty selection, a failed decode and a failed save.
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first selected path is used; any further selections are
                            // ignored.
                            List<String> pathList = data.getStringArrayListExtra("select_result");
                            if (pathList == null || pathList.size() == 0) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible3(false);
                                        showMsg("图片保存失败,请重试(1)");
                                    }
                                });
                                return;
                            }
                            final Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(pathList.get(0));
                            if (bitmap == null) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible3(false);
                                        showMsg("图片保存失败,请重试(2)");
                                    }
                                });
                                return;
                            }
                            // Uses the same 23-character name scheme as case 3.
                            final String createDate = DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                                    + DateUtils.randomDigits(5) + ".jpg";
                            String savedPath = AppPaths.getRootDir() + createDate;
                            if (!ImageUtils.saveBitmapAsJpeg(savedPath, bitmap)) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible3(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    }
                                });
                                return;
                            }
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setProgressVisible3(false);
                                    mPresenter.onPhotoSaved(savedPath);
                                }
                            });
                        }
                    });
                }
                break;
        }
    }


    /**
     * Returns the primary UI locale, used to format the video file name and log times.
     */
    private Locale getCurrentLocale() {
        Locale locale;
        Configuration configuration = this.getResources().getConfiguration();
        // API 24 added LocaleList; older releases expose only the single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locale = getLocaleFromList(configuration);
        } else {
            locale = getLegacyLocale(configuration);
        }
        return locale;
    }

    public static Locale getLegacyLocale(Configuration configuration) {
        return configuration.locale;
    }

    @TargetApi(24)
    public static Locale getLocaleFromList(Configuration configuration) {
        LocaleList locales = configuration.getLocales();
        // Index 0 is the user's first-preference locale.
        return locales.get(0);
    }
}
