/*
 * Contract for the main quality screen. Callers initialise the title bar, cursor, pager and menu
 * tools, then switch pages by index. They recolour four label texts with int colors.
 */
package tw.pelrolio.android.ui.Quality.view;

public interface QualityMainView {

    /**
     * 初始化标题栏
     */
    void initActionBar();

    /**
     * 初始化滑动条
     */
    void initCursorPos();

    /**
     * 初始化ViewPager
     */
    void initViewPager();

    /**
     * 初始化菜单工具
     */
    void initMenuTools();


    void switchView(int index);

    void setTvTaskTextColor(int color);


    void setTvRecordTextColor(int color);


    void setTvFileTextColor(int color);


    void setTvPositionTextColor(int color);


    void showTools();

    void showMsg(String msg);

    boolean checkPermission(String permission);

    void toScanView(int stringId);

    void toCheckInActivity(String pointId);

    void toRecordView(int stringId);

    void toCameraView(int stringId);

    void exit();

    void showConfirmComplete();

    void toPictureEditerView(String path);

    /**
     * Asks the implementation to reload the fragments it hosts.
     */
    void refreshFragments();
}
