package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Line房屋缴费相关契约接口，按房屋缴纳各种费用
 */
public interface RoomPaymentContract {

    /**
     * View接口，负责UI展示
     */
    interface RoomPaymentView extends BaseHostDelegate {

        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 初始化RecyclerView列表
         */
        void initRecycleView();

        /**
         * 设置左侧房屋选择文字
         *
         * @param text 显示文字
         */
        void setTvRoomText(String text);

        /**
         * 跳转到费用补录页面
         *
         * @param roomBean 选中的房屋数据
         */
        void toCostPrestoreAddActivity(RoomSignBean roomBean);

        /**
         * 设置右侧金额显示
         *
         * @param amount 金额字符串
         */
        void setTvAmountText(String amount);

        /**
         * 设置补录费用列表
         *
         * @param beanList 费用金额列表
         */
        void setList(List<CostAmountBean> beanList);

        /**
         * 显示缴费弹窗
         */
        void showPayDialog();

        /**
         * 跳转到二维码界面
         *
         * @param payAddr 支付链接
         * @param title 标题
         * @param amount 金额
         */
        void toQrCodeActivity(String payAddr, String title, String amount);

        /**
         * 跳转到房屋选择页面
         */
        void toSelectRoom();

        /**
         * 获取线上缴费数据
         *
         * @param payDataStr 支付参数JSON字符串
         * @param houseID 房屋ID
         * @param recordID 记录ID
         * @param payType 支付类型
         */
        void getOnPay(String payDataStr, String houseID, int recordID, String payType);
    }

    /**
     * Presenter接口，管理房屋缴费业务逻辑
     */
    interface RoomPaymentPresenter {

        /**
         * 初始化，加载数据
         */
        void start();

        /**
         * 处理房屋选择结果
         *
         * @param roomBean 选中的房屋数据
         */
        void onRoomSelected(RoomSignBean roomBean);

        /**
         * 删除费用项
         *
         * @param costAmountBean 要删除的费用项
         */
        void onCostAmountRemoved(CostAmountBean costAmountBean);

        /**
         * 支付方式选择回调
         *
         * @param payType 选中的支付方式
         */
        void onPayTypeSelected(String payType);

        /**
         * 补录费用选择回调
         *
         * @param costAmountBean 选中的费用项
         */
        void onCostAmountSelected(CostAmountBean costAmountBean);

        /**
         * 缴费结果回调
         *
         * @param paymentBean 支付结果
         */
        void onPaymentResult(PaymentBean paymentBean);

        /**
         * 选择房屋点击回调
         */
        void onRoomClicked();

        /**
         * 添加费用按钮点击回调
         */
        void onAddClicked();

        /**
         * 缴费按钮点击回调
         */
        void onPayClicked();
    }
}
