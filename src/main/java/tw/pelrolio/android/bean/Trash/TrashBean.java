/*
 * Represents one inspection task: paging counters, task metadata, point totals and scores, plus
 * the task's list of TrashPoint rows. Almost every member is a plain getter or setter. The logic
 * lives in selective(), which takes the non-mandatory point count as PointNum minus
 * MustCheckPointNum; in selectiveRate(), which turns a completed count into a ratio against that
 * figure; and in getFinishTime(), which falls back to the current time when none is stored. Only
 * the long constructor sets every scalar field at once, and neither constructor fills Points.
 */
package tw.pelrolio.android.bean.Trash;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Being Serializable, a task is written together with its Points list, so the list implementation
 * and each element must be serializable too; TrashPoint implements Serializable.
 */
public class TrashBean implements Serializable, tw.pelrolio.android.bean.Base.PatrolTaskRow{
    /**
     * Boxed so it can hold null; only the long constructor and setDbId assign it.
     */
    private Long dbId;//数据库保存task id
    /**
     * These seven paging counters are stored and returned as given; no method here reads them or
     * checks that a pager or page size stays positive.
     */
    private int StandardPager;
    private int StandardPageSize;
    private int StandardCount;
    private int PointPager;
    private int PointPageSize;
    private int PointCount;
    private int UploadPointPager;

    private String TaskId;//任务id
    private String TaskNO;//任务编号
    private String AddUserCode;//创建人code
    private String AddTime;//创建时间
    private String PlanName;//计划名称
    private String CommId;//小区id
    private String TaskUserName;//执行人name
    private String TaskRoleName;//岗位
    private String TaskLevelName;//任务等级
    /**
     * IsScore, IsOverDue, IsEntrust, TaskPointIsScan, TaskPointIsPhotograph,
     * ProblemPointIsIncident and ProblemPointIsPhotograph are ints, not booleans, so an unset flag
     * reads as 0 and the meaning of other values is left to callers.
     */
    private int IsScore;//是否评分
    private String TaskTypeName;//任务类型
    private String TaskSource;//任务来源
    private String FrequencyTitle;//频次
    private String BeginTime;//开始时间
    private String EndTime;//结束时间
    /**
     * PointNum and MustCheckPointNum feed selective(); with 10 points of which 4 are mandatory it
     * returns 6.
     */
    private int PointNum;//巡检点数量
    private int MustCheckPointNum;//必巡数量
    /**
     * The percentages are stored floats; nothing here derives them from the point counts.
     */
    private float OtherPointPercentage;//非必巡百分比
    private String DidBeginTime;//开始工作
    private int DidAllPointNum;//完成巡检点数量
    private float DidOtherPointPercentage;//完成非必巡百分比
    private int DidMustCheckPointNum;//完成必巡点数量
    private float ServerStandardTotalOccupiedScore;//服务器得分
    private float UnqualifiedDeduction;//不合格数加减分
    private float RiskDeduction;//风险点加减分
    private float CompositeScore;//综合得分
    private int PlanState;//状态
    private int IsOverDue;
    private int IsEntrust;//是否委托
    private int TaskPointIsScan;//任务点需要二维码
    private int TaskPointIsPhotograph;//任务点需要拍照
    private int ProblemPointIsIncident;//问题点是否需要补录
    private int ProblemPointIsPhotograph;//问题点是否需要拍照
    /**
     * RatedHours and Performance are strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String RatedHours; //工时
    private String Performance;
    /**
     * Not set by either constructor, so it stays null until setPoints is called.
     */
    private List<TrashPoint> Points;
    /**
     * Starts at 0 for the no-argument constructor; the long constructor overwrites it with its
     * argument.
     */
    private int isUpdate = 0; //是否修改
    /**
     * Read through getFinishTime, which never returns a blank value.
     */
    private String FinishTime; //完结时间

    public List<TrashPoint> getPoints() {
        return Points;
    }


    /**
     * Stores the caller's list itself, so later changes to that list are seen by this task.
     */
    public void setPoints(List<TrashPoint> points) {
        Points = points;
    }

    /**
     * Leaves every field at its default: numbers 0, references null, isUpdate 0.
     */
    public TrashBean() {
        super();
    }


