package tw.pelrolio.android.bean.Publick;

import tw.pelrolio.android.bean.Base.PatrolIncident;

/**
 * An incident reported at a task point of the public area patrol (see PatrolIncident).
 */
public class PublicIncident extends PatrolIncident {

    public PublicIncident() {
    }

    public PublicIncident(Long dbId, String taskId, String pointId, String tiId, String incidentID, String incidentNum, String incidentContent, String incidentPlace, String typeName, String reportType, String phone, String regionalName, String drClass, int emergencyDegree) {
        super(dbId, taskId, pointId, tiId, incidentID, incidentNum, incidentContent, incidentPlace, typeName, reportType, phone, regionalName, drClass, emergencyDegree);
    }

}
