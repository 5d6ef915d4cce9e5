/*
 * Serializable record of thirty-nine values for one report: every field name of LineIndoorBean
 * plus TpId, RegionalID, RegionalPlace, IsRegional, EquipmentName and IsEquipment. It is built
 * either with the no-arg constructor and setters, or through the constructor that takes every
 * field in declaration order. Getters return fields as stored and setters overwrite them without
 * checks. The fields are declared after the constructors, but their initializers still run before
 * either constructor body.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Default serialization writes fields by name, so renaming, removing or retyping one breaks
 * reading back earlier instances; with no supertype shared with LineIndoorBean, one cannot be used
 * where the other is expected.
 */
public class LinePublicBean implements Serializable {

    /**
     * Under this constructor IsRegional and IsEquipment stay true from their initializers, while
     * dbId and the Strings stay null and the ints stay 0.
     */
    public LinePublicBean() {
    }

    /**
     * Parameters follow field declaration order, so a new field belongs at the same position in
     * both; with long runs of String parameters a swapped argument still compiles, as does passing
     * the two booleans in each other's place.
     */
    public LinePublicBean(Long dbId, String title, String taskId, String tpId, String pointId, String tsId,
                          int reportFrom, int reportType, int isComplaints, String regionalID, String regionalPlace,
                          boolean isRegional, String equipmentName, String equipmentId, boolean isEquipment,
                          String roomName, String roomID, String custID, String contSubDate, String userName,
                          String userPhone, String content, String reportResponsible, String typeName, String corpTypeID,
                          String typeCode, String smallTypeName, String smallCorpTypeID, String reserveDate, String fileStr,
                          int emergencyDegree, int isFees, int dutyUser, int isCanDis, String dealMan, String dealManUserCode,
                          String assistantMan,String assistant,String remark) {

        // this. is needed only for dbId and isCanDis, whose parameters share the field's exact
        // name; the capitalised fields do not clash with their parameters.
        this.dbId = dbId;
        Title = title;
        TaskId = taskId;
        TpId = tpId;
        PointId = pointId;
        TsId = tsId;
        ReportFrom = reportFrom;
        ReportType = reportType;
        IsComplaints = isComplaints;
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
        // The true initializers have already run, so this and the IsEquipment assignment overwrite
        // them; passing false leaves the flag false.
        IsRegional = isRegional;
        EquipmentName = equipmentName;
        EquipmentId = equipmentId;
        IsEquipment = isEquipment;
        RoomName = roomName;
        RoomID = roomID;
        CustID = custID;
        ContSubDate = contSubDate;
        UserName = userName;
        UserPhone = userPhone;
        Content = content;
        ReportResponsible = reportResponsible;
        TypeName = typeName;
        CorpTypeID = corpTypeID;
        TypeCode = typeCode;
        SmallTypeName = smallTypeName;
        SmallCorpTypeID = smallCorpTypeID;
        ReserveDate = reserveDate;
        FileStr = fileStr;
        EmergencyDegree = emergencyDegree;
        IsFees = isFees;
        DutyUser = dutyUser;
        this.isCanDis = isCanDis;
        DealMan = dealMan;
        DealManUserCode = dealManUserCode;
        AssistantMan = assistantMan;
        Assistant = assistant;
        Remark = remark;
    }

