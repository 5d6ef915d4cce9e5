/*
 * Runs a meter-reading screen that works as the view half of a presenter pair: onCreate binds the
 * layout and hands the launching intent to a MeterInputPresenter, which then drives the screen
 * through the MeterInsertView callbacks here. User actions such as picking a date, submitting,
 * saving a draft or managing the photo are forwarded to the presenter, and the presenter calls
 * back to fill fields, start uploads or open pickers. A photo goes from the camera or the album,
 * is re-saved as a new JPEG in the camera directory and is passed to presenter.editPhoto, while an
 * edited image returning under request 4 goes to presenter.addPhoto. The three network callbacks
 * show progress while a request runs and report either success to the presenter or a message to
 * the user.
 */
package tw.pelrolio.android.ui.MeterReader;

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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.ActivityTableRoomBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterTablePresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.MeterInputPresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterInsertView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements both the image grid's action listener, so taps on thumbnails arrive here, and
 * MeterInsertView, so the presenter can drive the UI without touching views directly.
 */
@Instrumented
public class TableRoomActivity extends BaseActivity implements ImageGridAdapter.ImageActionListener, MeterInsertView {
    public static final String RoomBean = "RoomBean";
    public static final String Area = "Area";
    public static final String CustId = "custId";
    private ActivityTableRoomBinding binding;
    private PopupWindow cameraPopup;//拍照选择窗口
    private ImageGridAdapter adapter;
    /**
     * Created in onCreate and used by every click handler and result callback, so none of them may
     * run before onCreate.
     */
    private MeterTablePresenter presenter;

