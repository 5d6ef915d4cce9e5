/*
 * Serializable holder for one drawing record tied to a task and a room, with a title, a drawings
 * id and two drawing strings. The fields are private and reached through paired accessors. The
 * full constructor or the setters fill them, and the empty constructor leaves them all null.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

/**
 * 检查图纸
 */
public class FilesBean implements Serializable {
    private Long dbId; // 检查图纸文件ID
    private String Title;
    private String TaskId;
    private String RoomID;
    private String InspectionDrawingsId;
    private String Drawing;
    private String CurrentDrawing;

    public String getCurrentDrawing() {
        return CurrentDrawing;
    }

    public void setCurrentDrawing(String currentDrawing) {
        CurrentDrawing = currentDrawing;
    }

    public String getDrawing() {
        return Drawing;
    }

    public void setDrawing(String drawing) {
        Drawing = drawing;
    }

    public String getInspectionDrawingsId() {
        return InspectionDrawingsId;
    }

    public void setInspectionDrawingsId(String inspectionDrawingsId) {
        InspectionDrawingsId = inspectionDrawingsId;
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
     * Arguments follow field declaration order, and six of the seven are Strings, so a swapped
     * pair compiles without complaint and stores the values in the wrong fields.
     */
    public FilesBean(Long dbId, String title, String taskId, String roomID, String inspectionDrawingsId, String drawing, String currentDrawing) {
        this.dbId = dbId;
        Title = title;
        TaskId = taskId;
        RoomID = roomID;
        InspectionDrawingsId = inspectionDrawingsId;
        Drawing = drawing;
        CurrentDrawing = currentDrawing;
    }


    /**
     * Every field, including the boxed dbId, starts null here until a setter assigns it.
     */
    public FilesBean() {
    }
}
