package tw.pelrolio.android.ui.Search.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;

/**
 * View for paged repair records. setRecordsList replaces the list and addRecordsList appends one
 * page. RepairRecordsPresenterImpl turns a null result into an empty list before either call.
 */
public interface EquipmentRepairRecordsView {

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
     * Set new equipment repair records list
     *
     * @param list source list
     */
    void setRecordsList(@NonNull List<EquipmentRepairRecordsBean> list);

    /**
     * Add new equipment repair records list to original one
     *
     * @param list source list
     */
    void addRecordsList(@NonNull List<EquipmentRepairRecordsBean> list);

    /**
     * Get new repair records list by keyword
     *
     * @param keyword id of equipmentBean
     * @param pageNumber page number of current record list
     * @param pageSize page size of current record list
     */
    void getRecordsList(String keyword, int pageNumber, int pageSize);

}
