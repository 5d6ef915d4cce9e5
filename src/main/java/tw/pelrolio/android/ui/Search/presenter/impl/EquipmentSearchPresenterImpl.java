/*
 * Shows the state history of one equipment. setEquipment stores the search result.
 * loadEquipmentInfo takes the equipment id from that result, toggles the add button and asks the
 * view to load the states. showStates displays them, with an empty view when there are none.
 * openAddStatus passes the current equipmentId on, so it carries a real id only after setEquipment
 * and then loadEquipmentInfo have run.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.presenter.EquipmentSearchPresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentStateView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for equipment states. equipmentId starts as "" so openAddStatus has a non-null value even
 * before loadEquipmentInfo runs.
 */
public class EquipmentSearchPresenterImpl implements EquipmentSearchPresenter {
    private EquipmentStateView view;

    private EquipmentSearchBean equipment;
    private String equipmentId;

    public EquipmentSearchPresenterImpl(EquipmentStateView view) {
        this.view = view;
        equipmentId = "";
    }

    @Override
    public void init() {
        view.initAdapter();
        view.initListener();
        view.initRecyclerView();
    }

    @Override
    public void setEquipment(EquipmentSearchBean searchBean) {
        // A null bean is ignored, which keeps any bean set earlier.
        if (searchBean != null) {
            equipment = searchBean;
        }
    }

    @Override
    public void showStates(List<EqimentStateBean> stateList) {
        // The empty view is chosen before the null check, so both a null list and an empty list
        // show it.
        view.setEmptyVisible(CommonUtils.isListEmpty(stateList) ? View.VISIBLE : View.GONE);

        if (stateList == null) {
            stateList = new ArrayList<>();
        }
        view.setStateList(stateList);
    }

    @Override
    public void openAddStatus() {
        view.openAddStatus(equipmentId);
    }

    @Override
    public void loadEquipmentInfo() {
        // Without a bean or its inner equipment item, nothing happens and equipmentId keeps its
        // previous value.
        if (equipment != null) {
            EquipmentSearchBean.EquipmentSearchItemBean searchItem = equipment.getEquipment();
            if (searchItem != null) {
                equipmentId = searchItem.getId();
                // A blank id hides the add button. A non-blank id shows it.
                view.setAddVisible(CommonUtils.isBlank(equipmentId) ? View.GONE : View.VISIBLE);
                view.loadStates(searchItem.getId());
            }
        }
    }

}
