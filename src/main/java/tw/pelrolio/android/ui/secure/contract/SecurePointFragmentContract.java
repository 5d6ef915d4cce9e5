package tw.pelrolio.android.ui.secure.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保点页面Contract
 */

public interface SecurePointFragmentContract {

    /**
     * 安保点页面View接口
     */
    interface FragmentView extends BaseHostDelegate {
        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化标签栏
         */
        void initTabLayoutBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 退出页面
         */
        void exit();

        /**
         * 设置Fragment数据
         * @param point 安保点对象
         * @param bool 是否可编辑
         */
        void setFragmentData(SecurePoint point, boolean bool);

        /**
         * 显示对话框
         * @param title 对话框标题
         */
        void showDialog(String title);

        /**
         * 设置工具栏标题
         * @param title 标题文本
         */
        void setTvToolbarTitleText(String title);
    }

    /**
     * 安保点页面Presenter接口
     */
    interface FragmentPresenter {
        /**
         * 加载安保点
         */
        void loadPoint();

        /**
         * 处理Intent
         * @param intent Intent对象
         */
        void handleIntent(Intent intent);

        /**
         * 释放Fragment
         */
        void releaseFragment();
    }
}
