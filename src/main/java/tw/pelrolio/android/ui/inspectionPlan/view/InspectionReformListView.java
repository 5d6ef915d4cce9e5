/*
 * Declares the screen contract for a list of InspectionReformBean items: setup, paired set and add
 * list methods, and detail navigation by int task id.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;

public interface InspectionReformListView {
    void initActionBar();

    void initRecycleView();

    void initTablayout();

    void addList(List<InspectionReformBean> ptList);

    void setList(List<InspectionReformBean> ptList);

    /**
     * Takes three ints: both the first and the third are named as a selected page, with the task
     * status between them.
     */
    void rectificationList(int selectPage, int taskStatus, int selectPage1);

    void initRefresh();

    void toInspectionReformDetailActivity(int taskId, InspectionReformBean bean);
}
