package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;
import java.util.List;

/**
 * A building of a visit task with its rooms (not yet visited, or visited).
 */
public class UnVisitBean {
    private String BuildName;
    private List<RoomsBean> Rooms;

    public String getBuildName() {
        return BuildName;
    }

    public List<RoomsBean> getRooms() {
        return Rooms;
    }

    /**
     * A room to visit, with its customer.
     */
    public static class RoomsBean implements Serializable {
        private long RoomID;
        private String RoomName;
        private long CustID;
        private String CustName;
        private String MobilePhone;

        public long getRoomID() {
            return RoomID;
        }

        public String getRoomName() {
            return RoomName;
        }

        public long getCustID() {
            return CustID;
        }

        public String getCustName() {
            return CustName;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }
    }
}
