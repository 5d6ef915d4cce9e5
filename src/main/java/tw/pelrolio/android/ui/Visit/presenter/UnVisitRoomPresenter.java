/*
 * Lists the rooms of a task that have not been visited yet, searched by a sign name. It remembers
 * the room the user taps so that the follow-up actions can open the register or user-register
 * screen for it. selectRoom must be called before openRoom or confirmRoom, which pass the stored
 * room.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Visit.contract.RoomVisitContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 未回访记录的RoomsPresenter
 */

public class UnVisitRoomPresenter implements RoomVisitContract.RoomVisitPresenter {

    private RoomVisitContract.RoomVisitView view;

    // 任务ID
    private String taskId;
    private UnVisitBean.RoomsBean room;

    public UnVisitRoomPresenter(RoomVisitContract.RoomVisitView view) {
        this.view = view;
    }

    @Override
    public void readArguments(Bundle arguments) {

        // This key is "TaskId", not the "mTaskId" read by the other visit presenters.
        taskId = arguments.getString("TaskId");

        view.setupGrid();
        view.bindSearch();
    }

    @Override
    public void searchRooms(String signName) {
        view.loadUnVisit(taskId, signName);
    }

    @Override
    public void showRooms(List<UnVisitBean> UnVisitRooms) {

        if (CommonUtils.isListEmpty(UnVisitRooms)) {
            UnVisitRooms = new ArrayList<>();
        }
        // An empty or null result shows the empty-state view and still passes an empty list, so
        // the grid is cleared.
        view.setEmptyVisible(UnVisitRooms.size() == 0 ? View.VISIBLE : View.GONE);

        view.showRooms(UnVisitRooms);
    }

    @Override
    public void selectRoom(UnVisitBean.RoomsBean room) {
        this.room = room;
        view.showRoomDialog(room.getRoomName());

    }

    @Override
    public void openRoom() {
        view.openRegister(taskId, room);
    }

    @Override
    public void confirmRoom() {
        view.openUserRegister(taskId, room);
    }
}
