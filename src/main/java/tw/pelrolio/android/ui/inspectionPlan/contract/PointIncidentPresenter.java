package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for the incidents of a task point, supporting report, open and add.
 */
public interface PointIncidentPresenter {
    void init();

    void setIncidents(List<PointIncident> pointIncidents);

    void setTaskPoint(TaskPoint taskPoint);

    void reportIncident(String remark);

    void updateTaskPoint(TaskPoint taskPoint, boolean scanIn, boolean isSkip);

    void loadIncidents();

    void openIncident(PointIncident pointIncident);

    void addIncident(PointIncident pointIncident);
}
