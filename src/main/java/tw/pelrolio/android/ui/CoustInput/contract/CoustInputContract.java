package tw.pelrolio.android.ui.CoustInput.contract;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.CoustInput.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.CoustInput.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract between the charge entry screen and its presenter. The presenter holds all selection
 * state and the view only shows it and runs requests.
 */
public interface CoustInputContract {
    /**
     * The presenter also calls showMsg and postDelayed through BaseHostDelegate, so those must
     * work whenever the presenter is alive.
     */
    interface CoustInputView extends BaseHostDelegate {
        /**
         * 初始化标题栏
         */
        void initActionBar();

        /**
         * 初始化点击事件
         */
        void initListener();

        /**
         * 获取POS授权码
         */
        void getPOSAuthCode();

        /**
         * The presenter passes an empty string to clear the name when the customer is cleared.
         */
        void setTvUserNameText(String content);

        /**
         * Called only for the "选择客户" extra.
         */
        void toSelectCustActivity();

        /**
         * Shows the room sign of the chosen house, or an empty string when cleared.
         */
        void setTvHouseText(String content);

        /**
         * Receives the same list the presenter stores as its house list. It may be null or empty.
         */
        void showHouseDialog(List<SelectHouseBean> houseBeen);

        /**
         * 获取客户的房屋
         * @param custCode 客户编号
         */
        void getCustomerHouses(String custCode);

        /**
         * 初始化费用项目的日期
         * @param date 当前日期
         */
        void initFeeDate(String date);

        /**
         * 获取费用项目
         * @param custId 客户编号
         * @param houId 房屋编号
         * @param authCode POS机授权码
         * @param costType 费用类型
         */
        void getFeeProject(long custId, long houId, String authCode, int costType);

        /**
         * The list comes from the presenter unchanged and may be null.
         */
        void showFeeProjectDialog(List<ReportServiceFeeProjectBean> feeProjectBeen);

        /**
         * The presenter appends "(点击重选)" to the cost name so the user knows the item can be tapped
         * again.
         */
        void setTvServiceFeeProjectText(String feeProject);

        /**
         * 获取费用标准设置
         * @param custId 客户编号
         * @param houId 房屋编号
         * @param cosId 费用项目编号
         * @param authCode POS机授权码
         * @param costType 费用类型
         */
        void getFeeStandardSetting(long custId, long houId, String cosId, String authCode, int costType);

        /**
         * Only called with two or more standards. A single standard is selected automatically.
         */
        void showSelectStandard(List<ReportFeeStandardSettingBean> feeStandards);

        void setTvServiceFeeStandardText(String serviceFeeStandard);

        /**
         * Cleared to an empty string whenever the standard changes.
         */
        void setEtServiceFeeStandardFormulaText(String formula);

        /**
         * Text has the form "quantity * standard amount", for example "2 * 35.00".
         */
        void setEtServiceFeeStandardAmountText(String amount);

        /**
         * Filled with a two-decimal string, for example 12.5 becomes "12.50".
         */
        void setEtDueAmountText(String amount);

        /**
         * Enabled only when the calculated due amount is zero or negative, so the user can type
         * the amount by hand.
         */
        void setEtDueAmountEnable(boolean flag);

        /**
         * The presenter passes false whenever a standard is selected or cleared.
         */
        void setEtNumEnable(boolean flag);

        /**
         * 获取费用金额
         * @param custId 客户编号
         * @param houId 房屋编号
         * @param costType 费用项目编号
         * @param staID 费用依据标准编号
         * @param staDate 开始日期
         * @param endDate 结束日期
         * @param authCode POS机授权码
         * @param costTypeAmount 金额类型
         */
        void getCalcFeeAmount(long custId, long houId, String costType, String staID, String staDate, String endDate, String authCode, int costTypeAmount);

        /**
         * 提交收费登记
         * @param custId 客户编号
         * @param houseId 房屋编号
         * @param feeProject 费用项目
         * @param feeStandard 费用标准
         * @param startDate 开始日期
         * @param endDate 结束日期
         * @param authCode POS授权码
         * @param costType 费用类型
         * @param remark 备注
         * @param amount 收费金额
         * @param payType 支付方式
         * @param tradeNumber 交易编号
         */
        void addServiceFee(long custId, long houseId, String feeProject, String feeStandard, String startDate,
                           String endDate, String authCode, int costType, String remark, String amount,
                           String payType, String tradeNumber);

        /**
         * 退出
         */
        void exit();
    }

    /**
     * Callbacks fired by the view. Every request result comes back through one of the on...Loaded
     * methods.
     */
    interface CoustInputPresenter {
        /**
         * 开始加载
         */
        void start();

        /**
         * 选中客户或房屋
         * @param extra extra中包含该内容做什么的标示
         */
        void onSelectClick(String extra);

        /**
         * pos授权码数据加载
         */
        void onAuthCodeLoaded(String json);

        /**
         * 设置客户
         * @param customer 客户
         */
        void setCustomer(ArrearsCustBean customer);

        /**
         * 设置房屋
         * @param houses 房屋
         */
        void setHouses(List<SelectHouseBean> houses);

        /**
         * 默认选择第一个房屋
         */
        void selectFirstHouse(List<SelectHouseBean> beens);

        /**
         * 清空客户和房屋
         */
        void clearCustomer();

        /**
         * 加载费用项目
         */
        void loadFeeProjects();

        /**
         * 费用项目数据加载
         */
        void onFeeProjectsLoaded(List<ReportServiceFeeProjectBean> feeProjects);

        /**
         * 选择费用项目
         */
        void selectProject(ReportServiceFeeProjectBean feeProject);

        /**
         * 费用标准数据加载
         * @param feeStandards 费用标准
         */
        void onFeeStandardsLoaded(List<ReportFeeStandardSettingBean> feeStandards);

        /**
         * 显示费用标准选择
         */
        void showStandardDialog();

        /**
         * 选择费用标准
         */
        void selectStandard(ReportFeeStandardSettingBean feeStandard);

        /**
         * 数量改变
         * @param quantity 数量
         */
        void onQuantityChange(String quantity);

        /**
         * 开始日期改变
         */
        void onStartDateChange(String startDate);

        /**
         * 结束日期改变
         */
        void onEndDateChange(String endDate);

        /**
         * 费用计算数据加载
         */
        void onCalcFeeLoaded(ReportDealServiceCalcFeeBean feeBean);

        /**
         * 提交收费
         */
        void submitServiceFee(String tradeNumber, String paymentMethod, String remark, String amount);

        /**
         * Called after addServiceFee succeeds. It shows a message, then exits after one second.
         */
        void onServiceFeeAdded();
    }
}
