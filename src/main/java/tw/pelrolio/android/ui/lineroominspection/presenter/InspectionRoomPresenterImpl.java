/*
 * Drives the detail screen for an inspection room or a single standard. `handleIntent` reads both
 * extras and exits after a one-second delay when both are missing; otherwise it sets up the view
 * and shows the title and fragment. `loadRoomDetail` gates the completion dialog on two model
 * checks. `onSaveClicked` then marks the room complete with user, time and result, and moves the
 * parent task into its uploaded state on first save.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * <pre>
 *     desc   : 检查标准页P实现
 * </pre>
 */
public class InspectionRoomPresenterImpl implements RoomDetailContract.RoomDetailPresenter{

    private final RoomDetailContract.RoomDetailView view;
    private final LineRoomInspectionModel model;

    private final UserRepository userSessionManager;
    private InspectionRoomBean room;
    private RoomObjectStandardBean standard;

    public InspectionRoomPresenterImpl(RoomDetailContract.RoomDetailView view) {
        this.view = view;
        this.model = new LineRoomInspectionModel();
        this.userSessionManager = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        standard = (RoomObjectStandardBean) intent.getSerializableExtra("RoomObjectBean");
        room = (InspectionRoomBean) intent.getSerializableExtra("mInspectionRoomBean");
        // Only the case where both extras are missing is an error; either one alone is enough to
        // continue.
        if (standard == null && room == null) {
            view.showMsg("参数错误");
            // The message shows first, and the screen closes 1000 ms later.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.initActionBar();
        view.initTabLayout();
        view.initListener();
        showRoomInfo();
    }

    /** 展示项目信息 */
    private void showRoomInfo() {
        model.detachAll();
        // The house name of the standard is used whenever a standard exists. The public area name
        // appears only when there is no standard.
        view.setTvTitleText(standard == null ? "公区名称：" + room.getPublicAreaName() : "房间名称：" + standard.getHouseName());
        // The right-hand text, which leads to completion, is shown only when a room was passed.
        view.setTvRightTextVisible(room == null ? View.GONE : View.VISIBLE);
        view.setFragment(standard, room);
    }

    @Override
    public void loadRoomDetail() {
        // Only the room flow can be completed; with just a standard this returns with no message.
        if (room == null) {
            return;
        }
        // Both checks query with an empty third argument. Each failing check shows its own message
        // and stops before the dialog is shown.
        if (!model.getIsQualified(room.getTaskId(), room.getHouseId(), "")) {
            view.showMsg("还存在未查验的标准");
            return;
        }
        if (!model.getIsErrorStandardUnit(room.getTaskId(), room.getHouseId(), "")) {
            view.showMsg("还存在不合格未查验的标准");
            return;
        }
        view.showDialog();
    }

    @Override
    public void onSaveClicked() {
        // Reads `room` without a null check, so this expects that a room was passed to
        // `handleIntent`.
        LineRoomInspectionBean mLineRoomInspectionBean = model.getLineRoomInspectionBean(room.getTaskId());
        UserInfo userInfo = userSessionManager.getUserInfo();
        // The parent task is written only while its upload flag is not 1. The first save sets the
        // flag to 1 and the status; later saves skip this write.
        if (1 != mLineRoomInspectionBean.getIsUpload()) {
            mLineRoomInspectionBean.setIsUpload(1);
            mLineRoomInspectionBean.setTaskStatus("执行中");
            model.updateLineRoomInspectionBean(mLineRoomInspectionBean);
        }
        room.setIsComplete(1);
        room.setCompletePid(userInfo.getUserCode());
        room.setCompleteDate(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // The stored flag is the reverse of the model's boolean: true is stored as "0", false as
        // "1".
        room.setIsQualified(model.getRoomIsQualified(room.getTaskId(), room.getHouseId()) ? "0" : "1");
        model.updateInspectionRoomBean(room);
        view.showMsg("保存成功");
        // Exits one second after the success message.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }
}
