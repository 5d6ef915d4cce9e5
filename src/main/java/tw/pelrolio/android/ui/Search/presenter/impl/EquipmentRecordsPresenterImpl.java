/*
 * Both refresh and loadMore ask the view for a page of records. The view passes the rows back to
 * showInspectionList, which either appends them or replaces the list and toggles the no-content
 * view. The loadingMore flag set by those two calls decides which path the rows take.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentInspectionView;
import tw.pelrolio.android.ui.Search.view.EquipmentInspectionRecordsView;

/**
 * Pages inspection records for one equipment, 10 per page. refresh restarts at page 1, and
 * loadMore requests the next page.
 */
public class EquipmentRecordsPresenterImpl implements EquipmentInspectionView{
    private EquipmentInspectionRecordsView view;

    private String equipmentId;
    /**
     * Reset to 1 by refresh. For example, two loadMore calls after a refresh request pages 2 and
     * 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean loadingMore = false;

    public EquipmentRecordsPresenterImpl(EquipmentInspectionRecordsView view) {
        this.view = view;
    }

    @Override
    public void init(String equipmentId) {
        // A null id shows a message and closes the screen, and returns before any view setup or
        // request.
        if (equipmentId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        this.equipmentId = equipmentId;

        view.initActionBar();
        view.initMaterialRefresh();
        view.initRecyclerView();
        refresh();
    }

    @Override
    public void refresh() {
        pageIndex =1;
        // Clearing the flag routes the next result to setRecordsList, which also updates the
        // no-content view.
        loadingMore = false;
        view.getRecordsList(equipmentId,pageIndex,pageSize);
    }

    @Override
    public void showInspectionList(List<EquipmentInspectionRecordsBean> recordsBeans) {
        if (recordsBeans == null) {
            recordsBeans = new ArrayList<>();
        }
        // On a load-more, the no-content view is left as it is, so an empty extra page does not
        // show it.
        if (loadingMore) {
            view.addRecordsList(recordsBeans);
        } else {
            view.setNoContentVisible(recordsBeans.size() == 0 ? View.VISIBLE : View.GONE);
            view.setRecordsList(recordsBeans);
        }


    }

    @Override
    public void loadMore() {
        // loadingMore stays true until the next refresh, so every result until then is
        // appended.
        pageIndex ++;
        loadingMore = true;
        view.getRecordsList(equipmentId,pageIndex,pageSize);
    }
}
