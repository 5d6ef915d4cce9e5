/*
 * Shows a task's points in two lists: all points, ordered by sort code, and the signed-in plan
 * points, ordered by sign-in time. The view compares the two lists to mark completed points.
 * setTask must come first, because init does nothing without a task. Once handleResult marks the
 * task finished, init hides both lists and shows only the finish message. setTaskPoints is another
 * entry point that rebuilds only the signed-in list from points already held.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.contract.TaskDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointListView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 任务点位Presenter
 */
public class TaskPointPresenter implements TaskDetailPresenter {
    
    private TaskPointListView view;//视图
    private InspectionPlanModel model;//任务模型
    private TaskBean task;//当前任务
    /**
     * Set only by handleResult; it switches which branch of init runs.
     */
    private boolean isFinished = false;//任务是否完成
    private String message = "";//任务完成时的提示信息
    
    public TaskPointPresenter(TaskPointListView v) {
        view = v;
        model = new InspectionPlanModel();
    }
    
    @Override
    public void setTask(TaskBean taskBean) {
        //设置当前任务
        task = taskBean;
        view.initRecyclerView();
    }
    
    @Override
    public void init() {
        if (!isFinished) {
            if (task != null) {
                //刷新数据
                List<TaskPoint> list = model.loadTaskPointList(task.getTaskId());
                if (list == null) {
                    list = new ArrayList<>();
                }
                //根据排序码对点位进行排序
                list = sortBySortOrder(list);
                view.setStartEmptyVisibility(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
                view.showPoints(list);
                List<TaskPoint> planList = model.loadPlanPointList(task.getTaskId());
                if (planList == null) {
                    planList = new ArrayList<>();
                }
                //根据签到时间排列点位
                planList = sortByDidTime(planList);
                view.setPointEmptyVisibility(CommonUtils.isListEmpty(planList) ? View.VISIBLE : View.GONE);
                //对比刷新已完成的点位
                view.showPointDiff(list, planList);
            }
        } else {
            //任务已完成，隐藏相关控件
            view.setPointLayoutVisibility(View.GONE);
            view.setStartListVisibility(View.GONE);
            // A blank message hides the lists but loads nothing in their place.
            if (!CommonUtils.isBlank(message)) {
                view.loadLinePoints(message);
            }
        }
    }
    
    /**
     * 按排序码对点位进行升序排序
     */
    private List<TaskPoint> sortBySortOrder(List<TaskPoint> remotePoints) {
        if (remotePoints.size() > 1) {
            Collections.sort(remotePoints, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint o1, TaskPoint o2) {
                    int s1 = o1.getSort();
                    int s2 = o2.getSort();
                    if (s1 < s2) {
                        return -1;
                    } else if (s1 > s2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return remotePoints;
    }
    
    /**
     * 根据签到时间排序
     */
    private List<TaskPoint> sortByDidTime(List<TaskPoint> planList) {
        if (planList.size() > 1) {
            Collections.sort(planList, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint o1, TaskPoint o2) {
                    int result = 0;
                    if (o1 == null && o2 == null) {
                        //两个点位均为null
                        result = 0;
                    } else if (o2 == null) {
                        //点位2为null，点位1排在点位2后面
                        result = 1;
                    } else if (o1 == null) {
                        //点位1为null，点位1排在点位2前面
                        result = -1;
                    } else {
                        String d1 = CommonUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime();
                        String d2 = CommonUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime();
                        result = Collator.getInstance(Locale.CHINA).compare(d1, d2);
                    }
                    return result;
                }
            });
        }
        return planList;
    }
    
    @Override
    public void handleResult(boolean finished, String reason) {
        isFinished = finished;
        message = reason;
    }
    
    @Override
    public void setTaskPoints(List<TaskPoint> taskPoints) {
        if (taskPoints == null) {
            taskPoints = new ArrayList<>();
        }
        List<TaskPoint> list = new ArrayList<>();
        for (TaskPoint point : taskPoints) {
            if (1 == point.getPointState()) {
                list.add(point);
            }
        }
        //根据签到的先后顺序排列
        list = sortByDidTime(list);
        view.setPointEmptyVisibility(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.showPointDiff(null, list);
    }
}
