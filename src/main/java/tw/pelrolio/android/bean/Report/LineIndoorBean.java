/*
 * Serializable record of thirty-three values for one report: identifiers, room and customer, the
 * user's name and phone, content, two sets of type names and IDs, two dates, a file string, int
 * flags, and the handler and assistant. It is built either with the no-arg constructor and then
 * setters, or in one call through the constructor that takes every field in declaration order.
 * Getters return fields as stored and setters overwrite them without validation, so null Strings
 * and any int value pass through.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Default serialization writes these fields by name, so renaming, removing or retyping one breaks
 * reading back earlier instances. It shares every field name with LinePublicBean but no common
 * supertype, so neither can stand in for the other.
 */
public class LineIndoorBean implements Serializable {


    /**
     * dbId is a boxed Long and starts null; under the no-arg constructor the int fields start at 0
     * and the Strings at null.
     */
    private Long dbId;
    private String Title;
    private String TaskId;
    private String PointId;
    private String EquipmentId;
    private String TsId;
    /**
     * ReportFrom, ReportType and IsComplaints are plain ints; this class defines no constants or
     * allowed range for them.
     */
    private int ReportFrom;
    private int ReportType;
    private int IsComplaints;
    private String RoomName;
    private String RoomID;
    private String CustID;
    /**
     * ContSubDate is kept as text; no date format is parsed or checked.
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
     * SmallTypeName and SmallCorpTypeID sit beside TypeName, CorpTypeID and TypeCode as a separate
     * pair; each is set on its own and nothing checks that they agree.
     */
    private String SmallTypeName;
    private String SmallCorpTypeID;
    /**
     * ReserveDate is also text and independent of ContSubDate; no order between the two is
     * enforced.
     */
    private String ReserveDate;
    /**
     * FileStr is a single String stored without parsing; any structure inside it is defined by the
     * code that builds and reads it.
     */
    private String FileStr;
    private int EmergencyDegree;//紧急程度
    private int IsFees;//0:收费 1:免费
    private int DutyUser;//0:业主 1:非业主
    /**
     * The only field in lower camel case; its accessors are still getIsCanDis and setIsCanDis, and
     * assignments to it need this. because the parameter has the same name.
     */
    private int isCanDis;
    /**
     * DealMan and DealManUserCode are set separately, so nothing keeps the name and code pointing
     * at the same person; the same holds for AssistantMan and Assistant.
     */
    private String DealMan;//人员名字
    private String DealManUserCode;//人员工号
    private String AssistantMan;//协助人名字
    private String Assistant;//协助人工号
    private String Remark;//提交协助人备注

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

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

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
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

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int emergencyDegree) {
        EmergencyDegree = emergencyDegree;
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

    public void setIsCanDis(int isCanDis) {
        this.isCanDis = isCanDis;
    }

    /**
     * Parameters follow the field declaration order exactly, so a new field belongs at the same
     * position in both places; many neighbouring parameters share a type, so a swapped argument
     * still compiles.
     */
    public LineIndoorBean(Long dbId, String title, String taskId, String pointId, String equipmentId, String tsId, int reportFrom, int reportType, int isComplaints, String roomName, String roomID, String custID, String contSubDate, String userName, String userPhone, String content, String reportResponsible, String typeName, String corpTypeID, String typeCode, String smallTypeName, String smallCorpTypeID, String reserveDate, String fileStr, int emergencyDegree, int isFees, int dutyUser, int isCanDis, String dealMan, String dealManUserCode, String assistantMan, String assistant, String remark) {

        // this. appears only for dbId and isCanDis, whose parameters share the field's exact name;
        // the other assignments work because the capitalised field names differ from the
        // lower-case parameters.
        this.dbId = dbId;
        Title = title;
        TaskId = taskId;
        PointId = pointId;
        EquipmentId = equipmentId;
        TsId = tsId;
        ReportFrom = reportFrom;
        ReportType = reportType;
        IsComplaints = isComplaints;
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


    /**
     * Leaves every field at its default for filling through setters; EmergencyDegree, IsFees and
     * the other ints read 0 until set.
     */
    public LineIndoorBean() {
    }
}
