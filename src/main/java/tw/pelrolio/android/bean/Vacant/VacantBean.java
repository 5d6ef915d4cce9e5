/*
 * Carries one inspection task as received: identity and schedule strings, planned and done point
 * counts, percentages, deductions, a composite score, and integer flags whose field comments give
 * 1 as yes or required. Beyond the plain getters and setters it derives one value. selective()
 * subtracts the mandatory point count from the total, and selectiveRate turns a done count
 * supplied by the caller into a share of that same difference through CommonUtils.divideFloat.
 * Both read the counts only through their getters, so they reflect whatever was last set.
 */
package tw.pelrolio.android.bean.Vacant;

import java.io.Serializable;

import tw.pelrolio.android.util.CommonUtils;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape,
 * and changing fields or methods stops older serialized copies from being read back.
 */
public class VacantBean implements Serializable {

    /** 任务Id */
    private String     TaskId;

    /** 任务编号 */
    private String     TaskNO;

    /** 发布人编号 */
    private String     AddUserCode;

    /** 任务发布时间 */
    private String     AddTime;

    /** 计划名称 */
    private String     PlanName;

    /**
     * Like the other text fields, CommId is held exactly as set; nothing in this class reads or
     * checks it.
     */
    private String     CommId;

    /** 任务执行人 */
    private String     TaskUserName;

    /** 检查人身份 */
    private String     TaskRoleName;

    /** (计划)级别 */
    private String     TaskLevelName;

    /** 是否需要打分(1：是，0：否) */
    private int        IsScore;

    /** (点检)任务类型 */
    private String     TaskTypeName;

    /** (点检)任务来源 */
    private String     TaskSource;

    /** 执行频率标题 */
    private String     FrequencyTitle;

    /** 任务开始时间 */
    private String     BeginTime;

    /** 任务结束时间 */
    private String     EndTime;

    /** 点位总数 */
    private int        PointNum;

    /** 必检点位数量 */
    private int        MustCheckPointNum;

    /** 其他点位百分比 */
    private float      OtherPointPercentage;

    /** 实际开始时间 */
    private String     DidBeginTime;

    /** 已检点位数量 */
    private int        DidAllPointNum;

    /** 已检必检点数量 */
    private int        DidMustCheckPointNum;

    /** 已检其他点百分比 */
    private float      DidOtherPointPercentage;

    /** 不合格扣分 */
    private float      UnqualifiedDeduction;

    /** 风险扣分 */
    private float      RiskDeduction;

    /** 综合得分 */
    private float      CompositeScore;

    /** 计划或路线状态 */
    private int        PlanState;

    /** 是否超期(1：是，0：否) */
    private int        IsOverDue;

    /** 是否委外任务(1：是，0：否) */
    private int        IsEntrust;

    /** (任务)点位是否扫描，1：必须 */
    private int        TaskPointIsScan;

    /** (任务)点位是否拍照，1：必须 */
    private int        TaskPointIsPhotograph;

    /** (点位上存在的)问题是否事故登记，1：必须 */
    private int        ProblemPointIsIncident;

    /** (点位上存在的)问题是否拍照，1：必须 */
    private int        ProblemPointIsPhotograph;

    /** 额定工时 */
    private String     RatedHours;

