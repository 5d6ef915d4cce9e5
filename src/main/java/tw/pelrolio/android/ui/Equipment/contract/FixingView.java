/*
 * Declares the operations FixingPresenter implements for a paged, searchable list of
 * EquipmentFixingBean items: intent setup, loading first or further pages, searching, showing
 * results and leaving the page.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;

public interface FixingView {

    void loadData();

    void appendFixingList(List<EquipmentFixingBean> equipmentFixingBeans);

    void search(String s);

    void loadMore();

    void handleIntent(Intent intent);

    void clearSearch();

    void showFixingResult(EquipmentFixingBean result);

    void showFixingList(List<EquipmentFixingBean> equipmentFixingBeans);

    void exitPage();
}
