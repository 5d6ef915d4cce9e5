package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

/**
 * Operations a material search screen provides. hasSelection and canLoadMore are answered by the
 * screen; the rest are commands.
 */
public interface MaterialSearchView {
    void showError(String message);
    void showLoading();
    void hideLoading();
    void showNameList(List<MaterialSuppliesNameBean> list);
    void setSearchKeyword(String keyword);
    void resetFilter();
    void clearInput();
    void showWareHouseList(List<MaterialWareHouseBean> list);
    boolean hasSelection();
    void showInfoList(List<MaterialInfoBean> list);
    void showWareHouseDetail(MaterialWareHouseBean bean);
    boolean canLoadMore();
    void showMessage(String message);
    void onRefreshComplete();
    void showNumDetail(MaterialSuppliesNumBean bean);
    void showNameDetail(MaterialSuppliesNameBean bean);
    void showNumList(List<MaterialSuppliesNumBean> list);
    void showScanner();
}
