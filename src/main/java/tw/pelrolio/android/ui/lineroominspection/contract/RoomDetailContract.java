/*
 * Declares the view and presenter of a room detail screen with tabs. The presenter takes the
 * launch intent, loads the detail and handles the save action, and it gives the view a title,
 * fragment data and the right text's visibility.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RoomDetailContract {

    interface RoomDetailView extends BaseHostDelegate {
        void initActionBar();

        void initTabLayout();

        void initListener();

        void setTvTitleText(String roomName);

        void exit();

        /**
         * Gives the fragment the object standard together with the room it belongs to.
         */
        void setFragment(RoomObjectStandardBean data, InspectionRoomBean room);

        void setTvRightTextVisible(int visible);

        void showDialog();

    }


    interface RoomDetailPresenter {
        void loadRoomDetail();

        void handleIntent(Intent intent);

        void onSaveClicked();

    }
}
