/*
 * Declares the view and presenter for a list of rooms or units of either kind. The presenter takes
 * the launch intent and a selection of an InspectionRoomBean or a RectifyRoomBean.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface UnitListContract {
    interface UnitListView extends BaseHostDelegate {
        void initActionBar();

        /**
         * single is a flag the presenter passes when asking the view to build its list.
         */
        void initRecycleView(boolean single);

        void exit();

        void setTvRoomNameText(String roomName);

        /**
         * Each bean kind has two setters: one for a room list and one for a unit list.
         */
        void setInspectionList(List<InspectionRoomBean> inspectionList);

        void setRectifyList(List<RectifyRoomBean> rectifyList);

        void setInspectionUnitList(List<InspectionRoomBean> inspectionUnitList);

        void setRectifyUnitList(List<RectifyRoomBean> rectifyUnitList);
    }

    interface UnitListPresenter {
        void handleIntent(Intent intent);

        void selectInspectionRoom(InspectionRoomBean room);

        void selectRectifyRoom(RectifyRoomBean room);
    }
}
