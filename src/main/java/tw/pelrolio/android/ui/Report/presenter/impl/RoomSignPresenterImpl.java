/*
 * Hands room-sign lookup parameters from the launching Intent to the view. The parameters are a
 * fuzzy search key when IsFuzzySearch is true, otherwise building, unit and floor values. The
 * lookup results are passed to showRoomSigns or showRoomSign for display. The class implements the
 * presenter2 interface named RoomSignView, which is a different type from the RoomSignView it
 * drives.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Report.view.RoomSignView;

public class RoomSignPresenterImpl implements tw.pelrolio.android.ui.Report.presenter2.RoomSignView {
    private RoomSignView view;
    private String buildSum;
    private String unitSum;
    private String floorSum;

    public RoomSignPresenterImpl(RoomSignView view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        boolean isFuzzySearch = intent.getBooleanExtra("IsFuzzySearch", false);
        String fuzzySearchKey=intent.getStringExtra("FuzzySearchKey");
        buildSum = intent.getStringExtra("BuildSum");
        unitSum = intent.getStringExtra("UnitSum");
        floorSum = intent.getStringExtra("FloorSum");
        view.initActionBar();
        view.initListView();
        // Building, unit and floor are stored in both modes but used only for the non-fuzzy
        // lookup.
        if (isFuzzySearch) {
            view.getRoomSign(fuzzySearchKey);
        } else {
            view.getRoomSign(buildSum, unitSum, floorSum);
        }
    }

    @Override
    public void showRoomSigns(@Nullable List<RoomSignBean> signs) {
        // A null list is replaced by an empty one, so the view always gets a list.
        if (signs == null) {
            signs = new ArrayList<>();
        }
        view.setRoomSignList(signs);
    }

    @Override
    public void showRoomSign(@Nullable RoomSignBean sign) {
        // A null sign is ignored and leaves the current selection unchanged.
        if (sign != null) {
            view.setRoomSignBean(sign);
        }
    }
}
