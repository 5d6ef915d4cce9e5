/*
 * Holds the data for one incident as twenty-nine mutable fields with plain getters and setters,
 * and is neither Parcelable nor Serializable. Values go in only through setters, because the
 * implicit no-arg constructor leaves every string null and every int 0. Related values sit side by
 * side, such as IsTouSu with IsTouSuName, and BigCorpTypeID with its code and name. Nothing keeps
 * them consistent, so a caller that changes one must update the others itself.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Because the class implements neither Parcelable nor Serializable, an instance cannot be put into
 * an Intent or Bundle as an extra without first being converted or copied into another type.
 */
public class ReportCloseBean {
    private String OrganName;
    private String CommName;
    private String IncidentID;
    private String IncidentNum;
    /**
     * DrClass, IsTouSu, CanClose and IncidentLevel are primitive ints, so reading them before any
     * setter runs yields 0, not a missing value.
     */
    private int DrClass;
    private String Duty;
    private String IncidentPlace;
    private String IncidentContent;
    private String IncidentDate;
    private String ReserveDate;
    private String Phone;
    private String DealMan;
    private String DealManCode;
    private int IsTouSu;
    /**
     * IsTouSuName is stored independently of the int IsTouSu; setIsTouSu does not refresh it, so
     * the two can disagree if only one is set.
     */
    private String IsTouSuName;
    /**
     * The Big and Fine groups each keep an ID, a code and a name as separate strings, and no
     * setter checks that the three belong together.
     */
    private String BigCorpTypeID;
    private String BigCorpTypeCode;
    private String BigTypeName;
    private String FineCorpTypeID;
    private String FineCorpTypeCode;
    private String FineTypeName;
    private String RegionalPlace;
    /**
     * CustID and RoomID are strings here, unlike the long CommID in ReportBean, so they pass
     * through unparsed.
     */
    private String CustID;
    private String RoomID;
    private String RoomSign;
    private String RoomName;
    private String IncidentSource;
    /**
     * CanClose is stored as an int rather than a boolean, so setCanClose accepts any integer,
     * including values other than 0 and 1.
     */
    private int CanClose;
    private int IncidentLevel;

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getIsTouSuName() {
        return IsTouSuName;
    }

    public void setIsTouSuName(String isTouSuName) {
        IsTouSuName = isTouSuName;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String bigCorpTypeCode) {
        BigCorpTypeCode = bigCorpTypeCode;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getFineCorpTypeCode() {
        return FineCorpTypeCode;
    }

    public void setFineCorpTypeCode(String fineCorpTypeCode) {
        FineCorpTypeCode = fineCorpTypeCode;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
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

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public int getCanClose() {
        return CanClose;
    }

    /**
     * Stores the value as given with no range check; whatever reads it later decides what each
     * number means.
     */
    public void setCanClose(int canClose) {
        CanClose = canClose;
    }

    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

}
