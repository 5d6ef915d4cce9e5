/*
 * Hosts the detail screen of a check task: four tab fragments in a swipeable pager, a sliding
 * cursor under the tab labels, and a bottom bar with tools, check-in, sync and complete actions.
 * It acts as the view for a presenter built in onCreate with this activity and the launch intent.
 * Taps, swipes and returned activity results are forwarded to that presenter. The presenter calls
 * back through the view interface methods to build the toolbar, pager and cursor and to open other
 * screens. Request codes 2 (scan), 3 (camera), 4 (picture editor) and 5 (video) tie each launched
 * screen to its branch in onActivityResult.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.detail.QualityCheckFileFragment;
import tw.pelrolio.android.ui.Quality.detail.QualityCheckPointFragment;
import tw.pelrolio.android.ui.Quality.detail.QualityCheckRecordFragment;
import tw.pelrolio.android.ui.Quality.detail.QualityCheckTaskFragment;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckPresenter;
import tw.pelrolio.android.ui.Quality.presenter.impl.QualityCheckPresenterImpl;
import tw.pelrolio.android.ui.Quality.view.QualityMainView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;
import tw.pelrolio.android.util.ImageUtils;

/**
 * 核查任务详情主页面
 *
 */
@ContentView(R.layout.layout_quality_check_detail)
@Instrumented
public class QualityCheckDetailActivity extends BaseActivity implements QualityMainView {
    /**
     * The annotated view fields are filled by x.view().inject in onCreate and stay null until
     * then.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_task_detail)
    private TextView tvTaskDetail;
    @ViewInject(R.id.tv_task_point)
    private TextView tvTaskPoint;
    @ViewInject(R.id.tv_task_record)
    private TextView tvTaskRecord;
    @ViewInject(R.id.tv_task_file)
    private TextView tvTaskFile;

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.v_cursor)
    private View vCursor;


    @ViewInject(R.id.tv_tools)
    private TextView tvTools;
    @ViewInject(R.id.tv_checkin)
    private TextView tvCheckin;
    @ViewInject(R.id.tv_synch)
    private TextView tvSynch;
    @ViewInject(R.id.tv_complete)
    private TextView tvComplete;


    /**
     * The fragment fields are created in initViewPager; refreshFragments and initCursorPos depend
     * on it having run first.
     */
    private FragmentPageAdapter pageAdapter;
    private QualityCheckTaskFragment detailFragment;
    private QualityCheckPointFragment pointFragment;
    private QualityCheckRecordFragment recordFragment;
    private QualityCheckFileFragment fileFragment;
    private ArrayList<Fragment> fragments;


    private QualityCheckPresenter presenter;

    private int currentIndex = 0;//当前页面，默认为0

    /**
     * Width in pixels of one tab slot, set by initCursorPos; cursor offsets for tab i are
     * cursorWidth * i.
     */
    private int cursorWidth;


    /**
     * Absolute path of the video being recorded, chosen in toRecordView and read back when request
     * code 5 returns.
     */
    private String recordVideoPath;

