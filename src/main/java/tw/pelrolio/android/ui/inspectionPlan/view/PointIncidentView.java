package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointIncidentView extends BaseHostDelegate {
    void setEmptyVisibility(int visibility);

    /**
     * Same argument shape as TaskPointCheckView.showCheckPoint: the point, then three strings.
     */
    void showPointIncident(TaskPoint info, String title, String taskBeanCode, String taskStandardCode);

    void setIncidentCount(int size);

    /**
     * isAppend chooses between adding to the shown list and replacing it.
     */
    void showIncidentList(List<PointIncident> incidents, boolean isAppend);

    /**
     * The range bounds are strings, and their format is left to the caller.
     */
    void setIncidentRange(String start, String end);

    void showLineInfo(LinePublicBean lineInfo);

    void finishIncident();

    void hideLoadingDialog();

    void showLoadingDialog();

    void showIncidentTip(String tip);
}
