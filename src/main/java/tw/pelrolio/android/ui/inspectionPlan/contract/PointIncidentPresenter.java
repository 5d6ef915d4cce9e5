package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for the incidents of a task point, supporting keyword search, add and remove.
 */
public interface PointIncidentPresenter {
    void init();

    void setIncidents(List<PointIncident> pointIncidents);

    void setTaskPoint(TaskPoint taskPoint);

    void setKeyword(String keyword);

    void updateTaskPoint(TaskPoint taskPoint, boolean scanIn, boolean isSkip);

    void loadIncidents();

    void removeIncident(PointIncident pointIncident);

    void addIncident(PointIncident pointIncident);
}
