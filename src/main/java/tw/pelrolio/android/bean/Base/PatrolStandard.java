/*
 * Holds one standard's ids, check text, scoring numbers, risk level names, entered result and sort
 * position as plain fields with getters and setters, plus an in-memory checked flag. No method
 * computes anything: scores and deductions are stored and returned exactly as set. The full
 * constructor fills every stored field but leaves checked false, so a standard built through it
 * starts unchecked until setChecked is called.
 */
package tw.pelrolio.android.bean.Base;

import java.io.Serializable;

/**
 * One check standard of a task point, as the server sends it, with the result entered for it;
 * the patrol kinds' standards extend it.
 */
public class PatrolStandard implements Serializable {

    /**
     * dbId is a Long and may be null until a row id is assigned. The other ids are Strings and
     * start null after the no-arg constructor.
     */
    private Long dbId;
    private String TaskId;
    private String TpId;
    private String PointId;
    private String TsId;
    private String StandardId;
    private String ObjId;
    private String ObjName;
    private String CheckStandard;
    /**
     * The scoring values are primitive floats, so a standard with nothing set reads 0 rather than
     * missing.
     */
    private float OccupiedScore;
    private float Score;
    private String RiskLevel;
    private String RiskLevelName;
    private String MaximumRiskLevelName;
    private float RiskDeduction;
    private float UnqualifiedDeduction;
    /**
     * TaskResult is a String, not a number or flag, and is only stored and returned here, so
     * callers decide what each result value means.
     */
    private String TaskResult;
    private int Sort;
    /** Not stored in the table. */
    private boolean checked;

    public PatrolStandard() {
    }

    /**
     * Positional constructor of eighteen arguments. occupiedScore and score come before the three
     * risk-level Strings, and riskDeduction and unqualifiedDeduction come after them, so passing
     * floats out of order compiles and silently swaps values. checked is not an argument and stays
     * false.
     */
    public PatrolStandard(Long dbId, String taskId, String tpId, String pointId, String tsId, String standardId, String objId, String objName, String checkStandard, float occupiedScore, float score, String riskLevel, String riskLevelName, String maximumRiskLevelName, float riskDeduction, float unqualifiedDeduction, String taskResult, int sort) {
        this.dbId = dbId;
        this.TaskId = taskId;
        this.TpId = tpId;
        this.PointId = pointId;
        this.TsId = tsId;
        this.StandardId = standardId;
        this.ObjId = objId;
        this.ObjName = objName;
        this.CheckStandard = checkStandard;
        this.OccupiedScore = occupiedScore;
        this.Score = score;
        this.RiskLevel = riskLevel;
        this.RiskLevelName = riskLevelName;
        this.MaximumRiskLevelName = maximumRiskLevelName;
        this.RiskDeduction = riskDeduction;
        this.UnqualifiedDeduction = unqualifiedDeduction;
        this.TaskResult = taskResult;
        this.Sort = sort;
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

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        this.TpId = tpId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        this.PointId = pointId;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        this.TsId = tsId;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        this.StandardId = standardId;
    }

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        this.ObjId = objId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        this.ObjName = objName;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        this.CheckStandard = checkStandard;
    }

    public float getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(float occupiedScore) {
        this.OccupiedScore = occupiedScore;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        this.Score = score;
    }

    public String getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.RiskLevel = riskLevel;
    }

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String riskLevelName) {
        this.RiskLevelName = riskLevelName;
    }

    public String getMaximumRiskLevelName() {
        return MaximumRiskLevelName;
    }

    public void setMaximumRiskLevelName(String maximumRiskLevelName) {
        this.MaximumRiskLevelName = maximumRiskLevelName;
    }

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float riskDeduction) {
        this.RiskDeduction = riskDeduction;
    }

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float unqualifiedDeduction) {
        this.UnqualifiedDeduction = unqualifiedDeduction;
    }

    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String taskResult) {
        this.TaskResult = taskResult;
    }

    /**
     * Sort is an int, 0 by default. Nothing in this class orders standards by it.
     */
    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the in-memory flag changes. Any new instance from either constructor starts false,
     * whatever this flag held.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
