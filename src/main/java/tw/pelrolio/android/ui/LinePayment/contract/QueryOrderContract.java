package tw.pelrolio.android.ui.LinePayment.contract;

import android.content.Intent;
import android.graphics.Bitmap;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Line查询订单相关契约接口
 */
public interface QueryOrderContract {

    /**
     * View接口，负责UI展示
     */
    interface QueryOrderView extends BaseHostDelegate {

        /**
         * 初始化ActionBar，设置标题等
         */
        void initActionBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 查询订单（Qmf）
         *
         * @param url 查询参数
         */
        void getQueryOrderQmf(String url);

        /**
         * 查询订单（安居）
         *
         * @param url 查询参数
         */
        void getQueryOrderAnJu(String url);

        /**
         * 查询订单（工行）
         *
         * @param url 查询参数
         */
        void getQueryOrderICBC(String url);

        /**
         * 设置支付标题文本
         *
         * @param title 标题文本
         */
        void setTvPayTitle(String title);

        /**
         * 设置右侧按钮可见性
         *
         * @param visibility 可见性状态
         */
        void setTvRightVisible(int visibility);

        /**
         * 设置二维码图片URL
         *
         * @param imagePath 图片路径
         */
        void setImageUrl(String imagePath);

        /**
         * 设置二维码图片Bitmap
         *
         * @param bitmap 二维码Bitmap
         */
        void setImageBitmap(Bitmap bitmap);

        /**
         * 查询缴费类型
         *
         * @param feeType 缴费类型
         */
        void getFees(String feeType, String mOrderNumber, String mFeesId);

        /**
         * 查询订单状态
         *
         * @param mOrderNumber 订单编号
         */
        void queryOrderStatus(String mOrderNumber);

        /**
         * 退出页面
         */
        void exit();
    }

    /**
     * Presenter接口，管理查询订单业务逻辑
     */
    interface QueryOrderPresenter {

        /**
         * 初始化，加载数据
         */
        void start();

        /**
         * Activity返回数据回调
         *
         * @param data 返回的Intent数据
         */
        void onActivityResult(Intent data);

        /**
         * 处理支付状态变化
         *
         * @param isSuccess 是否支付成功
         */
        void onPayStatusChanged(boolean isSuccess);

        /**
         * 查询按钮点击回调
         */
        void onQueryClicked();

    }
}
