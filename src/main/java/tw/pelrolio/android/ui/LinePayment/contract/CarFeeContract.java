package tw.pelrolio.android.ui.LinePayment.contract;

/**
 * Line停车缴费相关契约接口，按车牌号查询停车费并发起支付
 */
public interface CarFeeContract {

    /**
     * View接口，负责UI展示
     */
    interface CarFeeView {

        /**
         * 绑定监听器（车牌号输入变化、查询按钮点击）
         */
        void bindListeners();

        /**
         * 加载临时车位预存费用
         */
        void loadPrestoreAmount();

        /**
         * 显示停车费用
         *
         * @param fees 费用金额字符串
         */
        void showFee(String fees);

        /**
         * 跳转到支付页面
         *
         * @param feesID 费用ID
         * @param costId 缴费类型ID
         * @param carNo 车牌号
         */
        void toPayActivity(String feesID, String costId, String carNo);

        /**
         * 显示临时客户弹窗，提示联系客服
         */
        void showTempHouseDialog();

        /**
         * 设置提交按钮的可用性
         *
         * @param enabled 是否可用
         */
        void setQueryEnabled(boolean enabled);

        /**
         * 设置车牌号是否可编辑
         *
         * @param enabled 是否可编辑
         */
        void setPlateEditEnabled(boolean enabled);

        /**
         * 设置车位号是否可编辑
         *
         * @param enabled 是否可编辑
         */
        void setParkNoEnabled(boolean enabled);

        /**
         * 显示提示信息
         *
         * @param msg 提示信息
         */
        void showMsg(String msg);

        /**
         * 查询停车费用
         *
         * @param platNo 车牌号
         * @param parkNo 车位号
         */
        void queryFee(String platNo, String parkNo);
    }

    /**
     * Presenter接口，管理停车缴费业务逻辑
     */
    interface CarFeePresenter {

        /**
         * 初始化
         */
        void start();

        /**
         * 车牌号输入变化回调
         *
         * @param carNo 车牌号
         */
        void onCarNoChanged(String carNo);

        /**
         * 查询按钮点击回调
         *
         * @param plateNo 车牌号
         * @param parkNo 车位号
         */
        void onQueryClicked(String plateNo, String parkNo);

        /**
         * 费用加载完成回调
         *
         * @param fees 费用金额
         */
        void onFeeLoaded(int fees);

        /**
         * 费用查询结果回调
         *
         * @param feesID 费用ID
         * @param carNo 车牌号
         */
        void onPayResult(String feesID, String carNo);
    }
}