    /** 绩效 */
    private String     Performance;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String value) {
        this.TaskId = value;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String value) {
        this.TaskNO = value;
    }

    public String getAddUserCode() {
        return AddUserCode;
    }

    public void setAddUserCode(String value) {
        this.AddUserCode = value;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String value) {
        this.AddTime = value;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String value) {
        this.PlanName = value;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String value) {
        this.CommId = value;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String value) {
        this.TaskUserName = value;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String value) {
        this.TaskRoleName = value;
    }

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public void setTaskLevelName(String value) {
        this.TaskLevelName = value;
    }

    /**
     * Returns the raw flag, so callers compare it with 1 themselves; an instance never filled
     * reads 0, the "no" value in the field comment.
     */
    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int value) {
        this.IsScore = value;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String value) {
        this.TaskTypeName = value;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String value) {
        this.TaskSource = value;
    }

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String value) {
        this.FrequencyTitle = value;
    }

    /**
     * Times are kept as strings and never parsed here, so ordering or comparing BeginTime, EndTime
     * and DidBeginTime is left to callers.
     */
    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String value) {
        this.BeginTime = value;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String value) {
        this.EndTime = value;
    }

    /**
     * Total point count; both selective() and selectiveRate subtract getMustCheckPointNum() from
     * it.
     */
    public int getPointNum() {
        return PointNum;
    }

    public void setPointNum(int value) {
        this.PointNum = value;
    }

    public int getMustCheckPointNum() {
        return MustCheckPointNum;
    }

    public void setMustCheckPointNum(int value) {
        this.MustCheckPointNum = value;
    }

    /**
     * The percentage fields are floats stored as given; this class neither derives them from the
     * point counts nor checks their range.
     */
    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float value) {
        this.OtherPointPercentage = value;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String value) {
        this.DidBeginTime = value;
    }

    /**
     * selectiveRate does not read this count; the done figure it divides comes from its argument
     * instead.
     */
    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    public void setDidAllPointNum(int value) {
        this.DidAllPointNum = value;
    }

    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public void setDidMustCheckPointNum(int value) {
        this.DidMustCheckPointNum = value;
    }

    public float getDidOtherPointPercentage() {
        return DidOtherPointPercentage;
    }

    public void setDidOtherPointPercentage(float value) {
        this.DidOtherPointPercentage = value;
    }

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float value) {
        this.UnqualifiedDeduction = value;
    }

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float value) {
        this.RiskDeduction = value;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float value) {
        this.CompositeScore = value;
    }

    /**
     * PlanState is an int code that nothing in this class interprets.
     */
    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int value) {
        this.PlanState = value;
    }

    public int getIsOverDue() {
        return IsOverDue;
    }

    public void setIsOverDue(int value) {
        this.IsOverDue = value;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int value) {
        this.IsEntrust = value;
    }

    /**
     * These four requirement flags default to 0 when unset, which the field comments do not list
     * as the required value 1.
     */
    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    public void setTaskPointIsScan(int value) {
        this.TaskPointIsScan = value;
    }

    public int getTaskPointIsPhotograph() {
        return TaskPointIsPhotograph;
    }

    public void setTaskPointIsPhotograph(int value) {
        this.TaskPointIsPhotograph = value;
    }

    public int getProblemPointIsIncident() {
        return ProblemPointIsIncident;
    }

    public void setProblemPointIsIncident(int value) {
        this.ProblemPointIsIncident = value;
    }

    public int getProblemPointIsPhotograph() {
        return ProblemPointIsPhotograph;
    }

    public void setProblemPointIsPhotograph(int value) {
        this.ProblemPointIsPhotograph = value;
    }

    public String getRatedHours() {
        return RatedHours;
    }

    public void setRatedHours(String value) {
        this.RatedHours = value;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String value) {
        this.Performance = value;
    }

    /**
     * @return 选检点
     */
    public int selective() {
        // Counts points outside the mandatory set, e.g. 20 total and 5 mandatory give 15; the
        // result is 0 or negative when the mandatory count equals or exceeds the total, since
        // nothing clamps it.
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * @return 已检数占选检点的比例
     */
    public float selectiveRate(long did) {
        // A zero done count returns 0 at once, before any division, so this case gives 0 even when
        // there are no selective points at all.
        if (0 == did) {
            return 0;
        }
        // Recomputes the same difference as selective() and passes it, together with did and 4, to
        // CommonUtils.divideFloat; for did 6, 20 points and 5 mandatory the call is divideFloat(6,
        // 15, 4). A nonzero did with a zero difference reaches this call, and what it returns then
        // depends on divideFloat.
        return CommonUtils.divideFloat(did, getPointNum() - getMustCheckPointNum(), 4);
    }
}
