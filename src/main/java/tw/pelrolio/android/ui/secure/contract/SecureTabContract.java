package tw.pelrolio.android.ui.secure.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保标签Contract
 */

public interface SecureTabContract {

    /**
     * 安保标签View接口
     */
    interface TabView extends BaseHostDelegate {
        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化标签布局
         */
        void initTabLayoutBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 退出
         */
        void exit();

        /**
         * 设置标签汇总
         * @param sumCount 总数
         * @param pickCount 拾取数
         */
        void setTabSumView(int sumCount, int pickCount);

        /**
         * 设置Fragment
         * @param tag Fragment标签
         */
        void setFragment(String tag);

        /**
         * 设置分数布局可见性
         * @param visibility 可见性
         */
        void setLlScoreVisible(int visibility);

        /**
         * 设置分数
         * @param score 分数
         */
        void setTvScoreText(String score);

        /**
         * 设置必检点文本
         * @param text 文本
         */
        void setTvMustCheckPointText(String text);

        /**
         * 设置其他点文本
         * @param text 文本
         */
        void setTvOtherCheckPointText(String text);
    }

    /**
     * 安保标签Presenter接口
     */
    interface TabPresenter {
        /**
         * 开始标签
         */
        void startTabs();

        /**
         * 处理Intent
         * @param intent Intent对象
         */
        void handleIntent(Intent intent);

        /**
         * 完成任务：必查点位与抽查覆盖率达标后将任务标记为完成
         */
        void completeTask();
    }
}
