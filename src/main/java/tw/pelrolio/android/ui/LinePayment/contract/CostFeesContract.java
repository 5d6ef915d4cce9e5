package tw.pelrolio.android.ui.LinePayment.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.bean.ArrearsSearch.CostBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Line费用缴纳 - 费用补录相关契约接口
 */
public interface CostFeesContract {

    /**
     * Presenter接口，管理费用补录业务逻辑
     */
    interface CostFeesPresenter {

        /**
         * 初始化，加载数据
         */
        void start();

        /**
         * 处理Activity返回结果
         *
         * @param data Intent数据
         */
        void onActivityResult(Intent data);

        /**
         * 输入框内容变化回调
         *
         * @param amount 输入的金额字符串
         */
        void onInputChanged(String amount);

        /**
         * 费用列表加载完成
         *
         * @param costBeans 费用列表数据
         */
        void onCostsLoaded(List<CostBean> costBeans);

        /**
         * 费用金额列表显示回调
         *
         * @param beanList 费用金额列表
         */
        void onCostsShown(List<CostBean> beanList);

        /**
         * 费用名称被选中
         *
         * @param costText 选中的费用名称
         */
        void onCostNameSelected(String costText);

        /**
         * 费用金额被选中
         *
         * @param costAmountBean 选中的费用金额
         */
        void onCostAmountSelected(CostAmountBean costAmountBean);

        /**
         * 增加或减少一个缴费月数
         *
         * @param isAdd 是否增加
         */
        void changeMonths(boolean isAdd);

        /**
         * 提交按钮点击回调
         */
        void onSubmit();
    }

    /**
     * View接口，负责UI展示
     */
    interface CostFeesView extends BaseHostDelegate {

        /**
         * 初始化ActionBar，设置标题等
         */
        void initActionBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 获取费用列表数据
         *
         * @param houseID 房屋ID
         * @param recordID 记录ID
         */
        void getCoust(String houseID, String recordID);

        /**
         * 显示费用选择对话框
         *
         * @param costBeans 费用列表数据
         */
        void showCostDialog(List<CostBean> costBeans);

        /**
         * 设置费用名称显示文本
         *
         * @param costName 费用名称
         */
        void setTvCostNameText(String costName);

        /**
         * 设置月数显示文本
         *
         * @param num 月数
         */
        void setEdNumText(String num);

        /**
         * 设置总金额显示文本
         *
         * @param amount 总金额
         */
        void setTvMonthAmountText(String amount);

        /**
         * 获取费用金额数据
         *
         * @param houseID 房屋ID
         * @param costName 费用名称
         * @param num 月数
         * @param scalar 费用标量ID
         * @param recordID 记录ID
         */
        void getCostAmount(String houseID, String costName, String num, long scalar, String recordID);

        /**
         * 设置费用金额输入框显示文本
         *
         * @param amount 费用金额字符串
         */
        void setEdCostAmountText(String amount);

        /**
         * 添加费用
         *
         * @param costAmountBean 费用金额信息
         */
        void setAddFees(CostAmountBean costAmountBean);
    }
}
