package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * View that lists the events nested in an equipment search result.
 */
public interface EquipmentEventView {

    void initRecyclerView();

    void setEventList(List<EquipmentSearchBean.EquipmentSearchEventBean> list);
}
