/*
 * Declares the task point screen contract: it loads points by task id, shows them with an
 * unqualified mode flag, completes a task, shows messages, finishes, and posts a runnable after a
 * delay.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskPointView {
    void setNoDataVisibility(int visibility);
    void completeTask(String taskId);
    void showMsg(String msg);
    void initRecyclerView();
    void initListener();
    void finishActivity();
    void showPointList(List<TaskPoint> tasks,boolean unqualifiedMode);
    void loadTaskPoints(String taskId);
    void postDelayed(Runnable runnable,long time);


}