    /**
     * Parameters follow field order except that didMustCheckPointNum comes before
     * didOtherPointPercentage, the reverse of the fields; callers must match this order, and
     * Points is not among the arguments.
     */
    public TrashBean(Long dbId, int standardPager, int standardPageSize, int standardCount, int pointPager, int pointPageSize, int pointCount, int uploadPointPager, String taskId, String taskNO, String addUserCode, String addTime, String planName, String commId, String taskUserName, String taskRoleName, String taskLevelName, int isScore, String taskTypeName, String taskSource, String frequencyTitle, String beginTime, String endTime, int pointNum, int mustCheckPointNum, float otherPointPercentage, String didBeginTime, int didAllPointNum, int didMustCheckPointNum, float didOtherPointPercentage, float serverStandardTotalOccupiedScore, float unqualifiedDeduction, float riskDeduction, float compositeScore, int planState, int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph, int problemPointIsIncident, int problemPointIsPhotograph, String ratedHours, String performance, int isUpdate, String finishTime) {
        this.dbId = dbId;
        StandardPager = standardPager;
        StandardPageSize = standardPageSize;
        StandardCount = standardCount;
        PointPager = pointPager;
        PointPageSize = pointPageSize;
        PointCount = pointCount;
        UploadPointPager = uploadPointPager;
        TaskId = taskId;
        TaskNO = taskNO;
        AddUserCode = addUserCode;
        AddTime = addTime;
        PlanName = planName;
        CommId = commId;
        TaskUserName = taskUserName;
        TaskRoleName = taskRoleName;
        TaskLevelName = taskLevelName;
        IsScore = isScore;
        TaskTypeName = taskTypeName;
        TaskSource = taskSource;
        FrequencyTitle = frequencyTitle;
        BeginTime = beginTime;
        EndTime = endTime;
        PointNum = pointNum;
        MustCheckPointNum = mustCheckPointNum;
        OtherPointPercentage = otherPointPercentage;
        DidBeginTime = didBeginTime;
        DidAllPointNum = didAllPointNum;
        DidMustCheckPointNum = didMustCheckPointNum;
        DidOtherPointPercentage = didOtherPointPercentage;
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
        UnqualifiedDeduction = unqualifiedDeduction;
        RiskDeduction = riskDeduction;
        CompositeScore = compositeScore;
        PlanState = planState;
        IsOverDue = isOverDue;
        IsEntrust = isEntrust;
        TaskPointIsScan = taskPointIsScan;
        TaskPointIsPhotograph = taskPointIsPhotograph;
        ProblemPointIsIncident = problemPointIsIncident;
        ProblemPointIsPhotograph = problemPointIsPhotograph;
        RatedHours = ratedHours;
        Performance = performance;
        this.isUpdate = isUpdate;
        this.FinishTime = finishTime;
    }

    /**
     * Gives the number of non-mandatory points; nothing clamps it, so it goes negative if
     * MustCheckPointNum exceeds PointNum.
     */
    public int selective() {
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * Returns 0 straight away when count is 0, without logging or dividing. Otherwise it logs the
     * non-mandatory count and count, then passes count, that same difference and 4 to
     * CommonUtils.divideFloat and returns its result. With PointNum 10, MustCheckPointNum 4 and
     * count 3, the call is divideFloat(3, 6, 4).
     */
    public float selectiveRate(long count) {
        if (0 == count) {
            return 0;
        } else {
            // Logs at error level under a fixed tag; the subtraction runs before the string joins,
            // so the text for the example above is 6:3.
            Log.e("mmpgrd0001", getPointNum() - getMustCheckPointNum() + ":" + count);
            return CommonUtils.divideFloat(count, getPointNum() - getMustCheckPointNum(), 4);
        }
    }

    /**
     * When the stored value is blank per CommonUtils.isBlank, returns the current time formatted
     * as yyyy-MM-dd HH:mm:ss without saving it. The field therefore stays blank, and each call can
     * return a later time; a stored value is returned unchanged.
     */
    public String getFinishTime() {
        if (CommonUtils.isBlank(FinishTime)) {
            return DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        } else {
            return FinishTime;
        }
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    /**
     * 0 is the starting value; any other value is whatever a caller set.
     */
    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int is_update) {
        this.isUpdate = is_update;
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

    /**
     * PlanState is a bare int; no states are defined or checked here.
     */
    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int planState) {
        PlanState = planState;
    }

    /**
     * CompositeScore is stored as set; nothing here combines it with the deductions or the server
     * score.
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

    /**
     * DidAllPointNum is stored on its own and is never recounted from the Points list.
     */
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
     * May return null when no id was given.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * UploadPointPager is kept apart from PointPager, and this class advances neither.
     */
    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    public float getServerStandardTotalOccupiedScore() {
        return ServerStandardTotalOccupiedScore;
    }

    public void setServerStandardTotalOccupiedScore(float serverStandardTotalOccupiedScore) {
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
    }

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int pointCount) {
        PointCount = pointCount;
    }

    public int getPointPageSize() {
        return PointPageSize;
    }

    public void setPointPageSize(int pointPageSize) {
        PointPageSize = pointPageSize;
    }

    /**
     * Paging values are not bounded; zero or negative values are accepted as is.
     */
    public int getPointPager() {
        return PointPager;
    }

    public void setPointPager(int pointPager) {
        PointPager = pointPager;
    }

}
