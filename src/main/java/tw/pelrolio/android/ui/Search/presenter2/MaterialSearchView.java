/*
 * Material search contract covering three kinds of lookup, supplies number, supplies name and
 * warehouse: each has a keyword search, a select call, a list display and a single-item detail
 * display. search takes no arguments, hasSelection answers with a boolean, and loadMore pairs with
 * canLoadMore for paging; results also arrive through showInfoList.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

public interface MaterialSearchView {
    void searchSuppliesNum(String keyword);
    void init();
    void loadMore();
    void showNameList(List<MaterialSuppliesNameBean> list);
    void searchSuppliesName(String keyword);
    void selectWareHouse();
    void selectSuppliesNum();
    void showWareHouseList(List<MaterialWareHouseBean> list);
    boolean canLoadMore();
    void showInfoList(List<MaterialInfoBean> list);
    void showWareHouseDetail(MaterialWareHouseBean bean);
    boolean hasSelection();
    void searchWareHouse(String keyword);
    void search();
    void showNumDetail(MaterialSuppliesNumBean bean);
    void showNameDetail(MaterialSuppliesNameBean bean);
    void showNumList(List<MaterialSuppliesNumBean> list);
    void selectSuppliesName();
}
