/*
 * Describes the view and presenter for choosing a not-yet-visited room. The view loads UnVisitBean
 * groups for a task and search key and shows them in a grid with an empty state. It opens the
 * register or user-register screen for one RoomsBean. The presenter searches by name, takes a room
 * through selectRoom, then opens or confirms it.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RoomVisitContract {
    interface RoomVisitView extends BaseHostDelegate {
        void setupGrid();

        void bindSearch();

        void loadUnVisit(String taskID, String key);

        void setEmptyVisible(int visible);

        void showRooms(List<UnVisitBean> rooms);

        void showRoomDialog(String name);

        void openRegister(String taskID, UnVisitBean.RoomsBean room);

        void openUserRegister(String taskID, UnVisitBean.RoomsBean room);
    }

    interface RoomVisitPresenter {
        void readArguments(Bundle arguments);

        void searchRooms(String signName);

        void showRooms(List<UnVisitBean> UnVisitRooms);

        void selectRoom(UnVisitBean.RoomsBean room);

        void openRoom();

        void confirmRoom();
    }
}
