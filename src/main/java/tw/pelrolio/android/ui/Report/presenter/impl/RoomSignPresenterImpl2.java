/*
 * Presenter for choosing a room by building, unit and floor. Loading buildings selects the first
 * building, which fills the unit list and selects the first unit, which fills the floors. Picking
 * a floor opens room selection with the stored building, unit and floor numbers.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportRoomSignView;
import tw.pelrolio.android.ui.Report.view.RoomSignSelectView;

public class RoomSignPresenterImpl2 implements ReportRoomSignView {
    private RoomSignSelectView view;
    private String buildNum, unitNum, floor;

    public RoomSignPresenterImpl2(RoomSignSelectView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initListview();
        view.getReportBuildList();
    }

    @Override
    public void showBuildList(List<BuildBean> list) {
        if (null == list) {
            list = new ArrayList<>();
        }
        view.setReportBuildList(list);
        // The first building is chosen by default. An empty list passes null, so no units or
        // floors are set.
        showBuild(list.size() > 0 ? list.get(0) : null);
    }

    @Override
    public void searchRoomSign(String msg) {
        view.toRoomSignSelect(msg);
    }

    @Override
    public void showBuild(BuildBean bean) {
        // 楼栋列表为空时没有可选楼栋
        if (null == bean) {
            return;
        }
        // Kept for selectFloor, which sends it along with the unit number and floor.
        buildNum = bean.getBuildSNum();
        List<UnitBean> unitList = bean.getUnit();
        if (null == unitList) {
            unitList = new ArrayList<>();
        }
        view.setUnitList(unitList);
        showUnit(unitList.size() > 0 ? unitList.get(0) : null);
    }

    @Override
    public void showUnit(UnitBean unitBean) {
        // A null unit leaves unitNum and the floor list unchanged.
        if (null != unitBean) {
            unitNum = unitBean.getUnitSNum();
            String[] array = unitBean.getFloors();
            if (null == array) {
                array = new String[]{};
            }
            view.setFloor(array);
        }
    }

    @Override
    public void selectFloor(String message) {
        floor = message;
        view.toRoomSignSelect(buildNum, unitNum, floor);
    }

    @Override
    public void setRoomSign(@Nullable RoomSignBean bean) {
        // A null result is ignored, so the current room stays shown.
        if (null != bean) {
            view.setRoomSignBean(bean);
        }
    }
}
