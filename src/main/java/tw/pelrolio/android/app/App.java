/*
 * Sets up the app's libraries once per process. attachBaseContext runs first: it notifies the
 * monitoring agent's AppStaticUtils, then installs MultiDex. onCreate then stores the instance in
 * a static for App.getApplication and initialises speech recognition, xUtils and HttpManager with
 * its interceptors and base address. It also sets JCollectionAuth and a VM policy, calls
 * closeAndroidPDialog, and starts the uni-app mini-program SDK with a single capsule-menu item.
 * Classes such as AppPaths and AppConfig depend on this setup having already run.
 */
package tw.pelrolio.android.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;

import com.chainstrong.httpmodel.HttpManager;
import com.chainstrong.httpmodel.utils.InterceptorUtil;
import com.iflytek.cloud.SpeechUtility;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.service.PropertyRequests;

@Instrumented
public class App extends Application {
    /**
     * Set at the start of onCreate and null before it. AppPaths reads it on Android 10 and later,
     * so those paths must not be touched earlier.
     */
    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every later step, so anything started below can already call
        // getApplication.
        mApplication = this;
        SpeechUtility.createUtility(mApplication, "appid=YOUR_APP_ID");
        x.Ext.init(this);
        // xUtils debug mode follows the FLAG_DEBUGGABLE bit of the installed package, so release
        // builds run without debug output.
        x.Ext.setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        HttpManager.Ext.init(this);
        // Interceptors are added in order: logging first, then headers.
        HttpManager.http().addInterceptor(InterceptorUtil.LogInterceptor());
        HttpManager.http().addInterceptor(InterceptorUtil.HeaderInterceptor());
        HttpManager.http().setBaseUrl(PropertyRequests.PmsApi.serviceUrl);

        JCollectionAuth.setAuth(this, false);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        closeAndroidPDialog();
        //UniApp
        MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
        // The mini-program capsule menu gets a single extra entry, titled "关于" with key "gy".
        List<MenuActionSheetItem> items = new ArrayList<>();
        items.add(item);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true) // 标题栏样式风格，true采用胶囊按钮样式，false采用传统导航栏
                .setMenuDefFontSize("16px")// 胶囊菜单字体大小
                .setMenuDefFontColor("#ff00ff")// 胶囊菜单字体颜色
                .setMenuDefFontWeight("normal")// 胶囊菜单字体粗细
                .setMenuActionSheetItems(items) // 胶囊菜单更多项
                .build();
        // Startup does not wait for this callback, which only logs whether initialisation
        // succeeded.
        DCUniMPSDK.getInstance().initialize(this, config, new DCUniMPSDK.IDCUNIMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean success) {
                Log.e("查看uniApp初始化状态", ":" + success);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before super.attachBaseContext so the agent sees the earliest point of startup.
        AppStaticUtils.onAppStarted(base);
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(base);
    }

    public static Application getApplication() {
        return mApplication;
    }

    @SuppressLint("PrivateApi")
    private void closeAndroidPDialog() {
        try {
            //获取PackageParser$Package类对象
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            //获取其构造方法
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            //设置权限允许访问
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            //currentActivityThread是私有的,不反射则无法调用,提高权限
            declaredMethod.setAccessible(true);
            // invoke receives null because currentActivityThread is a static method.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            //将值改变,可绕过检测
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
