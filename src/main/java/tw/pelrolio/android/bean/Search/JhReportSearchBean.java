/*
 * Holds one work order or complaint of the report search as seventeen text fields and one int
 * flag, all read through getters. No setter or constructor fills them. Text fields left unfilled
 * stay null, and the flag stays 0.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One work order or complaint of the report search list; IsTousu is 1 for a complaint.
 */
public class JhReportSearchBean {

    /**
     * IncidentID and IncidentNum are two separate identifiers, and neither is checked or derived
     * from the other here.
     */
    private String IncidentID;
    private String IncidentNum;
    private String IncidentLevel;
    private String IncidentPlace;
    private String IncidentSource;
    private String IncidentContent;
    private String IncidentDealStateName;
    private String CloseType;
    private String BigTypeName;
    private String CommName;
    private String RegionalPlace;
    private String RoomSign;
    private String RoomName;
    /**
     * The handler, duty and phone are three independent strings, and any of them may be null.
     */
    private String DealMan;
    private String Duty;
    private String Phone;
    /**
     * The reserve date is text, so no date format is checked.
     */
    private String ReserveDate;
    /**
     * A primitive int, so it can't be null. A record where it is never set keeps 0, which is not 1
     * and so doesn't count as a complaint.
     */
    private int IsTousu;

    public String getIncidentID() {
        return IncidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getIncidentLevel() {
        return IncidentLevel;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getIncidentDealStateName() {
        return IncidentDealStateName;
    }

    public String getCloseType() {
        return CloseType;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public String getCommName() {
        return CommName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public String getDealMan() {
        return DealMan;
    }

    public String getDuty() {
        return Duty;
    }

    public String getPhone() {
        return Phone;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public int getIsTousu() {
        return IsTousu;
    }
}
