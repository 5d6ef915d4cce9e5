/*
 * Shows the list of quality-check tasks and acts as the passive view for a
 * QualityCheckPresenterImpl2, which receives this activity when it is built and drives the screen
 * through the QualityCheckListView methods overridden here. The order is fixed: onCreate injects
 * the views, then creates and initialises the presenter, and onResume asks it to refresh on every
 * return to the screen. User taps are handed to the presenter. The presenter's navigation calls
 * (toScanView, toCameraView, toRecordView and the others) start other activities with numeric
 * request codes, and onActivityResult sends each result back to the presenter by the same code.
 * The only state shared across that round trip is recordPath and the fixed cache file image.jpg.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.file.QualityCheckAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckPresenter;
import tw.pelrolio.android.ui.Quality.presenter.impl.QualityCheckPresenterImpl2;
import tw.pelrolio.android.ui.Quality.view.QualityCheckListView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;

/**
 * 质量核查的主界面
 */
@ContentView(R.layout.layout_quality_check)
@Instrumented
public class QualityCheckActivity extends BaseActivity implements QualityCheckAdapter.ItemClickListener, QualityCheckListView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout rlNoContent;
    @ViewInject(R.id.tv_executable_work)
    private TextView tvExecutableWork;
    @ViewInject(R.id.tv_due_expire_work)
    private TextView tvDueExpireWork;
    @ViewInject(R.id.et_scan_result)
    private EditText etScanResult;
    @ViewInject(R.id.iv_clean)
    private ImageView ivClean;
    @ViewInject(R.id.fab_type)
    private FloatingActionButton fabType;

    /**
     * Created only in initRecyclerView; setList and click dereference it, so initRecyclerView must
     * have run before either is used.
     */
    private QualityCheckAdapter qualityAdapter;
    private QualityCheckPresenter presenter;
    /**
     * Absolute path of the video the recorder is told to write. toRecordView sets it and result
     * case 5 reads it. It goes into the saved state because the activity can be destroyed and
     * recreated while the camera app is in front.
     */
    private String recordPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace calls bracket the lifecycle work: the start call comes before super and the end
        // call after the body.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before the presenter exists, so a pending video result after recreation
            // still finds its path.
            recordPath = savedInstanceState.getString("recordPath");
        }
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Injection comes before initPresenter so that any view method the presenter calls during
        // init finds the fields set.
        x.view().inject(this);
        initPresenter();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("recordPath", recordPath);
    }

    private void initPresenter() {
        // The presenter keeps this activity as its view; init is called once here and refresh on
        // each resume.
        presenter = new QualityCheckPresenterImpl2(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked because the centred toolbarTitle TextView shows the screen
        // name instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("品质核查");
    }

    @Override
    public void initRecyclerView() {
        qualityAdapter = new QualityCheckAdapter(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size is declared because item changes do not resize the RecyclerView itself, which
        // skips extra layout passes.
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(qualityAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setList(List<QualityCheck> list) {
        qualityAdapter.setList(list);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through.
        rlNoContent.setVisibility(visible);
    }


    @Override
    public void setFabSrc(int res) {
        fabType.setImageResource(res);
    }


    @Override
    public void toScanView(int requestCode) {
        Intent intent = new Intent(QualityCheckActivity.this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setPointId(String saveKeys) {
        // Setting the text fires the watcher from initEtScanResult, so the clear icon follows the
        // new value.
        etScanResult.setText(saveKeys);
    }

    @Override
    public void initEtScanResult() {
        etScanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds non-blank text; whitespace
                // alone counts as blank and hides it.
                if (CommonUtils.isBlank(etScanResult.getText().toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckActivity.class);
                // Passes an empty point id to the presenter. The button does not touch the
                // EditText, so the field only empties if the presenter calls setPointId.
                presenter.filterByPointId("");
            }
        });
    }

    @Override
    public void click(View v) {
        // The adapter must tag each clickable view with its position as text. A non-numeric tag
        // throws NumberFormatException and a missing tag throws NullPointerException.
        int position = Integer.parseInt(v.getTag().toString());
        QualityCheck item = qualityAdapter.getItem(position);
        String id = item.getTaskId();
        // An action is blocked only when both checks fail, so either the general work window or
        // the task's own window is enough to proceed.
        if (!presenter.isInWorkTime() && !presenter.isTaskInWorkTime(id)) {
            showMsg(getString(R.string.work_time_out));
        } else {
            // View ids not listed here fall through and do nothing.
            switch (v.getId()) {
                case R.id.btn_complete:
                    presenter.complete(id);
                    break;
                case R.id.iv_camera:
                    presenter.onCameraClick(id);
                    break;
                case R.id.btn_register:
                    presenter.register(id);
                    break;
                case R.id.main_content:
                    presenter.showDetail(id);
                    break;
            }
        }
    }


    /**
     * xUtils binds this method to the four listed views during injection, so the views need no
     * listeners of their own.
     */
    @Event(value = {R.id.tv_executable_work,
            R.id.tv_due_expire_work,
            R.id.iv_scan,
            R.id.fab_type}
    )
    private void myClick(View v) {
        switch (v.getId()) {
            case R.id.tv_executable_work:
                // The two work tabs pass 7 or 8 to the presenter, which updates the tab text and
                // colours through the setter methods below.
                presenter.switchWorkType(7);
                break;
            case R.id.tv_due_expire_work:
                presenter.switchWorkType(8);
                break;
            case R.id.iv_scan:
                // The scan starts only when requestCameraPermission reports the permission as
                // held; otherwise nothing happens and the user has to tap again.
                if (CommonUtils.requestCameraPermission(QualityCheckActivity.this))
                    presenter.scan(1);
                break;
            case R.id.fab_type:
                presenter.switchFabType();
                break;
        }
    }

    @Override
    public void showCameraOption() {
        View popUpLayout = LayoutInflater.from(this).inflate(R.layout.popup_image_select_mode, null);
        //定义布局
        final PopupWindow popupWindow = new PopupWindow(popUpLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        //定义位置
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);

        View btnScan = popUpLayout.findViewById(R.id.btn_scan);
        View btnCamera = popUpLayout.findViewById(R.id.btn_camera);
        View btnRecord = popUpLayout.findViewById(R.id.btn_record);

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckActivity.class);
                // Each popup option uses its own request code (2 scan, 3 photo, 5 video) and
                // closes the popup after handing off.
                presenter.scan(2);
                popupWindow.dismiss();
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckActivity.class);
                presenter.takePhoto(3);
                popupWindow.dismiss();
            }
        });

        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckActivity.class);
                presenter.record(5);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void toQualityCheckInActivity(String taskId, String PointId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an existing instance if the target is already on top, which avoids
        // stacked copies on double taps.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckInActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("PointId", PointId);
        startActivity(intent);
    }

    @Override
    public void toScreeningActivity(int requestCode, boolean isNoGood) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ScreeningActivity.class);
        // The requestCode argument only travels as the Type_Date extra. The activity is always
        // started with code 10, and case 10 reads the chosen Id back.
        intent.putExtra("Type", 1);
        intent.putExtra("Type_Date", requestCode);
        intent.putExtra("Type_State", isNoGood);
        startActivityForResult(intent, 10);
    }

    @Override
    public void toQualityDetailActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckDetailActivity.class);
        intent.putExtra("TaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void toCameraView(int requestCode) {
        // Runtime permissions exist only from Marshmallow on. A missing storage permission only
        // shows a message. A missing camera permission is requested with code 1, and the photo
        // does not start, so the user has to tap again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {// 没有写文件的权限
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {// 没有照相的权限
                // 申请权限
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                // 调用相机拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 创建图片存放的位置
                final File cameraFile = new File(AppPaths.getCacheDir(), "image.jpg");
                // 设置拍照后图片保存的位置
                // 兼容7.0
                Uri outuri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    outuri = Uri.fromFile(cameraFile);
                } else {
                    outuri = FileProvider.getUriForFile(QualityCheckActivity.this, getFileProviderName(this), cameraFile);
                }
                Log.e("devuser", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outuri);
                startActivityForResult(intent, requestCode);
            }
        } else {// 6.0以下不用权限
            // 调用相机拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 设置拍照后图片保存的位置
            Uri outuri = Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg"));
            Log.e("devuser", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outuri);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toPictureEditerView(String cameraFilePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", cameraFilePath);
        // The editor answers with request code 4, and that case adds the edited image path to the
        // task.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showConfirmComplete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(QualityCheckActivity.this);
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        builder.setMessage("任务标记完成之后，将无法继续进行操作，是否确认完成?");
        builder.setTitle("注意");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Takes no task id, so it relies on whatever the presenter kept when complete(id)
                // led here.
                presenter.confirmComplete();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 根据文件地址创建文件
        recordPath = AppPaths.getFileDir()
                + System.currentTimeMillis() + ".mp4";
        File file = new File(recordPath);

        // 把文件地址转换成Uri格式
        Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(file)
                : FileProvider.getUriForFile(this, getFileProviderName(this), file);
        // 设置视频录制的最高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置最大录制时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // 设置视频存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setTvExecutableWorkText(String num) {
        tvExecutableWork.setText(num);
    }

    @Override
    public void setTvDueExpireWorkText(String num) {
        tvDueExpireWork.setText(num);
    }

    @Override
    public void setTvExecutableWorkBg(int res) {
        // setBackgroundColor takes an ARGB colour value, not a resource id, so callers must pass a
        // resolved colour.
        tvExecutableWork.setBackgroundColor(res);
    }

    @Override
    public void setTvDueExpireWorkBg(int res) {
        tvDueExpireWork.setBackgroundColor(res);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each case matches a request code used by the launch methods above. Unknown codes, and
        // any result not OK, are ignored.
        switch (requestCode) {
            case 2:// 弹窗扫码的返回
                if (resultCode == RESULT_OK && intent != null) {
                    Bundle bundle = intent.getExtras();
                    // CaptureActivity returns the decoded text under the key "result".
                    String savekey = bundle.getString("result");
                    presenter.onScanResult(savekey);
                }
                break;
            case 10:
                if (resultCode == RESULT_OK && intent != null) {
                    presenter.filterByPointId(intent.getStringExtra("Id"));
                }
                break;
            case 1:// 扫码操作
                if (resultCode == RESULT_OK && intent != null) {
                    Bundle bundle = intent.getExtras();
                    String resultScan = bundle.getString("result");
                    // A blank scan gets a message instead of a point lookup.
                    if (CommonUtils.isBlank(resultScan)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        presenter.searchPoint(resultScan, true);
                    }
                }
                break;
            case 4:// 照片编辑后的返回
                if (resultCode == RESULT_OK && intent != null) {
                    String result = intent.getStringExtra("key_image_path");
                    presenter.addFile(result);
                }
                break;
            case 3:// 拍照后的处理
                // No intent check here, because with EXTRA_OUTPUT the camera may return no data;
                // the photo is read from the fixed cache file instead.
                if (resultCode == RESULT_OK) {
                    Bitmap bm = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The new name is the current time as yyyyMMddHHmmss plus five random digits,
                    // which keeps photos taken in the same second apart.
                    String cameraFilePath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    // If the copy fails, the user sees a message and the editor is not opened.
                    if (!ImageUtils.saveBitmapAsJpeg(cameraFilePath, bm)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The bitmap is freed before the editor starts, because the editor gets
                        // only the saved file path.
                        if (bm != null && !bm.isRecycled())
                            bm.recycle();
                        presenter.editPicture(cameraFilePath);
                    }
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // 视频录制完成
                    presenter.addFile(recordPath);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quality_check, menu);
        // The screening item uses a custom action view, whose clicks do not reach
        // onOptionsItemSelected, so it needs its own listener.
        TextView action = (TextView) menu.findItem(R.id.action_screening).getActionView();
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckActivity.class);
                presenter.screening();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityCheckActivity.class);
        switch (item.getItemId()) {
            // The up arrow closes this screen; other items go to the superclass.
            case android.R.id.home:
                //结束本页
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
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
        // Refreshing on every resume reloads the list after returning from check-in, detail,
        // screening or capture screens.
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
        AppStaticUtils.onAppRestart(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");

    }

    @Override
    public void finish() {
        super.finish();

        // The finish trace is recorded after the superclass has begun finishing the activity.
        ActivityInfo.finishActivity(getClass().getName());
    }
}
