/*
 * Captures, picks and shows photos and videos for a three-column grid of attached files, with all
 * file-list changes going through PubLickObjectPresenter2. The photo and record buttons check
 * permissions through CommonUtils before calling the presenter. Bottom-sheet dialogs pass a chosen
 * type label to the presenter or start a photo source. Activity results are routed by request
 * code. Code 3 is a camera photo read back from a fixed cache file, 4 an edited picture, 9 an
 * album selection, and 5 a recorded video that is compressed into the public Downloads folder
 * before it is added. The grid is refreshed from the presenter on every resume.
 */
package tw.pelrolio.android.ui.pubLick.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.CameraFragmentBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.ui.pubLick.contract.FileTypeContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickObjectPresenter2;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Acts both as the grid adapter's listener for single, list and delete clicks and as the
 * contract's view, which drives dialogs, launches and list updates.
 */
@Instrumented
public class CameraFragment extends BaseNewFragment
        implements FileTypeAdapter.FileTypeAdapterListener, FileTypeContract.View2 {

    /**
     * Set in onCreateView, so every view access must come after that callback.
     */
    private CameraFragmentBinding binding;
    /**
     * Created in onCreateView but initialized only in onActivityCreated, so no contract call
     * should reach it before then.
     */
    private FileTypeContract.Presenter presenter;
    private FileTypeAdapter adapter;
    /**
     * Millisecond timestamps taken at compression start and success, used only to log the elapsed
     * time.
     */
    private long startTime, endTime;

    /**
     * Resolved once when the fragment is constructed; compressed videos are written into this
     * folder.
     */
    private final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        // The presenter gets this fragment as its view, so it can call back into the contract
        // methods below.
        presenter = new PubLickObjectPresenter2(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, so the presenter can use the fragment arguments and a
        // valid context.
        presenter.init(getArguments());
    }

    @Override
    public void setupRecycler() {
        adapter = new FileTypeAdapter(getContext(), this);
        // Three columns; the span of each item is decided by GridSpanSizeLookup, which is built on
        // the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindClickListeners() {
        binding.photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CameraFragment.class);
                // The presenter is called only when the permission helper returns true; otherwise
                // this click does nothing further.
                if(CommonUtils.requestUploadPermissions(getActivity())) {
                    presenter.takePhoto(true);
                }
            }
        });
        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CameraFragment.class);
                if(CommonUtils.requestRecordPermissions(getActivity())) {
                    // The photo path passes true and the video path passes false; the presenter
                    // decides what these flags mean.
                    presenter.recordVideo(false);
                }
            }
        });
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @SuppressWarnings("Range")
    @Override
    public void showPhotoTypeDialog() {
        // Bottom sheet shared by the three dialog methods: full width, no padding, pinned to the
        // bottom of the screen.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        // If the dialog has no window, nothing is configured and the dialog is never shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0.0F;
            window.setAttributes(attributes);

            dialogBinding.title.setText("请选择拍照类型");
            dialogBinding.firstOption.setText("正常图片");
            dialogBinding.firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                    // The exact label text is handed to the presenter, so editing the displayed
                    // text also changes the value the presenter receives.
                    presenter.onNameEntered("正常图片");
                }
            });
            // Shown before the second option and cancel are configured; this is harmless because
            // the whole method runs in one UI-thread call, before the user can tap anything.
            dialog.show();

            dialogBinding.secondOption.setText("问题图片");
            dialogBinding.secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                    presenter.onNameEntered("问题图片");
                }
            });
            dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @SuppressWarnings("Range")
    @Override
    public void showVideoTypeDialog() {
        // Same bottom sheet as the photo dialog, with the same title but video labels forwarded to
        // presenter.onNameEntered.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0.0F;
            window.setAttributes(attributes);

            dialogBinding.title.setText("请选择拍照类型");
            dialogBinding.firstOption.setText("正常视频");
            dialogBinding.firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                    presenter.onNameEntered("正常视频");
                }
            });
            dialog.show();

            dialogBinding.secondOption.setText("问题视频");
            dialogBinding.secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                    presenter.onNameEntered("问题视频");
                }
            });
            dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    public void takePhoto(int requestCode) {
        // Builds whose VERSION_TYPE string starts with "longtai" must have location services on;
        // otherwise a message is shown and no camera is started.
        if(getString(R.string.VERSION_TYPE).startsWith("longtai")){
            if(!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))){
                showMsg("系统检测到未开启定位服务");
                return;
            }
            // The returned instance is discarded; only the call itself is needed here.
            LocationHelper.getInstance();
        }
        // 检查设备权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If storage permission is missing, only a message is shown. If camera permission is
            // missing, it is requested with code 1 and the method returns without launching the
            // camera.
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    return ;
                }
                // 设置照片存储位置为缓存目录
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Always the same file name, so each capture overwrites the last; onActivityResult
                // case 3 reads back this exact path.
                File file = new File(AppPaths.getCacheDir(), "image.jpg");
                // A content URI from FileProvider, using the authority from BaseActivity, lets the
                // external camera app write into the app's cache file.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file));
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below API 23 there are no runtime permission checks, and a plain file URI is passed
            // instead.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        // 检查设备权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Camera permission is requested with code 2; no recording starts on this
                    // call.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                    return ;
                }
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Plain concatenation with no separator, so getFileDir must already end with one;
                // the path is kept in videoPath so that result case 5 can find the recording.
                videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                File videoFile = new File(videoPath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), videoFile));
                // MediaStore defines quality 1 as high quality and the duration limit in seconds,
                // so recordings stop at 10 seconds.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The pre-API-23 branch builds the same timestamped path but hands the recorder a file
            // URI.
            videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onFileTypesLoaded(List<FileTypeBean> list) {
        adapter.setData(list);
        // Items in this grid can be deleted, but no add tile is offered.
        adapter.setDeletable(true);
        adapter.setAddable(false);
    }

    @Override
    public void editPicture(String path, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        intent.putExtra("Task_Type", "公区巡查");
        // The editor's result comes back as request code 4, carrying the edited image path and
        // time.
        startActivityForResult(intent, 4);
    }

    @Override
    public void viewPicture(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void playVideo(String url) {
        //视频预览
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileOpenUtil turns the url into the URI to play and is also given the intent, before the
        // video/mp4 type is set.
        Uri uri = FileOpenUtil.playableUri(intent, url);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @SuppressWarnings("Range")
    @Override
    public void showPhotoSourceDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0.0F;
            window.setAttributes(attributes);

            dialogBinding.title.setText("请选择");
            dialogBinding.firstOption.setText("拍照");
            dialogBinding.firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                    // Request code 3 makes onActivityResult read the captured image from the cache
                    // file.
                    takePhoto(3);
                }
            });
            dialog.show();

            dialogBinding.secondOption.setText("从相册选择");
            dialogBinding.secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                    // Request code 9 routes the selection list to the album case in
                    // onActivityResult.
                    pickFromAlbum(9);
                }
            });
            dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    public void pickFromAlbum(int requestCode) {
        // Multi-select of at most 6 images with no camera cell; the chosen paths come back under
        // "select_result".
        MultiImageSelector.create().showCamera(false).count(6).multi().start(this, requestCode);
    }

    @Override
    public void onClick(String path) {
        presenter.openFile(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {
        // The check matches "mp4" anywhere in the path, not only in the extension. In the image
        // branch, paths must really be an ArrayList or the cast throws ClassCastException.
        if (path.contains("mp4"))
            presenter.openFile(path);
        else {
            // The image pager opens on the tapped position within the full path list and allows
            // downloads into "pictureviewer".
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) paths)
                    .setPosition(position)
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
        presenter.deleteFile(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // 获取照片并保存到拍照结果目录
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The name is the camera directory, then the current time as yyyyMMddHHmmss,
                    // then 5 random digits, then .jpg, giving a 19-character base name such as 14
                    // digits followed by 5 digits.
                    String name = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (ImageUtils.saveBitmapAsJpeg(name, bitmap)) {
                        // The decoded bitmap is freed once its copy is saved; the presenter then
                        // receives the new file path.
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                        presenter.onPhotoTaken(name);
                    } else
                        showMsg("图片保存失败,请重试");
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Path and time are read from the keys the picture editor returns and passed
                    // to the presenter together.
                    String imagePath = data.getStringExtra("key_image_path");
                    String imageTime = data.getStringExtra("key_image_Time");
                    presenter.addPhoto(imagePath,imageTime);
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> selected = data.getStringArrayListExtra("select_result");
                    // A null or empty selection is treated as a failure and shown as a message.
                    if(selected == null || selected.size() == 0) {
                        showMsg("图片保存失败,请重试(1)");
                    }else {
                        presenter.addPhotos(getActivity(), selected);
                    }
                }
                break;
            case 5:
                if(resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoPath);
                    // The output name is out_VID_ followed by the current date and time as
                    // yyyyMMdd_HHmmss, in the Downloads folder, with the device locale used for
                    // formatting.
                    String out_videoName = downloadDir + File.separator + "out_" + "VID_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale()).format(new Date()) + ".mp4";

                    // The recording in videoPath is the compressor's input; progress display and
                    // logging are tied to its callbacks.
                    VideoCompressor.compress(videoPath, out_videoName, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            //Start Compress
                            setProgressVisible3(true);
                            startTime = System.currentTimeMillis();
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", currentLocale());
                            String start = "Start at: " + sdf.format(new Date()) + "\n";
                            CompressLogger.appendLog(getActivity(), start);
                        }

                        @Override
                        public void onSuccess() {
                            //Finish successfully
                            endTime = System.currentTimeMillis();
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", currentLocale());
                            String end = "End at: " + sdf.format(new Date()) + "\n";
                            CompressLogger.appendLog(getActivity(), end);
                            // Integer division drops the fraction, so a run of 4,500 ms is logged
                            // as 4s.
                            String total = "Total: " + (endTime - startTime) / 1000 + "s" + "\n";
                            CompressLogger.appendLog(getActivity(), total);
                            CompressLogger.saveLog(getActivity());
                            setProgressVisible3(false);
                            // The uncompressed recording is removed from the media store, and the
                            // compressed file is added with the current time.
                            ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                            presenter.addPhoto(out_videoName, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onProgress(float progress) {
                            //Update Progress
                        }

                        @Override
                        public void onFailure() {
                            //Failed or Canceled
                            setProgressVisible3(false);
                            showMsg("视频压缩失败,请重试");
                        }
                    });
                }
                break;
        }
    }

    private Locale currentLocale() {
        Configuration config = getResources().getConfiguration();
        // API 24 and up read the first entry of the locale list; older versions fall back to the
        // single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? firstLocale(config) : localeFromConfig(config);
    }

    @SuppressWarnings("deprecation")
    public static Locale localeFromConfig(Configuration configuration) {
        // Deprecated from API 24, so only the pre-N branch of currentLocale uses it.
        return configuration.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale firstLocale(Configuration configuration) {
        // Index 0 is the user's top-priority locale; the locale list is never empty.
        return configuration.getLocales().get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the camera, editor or album, so the
        // grid reloads from the presenter.
        presenter.refreshFiles();
    }
}
