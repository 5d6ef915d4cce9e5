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
        void init();
        void addIncident();
        void initData(Bundle bundle);
        void deleteIncident(PointIncident incident);
        void search(String constraint);
        void setIncidentList(List<PointIncident> list);
    }

    interface IncidentView {
        void initRecyclerView();
        void initListener();
        void clearInput();
        void showEmptyView();
        void showMsg(String msg);
        void setReportType(String id,String name);
        void postDelayed(Runnable runnable, long delayTime);
        void setIncidentList(List<PointIncident> pointIncidents);
        void submitIncident(String taskId, String pointId, String roomId, String reportDetail, RoomSignBean bean);
        void setIncidentCount(int number);
        void showImage(String path);
    }
}
