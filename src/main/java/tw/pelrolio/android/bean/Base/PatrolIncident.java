/*
 * Carries one incident's ids, content, place, type, phone, region and urgency as plain fields,
 * each with a getter and setter and no other logic. The no-arg constructor leaves every field at
 * its default, while the full constructor fills all fourteen in its parameter order. Being
 * Serializable, an instance written out carries all of these fields with it.
 */
package tw.pelrolio.android.bean.Base;

import java.io.Serializable;

import tw.pelrolio.android.bean.Report.LineIncident;

/**
 * An incident (work order) reported at a task point, kept until the task is uploaded; the patrol
 * kinds' incidents extend it.
 */
public class PatrolIncident implements Serializable, LineIncident {

    /**
     * dbId is a Long, so an incident not yet given a row id reads null rather than 0.
     */
    private Long dbId;
    private String TaskId;
    private String PointId;
    private String TiId;
    /**
     * IncidentID and IncidentNum are separate Strings; neither is derived from the other here, so
     * each must be set on its own.
     */
    private String IncidentID;
    private String IncidentNum;
    private String IncidentContent;
    private String IncidentPlace;
    private String TypeName;
    private String ReportType;
    private String Phone;
    private String RegionalName;
    private String DrClass;
    /**
     * EmergencyDegree is a primitive int, so it reads 0 after the no-arg constructor and can never
     * be null.
     */
    private int EmergencyDegree;

    public PatrolIncident() {
    }

    /**
     * Positional constructor with thirteen reference arguments before the int, so the argument
     * order must match exactly. For example, swapping phone and regionalName still compiles and
     * stores each in the other's field.
     */
    public PatrolIncident(Long dbId, String taskId, String pointId, String tiId, String incidentID, String incidentNum, String incidentContent, String incidentPlace, String typeName, String reportType, String phone, String regionalName, String drClass, int emergencyDegree) {
        this.dbId = dbId;
        this.TaskId = taskId;
        this.PointId = pointId;
        this.TiId = tiId;
        this.IncidentID = incidentID;
        this.IncidentNum = incidentNum;
        this.IncidentContent = incidentContent;
        this.IncidentPlace = incidentPlace;
        this.TypeName = typeName;
        this.ReportType = reportType;
        this.Phone = phone;
        this.RegionalName = regionalName;
        this.DrClass = drClass;
        this.EmergencyDegree = emergencyDegree;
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

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        this.PointId = pointId;
    }

    public String getTiId() {
        return TiId;
    }

    public void setTiId(String tiId) {
        this.TiId = tiId;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        this.IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        this.IncidentNum = incidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        this.IncidentContent = incidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        this.IncidentPlace = incidentPlace;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String reportType) {
        this.ReportType = reportType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String regionalName) {
        this.RegionalName = regionalName;
    }

    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String drClass) {
        this.DrClass = drClass;
    }

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    /**
     * The setter keeps any int as given, negative or large, so any limit on the degree must be
     * applied by the caller.
     */
    public void setEmergencyDegree(int emergencyDegree) {
        this.EmergencyDegree = emergencyDegree;
    }

}
