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

public class UnVisitRoomPresenter implements RoomVisitContract.RoomsPresenter {

    /**
     * Presenter for the list of rooms not yet visited in one task.
     */
    private RoomVisitContract.RoomsView view;

    // 任务ID
    private String taskId;
    private UnVisitBean.RoomsBean room;

    public UnVisitRoomPresenter(RoomVisitContract.RoomsView view) {
        this.view = view;
    }

    @Override
    public void readArguments(Bundle arguments) {

        // The key here is "TaskId", not "mTaskId" as used by the other visit screens.
        taskId = arguments.getString("TaskId");

        view.initView();
        view.initListener();
    }

    @Override
    public void searchRooms(String signName) {
        view.getRoomList(taskId, signName);
    }

    @Override
    public void showRooms(List<UnVisitBean> UnVisitRooms) {

        // Null becomes an empty list, so the placeholder shows and the view never gets null.
        if (CommonUtils.isListEmpty(UnVisitRooms)) {
            UnVisitRooms = new ArrayList<>();
        }
        view.setNoContentVisible(UnVisitRooms.size() == 0 ? View.VISIBLE : View.GONE);

        view.setList(UnVisitRooms);
    }

    @Override
    public void selectRoom(UnVisitBean.RoomsBean room) {
        // openRoom and confirmRoom use the last room selected here. room is null until a selection
        // is made.
        this.room = room;
        view.setRoomName(room.getRoomName());

    }

    @Override
    public void openRoom() {
        view.openRoom(taskId, room);
    }

    @Override
    public void confirmRoom() {
        view.confirmRoom(taskId, room);
    }
}
