/*
 * A check standard subtype that adds one float, the coefficient, to PatrolStandard. The rest of
 * its state lives in the parent.
 */
package tw.pelrolio.android.bean.Secure;

import tw.pelrolio.android.bean.Base.PatrolStandard;

/**
 * A check standard of a task point of the security patrol (see PatrolStandard), with the
 * columns only it has.
 */
public class SecureStandard extends PatrolStandard {

    /**
     * Defaults to 0 with the no-arg constructor until setCoefficient is called.
     */
    private float Coefficient;

    public SecureStandard() {
    }

    /**
     * Takes nineteen arguments. It passes the first eighteen to the parent in the same order, then
     * stores the last as the coefficient, so reordering the parameters breaks the mapping.
     */
    public SecureStandard(Long dbId, String taskId, String tpId, String pointId, String tsId, String standardId, String objId, String objName, String checkStandard, float occupiedScore, float score, String riskLevel, String riskLevelName, String maximumRiskLevelName, float riskDeduction, float unqualifiedDeduction, String taskResult, int sort, float coefficient) {
        super(dbId, taskId, tpId, pointId, tsId, standardId, objId, objName, checkStandard, occupiedScore, score, riskLevel, riskLevelName, maximumRiskLevelName, riskDeduction, unqualifiedDeduction, taskResult, sort);
        this.Coefficient = coefficient;
    }

    public float getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(float coefficient) {
        this.Coefficient = coefficient;
    }

}
