package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

public interface IncidentContract {
    interface IncidentView extends BaseHostDelegate {
        /**
         * 初始化view
         */
        void initView();


        void showLoading();

        void hideLoading();

        void setEmptyVisible(int visible);

        void loadIncidentDetail(String incidentID, String remark);

        /**
         * Status and remark travel as strings. The room-aware save below takes the same fields
         * plus the room sign.
         */
        void saveIncident(String taskId, String incidentID, String remark, String status);

        void saveIncidentWithRoom(String taskId, String incidentID, String remark, String status,RoomSignBean currentRoom);

        void setList(List<PointIncident> list);

        void initListener();
    }

    interface IncidentPresenter {
        void onPresenterStart();

        void loadArguments(Bundle args);

        void loadIncidents(String  taskId);

        /**
         * Called when the user picks one incident from the list set through setList.
         */
        void onIncidentSelected(PointIncident incident);

        void onRefresh();

        void setList(List<PointIncident> list);
    }
}
