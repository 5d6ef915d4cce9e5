/*
 * Manages the photo attachments of a duty record: it shows them in a three-column grid, captures
 * new photos, and sends uploads, attach and delete requests. An AttachmentPresenter, created with
 * this fragment as its view, makes the decisions, and this class does the requests and the
 * intents. Every resume reloads the file list through the presenter. Results of started activities
 * come back in onActivityResult, keyed by request code: 3 for the camera, 4 for the picture
 * editor, 5 for a video to compress, 9 for an album pick. Each of these ends in a presenter call
 * such as onPathPicked or uploadFile. A successful add or delete calls presenter.loadFiles again.
 */
package tw.pelrolio.android.ui.OnDuty.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import tw.pelrolio.android.adapter.photo.PhotoGridAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.FragmentVacantCameraBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.OnDuty.contract.FileContract;
import tw.pelrolio.android.ui.OnDuty.presenter.AttachmentPresenter;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@Instrumented
public class VacantCameraFragment extends BaseNewFragment implements
        PhotoGridAdapter.PhotoAdapterListener,
        FileContract.FileView {
    /**
     * Data-bound view tree; it is set in onCreateView, and every widget access depends on that
     * having run first.
     */
    private FragmentVacantCameraBinding binding;
    private FileContract.FilePresenter presenter;
    /**
     * Grid adapter; it is created in initViews and sent photo-grid events back to this fragment as
     * its listener.
     */
    private PhotoGridAdapter adapter;
    /**
     * startTime and endTime are set only by the video compression listener, to log how long a
     * compression took.
     */
    private long startTime;
    private long endTime;
    /**
     * Absolute path of the public Downloads directory, read when the fragment is constructed;
     * compressed videos are written here.
     */
    private String downloadDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_camera, container, false);
        presenter = new AttachmentPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands the fragment arguments to the presenter once the activity exists, before the first
        // onResume calls presenter.loadFiles.
        presenter.loadFromArguments(getArguments());
    }

    @Override
    public void initViews() {
        adapter = new PhotoGridAdapter(getContext(), this);
        // Three columns; the span lookup, built from the adapter and the manager, sets how many of
        // the 3 spans each item takes.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));
        binding.rvFiles.setLayoutManager(manager);
        binding.rvFiles.setHasFixedSize(true);
        binding.rvFiles.setItemAnimator(new DefaultItemAnimator());
        // Draws the divider drawable between grid items.
        binding.rvFiles.addItemDecoration(new DividerItemDecoration(getContext(),
                R.drawable.main_recyclerview_divider));
        binding.rvFiles.setAdapter(adapter);
    }

    @Override
    public void bindEvents() {
        // With the weight sum at 1 and the video and album buttons gone, only the camera button is
        // left in the button row.
        binding.llButtons.setWeightSum(1f);
        binding.btnVideo.setVisibility(View.GONE);
        binding.btnAlbum.setVisibility(View.GONE);
        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,VacantCameraFragment.class);
                // The click goes straight to the presenter. Runtime permission checks happen
                // later, in toCameraView.
                presenter.onCameraClicked(true);
            }
        });
    }

    @Override
    public void loadFiles(String iid) {
        // Fetches the attachments for iid. When the server rejects the request, the presenter
        // receives null and the server text is shown. Transport failures do the same with the
        // error text.
        addRequest(InspectionPlanApi.getDutyRecordFiles(iid), new RequestObserver(){
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object o) {
                onSuccess((String) o);
            }

            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (responseBean.isResult()) {
                    List<PointFile> files = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<List<PointFile>>() {
                            }.getType());
                    presenter.onFilesLoaded(files);
                } else {
                    presenter.onFilesLoaded(null);
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
                presenter.onFilesLoaded(null);
                showMsg(msg);
            }
        });
    }

    @Override
    public void showFileTypes(List<FileTypeBean> types) {
        // Adding and deleting are turned on only once the file types arrive, so the grid offers
        // neither before this runs.
        adapter.setFileTypes(types);
        adapter.setAddEnabled(true);
        adapter.setDeleteEnabled(true);
    }

    @Override
    public void toCameraView(int requestCode) {
        // From API 23 on, runtime permissions are checked here. Without storage write permission,
        // only a message is shown. Without camera permission, it is requested with code 1, and
        // capture does not start in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPremission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readPremission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                // 调用相机
                int cameraPremission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if (cameraPremission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else
                {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes to this fixed cache file; case 3 of onActivityResult
                    // reads the same path back.
                    File file = new File(AppPaths.getCacheDir(), "image.jpg");
                    // The FileProvider content URI gives the camera app write access to the cache
                    // file. The pre-M branch passes a plain file URI instead.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                            BaseActivity.getFileProviderName(getActivity()), file));
                    startActivityForResult(intent, requestCode);
                }

            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppPaths.getCacheDir(), "image.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toPictureEditerView(String path, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        // Request code 4; case 4 of onActivityResult reads the edited image path and time from the
        // result extras.
        startActivityForResult(intent, 4);
    }

    @Override
    public void uploadFiles(String[] urls) {
        // Uploads the given local paths. On success, the returned data goes to
        // presenter.onFileUploaded, and each local path is removed from MediaStore.
        addRequest(InspectionPlanApi.uploadFiles(urls), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object o) {
                // Here the result arrives already as a typed BaseResponse<String>, not as raw text
                // to parse with Gson as in the other requests.
                onSuccess((BaseResponse<String>) o);
            }

            protected void onSuccess(BaseResponse<String> result) {
                if (result.isResult()) {
                    presenter.onFileUploaded(result.getData());
                    for (String url : urls) {
                        ImageUtil.removeFromMediaStore(getActivity(), url);
                    }
                } else {
                    // When the server rejects the upload, its data text is shown and the presenter
                    // is not called.
                    showMsg(result.getData());
                }

            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void addFile(String iid, String url) {
        // Attaches url to record iid. On success, presenter.loadFiles is called again, the same
        // entry point onResume uses.
        addRequest(InspectionPlanApi.addDutyRecordFile(iid, url), new RequestObserver(){
            @Override
            protected void onSuccess(Object o) {
                onSuccess((String) o);
            }

            protected void onSuccess(String result) {
                // The server's data text is always shown, whether the attach succeeded or not.
                BaseResponseBean responseBean = new Gson().fromJson(result,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    presenter.loadFiles();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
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
    public void deleteFile(String fileId) {
        // Same flow as addFile, but for removing the file with this id.
        addRequest(InspectionPlanApi.deleteDutyRecordFile(fileId), new RequestObserver(){
            @Override
            protected void onSuccess(Object o) {
                onSuccess((String) o);
            }

            protected void onSuccess(String result) {
                // The server's data text is always shown, whether the delete succeeded or not.
                BaseResponseBean responseBean = new Gson().fromJson(result,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    presenter.loadFiles();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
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
    public void onItemClick(int position, String url, List<String> uuids) {
        // Any URL containing "mp4" anywhere is sent to the presenter to open. All others open the
        // image pager, starting at the clicked position.
        if (url.contains("mp4")) {
            presenter.onOpenClicked(url);
        } else {
            // The cast requires the adapter to pass an ArrayList; any other List type would throw
            // ClassCastException. Images can be downloaded into the "pictureviewer" path, and the
            // pager shows a position counter.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) uuids)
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
    public void onUrlClick(String url) {

    }

    @Override
    public void onFileAction(PointFile fileInfo) {
        // Deleting goes through the presenter, which receives only the file id.
        presenter.deleteFile(fileInfo.getFileId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which includes coming back from the camera, the picture editor
        // or the image pager.
        presenter.loadFiles();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3: { // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    // Decodes the fixed cache file written by the camera app. It must stay the
                    // same path that toCameraView passes as EXTRA_OUTPUT.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir()
                            + File.separator + "image.jpg");
                    // Builds a unique name: the camera directory, a 14-digit yyyyMMddHHmmss
                    // timestamp, 5 random digits, then ".jpg".
                    String imgPath = AppPaths.getCameraDir()
                            + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    // When saving fails, the method returns before recycle and before the
                    // presenter call, so no path is passed on.
                    if (!ImageUtils.saveBitmapAsJpeg(imgPath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    } else {
                        // The bitmap is freed once its JPEG is on disk; from here on only the
                        // saved path is used.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // The presenter receives the saved copy's path, not the path of the shared
                    // cache file.
                    presenter.onPathPicked(imgPath);
                }
            }
            break;
            case 5: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                } else {
                    Log.e("videoName", "压缩前：" + videoPath);
                    // The output name uses the current time formatted with the device's current
                    // locale, for example out_VID_ followed by yyyyMMdd_HHmmss and then .mp4.
                    String newViedoName = "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                            currentLocale()).format(new Date()) +
                            ".mp4";
                    final String outPath = downloadDir + File.separator + newViedoName;
                    // The compressor reports back through this listener; onProgress ignores
                    // progress updates.
                    VideoCompressor.compress(videoPath, outPath, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible3(true);
                            // Marks the start of compression and writes the start time to the
                            // compression log.
                            startTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss", currentLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            CompressLogger.appendLog(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss", currentLocale()).format(new Date()) + "\n");
                            // The elapsed time is given in whole seconds through integer division:
                            // 12500 ms is logged as 12s.
                            CompressLogger.appendLog(getActivity(), "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                            CompressLogger.saveLog(getActivity());
                            setProgressVisible3(false);

                            // The source video is removed from MediaStore, and the compressed file
                            // is uploaded with the current time in yyyy/MM/dd HH:mm:ss form.
                            ImageUtil.removeFromMediaStore(getActivity(), videoPath);
                            presenter.uploadFile(outPath, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onProgress(float v) {
                        }

                        @Override
                        public void onFailure() {
                            // On failure, the progress indicator is hidden and the user is told;
                            // no file is passed on.
                            setProgressVisible3(false);
                            showMsg("视频压缩失败,请重试");
                        }
                    });
                }
            }
            break;
            case 4: {
                if (resultCode == Activity.RESULT_OK) {
                    // Without result data there is nothing to upload, and the editor result is
                    // ignored.
                    if (data != null) {
                        final String imagePath = data.getStringExtra("key_image_path");
                        final String imageTime = data.getStringExtra("key_image_Time");
                        // Both extras are passed on as returned, and either may be null if the
                        // editor did not set it.
                        presenter.uploadFile(imagePath, imageTime);
                    }
                }
            }
            break;
            case 9: {
                if (resultCode == Activity.RESULT_OK) {
                    // 选择相册后的处理
                    if (data != null) {
                        // The progress indicator is shown first. The decode and the save happen
                        // inside the run call, and each outcome is posted back to hide the
                        // indicator again.
                        setProgressVisible3(true);
                        run(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first selected path is used; an empty or missing list
                                // takes the branch with error suffix (1).
                                final ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                                if (pathList != null && pathList.size() != 0) {
                                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(pathList.get(0));
                                    // A path that cannot be decoded gives error suffix (2), and a
                                    // failed save gives error suffix (3).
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
                                    final String imgPath = AppPaths.getCameraDir()
                                            + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                                            + DateUtils.randomDigits(5) + ".jpg";
                                    if (!ImageUtils.saveBitmapAsJpeg(imgPath, bitmap)) {
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible3(false);
                                                showMsg("图片保存失败,请重试(3)");
                                            }
                                        });
                                        return;
                                    } else {
                                        if (!bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                    }
                                    // On success, the progress indicator is hidden and the path of
                                    // the new copy goes to presenter.onPathPicked through post.
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible3(false);
                                            presenter.onPathPicked(imgPath);
                                        }
                                    });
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
                }
            }

            default: break;
        }

    }

    /**
     * Reads the single locale field that Configuration had before API 24.
     */
    public static Locale legacyLocale(Configuration configuration) {
        return configuration.locale;
    }

    /**
     * Takes the first entry of the configuration's locale list, which needs API 24.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale topLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    /**
     * Picks topLocale on API 24 and later, and legacyLocale below that; it is used for the
     * timestamps in video names and compression logs.
     */
    private Locale currentLocale() {
        final Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                topLocale(configuration) : legacyLocale(configuration);
    }
}
