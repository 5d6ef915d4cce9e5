/*
 * Lets the user capture, pick, view and delete the photos and videos attached to a point, with
 * SecurePointPresenter holding the logic and this fragment doing the Android work behind the
 * FileView methods. The presenter is built in onCreateView, given the fragment arguments in
 * onActivityCreated, and asked to reload the file list on every onResume. Button and grid taps go
 * to the presenter. Camera, recorder, editor and album launches come back through
 * onActivityResult, keyed by request code, where each new file is copied, renamed or compressed
 * before its path is handed back to the presenter.
 */
package tw.pelrolio.android.ui.secure.fragment;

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

import me.nereo.multi_image_selector.MultiImageSelector;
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
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.ui.secure.contract.SecureFileContract;
import tw.pelrolio.android.ui.secure.presenter.SecurePointPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Screen for a point's photos and videos, driven by the presenter through FileView callbacks.
 */
@Instrumented
public class PlanCameraFragment extends BaseNewFragment implements FileTypeAdapter.FileTypeAdapterListener, SecureFileContract.FileView {
    private CameraFragmentBinding binding;

    private SecureFileContract.FilePresenter presenter;//点位文件
    private FileTypeAdapter adapter;//文件

    /**
     * Resolved once when the fragment is constructed. Compressed videos are written here as
     * out_VID_ files, not into the app's own file directory.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    private long videoStartTime; // 压缩视频时记录的开始和结束时
    /**
     * Only the difference between the two is used: onSuccess logs it as whole seconds.
     */
    private long videoEndTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created here so it exists before onActivityCreated passes it the
        // arguments and before onResume asks it for files.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        presenter = new SecurePointPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when no arguments were set, and the presenter receives that null
        // as is.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initView() {
        adapter = new FileTypeAdapter(getContext(), this);
        // Three-column grid. Per-item span sizes come from GridSpanSizeLookup, which is given both
        // the adapter and this layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        binding.recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself when items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Upload calls presenter.takePhoto(true) and record calls presenter.recordVideo(false),
        // but each only runs when the CommonUtils permission check returns true. Otherwise the tap
        // stops here.
        binding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PlanCameraFragment.class);
                if (CommonUtils.requestUploadPermissions(getActivity())) {
                    presenter.takePhoto(true);
                }
            }
        });
        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PlanCameraFragment.class);
                if (CommonUtils.requestRecordPermissions(getActivity())) {
                    presenter.recordVideo(false);
                }
            }
        });
    }

    @Override
    public void exit() {
        // getActivity() is null once the fragment is detached, so this must run while it is
        // attached.
        getActivity().finish();
    }

    @Override
    public void showPhotoTypeDialog() {
        // Bottom sheet for the photo type. The chosen label text goes to selectFileType unchanged,
        // so changing a label changes what the presenter receives. Without a dialog window nothing
        // is shown.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // All three bottom sheets reuse the dialog_inspection layout and fill in the title, both
        // options and cancel themselves.
        DialogInspectionBinding b = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(b.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            b.titleText.setText("请选择拍照类型");
            b.firstOption.setText("正常图片");
            b.firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            b.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectFileType("正常图片");
                }
            });
            // show() runs before the second option and cancel are set up, but all of them are
            // configured in this same call, before any tap can arrive.
            dialog.show();
            b.secondOption.setText("问题图片");
            b.secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            b.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectFileType("问题图片");
                }
            });
            b.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoTypeDialog() {

        // Same sheet as showPhotoTypeDialog, offering the two video types. Again the label goes to
        // selectFileType as is.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // Built the same way as the photo sheet. Only the option labels and the strings sent to
        // selectFileType differ.
        DialogInspectionBinding b = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(b.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            b.titleText.setText("请选择拍照类型");
            b.firstOption.setText("正常视频");
            b.firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            b.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectFileType("正常视频");
                }
            });
            dialog.show();
            b.secondOption.setText("问题视频");
            b.secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            b.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    presenter.selectFileType("问题视频");
                }
            });
            b.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Starts the system camera writing to a fixed image.jpg in the cache directory. Only request
     * code 3 has an onActivityResult branch that reads that file back, and showPhotoSourceDialog
     * passes 3.
     */
    public void takePhoto(int requestCode) {
        // When the VERSION_TYPE string resource starts with this prefix, location services must be
        // on. Otherwise a message is shown and no capture starts.
        if (getString(R.string.VERSION_TYPE).startsWith("examplecorp")) {
            if (isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                LocationHelper.getInstance();
            } else {
                showMsg("系统检测到未开启定位服务");
                return;
            }
        }

        // Storage permission is only checked here, never requested. Camera permission is requested
        // with code 1, and in that case no capture starts in this call.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (getActivity().checkSelfPermission(
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The same name is used on every capture, so each shot overwrites the previous one
                // until case 3 copies it to a unique name.
                File file = new File(AppPaths.getCacheDir(), "image.jpg");
                Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (getActivity().checkSelfPermission(
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        2);
            } else {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The name is the current time in milliseconds plus .mp4, appended directly to
                // AppPaths.getFileDir() with no separator added, so that path must supply any
                // trailing separator.
                videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                File file = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
                // 设置录制视频的质量
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                // 设置视频录制的最长时间
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                // The duration limit above is given in seconds, so recording stops after 10 s. A
                // quality value of 1 asks the recorder for high quality.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        }
    }

    @Override
    public void showFileTypes(List<FileTypeBean> fileTypes) {
        // Each time the list is replaced, edit mode is turned on and select-all is reset to false.
        adapter.setData(fileTypes);
        adapter.setEditMode(true);
        adapter.setSelectAll(false);
    }

    @Override
    public void openPictureEditor(String filePath, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        intent.putExtra("point_name", pointName);
        intent.putExtra("Task_Type", "安全巡更");
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPicture(String filePath) {
        // A single-image viewer started without a request code, so nothing comes back to
        // onActivityResult.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", filePath);
        startActivity(intent);
    }

    @Override
    public void playVideo(String filePath) {
        // The string is treated as a video URI. startActivity throws
        // ActivityNotFoundException when no app handles video/mp4.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileOpenUtil.playableUri(intent, filePath);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void showPhotoSourceDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding b = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(b.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            b.titleText.setText("请选择");
            b.firstOption.setText("拍照");
            b.firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            b.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    takePhoto(3);
                }
            });
            dialog.show();
            b.secondOption.setText("从相册选择");
            b.secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            b.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                    pickFromAlbum(9);
                }
            });
            b.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PlanCameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    public void pickFromAlbum(int requestCode) {
        // The picker allows up to 6 images, hides its own camera tile, and returns the chosen
        // paths under select_result to case 9.
        MultiImageSelector.create().showCamera(false)
                .count(6)
                .multi()
                .start(this, requestCode);

    }

    @Override
    public void onClick(String filePath) {
        // Handles a tap on a single file. The presenter decides whether to view it or play it.
        presenter.openFile(filePath);
    }

    @Override
    public void onListClick(int positon, String type, List<String> filePath) {
        // For videos the type string itself, not the list, goes to openFile. Otherwise the list
        // must be an ArrayList, or the cast throws ClassCastException.
        if (type.contains("mp4")) {
            presenter.openFile(type);
        } else {
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) filePath)
                    .setPosition(positon)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(getContext(), config);
        }
    }

    @Override
    public void onDelClick(String filePath) {
        // Deletion and any refresh of the list after it are left to the presenter.
        presenter.deleteFile(filePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads back the fixed capture file and re-encodes it as camera dir +
                    // yyyyMMddHHmmss + DateUtils.randomDigits(5) + .jpg. The next capture can then
                    // overwrite image.jpg without losing this photo.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    String imageName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    // If the save fails, the method returns before the presenter is told, so no
                    // file is added.
                    if (!ImageUtils.saveBitmapAsJpeg(imageName, bitmap)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // The pixels are already on disk, so the bitmap's memory is released before
                    // the presenter gets the new path.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    presenter.onImageCaptured(imageName);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // getStringExtra returns null for a missing extra, so addFile can receive a
                    // null path or time.
                    String imagePath = intent.getStringExtra("key_image_path");
                    String imageTime = intent.getStringExtra("key_image_Time");
                    presenter.addFile(imagePath, imageTime);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // videoPath is the file recordVideo asked the recorder to write. The
                    // compressed copy goes to downloadDir as out_VID_ plus yyyyMMdd_HHmmss plus
                    // .mp4, formatted with the current locale.
                    Log.e("videoName", "压缩前：" + videoPath);
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", getCurrentLocale());
                    final String videoName = downloadDir + File.separator + "out_" + "VID_" + sdf.format(new Date()) + ".mp4";
                    VideoCompressor.compress(videoPath, videoName, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible3(true);
                            // onSuccess later divides the elapsed milliseconds by 1000 in long
                            // arithmetic, so 12700 ms is logged as 12s.
                            videoStartTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            videoEndTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                            CompressLogger.appendLog(getActivity(), "Total: " + (videoEndTime - videoStartTime) / 1000 + "s" + "\n");
                            // Written to the log only after the end time and total have been
                            // appended.
                            CompressLogger.saveLog(getActivity());
                            setProgressVisible3(false);
                            // The uncompressed recording is removed from the media store. Only the
                            // compressed file is added, stamped with the current time as
                            // yyyy/MM/dd HH:mm:ss.
                            ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                            presenter.addFile(videoName, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFailure() {
                            // On failure the progress indicator is hidden and no file is added.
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
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    List<String> mSelectPath = intent.getStringArrayListExtra("select_result");
                    // A null or empty selection is treated as a failure and only shows a message.
                    if (mSelectPath != null && mSelectPath.size() != 0) {
                        presenter.addPhotos(getActivity(), mSelectPath);
                    } else {
                        showMsg("图片保存失败,请重试(1)");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * From API 24 this uses the first entry of the configuration's locale list. Older versions
     * read the single config.locale field.
     */
    private Locale getCurrentLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getLocaleApi24(getResources().getConfiguration());
        }
        return getLocale(getResources().getConfiguration());
    }

    public static Locale getLocale(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleApi24(Configuration config) {
        return config.getLocales().get(0);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the return from the camera, editor or picker, because
        // Android delivers onActivityResult before onResume.
        super.onResume();
        presenter.loadFiles();
    }
}
