/*
 * Declares a green point list: the presenter reads an argument Bundle and loads points, and the
 * view shows the list or an empty state through an int visibility.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 功能：绿化点位 contract
 */

public interface GreenPointContract {
    interface GreenPointView extends BaseHostDelegate{
        void setEmptyVisibility(int visibility);
        void setPointList(List<GreenPoint> list);
        void exit();
        void initRecycleView();
    }

    interface GreenPointPresenter{
        void initArguments(Bundle arguments);
        void loadPoints();
    }
}
