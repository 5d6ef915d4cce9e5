/*
 * Describes one inspection task as a Serializable record: identity and scheduling text, SOP paging
 * counters, planned and completed point counts, scores and deductions, and the task's list of
 * PublicPointBean points. Almost every member is a plain stored property. The computed ones are
 * selective(), which subtracts mandatory points from all points, selectiveRate(), which divides a
 * passed count by that same difference, and getFinishTime(), which substitutes the current time
 * while no finish time is set. The full constructor fills every scalar field, while the point list
 * is attached only through setPoints.
 */
package tw.pelrolio.android.bean.Publick;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * PublicPointBean, the element type of Points, is Serializable as well, which serializing the task
 * together with its point list requires.
 */
public class PubLickBean implements Serializable {

    /**
     * Starts at 0 unless the full constructor or the setter changes it; this class gives no
     * meaning to other values.
     */
    private int isUpdate = 0;
    /**
     * Boxed Long, so it is null until assigned; unboxing it into a long while null throws
     * NullPointerException.
     */
    private Long dbId;//数据库自增Id
    private String TaskId;//任务id

    /**
     * These four counters default to 0 and are only stored; no code here derives pages from the
     * count and page size.
     */
    private int StandardPager;//标准SOP页数
    private int StandardPageSize;//标准SOP每页数据条数
    private int StandardCount;//标准SOP记录条数
    private int UploadPointPager;//上传时分页计算，第几页位置

    private String TaskNO;//任务编号
    private String AddUserCode;//下发人编号
    private String AddTime;//下发时间
    private String PlanName;//计划名称
    private String CommId;
    private String TaskUserName;//执行人
    private String TaskRoleName;//角色
    private String TaskLevelName;//校区
    /**
     * Defaults to 0, which is neither 1 nor -1, until a setter or the full constructor assigns it.
     */
    private int IsScore;//是否扣分 1是、-1否
    private String TaskTypeName;//任务类型
    /**
     * Held as a String, so the source codes are compared as text, not as ints.
     */
    private String TaskSource;//任务来源1计划生成，2，移动端实时生成
    private String FrequencyTitle;//频次
    private String BeginTime;//稽查时间
    private String EndTime;//结束时间
    /**
     * PointNum and MustCheckPointNum are read on every call to selective() and selectiveRate(), so
     * changing either changes their results at once.
     */
    private int PointNum;//点位数量（应稽）
    private int MustCheckPointNum;//重点检查数（强制检查）
    private float OtherPointPercentage;//选择抽检比例
    private String DidBeginTime;//稽查时间
    /**
     * The Did fields hold completed figures and are only stored; selectiveRate() returns its ratio
     * without writing DidOtherPointPercentage.
     */
    private int DidAllPointNum;
    private int DidMustCheckPointNum;
    private float DidOtherPointPercentage;//已检选择抽检比例
    private float ServerStandardTotalOccupiedScore;//服务器传回过的占总分的比例
    /**
     * Kept as a String and separate from the int PointNum; nothing here keeps the two consistent.
     */
    private String ShouldCheck;//应检点位数量

    private int IsDiscard;//是否废除 0否、1是
    private float UnqualifiedDeduction;//不合格点、违章点扣分
    private float RiskDeduction;//各单项扣分

    /**
     * Stored as given; the score is not computed here from UnqualifiedDeduction or RiskDeduction.
     */
    private float CompositeScore;//检查点得分值
    private int PlanState;
    private int IsOverDue;//是否逾期数
    private int IsEntrust;
    private int TaskPointIsScan;
    private int TaskPointIsPhotograph;
    private int ProblemPointIsIncident;
    private int ProblemPointIsPhotograph;
    private String RatedHours;
    private String Performance;

    private String FinishTime;//任务完成时间

    /**
     * Neither constructor sets this list, so it stays null until setPoints is called.
     */
    private List<PublicPointBean> Points;

    /**
     * Hands out the stored reference, so edits through it change this task's points.
     */
    public List<PublicPointBean> getPoints() {
        return Points;
    }

    public void setPoints(List<PublicPointBean> points) {
        Points = points;
    }

