package tw.pelrolio.android.bean.Pest;

import tw.pelrolio.android.bean.Base.PatrolPoint;

/**
 * One inspection point of a task, Serializable like the PestBean that holds it, all of its fields
 * and rules held by PatrolPoint. Standards, Incidents and Files start null on both constructors and
 * are filled only through their setters. isUpdate starts at 0.
 */
public class PestPoint extends PatrolPoint<PestStandard, PestIncident, PestFile> {

    public PestPoint() {
        super();
    }

    /**
     * Positional constructor, so the argument order must match exactly. The three lists are not
     * among the arguments.
     */
    public PestPoint(Long dbId, String taskId, String tpId, String pointId, String pointName, int pointState, String addr, String map, int isMustCheck, int sort, String didTime, String didUserCode, String didUserName, int incidentCount, int fileCount, long regionalID, String regionalPlace, int is_update, int unqualifiedCount, String spaceId, String remark) {
        super(dbId, taskId, tpId, pointId, pointName, pointState, addr, map, isMustCheck, sort, didTime, didUserCode, didUserName, incidentCount, fileCount, regionalID, regionalPlace, is_update, unqualifiedCount, spaceId, remark);
    }
}
