package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;

/**
 * Line费用设置铺租缴费相关契约接口，用于筛选员工、房屋和费用
 */
public interface FeeSettingContract {

    /**
     * View接口，负责UI展示
     */
    interface FeeSettingView {

        /**
         * 初始化视图控件
         */
        void initViews();

        /**
         * 显示房屋列表
         *
         * @param beanList 房屋列表
         */
        void showRoomList(List<RoomBean> beanList);

        /**
         * 设置房屋选择文本
         *
         * @param text 显示文本
         */
        void setRoomText(String text);

        /**
         * 显示人员列表
         *
         * @param beanList 人员列表
         */
        void showUserList(List<UserNameBean> beanList);

        /**
         * 加载所选房屋和客户的计费标准
         *
         * @param roomIds 房屋ID
         * @param custIds 客户ID
         */
        void loadFeeStandards(String roomIds, String custIds);

        /**
         * 显示计费标准列表
         *
         * @param beanList 计费标准列表
         */
        void showFeeStandardList(List<ReportFeeStandardSettingBean> beanList);

        /**
         * 设置费用数据
         *
         * @param costNo 费用编号
         * @param costName 费用名称
         * @param costContent 费用内容
         */
        void setFeeText(String costNo, String costName, String costContent);

        /**
         * 设置提交按钮是否可用
         *
         * @param enabled 是否可用
         */
        void setSubmitEnabled(boolean enabled);

        /**
         * 提交设置
         *
         * @param projectID 项目ID
         * @param houseId 房屋ID
         * @param ownerID 业主ID
         * @param kefuID 客服ID
         * @param wuyeID 物业ID
         * @param jiaofeiType 缴费类型
         * @param jiaofeiDayType 缴费日期类型
         * @param leasePeriod 租赁期限
         * @param deposit 押金
         * @param remark 备注
         */
        void submitSettings(String projectID, String houseId, String ownerID, String kefuID, String wuyeID, String jiaofeiType, String jiaofeiDayType, String leasePeriod, String deposit, String remark);

        /**
         * 显示日期选择弹窗
         */
        void showDatePicker();

        /**
         * 设置日期文本
         *
         * @param text 显示文本
         */
        void setDateText(String text);

        /**
         * 显示加载状态
         */
        void showLoading();

        /**
         * 隐藏加载状态
         */
        void hideLoading();

        /**
         * 显示提示信息
         *
         * @param msg 提示信息
         */
        void showMsg(String msg);

        /**
         * 设置标题文本
         *
         * @param text 标题文本
         */
        void setTitleText(String text);

        /**
         * 设置计费周期文本
         *
         * @param text 显示文本
         */
        void setPeriodText(String text);

        /**
         * 设置业主信息文本
         *
         * @param text 显示文本
         */
        void setOwnerText(String text);

        /**
         * 设置地址文本
         *
         * @param text 显示文本
         */
        void setAddressText(String text);

        /**
         * 设置面积文本
         *
         * @param text 显示文本
         */
        void setAreaText(String text);

        /**
         * 设置押金文本
         *
         * @param text 显示文本
         */
        void setDepositText(String text);

        /**
         * 设置单价文本
         *
         * @param text 显示文本
         */
        void setUnitPriceText(String text);

        /**
         * 设置备注文本
         *
         * @param text 显示文本
         */
        void setRemarkText(String text);

        /**
         * 设置付款时间文本
         *
         * @param text 显示文本
         */
        void setPayTypeText(String text);

        /**
         * 设置起始日期文本
         *
         * @param text 显示文本
         */
        void setStartDateText(String text);

        /**
         * 设置结束日期文本
         *
         * @param text 显示文本
         */
        void setEndDateText(String text);

        /**
         * 设置状态文本
         *
         * @param text 显示文本
         */
        void setStatusText(String text);

        /**
         * 设置月数文本
         *
         * @param text 显示文本
         */
        void setCountText(String text);

        /**
         * 设置费用项目文本
         *
         * @param text 显示文本
         */
        void setProjectText(String text);
    }

    /**
     * Presenter接口，管理费用设置铺租缴费业务逻辑
     */
    interface FeeSettingPresenter {

        /**
         * 初始化，加载数据
         */
        void start();

        /**
         * 加载房屋列表
         */
        void loadRooms();

        /**
         * 房屋列表加载完成回调
         *
         * @param beanList 房屋列表
         */
        void onRoomsLoaded(List<RoomBean> beanList);

        /**
         * 加载人员列表
         *
         * @param type 人员类型
         */
        void loadUsers(String type);

        /**
         * 人员列表加载完成回调
         *
         * @param beanList 人员列表
         */
        void onUsersLoaded(List<UserNameBean> beanList);

        /**
         * 加载计费标准列表
         */
        void loadFeeStandards();

        /**
         * 计费标准列表加载完成回调
         *
         * @param beanList 计费标准列表
         */
        void onFeeStandardsLoaded(List<ReportFeeStandardSettingBean> beanList);

        /**
         * 加载费用项目
         */
        void loadProjects();

        /**
         * 另一类人员列表加载完成回调
         *
         * @param beanList 人员列表
         */
        void onStaffListLoaded(List<UserNameBean> beanList);

        /**
         * 加载代保管项目列表
         */
        void loadServiceProjects();

        /**
         * 铺租缴费 选择房屋回调
         *
         * @param roomId 房屋ID
         */
        void onRoomSelected(String roomId);

        /**
         * 房屋列表加载完成回调，并自动选中指定房屋
         *
         * @param beanList 房屋列表
         * @param roomId 选中房屋ID
         */
        void onRoomsLoadedFor(List<RoomBean> beanList, String roomId);

        /**
         * 获取标准费用列表加载完成回调(代保管/铺租缴费)
         *
         * @param data 标准费用列表
         */
        void onServiceProjectsLoaded(List<ReportFeeStandardSettingBean> data);

        /**
         * 获取费用项目列表加载完成回调(费用设置)
         *
         * @param obj 费用项目列表
         */
        void onServiceProjectLoaded(ReportServiceFeeProjectBean obj);

        /**
         * 标准费用列表加载完成回调(费用设置)
         *
         * @param obj 标准费用列表
         */
        void onFeeStandardLoaded(ReportFeeStandardSettingBean obj);

        /**
         * 费用设置结果回调
         *
         * @param result 设置结果
         */
        void onFeeSettingSaved(String result, String houseID, String projectID, String feesTitle, String serviceID, String index);
    }
}
