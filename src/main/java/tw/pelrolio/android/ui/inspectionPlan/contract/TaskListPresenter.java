package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;

/**
 * Presenter contract for the task list, with status and date filters and separate show,
 * append and update paths.
 */
public interface TaskListPresenter {
    void init();

    void deleteTask(String taskId);

    void setStatus(int status);

    void download();

    void loadTasks();

    void filterBy(String search, String tag);

    void search(String date);

    void selectTask(TaskBean task);

    void updateTaskState(TaskBean taskBean, boolean refreshUI);

    void showTasks(List<TaskBean> tasks);

    void appendTasks(List<TaskBean> tasks);

    void setTasks(List<TaskBean> tasks);

    void upload();

    void loadMore();
}
