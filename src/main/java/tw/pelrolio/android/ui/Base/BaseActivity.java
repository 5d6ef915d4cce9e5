/*
 * Activity base class that adds a shared loading overlay to the window, runs Rx requests whose
 * subscriptions end with the activity, and wraps WeChat Open SDK sharing. It also offers helpers
 * for toasts, permissions, status bar styling, date pickers, camera capture and image picking.
 * onCreate creates and registers wxApi and onDestroy unregisters it and clears subscription, so
 * the share helpers need onCreate to have run first. The overlay is created by setContentView
 * through ensureProgressView, then shown or hidden from any thread through setProgressVisible.
 * Lifecycle overrides wrap the platform callbacks in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.Base;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;
import tw.pelrolio.android.util.badgeView.QBadgeView;

/**
 * Implements BaseHostDelegate, the same host interface BaseFragment implements, so callers can use
 * showMsg, checkPermission, run, post, postDelayed and setString through either kind of host.
 */
@SuppressLint("Registered")
@Instrumented
public class BaseActivity extends AppCompatActivity implements BaseHostDelegate{
    /**
     * Window decor view once setContentView has run; ensureProgressView falls back to the root of
     * android.R.id.content while it is still null. The overlay is added to it, so the overlay sits
     * above the content.
     */
    public ViewGroup viewGroup;
    /**
     * Holds the disposables from addRequest; onDestroy clears it, which disposes each one so no
     * callback arrives after the activity is gone.
     */
    public final CompositeDisposable subscription = new CompositeDisposable();
    /**
     * Loading overlay, inflated once; null until ensureProgressView runs, and setProgressVisible
     * does nothing while it is null.
     */
    protected View progressView;
    /**
     * Null until onCreate; sendReq, sendReqUrl and onDestroy dereference it.
     */
    protected IWXAPI wxApi;//微信api

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The decor view is read after super.setContentView so the overlay is added above the new
        // content; ensureProgressView only inflates when progressView is null, so a second
        // setContentView keeps the same overlay.
        viewGroup = (ViewGroup) getWindow().getDecorView();
        ensureProgressView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Same steps as the layout-id overload.
        viewGroup = (ViewGroup) getWindow().getDecorView();
        ensureProgressView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end traces bracket super.onCreate and the SDK setup only, not the work a
        // subclass does after calling super.onCreate.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.WChatAPPID));
        // 将应用的appId注册到微信
        wxApi.registerApp(getResources().getString(R.string.WChatAPPID));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 显示信息
     *
     * @param msg 信息
     */
    @Override
    public void showMsg(String msg) {
        // Uses the toast branch, so it can be called off the main thread.
        showMsg(msg, false);
    }

    /**
     * 检测权限
     *
     * @param permission 权限
     */
    @Override
    public boolean checkPermission(String permission) {
        // Only reads the current grant state; it never prompts the user.
        return new RxPermissions(this).isGranted(permission);
    }


