/*
 * Shows the must-visit points of one inspection plan in a detail view, finding the plan by a task
 * id read from the launching Intent. loadIntent sets up the view's widgets, then looks the plan up
 * in the repository. If the plan is missing it shows a message and schedules an exit; otherwise it
 * loads the points. The sortMode field is shared by loadPointList and setSortMode: mode 0 lists
 * every point ordered by its sort value, and mode 1 lists only scanned points ordered by scan
 * time. onPointClick lets unfinished points open the inspection object screen.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.core.InspectionPlanRepository;
import tw.pelrolio.android.session.InspectionPlanManagerProvider;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.InspectionPlanDetailContract;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class InspectionPlanDetailPresenter2 implements InspectionPlanDetailContract {

    private InspectionPlanDetailView view;
    private InspectionPlanRepository manager;

    /**
     * Read by loadPointList, which handles only 0 and 1; any other value fetches the list but
     * never calls setList. It is also passed to loadInspectionPlanMustPointList.
     */
    private int sortMode = 0;
    /**
     * Set by loadIntent; stays null before that or when the lookup fails, and then loadPointList
     * does nothing.
     */
    private InspectionPlanBean task;

    public InspectionPlanDetailPresenter2(InspectionPlanDetailView view) {
        this.view = view;
        manager = InspectionPlanManagerProvider.getInstance();
    }

    @Override
    public void loadIntent(Intent intent) {
        // The view is set up before the lookup, so this happens whether or not the plan is found.
        view.initActionBar();
        view.initTabLayoutBar();
        view.initRecyclerView();
        String taskId = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        task = manager.findPlan(taskId);
        if (task == null) {
            view.showMsg("没有找到该任务");
            view.delayExit(1000);
        } else {
            loadPointList();
        }
    }


    /**
     * 读取点位列表
     */
    @Override
    public void loadPointList() {
        // This guard covers setSortMode being called before loadIntent, or after a failed lookup.
        if (task != null) {
            List<InspectionPlanPointBean> inspectionPlanPointBeanList = task.loadInspectionPlanMustPointList(sortMode);
            // A null or empty list returns here, so setList is not called for it.
            if (inspectionPlanPointBeanList == null || inspectionPlanPointBeanList.isEmpty()) return;
            if (sortMode == 0) {
                // First pass orders by point simple name with Chinese-locale collation; blank
                // names compare as empty strings, and null elements go before non-null ones.
                Collections.sort(inspectionPlanPointBeanList, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        return comparePointName((InspectionPlanPointBean) o, (InspectionPlanPointBean) t1);
                    }

                    public int comparePointName(InspectionPlanPointBean bean, InspectionPlanPointBean other) {
                        int result;

                        if (bean == null && other == null) {
                            result = 0;
                        } else if (other == null) {
                            result = 1;
                        } else if (bean == null) {
                            result = -1;
                        } else {
                            String n1 = CommonUtils.isBlank(bean.getPointSimpleName()) ? "" : bean.getPointSimpleName();
                            String n2 = CommonUtils.isBlank(other.getPointSimpleName()) ? "" : other.getPointSimpleName();
                            Collator collator = Collator.getInstance(Locale.CHINA);
                            result = collator.compare(n1, n2);
                        }

                        return result;
                    }
                });
                // Second pass orders by getSort descending, e.g. sorts 3 and 1 give 1 - 3 = -2, so
                // 3 comes first. Collections.sort is stable, so points with equal sort values keep
                // the name order from the first pass.
                Collections.sort(inspectionPlanPointBeanList, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        return compareBySortOrder((InspectionPlanPointBean) o, (InspectionPlanPointBean) t1);
                    }

                    public int compareBySortOrder(InspectionPlanPointBean bean, InspectionPlanPointBean other) {
                        if (bean == null) return -1;
                        if (other == null) return 1;
                        return other.getSort() - bean.getSort();
                    }
                });
                view.setList(inspectionPlanPointBeanList);
            } else if (sortMode == 1) {
                // Mode 1 copies only the points with a non-blank scan time into a new list, so
                // unscanned points are left out of the display.
                List<InspectionPlanPointBean> scanList = new ArrayList<>();
                for (int i = 0; i < inspectionPlanPointBeanList.size(); i++) {
                    if (!CommonUtils.isBlank(inspectionPlanPointBeanList.get(i).getScanTime())) {
                        scanList.add(inspectionPlanPointBeanList.get(i));
                    }
                }
                // Orders ascending by Chinese-locale collation of the scan time strings, treating
                // blank as empty.
                Collections.sort(scanList, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        return compareByScanTime((InspectionPlanPointBean) o, (InspectionPlanPointBean) t1);
                    }

                    public int compareByScanTime(InspectionPlanPointBean bean, InspectionPlanPointBean other) {
                        int result;

                        if (bean == null && other == null) {
                            result = 0;
                        } else if (other == null) {
                            result = 1;
                        } else if (bean == null) {
                            result = -1;
                        } else {
                            String n1 = CommonUtils.isBlank(bean.getScanTime()) ? "" : bean.getScanTime();
                            String n2 = CommonUtils.isBlank(other.getScanTime()) ? "" : other.getScanTime();
                            Collator collator = Collator.getInstance(Locale.CHINA);
                            result = collator.compare(n1, n2);
                        }

                        return result;
                    }
                });
                view.setList(scanList);
            }
        }
    }

    @Override
    public void setSortMode(int sortMode) {
        // Storing the mode and reloading right away makes a sort change take effect at once.
        this.sortMode = sortMode;
        loadPointList();
    }

    @Override
    public void onPointClick(InspectionPlanPointBean pointBean) {
        // A point with state 1 only gets a message; any other state opens the inspection object
        // screen for its task and point ids.
        if (pointBean.getPointState() == 1) {
            view.showMsg("该点位任务已完成");
        } else {
            view.toInspectionObjectActivity(pointBean.getTaskId(), pointBean.getPointId());
        }
    }

}
