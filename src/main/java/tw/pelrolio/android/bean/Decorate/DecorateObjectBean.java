/*
 * Models one item to be checked at a decoration inspection point: the IDs that tie it to a floor,
 * room, task, point and content, its standard and result text, risk levels, and scoring numbers.
 * It implements CheckItem and adds an isChecked selection flag that lives only on the object.
 * Every field is a plain value with a getter and setter, and no calculation links them, so scores
 * such as OccupiedScore must be set by the caller.
 */
package tw.pelrolio.android.bean.Decorate;

import tw.pelrolio.android.bean.Base.CheckItem;

/**
 * 装修点下的装修对象
 */
public class DecorateObjectBean implements CheckItem {

    /**
     * A long, while DecorateRoomBean keeps Sort as an int, so convert explicitly when comparing
     * the two.
     */
    private long Sort;
    /**
     * Each note after -- names a second key that differs from the field name, for example TsId
     * with FloorID and ObjId with InspectionContentID; the notes number CheckStandard,
     * StandardCode, ObjName and ProfessionalName 1 to 4.
     */
    private String TsId;// 单点考勤ID --FloorID
    private String TpId;// 巡检点表ID --RoomID/SpaceId
    private String TaskId;// 巡检任务点ID --TaskID
    private String PointId;// 巡检点状态ID -- PointId
    private String ObjId;// 巡检内容ID -- InspectionContentID
    private String ObjName;// 3.装修装饰物名称 -- 3.InspectionContentName
    private String StandardId;// 巡检标准ID -- InspectionStandardID
    private String StandardCode;// 2.装修方案 -- 2.StandardCode
    private String CheckStandard;// 1.标准 -- 1.CheckStandard
    /**
     * Kept as a String, so the two outcomes in the note are compared as text such as "0" and "1",
     * not as ints; it stays null until a result is set.
     */
    private String TaskResult;// 巡检结果 -- TaskResult 0 通过 1 不通过
    // 填写状态（0、无问题，1、存在问题）
    private String ProfessionalName;// 4.装修专业 -- 4.ProfessionalName
    private String MaximumRiskLevel;// 不合格可能带来问题内容 --WorkContent
    private String MaximumRiskLevelName;// 最高危险等级 -- MaximumRiskLevelName

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    /**
     * Declared between methods but ordinary instance fields like the rest; RiskLevel and
     * RiskLevelName carry the same note and are set independently, and nothing here keeps them
     * consistent.
     */
    private String RiskLevel;// 危险等级（1、较大危险 2、一般危险）
    private String RiskLevelName;// 危险等级（1、较大危险 2、一般危险）

    /**
     * All five scores are doubles that start at 0.0; none is computed from the others here, so any
     * total must be worked out by whoever sets them.
     */
    private double Coefficient;// 系数
    private double OccupiedScore;// 扣分累计
    private double Score;
    private double UnqualifiedDeduction;// 不合格项扣分 -- UnqualifiedDeduction
    private double RiskDeduction;// 危险源扣分 -- RiskDeduction

    /**
     * Defaults to false and is separate from TaskResult; toggling it does not change the stored
     * result.
     */
    private boolean isChecked;

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        ObjId = objId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }

    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String taskResult) {
        TaskResult = taskResult;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String professionalName) {
        ProfessionalName = professionalName;
    }

    public String getMaximumRiskLevel() {
        return MaximumRiskLevel;
    }

    public void setMaximumRiskLevel(String maximumRiskLevel) {
        MaximumRiskLevel = maximumRiskLevel;
    }

    public String getMaximumRiskLevelName() {
        return MaximumRiskLevelName;
    }

    public void setMaximumRiskLevelName(String maximumRiskLevelName) {
        MaximumRiskLevelName = maximumRiskLevelName;
    }

    public String getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        RiskLevel = riskLevel;
    }

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String riskLevelName) {
        RiskLevelName = riskLevelName;
    }

    public double getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(double coefficient) {
        Coefficient = coefficient;
    }

    public double getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(double occupiedScore) {
        OccupiedScore = occupiedScore;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }
}
