package tw.pelrolio.android.bean.Report;

/**
 * An incident listed at a task point, as LineReportModel fills it from an offline report
 * (LinePublicBean). DrClass is left out: some incidents keep it as a number, some as text.
 */
public interface LineIncident {

    void setDbId(Long dbId);

    void setTaskId(String taskId);

    void setPointId(String pointId);

    void setIncidentContent(String incidentContent);

    void setTypeName(String typeName);

    void setReportType(String reportType);

    void setPhone(String phone);

    void setRegionalName(String regionalName);

    void setEmergencyDegree(int emergencyDegree);
}
