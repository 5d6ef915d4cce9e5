/*
 * Declares a view and presenter pair for the incidents of a trash point. The view lists
 * TrashIncident summaries, shows an empty state, an over-limit dialog and line-public data, and
 * opens incident detail. The presenter starts, restores saved state, opens or adds incidents and
 * saves them.
 */
package tw.pelrolio.android.ui.Trash.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TrashIncidentContract {
    interface TrashIncidentView extends BaseHostDelegate {
        void initRecycleView();

        void initListener();

        void exit();

        void showIncidents(List<TrashIncident> incidentSummaries);

        void showOverLimitDialog();

        void showLinePublic(LinePublicBean linePublicBean);

        void toIncidentDetail(TrashPoint trashPoint,String planFile,String planContent,String title);
        void setEmptyVisibility(int visibility);
    }

    interface TrashIncidentPresenter {
        void start();

        void restoreState(Bundle savedInstanceState);

        void openIncident(TrashIncident incidentSummary);

        void addIncident();

        void openIncidentDetail(String description);

        /**
         * Saves a PointIncident, a different type from the TrashIncident summaries the view lists.
         */
        void saveIncident(PointIncident pointIncident);
    }
}
