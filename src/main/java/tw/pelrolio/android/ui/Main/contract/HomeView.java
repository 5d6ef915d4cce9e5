package tw.pelrolio.android.ui.Main.contract;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Home screen contract; the bottom-bar setters take int values for the home and user tabs' icon
 * and text colour.
 */
public interface HomeView extends BaseHostDelegate {

    void initListener();

    /**
     *  设置底栏首页按钮图标样式
     * @param tv_main_home int
     */
    void setTvMainHomeDrawable(int tv_main_home);

    /**
     *  设置底栏首页按钮文字颜色
     * @param tv_main_home int
     */
    void setTvMainHomeTextColor(int tv_main_home);

    /**
     *  设置底栏我的按钮图标样式
     * @param tv_main_user int
     */
    void setTvMainUserDrawable(int tv_main_user);

    /**
     *  设置底栏我的按钮文字颜色
     * @param tv_main_user int
     */
    void setTvMainUserTextColor(int tv_main_user);

    /**
     *  读取最后的打卡状态
     */
    void getLastClockState();

    /**
     *  初始化viewPager
     */
    void initViewPager();

    /**
     *  切换到某页面
     * @param index int
     */
    void switchView(int index);

    /**
     * Argument order differs by type: the strings are longitude then latitude, the doubles are lat
     * then lon.
     */
    void getUpdateLocation(String longitude, String latitude, double lat, double lon, int type);

    /**
     *  跳转到登录界面
     */
    void toLogin();

    /**
     *  跳转到上下班界面
     * @param value int
     */
    void toShowClock(int value, String time);

    /**
     *  检查定位是否开启
     */
    void checkLocationEnable();

    /**
     * 检查更新
     */
    void checkUpdate();

    /**
     *  获取基础数据信息
     */
    void getBaseInfo();

    /**
     *  加载最新文章
     */
    void loadNews();

    /**
     *  设置状态栏字体颜色和按钮颜色
     * @param isLight boolean
     */
    void setStatusBarLightMode(boolean isLight);


}
