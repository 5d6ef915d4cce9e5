/*
 * Serializable record of one room to inspect under a task. It holds the room's ids, completion and
 * qualification state, its building, unit, floor and room, public-area fields, a remark, an upload
 * flag and a list of RoomDrawingsBean. Two int sort keys, BuildSort and RoomSort, sit beside a
 * separate String Sort. Every field is private with paired accessors, and nothing is derived or
 * checked, so values come back exactly as stored. The full constructor sets every field except
 * RoomDrawings, which must be supplied through setRoomDrawings.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;
import java.util.List;

/**
 * 检查房间
 */
public class InspectionRoomBean implements Serializable {
    /**
     * Boxed Long, so it is null until the full constructor or setDbId assigns it.
     */
    private Long dbId; //主键ID
    /**
     * Primitive int, so it reads 0 rather than null on an object from the empty constructor; the
     * same holds for RoomSort and IsComplete.
     */
    private int BuildSort;//楼栋排序/房屋排序
    private int RoomSort;//楼栋排序/房屋排序
    private String Id;
    private String TaskId;
    private String HouseId;
    /**
     * Completion is stored as an int while IsQualified and IsUpload are Strings, so each flag
     * keeps whatever encoding the caller used, and this class does not convert between them.
     */
    private int IsComplete;
    private String CompletePid;
    private String CompleteDate;
    private String IsQualified;
    private String BuildID;
    private String BuildSNum;
    private String BuildName;
    private String UnitSNum;
    private String UnitName;
    private String FloorsNum;
    private String FloorName;
    private String RoomSign;
    private String RoomName;
    private String RoomSNum;
    /**
     * A String kept apart from the int sort fields above; the two kinds are stored independently
     * and are never synced here.
     */
    private String Sort;
    private String PublicAreaCode;
    private String PublicAreaName;
    private String PublicAreaType;
    private String Remark;
    private String IsUpload;
    /**
     * Not a constructor argument, so it stays null after either constructor until setRoomDrawings
     * stores a list; that setter keeps the caller's reference.
     */
    private List<RoomDrawingsBean> RoomDrawings;

    public List<RoomDrawingsBean> getRoomDrawings() {
        return RoomDrawings;
    }

    public void setRoomDrawings(List<RoomDrawingsBean> roomDrawings) {
        RoomDrawings = roomDrawings;
    }

    public String getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(String isUpload) {
        IsUpload = isUpload;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPublicAreaType() {
        return PublicAreaType;
    }

    public void setPublicAreaType(String publicAreaType) {
        PublicAreaType = publicAreaType;
    }

    public String getPublicAreaName() {
        return PublicAreaName;
    }

    public void setPublicAreaName(String publicAreaName) {
        PublicAreaName = publicAreaName;
    }

    public String getPublicAreaCode() {
        return PublicAreaCode;
    }

    public void setPublicAreaCode(String publicAreaCode) {
        PublicAreaCode = publicAreaCode;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getRoomSNum() {
        return RoomSNum;
    }

    public void setRoomSNum(String roomSNum) {
        RoomSNum = roomSNum;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }

    public String getFloorsNum() {
        return FloorsNum;
    }

    public void setFloorsNum(String floorsNum) {
        FloorsNum = floorsNum;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getBuildID() {
        return BuildID;
    }

    public void setBuildID(String buildID) {
        BuildID = buildID;
    }

    public String getIsQualified() {
        return IsQualified;
    }

    public void setIsQualified(String isQualified) {
        IsQualified = isQualified;
    }

    public String getCompleteDate() {
        return CompleteDate;
    }

    public void setCompleteDate(String completeDate) {
        CompleteDate = completeDate;
    }

    public String getCompletePid() {
        return CompletePid;
    }

    public void setCompletePid(String completePid) {
        CompletePid = completePid;
    }

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int isComplete) {
        IsComplete = isComplete;
    }

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Takes buildSort and roomSort as its last two arguments even though those fields are declared
     * first, so callers must follow the parameter list rather than the field order. With
     * twenty-two String parameters and three int ones, swapped arguments of the same type compile
     * and land in the wrong fields.
     */
    public InspectionRoomBean(Long dbId, String id, String taskId, String houseId, int isComplete, String completePid, String completeDate, String isQualified, String buildID, String buildSNum, String buildName, String unitSNum, String unitName, String floorsNum, String floorName, String roomSign, String roomName, String roomSNum, String sort, String publicAreaCode, String publicAreaName, String publicAreaType, String remark, String isUpload, int buildSort, int roomSort) {
        // dbId needs this because its parameter has the identical name; the other fields differ
        // from their parameters by letter case.
        this.dbId = dbId;
        Id = id;
        TaskId = taskId;
        HouseId = houseId;
        IsComplete = isComplete;
        CompletePid = completePid;
        CompleteDate = completeDate;
        IsQualified = isQualified;
        BuildID = buildID;
        BuildSNum = buildSNum;
        BuildName = buildName;
        UnitSNum = unitSNum;
        UnitName = unitName;
        FloorsNum = floorsNum;
        FloorName = floorName;
        RoomSign = roomSign;
        RoomName = roomName;
        RoomSNum = roomSNum;
        Sort = sort;
        PublicAreaCode = publicAreaCode;
        PublicAreaName = publicAreaName;
        PublicAreaType = publicAreaType;
        Remark = remark;
        IsUpload = isUpload;
        this.BuildSort = buildSort;
        this.RoomSort = roomSort;
    }

    /**
     * Leaves every reference null and the three int fields at 0, for code that fills the object
     * through setters.
     */
    public InspectionRoomBean() {
    }

    public int getBuildSort() {
        return BuildSort;
    }

    public void setBuildSort(int buildSort) {
        this.BuildSort = buildSort;
    }

    public int getRoomSort() {
        return RoomSort;
    }

    public void setRoomSort(int roomSort) {
        this.RoomSort = roomSort;
    }
}
