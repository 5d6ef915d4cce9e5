/*
 * Its view extends BaseHostDelegate, sets up a list, shows PestPoint items, sets the empty state's
 * visibility as an int and can exit.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * The presenter here only loads or restores from a Bundle.
 */
public interface PointContract {

    interface PointPresenter {

        void load();

        void restoreState(Bundle data);

    }

    interface PointView extends BaseHostDelegate {

        void initRecycleView();

        void exit();

        void showPoints(List<PestPoint> points);

        void setEmptyVisibility(int visibility);
    }
}
