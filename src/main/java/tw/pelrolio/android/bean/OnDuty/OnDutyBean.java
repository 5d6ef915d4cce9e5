/*
 * Holds one row of the duty list: the record's IID and LastRecordID, the role, point, user and
 * shift of the duty, and its begin and end times. All are strings with getters and setters and no
 * logic.
 */
package tw.pelrolio.android.bean.OnDuty;

/**
 * A duty (or handover) record of the duty list.
 */
public class OnDutyBean {
    private String IID;
    /**
     * Only stored here; how it relates to another record is decided by the code that reads it.
     */
    private String LastRecordID;
    private String RoleName;
    private String DutyPoint;
    private String DutyUser;
    private String DutyShifts;
    /**
     * Times are kept as text, so comparing or formatting them is left to the caller; both
     * BeginTime and EndTime stay null until set.
     */
    private String BeginTime;
    private String EndTime;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getLastRecordID() {
        return LastRecordID;
    }

    public void setLastRecordID(String LastRecordID) {
        this.LastRecordID = LastRecordID;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public String getDutyPoint() {
        return DutyPoint;
    }

    public void setDutyPoint(String DutyPoint) {
        this.DutyPoint = DutyPoint;
    }

    public String getDutyUser() {
        return DutyUser;
    }

    public void setDutyUser(String DutyUser) {
        this.DutyUser = DutyUser;
    }

    public String getDutyShifts() {
        return DutyShifts;
    }

    public void setDutyShifts(String DutyShifts) {
        this.DutyShifts = DutyShifts;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }
}
