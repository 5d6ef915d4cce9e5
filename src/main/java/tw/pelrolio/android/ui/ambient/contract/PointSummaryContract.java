/*
 * Pairs a summary screen that holds a point list and a line list, each with its own empty-state
 * visibility, with a presenter given launch extras; showLines keeps must-check points separate
 * from other points.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointSummaryContract {

    interface PointSummaryView extends BaseHostDelegate{

        void initView();

        void closePage();
        void setPointEmptyVisibility(int visibility);
        void setLineEmptyVisibility(int visibility);

        void showPoints(List<AmbientPoint> points);

        void showLines(List<AmbientPoint> mustPoints, List<AmbientPoint> otherPoints);
    }

    interface PointSummaryPresenter{

        void initData(Bundle extras);

        void loadPointLists();

    }
}
