/*
 * Declares point selection: the presenter reads an argument Bundle and loads points, and the view
 * shows all points with a checked subset, with separate empty states for points and lines.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 功能：绿化点位选择 contract
 */

public interface GreenPointSelectContract {
    interface GreenPointSelectPresenter{
        void initArguments(Bundle arguments);
        void loadPoints();
    }
    interface GreenPointSelectView extends BaseHostDelegate{
        void setPointEmptyVisibility(int visibility);
        void setPointList(List<GreenPoint> list);
        /**
         * Takes the full point list and the already checked subset together.
         */
        void setCheckedPoints(List<GreenPoint> pointList, List<GreenPoint> checked);
        void setLineEmptyVisibility(int visibility);
        void initRecycleView();
        void exit();
    }
}
