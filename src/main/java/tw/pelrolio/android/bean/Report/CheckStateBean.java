/*
 * Mutable record of nine values, each read and written through a paired getter and setter that
 * store and return the argument unchanged; nothing is validated or derived.
 */
package tw.pelrolio.android.bean.Report;

/**
 * No constructor is declared, so the implicit no-arg one leaves every field at its default and the
 * object is filled only through setters.
 */
public class CheckStateBean {
    private String IID;
    /**
     * IncidentID and CommID are primitive longs, so an unset instance reports 0 rather than null,
     * unlike the String fields.
     */
    private long IncidentID;
    private long CommID;
    private String CommName;
    private String Title;
    private String UserName;
    /**
     * WorkStartDate and AuditState are stored as text; no date format or set of allowed states is
     * checked here.
     */
    private String WorkStartDate;
    private String AuditState;
    private String FreeReason;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public long getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(long incidentID) {
        IncidentID = incidentID;
    }

    public long getCommID() {
        return CommID;
    }

    public void setCommID(long commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getWorkStartDate() {
        return WorkStartDate;
    }

    public void setWorkStartDate(String workStartDate) {
        WorkStartDate = workStartDate;
    }

    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String auditState) {
        AuditState = auditState;
    }

    public String getFreeReason() {
        return FreeReason;
    }

    public void setFreeReason(String freeReason) {
        FreeReason = freeReason;
    }
}
