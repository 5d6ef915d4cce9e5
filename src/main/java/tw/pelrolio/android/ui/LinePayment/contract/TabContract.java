package tw.pelrolio.android.ui.LinePayment.contract;

/**
 * Line主页Tab标签切换相关界面契约接口
 */
public interface TabContract {

    /**
     * Presenter接口，管理Tab切换
     */
    interface TabPresenter {

        /**
         * 初始化
         */
        void start();

        /**
         * Tab选中回调，根据position切换到对应页面
         *
         * @param position Tab索引
         */
        void onTabChanged(int position);
    }

    /**
     * View接口，负责Tab切换UI展示
     */
    interface TabView {

        /**
         * 初始化ActionBar，设置标题等
         */
        void initActionBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 初始化ViewPager
         */
        void initViewPager();

        /**
         * 初始化游标位置
         */
        void initCursorPos();

        /**
         * 切换页面
         *
         * @param index 目标位置
         */
        void switchView(int index);

        /**
         * 设置缴费Tab文字颜色
         *
         * @param color 颜色值
         */
        void setTvPaymentHouseTextColor(int color);

        /**
         * 设置停车Tab文字颜色
         *
         * @param color 颜色值
         */
        void setTvLineStopTextColor(int color);

        /**
         * 设置服务Tab文字颜色
         *
         * @param color 颜色值
         */
        void setTvServeTextColor(int color);

        /**
         * 设置其他Tab文字颜色
         *
         * @param color 颜色值
         */
        void setTvElseHouseTextColor(int color);
    }
}
