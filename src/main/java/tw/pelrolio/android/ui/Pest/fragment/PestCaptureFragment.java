/*
 * Lets the user attach photos and videos to a record and shows the attachments in a three-column
 * grid, with the presenter deciding what happens and calling back into this fragment through the
 * QualityView methods. The photo and video buttons run a permission helper and then ask the
 * presenter to start. Camera, video, gallery and editor screens are launched with request codes
 * that onActivityResult handles: camera and gallery images are re-saved under a unique name and
 * sent to the editor, while videos are compressed first. The editor's result and each compressed
 * video are then passed to the presenter with addFile. The field videoPath is set when recording
 * starts and read again when the recorder returns.
 */
package tw.pelrolio.android.ui.Pest.fragment;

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
import tw.pelrolio.android.databinding.CameraFragmentBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.contract.QualityContract;
import tw.pelrolio.android.ui.Pest.presenter.PestAttachPresenter;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

import static android.app.Activity.RESULT_OK;

@Instrumented
public class PestCaptureFragment extends BaseNewFragment implements FileTypeAdapter.FileTypeAdapterListener, QualityContract.QualityView {
    private CameraFragmentBinding binding;
    /**
     * Created in onCreateView, so it exists before onActivityCreated restores state and before any
     * click or lifecycle callback reaches it.
     */
    private QualityContract.QualityPresenter presenter;
    private FileTypeAdapter adapter;
    /**
     * startTime is set in the compressor's onStart and read in onSuccess to log how long one
     * compression took; endTime holds the end of that same run.
     */
    private long startTime;
    private long endTime;
    /**
     * Computed once when the fragment object is built; compressed videos from request code 5 are
     * written into this public Downloads folder.
     */
    private String downloadPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();//导出的文件夹路径

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initRecycleView and initListener reach the grid
        // and the buttons through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        presenter = new PestAttachPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the fragment is attached; it hands the fragment arguments to the
        // presenter created in onCreateView.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        // The adapter must exist before the presenter calls showFileTypes, which writes into it
        // without a null check.
        adapter = new FileTypeAdapter(getContext(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The grid has three columns, and the span lookup is given the adapter so that some items
        // can take a different number of the three spans.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, gridLayoutManager));
        binding.rvFiles.setLayoutManager(gridLayoutManager);
        binding.rvFiles.setHasFixedSize(true);
        binding.rvFiles.setItemAnimator(new DefaultItemAnimator());
        binding.rvFiles.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.rvFiles.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestCaptureFragment.class);
                // The presenter is only told to start when the helper returns true; on false
                // nothing further happens in this listener.
                boolean flag = CommonUtils.requestUploadPermissions(getActivity());
                if (flag)
                    presenter.startPhoto(true);
            }
        });
        binding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestCaptureFragment.class);
                // Videos go through a different permission helper than photos, and the flag passed
                // to startVideo is the opposite of the one passed to startPhoto.
                boolean flag = CommonUtils.requestRecordPermissions(getActivity());
                if (flag)
                    presenter.startVideo(false);
            }
        });
    }

    @Override
    public void closePage() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showPhotoTypeDialog() {
        // Builds a bottom action sheet whose two choices both go back to the presenter as
        // startCapture calls.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        //初始化视图
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        // All setup, including show(), sits inside this check, so if the dialog has no window
        // nothing is displayed.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            // Each option's visible label is also the exact string handed to startCapture, so
            // changing a label also changes the value the presenter receives.
            dialogBinding.tvTitle.setText("请选择拍照类型");
            dialogBinding.tvFirst.setText("正常图片");
            dialogBinding.tvFirst.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PestCaptureFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("正常图片");
                }
            });
            dialog.show();
            dialogBinding.tvSecond.setText("问题图片");
            dialogBinding.tvSecond.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PestCaptureFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题图片");
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PestCaptureFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoTypeDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        //初始化视图
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            // The title text is the same one used by the photo dialog; only the two option labels
            // differ.
            dialogBinding.tvTitle.setText("请选择拍照类型");
            dialogBinding.tvFirst.setText("正常视频");
            dialogBinding.tvFirst.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PestCaptureFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("正常视频");
                }
            });
            dialog.show();
            dialogBinding.tvSecond.setText("问题视频");
            dialogBinding.tvSecond.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PestCaptureFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题视频");
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, PestCaptureFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        // Only builds whose VERSION_TYPE string starts with this prefix need location services on
        // before a photo; for them the method stops with a message when location is off.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            } else {
                // The returned instance is not used; the call is made only for what getInstance
                // does.
                LocationHelper.getInstance();
            }
        }
        // From Android M the runtime permissions are checked here before the camera is launched;
        // older versions launch it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int takePhotosMarking = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A missing storage permission is not requested here; the user only sees a message and
            // the camera is not opened.
            if (takePhotosMarking != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int systemPhotos = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if (systemPhotos != PackageManager.PERMISSION_GRANTED) {
                    // Asks for the camera permission with code 1 and returns; this call never
                    // launches the camera, so the capture has to be started again after permission
                    // is granted.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);// 自定义的code
                } else {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Each capture reuses the same cache file name, so a new photo overwrites the
                    // previous one; case 3 of onActivityResult reads this file back.
                    File takePhotos = new File(AppPaths.getCacheDir(), "image.jpg");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), takePhotos));
                    startActivityForResult(getImageByCamera, requestCode);
                }
            }
        } else {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            File takePhotos = new File(AppPaths.getCacheDir(), "image.jpg");
            // Older versions pass a plain file Uri for the same cache file.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotos));
            startActivityForResult(getImageByCamera, requestCode);
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int takePhotosMarking = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (takePhotosMarking != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int systemPhotos = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if (systemPhotos != PackageManager.PERMISSION_GRANTED) {
                    // Same checks as takePhoto, but the camera permission is requested with code
                    // 2.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);// 自定义的code
                } else {
                    // EXTRA_VIDEO_QUALITY 1 asks the recorder for high quality, and
                    // EXTRA_DURATION_LIMIT is in seconds, so recordings stop after 10 seconds.
                    Intent intent = new Intent();
                    //启动Mediastore.ACTION_VIDEO_CAPTURE
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    //添加类型
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // No separator is inserted, so getFileDir must already end with one. The field
                    // is set before launching so that case 5 can find the raw recording to
                    // compress.
                    videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File file = new File(videoPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file));
                    //设置录像的质量(0为低质量)
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    //设置录像的时长
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    //启动意图
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent();
            //启动Mediastore.ACTION_VIDEO_CAPTURE
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            //添加类型
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The pre-M branch builds the same path but hands the recorder a plain file Uri.
            videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));
            //设置录像的质量(0为低质量)
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            //设置录像的时长
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            //启动意图
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showFileTypes(List<FileTypeBean> beans) {
        // Every list shown here becomes editable and not read-only, so delete actions are
        // available.
        adapter.setList(beans);
        adapter.setEditable(true);
        adapter.setReadOnly(false);
    }

    @Override
    public void editPicture(String path, String content) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", content);
        intent.putExtra("Task_Type", "四害消杀");
        // Request code 4 is matched in onActivityResult, which takes the edited image path and
        // time from the result.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPicture(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void playVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileOpenUtil builds the Uri from both the intent and the path before the MIME type is
        // fixed to video/mp4.
        Uri uri = FileOpenUtil.playableUri(intent, path);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void onClick(String fileType) {
        // The adapter passes a file type for a plain click; the presenter decides what to open.
        presenter.openFile(fileType);
    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {
        // Any path that contains "mp4" anywhere is treated as a video and sent to the presenter;
        // every other path opens the image pager.
        if (path.contains("mp4")) {
            presenter.openFile(path);
        } else {
            // The list must actually be an ArrayList, or this cast throws ClassCastException. The
            // pager opens at the tapped position and shows image numbers.
            PictureConfig picture = new PictureConfig.Builder().setListData((ArrayList<String>) paths)
                    .setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true)
                    .needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build();
            ImagePagerActivity.startActivity(getContext(), picture);
        }
    }

    @Override
    public void onDelClick(String fileType) {
        // Deletion is handled by the presenter; this view only forwards the file type.
        presenter.removeFile(fileType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3, 5 and 9 come from the camera, recorder and gallery, and code 4 from the editor.
        // Any other code, and any result other than RESULT_OK, is ignored.
        switch (requestCode) {
            case 3:                                                                                     //拍照
                if (resultCode == RESULT_OK) {
                    // Must be the same path that takePhoto gave the camera.
                    String pathBmp = AppPaths.getCacheDir() + File.separator + "image.jpg";
                    // The full camera image is decoded on the main thread and written again as
                    // JPEG under a unique name.
                    Bitmap zipBmp = BitmapFactoryInstrumentation.decodeFile(pathBmp);
                    // The name is a 14-digit yyyyMMddHHmmss stamp plus 5 random digits, for
                    // example 14 + 5 = 19 digits before ".jpg", which keeps two shots in the same
                    // second apart.
                    String picPath = AppPaths.getCameraDir() + tw.pelrolio.android.util.DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + tw.pelrolio.android.util.DateUtils.randomDigits(5) + ".jpg";
                    if (ImageUtils.saveBitmapAsJpeg(picPath, zipBmp)) {
                        // Freed right after saving, since only the saved file is used from here
                        // on.
                        if (!zipBmp.isRecycled())
                            zipBmp.recycle();
                        // The presenter sends the saved copy on to the editor, whose result comes
                        // back as request code 4.
                        presenter.editPicture(picPath);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // videoPath comes from recordVideo. The compressed copy goes to the
                    // public Downloads folder as out_VID_yyyyMMdd_HHmmss.mp4.
                    Log.e("videoName", "压缩前：" + videoPath);
                    // Uses the device's current locale so the date parts of the file name are
                    // formatted for that locale.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale());
                    String videoName = "out_VID_" + dateFormat.format(new Date()) + ".mp4";
                    String outputVideo = downloadPath + File.separator + videoName;
                    // The callbacks below are how the result comes back: onStart shows the
                    // progress view, and onSuccess or onFailure hides it again.
                    VideoCompressor.compress(videoPath, outputVideo, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible3(true);
                            startTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "Start at: " +
                                    new SimpleDateFormat("HH:mm:ss", currentLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "End at: " +
                                    new SimpleDateFormat("HH:mm:ss", currentLocale()).format(new Date()) + "\n");
                            // Whole seconds by integer division: for example 2500 ms gives 2500 /
                            // 1000 = 2, so the log says "2s".
                            CompressLogger.appendLog(getActivity(), "Total: " + ((endTime - startTime) / 1000) + "s\n");
                            CompressLogger.saveLog(getActivity());
                            setProgressVisible3(false);
                            // After a successful compression the uncompressed recording is removed
                            // from the MediaStore, and only the compressed copy is added as an
                            // attachment.
                            ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                            presenter.addFile(outputVideo, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        // Progress updates are received but not shown; the progress view stays
                        // visible until success or failure.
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
                break;
            case 9:                                                                                     //打开系统相框
                if (resultCode == RESULT_OK && data != null) {
                    // Progress is shown before the work starts, and every branch below hides it
                    // again through post.
                    setProgressVisible3(true);
                    final Intent intent = data;
                    // Decoding and saving run off the main thread through this.run. Each UI update
                    // is posted back with post, because views and the presenter are only touched
                    // from there.
                    this.run(new Runnable() {
                        @Override
                        public void run() {
                            List<String> results = intent.getStringArrayListExtra("select_result");
                            if (results != null && results.size() != 0) {
                                // Only the first selected image is used, even when the gallery
                                // returns more than one.
                                String path = results.get(0);
                                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
                                // The suffix numbers tell failures apart: (1) nothing selected,
                                // (2) the image could not be decoded, (3) saving the JPEG failed.
                                if (bitmap == null) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            showMsg("图片保存失败,请重试(2)");
                                        }
                                    });
                                } else {
                                    final String picPath = AppPaths.getCameraDir() + tw.pelrolio.android.util.DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                                            + tw.pelrolio.android.util.DateUtils.randomDigits(5) + ".jpg";
                                    if (ImageUtils.saveBitmapAsJpeg(picPath, bitmap)) {
                                        if (!bitmap.isRecycled())
                                            bitmap.recycle();
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible3(false);
                                                // Same next step as a camera photo: the copy goes to
                                                // the editor and comes back as request code 4.
                                                presenter.editPicture(picPath);
                                            }
                                        });
                                    } else {
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible3(false);
                                                showMsg("图片保存失败,请重试(3)");
                                            }
                                        });
                                    }
                                }
                            } else {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible3(false);
                                        showMsg("图片保存失败,请重试(1)");
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    // The editor returns the final image path and its capture time, and both are
                    // handed to the presenter together.
                    String newPicPath = data.getStringExtra("key_image_path");
                    String cameraTime = data.getStringExtra("key_image_Time");
                    presenter.addFile(newPicPath, cameraTime);
                }
                break;
        }
    }

    /**
     * Android N and later keep a list of locales in the configuration, while older versions keep a
     * single locale field, so the method is chosen by SDK level.
     */
    private Locale currentLocale() {
        Configuration configuration = getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getLocaleFromList(configuration);
        }
        return getLocaleLegacy(configuration);
    }

    /**
     * @param configuration 设备配置信息
     * @return 当前locale
     */
    public static Locale getLocaleLegacy(Configuration configuration) {
        // Used only below Android N.
        return configuration.locale;
    }

    /**
     * When Android supports Multiply-Locale, this method returns the first locale of
     * multiply-locales by default.
     *
     * @param configuration 设备配置信息
     * @return 第一个locale
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleFromList(Configuration configuration) {
        LocaleList localeList = configuration.getLocales();
        // Returns the first, highest-priority locale of the configuration's list.
        return localeList.get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter reloads each time the fragment resumes, including after returning from the
        // camera, gallery or editor; Android delivers onActivityResult before onResume.
        presenter.load();
    }
}
