/*
 * Contract for a material search screen with three pickers: warehouse name, supplies name and
 * supplies number. Each picker is fetched by keyword, returned through a list setter, opened by a
 * toSelect method and shown through a TextView setter. search then runs with the chosen values and
 * a page number, and results arrive through setMaterialInfoList or addMaterialInfoList.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

public interface MaterialSearchView {

    void getWareHouseName(String keyword);

    void setWareHouseNameList(List<MaterialWareHouseBean> list);

    /**
     * The supplies name and number lookups both take a warehouse name as well as the keyword, so
     * the warehouse is chosen first.
     */
    void getSuppliesName(String keyword, String wareHouseName);

    void setSuppliesNameList(List<MaterialSuppliesNameBean> list);

    void getSuppliesNum(String keyword, String wareHouseName);

    void setSuppliesNumList(List<MaterialSuppliesNumBean> list);

    void setTvSuppliesNumText(String text);

    void setTvSuppliesNameText(String text);

    void setTvWareHouseNameText(String text);

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    /**
     * Takes a page number but no page size, unlike NewEquipmentSearchView.search.
     */
    void search(String suppliesName, String suppliesNum, String wareHouseName, int pageNumber);

    void setMaterialInfoList(List<MaterialInfoBean> list);

    void addMaterialInfoList(List<MaterialInfoBean> list);

    void toSelectSuppliesName();

    void toSelectWareHouseName();

    void toSelectSuppliesNum();

    void showMsg(String msg);
}