    private Long dbId;
    private String Title;
    private String TaskId;
    private String TpId;
    private String PointId;
    private String TsId;
    private int ReportFrom;
    private int ReportType;
    private int IsComplaints;
    /**
     * RegionalID, RegionalPlace and IsRegional are set independently, so the flag can be true
     * while both Strings are null, or false while they hold values.
     */
    private String RegionalID;
    private String RegionalPlace;
    private boolean IsRegional = true;
    /**
     * The same holds for EquipmentName, EquipmentId and IsEquipment; EquipmentId comes after the
     * name here, unlike its place next to PointId in LineIndoorBean.
     */
    private String EquipmentName;
    private String EquipmentId;
    private boolean IsEquipment = true;
    private String RoomName;
    private String RoomID;
    private String CustID;
    /**
     * ContSubDate and ReserveDate are text; no date format or order between them is checked.
     */
    private String ContSubDate;
    private String UserName;
    private String UserPhone;
    private String Content;
    private String ReportResponsible;
    private String TypeName;
    private String CorpTypeID;
    private String TypeCode;
    /**
     * SmallTypeName and SmallCorpTypeID are set apart from TypeName, CorpTypeID and TypeCode, and
     * nothing checks that the two sets agree.
     */
    private String SmallTypeName;
    private String SmallCorpTypeID;
    private String ReserveDate;
    /**
     * FileStr is one String stored without parsing; any structure inside it is defined by the code
     * that builds and reads it.
     */
    private String FileStr;
    /**
     * EmergencyDegree, IsFees, DutyUser and isCanDis are plain ints with no constants or range
     * defined here; each reads 0 until set.
     */
    private int EmergencyDegree;
    private int IsFees;
    private int DutyUser;
    private int isCanDis;
    /**
     * DealMan and DealManUserCode are set separately, so nothing keeps name and code pointing at
     * the same person; likewise AssistantMan and Assistant.
     */
    private String DealMan;//人员名字
    private String DealManUserCode;//人员工号
    private String AssistantMan;//协助人名字
    private String Assistant;//协助人工号
    private String Remark;//提交协助人备注

    public String getFileStr() {
        return FileStr;
    }

    public void setFileStr(String fileStr) {
        FileStr = fileStr;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getSmallCorpTypeID() {
        return SmallCorpTypeID;
    }

    public void setSmallCorpTypeID(String smallCorpTypeID) {
        SmallCorpTypeID = smallCorpTypeID;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String corpTypeID) {
        CorpTypeID = corpTypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getReportResponsible() {
        return ReportResponsible;
    }

    public void setReportResponsible(String reportResponsible) {
        ReportResponsible = reportResponsible;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getContSubDate() {
        return ContSubDate;
    }

    public void setContSubDate(String contSubDate) {
        ContSubDate = contSubDate;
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

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public int getIsComplaints() {
        return IsComplaints;
    }

    public void setIsComplaints(int isComplaints) {
        IsComplaints = isComplaints;
    }

    public int getReportType() {
        return ReportType;
    }

    public void setReportType(int reportType) {
        ReportType = reportType;
    }

    public int getReportFrom() {
        return ReportFrom;
    }

    public void setReportFrom(int reportFrom) {
        ReportFrom = reportFrom;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Returns true for an object made with the no-arg constructor until setIsEquipment(false) is
     * called; after the full constructor it returns whatever was passed as isEquipment.
     */
    public boolean getIsEquipment() {
        return IsEquipment;
    }

    public void setIsEquipment(boolean equipment) {
        IsEquipment = equipment;
    }

    /**
     * Behaves like getIsEquipment: true by default, otherwise the last value given through the
     * constructor or setIsRegional.
     */
    public boolean getIsRegional() {
        return IsRegional;
    }

    public void setIsRegional(boolean regional) {
        IsRegional = regional;
    }

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int emergencyDegree) {
        EmergencyDegree = emergencyDegree;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAssistant() {
        return Assistant;
    }

    public void setAssistant(String assistant) {
        Assistant = assistant;
    }

    public String getDealManUserCode() {
        return DealManUserCode;
    }

    public void setDealManUserCode(String dealManUserCode) {
        DealManUserCode = dealManUserCode;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }


    public int getDutyUser() {
        return DutyUser;
    }

    public void setDutyUser(int dutyUser) {
        DutyUser = dutyUser;
    }

    public int getIsFees() {
        return IsFees;
    }

    public void setIsFees(int isFees) {
        IsFees = isFees;
    }

    public String getAssistantMan() {
        return AssistantMan;
    }

    public void setAssistantMan(String assistantMan) {
        AssistantMan = assistantMan;
    }

    public int getIsCanDis() {
        return isCanDis;
    }

    /**
     * this. is required because the parameter shares the field's name; without it the field would
     * keep its old value.
     */
    public void setIsCanDis(int isCanDis) {
        this.isCanDis = isCanDis;
    }
}
