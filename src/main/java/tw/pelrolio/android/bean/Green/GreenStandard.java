/*
 * Binds PatrolStandard to the green patrol without adding fields or logic, and serves as the
 * standard type in GreenPoint and GreenBeanModel.
 */
package tw.pelrolio.android.bean.Green;

import tw.pelrolio.android.bean.Base.PatrolStandard;

/**
 * A check standard of a task point of the green patrol (see PatrolStandard).
 */
public class GreenStandard extends PatrolStandard {

    public GreenStandard() {
    }

    /**
     * The order is positional, and the float and String arguments come in runs: occupiedScore and
     * score, then three risk-level strings, then riskDeduction and unqualifiedDeduction. Swapping
     * two of the same type compiles without error.
     */
    public GreenStandard(Long dbId, String taskId, String tpId, String pointId, String tsId, String standardId, String objId, String objName, String checkStandard, float occupiedScore, float score, String riskLevel, String riskLevelName, String maximumRiskLevelName, float riskDeduction, float unqualifiedDeduction, String taskResult, int sort) {
        super(dbId, taskId, tpId, pointId, tsId, standardId, objId, objName, checkStandard, occupiedScore, score, riskLevel, riskLevelName, maximumRiskLevelName, riskDeduction, unqualifiedDeduction, taskResult, sort);
    }

}
