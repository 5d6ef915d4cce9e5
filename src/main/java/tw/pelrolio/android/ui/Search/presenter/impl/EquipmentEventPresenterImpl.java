/*
 * Shows the events in an equipment search result. init prepares the view's list, and
 * showSearchDetail takes the event list out of the given bean and hands it to the view.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentSearchItemView;
import tw.pelrolio.android.ui.Search.view.EquipmentEventView;

public class EquipmentEventPresenterImpl implements EquipmentSearchItemView {
    private EquipmentEventView view;

    public EquipmentEventPresenterImpl(EquipmentEventView view){
        this.view = view;
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }

    @Override
    public void showSearchDetail(EquipmentSearchBean searchBean) {
        List<EquipmentSearchBean.EquipmentSearchEventBean> eventList = searchBean.getEventList();
        // A missing event list becomes an empty one, so the view always receives a list to show.
        if (eventList == null) {
            eventList = new ArrayList<>();
        }
        view.setEventList(eventList);
    }

}
