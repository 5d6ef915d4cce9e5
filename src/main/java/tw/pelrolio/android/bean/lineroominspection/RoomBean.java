/*
 * Serializable record of a room within a task: its type code and type name, two room identifiers,
 * a completion flag held as an int, and a list of FilesBean. The full constructor and the setters
 * fill the scalar fields. The empty constructor leaves references null and IsComplete at 0.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;
import java.util.List;

/**
 * 巡检房间
 */
public class RoomBean implements Serializable {

    /**
     * Boxed Long, so it is null until the constructor or setDbId gives it a value.
     */
    private Long dbId; // 巡检房间主键
    private String TaskId; // 任务Id
    private String RoomType; // 房间类型
    private String RoomTypeName; // 房间类型名称
    private String HouseId; // 房间Id
    private String RoomID; // 房间ID
    private int IsComplete; // 是否巡检完成
    private List<FilesBean> Files;

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int isComplete) {
        IsComplete = isComplete;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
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
     * Takes seven values in declaration order, five of them Strings, so two swapped String
     * arguments compile and silently land in the wrong fields.
     */
    public RoomBean(Long dbId, String taskId, String roomType, String roomTypeName, String houseId, String roomID, int isComplete) {
        this.dbId = dbId;
        TaskId = taskId;
        RoomType = roomType;
        RoomTypeName = roomTypeName;
        HouseId = houseId;
        RoomID = roomID;
        IsComplete = isComplete;
    }

    public RoomBean() {
    }
}
