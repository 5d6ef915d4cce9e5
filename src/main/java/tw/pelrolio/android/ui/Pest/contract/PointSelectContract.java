/*
 * Its view extends BaseHostDelegate and has two lists, with separate empty-state visibility
 * setters for points and for lines.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * The presenter only loads or restores from a Bundle.
 */
public interface PointSelectContract {

    interface PointSelectPresenter {

        void load();

        void restoreState(Bundle data);

    }

    interface PointSelectView extends BaseHostDelegate {

        void initRecycleView();

        void exit();

        void showPoints(List<PestPoint> points);

        /**
         * Both lists hold PestPoint, so swapping points and submits still compiles.
         */
        void showPointSets(List<PestPoint> points, List<PestPoint> submits);

        void setPointsNoContentVisibility(int visibility);

        void setLinesNoContentVisibility(int visibility);
    }
}
