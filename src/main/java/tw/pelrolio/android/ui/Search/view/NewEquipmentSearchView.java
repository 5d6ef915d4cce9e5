/*
 * Contract driven by NewEquipmentSearchPresenterImpl, which clears the scan field after a scan,
 * sends searches with a page size of 10, and uses addEquipmentSearchList only while loading more.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;

public interface NewEquipmentSearchView {

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    void toScanView(int requestCode);

    void setEtScanResultText(String text);

    /**
     * equipmentNum receives the presenter's stored equipment code, and pageNumber is 1 unless the
     * presenter is loading more.
     */
    void search(String equipmentNum, String equipmentName, int pageNumber, int pageSize);

    void showMsg(String msg);

    void setEquipmentSearchList(List<NewEquipmentSearchBean> list);

    void addEquipmentSearchList(List<NewEquipmentSearchBean> list);
}
