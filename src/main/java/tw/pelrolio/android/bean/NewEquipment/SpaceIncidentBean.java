/*
 * Records one incident reported for a space of a task, shaped like EquipmentIncidentBean but keyed
 * by TsId: task and type, TsId, and the incident's id and content as strings, with a boxed dbId.
 * Values come only from the full constructor or the setters and are not checked.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

/**
 * An incident reported for a space of an equipment task.
 */
public class SpaceIncidentBean implements Serializable {

    /**
     * Boxed so it can be null; the no-argument constructor leaves it so.
     */
    private Long dbId;
    private String TaskId;
    private String TaskType;
    private String TsId;
    private String IncidentId;
    private String IncidentContent;

    public SpaceIncidentBean() {
    }

    /**
     * Copies each argument into the field at the same position, so nulls stay null.
     */
    public SpaceIncidentBean(Long dbId, String taskId, String taskType, String tsId, String incidentId, String incidentContent) {
        this.dbId = dbId;
        this.TaskId = taskId;
        this.TaskType = taskType;
        this.TsId = tsId;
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

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        this.TsId = tsId;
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
