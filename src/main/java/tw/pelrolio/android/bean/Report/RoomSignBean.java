/*
 * Carries a room record, including its list of occupants, between Android components by writing it
 * into a Parcel and rebuilding it from one. writeToParcel writes the fields in a fixed order and
 * the Parcel constructor reads them back in that same order, with the occupant list handled as a
 * typed list through the nested LiveBean's own Parcelable support. The public CREATOR lets the
 * framework rebuild instances and arrays, while the no-argument constructor and setters let
 * callers fill an instance by hand before parcelling it.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomSignBean implements Parcelable {
    private String RoomID;
    private String RoomSign;
    private String RoomName;
    private String CommId;
    private String CustID;
    private String CustName;
    private String MobilePhone;
    private String ContSubDate;

    /**
     * May be null or empty; both round-trip through the Parcel, a null list coming back as null
     * and any other list coming back as a new ArrayList of freshly built LiveBean objects rather
     * than the original list.
     */
    private List<LiveBean> Lives;
    private String BuildSNum;
    private String BuildName;
    private String UnitSNum;
    private String FloorSNum;

    public RoomSignBean() {
    }

    /**
     * Reads must mirror writeToParcel field for field; adding a field means inserting a read and a
     * write at the same position, otherwise every later field is read from the wrong slot of the
     * Parcel.
     */
    protected RoomSignBean(Parcel in) {
        RoomID = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        CommId = in.readString();
        CustID = in.readString();
        CustName = in.readString();
        MobilePhone = in.readString();
        ContSubDate = in.readString();
        // Builds each element with LiveBean.CREATOR, so this section must have been written by
        // writeTypedList of LiveBean items.
        Lives = in.createTypedArrayList(LiveBean.CREATOR);
        BuildSNum = in.readString();
        BuildName = in.readString();
        UnitSNum = in.readString();
        FloorSNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RoomID);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(CommId);
        dest.writeString(CustID);
        dest.writeString(CustName);
        dest.writeString(MobilePhone);
        dest.writeString(ContSubDate);
        dest.writeTypedList(Lives);
        dest.writeString(BuildSNum);
        dest.writeString(BuildName);
        dest.writeString(UnitSNum);
        dest.writeString(FloorSNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getContSubDate() {
        return ContSubDate;
    }

    public void setContSubDate(String contSubDate) {
        ContSubDate = contSubDate;
    }

    public List<LiveBean> getLives() {
        return Lives;
    }

    public void setLives(List<LiveBean> lives) {
        Lives = lives;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String getFloorSNum() {
        return FloorSNum;
    }

    public void setFloorSNum(String floorSNum) {
        FloorSNum = floorSNum;
    }

    public static Creator<RoomSignBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling the
     * class, so it must keep that name and type.
     */
    public static final Creator<RoomSignBean> CREATOR = new Creator<RoomSignBean>() {
        @Override
        public RoomSignBean createFromParcel(Parcel in) {
            return new RoomSignBean(in);
        }

        @Override
        public RoomSignBean[] newArray(int size) {
            return new RoomSignBean[size];
        }
    };

    /**
     * Static nested type, so it needs no enclosing RoomSignBean; its only constructor takes a
     * Parcel, so instances come from CREATOR or from code that can reach that protected
     * constructor.
     */
    public static class LiveBean implements Parcelable {
        private String CustName;
        private String CustMobile;
        private String LiveType;

        /**
         * Read order matches writeToParcel below: name, mobile, then type.
         */
        protected LiveBean(Parcel in) {
            CustName = in.readString();
            CustMobile = in.readString();
            LiveType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CustName);
            dest.writeString(CustMobile);
            dest.writeString(LiveType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String custName) {
            CustName = custName;
        }

        public String getCustMobile() {
            return CustMobile;
        }

        public void setCustMobile(String custMobile) {
            CustMobile = custMobile;
        }

        public String getLiveType() {
            return LiveType;
        }

        public void setLiveType(String liveType) {
            LiveType = liveType;
        }

        public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
            @Override
            public LiveBean createFromParcel(Parcel in) {
                return new LiveBean(in);
            }

            @Override
            public LiveBean[] newArray(int size) {
                return new LiveBean[size];
            }
        };
    }
}
