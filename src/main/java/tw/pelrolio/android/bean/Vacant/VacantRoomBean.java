package tw.pelrolio.android.bean.Vacant;

import java.io.Serializable;
import java.util.List;

/**
 * One building unit of a vacant-room task with its rooms (task points), as the task point list
 * sends it; a room is handed between screens as a Serializable extra.
 */
public class VacantRoomBean implements Serializable {

    private String BuildName; // 楼栋名称
    private String BuildSNum; // 楼栋编号
    private String UnitSNum; // 单元号
    private List<RoomsBean> Rooms;

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public List<RoomsBean> getRooms() {
        return Rooms;
    }

    public void setRooms(List<RoomsBean> rooms) {
        Rooms = rooms;
    }

    /** One room: its task point and the time it was checked (empty while unchecked). */
    public static class RoomsBean implements Serializable {
        private String TaskId; // 任务ID
        private String TpId; // 任务点ID
        private String PointId; // 点位ID（房屋二维码）
        private String PointName; // 房屋名称
        private String DidTime; // 巡查时间
        private long CustID; // 业主ID

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            TaskId = taskId;
        }

        public String getTpId() {
            return TpId;
        }

        public void setTpId(String tpId) {
            TpId = tpId;
        }

        public String getPointId() {
            return PointId;
        }

        public void setPointId(String pointId) {
            PointId = pointId;
        }

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }

        public String getDidTime() {
            return DidTime;
        }

        public void setDidTime(String didTime) {
            DidTime = didTime;
        }

        public long getCustID() {
            return CustID;
        }

        public void setCustID(long custID) {
            CustID = custID;
        }
    }
}
