/*
 * Pairs an incident screen with its presenter. The presenter takes the launch extras through init
 * and handles loading, adding, saving and submitting incidents. The view shows AmbientIncident
 * lists, and it opens either a line report from a LinePublicBean or a point report built from an
 * AmbientPoint plus incident id, status and remark.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface IncidentContract {

    interface IncidentView extends BaseHostDelegate {

        void initView();

        void bindClickListeners();

        void setEmptyVisibility(int visibility);

        void openLineReport(LinePublicBean report);

        void showIncidents(List<AmbientIncident> incidents);

        void closePage();

        void showFormatWarning();

        void openReport(AmbientPoint ambientPoint,
                                 String incidentId,
                                 String status,
                                 String remark);
    }

    interface IncidentPresenter {

        void init(Bundle extras);

        void submitReport();

        void loadIncidentList();

        void showIncidentReport(AmbientIncident incident);

        /**
         * addIncident takes only an incident id, whereas saveIncident takes a complete
         * PointIncident record.
         */
        void addIncident(String incidentId);

        void saveIncident(PointIncident incident);

    }
}
