package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for managing task points. It is driven by a mode, a keyword, a date range or
 * year flag, and point codes, and it handles submit results.
 */
public interface PointManagePresenter {
    void init();

    void setMode(int mode);

    void loadData();

    void setKeyword(String keyword);

    void setRange(String start, String end);

    void setFlag(String year, boolean isYear);

    void setTaskPoints(List<TaskPoint> pointBeans);

    void setIncident(PointIncident pointIncident);

    void setTask(TaskBean taskBean, boolean flag);

    void setTaskPoint(TaskPoint taskPoint);

    void handleResult(boolean isSubmit, String msg, boolean result);

    void setCode(String pointCode);

    void setPairRange(String pointCode, String batchCode);

    void updateTaskPoint(TaskPoint taskPoint);

    void setRemark(String content);

    void checkTaskPoint(TaskPoint taskPoint);

    void setDescription(String standard);

    void removeTaskPoint(TaskPoint taskPoint);

    void setPosition(String pointCode);

    void selectTaskPoint(TaskPoint taskPoint);
}
