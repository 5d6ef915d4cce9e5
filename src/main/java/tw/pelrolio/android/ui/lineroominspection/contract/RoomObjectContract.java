/*
 * Declares the view and presenter for a list of inspection objects. The presenter is given a
 * Bundle of arguments, receives loaded RoomObjectStandardBean data and turns a selection into
 * showObjectDetail.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionObjectBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RoomObjectContract {
    interface RoomObjectView extends BaseHostDelegate {
        void initListener();

        void setInspectionObjects(List<InspectionObjectBean> objects);

        void showObjectDetail(RoomObjectStandardBean bean);

        void clearSelection();

        void initRecyclerView();
    }

    interface RoomObjectPresenter {
        void handleArguments(Bundle arguments);

        /**
         * The view is fed InspectionObjectBean lists while this callback receives
         * RoomObjectStandardBean data.
         */
        void onRoomObjectsLoaded(List<RoomObjectStandardBean> data);

        void selectRoomObject(RoomObjectStandardBean bean);
    }
}
