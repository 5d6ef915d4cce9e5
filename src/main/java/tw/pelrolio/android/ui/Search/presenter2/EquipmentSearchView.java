/*
 * Display calls for an equipment search screen: tab selection, loading and error feedback, a
 * number list that can be replaced or appended to, search results, the keyword, a total count and
 * detail views for a single number item.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentSearchView {
    void setSelectedTab(int index);
    void showError(String message);
    void showLoading();
    void hideLoading();
    void showNumList(List<EquipmentNumBean> list);
    void appendNumList(List<EquipmentNumBean> list);
    void showSearchResults(List<EquipmentSearchBean> list);
    void showKeyword(String keyword);
    void clearResults();
    void showNumItem(EquipmentNumBean bean);
    void refreshView();
    void setTotalCount(int count);
    void showNumDetail(EquipmentNumBean bean);
    void showMessage(String message);
}