    /**
     * 显示信息
     *
     * @param msg         信息
     * @param likeDialong 类似对话框
     */
    @SuppressLint("CheckResult")
    public void showMsg(String msg, boolean likeDialong) {
        // The dialog branch runs on the calling thread; only the toast branch is moved to the main
        // thread.
        if (likeDialong) {
            new CustomAlertDialog(this).build().reset()
                    .setTitle("提示")
                    .setMessage(msg)
                    .setRightButton("确定",null).show();

        } else {
            // Flowable.just with observeOn hands the toast to the main thread, so background
            // callers can use it; this subscription is not added to subscription, so onDestroy
            // does not cancel it.
            Flowable.just(msg)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            // Uses the captured msg; the emitted s is the same string, since
                            // Flowable.just(msg) emits exactly that value.
                            Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);//创建Toast消息框
                            toast.setGravity(Gravity.CENTER, 0, 0);//设置位置
                            toast.show();//显示Toast消息框
                        }
                    });

        }
    }

    /**
     * Repeated calls add at most one overlay: the fallback lookup runs only while viewGroup is
     * null, and inflation only while progressView is null.
     */
    protected void ensureProgressView() {
        if (viewGroup == null) {
            viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        }
        if (progressView == null) {
            // viewGroup is passed only for layout params (attachToRoot false); addView below
            // attaches it as the last child, so it draws over the other children.
            progressView = getLayoutInflater().inflate(R.layout.layout_progress_new,viewGroup,false);
            // 拦截进度遮罩上的点击
            progressView.setOnClickListener(p -> {
                // The listener only records the click for the crash trail; having a listener makes
                // the overlay take the tap itself.
                CrashTrail.getInstance().onClickEventEnter(p, BaseActivity.class);
            });
            // The hide is scheduled on the main thread, so it lands after the addView below and
            // leaves the overlay hidden once attached.
            setProgressVisible(false);
            viewGroup.addView(progressView);
        }
    }

    /**
     * Callable from any thread, because the flag is handed to the main thread before the view is
     * touched. Visibility is applied before an alpha animation lasting config_shortAnimTime and
     * applied again when that animation ends.
     */
    @SuppressLint("CheckResult")
    public void setProgressVisible(boolean visible) {
        Flowable.just(visible)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean visible) throws Exception {
                        if (progressView != null) {
                            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                            progressView.animate().setDuration(shortAnimTime).alpha(visible ? 1 : 0)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 添加请求
     */
    public <T> void addRequest(Observable<T> subscribe, final Observer<T> observer) {
        // Work runs on the io scheduler and every callback is delivered on the main thread. The
        // callbacks reach observer in Rx order: onSubscribe first, with the Disposable so the
        // observer can cancel, then onNext per item, then one of onError or onComplete. Adding the
        // result to subscription ties the request to onDestroy.
        subscription.add(subscribe.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        observer.onNext(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        observer.onError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        observer.onComplete();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        observer.onSubscribe(disposable);
                    }
                }));
    }

    /**
     * 去HTML
     *
     * @param inputString 输入字符串
     */
    public static String delHTMLTag(String inputString) {
        // Works in four passes whose order matters: script and style blocks go first with their
        // contents, since the generic tag pass alone would leave their code as text. Example:
        // "<div>Hi <script>x()</script><b>there</b></div>" becomes "Hi there" after the tag passes
        // and "Hithere" after the whitespace pass. The lazy [\s\S]*? ends each block at its own
        // closing tag, so "<script>a</script>b<script>c</script>" leaves "b".
        String htmlStr = inputString; //含html标签的字符串
        Pattern p_script;
        Matcher m_script;
        Pattern p_style;
        Matcher m_style;
        Pattern p_html;
        Matcher m_html;
        Pattern p_html1;
        Matcher m_html1;

        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式
        // This removes every whitespace character, including spaces between words: "<p>Hi</p>
        // <b>you</b>" becomes "Hiyou". Entities such as &nbsp; are left as they are.
        String regEx_html1 = "\\s*|\t|\r|\n";//定义空格回车换行符

        // CASE_INSENSITIVE lets upper- or mixed-case tags such as <SCRIPT> match as well.
        p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签

        p_html1 = Pattern.compile(regEx_html1, Pattern.CASE_INSENSITIVE);
        m_html1 = p_html1.matcher(htmlStr);
        htmlStr = m_html1.replaceAll(""); //过滤空格回车标签

        // The result is empty when the input holds only tags and whitespace.
        return htmlStr.trim();//返回文本字符串
    }

    @Override
    protected void onPause() {

        // Trace calls wrap the platform callbacks: pause is recorded before super.onPause, and
        // resume is recorded before and after super.onResume.
        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();}

    @Override
    protected void onResume() {

        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());

        super.onResume();

        ActivityInfo.endResumeTrace(getClass().getName());}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every addRequest subscription, so no result reaches a destroyed activity,
        // while leaving the container itself open.
        subscription.clear();
        // Pairs with registerApp in onCreate.
        wxApi.unregisterApp();
    }

    @Override
    public void run(Runnable task) {
        // None of run, post and postDelayed keep their subscription in subscription, so onDestroy
        // does not affect them. post and postDelayed run the task on the main thread; run uses
        // Schedulers.newThread() instead.
        Flowable.just(task)
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        // No error consumer is passed, so an exception thrown by the task is
                        // routed to RxJavaPlugins.onError; each call gets its own thread from
                        // Schedulers.newThread.
                        runnable.run();
                    }
                });
    }

    @Override
    public void post(Runnable task) {
        Flowable.just(task)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        runnable.run();
                    }
                });
    }

    @Override
    public void postDelayed(Runnable task, long millis) {
        // delay waits on the computation scheduler, then observeOn moves the task to the main
        // thread; a millis of 0 still passes through both hops.
        Flowable.just(task).delay(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        runnable.run();
                    }
                });
    }

    public static String getFileProviderName(Context context) {
        // Authority passed to FileProvider.getUriForFile in toCameraView; for package a.b it is
        // a.b.provider, and a provider declared with exactly that authority is needed for
        // getUriForFile to succeed.
        return context.getPackageName() + ".provider";
    }

    /**
     * 请求权限
     *
     * @param permission 权限
     * @param observer   观察者
     */
    @SuppressLint("CheckResult")
    public void requestPermission(String permission, Consumer<Boolean> observer) {
        // observer gets true only when the permission ends up granted, delivered on the main
        // thread; the Disposable is not stored, so onDestroy does not cancel a pending request.
        new RxPermissions(this)
                .request(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void initStatusBar() {
        initStatusBar(false, false);
    }

    public void initStatusBar(boolean whiteTheme) {
        initStatusBar(whiteTheme, false);
    }

    /**
     * 设置是否需要沉浸式状态栏
     *
     * @param whiteTheme 是否需要状态栏采用白色调
     * @param full       是否需要全屏
     */
    public void initStatusBar(boolean whiteTheme, boolean full) {
        // Full mode calls requestFeature, which the platform only accepts before content is added,
        // so call with full true before setContentView; whiteTheme is ignored in that mode.
        // Non-full mode changes nothing below API 23; from API 23 the layout extends behind a
        // transparent status bar, with dark icons when whiteTheme is true.
        Window window = getWindow();
        if (full) {// 全屏模式
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 屏幕常亮
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 需要安卓6.0+
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置透明状态栏
                if (whiteTheme) {
                    // 亮色模式，字体黑色，图标深色
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    // 默认模式，字体白色，图标浅色
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The translucent flag added above ends up cleared, so the transparent bar comes
                // from setStatusBarColor, which takes effect together with
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }
    /**
     * 分享图片（会话）到微信
     */
    public void sendReq(Bitmap bitmap) {
        // When WeChat is not installed, only a toast is shown and nothing is sent.
        if (wxApi.isWXAppInstalled()) {
            WXImageObject imageObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObj;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction用于标识一个请求
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            //0表示会话,1表示分享到朋友圈
            req.scene = 0;
            wxApi.sendReq(req);
        } else {
            showMsg("请安装微信");
        }
    }

    /**
     * 分享访客邀请函到微信
     */
    public void sendReqUrl(String url) {
        if (wxApi.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage();
            // Title and description are fixed, so every shared link shows the same invitation
            // text; only the URL varies.
            msg.title = "访客邀请函";
            msg.description = "打开查看访客邀请函~";
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = url;
            msg.mediaObject = wxWebpageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction用于标识一个请求
            req.transaction = "url" + System.currentTimeMillis();
            req.message = msg;
            //0表示会话,1表示分享到朋友圈
            req.scene = 0;
            wxApi.sendReq(req);
        } else {
            showMsg("请安装微信");
        }
    }

    /**
     * 设置stringBuilder字符串颜色
     *
     * @param info 字符串
     * @param id  颜色id
     * @param start 着色起始位置
     * @param endOffset 末尾不着色的字符数
     * @return stringBuilder
     */
    @Override
    public SpannableStringBuilder setString(String info, int id, int start,int endOffset) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(info);
        // Colours the range [start, info.length() - endOffset). Example: "Total: 120元" with
        // start 7 and endOffset 1 colours "120" (indices 7 to 10). setSpan throws
        // IndexOutOfBoundsException when the start is past the end or lies outside the text.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(),id)),start,info.length()-endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Returns a new badge view on each call with its text size and gravity offset preset; nothing
     * here binds it to a target view.
     */
    public QBadgeView getQBadgeView() {
        QBadgeView view = new QBadgeView(this);
        view.setBadgeTextSize(9.0F, true);
        view.setGravityOffset(9.0F, 1.0F, true);
        return view;
    }

    /**
     * Sets the alpha of this whole window, e.g. 0.5f for half transparent and 1.0f for opaque;
     * FLAG_DIM_BEHIND stays set after alpha is restored, because nothing here clears it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 布局转图片
     */

    public Drawable LayoutToDrawable() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, so the root's layout params are dropped and convertViewToBitmap
        // sizes the view by its content.
        View layout = inflater.inflate(R.layout.toolbarr_back,null, false);
        Bitmap bitmap = convertViewToBitmap(layout);
        Drawable drawable = new BitmapDrawable(getResources(),bitmap);
       return drawable;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its natural content size; the layout at 0,0 with
        // that size must happen before the drawing cache can render anything.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;}

    /**
     *
     * 判断GPS是否开启且已授予定位权限
     */

    public boolean getLoCation(Context context){
        // True only when the GPS provider is on and fine location is granted; with only network
        // location available it returns false. The LocationManager comes from this activity, while
        // the permission is checked against context.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        assert locationManager != null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
               return true;

            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * @param view  选择后显示时间的控件
     * @param time 传给时间选择器的时间
     */
    public void showSelectDate(Context context,TextView view, String time, TimeSelector.DateType dateType) {
        // The current time, formatted yyyy-MM-dd HH:mm, and time reach the TimeSelector
        // constructor in that order; the other overload passes time first and the caller's
        // currentDate second.
        String currentDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        TimeSelector selector = new TimeSelector(context, new TimeSelector.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String s) {
                // YMD keeps only the text before the first space, the date part of a yyyy-MM-dd
                // HH:mm string; other modes write the full string into view.
                if(dateType == TimeSelector.DateType.YMD){
                    s = s.split(" ")[0];
                }
                view.setText(s);
            }
        },currentDate,time);

        selector.setMode(dateType);
        selector.show();
    }

    /**
     * Like the overload above, but the caller supplies currentDate instead of the formatted
     * current time.
     */
    public void showSelectDate(Context context,TextView view, String time, String currentDate, TimeSelector.DateType dateType) {
        TimeSelector selector = new TimeSelector(context, new TimeSelector.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String s) {
                if(dateType == TimeSelector.DateType.YMD){
                    s = s.split(" ")[0];
                }
                view.setText(s);
            }
        },time,currentDate);

        selector.setMode(dateType);
        selector.show();
    }
    public void toCameraView(int requestCode){
        // On API 23 and up it stops at the first missing permission. Missing storage only shows a
        // message; a missing camera permission is requested with request code 1, not requestCode,
        // and the camera is not opened, so the caller must call again after the grant. The capture
        // launches only when both are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断设备是否授予存储权限
            int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                   /*第2个参数是一个字符串数组，里面是你需要申请的权限 可以设置申请多个权限
                   最后一个参数是标志你这次申请的权限，该常量在onRequestPermissionsResult中使用到*/
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // 调用相机拍照
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 1.创建存放文件的对象
                    File file = new File(AppPaths.getCacheDir(), "image.jpg");
                    // Every capture targets the same cache file image.jpg, so each photo
                    // overwrites the one before; the caller reads it from that path in
                    // onActivityResult rather than from the result intent.
                    Uri uri;

                    // 2.创建图片的uri对象
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(this
                                , getFileProviderName(this)
                                , file);
                    }
                    Log.e("fileprovider", getFileProviderName(this));
                    // EXTRA_OUTPUT makes the camera app write the full-size image to uri.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    // 3.启动相机;
                    startActivityForResult(cameraIntent, requestCode);
                }
            }
        } else {
            // < 23 sdk拍照
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri uri = Uri.fromFile(file);

            Log.e("fileprovider", getFileProviderName(BaseActivity.this));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, requestCode);
        }
    }
    public void toSelectView(int requestCode){
        // Single-image mode without a camera entry; the choice comes back in onActivityResult
        // under requestCode.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);

    }

    @Override
    public void finish() {
        super.finish();

        // Recorded after super.finish, so the trace marks a finish that has already been
        // requested.
        ActivityInfo.finishActivity(getClass().getName());
    }
    @Override
    protected void onStart() {
        // onStart and onStop use getSimpleName for their traces, while the other trace calls use
        // getName.
        ActivityInfo.onStartTrace(getClass().getSimpleName());

        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());

    }
    @Override
    protected void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
