/*
 * Shows the check items of one room, either for an inspection or for a rectification, and lets an
 * inspection room be marked complete. handleIntent picks the mode from whichever bean the intent
 * carries. It must run before loadRooms and completeRoom, which read that bean and the
 * isInspection flag.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomSelectContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class RoomDetailPresenter implements RoomSelectContract.RoomSelectActions {
    private final LineRoomInspectionModel inspectionModel;
    private final LineRoomRectifyModel rectifyModel;
    private final RoomSelectContract.RoomSelectView view;

    private InspectionRoomBean inspectionRoom;
    private RectifyRoomBean rectifyRoom;
    /**
     * True when an inspection room was passed; the inspection bean wins when both are present.
     */
    private boolean isInspection;

    private final UserRepository userService;

    public RoomDetailPresenter(RoomSelectContract.RoomSelectView view) {
        this.view = view;

        this.inspectionModel = new LineRoomInspectionModel();
        this.rectifyModel = new LineRoomRectifyModel();
        this.userService = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        inspectionRoom = (InspectionRoomBean) intent.getSerializableExtra("mInspectionRoomBean");
        rectifyRoom = (RectifyRoomBean) intent.getSerializableExtra("mRectifyRoomBean");
        // With neither bean present the screen shows an error and exits after one second; the
        // early return keeps the mode and view setup from running.
        if (inspectionRoom == null && rectifyRoom == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }

        isInspection = (inspectionRoom != null);
        view.initActionBar("房屋名称：" + (isInspection ? inspectionRoom.getRoomName() : rectifyRoom.getRoomName()));
        view.initRecycleView(isInspection);
        view.initListener();
    }

    @Override
    public void loadRooms() {
        // Both modes query by task and house with an empty filter and the same numeric argument 2;
        // only the inspection list offers the complete button.
        if (isInspection) {
            List<RoomObjectStandardBean> list = inspectionModel.getStandardList(
                    inspectionRoom.getTaskId(), inspectionRoom.getHouseId(), "", 2);

            // The empty-content placeholder is shown exactly when the returned list is empty.
            view.setNnoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            view.setBtnCompleteVisible(View.VISIBLE);
            view.setList(list);
        } else {
            List<RectifyRoomStandardBean> list = rectifyModel.getStandardList(
                    rectifyRoom.getTaskId(), rectifyRoom.getHouseId(), "", "", 2);

            view.setNnoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            view.setBtnCompleteVisible(View.GONE);
            view.setRectifyList(list);
        }
    }

    @Override
    public void onCompleteToggled(boolean checked) {
        // Unchecking only shows a message that rooms remain; checking opens the confirmation
        // dialog.
        if (!checked) {
            view.showMsg("还有未巡查完成的房间");
        } else {
            view.showDialog();
        }
    }

    @Override
    public void completeRoom() {
        // Only inspection mode writes anything; in rectification mode the method just reports
        // success and exits.
        if (isInspection) {
            LineRoomInspectionBean lineRoomInspectionBean = inspectionModel.getLineRoomInspectionBean(inspectionRoom.getTaskId());
            UserInfo userInfo = userService.getUserInfo();
            // The task is flagged for upload and set to its in-progress status the first time one
            // of its rooms is completed.
            if (1 != lineRoomInspectionBean.getIsUpload()) {
                lineRoomInspectionBean.setIsUpload(1);
                lineRoomInspectionBean.setTaskStatus("执行中");
                inspectionModel.updateLineRoomInspectionBean(lineRoomInspectionBean);
            }
            inspectionRoom.setIsComplete(1);
            // userInfo is dereferenced here, so completing a room needs a logged-in user.
            inspectionRoom.setCompletePid(userInfo.getUserCode());
            inspectionRoom.setCompleteDate(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // The room's qualified field becomes "0" when the model reports true for the task and
            // house, and "1" otherwise.
            inspectionRoom.setIsQualified(inspectionModel.getRoomIsQualified(inspectionRoom.getTaskId(), inspectionRoom.getHouseId()) ? "0" : "1");
            inspectionModel.updateInspectionRoomBean(inspectionRoom);
        }
        view.showMsg("保存成功，房屋已完成");
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000L);
    }
}