    /**
     * Counts the points left for sampling after mandatory ones, e.g. PointNum 20 and
     * MustCheckPointNum 5 give 15; the result goes negative if mandatory points exceed all points.
     */
    public int selective() {
        return getPointNum() - getMustCheckPointNum();
    }
    /**
     * Returns the sampled ratio for pass_count passed points against the same difference
     * selective() computes, recomputed inline here; the result is only returned, never stored.
     */
    public float selectiveRate(long pass_count) {
        // This initial value is replaced on both branches below.
        float other_per = 0.00f;
        if (0L == pass_count) {//总已检查为0时，抽选比例为0
            other_per = 0f;
        } else {
            // Each non-zero call logs the denominator and pass_count at error level; the
            // subtraction is evaluated before the string joins, so 20 and 5 with pass_count 3 log
            // "15:3".
            Log.e("mmpgrd0001", getPointNum() - getMustCheckPointNum()  + ":" + pass_count);
            // With PointNum 20, MustCheckPointNum 5 and pass_count 3, CommonUtils.divideFloat
            // receives 3, 15 and 4; the zero case above never reaches this call.
            other_per = CommonUtils.divideFloat(pass_count, getPointNum() - getMustCheckPointNum(), 4);
        }
        return other_per;
    }


    /**
     * Leaves every field at its default: isUpdate 0, ints and floats 0, dbId, Strings and Points
     * null.
     */
    public PubLickBean() {
        super();
    }

    /**
     * Assigns every scalar field but not Points; parameters run in their own order, with dbId and
     * the four paging counters before taskId and with isUpdate and finishTime last, so adjacent
     * arguments of the same type can be swapped without a compile error.
     */
    public PubLickBean(Long dbId, int standardPager, int standardPageSize, int standardCount,
                       int uploadPointPager, String taskId, String taskNO, String addUserCode,
                       String addTime, String planName, String commId, String taskUserName,
                       String taskRoleName, String taskLevelName, int isScore, String taskTypeName,
                       String taskSource, String frequencyTitle, String beginTime, String endTime,
                       int pointNum, int mustCheckPointNum, float otherPointPercentage,
                       String didBeginTime, int didAllPointNum, int didMustCheckPointNum,
                       float didOtherPointPercentage, float serverStandardTotalOccupiedScore,
                       String shouldCheck, int isDiscard, float unqualifiedDeduction,
                       float riskDeduction, float compositeScore, int planState,
                       int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph,
                       int problemPointIsIncident, int problemPointIsPhotograph, String ratedHours,
                       String performance, int isUpdate, String finishTime) {
        this.dbId = dbId;
        this.StandardPager = standardPager;
        this.StandardPageSize = standardPageSize;
        this.StandardCount = standardCount;
        this.UploadPointPager = uploadPointPager;
        this.TaskId = taskId;
        this.TaskNO = taskNO;
        this.AddUserCode = addUserCode;
        this.AddTime = addTime;
        this.PlanName = planName;
        this.CommId = commId;
        this.TaskUserName = taskUserName;
        this.TaskRoleName = taskRoleName;
        this.TaskLevelName = taskLevelName;
        this.IsScore = isScore;
        this.TaskTypeName = taskTypeName;
        this.TaskSource = taskSource;
        this.FrequencyTitle = frequencyTitle;
        this.BeginTime = beginTime;
        this.EndTime = endTime;
        this.PointNum = pointNum;
        this.MustCheckPointNum = mustCheckPointNum;
        this.OtherPointPercentage = otherPointPercentage;
        this.DidBeginTime = didBeginTime;
        this.DidAllPointNum = didAllPointNum;
        this.DidMustCheckPointNum = didMustCheckPointNum;
        this.DidOtherPointPercentage = didOtherPointPercentage;
        this.ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
        this.ShouldCheck = shouldCheck;
        this.IsDiscard = isDiscard;
        this.UnqualifiedDeduction = unqualifiedDeduction;
        this.RiskDeduction = riskDeduction;
        this.CompositeScore = compositeScore;
        this.PlanState = planState;
        this.IsOverDue = isOverDue;
        this.IsEntrust = isEntrust;
        this.TaskPointIsScan = taskPointIsScan;
        this.TaskPointIsPhotograph = taskPointIsPhotograph;
        this.ProblemPointIsIncident = problemPointIsIncident;
        this.ProblemPointIsPhotograph = problemPointIsPhotograph;
        this.RatedHours = ratedHours;
        this.Performance = performance;
        this.isUpdate = isUpdate;
        this.FinishTime = finishTime;
    }

    /**
     * A blank FinishTime is never returned: the current time formatted with the pattern yyyy-MM-dd
     * HH:mm:ss is returned instead but not stored, so two calls a second apart give different
     * strings until a real time is set.
     */
    public String getFinishTime() {
        return CommonUtils.isBlank(FinishTime) ? DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") : FinishTime;
    }

