package tw.pelrolio.android.ui.Search.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;

/**
 * View for paged inspection records. setRecordsList replaces the list and addRecordsList appends
 * one page. Both require a non-null list, so callers pass an empty list instead of null.
 */
public interface EquipmentInspectionRecordsView {

    /**
     * Show message on screen
     *
     * @param msg
     *            message to show
     */
    void showMsg(String msg);

    /**
     * Exit the screen
     */
    void exit();

    /**
     * Init action bar
     */
    void initActionBar();

    /**
     * Init recycler view
     */
    void initRecyclerView();

    /**
     * Init material refresh
     */
    void initMaterialRefresh();

    /**
     * Set if nonContent view visible or not
     * 
     * @param state View.VISIBLE or View.GONE
     */
    void setNoContentVisible(int state);

    /**
     * Set new equipment inspection records list
     * 
     * @param list source list
     */
    void setRecordsList(@NonNull List<EquipmentInspectionRecordsBean> list);

    /**
     * Add new equipment inspection records list to original one
     * 
     * @param list source list
     */
    void addRecordsList(@NonNull List<EquipmentInspectionRecordsBean> list);

    /**
     * Get new inspection records list by keyword
     * 
     * @param keyword id of equipmentBean
     * @param pageNumber page number of current record list
     * @param pageSize page size of current record list
     */
    void getRecordsList(String keyword, int pageNumber, int pageSize);

}
