/*
 * Declares a view and presenter pair for trash points shown either as a flat list or in groups,
 * with separate empty states for points and lines.
 */
package tw.pelrolio.android.ui.Trash.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TrashPointListContract {
    interface TrashPointListView extends BaseHostDelegate {
        void showPoints(List<TrashPoint> points);

        /**
         * Groups use the same TrashPoint type as the points.
         */
        void showPointGroups(List<TrashPoint> points, List<TrashPoint> groups);

        void setPointEmptyVisibility(int visibility);

        void initRecycleView();

        void exit();

        void setLineEmptyVisibility(int visibility);
    }

    interface TrashPointListPresenter {
        void start();

        void restoreState(Bundle savedInstanceState);
    }
}
