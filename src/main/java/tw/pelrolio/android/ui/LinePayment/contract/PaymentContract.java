package tw.pelrolio.android.ui.LinePayment.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Line缴费 - 支付方式选择与支付结果相关契约接口
 */
public interface PaymentContract {

    /**
     * View接口，负责UI展示
     */
    interface PaymentView extends BaseHostDelegate {

        /**
         * 初始化ActionBar，设置标题等
         */
        void initActionBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 获取收款信息
         *
         * @param houseID 房屋ID
         * @param feesID 费用ID
         * @param incomeMode 收入模式
         */
        void getQueryFeesInfo(String houseID, String feesID, String incomeMode);

        /**
         * 设置微信图标
         *
         * @param resId 图标资源ID
         */
        void setImWechatResource(int resId);

        /**
         * 设置支付宝图标
         *
         * @param resId 图标资源ID
         */
        void setImAlipayResource(int resId);

        /**
         * 设置其他支付方式显示
         *
         * @param visible 是否可见
         */
        void setImOther(boolean visible);

        /**
         * 设置支付内容文本
         *
         * @param text 显示文本
         */
        void setTvPaymentContentText(String text);

        /**
         * 设置支付时间文本
         *
         * @param text 显示文本
         */
        void setTvPaymentDataText(String text);

        /**
         * 设置房屋地址文本
         *
         * @param text 显示文本
         */
        void setTvHouseAddrText(String text);

        /**
         * 设置金额文本
         *
         * @param text 显示文本
         */
        void setTvAmountText(String text);

        /**
         * 提交线上支付
         *
         * @param payTypeStr 支付方式
         * @param payData 支付数据JSON字符串
         * @param houseID 房屋ID
         * @param feesID 费用ID
         * @param payType 支付类型
         */
        void postOnPay(String payTypeStr, String payData, int houseID, int feesID, String payType);

        /**
         * 退出页面
         */
        void exit();

        /**
         * 提交线上支付（工行）
         *
         * @param payTypeStr 支付方式
         * @param payData 支付数据JSON字符串
         * @param houseID 房屋ID
         * @param feesID 费用ID
         * @param payType 支付类型
         * @param payTypeName 支付方式名称
         */
        void postOnPayICBC(String payTypeStr, String payData, int houseID, int feesID, String payType, String payTypeName);

        /**
         * 提交线上支付（安居）
         *
         * @param payTypeStr 支付方式
         * @param payData 支付数据JSON字符串
         * @param houseID 房屋ID
         * @param feesID 费用ID
         * @param payType 支付类型
         */
        void postOnPayAnJu(String payTypeStr, String payData, int houseID, int feesID, String payType);

        /**
         * 提交线上支付（ZT）
         *
         * @param payData 支付数据JSON字符串
         * @param feesID 费用ID
         * @param orderID 订单ID
         */
        void postOnPayZT(String payData, String feesID, int orderID, int integerPayType, String payType);

        /**
         * 提交线上支付（ZD）
         *
         * @param payTypeMode 支付方式模式
         * @param mContent 支付内容
         * @param feesID 费用ID
         */
        void postOnPayZD(String payTypeMode, String mContent, String feesID);

        /**
         * 跳转到二维码界面（默认）
         *
         * @param url 支付链接
         * @param url2 链接
         * @param title 标题
         */
        void toQrCodeActivity(String url, String url2, String title);

        /**
         * 跳转到FY二维码支付页面
         *
         * @param houseID 房屋ID
         * @param feesID 费用ID
         * @param incomeMode 收入模式
         * @param title 标题
         */
        void toFYQrCodeActivity(String houseID, String feesID, String incomeMode, String title);
    }

    /**
     * Presenter接口，管理支付方式选择与支付发起逻辑
     */
    interface PaymentPresenter {

        /**
         * 收款信息加载完成回调
         *
         * @param data 收款信息
         */
        void onPaymentLoaded(PaymentBean data);

        /**
         * 支付方式选择回调
         *
         * @param type 支付类型
         */
        void onPayMethodChanged(int type);

        /**
         * Activity返回数据回调
         *
         * @param data 返回的Intent数据
         */
        void onActivityResult(Intent data);

        /**
         * 收款信息详情加载完成回调
         *
         * @param data 收款信息详情
         */
        void onPaymentDetailLoaded(PaymentDetailBean data);

        /**
         * 线上支付提交成功回调
         *
         * @param payData 支付结果
         */
        void onOrderIdReceived(String payData);

        /**
         * 支付提交失败回调
         *
         * @param msg 错误信息
         */
        void onPayFailed(String msg);
    }
}
