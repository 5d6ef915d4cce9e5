/*
 * Declares the presenter contract for a decoration-inspection room list. It covers reading the
 * launching intent, loading, paging and filtering rooms, and tracking which room is checked. It
 * also covers starting the per-room steps of registering, checking, scoring and completing.
 * Further methods turn a scanned code result into an action, show a point execution or incident,
 * and submit score and violation text.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;

/**
 * Two pairs of methods are alike. searchRooms and filterByName both take a room name, and
 * showRooms takes a whole list while showRoom takes one bean.
 */
public interface RoomListPresenter {
    /**
     * 读取意图
     *
     * @param intent 意图
     */
    void readIntent(Intent intent);

    /**
     * 显示房屋
     */
    void showRooms(List<DecorateRoomBean> rooms);

    /**
     * 选中房间
     */
    void selectRoom(DecorateRoomBean room);

    /**
     * 选中房间
     */
    void confirmRoom(DecorateRoomBean room);

    /**
     * 根据房屋名称查找房屋
     */
    void searchRooms(String name);

    /**
     * 选中Tab的句柄
     */
    void selectTab(int position);

    /**
     * 加载房屋
     */
    void loadRooms();

    /**
     * 显示房屋
     */
    void showRoom(DecorateRoomBean bean);

    /**
     * 设置选中房间
     */
    void setCheckState(String tpId, boolean b);

    /**
     * 显示Toast
     *
     * @param msg 提示文案
     */
    void showMessage(String msg);

    /**
     * 开始登记
     */
    void startRegister(DecorateRoomBean room);

    /**
     * 开始巡查
     */
    void startCheck(DecorateRoomBean room);

    /**
     * 开始评分
     */
    void startScore(DecorateRoomBean room);

    /**
     * 完成任务
     */
    void startComplete(DecorateRoomBean room);

    /**
     * 刷新
     */
    void refresh();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 扫描二维码
     */
    void scanCode(String result);

    /**
     * 加载子项详情
     */
    void showExecution(PointExecutionBean bean);

    /**
     * 加载隐患
     */
    void showIncident(PointIncident bean);

    void setPage(int which);

    /**
     * 根据房屋名称查找房屋
     */
    void filterByName(String name);

    /**
     * 提交舍弃视图的结果
     */
    void submitRemark(String score, String violation);

}
