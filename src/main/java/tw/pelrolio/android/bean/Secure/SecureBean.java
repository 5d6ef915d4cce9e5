/*
 * Models one patrol task on the device: its identity and plan data, schedule, point and scoring
 * totals, and rule flags for scanning and photographs. It also keeps paging positions for loading
 * standards and points and for uploading points, plus its list of SecurePoint entries. Most
 * members are plain accessors; getFinishTime fills a blank finish time with the current clock, and
 * selective and selectiveRate derive the selective-point count and a rate from PointNum and
 * MustCheckPointNum. Neither constructor sets the Points list, so it stays null until setPoints
 * runs. The class is Serializable and also implements PatrolTaskRow.
 */
package tw.pelrolio.android.bean.Secure;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class SecureBean implements Serializable, tw.pelrolio.android.bean.Base.PatrolTaskRow {
    /**
     * This is a boxed Long, unlike the other numeric fields, so it is null until the full
     * constructor or setDbId gives it a value.
     */
    private Long dbId;
    /**
     * Paging state for standards: current page, page size and total count. These are only stored;
     * no method here advances a page or checks it against the count.
     */
    private int StandardPager;
    private int StandardPageSize;
    private int StandardCount;

    /**
     * The same three paging values for points, plus UploadPointPager. Upload is kept apart from
     * PointPager, so loading and uploading do not share a page position.
     */
    private int PointPager;
    private int PointPageSize;
    private int PointCount;
    private int UploadPointPager;

    /**
     * 任务ID
     */
    private String TaskId;
    /**
     * TaskNO is stored alongside TaskId with no link between them, so each must be set on its own.
     */
    private String TaskNO;
    /**
     * 下发巡查任务的用户
     */
    private String AddUserCode;
    /**
     * 下发时间
     */
    private String AddTime;
    /**
     * 任务名称(也是计划名称)
     */
    private String PlanName;
    /**
     * 社区ID
     */
    private String CommId;
    /**
     * 巡查人名字
     */
    private String TaskUserName;
    /**
     * 巡查角色
     */
    private String TaskRoleName;
    /**
     * 任务巡查范围
     */
    private String TaskLevelName;
    /**
     * 是否积分(0否1是)
     */
    private int IsScore;
    /**
     * 巡查活动
     */
    private String TaskTypeName;
    /**
     * 任务来源
     */
    private String TaskSource;
    /**
     * 巡查频率
     */
    private String FrequencyTitle;
    /**
     * 开始时间
     */
    private String BeginTime;
    /**
     * 结束时间
     */
    private String EndTime;
    /**
     * 巡查点总数
     */
    private int PointNum;
    /**
     * 必检数
     */
    private int MustCheckPointNum;
    /**
     * 选检百分比
     */
    private float OtherPointPercentage;
    /**
     * 开始执行时间
     */
    private String DidBeginTime;
    /**
     * 巡查点已检总数
     */
    private int DidAllPointNum;
    /**
     * 必检已检数
     */
    private int DidMustCheckPointNum;
    /**
     * 选检已检百分比
     */
    private float DidOtherPointPercentage;
    /**
     * 服务端标准总占比分
     */
    private float ServerStandardTotalOccupiedScore;
    /**
     * 不合格扣分
     */
    private float UnqualifiedDeduction;
    /**
     * 隐患扣分
     */
    private float RiskDeduction;
    /**
     * 综合得分
     */
    private float CompositeScore;
    /**
     * 计划状态
     */
    private int PlanState;

    /**
     * 是否逾期(0未逾期，1已逾期)
     */
    private int IsOverDue;

    /**
     * 是否委托
     */
    private int IsEntrust;

    /**
     * TaskPointIsScan and TaskPointIsPhotograph are int flags copied straight from the constructor
     * or setters, and no value range is enforced here.
     */
    private int TaskPointIsScan;
    private int TaskPointIsPhotograph;

    /**
     * RatedHours and Performance are strings, so this class does no numeric checking on them.
     */
    private String RatedHours;

    private String Performance;

    /**
     * Read only through getFinishTime, which substitutes the current time when this field is
     * blank.
     */
    private String FinishTime;

    /**
     * These two are plain ints with no range check. The full constructor takes
     * problemPointIsIncident before problemPointIsPhotograph, which is the reverse of the field
     * order.
     */
    private int ProblemPointIsPhotograph;
    private int ProblemPointIsIncident;

    /**
     * Null after either constructor, and only setPoints fills it. getPoints returns the same list
     * reference, so edits made through it change this task's points.
     */
    private List<SecurePoint> Points;
    /**
     * Starts at 0 unless the full constructor passes another value; setIsUpdate is the only other
     * writer.
     */
    private int isUpdate = 0;

    /**
     * 上一次巡查点扫描时间
     */
    private String LastPointScanTime;

    /**
     * Leaves every primitive field at 0, isUpdate included, and leaves every String, dbId and
     * Points at null.
     */
    public SecureBean() {
    }

    /**
     * Copies each argument into its field by position. Many neighbouring parameters share a type,
     * so a swapped argument compiles silently: problemPointIsIncident comes before
     * problemPointIsPhotograph, and isUpdate sits between performance and finishTime. Points is
     * not a parameter and must be set afterwards.
     */
    public SecureBean(Long dbId, int standardPager, int standardPageSize, int standardCount, int pointPager, int pointPageSize, int pointCount, int uploadPointPager, String taskId, String taskNO, String addUserCode, String addTime, String planName, String commId, String taskUserName, String taskRoleName, String taskLevelName, int isScore, String taskTypeName, String taskSource, String frequencyTitle, String beginTime, String endTime, int pointNum, int mustCheckPointNum, float otherPointPercentage, String didBeginTime, int didAllPointNum, int didMustCheckPointNum, float didOtherPointPercentage, float serverStandardTotalOccupiedScore, float unqualifiedDeduction, float riskDeduction, float compositeScore, int planState, int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph, int problemPointIsIncident, int problemPointIsPhotograph, String ratedHours, String performance, int isUpdate, String finishTime, String lastPointScanTime) {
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
        FinishTime = finishTime;
        LastPointScanTime = lastPointScanTime;
    }

    public List<SecurePoint> getPoints() {
        return Points;
    }

    public void setPoints(List<SecurePoint> points) {
        Points = points;
    }

    public String getFinishTime() {
        // When CommonUtils.isBlank reports FinishTime blank, this returns the current clock
        // formatted as yyyy-MM-dd HH:mm:ss, so two calls a second apart can return different
        // strings. The field itself stays blank until setFinishTime writes a value.
        return CommonUtils.isBlank(FinishTime) ? DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") : FinishTime;
    }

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
     * CompositeScore is stored as given; this class does not compute it from the two deductions.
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
     * Stored as given; selectiveRate computes a rate but does not write it into this field.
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
        // Held as an int, and the 0/1 meaning in the field comment is not enforced.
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

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * @return 获取该计划的选检点个数
     */
    public int selective() {
        // Selective points are all points minus must-check points, so PointNum 10 and
        // MustCheckPointNum 4 give 6. There is no clamping, so a must-check count above the total
        // yields a negative result.
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * @return 获取选检百分比
     */
    public float selectiveRate(long count){
        // Starts at 0 and stays 0 when count is 0, so no division is attempted for a zero count.
        float rate = 0;

        if (0 == count){
            rate = 0f;
        }else {
            // Logs the divisor and the count as "divisor:count" at error level on every non-zero
            // call. For example, 10 points, 4 must-check points and count 3 log "6:3".
            Log.e("mmpgrd0001",(getPointNum() - getMustCheckPointNum())+":"+count);
            // Passes count and the selective-point count (the same value selective() returns) to
            // CommonUtils.divideFloat, with 4 as the third argument. For the numbers above, the
            // arguments are 3, 6 and 4.
            rate = CommonUtils.divideFloat(count,getPointNum() - getMustCheckPointNum(),4);
        }

        return rate;

    }

    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    /**
     * Stored as given; this class does not add up standard scores to produce it.
     */
    public float getServerStandardTotalOccupiedScore() {
        return ServerStandardTotalOccupiedScore;
    }

    public void setServerStandardTotalOccupiedScore(float serverStandardTotalOccupiedScore) {
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
    }

    /**
     * PointCount is the paging total for point loading and is separate from PointNum. Neither
     * value is derived from the other or from the size of Points.
     */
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

    public int getPointPager() {
        return PointPager;
    }

    public void setPointPager(int pointPager) {
        PointPager = pointPager;
    }

    /**
     * Kept as a string, and nothing here updates it when a point's DidTime changes.
     */
    public String getLastPointScanTime() {
        return LastPointScanTime;
    }

    public void setLastPointScanTime(String lastPointScanTime) {
        LastPointScanTime = lastPointScanTime;
    }
}
