/*
 * Declares the screen contract for the inspection plan task list, extending BaseHostDelegate. It
 * covers setup for the action bar, tabs, refresh and list, loaders for temporary and history
 * tasks, temporary task delete and complete actions, and setters that either set or add pages of
 * TaskBean items.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Description : 巡检计划工单
 */

public interface InspectionPlanListView extends BaseHostDelegate {
    // 初始化ActionBar
    void initActionBar();

    // 初始化TabLayout
    void initTabLayout();

    // 设置RefresView
    void initMaterialRefresh();

    void initRecyclerView();

    void setRefreshEnable(boolean enable);

    void setCanLoadMore(boolean canLoadMore);

    void setLLChooseDateVisible(int visible);

    void setTvRightText(String text);

    void getTemporaryTask(String start, String end);

    /**
     * Takes the date range and keyword first, then the page index and page size as ints.
     */
    void getHistoryTask(String dateFrom, String dateTo, String keyWord, int pageIndex, int pageSize);

    void toDownloadNewActivity();

    void toUploadActivity();

    void toInspectionPlanDetail(String id, int position, TaskBean tag);

    void toAddInspectionActivity();

    /**
     * Has the same parameters as addInspectionList, a TaskBean list and an int page index; only
     * the method name differs.
     */
    void setInspectionPlanList(List<TaskBean> data, int pageIndex);

    void addInspectionList(List<TaskBean> data, int pageIndex);

    void setRlNoContentText(String text);

    void setRlNoContentVisible(int visible);

    void initListener();

    void showToolDialog();

    void delTemporaryTask(String taskId);

    void temporaryTaskComplete(String id);

    void showUpDialog();
}
