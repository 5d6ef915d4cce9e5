package tw.pelrolio.android.bean.Green;

import tw.pelrolio.android.bean.Base.PatrolTask;

/**
 * Task together with its points, all of its fields and rules held by PatrolTask. Because the class
 * is Serializable, writing it out also writes the Points list, so every element must be
 * serializable as well. GreenPoint is, and its own lists follow the same rule.
 */
public class GreenBean extends PatrolTask<GreenPoint> {

    /**
     * Leaves every field at its default: ints and floats 0; Strings, dbId and Points null;
     * isUpdate 0.
     */
    public GreenBean() {
        super();
    }

    /**
     * Positional constructor, so the argument order must match exactly. The Did* values come as
     * all-points, must-check, then percentage, which differs from the field order. Points is not
     * set here and stays null until setPoints.
     */
    public GreenBean(Long dbId, int standardPager, int standardPageSize, int standardCount, int pointPager, int pointPageSize, int pointCount, int uploadPointPager, String taskId, String taskNO, String addUserCode, String addTime, String planName, String commId, String taskUserName, String taskRoleName, String taskLevelName, int isScore, String taskTypeName, String taskSource, String frequencyTitle, String beginTime, String endTime, int pointNum, int mustCheckPointNum, float otherPointPercentage, String didBeginTime, int didAllPointNum, int didMustCheckPointNum, float didOtherPointPercentage, float serverStandardTotalOccupiedScore, float unqualifiedDeduction, float riskDeduction, float compositeScore, int planState, int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph, int problemPointIsIncident, int problemPointIsPhotograph, String ratedHours, String performance, int isUpdate, String finishTime) {
        super(dbId, standardPager, standardPageSize, standardCount, pointPager, pointPageSize, pointCount, uploadPointPager, taskId, taskNO, addUserCode, addTime, planName, commId, taskUserName, taskRoleName, taskLevelName, isScore, taskTypeName, taskSource, frequencyTitle, beginTime, endTime, pointNum, mustCheckPointNum, otherPointPercentage, didBeginTime, didAllPointNum, didMustCheckPointNum, didOtherPointPercentage, serverStandardTotalOccupiedScore, unqualifiedDeduction, riskDeduction, compositeScore, planState, isOverDue, isEntrust, taskPointIsScan, taskPointIsPhotograph, problemPointIsIncident, problemPointIsPhotograph, ratedHours, performance, isUpdate, finishTime);
    }
}
