/*
 * Collects a handwritten signature in landscape, stamps it with the current time, and hands it
 * back to the caller. In online mode it uploads the signature first; in offline mode it returns it
 * as Base64. onCreate requests landscape, and onConfigurationChanged switches between the two
 * layouts. On the first landscape pass it builds a GraffitiView over a decoded background bitmap,
 * with this activity as its listener. The save button asks the view to save, and the signature
 * comes back through onSaved or onError. isSigning is shared by the back button and the back key
 * to decide whether back rotates to portrait or leaves.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityReportSignUserBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.view.GraffitiView;

/**
 * 电子签名界面
 */
@Instrumented
public class ReportSignUserActivity extends BaseActivity
        implements GraffitiView.GraffitiListener {

    /**
     * Intent extra key; when true, onSaved skips the upload and returns the stamped signature as a
     * Base64 string.
     */
    public static final String IsOffLine = "IsOffLine";
    /**
     * Result extra key; it carries the upload response's data when online, or the Base64 text when
     * offline.
     */
    public static final String result_path = "result_path";
    /**
     * The stored key is "mTitle", not "Title", so callers must pass this constant rather than a
     * literal.
     */
    public static final String Title = "mTitle";
    /**
     * Intent extra passed unchanged as the second argument of uploadBitmaps.
     */
    public static final String DicName = "DicName";

    private ActivityReportSignUserBinding binding;
    private String dicName;
    /**
     * Stays null until the first landscape pass of onConfigurationChanged, so every use from a
     * button is null-checked.
     */
    private GraffitiView graffitiView;
    /**
     * Starts true, so the first back key press only rotates to portrait; a second press reaches
     * the default handling.
     */
    private boolean isSigning;
    private boolean isOffLine;
    private Bitmap signBitmap; //签名区域背景图片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Opens the APM trace that endTraceActivity closes at the end of this method.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_sign_user);

        binding.titleBar.tvTitle.setText("电子签名");
        // Keeps the display awake while the user is writing.
        binding.getRoot().setKeepScreenOn(true);
        isSigning = true;
        String title = getIntent().getStringExtra(Title);
        dicName = getIntent().getStringExtra(DicName);
        isOffLine = getIntent().getBooleanExtra(IsOffLine, false);
        binding.tvSignTitle.setText(title);
        // The signing view is created only in the landscape branch of onConfigurationChanged.
        // Forcing landscape here is what gets it built, or that branch is run directly when
        // the screen is already landscape.
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
        }

        // Re-entering signing re-requests landscape; when that rotation reaches
        // onConfigurationChanged, the existing view is cleared rather than rebuilt.
        binding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportSignUserActivity.class);
                isSigning = true;
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // Clears strokes only if the view exists, because in portrait before the first landscape
        // pass there is nothing to clear.
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportSignUserActivity.class);
                if (graffitiView != null) {
                    graffitiView.clear();
                }
            }
        });
        // The result arrives asynchronously through onSaved or onError, not from this call.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportSignUserActivity.class);
                if (graffitiView != null) {
                    graffitiView.save();
                }
            }
        });
        // No setResult is called here, so the caller receives Android's default RESULT_CANCELED.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportSignUserActivity.class);
                isSigning = false;
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            }
        });
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * The landscape branch goes full screen and shows the signing layout. The portrait branch
     * undoes exactly those two window flags and swaps the layouts back.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            binding.layoutLandscape.setVisibility(View.VISIBLE);
            binding.layoutPortrait.setVisibility(View.GONE);

            // The background is decoded only once and kept across rotations; onDestroy recycles
            // it.
            if (signBitmap == null) {
                Point mPoint = new Point();
                getWindowManager().getDefaultDisplay().getSize(mPoint);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outWidth = mPoint.x;
                options.outHeight = mPoint.y;
                signBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.sign_user_area, options);
            }

            // The first landscape pass creates and attaches the view. Each later pass clears the
            // old strokes, so leaving and re-entering signing starts from a blank pad.
            if (graffitiView == null) {
                graffitiView = new GraffitiView(this, signBitmap, null, true, this);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                graffitiView.setLayoutParams(lp);
                // The fully transparent background leaves only the bitmap passed to the
                // constructor and the black strokes visible.
                graffitiView.setBackgroundColor(0x00000000);
                graffitiView.setPaintSize(10);
                graffitiView.setIsDrawableOutside(false);
                graffitiView.setJustDrawPath(true);
                graffitiView.setColor(Color.BLACK);
                binding.flSignContainer.addView(graffitiView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                graffitiView.clear();
            }
        } else {
            binding.layoutLandscape.setVisibility(View.GONE);
            binding.layoutPortrait.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 签名中按返回键先切回竖屏，而不是直接退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isSigning) {
            isSigning = false;
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else {
            // Any other key, or back once isSigning is false, falls through to the default
            // handling, which for back closes the activity.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check avoids a second recycle; nulling the field stops anything from
        // drawing with a dead bitmap.
        if (signBitmap != null && !signBitmap.isRecycled()) {
            signBitmap.recycle();
            signBitmap = null;
        }
    }


    /**
     * 当用户选择保存签名后，离线时直接返回签名结果，否则上传签名至服务器
     */
    @Override
    public void onSaved(Bitmap signature, Bitmap previousBitmap) {
        // The previous bitmap is released here, since only the new signature is used from now on.
        if (previousBitmap != null) {
            previousBitmap.recycle();
        }

        // Draws the current time as "yyyy/MM/dd HH:mm:ss" in red, size 14, at offset 10,10. The
        // returned bitmap, not the raw signature, is what gets uploaded or encoded.
        Bitmap bitmap = ImageUtil.drawAutoSizedText(this, signature, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"), 14, Color.RED, 10, 10);
        List<Bitmap> photoList = new ArrayList<>();
        photoList.add(bitmap);

        if (!isOffLine) {
            addRequest(PropertyRequests.uploadBitmaps(photoList, dicName), new RequestObserver() {
                @Override
                protected void onSuccess(Object response) {
                    handleSaveResult((BaseResponse<String>) response);
                }

                // On success, Save and Clear are hidden so the signature cannot be submitted again
                // during the 1000 ms before the result is set. On failure, the response's data is
                // shown as the error message.
                protected void handleSaveResult(final BaseResponse<String> response) {
                    if (response.isResult()) {
                        binding.btnSave.setVisibility(View.INVISIBLE);
                        binding.btnClear.setVisibility(View.INVISIBLE);
                        showMsg("保存成功");
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra(result_path, response.getData());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 1000);
                    } else {
                        showMsg(response.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable ex, boolean isOnCallback, String errMsg) {
                    showMsg(errMsg);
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
        } else {
            Intent intent = new Intent();
            // The caller reads the same result_path key in both modes, but here it holds Base64
            // image text instead of a server value.
            intent.putExtra(result_path, ImageUtil.encodeBase64(bitmap));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Shows the message, then waits 2000 ms on the xUtils task handler before finishing with
     * RESULT_CANCELED.
     */
    @Override
    public void onError(int error, String msg) {
        showMsg(msg);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_CANCELED);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onReady() {
        // Switches the view to freehand pen drawing and reapplies paint size 10 after the pen and
        // shape change.
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.setPaintSize(10);
    }


    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    /**
     * These lifecycle overrides only wrap the super calls in APM enter and exit trace calls.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(ReportSignUserActivity.this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(ReportSignUserActivity.this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
