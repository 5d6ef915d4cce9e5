/*
 * Pairs the view and presenter for the incidents recorded against a room within a task. The
 * presenter reads a Bundle, has the view load PointIncident items by task and room, and receives
 * them through setIncidentList. The view shows them or an empty state, and also offers an
 * over-limit dialog, a room-report screen fed with a RoomSignBean, and submitIncident.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface IncidentContract {
    interface IncidentView extends BaseHostDelegate {
        void initRecyclerView();

        void initListener();

        void finishActivity();

        void loadIncidents(String taskId, String roomId);

        void setEmptyVisibility(int visibility);

        void showIncidents(List<PointIncident> incidents);

        void showOverLimitDialog();

        void openRoomReport(String regionalId, String regionalPlace, String planFile, String mRoomUuid, RoomSignBean roomBean);

        void submitIncident(String r_uuid, String roomId, String value, String content);
    }

    interface IncidentPresenter {
        void init(Bundle extra);

        void loadIncidents();

        void setIncidentList(List<PointIncident> data);

        void onAddClick();

        void toReport(String content);

        void onIncidentClick(PointIncident data);
    }
}
