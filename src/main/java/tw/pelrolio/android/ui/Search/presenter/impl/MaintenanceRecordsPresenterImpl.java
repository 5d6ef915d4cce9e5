/*
 * Pages through maintenance records for one keyword, 10 at a time, via
 * EquipmentMaintenanceRecordsView. init stores the keyword, sets up the screen and calls refresh,
 * which requests page 1. loadMore requests the following page. The view returns each page to
 * showMaintenanceList, which replaces or appends depending on which of the two made the last
 * request.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentMaintenanceView;
import tw.pelrolio.android.ui.Search.view.EquipmentMaintenanceRecordsView;

public class MaintenanceRecordsPresenterImpl implements EquipmentMaintenanceView {

    private EquipmentMaintenanceRecordsView view;
    private String keyword;
    private int pageNumber;
    private int pageSize;
    /**
     * Set by loadMore and cleared only by refresh, never by showMaintenanceList, so it says
     * whether the next result is a follow-up page.
     */
    private boolean loadingMore;

    public MaintenanceRecordsPresenterImpl(EquipmentMaintenanceRecordsView view) {
        this.view = view;
        pageNumber = 1;
        pageSize = 10;
        loadingMore = false;
    }

    @Override
    public void init(String keyword) {
        if (keyword == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        // Stored before refresh because refresh and loadMore both send this field.
        this.keyword = keyword;
        view.initActionBar();
        view.initMaterialRefresh();
        view.initRecyclerView();
        refresh();
    }

    @Override
    public void refresh() {
        pageNumber = 1;
        loadingMore = false;
        view.getRecordsList(keyword, pageNumber, pageSize);
    }

    @Override
    public void showMaintenanceList(List<EquipmentMaintenanceRecordsBean> list) {
        // A null result counts as empty, so a first page that comes back null still shows the
        // no-content view.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Follow-up pages never touch the no-content view, so an empty later page leaves the
        // current list and visibility as they are.
        if (loadingMore) {
            view.addRecordsList(list);
        } else {
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setRecordsList(list);
        }
    }

    /**
     * Increments pageNumber before the request, e.g. from 1 to 2, and marks the result for
     * appending. Only refresh resets the page.
     */
    @Override
    public void loadMore() {
        pageNumber++;
        loadingMore = true;
        view.getRecordsList(keyword, pageNumber, pageSize);
    }
}
