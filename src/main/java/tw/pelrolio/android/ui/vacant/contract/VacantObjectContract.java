/*
 * Pairs VacantObjectActivity, which implements the view, with its presenter. handleIntent reads
 * the launching Intent; loadRoom answers the complete button. The view's init callbacks and
 * setFragment let the presenter build the tabs in order.
 */
package tw.pelrolio.android.ui.vacant.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VacantObjectContract {
    interface VacantObjectPresenter {

        void loadRoom();

        void handleIntent(Intent intent);
    }

    interface VacantObjectView extends BaseHostDelegate {
        void delayExit(int quitDelayTime);

        void toComplelePoint(String taskId, String pointId, String tpId);

        void setTvToolbarTitleText(String roomCode);

        void initActionBar();

        /**
         * isScan and isScore end up in the tab fragments' argument Bundle next to the room.
         */
        void setFragment(VacantRoomBean.RoomsBean roomsBean, boolean isScan, boolean isScore);

        void initTabLayoutBar();

        void initListener();
    }
}
