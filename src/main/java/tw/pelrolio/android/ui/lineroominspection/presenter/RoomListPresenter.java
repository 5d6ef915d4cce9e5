/*
 * Fills a two-level room picker for an inspection or rectification task: a building list and, for
 * the selected building, its unit list. handleIntent reads the mode flag and the matching task
 * bean, sets up the view and calls showRoomList. That call also loads the units of the first
 * entry, so the second list is not empty at the start. Later selections reload only the unit list.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.lineroominspection.contract.UnitListContract;

public class RoomListPresenter implements UnitListContract.UnitListPresenter {
    private final LineRoomInspectionModel inspectionModel;
    private final LineRoomRectifyModel rectifyModel;
    private final UnitListContract.UnitListView view;
    private final List<InspectionRoomBean> roomList;

    private boolean isInspection;
    private LineRoomInspectionBean inspectionBean;
    private LineRoomRectifyBean rectifyBean;

    public RoomListPresenter(UnitListContract.UnitListView view) {
        this.view = view;
        inspectionModel = new LineRoomInspectionModel();
        rectifyModel = new LineRoomRectifyModel();
        roomList = new ArrayList<>();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing flag defaults to false, so the intent is treated as rectification unless it
        // says otherwise.
        isInspection = intent.getBooleanExtra("IsInspection", false);
        if (isInspection) {
            inspectionBean = (LineRoomInspectionBean) intent.getSerializableExtra("LineRoomInspectionBean");
            // Without the task bean the screen shows an error, exits after one second and returns
            // before any view setup.
            if (inspectionBean == null) {
                view.showMsg("参数错误");
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000L);
                return;
            }
        } else {
            rectifyBean = (LineRoomRectifyBean) intent.getSerializableExtra("LineRoomRectifyBean");
            if (rectifyBean == null) {
                view.showMsg("参数错误");
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000L);
                return;
            }
        }
        view.initActionBar();
        view.initRecycleView(isInspection);

        showRoomList();
    }

    private void showRoomList() {
        List<InspectionRoomBean> inspectionList;
        if (isInspection) {
            view.setTvRoomNameText("【" + inspectionBean.getCommName() + "】 " + inspectionBean.getBatchName());

            // The task's rooms are fetched with empty second and third arguments and shown as the
            // first list.
            inspectionList = inspectionModel.getRoomBeanList(inspectionBean.getTaskId(), "", "");
            view.setInspectionList(inspectionList);

            // When the list is not empty, the units for the first entry's building are loaded so
            // the second list starts filled; an empty task leaves the unit list untouched.
            if (inspectionList.size() > 0) {
                InspectionRoomBean roomBean = inspectionList.get(0);
                List<InspectionRoomBean> units = inspectionModel.getRoomBeanList(roomBean.getTaskId(), roomBean.getBuildSNum(), "");
                view.setInspectionUnitList(units);
            }
        } else {
            view.setTvRoomNameText("【" + rectifyBean.getCommName() + "】 " + rectifyBean.getBatchName());

            // Rectification mode mirrors the inspection branch, using the rectification model and
            // beans.
            List<RectifyRoomBean> rectifyList = rectifyModel.getRoomBeanList(rectifyBean.getTaskId(), "", "");
            view.setRectifyList(rectifyList);
            if (rectifyList.size() > 0) {
                RectifyRoomBean roomBean = rectifyList.get(0);
                List<RectifyRoomBean> units = rectifyModel.getRoomBeanList(roomBean.getTaskId(), roomBean.getBuildSNum(), "");
                view.setRectifyUnitList(units);
            }
        }
    }

    @Override
    public void selectInspectionRoom(InspectionRoomBean room) {
        // Picking an entry reloads the unit list for that entry's task and building number.
        List<InspectionRoomBean> units = inspectionModel.getRoomBeanList(room.getTaskId(), room.getBuildSNum(), "");
        view.setInspectionUnitList(units);
    }

    @Override
    public void selectRectifyRoom(RectifyRoomBean room) {
        // Same as selectInspectionRoom, but for rectification rooms.
        List<RectifyRoomBean> units = rectifyModel.getRoomBeanList(room.getTaskId(), room.getBuildSNum(), "");
        view.setRectifyUnitList(units);
    }
}
