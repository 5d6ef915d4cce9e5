/*
 * Minimal list pair: the presenter takes the launch extras and loads points, and the view shows
 * them, toggles an empty state or closes.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointListContract {

    interface PointListView extends BaseHostDelegate {

        void initView();

        void closePage();

        void setEmptyVisibility(int visibility);
        void showPoints(List<AmbientPoint> points);
    }

    interface PointListPresenter {

        void init(Bundle extras);

        void loadPointList();
    }
}
