/*
 * Pairs a list of a task's unvisited rooms: the view loads UnVisitBean rows by task UUID and
 * toggles an empty state, while the presenter reads a Bundle, loads data and receives rows through
 * setUnVisitList.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface UnVisitContract {
    interface UnVisitView extends BaseHostDelegate {
        void initRecyclerView();

        void loadRooms(String taskUuid);

        void setEmptyVisibility(int visibility);

        void showRooms(List<UnVisitBean> data);
    }

    interface UnVisitPresenter {
        void init(Bundle extra);

        void loadData();

        void setUnVisitList(List<UnVisitBean> data);
    }


}
