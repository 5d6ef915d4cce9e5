package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;

/**
 * Line业务缴费相关契约接口
 */
public interface ServiceContract {

    /**
     * View接口，负责UI展示
     */
    interface ServiceView {

        /**
         * 初始化视图控件
         */
        void initViews();

        /**
         * 设置所选服务的合计金额文本
         *
         * @param text 显示文本
         */
        void setAmountText(String text);

        /**
         * 显示缴费方列表
         *
         * @param beanList 缴费方列表
         */
        void showServerList(List<PaymentServerBean> beanList);

        /**
         * 提交服务
         *
         * @param feePartyId 缴费方ID
         * @param feesTitle 费用标题
         * @param mContent 内容
         * @param payType 支付类型
         * @param costCompanyId 缴费单位ID
         */
        void submitService(String feePartyId, String feesTitle, String mContent, String payType, String costCompanyId);

        /**
         * 显示提示信息
         *
         * @param msg 提示信息
         */
        void showMsg(String msg);

        /**
         * 显示加载中状态
         */
        void showLoading();

        /**
         * 隐藏加载中状态
         */
        void hideLoading();

        /**
         * 显示空数据状态
         */
        void showEmpty();
    }

    /**
     * Presenter接口，管理业务缴费业务逻辑
     */
    interface ServicePresenter {

        /**
         * 加载服务列表
         */
        void loadServices();

        /**
         * 服务列表加载完成回调
         *
         * @param beanList 服务列表
         */
        void onServicesLoaded(List<ServiceBean> beanList);

        /**
         * 加载缴费方列表
         */
        void loadServers();

        /**
         * 缴费方列表加载完成回调
         *
         * @param beanList 缴费方列表
         */
        void onServersLoaded(List<PaymentServerBean> beanList);

        /**
         * 提交按钮点击回调
         */
        void onSubmitClicked();

    }
}
