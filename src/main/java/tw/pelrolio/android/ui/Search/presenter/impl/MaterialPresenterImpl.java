/*
 * Drives a material search. The user picks a warehouse and may then pick a supply name and a
 * supply number; search sends their values, with a page number, to the view. Results come back
 * through showInfoList, which replaces the list for a fresh search and appends to it when loadMore
 * started the request. The name and number lookups query by the selected warehouse's key, so both
 * need a warehouse first. hasMoreData and loadingMore are the paging state shared by search,
 * loadMore, canLoadMore and showInfoList.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.ui.Search.view.MaterialSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 物料检索
 */

public class MaterialPresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.MaterialSearchView {

    private MaterialSearchView view;

    private MaterialWareHouseBean selectedWareHouse;
    private MaterialSuppliesNameBean selectedSuppliesName;
    private MaterialSuppliesNumBean selectedSuppliesNum;
    private int pageNum = 1;
    /**
     * Set by showInfoList from the size of the latest page.
     */
    private boolean hasMoreData;
    private boolean loadingMore;

    public MaterialPresenterImpl(MaterialSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    @Override
    public void loadMore() {
        // Marks the request as load-more before searching, so search increments pageNum
        // and showInfoList appends.
        loadingMore = true;
        search();
    }

    @Override
    public boolean canLoadMore() {
        // More pages are offered only when the last page was full and a warehouse is still
        // selected.
        return hasMoreData && selectedWareHouse != null;
    }

    @Override
    public boolean hasSelection() {
        return selectedWareHouse != null;
    }

    @Override
    public void search() {
        if (selectedWareHouse == null) {
            view.showMsg("请选择仓库");
        } else {
            // For example, a first search requests page 1, two loadMore calls then request pages 2
            // and 3, and a plain search starts again at page 1.
            if (loadingMore) {
                pageNum++;
            } else {
                pageNum = 1;
            }
            // The warehouse is sent by its value. An empty string stands in for a missing name or
            // number.
            view.search(selectedWareHouse.getValue(),
                    selectedSuppliesName == null ? "" : selectedSuppliesName.getValue(),
                    selectedSuppliesNum == null ? "" : selectedSuppliesNum.getValue(), pageNum);
        }
    }

    @Override
    public void selectWareHouse() {
        // The labels and the selected name and number are cleared here. The selected warehouse
        // keeps its value until a new one is chosen.
        selectedSuppliesName = null;
        selectedSuppliesNum = null;
        view.setTvWareHouseNameText("");
        view.setTvSuppliesNameText("");
        view.setTvSuppliesNumText("");
        view.toSelectWareHouseName();
        searchWareHouse("");
    }

    @Override
    public void selectSuppliesName() {
        if (selectedWareHouse == null) {
            view.showMsg("请先选择仓库");
        } else {
            // Both labels are cleared, but selectedSuppliesName and selectedSuppliesNum keep their
            // objects. search still sends them until new ones are picked. selectSuppliesNum
            // behaves the same way.
            view.setTvSuppliesNameText("");
            view.setTvSuppliesNumText("");
            view.toSelectSuppliesName();
            searchSuppliesName("");
        }
    }

    @Override
    public void selectSuppliesNum() {
        if (selectedWareHouse == null) {
            view.showMsg("请先选择仓库");
        } else {
            view.setTvSuppliesNameText("");
            view.setTvSuppliesNumText("");
            view.toSelectSuppliesNum();
            searchSuppliesNum("");
        }
    }

    @Override
    public void searchWareHouse(String newText) {
        view.getWareHouseName(newText);
    }

    @Override
    public void showWareHouseDetail(MaterialWareHouseBean materialWareHouseBean) {
        if (materialWareHouseBean != null) {
            selectedWareHouse = materialWareHouseBean;
            // The value is followed by a re-pick hint. The name and number labels use the same
            // suffix.
            view.setTvWareHouseNameText(selectedWareHouse.getValue() + "(点击重选)");
        }
    }

    @Override
    public void showNameDetail(MaterialSuppliesNameBean materialSuppliesNameBean) {
        if (materialSuppliesNameBean != null) {
            selectedSuppliesName = materialSuppliesNameBean;
            view.setTvSuppliesNameText(selectedSuppliesName.getValue() + "(点击重选)");
        }
    }

    @Override
    public void showWareHouseList(List<MaterialWareHouseBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setWareHouseNameList(list);
    }

    @Override
    public void searchSuppliesName(String newText) {
        if (selectedWareHouse == null) {
            view.showMsg("请先选择仓库");
        } else {
            // Supply names and numbers are looked up by the warehouse key, while search sends the
            // warehouse value.
            view.getSuppliesName(selectedWareHouse.getKey(), newText);
        }
    }

    @Override
    public void searchSuppliesNum(String newText) {
        if (selectedWareHouse == null) {
            view.showMsg("请先选择仓库");
        } else {
            view.getSuppliesNum(selectedWareHouse.getKey(), newText);
        }
    }

    @Override
    public void showNumDetail(MaterialSuppliesNumBean materialSuppliesNumBean) {
        if (materialSuppliesNumBean != null) {
            selectedSuppliesNum = materialSuppliesNumBean;
            view.setTvSuppliesNumText(selectedSuppliesNum.getValue() + "(点击重选)");
        }
    }

    @Override
    public void showNameList(List<MaterialSuppliesNameBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setSuppliesNameList(list);
    }

    @Override
    public void showNumList(List<MaterialSuppliesNumBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setSuppliesNumList(list);
    }

    @Override
    public void showInfoList(List<MaterialInfoBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // A page of fewer than 10 items ends paging. For example, 10 items sets hasMoreData to
        // true, while 7 items or an empty list sets it to false.
        if (CommonUtils.isListEmpty(list) || list.size() < 10) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }

        // loadingMore is cleared only here, when the appended page arrives.
        if (loadingMore) {
            loadingMore = false;
            view.addMaterialInfoList(list);
        } else {
            view.setMaterialInfoList(list);
        }
    }

}
