/*
 * Drives a screen that lists one task's inspection points and completes the task. setTask stores
 * the task and sets up the view; handleResult stores the error flag, error message and show-all
 * switch that later load, setTaskPoints and release read, so it must run before them to take
 * effect. Without an error, load reads points from the model, sorts them and shows them, while
 * setTaskPoints shows a supplied list, filtered to state 1 unless show-all is on. release checks
 * the task's completion rules, then marks it finished and closes the screen; with an error set,
 * load and release instead pass the stored message to the view.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.contract.TaskPointListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class PlanTaskPresenterImpl implements TaskPointListPresenter {


    private final TaskPointView view;
    /**
     * Set only through handleResult; while true, load and release skip all model work.
     */
    private boolean hasError = false;
    private final InspectionPlanModel model;
    private TaskBean task;
    /**
     * Set from the third argument of handleResult; false means setTaskPoints shows only points
     * whose state is 1.
     */
    private boolean showAll = false;
    /**
     * Starts empty, so an error flagged with a blank message makes load do nothing.
     */
    private String errorMessage = "";

    public PlanTaskPresenterImpl(TaskPointView view) {
        this.view = view;
        model = new InspectionPlanModel();
    }

    @Override
    public void setTask(TaskBean task) {
        this.task = task;
        // The view is set up on every call, so calling setTask twice sets up the list and
        // listeners twice.
        view.initRecyclerView();
        view.initListener();
    }

    @Override
    public void load() {
        if (!hasError) {
            // With no task set, load shows nothing and leaves the no-data view as it was.
            if (task != null) {
                List<TaskPoint> pointList = model.loadInspectionPlanPointList(task.getTaskId(), true);
                // Sorting is skipped for zero or one point, where order cannot change.
                if (pointList.size() > 1){
                    Collections.sort(pointList, new Comparator() {
                        public int compare(Object lhs, Object rhs) {
                            return compareByPointSort((TaskPoint) lhs, (TaskPoint) rhs);
                        }

                        public int compareByPointSort(TaskPoint lhs, TaskPoint rhs) {
                            int result = 0;
                            if (lhs == null) {
                                result = -1;
                            } else if (rhs == null) {
                                result = 1;
                            } else {
                                // Subtracting lhs from rhs orders by sort descending: sorts 3 and
                                // 5 put the point with 5 first; a null lhs is placed before its
                                // partner.
                                result = rhs.getSort() - lhs.getSort();
                            }
                            return result;
                        }
                    });

                    // 根据isMustCheck从高到低排序
                    Collections.sort(pointList, new Comparator() {
                        public int compare(Object lhs, Object rhs) {
                            return compareByMustCheck((TaskPoint) lhs, (TaskPoint) rhs);
                        }

                        public int compareByMustCheck(TaskPoint lhs, TaskPoint rhs) {
                            int result = 0;
                            if (lhs == null) {
                                result = -1;
                            } else if (rhs == null) {
                                result = 1;
                            } else {
                                result = rhs.getIsMustCheck() - lhs.getIsMustCheck();
                            }
                            return result;
                        }
                    });
                }


                view.setNoDataVisibility(CommonUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
                view.showPointList(pointList, hasError);
            }
        } else {
            if (!CommonUtils.isBlank(errorMessage)) {
                view.completeTask(errorMessage);
            }
        }
    }

    @Override
    public void setTaskPoints(List<TaskPoint> points) {
        if (points != null) {
            if (!showAll) {
                // A new list is built, so the caller's list is neither filtered nor reordered in
                // this branch.
                List<TaskPoint> pointList = new ArrayList<>();
                for (TaskPoint item : points) {
                    // Only state 1 is kept; every other state is hidden while showAll is false.
                    if (item.getPointState() == 1) {
                        pointList.add(item);
                    }
                }

                Collections.sort(pointList, new Comparator() {
                    public int compare(Object lhs, Object rhs) {
                        return compareByPointSort((TaskPoint) lhs, (TaskPoint) rhs);
                    }

                    public int compareByPointSort(TaskPoint lhs, TaskPoint rhs) {
                        int result = 0;
                        if (lhs == null) {
                            result = -1;
                        } else if (rhs == null) {
                            result = 1;
                        } else {
                            result = rhs.getSort() - lhs.getSort();
                        }
                        return result;
                    }
                });


                view.setNoDataVisibility(CommonUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
                view.showPointList(pointList, hasError);
            } else {
                // In show-all mode the caller's own list is sorted in place by sort descending and
                // shown with no filtering.
                Collections.sort(points, new Comparator() {
                    public int compare(Object lhs, Object rhs) {
                        return compareByPointSort((TaskPoint) lhs, (TaskPoint) rhs);
                    }

                    public int compareByPointSort(TaskPoint lhs, TaskPoint rhs) {
                        int result = 0;
                        if (lhs == null) {
                            result = -1;
                        } else if (rhs == null) {
                            result = 1;
                        } else {
                            result = rhs.getSort() - lhs.getSort();
                        }
                        return result;
                    }
                });


                view.setNoDataVisibility(CommonUtils.isListEmpty(points) ? View.VISIBLE : View.GONE);
                view.showPointList(points, hasError);
            }
        }
    }

    @Override
    public void release() {
        if (!hasError) {
            // task must already be set, because its id is read without a null check.
            List<TaskPoint> pointList = model.loadInspectionPlanPointList(task.getTaskId(), false);
            boolean flag = false;
            if (!CommonUtils.isListEmpty(pointList)) {
                for (TaskPoint point : pointList) {
                    // The first point in this list with isMustCheck 1 stops the scan, shows the
                    // message and blocks completion.
                    if (1 == point.getIsMustCheck()) {
                        view.showMsg("还有必查点位没有操作完成！");
                        flag = true;
                        break;
                    }
                }
                // The coverage check below runs only when the list is non-empty; an empty list
                // goes straight to marking the task complete.
                if (flag) {
                    return;
                }

                long mustSize = model.getCompleteOtherCheckPointCount(task.getTaskId());

                // selectiveRate returns a fraction that is scaled to a percentage and compared
                // with the required percentage, e.g. 0.45 gives 45, which is below a required 50
                // and blocks completion.
                float selectiveRate = task.selectiveRate(mustSize) * 100;
                float requestRate = task.getOtherPointPercentage();
                Log.e("mmpgrd", (task.selectiveRate(mustSize)) + ":" + selectiveRate + ":" + requestRate);
                if ( selectiveRate < requestRate) {
                    view.showMsg("抽查点位要求覆盖率达到" + requestRate + "%," + "当前实际达到" + selectiveRate + "%");
                    return;
                }
            }


            // The finish time is stored as local time text, with state 2 passed to the model
            // together with it.
            String currentTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            model.updateInspectionPlanState(task.getTaskId(), 2, currentTime);
            model.isUpdatePlanBean(task.getTaskId());
            view.showMsg("计划已完成，请及时上传");
            // Closing is delayed 1000 ms so the completion message shows before the activity
            // finishes.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.finishActivity();
                }
            }, 1000);


        } else {
            // In the error case the stored message, possibly empty, goes to the view instead of
            // finishing the task.
            view.loadTaskPoints(errorMessage);
        }
    }

    @Override
    public void handleResult(boolean hasError, String errorMessage, boolean showXunka) {
        this.hasError = hasError;
        this.errorMessage = errorMessage;
        this.showAll = showXunka;
    }

}
