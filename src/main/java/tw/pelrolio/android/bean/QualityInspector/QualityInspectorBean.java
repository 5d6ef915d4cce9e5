/*
 * Holds one quality-inspection task as a mutable record: its ids, plan and community names, who
 * was assigned and who finished it, the task and execution times, scoring fields, paging counts
 * for standards and deductions, local status flags, and an attached list of PingFenItemBean
 * entries. An instance is either created empty and filled through the setters, or filled in one
 * step by the full constructor, which sets every field except the item list. No method computes or
 * validates anything. Each getter returns the stored value and each setter overwrites it, so
 * callers must enforce any meaning of the int codes.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.util.List;

public class QualityInspectorBean {
    /**
     * Boxed Long, so unlike the primitive fields it can be null; the no-argument constructor
     * leaves it null until setDbId or the full constructor supplies a value.
     */
    private Long dbId;//数据库自己增键id
    /**
     * Neither constructor assigns this list, so it stays null until setPingfenItems is called;
     * code reading getPingfenItems on a freshly built bean must handle null.
     */
    private List<PingFenItemBean> ScoreItems;

    private int StandardPager;                  //标准页面
    private int StandardCount;                  //标准总数量
    private int StandardPageSize;               //标准每页数量
    /**
     * The explicit 0 only matters for the no-argument constructor; the full constructor replaces
     * it with its standardNum argument.
     */
    private int StandardNum=0;//本页有几项合格标准
    private int DeductionNum;              //左边分页，有多少个（减分项）
    private int DeductionPageSize;        //左边分页，每页面数量
    private  String TaskId;
    private  String TaskNO;//(string,optional)TaskCode ,
    private  int TaskState;
    private  String PlanName;
    private  String CommId;
    private  String CommName;
    private  String TaskUserName;//(string,optional)UserName ,
    private  String TaskUserCode;//(string,optional) UserCode ,
    private  String TaskRoleName;//(string,optional)RollName ,
    private  String TaskRoleCode;//(string,optional) RollCode ,
    private  int IsScore;//(string,optional) IsScore   是否评分  1为评分 ,
    private  int ScoreType;//(string,optional)ScoreType,
    private  String TaskSource;//(string,optional)TaskSource,
    /**
     * The four time fields are plain Strings with no parsing here, so their format is whatever the
     * caller stored, and sorting or comparing them depends on that format.
     */
    private  String TaskBeginTime;//(string,optional) Begintime   任务下发时间 ,
    private  String TaskEndTime;//(string,optional) Endtime　任务结束时间 ,
    private  String DidBeginTime;//（string,optional)DidBeginTime 任务执行开始时间 ,
    private  String DidEndTime;//（string,optional)DidEndTime 任务执行结束时间 ,
    private  String DidEndUserCode;//(string,optional)DidEndUserCode,
    private  String DidEndUserName;//(string,optional)DidEndUserName,
    /**
     * Stored as float, so a score such as 87.5 keeps its fraction, but only about seven
     * significant digits survive.
     */
    private  float  CompositeScore;//(number,optional) CompositeScore 综合分 ,
    private  int  PlanState;//(number,optional) PlanState　状态 ,
    private  int IsOverDue;//(number,optional) IsOverDue超期
    private String CheckTypeName;//(string,optional)CheckTypeName,
    private String CheckTypeId;//(string,optional)CheckTypeId,
    /**
     * isUpdate and isUpload start at 0 with the no-argument constructor; the full constructor
     * overwrites both from its arguments.
     */
    private int isUpdate=0;//(num,optional)是否更新   审核
    private int isUpload=0;//(num,optional)是否上传   审核
    private long Sort;  //排序
    private int IsDiscard;//是否已丢弃，1:已丢弃
    /**
     * Leaves object fields null and numeric fields 0 (CompositeScore 0f), for building a bean step
     * by step through the setters.
     */
    public QualityInspectorBean(){}

    /**
     * The parameter order does not follow the field order: isUpdate sits between isOverDue and
     * checkTypeName, and isUpload between checkTypeId and Sort. Positional calls must follow this
     * signature, not the declarations. Because many int parameters are adjacent, a swapped
     * argument still compiles and silently lands in the wrong field.
     */
    public QualityInspectorBean(Long dbId, int standardPager, int standardCount, int standardPageSize, int standardNum, int deductionNum, int deductionPageSize, String taskId, String taskNO, int taskState, String planName, String commId, String commName, String taskUserName, String taskUserCode, String taskRoleName, String taskRoleCode, int isScore, int scoreType, String taskSource, String taskBeginTime, String taskEndTime, String didBeginTime, String didEndTime, String didEndUserCode, String didEndUserName, float compositeScore, int planState, int isOverDue,int isUpdate, String checkTypeName, String checkTypeId,int isUpload,long Sort,int IsDiscard) {
        // Apart from dbId, Sort and IsDiscard, each parameter differs from its field only in the
        // case of its first letter, so the unqualified assignments below reach the fields
        // directly.
        this.dbId = dbId;
        StandardPager = standardPager;
        StandardCount = standardCount;
        StandardPageSize = standardPageSize;
        StandardNum = standardNum;
        DeductionNum = deductionNum;
        DeductionPageSize = deductionPageSize;
        TaskId = taskId;
        TaskNO = taskNO;
        TaskState = taskState;
        PlanName = planName;
        CommId = commId;
        CommName = commName;
        TaskUserName = taskUserName;
        TaskUserCode = taskUserCode;
        TaskRoleName = taskRoleName;
        TaskRoleCode = taskRoleCode;
        IsScore = isScore;
        ScoreType = scoreType;
        TaskSource = taskSource;
        TaskBeginTime = taskBeginTime;
        TaskEndTime = taskEndTime;
        DidBeginTime = didBeginTime;
        DidEndTime = didEndTime;
        DidEndUserCode = didEndUserCode;
        DidEndUserName = didEndUserName;
        CompositeScore = compositeScore;
        PlanState = planState;
        IsOverDue = isOverDue;
        this.isUpdate=isUpdate;
        CheckTypeName = checkTypeName;
        CheckTypeId = checkTypeId;
        this.isUpload =isUpload;
         // These parameters carry exactly the field names, so this. is required here; without it
         // each line would assign the parameter to itself and leave the field at 0.
         this.Sort = Sort;
         this.IsDiscard = IsDiscard;
    }

    /**
     * The accessor names say Pingfen while the field is ScoreItems. The getter returns the stored
     * list reference itself, so changes made through it alter this bean's items.
     */
    public List<PingFenItemBean> getPingfenItems() {
        return ScoreItems;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show up
     * here; passing null clears the items.
     */
    public void setPingfenItems(List<PingFenItemBean> pingfenItems) {
        this.ScoreItems = pingfenItems;
    }

    public String getCheckTypeId() {
        return CheckTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        CheckTypeId = checkTypeId;
    }

    public String getCheckTypeName() {
        return CheckTypeName;
    }

    public void setCheckTypeName(String checkTypeName) {
        CheckTypeName = checkTypeName;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getIsOverDue() {
        return IsOverDue;
    }

    /**
     * Like the other int flag setters, this accepts any value, not just 0 or 1.
     */
    public void setIsOverDue(int isOverDue) {
        IsOverDue = isOverDue;
    }

    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int planState) {
        PlanState = planState;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String didBeginTime) {
        DidBeginTime = didBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        TaskEndTime = taskEndTime;
    }

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public void setTaskBeginTime(String taskBeginTime) {
        TaskBeginTime = taskBeginTime;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String taskSource) {
        TaskSource = taskSource;
    }

    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int isScore) {
        IsScore = isScore;
    }

    public String getTaskRoleCode() {
        return TaskRoleCode;
    }

    public void setTaskRoleCode(String taskRoleCode) {
        TaskRoleCode = taskRoleCode;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public String getTaskUserCode() {
        return TaskUserCode;
    }

    public void setTaskUserCode(String taskUserCode) {
        TaskUserCode = taskUserCode;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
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

    public int getStandardNum() {
        return StandardNum;
    }

    public void setStandardNum(int standardNum) {
        StandardNum = standardNum;
    }

    public int getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(int standardCount) {
        StandardCount = standardCount;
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

    public String getDidEndUserName() {
        return DidEndUserName;
    }

    public void setDidEndUserName(String didEndUserName) {
        DidEndUserName = didEndUserName;
    }

    public String getDidEndUserCode() {
        return DidEndUserCode;
    }

    public void setDidEndUserCode(String didEndUserCode) {
        DidEndUserCode = didEndUserCode;
    }

    public String getDidEndTime() {
        return DidEndTime;
    }

    public void setDidEndTime(String didEndTime) {
        DidEndTime = didEndTime;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getTaskState() {
        return TaskState;
    }

    public void setTaskState(int taskState) {
        TaskState = taskState;
    }

    public int getScoreType() {
        return ScoreType;
    }

    public void setScoreType(int scoreType) {
        ScoreType = scoreType;
    }

    public int getDeductionPageSize() {
        return DeductionPageSize;
    }

    public void setDeductionPageSize(int deductionPageSize) {
        DeductionPageSize = deductionPageSize;
    }

    public int getDeductionNum() {
        return DeductionNum;
    }

    public void setDeductionNum(int deductionNum) {
        DeductionNum = deductionNum;
    }

    public int getStandardPageSize() {
        return StandardPageSize;
    }

    public void setStandardPageSize(int standardPageSize) {
        StandardPageSize = standardPageSize;
    }

    public long getSort() {
        return Sort;
    }

    /**
     * Parameter name differs in case from the field, so the unqualified assignment writes the
     * field.
     */
    public void setSort(long sort) {
        Sort = sort;
    }

    public int getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(int isDiscard) {
        IsDiscard = isDiscard;
    }
}
