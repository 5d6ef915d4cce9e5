/*
 * Drives a paged material list that can be filtered by keyword, and lets the user pick one
 * material and a quantity no larger than its stock. loadIntent reads the ids, sets up the view and
 * requests page 1. refresh, onKeywordChanged and loadMore set page and loadingMore before calling
 * loadData. onMaterialsLoaded uses that flag to replace or append the rows. selectMaterial must
 * run before confirmQuantity, which checks the entered text against the selected material and
 * returns it through view.setResult.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.ui.Report.presenter2.MaterialTypeView;
import tw.pelrolio.android.ui.Report.view.ReportMaterielCheckOutView;
import tw.pelrolio.android.util.CommonUtils;

public class MaterialCheckOutPresenter implements MaterialTypeView {

    private final ReportMaterielCheckOutView view;
    private String commId;
    private String warehouseId;
    private String typeId;

    private int page;
    private final int pageSize;
    private String keyword;
    /**
     * True while the pending request is for a later page, so that onMaterialsLoaded appends
     * instead of replacing; every load sets it first.
     */
    private boolean loadingMore;

    private MaterialTypeBean selectedMaterial;
    private double selectedQuantity;

    public MaterialCheckOutPresenter(ReportMaterielCheckOutView view) {
        this.view = view;
        page = 1;
        pageSize = 10;
        loadingMore = false;
    }

    @Override
    public void loadIntent(Intent intent) {
        commId = intent.getStringExtra("commId");
        warehouseId = intent.getStringExtra("mWareHouseId");
        typeId = intent.getStringExtra("mTypeId");
        view.initActionBar();
        view.initRecycleView();
        view.initOnRefresh();

        loadData();
    }

    @Override
    public void onKeywordChanged(String key) {
        keyword = key;

        refresh();
    }

    @Override
    public void refresh() {
        loadingMore = false;
        page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        // Pages start at 1. After two loadMore calls page is 3, so with pageSize 10 the request
        // asks for the third block of ten.
        page++;
        loadData();
    }

    @Override
    public void onMaterialsLoaded(List<MaterialTypeBean> widgets) {
        // A null result counts as an empty page, so a first-page load clears the list instead of
        // keeping stale rows.
        if (widgets == null) {
            widgets = new ArrayList<>();
        }
        if (!loadingMore) { // first page replaces the list
            view.setList(widgets);
        } else { // further pages are appended
            view.addList(widgets);
        }
    }

    @Override
    public void selectMaterial(MaterialTypeBean material) {
        if (material != null) {
            selectedMaterial = material;
            selectedQuantity = material.getQuantity();
            view.showNumberDialog(material.getQuantity());
        }
    }

    @Override
    public void confirmQuantity(String numberStr) {
        // Does nothing until selectMaterial has stored a material. Blank or unparseable text shows
        // an enter-quantity message. A value above stock, such as 6 when getQuantity() is 4, shows
        // a low-stock message.
        if (selectedMaterial != null) {
            if (CommonUtils.isBlank(numberStr) || !isNumber(numberStr)) {
                view.showMsg("请输入数量");
            } else if (Double.parseDouble(numberStr) > selectedMaterial.getQuantity()) {
                view.showMsg("库存不足");
            } else {
                selectedMaterial.setNumBer(Double.parseDouble(numberStr));
                view.setResult(selectedMaterial);
            }
        }
    }

    public void loadData() {
        // A null or blank keyword is sent as an empty string.
        view.getIncidentMaterialCheckOutList(
                commId,
                warehouseId,
                typeId,
                CommonUtils.isBlank(keyword) ? "" : keyword,
                page,
                pageSize);
    }

    /**
     * Accepts whatever Double.parseDouble accepts, such as "1e2" or text with surrounding spaces.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
