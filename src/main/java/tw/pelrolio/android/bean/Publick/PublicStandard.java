/*
 * Public area patrol standard: PatrolStandard plus SysStandardId, TaskPointId and an IsDiscard
 * flag. The twenty-one-argument constructor forwards its first eighteen values to the parent in
 * order and keeps the last three itself; the accessors only read and write those three fields.
 */
package tw.pelrolio.android.bean.Publick;

import tw.pelrolio.android.bean.Base.PatrolStandard;

/**
 * A check standard of a task point of the public area patrol (see PatrolStandard), with the
 * columns only it has.
 */
public class PublicStandard extends PatrolStandard {

    private String SysStandardId;
    /**
     * Stored apart from the tpId and pointId handed to the parent; nothing in this class keeps
     * them in step.
     */
    private String TaskPointId;
    /**
     * False after the no-argument constructor, as for any boolean field.
     */
    private boolean IsDiscard;

    public PublicStandard() {
    }

    public PublicStandard(Long dbId, String taskId, String tpId, String pointId, String tsId, String standardId, String objId, String objName, String checkStandard, float occupiedScore, float score, String riskLevel, String riskLevelName, String maximumRiskLevelName, float riskDeduction, float unqualifiedDeduction, String taskResult, int sort, String sysStandardId, String taskPointId, boolean isDiscard) {
        super(dbId, taskId, tpId, pointId, tsId, standardId, objId, objName, checkStandard, occupiedScore, score, riskLevel, riskLevelName, maximumRiskLevelName, riskDeduction, unqualifiedDeduction, taskResult, sort);
        this.SysStandardId = sysStandardId;
        this.TaskPointId = taskPointId;
        this.IsDiscard = isDiscard;
    }

    public String getSysStandardId() {
        return SysStandardId;
    }

    public void setSysStandardId(String sysStandardId) {
        this.SysStandardId = sysStandardId;
    }

    public String getTaskPointId() {
        return TaskPointId;
    }

    public void setTaskPointId(String taskPointId) {
        this.TaskPointId = taskPointId;
    }

    public boolean getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(boolean isDiscard) {
        this.IsDiscard = isDiscard;
    }

}
