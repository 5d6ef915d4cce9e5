/*
 * Records one photo taken for an equipment of a task: the task and its type, the equipment id,
 * where the file lies, its type and when it was taken, all kept as strings beside a boxed dbId.
 * Fields are set through the full constructor or one by one by the setters; nothing is checked or
 * derived.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

/**
 * A photo taken for an equipment of an equipment task.
 */
public class EquipmentFileBean implements Serializable {

    /**
     * Boxed, so it can be null, which is what the no-argument constructor leaves it as.
     */
    private Long dbId;
    private String TaskId;
    private String TaskType;
    private String EquipmentId;
    private String FilePath;
    private String Type;
    /**
     * Kept as text, not as a date, so any parsing or ordering by time is up to the caller.
     */
    private String ShootingTime;

    public EquipmentFileBean() {
    }

    public EquipmentFileBean(Long dbId, String taskId, String taskType, String equipmentId, String filePath, String type, String shootingTime) {
        this.dbId = dbId;
        this.TaskId = taskId;
        this.TaskType = taskType;
        this.EquipmentId = equipmentId;
        this.FilePath = filePath;
        this.Type = type;
        this.ShootingTime = shootingTime;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        this.TaskType = taskType;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.EquipmentId = equipmentId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        this.FilePath = filePath;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getShootingTime() {
        return ShootingTime;
    }

    public void setShootingTime(String shootingTime) {
        this.ShootingTime = shootingTime;
    }

}
