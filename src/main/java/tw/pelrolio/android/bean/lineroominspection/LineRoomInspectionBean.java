/*
 * Serializable record of one inspection task: ids, task number, community, time span, status, role
 * and batch, plus room and standard counters, a page size, a range string, an upload flag and a
 * sort key. It also implements LineRoomTaskRow, so instances can be handled through that
 * interface. The counters are independent ints set by the caller; nothing here adds them up or
 * checks, for example, that completed rooms do not exceed RoomCount. Each accessor reads or writes
 * a single field, so no call order matters.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

/**
 * 线下查房
 */
public class LineRoomInspectionBean implements Serializable, LineRoomTaskRow {
    /**
     * Boxed, so null until assigned, whereas every int field reads 0 on an object from the empty
     * constructor.
     */
    private Long dbId; // 任务ID主键
    private int Sort;//排序
    private String TaskId;
    private String TaskNo;
    private String CommID;
    /**
     * Times are kept as text and nothing here parses them, so comparing or ordering them is left
     * to the caller.
     */
    private String BeginTime;
    private String EndTime;
    private String TaskStatus;
    private String RoleCode;
    private String Batch;
    private String CommName;
    private String RoleName;
    private String BatchName;
    /**
     * Counts are stored as given and never cross-checked: a caller may set CompletedRoomCount
     * above RoomCount, or qualified plus unqualified standards to a total different from
     * StandardCount, and nothing here will object.
     */
    private int RoomCount;
    private int StandardCount;
    private int CompletedRoomCount;
    private int UnqualifiedRoomCount;
    private int QualifiedStandardCount;
    private int UnqualifiedStandardCount;
    /**
     * An int like the counts with no bound applied; an object from the empty constructor returns 0
     * here.
     */
    private int StandardPageSize;
    private String Range;
    /**
     * Named in lowercase, unlike the fields around it, so the constructor and setter must assign
     * it through this to reach the field rather than the parameter.
     */
    private int isUpload;

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public int getStandardPageSize() {
        return StandardPageSize;
    }

    public void setStandardPageSize(int standardPageSize) {
        StandardPageSize = standardPageSize;
    }

    public int getUnqualifiedStandardCount() {
        return UnqualifiedStandardCount;
    }

    public void setUnqualifiedStandardCount(int unqualifiedStandardCount) {
        UnqualifiedStandardCount = unqualifiedStandardCount;
    }

    public int getQualifiedStandardCount() {
        return QualifiedStandardCount;
    }

    public void setQualifiedStandardCount(int qualifiedStandardCount) {
        QualifiedStandardCount = qualifiedStandardCount;
    }

    public int getUnqualifiedRoomCount() {
        return UnqualifiedRoomCount;
    }

    public void setUnqualifiedRoomCount(int unqualifiedRoomCount) {
        UnqualifiedRoomCount = unqualifiedRoomCount;
    }

    public int getCompletedRoomCount() {
        return CompletedRoomCount;
    }

    public void setCompletedRoomCount(int completedRoomCount) {
        CompletedRoomCount = completedRoomCount;
    }

    public int getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(int standardCount) {
        StandardCount = standardCount;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String roleCode) {
        RoleCode = roleCode;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getTaskNo() {
        return TaskNo;
    }

    public void setTaskNo(String taskNo) {
        TaskNo = taskNo;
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

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Takes sort as its final argument although Sort is declared second, so callers must follow
     * the parameter list rather than the field order. With twelve String and nine int parameters,
     * swapped arguments of the same type compile and land in the wrong fields.
     */
    public LineRoomInspectionBean(Long dbId, String taskId, String taskNo, String commID, String beginTime, String endTime, String taskStatus, String roleCode, String batch, String commName, String roleName, String batchName, int roomCount, int standardCount, int completedRoomCount, int unqualifiedRoomCount, int qualifiedStandardCount, int unqualifiedStandardCount, int standardPageSize, String range, int isUpload, int sort) {
        this.dbId = dbId;
        TaskId = taskId;
        TaskNo = taskNo;
        CommID = commID;
        BeginTime = beginTime;
        EndTime = endTime;
        TaskStatus = taskStatus;
        RoleCode = roleCode;
        Batch = batch;
        CommName = commName;
        RoleName = roleName;
        BatchName = batchName;
        RoomCount = roomCount;
        StandardCount = standardCount;
        CompletedRoomCount = completedRoomCount;
        UnqualifiedRoomCount = unqualifiedRoomCount;
        QualifiedStandardCount = qualifiedStandardCount;
        UnqualifiedStandardCount = unqualifiedStandardCount;
        StandardPageSize = standardPageSize;
        Range = range;
        this.isUpload = isUpload;
        this.Sort = sort;
    }

    /**
     * Leaves the strings and dbId null and every int at 0 until setters fill them.
     */
    public LineRoomInspectionBean() {
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }
}
