/*
 * Lets a user attach photos and short videos to an inspection record, and shows the attached files
 * in a three-column grid. A GreenObjectPresenter is built over this fragment and receives the
 * fragment arguments, a reload request on each resume, and every tap and deletion. The view
 * methods launch the camera, the video recorder, the picture editor or a viewer. onActivityResult
 * turns each returned result into a saved file and hands it back to the presenter through
 * editPicture or addFile. Captured videos are compressed into the public Downloads directory
 * before they are added.
 */
package tw.pelrolio.android.ui.Green.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.CameraFragmentBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.contract.AttachmentContract;
import tw.pelrolio.android.ui.Green.inspection.GreenObjectPresenter;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

import static android.app.Activity.RESULT_OK;

@Instrumented
public class InspectionCameraFragment extends BaseNewFragment implements
        FileTypeAdapter.FileTypeAdapterListener, AttachmentContract.AttachmentView {

    /**
     * Grid adapter created in initRecycleView; setFileTypes writes into it, so it must exist
     * before the first setFileTypes call.
     */
    private FileTypeAdapter photoAdapter;

    private AttachmentContract.AttachmentPresenter presenter;

    private CameraFragmentBinding binding;

    /**
     * Wall-clock times in milliseconds around one compression run, set in the compressor's onStart
     * and onSuccess callbacks and used only to log the elapsed seconds.
     */
    private long videoStartTime;
    private long videoEndTime;
    /**
     * Resolved once when the fragment object is constructed; compressed videos are written into
     * this directory.
     */
    private String downloadDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        // The presenter is created here, before onActivityCreated and onResume first use it.
        presenter = new GreenObjectPresenter(this);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands the fragment arguments to the presenter; this relies on onCreateView having
        // already created it.
        presenter.initArguments(getArguments());
    }

    @Override
    public void initRecycleView() {
        this.photoAdapter = new FileTypeAdapter(getContext(), this);
        // Three columns; GridSpanSizeLookup reads the adapter to decide how many of them each item
        // spans.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(photoAdapter, manager));
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void initListener() {
        binding.btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler reports the event to CrashTrail before doing its own work.
                CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                // The presenter is asked to start only when CommonUtils reports that the activity
                // can take a photo; otherwise the tap stops here.
                if (CommonUtils.canTakePhoto(getActivity()))
                    presenter.startPhoto(true);
            }
        });
        binding.btnTakeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                // Same gate as the photo button, but checked with canRecordVideo before the
                // presenter starts video.
                if (CommonUtils.canRecordVideo(getActivity()))
                    presenter.startVideo(false);
            }
        });
    }

    @Override
    public void exit() {
        // Ends the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showPhotoTypeDialog() {
        // Builds a bottom action sheet with two photo options and a cancel option, and forwards
        // the chosen option's label to presenter.startCapture. When the dialog has no window,
        // nothing is configured and the dialog is never shown.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width with no decor padding and no horizontal margin, so the sheet reaches both
            // screen edges.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogBinding.tvTitle.setText("请选择拍照类型");
            dialogBinding.tvNormal.setText("正常图片");
            dialogBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                    // The label text passed to startCapture is the same string shown on the option, so
                    // changing the displayed text also changes what the presenter receives.
                    dialog.dismiss();
                    presenter.startCapture("正常图片");
                }
            });
            // The second option gets its text and listener after show(), but still within this
            // call on the UI thread, so they are set before any tap can be delivered.
            dialog.show();
            dialogBinding.tvProblem.setText("问题图片");
            dialogBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题图片");
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoTypeDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogBinding.tvTitle.setText("请选择拍照类型");
            dialogBinding.tvNormal.setText("正常视频");
            dialogBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("正常视频");
                }
            });
            dialog.show();
            dialogBinding.tvProblem.setText("问题视频");
            dialogBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题视频");
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionCameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        // On Android M and later, storage access must already be granted; without it only a
        // message is shown and no permission is requested. If camera permission is missing, it is
        // requested with code 1 and the capture is not started in this call, so the user has to
        // trigger it again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes the full-size image to this fixed cache file,
                    // replacing any earlier one; case 3 of onActivityResult reads it back from the
                    // same path.
                    File file = new File(AppPaths.getCacheDir(), "image.jpg");
                    // A FileProvider content URI is used instead of a file URI because, from
                    // Android N on, handing a file URI to another app throws
                    // FileUriExposedException.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                            BaseActivity.getFileProviderName(getActivity()), file));
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppPaths.getCacheDir(), "image.jpg");
            // Older releases accept a plain file URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        // Builds whose VERSION_TYPE string starts with longtai also need location services on, and
        // return early with a message otherwise. After that the storage and camera checks match
        // takePhoto, except that camera permission is requested under code 2.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            }
            LocationHelper.getInstance();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.VIDEO_CAPTURE");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The directory string and the millisecond timestamp are joined with no
                    // separator, so the name is appended directly to whatever getFileDir returns.
                    // The path is kept in videoPath because case 5 of onActivityResult compresses
                    // the file at that path.
                    videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File file = new File(videoPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                            BaseActivity.getFileProviderName(getActivity()), file));//这里面的Uri路径并不是真正的路径，而是虚拟的仅供系统去识别的路径
                    // Quality 1 asks the recorder for high quality. The duration limit is in
                    // seconds, so a recording stops after 10 seconds.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.media.action.VIDEO_CAPTURE");
            intent.addCategory("android.intent.category.DEFAULT");
            videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
            startActivityForResult(intent, requestCode);
        }
    }


    @Override
    public void setFileTypes(List<FileTypeBean> beans) {
        // Files passed in here are shown with delete buttons and are not read-only, so the user
        // can remove or change them.
        photoAdapter.setFiles(beans);
        photoAdapter.setShowDelete(true);
        photoAdapter.setReadOnly(false);
    }

    @Override
    public void editPicture(String path, String name) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path",path);
        intent.putExtra("point_name",name);
        intent.putExtra("Task_Type","绿化养护");
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPicture(String path) {
        // Started without a result, so nothing comes back to onActivityResult.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path",path);
        startActivity(intent);
    }

    @Override
    public void playVideo(String file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileOpenUtil builds the URI from the path and the intent; the type is always video/mp4
        // whatever the file's extension.
        Uri myUri = FileOpenUtil.playableUri(intent, file);
        intent.setDataAndType(myUri,"video/mp4");
        startActivity(intent);
    }



    @Override
    public void onClick(String fileName) {
        // Taps on a file name go to the presenter unchanged, and the presenter decides how to open
        // the file.
        presenter.openFile(fileName);
    }

    @Override
    public void onListClick(int index, String path, List<String> list) {
        // Any path containing "mp4" anywhere, not only as its extension, goes to openFile.
        // Everything else opens the image pager.
        if (path.contains("mp4")){
            presenter.openFile(path);
        } else {
            // The list must be an ArrayList at run time, since it is cast before being handed to
            // the image pager; index picks the image shown first.
            PictureConfig config=new PictureConfig.Builder()
                    .setListData((ArrayList<String>) list)//图片数据List<String> list
                    .setPosition(index)//图片下标（从第position张图片开始浏览）
                    .setDownloadPath("pictureviewer")//图片下载文件夹地址
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true)//是否支持图片下载
                    .setPlacrHolder(R.mipmap.sync_no_imgae)//占位符图片
                    .build();
            ImagePagerActivity.startActivity(getContext(), config);
        }
    }

    @Override
    public void onDelClick(String fileName) {
        // Deletion is left to the presenter, which owns the attachment list.
        presenter.removeFile(fileName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    // Reads back the cache image.jpg that takePhoto told the camera to write, then
                    // copies it into the camera directory under a unique name before editing.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(
                            AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The name is a fourteen-digit yyyyMMddHHmmss stamp plus five random digits,
                    // so two photos saved in the same second still get different names unless the
                    // random digits match.
                    final String path = AppPaths.getCameraDir() +
                            DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                            DateUtils.randomDigits(5) + ".jpg";
                    if (!ImageUtils.saveBitmapAsJpeg(path, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The bitmap is recycled only after a successful save. The saved copy, not
                        // the cache file, is what goes to the editor.
                        if (!bitmap.isRecycled()) bitmap.recycle();
                        presenter.editPicture(path);
                    }
                }
                break;
            //录像
            case 5:
                // The compressed file is named out_VID_ plus a yyyyMMdd_HHmmss stamp in the
                // device's primary locale, so two recordings finished within the same second map
                // to the same output path.
                if (resultCode == RESULT_OK) {
                    //录像结束需要进行压缩
                    Log.e("videoName", "压缩前："+videoPath);
                    //压缩存储
                    final String outPath = downloadDirectory
                            + File.separator
                            + "out_VID_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale())
                            .format(new Date())
                            + ".mp4";

                    // On success, the raw recording is removed from the media store and only the
                    // compressed file is uploaded. On failure, the loading state is cleared and a
                    // message is shown.
                    VideoCompressor.compress(videoPath,
                            outPath,
                            new VideoCompressor.CompressListener() {
                                @Override
                                public void onStart() {
                                    setProgressVisible3(true);
                                    videoStartTime = System.currentTimeMillis();
                                    CompressLogger.appendLog(getActivity(),
                                            "Start at: " + new SimpleDateFormat("HH:mm:ss",
                                                    currentLocale()).format(new Date()) + "\n");
                                }

                                @Override
                                public void onProgress(float percent) {
                                }

                                @Override
                                public void onSuccess() {
                                    videoEndTime = System.currentTimeMillis();
                                    CompressLogger.appendLog(getActivity(),
                                            "End at: " + new SimpleDateFormat("HH:mm:ss",
                                                    currentLocale()).format(new Date()) + "\n");
                                    // Elapsed time uses integer division, so a 2500 ms compression
                                    // is logged as Total: 2s.
                                    CompressLogger.appendLog(getActivity(), "Total: " + ((videoEndTime - videoStartTime) / 1000) + "s\n");
                                    // The log is saved only after a successful run; onFailure
                                    // never calls saveLog.
                                    CompressLogger.saveLog(getActivity());
                                    setProgressVisible3(false);
                                    //删除录制视频
                                    ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                                    // The time passed with the file is taken when compression
                                    // finishes, not when recording stopped.
                                    presenter.addFile(outPath, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                                }

                                @Override
                                public void onFailure() {
                                    setProgressVisible3(false);
                                    showMsg("视频压缩失败,请重试");
                                }
                            });
                }
                break;
            //编辑图片
            case 4:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The editor returns the edited file path and its time under these keys;
                        // with no data intent, nothing is added.
                        String path = data.getStringExtra("key_image_path");
                        String time = data.getStringExtra("key_image_Time");
                        presenter.addFile(path,time);
                    }
                }
                break;
            case 9:
                if (resultCode == RESULT_OK){
                    if (data != null) {
                        // Progress is switched on before decoding starts, and every exit path
                        // inside the runnable switches it off again.
                        setProgressVisible3(true);
                        //block long time operation on a single thread
                        run(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first selected path is used; any further selections are
                                // ignored.
                                final List<String> paths = data.getStringArrayListExtra(
                                        "select_result");
                                // Each failure path clears progress and shows a numbered message:
                                // 1 when nothing was selected, 2 when the image cannot be decoded
                                // and 3 when saving fails.
                                if (paths == null || paths.size() == 0) {
                                    setProgressVisible3(false);
                                    showMsg("图片保存失败,请重试(1)");
                                    return;
                                }
                                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(paths.get(0));
                                if (bitmap == null) {
                                    setProgressVisible3(false);
                                    showMsg("图片保存失败,请重试(2)");
                                    return;
                                }
                                final String path = AppPaths.getCameraDir() +
                                        DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                                        DateUtils.randomDigits(5) + ".jpg";
                                if (!ImageUtils.saveBitmapAsJpeg(path, bitmap)) {
                                    setProgressVisible3(false);
                                    showMsg("图片保存失败,请重试(3)");
                                } else {
                                    if (!bitmap.isRecycled()) bitmap.recycle();
                                    // Only the success path goes through post for its last step of
                                    // clearing progress and opening the editor with the saved
                                    // copy.
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            presenter.editPicture(path);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    private Locale currentLocale() {
        // Picks the primary locale from the configuration: the first entry of getLocales on
        // Android N and later, and the single locale field before that.
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getLocaleN(config)
                : getLocaleLegacy(config);
    }

    public static Locale getLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleN(Configuration config) {
        return config.getLocales().get(0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera, recorder, editor or viewer,
        // so the grid shows attachments added in the meantime.
        this.presenter.loadAttachments();
    }
}
