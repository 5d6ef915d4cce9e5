/*
 * Declares a view and presenter for choosing one rectify room standard. The presenter reads a
 * Bundle of arguments, takes the selected room and can write its state into an outgoing Bundle.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;

public interface RectifyRoomSelectContract {
    interface RectifyRoomSelectView {
        void setRectifyRooms(List<RectifyRoomStandardBean> rectifyRooms);

        void initRecyclerView();

        void showRectifyDetail(RectifyRoomStandardBean room);
    }

    interface RectifyRoomSelectPresenter {
        void handleArguments(Bundle arguments);

        void selectRectifyRoom(RectifyRoomStandardBean room);

        /**
         * saveState receives an outgoing Bundle, the counterpart to the Bundle read by
         * handleArguments.
         */
        void saveState(Bundle outState);
    }
}
