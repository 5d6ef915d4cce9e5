package tw.pelrolio.android.ui.Trash.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for trash points: the view adds the list, its empty view, setup and exit on top of
 * BaseHostDelegate.
 */
public interface TrashPointContract {
    interface TrashPointView extends BaseHostDelegate {
        void showPoints(List<TrashPoint> points);

        void setEmptyVisibility(int visibility);

        void initRecycleView();

        void exit();
    }

    interface TrashPointPresenter {
        void start();

        void restoreState(Bundle savedInstanceState);
    }
}
