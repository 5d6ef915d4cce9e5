/*
 * Startup-page contract that gates on agreement acceptance, routes by saved login state, and has a
 * teardown hook.
 */
package tw.pelrolio.android.ui.Main.presenter;

/**
 * 启动页的 presenter：协议确认、登录状态检查
 */
public interface PageView {

    /**
     * 未同意协议时显示用户协议，否则检查权限
     */
    void checkAgreement();

    /**
     * 有保存的登录用户时进入主页，否则进入登录页
     */
    void checkLogin();

    void onDestroy();
}
