package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * Contract for the incident tab. A report is opened with the regional id and place, the photo
 * files, the content and a RoomSignBean. A reported incident is saved by task point id and
 * incident id.
 */
public interface IncidentContract {
    interface IncidentPresenter {
        void loadIncidents();
        void onReportClick();
        void init(Bundle bundle);
        void addIncident(PointIncident incident);
        void report(String result);
        void setIncidentList(List<PointIncident> list);
    }

    interface IncidentView {
        void initRecyclerView();
        void initActionBar();
        void exit();
        void showUnqualifiedDialog();
        void showMsg(String msg);
        void saveIncident(String tpId,String incidentId);
        void postDelayed(Runnable runnable, long delayTime);
        void setIncidentList(List<PointIncident> pointIncidents);
        void toReport(String regionalId, String regionalPlace, String planFile, String planContent, RoomSignBean room);
        void setNoContentVisible(int visibility);
        void getIncidentList(String tpId);
    }
}
