/*
 * Shows the photo and video attachments of an ambient inspection object as a three-column grid of
 * file types. onCreateView creates an AmbientObjectPresenterImpl with this fragment as its view,
 * onActivityCreated initializes it with the fragment arguments, and onResume reloads the file list
 * each time. Buttons, dialogs and adapter taps forward to the presenter, which calls back into the
 * PhotoView methods here to launch camera, editor, viewer and player activities. Results arrive in
 * onActivityResult by request code: 3 reads the cache image.jpg that takePhoto asks the camera to
 * write, 4 takes the edited picture, 5 compresses the recording named by videoPath, and 9 re-saves
 * the first image of a selection list.
 */
package tw.pelrolio.android.ui.ambient.fragment;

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
import tw.pelrolio.android.ui.ambient.contract.PhotoContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientObjectPresenterImpl;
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

@Instrumented
public class CameraFragment extends BaseNewFragment implements FileTypeAdapter.FileTypeAdapterListener,
        PhotoContract.PhotoView {

    /**
     * The public Downloads directory, resolved once when the fragment object is constructed; case
     * 5 writes compressed videos here under an out_VID_ name.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
            getAbsolutePath();
    /**
     * Set in onCreateView; initRecycleView and initListener dereference it, so they can only run
     * after the view is inflated.
     */
    private CameraFragmentBinding binding;
    /**
     * Created only in initRecycleView; setFileTypeList dereferences it, so a file list must not be
     * delivered before initRecycleView has run.
     */
    private FileTypeAdapter adapter;
    /**
     * Created in onCreateView with this fragment as its view and initialized in onActivityCreated;
     * button, dialog, adapter and result handlers all forward to it.
     */
    private PhotoContract.PhotoPresenter presenter;


    //视频压缩
    private long startTime;
    /**
     * With startTime it brackets one compression run: onStart stamps startTime and onSuccess
     * stamps endTime, and the difference in whole seconds goes to the log, e.g. 12500 ms becomes
     * "Total: 12s" because of integer division.
     */
    private long endTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        // Built here, before onActivityCreated calls init, so the presenter exists before any view
        // callback or listener can reach it.
        presenter = new AmbientObjectPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments returns null when no arguments were set, so init may receive null.
        presenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // 类别
        adapter = new FileTypeAdapter(getContext(), this);
        // Three columns per row; per-item span sizes come from GridSpanSizeLookup, which is handed
        // both the adapter and the manager.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));
        binding.rvFileType.setLayoutManager(manager);
        // Declares that adapter changes do not change the RecyclerView's own size, so RecyclerView
        // can skip relayout of its parent when items change.
        binding.rvFileType.setHasFixedSize(true);
        binding.rvFileType.setItemAnimator(new DefaultItemAnimator());
        binding.rvFileType.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.rvFileType.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click listener in this fragment reports the click to the crash-trail agent
                // before doing anything else.
                CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                // Capture goes ahead only when the permission helper returns true; otherwise this
                // click does nothing further.
                if (CommonUtils.requestUploadPermissions(getActivity())) {
                    presenter.takePhoto(true);
                }
            }
        });

        binding.btnRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                // Video uses a separate recording-permission helper, and recordVideo gets false as
                // its photo flag.
                if (CommonUtils.requestRecordPermissions(getActivity())) {
                    presenter.recordVideo(false);
                }
            }
        });

    }

    @Override
    public void finishActivity() {
        // getActivity() is null once the fragment is detached, so this may only be called while
        // the fragment is attached.
        getActivity().finish();
    }

    @Override
    public void showPhotoTypeDialog() {

        // Builds a bottom action sheet from dialog_inspection; all setup, including show, sits
        // inside the window null check, so without a window nothing is shown.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_inspection,
                null,
                false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen
            // width along the bottom edge.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvTitle.setText("请选择拍照类型");

            dialogBinding.tvNormal.setText("正常图片");
            dialogBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                    dialog.dismiss();
                    // The presenter receives the label text itself as the type name, not an index,
                    // so these strings and the presenter's handling must match.
                    presenter.onTitleConfirmed("正常图片");
                }
            });
            // show is called before the problem and cancel options are wired, but the listeners
            // below are set in the same call on the main thread, before any tap can be delivered.
            dialog.show();

            dialogBinding.tvProblem.setText("问题图片");
            dialogBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                    dialog.dismiss();
                    presenter.onTitleConfirmed("问题图片");
                }
            });

            // Cancel only dismisses; the presenter is not notified.
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoTypeDialog() {
        // Same bottom sheet as showPhotoTypeDialog, with video labels instead of photo labels and
        // the same title text.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_inspection,
                null,
                false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvTitle.setText("请选择拍照类型");

            dialogBinding.tvNormal.setText("正常视频");
            dialogBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                    dialog.dismiss();
                    // As with photos, the label string is what reaches onTitleConfirmed.
                    presenter.onTitleConfirmed("正常视频");
                }
            });
            dialog.show();

            dialogBinding.tvProblem.setText("问题视频");
            dialogBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                    dialog.dismiss();
                    presenter.onTitleConfirmed("问题视频");
                }
            });

            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v,CameraFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void takePhoto(int requestCode) {

        // For builds whose VERSION_TYPE string resource starts with longtai, capture is refused
        // with a message when location is off; otherwise LocationHelper.getInstance() is called
        // and its result discarded.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            } else {
                LocationHelper.getInstance();
            }
        }

        // Checks run in order: missing storage permission only shows a message without requesting
        // it, missing camera permission is requested, and the camera starts only when both are
        // granted.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED) {
            // Permission request code 1, distinct from the 2 used by recordVideo.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            Intent image_capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full-size image to a fixed cache file, image.jpg, through a
            // FileProvider URI; case 3 of onActivityResult reads the same name, so the two must
            // stay in step, and each capture overwrites the previous file.
            File out = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), out);
            image_capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(image_capture, requestCode);
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        // Same permission order as takePhoto, with request code 2 for the camera permission.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // Stored on the fragment so case 5 can find the recording after the camera app
            // returns; the current milliseconds are appended straight to AppPaths.getFileDir()
            // with no separator added.
            videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
            File file = new File(videoPath);
            Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);

            // 指定视频输出地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // 质量（0：低质量，1：高质量）
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // 设置录制时长，单位是秒
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            // The capture app writes to the FileProvider URI for videoPath, and case 5 later
            // compresses from that same path.
            startActivityForResult(intent, requestCode);

        }
    }

    @Override
    public void setFileTypeList(List<FileTypeBean> fileType) {
        // Each incoming list also switches the adapter to editable and not read-only.
        adapter.setList(fileType);
        adapter.setEditable(true);
        adapter.setReadOnly(false);
    }

    @Override
    public void editPicture(String file_name, String show_point_name) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity when it is already on top instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", file_name);
        intent.putExtra("point_name", show_point_name);
        intent.putExtra("Task_Type", "环境保洁");
        startActivityForResult(intent, 4);
    }

    @Override
    public void viewPicture(String picFilePath) {
        // Plain startActivity: viewing returns nothing to this fragment.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", picFilePath);
        startActivity(intent);
    }

    @Override
    public void playVideo(String videoFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileOpenUtil.playableUri builds the URI and is also handed the intent; the MIME type is
        // then fixed to video/mp4 whatever the file is.
        Uri uri = FileOpenUtil.playableUri(intent, videoFilePath);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }


    /**
     * Adapter callback for a tap on a single file; the presenter decides how to open the path.
     */
    @Override
    public void onClick(String file_name) {
        presenter.onFileSelected(file_name);
    }

    /**
     * Tags containing mp4 are treated as videos and go to the presenter; any other tag opens the
     * image pager over the whole list at the tapped position, e.g. tag clip.mp4 calls
     * onFileSelected, while tag a.jpg at position 2 opens the pager at index 2.
     */
    @Override
    public void onListClick(int position, String tag, List<String> file_names) {
        if (tag.contains("mp4")) {
            presenter.onFileSelected(tag);
        } else {
            // The raw ArrayList cast requires the adapter to pass an ArrayList; any other List
            // type would throw ClassCastException here.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList) file_names)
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
    public void onDelClick(String file_name) {
        // Deletion is left entirely to the presenter; the adapter list is updated only through
        // setFileTypeList.
        presenter.deleteFile(file_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code; every case acts only on RESULT_OK, and unknown codes fall
        // through to default and are ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Decodes the full-size photo from the shared cache file, which the next
                    // capture overwrites, so the image is copied out under a unique name before
                    // the presenter sees it.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir()
                            + File.separator
                            + "image.jpg");

                    String imageTime = DateUtils.formatCurrentTime("yyyyMMddHHmmss");
                    String randomName = DateUtils.randomDigits(5);

                    // The name is the yyyyMMddHHmmss stamp (14 characters) followed by
                    // DateUtils.randomDigits(5), so captures within the same second differ only by
                    // the random part.
                    String spotImagePath = AppPaths.getCameraDir() + imageTime + randomName + ".jpg";
                    boolean save = ImageUtils.saveBitmapAsJpeg(spotImagePath, bitmap);
                    // On a failed save the user is told and the method returns before recycling
                    // the bitmap or notifying the presenter.
                    if (!save) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // 释放Bitmap资源
                    if (!bitmap.isRecycled()) bitmap.recycle();
                    // The presenter receives the permanent camera-dir path, never the cache path.
                    presenter.onImageCaptured(spotImagePath);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // A null data intent is ignored; otherwise the editor's image path and time
                    // are passed to addFile as file name and remark.
                    if (data != null) {
                        String file_name = data.getStringExtra("key_image_path");
                        String file_time = data.getStringExtra("key_image_Time");
                        presenter.addFile(file_name, file_time);
                    }
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoPath);

                    // Output name is out_VID_ plus a yyyyMMdd_HHmmss stamp formatted in the
                    // configuration's primary locale, under the Downloads directory.
                    final String videoName2 = downloadDir + File.separator + "out_VID_" +
                            new SimpleDateFormat("yyyyMMdd_HHmmss", getPickerLocale()).
                                    format(new Date()) + ".mp4";
                    // Compression runs from the raw recording in videoPath to videoName2, and only
                    // the listener callbacks report the outcome.
                    VideoCompressor.compress(videoPath, videoName2,
                            new VideoCompressor.CompressListener() {
                                @Override
                                public void onStart() {
                                    // The progress indicator appears in onStart and is hidden
                                    // again in onSuccess or onFailure; onProgress leaves it
                                    // unchanged.
                                    setProgressVisible3(true);
                                    startTime = System.currentTimeMillis();
                                    CompressLogger.appendLog(getActivity(),
                                            "Start at: " + new SimpleDateFormat("HH:mm:ss",
                                                    getPickerLocale()).format(new Date()) + "\n");
                                }

                                @Override
                                public void onSuccess() {
                                    endTime = System.currentTimeMillis();
                                    CompressLogger.appendLog(getActivity(),
                                            "End at: " + new SimpleDateFormat("HH:mm:ss",
                                                    getPickerLocale()).format(new Date()) + "\n");
                                    CompressLogger.appendLog(getActivity(), "Total: "
                                            + (endTime - startTime) / 1000 + "s\n");
                                    // Log lines are appended during the run and written out with
                                    // saveLog only in onSuccess.
                                    CompressLogger.saveLog(getActivity());

                                    setProgressVisible3(false);
                                    // removeFromMediaStore is handed the raw recording path, and
                                    // the presenter is given only the compressed path, with a
                                    // yyyy/MM/dd HH:mm:ss time as its remark.
                                    ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                                    presenter.addFile(videoName2, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                                }

                                @Override
                                public void onFailure() {
                                    // On failure the progress indicator is hidden and the user is
                                    // told. No file is added.
                                    setProgressVisible3(false);
                                    showMsg("视频压缩失败,请重试");
                                }

                                @Override
                                public void onProgress(float percent) {
                                    //进度
                                }
                            });
                }
                break;
            // Handles a selection list under the select_result extra: the first entry is decoded
            // and re-saved the same way as a camera photo.
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Progress is shown before run, and each of the four exits inside the
                        // runnable posts setProgressVisible3(false), so the indicator is hidden
                        // whichever way the work ends.
                        setProgressVisible3(true);

                        // Decoding and saving happen inside the runnable given to run, and every
                        // view update in it is wrapped in post instead of being called directly.
                        run(new Runnable() {
                            @Override
                            public void run() {
                                List<String> resultList = data.
                                        getStringArrayListExtra("select_result");
                                // Failure messages carry a number: (1) for a missing or empty
                                // selection, (2) when the first file cannot be decoded, (3) when
                                // saving fails.
                                if (resultList == null || resultList.size() == 0) {
                                    CameraFragment.this.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            showMsg("图片保存失败,请重试(1)");
                                        }
                                    });
                                    return;
                                }
                                // Only the first selected path is used; any further selections are
                                // ignored.
                                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(resultList.get(0));
                                if (bitmap == null) {
                                    CameraFragment.this.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            showMsg("图片保存失败,请重试(2)");
                                        }
                                    });
                                    return;
                                }
                                String imageTime = DateUtils.formatCurrentTime("yyyyMMddHHmmss");
                                String randomName = DateUtils.randomDigits(5);

                                // Declared final so the posted success runnable can read it; the
                                // naming rule is the same as in case 3.
                                final String spotImagePath = AppPaths.getCameraDir() + imageTime + randomName + ".jpg";
                                boolean save = ImageUtils.saveBitmapAsJpeg(spotImagePath, bitmap);
                                if (!save) {
                                    CameraFragment.this.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            showMsg("图片保存失败,请重试(3)");
                                        }
                                    });
                                    return;
                                }
                                // 释放Bitmap资源
                                if (!bitmap.isRecycled()) bitmap.recycle();
                                // On success the posted runnable hides progress and hands the
                                // saved path to the presenter.
                                CameraFragment.this.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible3(false);
                                        presenter.onImageCaptured(spotImagePath);
                                    }
                                });
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the primary configuration locale, using getLocales().get(0) from API 24 (N) and the
     * older locale field below that.
     */
    private Locale getPickerLocale() {
        Configuration configuration = getResources().getConfiguration();
        Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getLocaleApi24(configuration) :
                getLocaleBelowApi24(configuration));
        return locale;
    }

    public static Locale getLocaleBelowApi24(Configuration configuration) {
        return configuration.locale;
    }

    /**
     * TargetApi only silences the lint check; getLocales does not exist before N, so callers must
     * check SDK_INT first, as getPickerLocale does.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleApi24(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; when returning from a launched activity onActivityResult runs
        // first, so files it added synchronously appear in the reload, while a video still
        // compressing does not.
        presenter.loadFileList();
    }
}
