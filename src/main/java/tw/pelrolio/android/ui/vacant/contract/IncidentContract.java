package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * Contract for the incident tab. An incident is submitted with task, point and room ids, the
 * detail text and a RoomSignBean. Deletion takes the whole PointIncident, not an id.
 */
public interface IncidentContract {
    interface IncidentPresenter {
        void loadIncidents();
        void onReportClick();
        void init(Bundle bundle);
        void onIncidentClick(PointIncident incident);
        void report(String constraint);
        void setIncidentList(List<PointIncident> list);
    }

    interface IncidentView {
        void initRecyclerView();
        void initActionBar();
        void exit();
        void showUnqualifiedDialog();
        void showMsg(String msg);
        void toIncidentDetail(String id,String name);
        void postDelayed(Runnable runnable, long delayTime);
        void setIncidentList(List<PointIncident> pointIncidents);
        void toReport(String taskId, String pointId, String roomId, String reportDetail, RoomSignBean bean);
        void setNoContentVisible(int number);
        void getIncidentList(String path);
    }
}
