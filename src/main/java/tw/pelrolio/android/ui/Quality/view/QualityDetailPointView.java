/*
 * Contract for a screen that sets up a list and fills it with detail points.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

public interface QualityDetailPointView
{
    void setPointList(List<QualityDetailPoint> points);

    void initRecyclerView();
}
