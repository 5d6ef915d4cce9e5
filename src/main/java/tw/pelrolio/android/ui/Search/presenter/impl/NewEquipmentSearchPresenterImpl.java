package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;
import tw.pelrolio.android.ui.Search.view.NewEquipmentSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for equipment search by code or name. It fetches 10 items per page starting at page 1,
 * and hasMore and loadingMore control paging.
 */
public class NewEquipmentSearchPresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.NewEquipmentSearchView {

    private NewEquipmentSearchView view;
    private String equipmentCode;
    private String equipmentName;
    private int pageNumber;
    private int pageSize;
    private boolean loadingMore;
    private boolean hasMore;

    public NewEquipmentSearchPresenterImpl(NewEquipmentSearchView view) {
        this.view = view;
        pageNumber = 1;
        pageSize = 10;
    }

    /**
     * Only sets up views; no search runs until a code or name is given.
     */
    @Override
    public void init() {
        view.initActionBar();
        view.initMaterialRefresh();
        view.initRecyclerView();
    }

    /**
     * The request code is passed to the scan view unchanged.
     */
    @Override
    public void toScanView(int requestCode) {
        view.toScanView(requestCode);
    }

    /**
     * A blank scan result is ignored. Otherwise the input field is cleared and the search runs by
     * code with an empty name.
     */
    @Override
    public void onScanResult(String scanResult) {
        if (!CommonUtils.isBlank(scanResult)) {
            view.setEtScanResultText("");
            search(scanResult, "");
        }
    }

    /**
     * At least one of code and name must be non-blank. The page advances by one while loading more
     * and restarts at 1 otherwise. Terms are stored so refresh and loadMore can repeat
     * them.
     */
    @Override
    public void search(String equipmentCode, String equipmentName) {
        if (CommonUtils.isBlank(equipmentCode) && CommonUtils.isBlank(equipmentName)) {
            view.showMsg("请先扫描设备或输入设备名称");
        } else {
            if (loadingMore) {
                pageNumber++;
            } else {
                pageNumber = 1;
            }
            this.equipmentCode = equipmentCode;
            this.equipmentName = equipmentName;
            view.search(this.equipmentCode, this.equipmentName, pageNumber, pageSize);
        }
    }

    /**
     * Fewer than 5 items, or none, sets hasMore false. With page size 10, a page of 7 still keeps
     * hasMore true.
     */
    @Override
    public void showSearchResults(List<NewEquipmentSearchBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (CommonUtils.isListEmpty(list) || (list.size() < 5)) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // Clearing loadingMore here means the next search restarts at page 1 unless loadMore
        // sets it again.
        if (loadingMore) {
            loadingMore = false;
            view.addEquipmentSearchList(list);
        } else {
            view.setEquipmentSearchList(list);
        }
    }

    /**
     * Repeats the stored search; the page number follows loadingMore as in search.
     */
    @Override
    public void refresh() {
        search(equipmentCode, equipmentName);
    }

    /**
     * hasMore stays false until a result with 5 or more items arrives.
     */
    @Override
    public boolean canLoadMore() {
        if (!hasMore) {
            view.showMsg("没有更多内容了");
        }
        return hasMore;
    }

    /**
     * loadingMore is set before searching, so the next page is fetched and appended.
     */
    @Override
    public void loadMore() {
        loadingMore = true;
        search(equipmentCode, equipmentName);
    }
}
