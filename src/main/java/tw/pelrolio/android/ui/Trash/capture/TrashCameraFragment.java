/*
 * Captures photos and short videos, or takes a picked image, and attaches them through
 * TrashAttachPresenter, which receives this fragment as its view. The attached files are shown in
 * a three-column grid. The buttons ask the presenter to start photo or video capture. The type
 * sheets hand the chosen label to presenter.startCapture, and takePhoto and recordVideo launch the
 * system camera with a caller-given request code. onActivityResult dispatches on that code. Code 3
 * saves the camera photo and opens the editor, 4 adds the edited image, 5 compresses the recorded
 * video into the downloads folder before adding it, and 9 saves the first picked image and opens
 * the editor. recordVideo sets videoPath, and the code 5 branch reads it back.
 */
package tw.pelrolio.android.ui.Trash.capture;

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
import tw.pelrolio.android.databinding.CameraFragmentBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Trash.contract.TrashTypeContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashAttachPresenter;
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

@Instrumented
public class TrashCameraFragment extends BaseNewFragment
    implements FileTypeAdapter.FileTypeAdapterListener, TrashTypeContract.TrashTypeView {
    private CameraFragmentBinding binding;
    private TrashTypeContract.TrashTypePresenter presenter;
    /**
     * Stays null until initRecycleView runs. showTypes and the span lookup both depend on this
     * single instance.
     */
    private FileTypeAdapter adapter;

    /**
     * Evaluated once, when the fragment object is constructed. Every compressed video from the
     * code 5 branch is written into this folder.
     */
    private String downloadDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();
    /**
     * Set by the compression listener's onStart and onSuccess so the log can report the elapsed
     * whole seconds.
     */
    private long recordStartTime, recordEndTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera,
            container, false);
        // The presenter must be built before onActivityCreated, which hands it the fragment
        // arguments.
        presenter = new TrashAttachPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        // showTypes writes to this adapter, so initRecycleView must be called before showTypes.
        adapter = new FileTypeAdapter(getContext(), this);
        // Three columns. The lookup below lets the adapter decide how many of the three spans each
        // item takes.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, mLayoutManager));
        binding.rvFiles.setLayoutManager(mLayoutManager);
        binding.rvFiles.setHasFixedSize(true);
        binding.rvFiles.setItemAnimator(new DefaultItemAnimator());
        binding.rvFiles.addItemDecoration(
            new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.rvFiles.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The buttons have no listeners until initListener runs.
        binding.btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance()
                    .onClickEventEnter(v, TrashCameraFragment.class);
                // When the permission helper returns false, this tap does nothing more; the user
                // has to tap again once permission is granted.
                if (CommonUtils.requestUploadPermissions(getActivity())) {
                    presenter.startPhoto(true);
                }
            }
        });
        binding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance()
                    .onClickEventEnter(v, TrashCameraFragment.class);
                // Same gate as the photo button but with the recording permission set. The false
                // argument is passed to startVideo as is.
                if (CommonUtils.requestRecordPermissions(getActivity())) {
                    presenter.startVideo(false);
                }
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void showPhotoTypeDialog() {
        // The bottom-sheet look comes from this style together with the window settings below.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogInspectionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogInspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, none of the labels or listeners are set and the sheet is
        // never shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView()
                .setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // MATCH_PARENT width with zero decor padding and margin makes the sheet span the full
            // screen width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogInspectionBinding.tvTitle.setText("请选择拍照类型");
            dialogInspectionBinding.tvNormal.setText("正常图片");
            dialogInspectionBinding.tvNormal.setTextColor(
                ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance()
                        .onClickEventEnter(v, TrashCameraFragment.class);
                    dialog.dismiss();
                    // The visible label text itself is the capture type handed to the presenter,
                    // so changing the label changes the value the presenter receives.
                    presenter.startCapture("正常图片");
                }
            });
            // show() is called before the second option is configured. This still works because
            // the label and listener are set in the same call, before any user input can arrive.
            dialog.show();
            dialogInspectionBinding.tvProblem.setText("问题图片");
            dialogInspectionBinding.tvProblem.setTextColor(
                ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance()
                        .onClickEventEnter(v, TrashCameraFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题图片");
                }
            });
            // Cancel only closes the sheet; no capture is started.
            dialogInspectionBinding.tvCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance()
                            .onClickEventEnter(v, TrashCameraFragment.class);
                        dialog.dismiss();
                    }
                });
        }
    }

    @Override
    public void showVideoTypeDialog() {
        // Same sheet as showPhotoTypeDialog, but with video labels.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogInspectionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogInspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView()
                .setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            // The title text is the same as in the photo sheet; only the two option labels and the
            // values sent to startCapture differ.
            dialogInspectionBinding.tvTitle.setText("请选择拍照类型");
            dialogInspectionBinding.tvNormal.setText("正常视频");
            dialogInspectionBinding.tvNormal.setTextColor(
                ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance()
                        .onClickEventEnter(v, TrashCameraFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("正常视频");
                }
            });
            dialog.show();
            dialogInspectionBinding.tvProblem.setText("问题视频");
            dialogInspectionBinding.tvProblem.setTextColor(
                ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogInspectionBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance()
                        .onClickEventEnter(v, TrashCameraFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题视频");
                }
            });
            dialogInspectionBinding.tvCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance()
                            .onClickEventEnter(v, TrashCameraFragment.class);
                        dialog.dismiss();
                    }
                });
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        // For builds whose VERSION_TYPE string starts with this prefix, capture is refused with a
        // message while location services are off.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))) {
                showMsg("系统检测到未开启定位服务");
                return;
            }
            // The returned instance is not kept; only the call itself happens here.
            LocationHelper.getInstance();
        }
        // From API 23 permissions are checked at run time; older devices skip straight to the
        // camera intent in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // A missing storage permission only produces a message. It is not requested here,
                // so the user has to grant it in settings.
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {  // 读写存储 已授权
                // When the camera permission is missing, it is requested with code 1 and the
                // method ends without opening the camera, so capture needs a second attempt after
                // the grant.
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                    // 申请相机权限
                    requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
                } else {
                    //调用相机
                    Intent intent =
                        new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The name is fixed, so each capture overwrites the previous one. The code 3
                    // branch of onActivityResult decodes this same path.
                    File imageFile = new File(AppPaths.getCacheDir(), "image.jpg");  //创建图片路径
                    Uri uri =
                        FileProvider.getUriForFile(getActivity(),
                            BaseActivity.getFileProviderName(getActivity()), imageFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  //绑定图片
                    // requestCode is the request code. Only code 3 is handled as a photo result.
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            //调用相机
            Intent intent =
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below API 23 a plain file URI is still accepted by the camera app.
            File imageFile = new File(AppPaths.getCacheDir(), "image.jpg");  //创建图片路径
            Uri uri = Uri.fromFile(imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  //绑定图片
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void recordVideo(int requestCode) {
        // Follows the same permission steps as takePhoto but asks with code 2. The location check
        // is not applied to video.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {  // 读写存储 已授权
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                    // 申请相机权限
                    requestPermissions(new String[] { Manifest.permission.CAMERA }, 2);
                } else {
                    //调用相机
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The current time in milliseconds keeps names distinct between recordings.
                    // The field is overwritten on each launch, so the code 5 branch always
                    // compresses the latest recording.
                    videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File file = new File(videoPath);
                    Uri fileUri =
                        FileProvider.getUriForFile(getActivity(),
                            BaseActivity.getFileProviderName(getActivity()), file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    // These keys are MediaStore.EXTRA_VIDEO_QUALITY, where 1 asks for high
                    // quality, and EXTRA_DURATION_LIMIT, given in seconds, so recording stops at
                    // 10 seconds.
                    intent.putExtra("android.intent.extra.videoQuality", 1);
                    intent.putExtra("android.intent.extra.durationLimit", 10);  //视频最大时长
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            //调用相机
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
            // Pre-API 23 path: a plain file URI with the same extras as above.
            Uri outputFileUri = Uri.fromFile(new File(videoPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            intent.putExtra("android.intent.extra.videoQuality", 1);
            intent.putExtra("android.intent.extra.durationLimit", 10);  //视频最大时长
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showTypes(List<FileTypeBean> types) {
        // The whole list is replaced. Items show a delete action, which reaches onDelClick, and
        // selection is turned off.
        adapter.setList(types);
        adapter.setDeletable(true);
        adapter.setSelectable(false);
    }

    @Override
    public void editPicture(String path, String title) {
        Intent intent = new Intent();
        // Request code 4 sends the editor's result to the code 4 branch of onActivityResult, which
        // reads key_image_path and key_image_Time from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", title);
        intent.putExtra("Task_Type", "垃圾清运");
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPicture(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        // The viewer reads the file path from the "Path" extra.
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void playVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI is built by FileOpenUtil from the intent and the path. The MIME type is then
        // fixed to video/mp4 whatever the file's extension.
        Uri uri = FileOpenUtil.playableUri(intent, path);  //指定数据
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void onClick(String path) {
        // A single-file tap is passed to the presenter unchanged, along with the decision of how
        // to open it.
        presenter.openFile(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> urls) {
        // Any path containing "mp4" anywhere is treated as a video; every other path opens in the
        // image pager.
        if (path.contains("mp4")) {
            presenter.openFile(path);
        } else {
            // The builder takes an ArrayList, so urls must be one at run time. The pager opens at
            // position within the full list.
            PictureConfig config = new PictureConfig.Builder().setListData((ArrayList<String>) urls)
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
        // Deletion is left to the presenter; the grid is not changed here.
        presenter.removeFile(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3 and 5 come from takePhoto and recordVideo when the presenter passes them, 4 from
        // editPicture, and 9 from an image picker. Any other code is ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The same fixed cache file that takePhoto gave the camera as its output.
                    String imageFile = AppPaths.getCacheDir() + File.separator + "image.jpg";
                    final Bitmap photo = BitmapFactoryInstrumentation.decodeFile(imageFile);
                    // The name is the current time as yyyyMMddHHmmss plus five random digits, so
                    // two shots in the same second still get different files.
                    final String savePath = AppPaths.getCameraDir() +
                        DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                        DateUtils.randomDigits(5) +
                        ".jpg";
                    // The decoded bitmap is recycled only after a successful save; the copy in the
                    // camera folder, not the cache file, is what goes on to the editor.
                    if (ImageUtils.saveBitmapAsJpeg(savePath, photo)) {
                        //保存成功
                        if (!photo.isRecycled()) {
                            photo.recycle();
                        }
                        // Continues to the editor through the presenter. The edited result comes
                        // back under code 4.
                        presenter.editPicture(savePath);
                    } else {
                        //保存不成功
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 4://编辑
                // A cancelled edit or missing result data adds nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String time = data.getStringExtra("key_image_Time");
                    presenter.addFile(path, time);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // Code 5 compresses the file recorded at videoPath rather than reading the
                    // returned intent, so data may be null here.
                    Log.e("videoName", "压缩前：" + videoPath);
                    // The compressed file is named from the current time as yyyyMMdd_HHmmss in the
                    // current locale and goes into the downloads folder, not next to the source.
                    String outputName = downloadDir
                        + File.separator
                        + "out_VID_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale()).format(new Date())
                        + ".mp4";
                    VideoCompressor.compress(videoPath, outputName,
                        new VideoCompressor.CompressListener() {
                            @Override
                            public void onStart() {
                                // The progress indicator shown here is hidden again in onSuccess
                                // and in onFailure.
                                setProgressVisible3(true);
                                recordStartTime = System.currentTimeMillis();
                                CompressLogger.appendLog(getActivity(), "Start at: " + new SimpleDateFormat(
                                    "HH:mm:ss", currentLocale()).format(
                                    new Date()) + "\n");
                            }

                            @Override
                            public void onSuccess() {

                                recordEndTime = System.currentTimeMillis();
                                CompressLogger.appendLog(getActivity(), "End at: " + new SimpleDateFormat(
                                    "HH:mm:ss", currentLocale()).format(
                                    new Date()) + "\n");
                                // The division truncates to whole seconds, for example 7500 ms
                                // between start and end is logged as 7s.
                                CompressLogger.appendLog(getActivity(),
                                    "Total: " + ((recordEndTime - recordStartTime) / 1000) + "s"
                                        + "\n");
                                CompressLogger.saveLog(getActivity());
                                setProgressVisible3(false);
                                // The uncompressed recording is taken out of the media store, and
                                // only the compressed output is attached.
                                ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                                // The attach time is the moment compression finished, formatted as
                                // yyyy/MM/dd HH:mm:ss.
                                presenter.addFile(outputName,
                                    DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                            }

                            @Override
                            public void onFailure() {
                                // On failure nothing is saved.
                                setProgressVisible3(false);
                                showMsg("视频压缩失败,请重试");
                            }

                            @Override
                            public void onProgress(float percent) {
                            }
                        });
                }
                break;
            case 9:  //选中的图片集合
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Every path through the Runnable below ends in a post that hides this
                    // indicator again.
                    setProgressVisible3(true);
                    // Decoding and saving happen inside the Runnable given to run. Each outcome
                    // reaches the view through post, where the indicator is hidden and the message
                    // or editor follows.
                    run(new Runnable() {
                        @Override
                        public void run() {
                            final List<String> result =
                                data.getStringArrayListExtra("select_result");

                            // The suffixes (1), (2) and (3) in the messages tell apart an empty
                            // selection, an undecodable file and a failed save.
                            if (result != null && result.size() != 0) {

                                // Only the first picked image is used; any further selections are
                                // ignored.
                                final Bitmap photo = BitmapFactoryInstrumentation.decodeFile(result.get(0));

                                if (photo == null) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            showMsg("图片保存失败,请重试(2)");
                                        }
                                    });
                                } else {
                                    // Same naming rule as the code 3 branch, so picked images and
                                    // camera photos share the camera folder.
                                    final String savePath = AppPaths.getCameraDir() +
                                        DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                                        DateUtils.randomDigits(5) +
                                        ".jpg";

                                    if (ImageUtils.saveBitmapAsJpeg(savePath, photo)) {
                                        //保存成功
                                        if (!photo.isRecycled()) {
                                            photo.recycle();
                                        }

                                        // Ends the same way as the code 3 branch, by opening the
                                        // saved copy in the editor.
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible3(false);
                                                presenter.editPicture(savePath);
                                            }
                                        });
                                    } else {
                                        //保存不成功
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
            default:
                break;
        }
    }

    // Locale of the current configuration, using the API 24+ locale list when available
    private Locale currentLocale() {
        Configuration config = getResources().getConfiguration();
        // Both helpers read the same configuration; the API 24 one picks the first entry of the
        // locale list.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getLocaleApi24(config) : getLocaleLegacy(config);
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocaleLegacy(Configuration config) {
        // The single-locale field is deprecated from API 24, hence the warning suppression;
        // currentLocale uses it only below that level.
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleApi24(Configuration config) {
        // get(0) is the user's highest-priority locale.
        return config.getLocales()
            .get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera, the editor or the image
        // pager.
        presenter.start();
    }
}
