package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;

/**
 * Search terms arrive as equipment code and name strings. canLoadMore is answered by the screen.
 */
public interface NewEquipmentSearchView {
    void onScanResult(String scanResult);
    void search(String equipmentCode, String equipmentName);
    void init();
    void refresh();
    void showSearchResults(List<NewEquipmentSearchBean> list);
    void toScanView(int requestCode);
    boolean canLoadMore();
    void loadMore();
}
