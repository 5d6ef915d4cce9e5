/*
 * Carries one inspection result row for a check standard as a flat, serializable bean. It combines
 * task and house identifiers, the standard's descriptive fields, the outcome of the check
 * (qualification, problem, responsible units, incident and rejection data) and a local selection
 * flag. Every value except the Long key and the boolean is free text, and neither the constructor
 * nor any setter checks, converts or derives anything. Callers build it through the 35-argument
 * constructor or the no-argument one plus setters, and getters return exactly what was stored,
 * null included.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

public class RoomObjectStandardBean implements Serializable {
    /**
     * Nullable Long key, null after the no-argument constructor; assigned with this. because the
     * parameter has the same name.
     */
    private Long dbId;
    /**
     * Declared first but passed last to the constructor, after checkResult, so positional callers
     * must put it at the end.
     */
    private String StandardType;//标准类型
    private String Id;
    private String TaskId;
    private String HouseId;
    /**
     * IsQualified, IsIncident and IsRejection are strings, not booleans: the bean accepts any text
     * or null, so callers must agree on the values they write and compare.
     */
    private String IsQualified;             //是否合格
    private String ProblemType;             //问题类别
    private String ProblemContent;          //问题内容
    private String DutyUnitId;              //责任单位id
    private String RectificationUnitId;     //整改单位
    /**
     * Plain text; no date format is parsed or enforced.
     */
    private String CheckDate;               //检查日期
    private String CheckPid;                //检查人员
    private String IsIncident;              //是否立案
    private String IncidentNo;              //立案编号
    private String IsRejection;             //是否倒查
    private String StandardCode;            //条款编号
    private String Profession;              //专业
    private String ProfessionName;          //专业名称
    /**
     * Only the name is kept here; unlike StandardBean, this class has no Importance field.
     */
    private String ImportanceName;          //重要性
    private String Content;                 //检查事项
    private String InspectMethod;           //检查方法
    private String PermissibleDeviation;    //允许偏差
    private String CheckRoomDefinitionId;   //检查事项名称id
    private String HouseName;              //检查事项名称(lable)
    /**
     * Stored as a String, so any number in it compares as text unless parsed first, e.g.
     * "10".compareTo("2") is negative and places "10" before "2".
     */
    private String CheckRoomSort;            //顺序
    /**
     * StandardBean and RoomObjectBean have fields with this same name, but none of these classes
     * links them; any matching between records is done by callers.
     */
    private String ObjectId;                //检查项目id
    private String ObjectName;              //检查项目名称
    private String UnqualifiedType;         //不合格类别
    private String ProblemId;               //问题ID
    private String Form;                    //表格
    private String FormName;                //表格名称
    private String Batch;                   //批次
    private String BatchName;               //批次名称
    private String Remark;                  //备注
    /**
     * The empty-string default holds only after the no-argument constructor; the full constructor
     * overwrites it with its argument, which may be null.
     */
    private String CheckResult = "";          //检查结果
    /**
     * Not a constructor argument, so it is false after either constructor until setStatus runs.
     * Its getter is isStatus here but getStatus in the other beans of this package; JavaBeans
     * introspection accepts both prefixes for a primitive boolean.
     */
    private boolean status = false;         //是否点选中此项目，默认为“否”

    public RoomObjectStandardBean() {
    }

    /**
     * Takes 35 arguments: dbId, then 34 strings. Adjacent strings of the same type mean that two
     * swapped arguments still compile and silently land in the wrong fields. Each capitalised
     * field is assigned from its lower-case parameter without this., which only works while the
     * names differ.
     */
    public RoomObjectStandardBean(Long dbId, String id, String taskId, String houseId, String isQualified, String problemType, String problemContent, String dutyUnitId, String rectificationUnitId, String checkDate, String checkPid, String isIncident, String incidentNo, String isRejection, String standardCode, String profession, String professionName, String importanceName, String content, String inspectMethod, String permissibleDeviation, String checkRoomDefinitionId, String houseName, String checkRoomSort, String objectId, String objectName, String unqualifiedType, String problemId, String form, String formName, String batch, String batchName, String remark, String checkResult, String standardType) {
        this.dbId = dbId;
        Id = id;
        TaskId = taskId;
        HouseId = houseId;
        IsQualified = isQualified;
        ProblemType = problemType;
        ProblemContent = problemContent;
        DutyUnitId = dutyUnitId;
        RectificationUnitId = rectificationUnitId;
        CheckDate = checkDate;
        CheckPid = checkPid;
        IsIncident = isIncident;
        IncidentNo = incidentNo;
        IsRejection = isRejection;
        StandardCode = standardCode;
        Profession = profession;
        ProfessionName = professionName;
        ImportanceName = importanceName;
        Content = content;
        InspectMethod = inspectMethod;
        PermissibleDeviation = permissibleDeviation;
        CheckRoomDefinitionId = checkRoomDefinitionId;
        HouseName = houseName;
        CheckRoomSort = checkRoomSort;
        ObjectId = objectId;
        ObjectName = objectName;
        UnqualifiedType = unqualifiedType;
        ProblemId = problemId;
        Form = form;
        FormName = formName;
        Batch = batch;
        BatchName = batchName;
        Remark = remark;
        CheckResult = checkResult;
        this.StandardType = standardType;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Can return null when the full constructor or setCheckResult was given null, despite the
     * empty-string default.
     */
    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getFormName() {
        return FormName;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }

    public String getForm() {
        return Form;
    }

    public void setForm(String form) {
        Form = form;
    }

    public String getProblemId() {
        return ProblemId;
    }

    public void setProblemId(String problemId) {
        ProblemId = problemId;
    }

    public String getUnqualifiedType() {
        return UnqualifiedType;
    }

    public void setUnqualifiedType(String unqualifiedType) {
        UnqualifiedType = unqualifiedType;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getCheckRoomSort() {
        return CheckRoomSort;
    }

    public void setCheckRoomSort(String checkRoomSort) {
        CheckRoomSort = checkRoomSort;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getCheckRoomDefinitionId() {
        return CheckRoomDefinitionId;
    }

    /**
     * The assignment targets the capitalised field directly; the parameter's different spelling
     * does not affect which field is written.
     */
    public void setCheckRoomDefinitionId(String checkRoomDefnitionId) {
        CheckRoomDefinitionId = checkRoomDefnitionId;
    }

    public String getPermissibleDeviation() {
        return PermissibleDeviation;
    }

    public void setPermissibleDeviation(String permissibleDeviation) {
        PermissibleDeviation = permissibleDeviation;
    }

    public String getInspectMethod() {
        return InspectMethod;
    }

    public void setInspectMethod(String inspectMethod) {
        InspectMethod = inspectMethod;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getImportanceName() {
        return ImportanceName;
    }

    public void setImportanceName(String importanceName) {
        ImportanceName = importanceName;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getIsRejection() {
        return IsRejection;
    }

    public void setIsRejection(String isRejection) {
        IsRejection = isRejection;
    }

    public String getIncidentNo() {
        return IncidentNo;
    }

    public void setIncidentNo(String incidentNo) {
        IncidentNo = incidentNo;
    }

    public String getIsIncident() {
        return IsIncident;
    }

    public void setIsIncident(String isIncident) {
        IsIncident = isIncident;
    }

    public String getCheckPid() {
        return CheckPid;
    }

    public void setCheckPid(String checkPid) {
        CheckPid = checkPid;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public String getRectificationUnitId() {
        return RectificationUnitId;
    }

    public void setRectificationUnitId(String rectificationUnitId) {
        RectificationUnitId = rectificationUnitId;
    }

    public String getDutyUnitId() {
        return DutyUnitId;
    }

    public void setDutyUnitId(String dutyUnitId) {
        DutyUnitId = dutyUnitId;
    }

    public String getProblemContent() {
        return ProblemContent;
    }

    public void setProblemContent(String problemContent) {
        ProblemContent = problemContent;
    }

    public String getProblemType() {
        return ProblemType;
    }

    public void setProblemType(String problemType) {
        ProblemType = problemType;
    }

    public String getIsQualified() {
        return IsQualified;
    }

    public void setIsQualified(String isQualified) {
        IsQualified = isQualified;
    }

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    /**
     * Returns the row's own Id, which is separate from dbId; the two are never kept in step here.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getStandardType() {
        return StandardType;
    }

    /**
     * Same value as the last constructor argument; uses this. although the names differ only in
     * the first letter's case.
     */
    public void setStandardType(String standardType) {
        this.StandardType = standardType;
    }
}
