/*
 * Declares the point incident screen contract, extending BaseHostDelegate. It loads incidents by
 * point id, shows them with a normal flag, saves one incident against a point, and shows line info
 * or a manual report dialog.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointIncidentView extends BaseHostDelegate {
    void setEmptyVisibility(int visibility);

    /**
     * Same argument shape as TaskPointCheckView.toReportPublicActivity: the point, then three strings.
     */
    void toReportPublicActivity(TaskPoint point, String planFile, String planContent, String title);

    void delayExit(int delay);

    void showIncidentList(List<PointIncident> incidents, boolean isNormal);

    /**
     * Takes the point id first and the incident id second, the same order as
     * TaskPointCheckView.saveIncident.
     */
    void saveIncident(String tpId, String incidentId);

    void showLineInfo(LinePublicBean lineInfo);

    void showManualReportDialog();

    void initListener();

    void initRecyclerView();

    void loadIncidents(String tpId);
}
