/*
 * Declares the two sides of the room standard screen; SelectRoomActivity implements RoomSelectView
 * and calls a RoomSelectActions presenter. Which of the two list setters applies depends on the
 * mode flag given to initRecycleView.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RoomSelectContract {
    interface RoomSelectView extends BaseHostDelegate {
        void initActionBar(String mRoomName);

        void initListener();

        void initRecycleView(boolean isInspectionMode);

        void setList(List<RoomObjectStandardBean> dataList);

        void setRectifyList(List<RectifyRoomStandardBean> dataList);

        void setNnoContentVisible(int visible);

        void exit();

        void setBtnCompleteVisible(int visible);

        void showDialog();
    }

    interface RoomSelectActions {
        void loadRooms();

        void handleIntent(Intent intent);

        /**
         * The view passes in whether its adapter still has pending rooms when the complete button
         * is clicked.
         */
        void onCompleteToggled(boolean hasPendingRooms);

        /**
         * Called from the confirm button of the dialog that showDialog opens.
         */
        void completeRoom();
    }
}
