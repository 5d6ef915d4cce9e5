/*
 * Declares a minimal view and presenter pair: the presenter reads a Bundle of arguments and loads
 * a RoomObjectStandardBean list into the view.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;

public interface RoomObjectListContract {
    interface RoomObjectListView {
        void setObjectList(List<RoomObjectStandardBean> objects);

        void initRecyclerView();
    }

    interface RoomObjectListPresenter {
        void handleArguments(Bundle arguments);

        void loadObjects();
    }
}
