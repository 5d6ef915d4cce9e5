package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;

/**
 * Line缴费管理 - 缴费记录相关契约接口
 */
public interface PaymentHistoryContract {

    /**
     * View接口，负责UI展示
     */
    interface PaymentHistoryView {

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
         * 设置人员选择文本
         *
         * @param text 显示文本
         */
        void setUserText(String text);

        /**
         * 设置起始日期文本
         *
         * @param text 显示文本
         */
        void setStartDateText(String text);

        /**
         * 显示缴费记录列表
         *
         * @param beanList 缴费记录列表
         */
        void showHistoryList(List<PaymentHistoryBean> beanList);

        /**
         * 按条件加载缴费记录
         *
         * @param roomIds 房屋ID
         * @param custIds 客户ID
         * @param startDate 起始日期
         * @param endDate 结束日期
         */
        void loadHistory(String roomIds, String custIds, String startDate, String endDate);

        /**
         * 显示提示信息
         *
         * @param msg 提示信息
         */
        void showMsg(String msg);

        /**
         * 显示空数据状态
         */
        void showEmpty();

        /**
         * 隐藏空数据状态
         */
        void hideEmpty();

        /**
         * 显示加载中状态
         */
        void showProgress();

        /**
         * 隐藏加载中状态
         */
        void hideProgress();
    }

    /**
     * Presenter接口，管理缴费记录业务逻辑
     */
    interface PaymentHistoryPresenter {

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
         */
        void loadUsers();

        /**
         * 人员列表加载完成回调
         *
         * @param beanList 人员列表
         */
        void onUsersLoaded(List<UserNameBean> beanList);

        /**
         * 另一类人员列表加载完成回调
         *
         * @param beanList 人员列表
         */
        void onStaffListLoaded(List<UserNameBean> beanList);

        /**
         * 房屋列表加载完成回调，并选中指定房屋
         *
         * @param beanList 房屋列表
         * @param houseID 房屋ID
         */
        void onRoomsLoadedWithId(List<RoomBean> beanList, String houseID);

        /**
         * 缴费记录列表加载完成回调
         *
         * @param beanList 缴费记录列表
         */
        void onHistoryLoaded(List<PaymentHistoryBean> beanList);

        /**
         * 查询缴费记录
         *
         * @param houseID 房屋ID
         * @param loginName 登录名
         */
        void onQueryPayments(String houseID, String loginName);

    }
}
