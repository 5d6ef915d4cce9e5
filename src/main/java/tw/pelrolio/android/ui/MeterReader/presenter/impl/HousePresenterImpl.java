/*
 * Drives the building and unit picker and keeps the repository's cached units and rooms in step
 * with what the view fetches. Buildings come either from onBuildsLoaded or from loadBuilds, which
 * regroups cached units. In both cases the first building is selected, which sets buildNum and
 * selectedBuild and shows that building's units. Opening a unit uses its cached rooms when there
 * are any. Otherwise it asks the view for the unit's meters. When those meters arrive, they
 * replace the unit's cached rooms and the flow moves on to room sign selection.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.core.MeterReaderRoomRepository;
import tw.pelrolio.android.ui.MeterReader.presenter.HousePresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterHouseView;

public class HousePresenterImpl implements HousePresenter {

    private MeterHouseView view;
    private MeterReaderRoomRepository dataStore;
    private int selectedIndex;
    private BuildBean selectedBuild;
    /**
     * Build number of the current building as a string. openUnit and onUnitMetersLoaded parse it
     * with Integer.parseInt, so onBuildSelected must have set it to a decimal integer first.
     */
    private String buildNum;
    private String unitNum;

    public HousePresenterImpl(MeterHouseView view) {
        this.view = view;
        dataStore = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListview();
        //获取楼栋列表
        view.getReportBuildList();
    }

    @Override
    public void onBuildsLoaded(List<BuildBean> buildBeanList) {
        if (buildBeanList == null) {
            buildBeanList = new ArrayList<>();
        }
        view.setReportBuildList(buildBeanList);
        // An empty list passes null here, which onBuildSelected ignores, so the previous selection
        // stays in place.
        onBuildSelected(buildBeanList.size() > 0 ? buildBeanList.get(0) : null);
        List<UnitBean> units = new ArrayList<>();
        // Each unit is stamped in place with its building's number and name, because loadBuilds
        // later regroups the cached units by these two fields. A building whose unit list is null
        // contributes nothing.
        for (BuildBean bean : buildBeanList) {
            List<UnitBean> unit = bean.getUnit();
            if (unit == null) {
                unit = new ArrayList<>();
            }
            for (int i = 0; i < unit.size(); i++) {
                unit.get(i).setBuildSNum(bean.getBuildSNum());
                unit.get(i).setBuildName(bean.getBuildName());
            }
            units.addAll(unit);
        }
        // Reloading buildings drops every cached unit before the units are replaced.
        dataStore.clearUnits();
        dataStore.saveUnits(units);

    }

    @Override
    public void onUnitSelected(UnitBean unit) {
        if (unit != null) {
            unitNum = unit.getUnitSNum();
            view.getMetersByUnit(buildNum, unitNum);
        }
    }

    @Override
    public void onUnitMetersLoaded(List<MeterReaderRoomBean> sList) {
        if (null == sList) {
            sList = new ArrayList<>();
        }

        // The unit's cached rooms are deleted before the new ones are saved, so the cache holds
        // exactly the fresh list. A null or empty list leaves the unit with no cached rooms, so
        // the next openUnit asks the view again.
        dataStore.deleteRooms(Integer.parseInt(buildNum), unitNum);
        dataStore.saveRoomList(sList);
        // selectedBuild must already have been set by onBuildSelected.
        List<UnitBean> unit = selectedBuild.getUnit();
        view.setUnitList(unit);
        //单元查询
        view.toRoomSignSelect(buildNum, unitNum);

    }

    @Override
    public void loadBuilds() {
            // Works from cached units only. If findUnits returns null, the view is left untouched.
            List<UnitBean> units = dataStore.findUnits();
            if (units != null) {
                List<BuildBean> buildBeanList = new ArrayList<>();
                for (int i = 0; i < units.size(); i++) {
                    BuildBean bean = new BuildBean();
                    bean.setBuildName(units.get(i).getBuildName());
                    bean.setBuildSNum(units.get(i).getBuildSNum());
                    buildBeanList.add(bean);
                }
                // Keeps the first building for each build number. j walks down from the end to
                // i+1, so removing index j never shifts an entry that is still to be checked.
                // Example: build numbers [1, 1, 2, 1] become [1, 2].
                for (int i = 0; i < buildBeanList.size() - 1; i++) {
                    for (int j = buildBeanList.size() - 1; j > i; j--) {
                        if (buildBeanList.get(j).getBuildSNum() == buildBeanList.get(i).getBuildSNum()) {
                            buildBeanList.remove(j);
                        }
                    }
                }

                // Each building gets fresh UnitBean copies of its matching cached units, carrying
                // only the building name, building number and unit number.
                for (int i = 0; i < buildBeanList.size(); i++) {
                    List<UnitBean> unitBeanList = new ArrayList<>();
                    for (int j = 0; j < units.size(); j++) {
                        if (buildBeanList.get(i).getBuildSNum() == units.get(j).getBuildSNum()) {
                            UnitBean bean = new UnitBean();
                            bean.setBuildName(units.get(j).getBuildName());
                            bean.setBuildSNum(units.get(j).getBuildSNum());
                            bean.setUnitSNum(units.get(j).getUnitSNum());
                            unitBeanList.add(bean);
                        }
                    }
                    buildBeanList.get(i).setUnit(unitBeanList);
                }

                view.setReportBuildList(buildBeanList);
                // units.size() > 0 guarantees at least one building, so get(0) is in range.
                onBuildSelected(units.size() > 0 ? buildBeanList.get(0) : null);
            }

    }

    @Override
    public void onBuildSelected(BuildBean bean) {
        if (bean != null) {
            buildNum = String.valueOf(bean.getBuildSNum());
            selectedBuild = bean;
            List<UnitBean> unit = bean.getUnit();
            //设置单元
            view.setUnitList(unit);
        }
    }

    @Override
    public void openUnit(UnitBean unit) {
        if (unit != null) {
            unitNum = unit.getUnitSNum();
            // Cached rooms for the unit skip the request to the view. A null or empty result falls
            // back to onUnitSelected, which requests the unit's meters.
            List<MeterReaderRoomBean> list = dataStore.findRoomsByUnit(Integer.parseInt(buildNum), unitNum);
                if (list != null && list.size() != 0) {
                    view.toRoomSignSelect(buildNum, unitNum);
                } else {
                    onUnitSelected(unit);
                }
        }
    }

    @Override
    public void openMeterList() {
            // Only rooms waiting for upload count. With none, a message replaces opening the list.
            List<MeterReaderRoomBean> beanList = dataStore.findRoomsToUpload();
            if (beanList == null || beanList.size() == 0) {
                view.showMsg("本地还没有保存抄表数据");

            } else {
                view.toMeterListActivity();
            }
    }

    @Override
    public void setSelectedIndex(int item) {
        selectedIndex = item;
    }

    @Override
    public void onRoomSignSelected(@Nullable RoomSignBean itemAtPosition, List<RoomSignBean> roomSigns) {
        if (itemAtPosition != null)
            view.setRoomSignBean(itemAtPosition, roomSigns);
    }
}
