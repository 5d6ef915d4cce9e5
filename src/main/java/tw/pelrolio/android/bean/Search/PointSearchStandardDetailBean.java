/*
 * Describes one check standard inside a point search result: its identity, the standard text, the
 * result string and four numeric scores. It is Serializable with plain accessors. OccupiedScore,
 * Score and the two deductions are stored independently and are never computed from one another
 * here.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class PointSearchStandardDetailBean implements Serializable {

    private String TsId;//	任务标准表ID
    private String ObjName;//	标准名称
    private String Code;//	对象编码
    private String CheckStandard;//	检查标准
    /**
     * The four score fields are primitive doubles, so a value that was never set reads as 0.0
     * rather than null. Nothing distinguishes an unset score from a real zero.
     */
    private double OccupiedScore;//	占比分
    /**
     * TaskResult is free text, and this class has no mapping from it to Score.
     */
    private String TaskResult;//	结果
    private double Score;//	得分
    private double UnqualifiedDeduction;//	不合格扣分
    private double RiskDeduction;//	隐患扣分

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }

    public double getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(double occupiedScore) {
        OccupiedScore = occupiedScore;
    }

    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String taskResult) {
        TaskResult = taskResult;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public double getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(double unqualifiedDeduction) {
        UnqualifiedDeduction = unqualifiedDeduction;
    }

    public double getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(double riskDeduction) {
        RiskDeduction = riskDeduction;
    }
}
