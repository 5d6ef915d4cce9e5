/*
 * Collects photos for an incident task from the camera or the gallery, lets the user edit them,
 * and uploads them before reporting arrival. The presenter is built from the launching intent and
 * drives the screen through the view callbacks here. A captured or picked image is decoded and
 * saved again as a new JPEG on a worker, then passed to the presenter for preview. The editor is
 * opened with request code 4, and its result is handed to the presenter to add the picture. Upload
 * sends the files first and then reports arrival with the returned data; the activity then
 * finishes with both results.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.ActivityDisposeBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ArriveConfirmPresenterImpl;
import tw.pelrolio.android.ui.Report.presenter.ArriveConfirmPresenter;
import tw.pelrolio.android.ui.Report.view.ReportArriveView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;

@Instrumented
public class DisposeFileActivity extends BaseActivity implements FileTypeAdapter.FileTypeAdapterListener, ReportArriveView {
    /**
     * Intent extra key; only the name is defined in this class.
     */
    public static final String mDetailBean = "mDetailBean";
    /**
     * Result extra key under which onArrive returns the data from a successful arrival request.
     */
    public static final String mTime = "mTime";
    /**
     * Result extra key that carries the uploaded-file data back to the caller after arrival
     * succeeds.
     */
    public static final String mDisposeFile = "mDisposeFile";

    /**
     * The layout binding is set in onCreate; every view access below goes through it.
     */
    private ActivityDisposeBinding binding;
    /**
     * Created on the first call to showSelectCamera and reused afterwards, so the button
     * visibility chosen on that first call is kept.
     */
    private PopupWindow popupWindow;
    private ArriveConfirmPresenter presenter;
    /**
     * The adapter is created in initRecycleView; setFileList writes through it, so it must be set
     * up before the presenter pushes files.
     */
    private FileTypeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The instrumentation agent's trace calls bracket the whole creation so that its timing
        // includes presenter start.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dispose);
        // The presenter needs the binding and the view to exist before start, because it reads the
        // intent and calls back into this activity.
        presenter = new ArriveConfirmPresenterImpl(this);
        presenter.start(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The default title is cleared and the custom text view inside the toolbar layout shows
        // the title instead.
        binding.toolbarLayout.tvTitle.setText("处理前拍照");
    }

    @Override
    public void initRecycleView() {
        adapter = new FileTypeAdapter(this, this);
        adapter.setEditable(true);
        // Three columns; GridSpanSizeLookup asks the adapter how many columns each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the grid scrolls with its parent layout, not on its
        // own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DisposeFileActivity.class);
                // The upload starts only when the upload permission check returns true; otherwise
                // nothing more happens on this tap.
                if (CommonUtils.requestUploadPermissions(DisposeFileActivity.this))
                    presenter.submitImages();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DisposeFileActivity.class);
                // The second button opens the camera/album chooser rather than cancelling.
                presenter.showCameraSelector();
            }
        });
    }

    /**
     * 底部弹框
     */
    @Override
    public void showSelectCamera(String type) {
        // A fresh chooser layout is inflated on each call, and its button listeners are attached
        // below.
        SelectCameraBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.select_camera_new, null, false);
        if (popupWindow == null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the chooser spans the
            // screen and sizes to its buttons.
            popupWindow = new PopupWindow(binding1.getRoot(), -1, -2);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing the popup in any way, including a tap outside it, brings the
                    // dimmed window back to full opacity.
                    setBackgroundAlpha(1.0f);
                }
            });
            int position = -1;
            // Type "1" hides the album button and type "2" hides the camera button; any other
            // value leaves both buttons visible.
            switch (type) {
                case "1":
                    position = 0;
                    break;
                case "2":
                    position = 1;
                    break;
                default:
                    break;
            }
            switch (position) {
                case 0:
                    binding1.btnAlbum.setVisibility(View.GONE);
                    break;
                case 1:
                    binding1.btnCamera.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        // The window behind is dimmed to half opacity while the chooser is shown.
        setBackgroundAlpha(0.5f);
        binding1.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DisposeFileActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
                // Request code 3 is the code that onActivityResult handles as a camera capture.
                presenter.openCameraView(3);
            }
        });
        binding1.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DisposeFileActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
                // Request code 9 is the code that onActivityResult handles as a gallery pick.
                presenter.openSelectView(9);
            }
        });
        binding1.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DisposeFileActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });

        // Shown at the bottom of the root decor view with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the picture editor on the given file with request code 4; the edited path comes back
     * in onActivityResult.
     */
    public void toPictureEditerView(String savePath) {
        Intent intent = new Intent();
        /** 开启Flag */
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", savePath);
        startActivityForResult(intent, 4);
    }


    @Override
    public void setFileList(List<FileTypeBean> fileTypeBeans) {
        adapter.setFileTypes(fileTypeBeans);
    }

    /**
     * Uploads the local files first; the data returned by a successful upload is passed to the
     * presenter as a string, and a refused upload shows it as the message.
     */
    @Override
    public void getSaveIncidentImg(String[] paths, String mIncidentId, String mTaskId, String mDisposeFile) {
        // The files are uploaded under the "incident" module; the progress indicator stays up from
        // start to finish of this request only.
        addRequest(PropertyRequests.uploadModuleFiles(paths, "incident"), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String jsonValue) {
                super.onSuccess(jsonValue);
                // The raw JSON string is parsed here; its data field is turned back into a string
                // to pass on or to show.
                BaseResponseBean response = new Gson().fromJson(jsonValue, BaseResponseBean.class);
                if (response.isResult()) {
                    // The upload result is passed to the presenter as a string, and the presenter
                    // is expected to call onArrive with it.
                    presenter.arrive(response.getData().toString());
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean authError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onArrive(String mIncidentId, String mTaskId, final String mDisposeFile) {
        // The arrival request shows no progress indicator, because onStart and onFinish are empty.
        addRequest(PropertyRequests.arriveIncident(mIncidentId, mTaskId, mDisposeFile), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object t) {
                handleResponse((BaseResponse<String>) t);
            }

            protected void handleResponse(final BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("图片上传成功");
                    // The success message stays visible for 1000 ms before the result is set and
                    // the activity closes.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra(DisposeFileActivity.mDisposeFile, mDisposeFile);
                            // The response data is returned to the caller under the mTime key,
                            // next to the uploaded-file string.
                            intent.putExtra(mTime, response.getData());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, 1000);
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean authError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void toCameraView(int type) {
        // From Android 6.0 (API 23), runtime permissions are checked first. If storage access is
        // missing, only a message is shown. If the camera permission is missing, it is requested
        // with code 1 and the camera is not opened, so the user has to tap again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture goes to the same cache file, image.jpg, and case 3 in
                // onActivityResult reads that same path; a new capture overwrites the old one.
                File file = new File(AppPaths.getCacheDir(), "image.jpg");
                // From API 23 the file is shared through a FileProvider content URI; earlier
                // versions pass a plain file URI.
                Uri uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(i, type);
            }
        } else {
            Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg")));
            startActivityForResult(i, type);
        }
    }

    @Override
    public void toSelectView(int type) {
        // Only one image can be picked and no camera tile is shown; the picked path comes back as
        // the first entry of the "select_result" list.
        me.nereo.multi_image_selector.MultiImageSelector
                .create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, type);
    }

    /**
     * Called by the presenter's preview step, and it works the same way as toPictureEditerView:
     * request code 4 carries the edited path back.
     */
    @Override
    public void toPictureView(String savePath) {
        Intent intent = new Intent();
        /** 开启Flag */
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", savePath);
        startActivityForResult(intent, 4);
    }

    /**
     * Taps, list taps and delete taps from the adapter are ignored in this screen.
     */
    @Override
    public void onClick(String path) {

    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {

    }

    @Override
    public void onDelClick(String path) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DisposeFileActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled; only the home item closes the screen.
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is a camera capture, 9 is a gallery pick and 4 is an editor result; other codes
        // and cancelled results are ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    // The image is decoded and saved on a worker through run(), and the presenter
                    // call is posted back with post().
                    run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap photo = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                            // The new name is the camera directory, a 14-digit timestamp, five
                            // random digits and ".jpg", so two saves in the same second get
                            // different names.
                            final String savePath = AppPaths.getCameraDir() +
                                    DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            // A bitmap that fails to decode, or a save that fails, ends with a
                            // failure message and no preview.
                            if (photo == null || !ImageUtils.saveBitmapAsJpeg(savePath, photo)) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                            } else {
                                if (photo != null && !photo.isRecycled()) {
                                    // The decoded bitmap is recycled once its JPEG copy is
                                    // written, which frees its pixel memory before the preview
                                    // opens.
                                    photo.recycle();
                                }
                                setProgressVisible(false);
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.previewPicture(savePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 9:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        List<String> result = data.getStringArrayListExtra(
                                "select_result");
                        // An empty result list gives the "path" failure message, and a picked path
                        // whose file does not exist gives the "file" message.
                        if (!CommonUtils.isListEmpty(result) &&
                                !CommonUtils.isBlank(result.get(0))) {
                            final File destinationFile = new File(result.get(0));
                            if (destinationFile.exists()) {
                                setProgressVisible(true);
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The gallery file is copied to a new JPEG in the camera
                                        // directory, the same way as a capture, so later edits do
                                        // not touch the original file.
                                        Bitmap photo = BitmapFactoryInstrumentation.decodeFile(destinationFile.getAbsolutePath());
                                        final String savePath = AppPaths.getCameraDir() +
                                                DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                                                DateUtils.randomDigits(5) + ".jpg";
                                        if (photo == null || !ImageUtils.saveBitmapAsJpeg(savePath, photo)) {
                                            setProgressVisible(false);
                                            showMsg("图片保存失败,请重试");
                                        } else {
                                            if (photo != null && !photo.isRecycled()) {
                                                photo.recycle();
                                            }
                                            setProgressVisible(false);
                                            post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    presenter.previewPicture(savePath);
                                                }
                                            });
                                        }
                                    }
                                });
                            } else {
                                showMsg("图片读取失败,请重试(文件不存在)");
                            }
                        } else {
                            showMsg("图片读取失败,请重试(路径不存在)");
                        }
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    final String muri = data.getStringExtra("key_image_path");
                    // The edited image path from the editor is handed to the presenter, which then
                    // updates the grid through setFileList.
                    presenter.addPicture(muri);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The agent is told the activity finished after the platform call, so every way of
        // finishing is recorded.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // The start and resume traces wrap the super calls so that their duration is measured.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
