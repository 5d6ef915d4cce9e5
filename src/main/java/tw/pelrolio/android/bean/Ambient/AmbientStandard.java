/*
 * Gives the ambient patrol its own check-standard type over PatrolStandard, with no fields or
 * behavior of its own; both constructors just pass their values up.
 */
package tw.pelrolio.android.bean.Ambient;

import tw.pelrolio.android.bean.Base.PatrolStandard;

/**
 * A check standard of a task point of the ambient patrol (see PatrolStandard).
 */
public class AmbientStandard extends PatrolStandard {

    public AmbientStandard() {
    }

    /**
     * Positional constructor: the arguments are forwarded in the same order. The four float
     * arguments (occupiedScore, score, riskDeduction and unqualifiedDeduction) must not be
     * swapped, since the compiler cannot tell them apart.
     */
    public AmbientStandard(Long dbId, String taskId, String tpId, String pointId, String tsId, String standardId, String objId, String objName, String checkStandard, float occupiedScore, float score, String riskLevel, String riskLevelName, String maximumRiskLevelName, float riskDeduction, float unqualifiedDeduction, String taskResult, int sort) {
        super(dbId, taskId, tpId, pointId, tsId, standardId, objId, objName, checkStandard, occupiedScore, score, riskLevel, riskLevelName, maximumRiskLevelName, riskDeduction, unqualifiedDeduction, taskResult, sort);
    }

}
