/*
 * Carries one booked visit: which room and customer it concerns, who booked it and for when, and
 * how the visit is to be made. It is Serializable, so an instance can be handed on whole, and
 * every field has a plain getter and setter with no checks.
 */
package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;

/**
 * A booked (appointed) visit of a task's room.
 */
public class BespeakVisitBean implements Serializable {
    /**
     * IID is a string key, unlike the room and customer ids, which are stored as numbers.
     */
    private String IID;
    /**
     * RoomID and CustID are primitive longs, so a value that was never set reads as 0 rather than
     * null.
     */
    private long RoomID;
    private String RoomName;
    private long CustID;
    private String CustName;
    private String Mobile;
    private String AppointmentObject;
    /**
     * The booking user appears twice, as a code and as a display name; setting one does not update
     * the other, so callers must keep them in step.
     */
    private String AppointmentUserCode;
    private String AppointmentUserName;
    /**
     * AppointmentTime is kept as a string, so no date format is applied and no parsing happens
     * here.
     */
    private String AppointmentTime;
    /**
     * VisitWayID and VisitWay form an id/name pair with the same shape as VisitWayBean's IID and
     * VisitWay; they are set separately, so changing the way means setting both.
     */
    private String VisitWayID;
    private String VisitWay;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long CustID) {
        this.CustID = CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getAppointmentObject() {
        return AppointmentObject;
    }

    public void setAppointmentObject(String AppointmentObject) {
        this.AppointmentObject = AppointmentObject;
    }

    public String getAppointmentUserCode() {
        return AppointmentUserCode;
    }

    public void setAppointmentUserCode(String AppointmentUserCode) {
        this.AppointmentUserCode = AppointmentUserCode;
    }

    public String getAppointmentUserName() {
        return AppointmentUserName;
    }

    public void setAppointmentUserName(String AppointmentUserName) {
        this.AppointmentUserName = AppointmentUserName;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String AppointmentTime) {
        this.AppointmentTime = AppointmentTime;
    }

    public String getVisitWayID() {
        return VisitWayID;
    }

    public void setVisitWayID(String VisitWayID) {
        this.VisitWayID = VisitWayID;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String VisitWay) {
        this.VisitWay = VisitWay;
    }
}