    /**
     * The saved video path is restored here because the activity can be recreated while the camera
     * app is in front, and case 5 of onActivityResult still needs the path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            recordVideoPath = savedInstanceState.getString("recordVideoPath");
        }
        initStatusBar(true);
        Log.e("onCreate","onCreate");
        // Injection must come before initPresenter so the views and the click handler are bound
        // before the presenter can call back into them.
        x.view().inject(this);

        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter() {
        // The presenter receives this activity as its view, so it can call the interface methods
        // below during init.
        presenter = new QualityCheckPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {

        // The toolbar's own title is blanked and the text is shown in toolbarTitle instead; the
        // home arrow is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("核查任务详情");
    }

    /**
     * 对底层按钮初始化
     */
    @Override
    public void initMenuTools() {
        // All four icons get the same 26dp square bounds so they line up above their labels.
        Drawable drawableTools = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_tools);
        drawableTools.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));//必须设置图片大小，否则不显示
        tvTools.setCompoundDrawables(null, drawableTools, null, null); //设置上方图标

        Drawable drawableCheckin = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_checkin);
        drawableCheckin.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));//必须设置图片大小，否则不显示
        tvCheckin.setCompoundDrawables(null, drawableCheckin, null, null); //设置上方图标

        Drawable drawableSynch = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_synch);
        drawableSynch.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));//必须设置图片大小，否则不显示
        tvSynch.setCompoundDrawables(null, drawableSynch, null, null); //设置上方图标

        Drawable drawableComplete = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_complete);
        drawableComplete.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));//必须设置图片大小，否则不显示
        tvComplete.setCompoundDrawables(null, drawableComplete, null, null); //设置上方图标
    }


    /**
     * Shows a centered popup with scan, camera and record buttons; each button passes the request
     * code its result branch expects and then closes the popup.
     */
    @Override
    public void showTools() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_image_select_mode, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        contentView.findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckDetailActivity.class);
                presenter.requestScan(2);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckDetailActivity.class);
                presenter.requestCamera(3);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCheckDetailActivity.class);
                presenter.requestRecord(5);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(QualityCheckDetailActivity.this.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Opens the check-in screen for the given task id, passed under the "TaskId" extra; SINGLE_TOP
     * reuses an instance already on top instead of stacking a second one.
     */
    @Override
    public void toCheckInActivity(String Id) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, QualityCheckInActivity.class);
        i.putExtra("TaskId", Id);
        startActivity(i);
    }

    @Override
    public void exit() {
           finish();
    }

    /**
     * The code passed here comes back as requestCode; 2 is the value showTools requests and the
     * one onActivityResult reads the "result" extra for.
     */
    @Override
    public void toScanView(int code) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, code);
    }


    /**
     * The dialog is not cancelable, so the user must press one of the two buttons; only the
     * positive button calls presenter.complete.
     */
    @Override
    public void showConfirmComplete() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("任务标记完成之后，将无法继续进行操作，是否确认完成?");
        dialog.setTitle("注意");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.complete();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.create().show();
    }

    /**
     * Calls each fragment's onResume directly so they reload their data; this runs on every resume
     * of the activity, including returns from capture or check-in screens.
     */
    @Override
    public void refreshFragments() {
        detailFragment.onResume();
        pointFragment.onResume();
        recordFragment.onResume();
        fileFragment.onResume();
    }

    /**
     * On M and above, the camera only launches when storage and camera are both granted: missing
     * storage shows a message, missing camera requests it with code 0x01 and returns without
     * starting the capture.
     */
    @Override
    public void toCameraView(int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 0x01);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = null;
                // The photo is always written to the same cache file, so each capture overwrites
                // the last; case 3 of onActivityResult decodes this exact path.
                File photoFile = new File(AppPaths.getCacheDir(), "image.jpg");
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(photoFile);
                } else {
                    uri = FileProvider.getUriForFile(this, getFileProviderName(this), photoFile);
                }
                Log.e("devlog", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, code);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = null;
            File photoFile = new File(AppPaths.getCacheDir(), "image.jpg");
            uri = Uri.fromFile(photoFile);
            Log.e("devlog", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, code);
        }
    }

    /**
     * The editor is started for result with fixed code 4; it returns the final image path under
     * "key_image_path".
     */
    @Override
    public void toPictureEditerView(String filePath) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, PictureEditerActivity.class);
        i.putExtra("picture_editer_file_path", filePath);
        startActivityForResult(i, 4);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("recordVideoPath", recordVideoPath);
    }

    /**
     * Each recording gets a fresh path named by the current time in milliseconds, kept in
     * recordVideoPath for the result branch.
     */
    @Override
    public void toRecordView(int code) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        recordVideoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(recordVideoPath);
        // Same Uri rule as the camera: file Uri up to M, FileProvider content Uri above it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(videoFile)
                : FileProvider.getUriForFile(this, getFileProviderName(this), videoFile)); //录像保存地址
        // Quality 1 asks the recorder for high quality, and the duration limit is in seconds, so
        // clips stop after 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, code);
    }

    /**
     * Sizes the cursor to one tab's share of the screen width; with four fragments on a 1080 px
     * wide screen, cursorWidth is 270. It reads fragments.size(), so initViewPager must run first
     * or this throws.
     */
    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams lp = vCursor.getLayoutParams();
        cursorWidth = screenW / (fragments.size());
        lp.width = cursorWidth;
        vCursor.setLayoutParams(lp);
    }

    /**
     * Slides the cursor from the old tab slot to the new one and then moves the pager. Going from
     * tab 0 to tab 2 with cursorWidth 270 animates x from 0 to 540 px. A call for the index
     * already shown does nothing.
     */
    @Override
    public void switchView(int position) {
        if (position != currentIndex) {
            TranslateAnimation animation = new TranslateAnimation(cursorWidth * currentIndex, cursorWidth * position, 0, 0);
            currentIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            vCursor.startAnimation(animation);
            viewPager.setCurrentItem(position, true);//切换到对应的viewPager
        }
    }

    /**
     * Builds the four fragments in tab order (task, point, record, file), matching indices 0 to 3
     * used by the tab labels in click.
     */
    @Override
    public void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        detailFragment = new QualityCheckTaskFragment();
        pointFragment = new QualityCheckPointFragment();
        recordFragment = new QualityCheckRecordFragment();
        fileFragment = new QualityCheckFileFragment();

        fragments.add(detailFragment);
        fragments.add(pointFragment);
        fragments.add(recordFragment);
        fragments.add(fileFragment);

        pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pageAdapter);
        // Swipes go to presenter.switchTab just as label taps do, so both paths share the same
        // tab-switching logic.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CrashTrail.getInstance().onPageSelectedEnter(position, QualityCheckDetailActivity.class);
                presenter.switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeping as many offscreen pages as there are fragments stops the pager from destroying
        // any of the four, so refreshFragments always has live fragments to update.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Selects the first tab once the pager is ready so labels and cursor start in the tab 0
        // state.
        presenter.switchTab(0);
    }

    /**
     * The four color setters take a color resource id, not a color value, and resolve it through
     * ContextCompat.
     */
    @Override
    public void setTvTaskTextColor(int res) {
        tvTaskDetail.setTextColor(ContextCompat.getColor(this, res));
    }

    @Override
    public void setTvPositionTextColor(int res) {
        tvTaskPoint.setTextColor(ContextCompat.getColor(this, res));
    }

    @Override
    public void setTvRecordTextColor(int res) {
        tvTaskRecord.setTextColor(ContextCompat.getColor(this, res));
    }

    @Override
    public void setTvFileTextColor(int res) {
        tvTaskFile.setTextColor(ContextCompat.getColor(this, res));
    }

    /**
     * Bound by xUtils to all eight ids during injection; bottom-bar actions go to their presenter
     * calls and tab labels map to switchTab with their index.
     */
    @Event(value = {R.id.tv_tools, R.id.tv_checkin, R.id.tv_synch, R.id.tv_complete, R.id.tv_task_detail, R.id.tv_task_point, R.id.tv_task_record, R.id.tv_task_file})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.tv_tools:
                presenter.showTools();
                break;
            case R.id.tv_checkin:
                presenter.checkIn();
                break;
            case R.id.tv_synch:
                presenter.synch();
                break;
            case R.id.tv_complete:
                presenter.requestComplete();
                break;
            case R.id.tv_task_detail:
                presenter.switchTab(0);
                break;
            case R.id.tv_task_point:
                presenter.switchTab(1);
                break;
            case R.id.tv_task_record:
                presenter.switchTab(2);
                break;
            case R.id.tv_task_file:
                presenter.switchTab(3);
                break;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Decoding and re-saving run on a background task; the result is posted back so
            // presenter.handleCameraImage and the failure message run on the main thread.
            case 3://照片返回结果
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the fixed cache file written by the camera in toCameraView.
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                            // The saved name is a 14-digit timestamp from the yyyyMMddHHmmss
                            // pattern plus 5 random digits, which keeps captures taken in the same
                            // second apart.
                            final String imagePath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            // A null bitmap (nothing decoded) and a failed save both fall through
                            // to the error branch; the bitmap is recycled on both paths once it is
                            // no longer needed.
                            if (bitmap != null && ImageUtils.saveBitmapAsJpeg(imagePath, bitmap)) {
                                if (bitmap != null && !bitmap.isRecycled())
                                    bitmap.recycle();
                                setProgressVisible(false);
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.handleCameraImage(imagePath);
                                    }
                                });
                            } else {
                                if (bitmap != null && !bitmap.isRecycled())
                                    bitmap.recycle();
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            }
                        }
                    });
                }
                break;

            // Returned from toPictureEditerView; the edited image path is added as a task file.
            case 4://照片编辑弹出框结果
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("key_image_path");
                        presenter.addFile(filePath);
                    }
                }
                break;

            // Returned from the scanner; its text is read from the "result" extra and passed to
            // the presenter.
            case 2://扫描页面返回结果
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        presenter.handleScanResult(result);
                    }
                }
                break;

            // The video intent's data is not read; the file is found through recordVideoPath,
            // which survives recreation via the saved instance state.
            case 5://录像返回结果
                if (resultCode == RESULT_OK) {
                    presenter.addFile(recordVideoPath);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityCheckDetailActivity.class);
        // The toolbar home arrow closes the screen through exit, the same path the presenter uses.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The lifecycle overrides wrap the super calls in start and end tracing calls so each stage is
     * timed by the monitoring agent.
     */
    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart","onStart");
        ActivityInfo.endStartTrace(getClass().getName());

    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Refreshing here means data changed on other screens is shown when the user returns to
        // this one.
        refreshFragments();
        Log.e("onResume","onResume");
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart","onRestart");
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }

    /**
     * Gives other objects holding this activity the current task id, which is owned by the
     * presenter.
     */
    public String getQualityCheckTaskId() {
        return presenter.getTaskId();
    }

    /**
     * The tracing call runs after super.finish, so every way of closing the screen, including
     * exit, is recorded.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
}
