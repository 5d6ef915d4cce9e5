/*
 * Carries one check item for a room in a task: its building, unit, floor and room numbers, the
 * object and standard checked, the responsible and rectifying units, the problem type, the finding
 * and its attachment text. It is a mutable, Serializable holder with private fields, paired
 * getters and setters, a positional constructor covering every field, and an empty constructor.
 * Each accessor reads or writes exactly one field, so no call order is required, and values come
 * back out exactly as they went in.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

/**
 * 检查事项
 */
public class CheckMatterBean implements Serializable {
    /**
     * Boxed Long rather than long, so it is null on an object built with the empty constructor and
     * stays null until a setter or the full constructor supplies it; code that unboxes it must
     * allow for that.
     */
    private Long dbId;
    private String TaskId;
    private String RoomID;
    private String BuildSNum;
    private String UnitSNum;
    private String FloorsNum;
    private String RoomSNum;
    private String ObjectId;
    private String ObjectName;
    private String StandardId;
    private String StandardCode;
    private String Content;
    private String ResponsibleUnitID;
    private String ResponsibleUnitName;
    private String RectificationUnitID;
    private String RectificationUnitName;
    private String ProblemTypeId;
    private String ProblemTypeName;
    private String BatchName;
    private String Depict;
    private String File;
    /**
     * IsQualified and Save are kept as text rather than booleans, so whatever string the caller
     * stores comes back unchanged, and no value is checked here.
     */
    private String IsQualified;
    private String Save;
    /**
     * The only primitive field, so it reads false, never null, before any setter or constructor
     * assigns it.
     */
    private boolean IsRoomStatus;
    private String CompleteData;
    private String CauseName;

    public String getCauseName() {
        return CauseName;
    }

    public void setCauseName(String causeName) {
        CauseName = causeName;
    }

    public String getCompleteData() {
        return CompleteData;
    }

    public void setCompleteData(String completeData) {
        CompleteData = completeData;
    }

    /**
     * Uses the get prefix rather than is for a boolean, so code that finds this property by
     * accessor name has to look for getIsRoomStatus.
     */
    public boolean getIsRoomStatus() {
        return IsRoomStatus;
    }

    public void setIsRoomStatus(boolean isRoomStatus) {
        IsRoomStatus = isRoomStatus;
    }

    public String getSave() {
        return Save;
    }

    public void setSave(String save) {
        Save = save;
    }

    public String getIsQualified() {
        return IsQualified;
    }

    public void setIsQualified(String isQualified) {
        IsQualified = isQualified;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    public String getDepict() {
        return Depict;
    }

    public void setDepict(String depict) {
        Depict = depict;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getProblemTypeName() {
        return ProblemTypeName;
    }

    public void setProblemTypeName(String problemTypeName) {
        ProblemTypeName = problemTypeName;
    }

    public String getProblemTypeId() {
        return ProblemTypeId;
    }

    public void setProblemTypeId(String problemTypeId) {
        ProblemTypeId = problemTypeId;
    }

    public String getRectificationUnitName() {
        return RectificationUnitName;
    }

    public void setRectificationUnitName(String rectificationUnitName) {
        RectificationUnitName = rectificationUnitName;
    }

    public String getRectificationUnitID() {
        return RectificationUnitID;
    }

    public void setRectificationUnitID(String rectificationUnitID) {
        RectificationUnitID = rectificationUnitID;
    }

    public String getResponsibleUnitName() {
        return ResponsibleUnitName;
    }

    public void setResponsibleUnitName(String responsibleUnitName) {
        ResponsibleUnitName = responsibleUnitName;
    }

    public String getResponsibleUnitID() {
        return ResponsibleUnitID;
    }

    public void setResponsibleUnitID(String responsibleUnitID) {
        ResponsibleUnitID = responsibleUnitID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getRoomSNum() {
        return RoomSNum;
    }

    public void setRoomSNum(String roomSNum) {
        RoomSNum = roomSNum;
    }

    public String getFloorsNum() {
        return FloorsNum;
    }

    public void setFloorsNum(String floorsNum) {
        FloorsNum = floorsNum;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public Long getDbId() {
        return dbId;
    }

    /**
     * Assigns through this because the parameter has the same name as the field; every other
     * setter here relies on the field and the parameter differing in letter case.
     */
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Fills all twenty-six fields from arguments taken in field declaration order, and twenty-four
     * of those arguments are Strings. Two swapped String arguments therefore still compile and
     * silently land in the wrong fields, so callers must match the order exactly.
     */
    public CheckMatterBean(Long dbId, String taskId, String roomID, String buildSNum, String unitSNum, String floorsNum, String roomSNum, String objectId, String objectName, String standardId, String standardCode, String content, String responsibleUnitID, String responsibleUnitName, String rectificationUnitID, String rectificationUnitName, String problemTypeId, String problemTypeName, String batchName, String depict, String file, String isQualified, String save, boolean isRoomStatus, String completeData, String causeName) {
        this.dbId = dbId;
        TaskId = taskId;
        RoomID = roomID;
        BuildSNum = buildSNum;
        UnitSNum = unitSNum;
        FloorsNum = floorsNum;
        RoomSNum = roomSNum;
        ObjectId = objectId;
        ObjectName = objectName;
        StandardId = standardId;
        StandardCode = standardCode;
        Content = content;
        ResponsibleUnitID = responsibleUnitID;
        ResponsibleUnitName = responsibleUnitName;
        RectificationUnitID = rectificationUnitID;
        RectificationUnitName = rectificationUnitName;
        ProblemTypeId = problemTypeId;
        ProblemTypeName = problemTypeName;
        BatchName = batchName;
        Depict = depict;
        File = file;
        IsQualified = isQualified;
        Save = save;
        IsRoomStatus = isRoomStatus;
        CompleteData = completeData;
        CauseName = causeName;
    }

    /**
     * Leaves every reference field null and IsRoomStatus false, for code that builds the object
     * first and then fills it through setters.
     */
    public CheckMatterBean() {
    }
}
