/*
 * Records one incident reported for an equipment of a task: the task and its type, the equipment
 * id, and the incident's id and content, all as strings beside a boxed dbId. It only stores what
 * the full constructor or the setters give it and checks nothing.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

/**
 * An incident reported for an equipment of an equipment task.
 */
public class EquipmentIncidentBean implements Serializable {

    /**
     * Boxed so it may be null; the no-argument constructor leaves it null.
     */
    private Long dbId;
    private String TaskId;
    private String TaskType;
    private String EquipmentId;
    private String IncidentId;
    private String IncidentContent;

    public EquipmentIncidentBean() {
    }

    /**
     * Takes the values in field order and copies each reference as given, so null arguments stay
     * null.
     */
    public EquipmentIncidentBean(Long dbId, String taskId, String taskType, String equipmentId, String incidentId, String incidentContent) {
        this.dbId = dbId;
        this.TaskId = taskId;
        this.TaskType = taskType;
        this.EquipmentId = equipmentId;
        this.IncidentId = incidentId;
        this.IncidentContent = incidentContent;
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

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        this.IncidentId = incidentId;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        this.IncidentContent = incidentContent;
    }

}
