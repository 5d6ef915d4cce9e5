/*
 * Extends the shared standard bean with four task-only values: a type, a group id, an is-standard
 * value held as text, and a discard flag. The full constructor passes its first eighteen arguments
 * to the parent in the same order and keeps the last four itself.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import tw.pelrolio.android.bean.Base.CheckItem;
import tw.pelrolio.android.bean.Base.PatrolStandard;

/**
 * One check standard of a task point of an inspection plan (see PatrolStandard), with the columns
 * only it has.
 */
public class TaskStandard extends PatrolStandard implements CheckItem {

    private String Type;
    private String GroupId;
    /**
     * Held as a String rather than a boolean, so it is null, not false, when never set.
     */
    private String IsStandard;
    /**
     * Primitive boolean, so it reads false until it is set.
     */
    private boolean IsDiscard;

    /**
     * Leaves the four fields of this class at null and false.
     */
    public TaskStandard() {
    }

    /**
     * Arguments must follow the parent's eighteen parameters and then type, groupId, isStandard
     * and isDiscard. Many String arguments sit next to each other, so a swap compiles but stores
     * values in the wrong fields.
     */
    public TaskStandard(Long dbId, String taskId, String tpId, String pointId, String tsId, String standardId, String objId, String objName, String checkStandard, float occupiedScore, float score, String riskLevel, String riskLevelName, String maximumRiskLevelName, float riskDeduction, float unqualifiedDeduction, String taskResult, int sort, String type, String groupId, String isStandard, boolean isDiscard) {
        super(dbId, taskId, tpId, pointId, tsId, standardId, objId, objName, checkStandard, occupiedScore, score, riskLevel, riskLevelName, maximumRiskLevelName, riskDeduction, unqualifiedDeduction, taskResult, sort);
        this.Type = type;
        this.GroupId = groupId;
        this.IsStandard = isStandard;
        this.IsDiscard = isDiscard;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }

    public String getIsStandard() {
        return IsStandard;
    }

    public void setIsStandard(String isStandard) {
        this.IsStandard = isStandard;
    }

    public boolean getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(boolean isDiscard) {
        this.IsDiscard = isDiscard;
    }

}