    /**
     * Stores the value as given, blank included; the getter still substitutes the current time for
     * a blank one.
     */
    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String performance) {
        Performance = performance;
    }

    public String getRatedHours() {
        return RatedHours;
    }

    public void setRatedHours(String ratedHours) {
        RatedHours = ratedHours;
    }

    public int getProblemPointIsPhotograph() {
        return ProblemPointIsPhotograph;
    }

    public void setProblemPointIsPhotograph(int problemPointIsPhotograph) {
        ProblemPointIsPhotograph = problemPointIsPhotograph;
    }

    public int getProblemPointIsIncident() {
        return ProblemPointIsIncident;
    }

    public void setProblemPointIsIncident(int problemPointIsIncident) {
        ProblemPointIsIncident = problemPointIsIncident;
    }

    public int getTaskPointIsPhotograph() {
        return TaskPointIsPhotograph;
    }

    public void setTaskPointIsPhotograph(int taskPointIsPhotograph) {
        TaskPointIsPhotograph = taskPointIsPhotograph;
    }

    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    public void setTaskPointIsScan(int taskPointIsScan) {
        TaskPointIsScan = taskPointIsScan;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    public int getIsOverDue() {
        return IsOverDue;
    }

    public void setIsOverDue(int isOverDue) {
        IsOverDue = isOverDue;
    }

    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int planState) {
        PlanState = planState;
    }

    /**
     * Like the other score fields, returned exactly as stored.
     */
    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float riskDeduction) {
        RiskDeduction = riskDeduction;
    }

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float unqualifiedDeduction) {
        UnqualifiedDeduction = unqualifiedDeduction;
    }

    /**
     * Holds whatever a caller wrote; selectiveRate() does not update it.
     */
    public float getDidOtherPointPercentage() {
        return DidOtherPointPercentage;
    }

    public void setDidOtherPointPercentage(float didOtherPointPercentage) {
        DidOtherPointPercentage = didOtherPointPercentage;
    }

    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public void setDidMustCheckPointNum(int didMustCheckPointNum) {
        DidMustCheckPointNum = didMustCheckPointNum;
    }

    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    public void setDidAllPointNum(int didAllPointNum) {
        DidAllPointNum = didAllPointNum;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String didBeginTime) {
        DidBeginTime = didBeginTime;
    }

    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float otherPointPercentage) {
        OtherPointPercentage = otherPointPercentage;
    }

    /**
     * A new value here changes what selective() and selectiveRate() return from their next call.
     */
    public int getMustCheckPointNum() {
        return MustCheckPointNum;
    }

    public void setMustCheckPointNum(int mustCheckPointNum) {
        MustCheckPointNum = mustCheckPointNum;
    }

    public int getPointNum() {
        return PointNum;
    }

    public void setPointNum(int pointNum) {
        PointNum = pointNum;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String frequencyTitle) {
        FrequencyTitle = frequencyTitle;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String taskSource) {
        TaskSource = taskSource;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        TaskTypeName = taskTypeName;
    }

    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int isScore) {
        IsScore = isScore;
    }

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public void setTaskLevelName(String taskLevelName) {
        TaskLevelName = taskLevelName;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getAddUserCode() {
        return AddUserCode;
    }

    public void setAddUserCode(String addUserCode) {
        AddUserCode = addUserCode;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public int getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(int standardCount) {
        StandardCount = standardCount;
    }

    public int getStandardPageSize() {
        return StandardPageSize;
    }

    public void setStandardPageSize(int standardPageSize) {
        StandardPageSize = standardPageSize;
    }

    public int getStandardPager() {
        return StandardPager;
    }

    public void setStandardPager(int standardPager) {
        StandardPager = standardPager;
    }

    /**
     * May return null; see the field note on unboxing.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    /**
     * Stored and returned unchanged; nothing here checks its range.
     */
    public float getServerStandardTotalOccupiedScore() {
        return ServerStandardTotalOccupiedScore;
    }

    public void setServerStandardTotalOccupiedScore(float serverStandardTotalOccupiedScore) {
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
    }

    public String getShouldCheck() {
        return ShouldCheck;
    }

    public void setShouldCheck(String shouldCheck) {
        ShouldCheck = shouldCheck;
    }

    /**
     * Returned as stored; this class does not interpret the discard flag.
     */
    public int getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(int isDiscard) {
        IsDiscard = isDiscard;
    }
}
