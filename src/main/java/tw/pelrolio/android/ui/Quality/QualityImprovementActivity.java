/*
 * Lists quality rectification items under two tabs whose labels carry counts, opens an item's
 * detail screen, and lets the user attach photos, edited pictures or short videos. A
 * QualityImprovementPresenterImpl, created once xUtils has injected the layout and views, holds
 * the state; this activity serves as its view through the public setters and navigation methods.
 * The list is refreshed on every onResume. Media moves in a loop: the popup asks the presenter to
 * take a photo or record a video, the camera is started for a result, and onActivityResult sends
 * the saved path back to the presenter by request code (3 photo, 4 edited picture, 5 video). The
 * pending video path is a field saved across recreation.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.file.QualityImprovementAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.mvp.QualityImprovementPresenter;
import tw.pelrolio.android.ui.Quality.mvp.impl.QualityImprovementPresenterImpl;
import tw.pelrolio.android.ui.Quality.view.QualityImprovementListView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;

/**
 * xUtils reads this layout when inject is called in onCreate.
 */
@ContentView(R.layout.layout_quality_improvement)
@Instrumented
public class QualityImprovementActivity extends BaseActivity implements QualityImprovementAdapter.ItemClickListener, QualityImprovementListView {


    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout noContentLayout;
    @ViewInject(R.id.tv_rectification)
    private TextView rectificationView;
    @ViewInject(R.id.tv_acceptance)
    private TextView acceptanceView;
    @ViewInject(R.id.fab_type)
    private FloatingActionButton fabType;
    private QualityImprovementAdapter adapter;


    private QualityImprovementPresenter presenter;
    /**
     * The target path of the video being recorded. It is set in toRecordView and read in
     * onActivityResult case 5, so it must survive the activity being recreated while the camera
     * app is in front.
     */
    private String videoFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Restores the pending video path if Android destroyed and rebuilt the activity during
        // recording. Without it, case 5 would add a null path.
        if (savedInstanceState != null) {
            videoFilePath = savedInstanceState.getString("videoFilePath");
        }
        initStatusBar(true);
        Log.e("onCreate", "onCreate");

        // Sets the content view from @ContentView, fills the @ViewInject fields and binds the
        // @Event handler. It has to run before the presenter is created, because every view field
        // is null until then.
        x.view().inject(this);
        initPresenter();