    /**
     * The binding is assigned before the presenter is built and initialised, so any view callback
     * the presenter makes during initWithIntent finds the binding already set.
     */
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_table_room);
        presenter = new MeterInputPresenter(this);
        presenter.initWithIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(boolean isPublicMeter) {
        setSupportActionBar(binding.h);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The title text depends only on the flag the presenter passes in; there is no other mode.
        binding.j.setText(isPublicMeter ? "公区抄表" : "房间抄表");
        // Only the "kaimei" build shows the view whose click calls saveDraft; every other value of
        // VERSION_TYPE hides it with GONE, so it also takes no layout space.
        switch (App.getApplication().getString(R.string.VERSION_TYPE)){
            case "kaimei":
                binding.a.setVisibility(View.VISIBLE);
                break;
            default:
                binding.a.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice, as the context and as the ImageActionListener that
        // receives add, click and delete events.
        adapter = new ImageGridAdapter(this, this);//绑定图片
        adapter.setShowDeleteButton(true);//是否显示删除按钮
        // With a limit of one image, the three-column grid never holds more than a single
        // thumbnail, next to whatever add cell the adapter shows.
        adapter.setMaxCount(1);//最多一张图
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.g.setLayoutManager(manager);
        binding.g.setHasFixedSize(true);
        binding.g.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        binding.g.setNestedScrollingEnabled(false);
        binding.g.setAdapter(adapter);
    }

    @Override
    public void initOnclick() {
        binding.k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableRoomActivity.class);
                presenter.chooseDate();
            }
        });
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableRoomActivity.class);
                // By the setter pairing below, the five texts passed are, in order, this-end,
                // table-start, table-end, loss and date; saveDraft receives the same five in the
                // same order, so any change to the argument order must be made in both calls.
                presenter.submitReading(binding.f.getText().toString(), binding.e.getText().toString(),binding.d.getText().toString(), binding.c.getText().toString(), binding.k.getText().toString());
            }
        });
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableRoomActivity.class);
                presenter.saveDraft(binding.f.getText().toString(), binding.e.getText().toString(),binding.d.getText().toString(), binding.c.getText().toString(), binding.k.getText().toString());
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Each setter writes a presenter value into a single binding field; the fields f, e, d, c and
     * k written here are the ones read back in initOnclick.
     */
    @Override
    public void setTvThisEndHint(String string) {
        binding.f.setHint(string);
    }

    @Override
    public void setTvNameText(String string) {
        binding.n.setText(string);
    }

    @Override
    public void setTvStyleText(String string) {
        binding.q.setText(string);
    }

    @Override
    public void setTvRatioText(String string) {
        binding.o.setText(string);
    }

    @Override
    public void setTvStartCountText(String string) {
        binding.p.setText(string);
    }

    @Override
    public void setTvEndCountText(String string) {
        binding.l.setText(string);
    }

    @Override
    public void setMeterDataText(String string) {
        binding.m.setText(string);
    }

    @Override
    public void setTvDataText(String string) {
        binding.k.setText(string);
    }

    @Override
    public void setTvLossText(String string) {
        binding.c.setText(string);
    }

    @Override
    public void setTvThisEndText(String string) {
        binding.f.setText(string);
    }

    @Override
    public void setTvTableStartText(String string) {
        binding.e.setText(string);
    }

    @Override
    public void setTvTableEndText(String string) {
        binding.d.setText(string);
    }

    @Override
    public void custMeterInsUpdate(final String metDetailId, final String standardNum,final String remark, String extra,  String metInsId, String custId, String baseNo, String isMeterThief, String ContentTxt) {
        addRequest(PropertyRequests.updateCustMeter( metDetailId,  standardNum,  remark,extra,  metInsId, custId,baseNo,isMeterThief,ContentTxt), new RequestObserver() {

            @Override
            protected void onSuccess(Object data) {
                // The reply is cast unchecked to BaseResponse<String>; any other payload type
                // would fail at this cast rather than at the point where the request was built.
                handleResponse((BaseResponse<String>)data);
            }

            protected void handleResponse( BaseResponse<String> response) {
                // A false result is not treated as a failure: the response's data string is shown
                // as the message and the presenter is not told anything.
                if (response.isResult()) {
                    showMsg("操作成功");
                    // Only the detail id and standard number go back to the presenter; the other
                    // arguments are used only to build the request.
                    presenter.onCustMeterSaved(metDetailId,standardNum);
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String message) {
                // Transport errors only show the message; the presenter is not called, so its
                // state stays as it was before the request.
                showMsg(message);
            }

            @Override
            protected void onStart() {
                // Progress is shown in onStart and hidden in onFinish, so the spinner's lifetime
                // matches the request's and does not depend on which outcome occurs.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void publicMeterInsUpdate(final String metInsId,final  String standardNum, String sNote, String extra,  String INSType, String eNote, String ContentTxt, String buildId) {
        addRequest(PropertyRequests.updatePublicMeter(metInsId, standardNum,  sNote, extra, INSType, eNote,  ContentTxt, buildId), new RequestObserver() {

            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse<String>)data);
            }

            protected void handleResponse( BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("操作成功");
                    // Only metInsId is reported back on success, unlike the customer variant,
                    // which also passes the reading.
                    presenter.onPublicMeterSaved(metInsId);
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Both arguments are ignored; the picker writes its chosen value straight into the field that
     * the submit and draft handlers read as the date, formatted as yyyy-MM-dd.
     */
    @Override
    public void showTime(String dangerDate, String danReExTime) {
        new DatePickDialogView(this).dateTimePicKDialog(binding.k, true, false, "yyyy-MM-dd").show();
    }

    @Override
    public void showSelectCamera() {
        SelectCameraBinding cameraBinding;
        LayoutInflater mInflater = LayoutInflater.from(this);
        // A new binding is inflated on every call, but the popup is only built around the root of
        // the binding inflated the first time.
        cameraBinding = DataBindingUtil.inflate(mInflater, R.layout.select_camera_new, null, false);
        if (cameraPopup == null) {
            cameraPopup = new PopupWindow(cameraBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cameraPopup.setFocusable(true);
            // Dismissing by any route, including a tap outside since the popup is focusable,
            // restores the window alpha dimmed below.
            cameraPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
            cameraPopup.setAnimationStyle(R.style.pop_anim_style);
        }
        // Dims the activity to half opacity while the chooser is showing; each button handler and
        // the dismiss listener set it back to 1.
        setBackgroundAlpha(0.5f);
        cameraBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableRoomActivity.class);
                cameraPopup.dismiss();
                setBackgroundAlpha(1f);
                // Request code 3 matches the camera branch of onActivityResult.
                presenter.openCamera(3);
            }
        });
        cameraBinding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableRoomActivity.class);
                cameraPopup.dismiss();
                setBackgroundAlpha(1f);
                // Request code 9 matches the album branch of onActivityResult.
                presenter.openAlbum(9);
            }
        });
        cameraBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TableRoomActivity.class);
                cameraPopup.dismiss();
                setBackgroundAlpha(1f);
            }
        });
        cameraPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void toCameraView(int requestGetCamera) {
        // From API 23 onwards, storage permission is only checked and never requested here;
        // without it the method shows a message and stops.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Asks for the camera permission under request code 1; nothing in this class
                    // acts on that code, so after granting, the user has to choose the camera
                    // again.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //创建拍照存储的图片文件
                    File tempFile = new File(AppPaths.getCacheDir(), "image.jpg");
                    Uri imageUri;
                    // API 23 and lower pass a file Uri; from API 24 a file Uri may not be shared
                    // with another app, so a FileProvider content Uri is built instead, e.g. SDK
                    // 23 takes the first branch and SDK 24 the second.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        imageUri = Uri.fromFile(tempFile);
                    } else {
                        //进行供应，首先得创建内容供应的类（此处就是用已有的即可）下面的参数2部分，是android的配置文件中的provider的匹配部分
                        imageUri = FileProvider.getUriForFile(this, getFileProviderName(this), tempFile);
                    }
                    Log.e("camera_debug", getFileProviderName(this));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, requestGetCamera);
                }

            }
        } else {
            //版本适配，调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //创建拍照存储的图片文件
            File tempFile = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri imageUri = Uri.fromFile(tempFile);
            Log.e("camera_debug", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestGetCamera);
        }
    }

    @Override
    public void toSelectView(int requestGetImage) {
        // Opens the selector in single-pick mode with a limit of one and without the camera tile;
        // case 9 reads the chosen paths from the "select_result" extra.
        me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestGetImage);
    }

    @Override
    public void toPictureEdView(String targetPath4) {
        Intent intent = new Intent();
        // Editor launched with request code 4; its result is read from the "key_image_path" extra
        // in case 4 of onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", targetPath4);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(ArrayList images) {
        adapter.setItems(images);
    }

    @Override
    public void getSubmitFile(String[] images) {
        // 上传文件
        addRequest(PropertyRequests.uploadModuleFiles(images,"抄表"), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleUploadResult((String) data);
            }
            protected void handleUploadResult( String message) {
                // The base observer's onSuccess is still called with the raw string before it is
                // parsed here.
                super.onSuccess(message);
                // The upload reply is JSON. On success its data field is turned into a string and
                // passed to the presenter as the uploaded file reference; a refusal shows it.
                BaseResponseBean baseResponseBean = new Gson().fromJson(message, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    presenter.submitMeter(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onAddImageClick() {
        presenter.choosePhotoSource();
    }

    @Override
    public void onImageClick( int position,  String url, List<String> photos) {
        // The photo list is cast to ArrayList, so a caller must pass an ArrayList or the cast
        // fails; the viewer opens at the tapped position with numbering and download turned on.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData((ArrayList<String>) photos).setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build());
    }
    @Override
    public void onImageDelClick(String url) {
        // Deletion goes only to the presenter, which owns the photo list; the adapter is updated
        // later, through setFileList.
        presenter.removePhoto(url);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, TableRoomActivity.class);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cases follow the request codes used elsewhere: 3 for the camera, 4 for the editor
        // and 9 for the album; any other code, including the permission code 1, falls to default.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {//拍照获取图片
                    setProgressVisible(true);
                    run(new Runnable() {

                        @Override
                        public void run() {
                            // Decodes the fixed cache file written by the camera intent in
                            // toCameraView.
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");//读取原图
                            // Gives each saved copy a unique name from a yyyyMMddHHmmss timestamp
                            // plus randomDigits(5), so repeated captures do not overwrite one
                            // another the way the cache file does.
                            final String savePath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            // A failed decode and a failed save are handled the same way: the
                            // spinner is hidden, a retry message is shown and the presenter is not
                            // called.
                            if (bitmap == null || !ImageUtils.saveBitmapAsJpeg(savePath, bitmap)) {//保存失败
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                            } else {//保存成功
                                // The bitmap is recycled once its JPEG copy exists, because only
                                // the saved path is passed on from here.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                // The presenter is called through post, and the spinner is hidden
                                // in the same runnable, just before the path is handed over.
                                post(new Runnable() {

                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        presenter.editPhoto(savePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4://裁剪返回
                // A cancelled edit, or one returning no data, adds nothing, so the photo list
                // keeps its earlier contents.
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    presenter.addPhoto(path);
                }
                break;
            case 9://获取多张选择图片, 只需要第一张
                if (resultCode == RESULT_OK && data != null) {
                    List<String> selectResult = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is used; an empty list or a blank first entry
                    // shows the "path" error instead.
                    if (!CommonUtils.isListEmpty(selectResult) && !CommonUtils.isBlank(selectResult.get(0))) {
                        final File file = new File(selectResult.get(0));
                        // The file is checked to exist before any background work starts, so a
                        // missing file shows a message at once without turning on the spinner.
                        if (file.exists()) {
                            setProgressVisible(true);
                            x.task().run(new Runnable() {

                                @Override
                                public void run() {
                                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                                    final String savePath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    if (bitmap == null || !ImageUtils.saveBitmapAsJpeg(savePath, bitmap)) {//保存失败
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    } else {//保存成功
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                        // Here the spinner is hidden before posting, whereas the
                                        // camera branch hides it inside the posted runnable.
                                        setProgressVisible(false);
                                        post(new Runnable() {

                                            @Override
                                            public void run() {
                                                presenter.editPhoto(savePath);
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
                break;
            default:
                break;
        }
    }

    /**
     * The finish trace is recorded after super.finish, and it runs for every finish call,
     * including exit and the home button.
     */
    @Override
    public void finish() {
        super.finish();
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
