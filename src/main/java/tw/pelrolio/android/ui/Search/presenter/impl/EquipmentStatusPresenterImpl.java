package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentStatusView;
import tw.pelrolio.android.ui.Search.view.EquipmentStatusListView;

/**
 * Keeps the equipment id passed to init, so later loads and the add-status screen use the same id.
 */
public class EquipmentStatusPresenterImpl implements EquipmentStatusView {

    private EquipmentStatusListView view;
    private String equipmentId;

    public EquipmentStatusPresenterImpl(EquipmentStatusListView view) {
        this.view = view;
    }

    @Override
    public void init(String equipmentId) {
        // Only null is rejected, so an empty id is stored and loaded. The refresh layout and list
        // are set up before loading, so statuses from an earlier id are not shown.
        if (equipmentId == null) {
            view.showMsg("参数异常");
        } else {
            this.equipmentId = equipmentId;
            view.initMaterialRefresh();
            view.initRecyclerView();
            loadStatus();
        }
    }

    @Override
    public void showStatusList(List<EquipmentStatusBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The no-content view shows for an empty list and hides otherwise.
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setStatusList(list);
    }

    @Override
    public void loadStatus() {
        view.loadStatus(equipmentId);
    }

    @Override
    public void openAddStatus() {
        view.openAddStatus(equipmentId);
    }

}