        ActivityInfo.endTraceActivity(getClass().getName());

    }

    private void initPresenter() {
        presenter = new QualityImprovementPresenterImpl(this);
        presenter.init();
    }

    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("品质整改");
    }


    public void initRecyclerView() {
        // This activity is passed both as the context and as the item click listener that receives
        // click().
        adapter = new QualityImprovementAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * For example, checkCount "2" and submitCount "0" give the labels 跟进人整改(2) and 提交人验收(0).
     */
    public void initWorkCount(String checkCount, String submitCount) {
        rectificationView.setText("跟进人整改(" + checkCount + ")");
        acceptanceView.setText("提交人验收(" + submitCount + ")");
    }

    public void showCameraOption() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_image_select_mode, null);
        // A focusable popup that closes on outside touches and is centred over the window. The
        // scan button is hidden, so only camera and record are offered. Each choice dismisses the
        // popup after telling the presenter, and 3 and 5 match the photo and video branches of
        // onActivityResult.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
        contentView.findViewById(R.id.btn_scan).setVisibility(View.GONE);
        contentView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityImprovementActivity.class);
                presenter.takePhoto(3);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityImprovementActivity.class);
                presenter.recordVideo(5);
                popupWindow.dismiss();
            }
        });
    }

    public void toCheckIn(String taskId) {
        Intent intent = new Intent();
        intent.setClass(this, QualityImprovementDetailActivity.class);
        // SINGLE_TOP means that if the detail screen is already on top, it is reused instead of
        // stacked a second time.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(QualityImprovementDetailActivity.param, taskId);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoFilePath", videoFilePath);
    }

    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Each recording gets a fresh name from the current milliseconds, so earlier videos are
        // not overwritten.
        videoFilePath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(videoFilePath);
        Uri videoUri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            videoUri = Uri.fromFile(videoFile);
        } else {
            videoUri = FileProvider.getUriForFile(QualityImprovementActivity.this, getFileProviderName(QualityImprovementActivity.this), videoFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // The quality extra 1 asks for high quality, and the duration limit is in seconds, so
        // recordings stop at 10 s.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, requestCode);
    }

    public void toCameraView(int requestCode) {

        // On API 23 and up, a missing storage permission only shows a message. A missing camera
        // permission is requested with code 1 and the camera is not started, so nothing here
        // retries after the grant and the user must tap again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Every photo is written to the same cache file, image.jpg, which case 3 reads
                    // back. Each shot therefore replaces the last one until it is copied
                    // elsewhere.
                    File imagePath = new File(AppPaths.getCacheDir(), "image.jpg");
                    Uri uri;
                    // Inside the API 23 and up branch, this condition holds only on API 23 itself.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(imagePath);
                    } else {
                        uri = FileProvider.getUriForFile(QualityImprovementActivity.this, getFileProviderName(QualityImprovementActivity.this), imagePath);
                    }
                    Log.e("tester", getFileProviderName(this));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imagePath = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri uri = Uri.fromFile(imagePath);
            Log.e("tester", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }


    }

    public void toPictureEditerView(String picPath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", picPath);
        // Request code 4. The editor's result returns the edited file under key_image_path.
        startActivityForResult(intent, 4);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setNoContentVisible(int show) {
        noContentLayout.setVisibility(show);
    }

    public void setList(List<QualityImprovement> datas) {
        adapter.setList(datas);
    }

    public void setRectificationBg(int color) {
        rectificationView.setBackgroundColor(color);
    }

    public void setAcceptanceBg(int color) {
        acceptanceView.setBackgroundColor(color);
    }

    public void setFabSrc(int resId) {
        this.fabType.setImageResource(resId);
    }

    @Override
    public void click(View v) {
        // The adapter stores the row position as the view's tag. A tag of "2", for example,
        // selects item 2, and a non-numeric tag would make parseInt throw.
        int position = Integer.parseInt(v.getTag().toString());
        String abarbeitungId = adapter.getItem(position).getAbarbeitungId();
        // the result of this check is not acted on
        if (!presenter.canClick()) {
        }
        // Only taps on main_content open the item. Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.main_content:
                presenter.onItemClick(abarbeitungId);
                break;

        }
    }

    @Event({R.id.fab_type, R.id.tv_rectification, R.id.tv_acceptance})
    private void myClick(View v) {
        switch (v.getId()) {
            case R.id.fab_type:
                presenter.onFabClick();
                break;
            case R.id.tv_rectification:
                // The two tabs send states 5 and 6 to the presenter, which decides the list, the
                // tab colours and the fab icon.
                presenter.switchState(5);
                break;
            case R.id.tv_acceptance:
                presenter.switchState(6);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Results other than RESULT_OK are ignored in every case, so a cancelled capture adds
        // nothing.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    // Decodes the shared cache photo and re-saves it as a JPEG in the camera
                    // directory. The name is a 14-digit time stamp followed by five random digits,
                    // which keeps names unique within the same second.
                    Bitmap bm = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    String cameraPath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean isSuccess = ImageUtils.saveBitmapAsJpeg(cameraPath, bm);
                    if (!isSuccess) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The bitmap is recycled and the presenter told only when the save worked.
                        // On failure the user is asked to retry.
                        if (bm != null && !bm.isRecycled()) {
                            bm.recycle();
                        }
                        presenter.onPhotoTaken(cameraPath);
                    }
                }

                break;
            case 4:
                if (resultCode == RESULT_OK && intent != null) {
                    String editPath = intent.getStringExtra("key_image_path");
                    presenter.addFile(editPath);
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // Uses the path chosen before recording, since the capture result does not
                    // carry it here.
                    presenter.addFile(videoFilePath);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityImprovementActivity.class);
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");

        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Runs on every resume, including the first after onCreate and each return from the
        // detail, camera or editor screens, so the list and counts are reloaded each time.
        presenter.refresh();
        Log.e("onResume", "onResume");

        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");

        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        // The monitoring agent is told of the finish after the superclass has run.
        ActivityInfo.finishActivity(getClass().getName());
    }
}
