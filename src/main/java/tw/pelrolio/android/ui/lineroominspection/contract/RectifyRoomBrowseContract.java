/*
 * Declares a view and presenter for browsing rectify room standards. The presenter is given a
 * Bundle of arguments and then loads the rooms, and a room click maps to showRectifyDetail on the
 * view.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;

public interface RectifyRoomBrowseContract {
    /**
     * Unlike most views in this package, it does not extend BaseHostDelegate.
     */
    interface RectifyRoomBrowseView {
        void setRectifyRooms(List<RectifyRoomStandardBean> rectifyRooms);

        void initRecyclerView();

        void showRectifyDetail(RectifyRoomStandardBean room);
    }

    interface RectifyRoomBrowsePresenter {
        void handleArguments(Bundle arguments);

        void loadRectifyRooms();

        void onRectifyRoomClicked(RectifyRoomStandardBean room);
    }
}
