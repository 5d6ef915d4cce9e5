/*
 * Drives an equipment lookup screen. The user either scans a code or picks an entry from a number
 * list or a name list, and search sends the chosen key to the view; the view hands its result back
 * through showSearchResults. The pick lists come into the presenter through showNumList and
 * showNameList and go straight on to the view. selectTab restyles five tab labels so the chosen
 * one is highlighted, then switches the page. scanCode and selectedEquipmentNum are the shared
 * state that onScanResult, the two detail methods and search read and write.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Search.presenter.EquipmentPresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备编号查询
 */

public class EquipmentPresenterImpl implements EquipmentPresenter {

    private EquipmentSearchView view;
    private UserRepository dataManager;
    /**
     * scanCode and selectedEquipmentNum are the two sources a search can use. Setting one clears
     * the other (see onScanResult, showNumDetail, showNameDetail), and search prefers scanCode.
     */
    private String scanCode;
    private EquipmentNumBean selectedEquipmentNum;

    public EquipmentPresenterImpl(EquipmentSearchView view) {
        this.view = view;
        dataManager = SessionManager.getInstance();
    }
    @Override
    public void init() {
        view.initActionBar();
        view.initViewpager();
    }

    @Override
    public void selectTab(int index) {
        // Each case sets all five labels. The chosen tab gets white text and a select drawable;
        // every other tab gets the main_bottom_select colour and an unselect drawable. The first
        // tab uses left drawables, the last uses right drawables and the middle three use centre
        // ones. An index outside 0 to 4 changes no style but still reaches switchView.
        switch (index){
            case 0:
                view.setTvArchivesTextColor(R.color.text_white);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_select);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;

            case 1:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.text_white);
                view.setTvStateBackground(R.drawable.btn_equipment_center_select);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;

            case 2:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.text_white);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;

            case 3:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.text_white);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;

            case 4:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.text_white);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_select);
                break;

        }
        view.switchView(index);
    }

    @Override
    public void toScanView(int i) {
        view.toScanView(i);
    }

    @Override
    public void onScanResult(String code) {
        // A blank code is ignored, and any earlier scan or selection stays in place. A non-blank
        // code replaces the selection, clears the number label and starts a search at once,
        // without waiting for search().
        if (!CommonUtils.isBlank(code)) {
            scanCode = code;
            selectedEquipmentNum = null;
            view.setTvEquipmentNumText("");
            if (CommonUtils.isBlank(scanCode)) {
                view.showMsg("参数错误，请重新扫描");
            } else {
                view.search(scanCode);
            }
        }

    }

    @Override
    public void selectEquipmentNum() {
        view.toSelectEquipmentNum();
        // Opens the number picker and asks for its list with an empty filter. selectEquipmentName
        // does the same for the name picker.
        searchEquipmentNum("");
    }

    @Override
    public void selectEquipmentName() {
        view.toSelectEquipmentName();
        searchEquipmentName("");
    }

    @Override
    public void searchEquipmentNum(String s) {
        // The filter text s is passed to the view unchanged. The list it produces arrives through
        // showNumList.
        view.getEquipmentNum(s);
    }

    @Override
    public void searchEquipmentName(String s) {

        view.getEquipmentName(s);

    }

    @Override
    public void showNumList(List<EquipmentNumBean> list) {
        // Null is replaced by an empty list before it reaches the view, so the picker is always
        // given a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setEquipmentNumList(list);
    }

    @Override
    public void showNameList(List<EquipmentNumBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setEquipmentNameList(list);
    }

    @Override
    public void showNumDetail(EquipmentNumBean numBean) {
        // Both this method and showNameDetail select the equipment and drop the scan code. Here the
        // value goes to the scan-result label and the number label is cleared; showNameDetail does
        // the reverse.
        if (numBean != null) {
            // scanCode is emptied so that search falls back to this selection. The label shows the
            // entry's value, but search sends the entry's id.
            scanCode = "";
            view.setTvEquipmentNumText("");
            this.selectedEquipmentNum = numBean;
            view.setTvScanResultText(selectedEquipmentNum.getValue());
        }
    }

    @Override
    public void showNameDetail(EquipmentNumBean numBean) {
        if (numBean != null) {
            scanCode = "";
            view.setTvScanResultText("");
            this.selectedEquipmentNum = numBean;
            view.setTvEquipmentNumText(selectedEquipmentNum.getValue());
        }
    }

    @Override
    public void search() {

        // A search needs either a scan code or a selection. With no scan code, the selection's id
        // is used: after picking an entry whose id is E1, search sends E1. That id is also written
        // into scanCode, so it stays the search key until a new scan or pick replaces it.
        if (CommonUtils.isBlank(scanCode) && selectedEquipmentNum == null) {
            view.showMsg("请扫描设备二维码或者选择设备编号");
        } else {
            if (CommonUtils.isBlank(scanCode)) {
                scanCode = selectedEquipmentNum.getId();
            }
            view.search(scanCode);
        }

    }

    @Override
    public void showSearchResults(List<EquipmentSearchBean> list) {
        // Only the first result is shown. When isListEmpty holds, the view is given null instead.
        EquipmentSearchBean EquipmentSearchBean = CommonUtils.isListEmpty(list) ? null : list.get(0);
        view.setEquipmentSearchBean(EquipmentSearchBean);
    }
}
