/*
 * Holds one inspection problem with its checking standard, room, component and rectification
 * progress as plain fields, each read and written through its own getter and setter with no
 * validation or derived values. An instance is either built empty and filled by setters, or built
 * at once by the long constructor, which sets every field except the image list. Because the class
 * implements Serializable, it can go through Java object serialization, which also writes the
 * image list, so whatever list and elements are stored there must be serializable too or writing
 * fails. No method reads another field, so calls need no set order.
 */
package tw.pelrolio.android.bean.lineroominspection.Rectify;

import java.io.Serializable;
import java.util.List;

public class RectifyRoomStandardBean implements Serializable {
    /**
     * A boxed Long rather than a long, so it can be null when no value has been assigned, unlike
     * the int fields, which read 0 until set.
     */
    private Long dbId;
    /**
     * These five fields are declared first but come last in the full constructor's parameter list,
     * after isUpload.
     */
    private String StandardId;//标准id/排序/整改时间/是否复查/整改次数
    /**
     * Sort is an int, so ordering by it is numeric (9 before 10), unlike CheckRoomSort below,
     * which is a String and orders as text ("10" before "9").
     */
    private int Sort;//标准id/排序/整改时间/是否复查/整改次数
    private String RectifyDate;//标准id/排序/整改时间/是否复查/整改次数
    /**
     * IsCheck and RectifyCount are primitives, so they read 0 on an instance made by the
     * no-argument constructor until a setter or the full constructor assigns them.
     */
    private int IsCheck;//标准id/排序/整改时间/是否复查/整改次数
    private int RectifyCount;//标准id/排序/整改时间/是否复查/整改次数

    private String Id;//问题ID
    private String TaskId;//任务id
    private String HouseId;//房间ID
    /**
     * The flag is a String, so a test must compare text, for example "1".equals(getIsQualified()),
     * which gives false rather than an error when the value is null.
     */
    private String IsQualified;//是否合格，0为不合格,1为合格
    /**
     * Like IsQualified, the type code is text, and an unexpected value such as "3" or null is
     * stored as given because the setter does no range check.
     */
    private String ProblemType;//问题类型,0为一般型，1逾期型，2致命型
    private String ProblemContent;//问题描述
    private String DutyUnitId;//责任单位Id
    private String RectificationUnitId; //整改单位
    private String CheckDate;//检查时间
    private String CheckPid;//检查人
    private String IsIncident;//是否安全事故，0为否，1为是
    private String IncidentNo;//事故编号
    private String IsRejection;//是否重新整改
    private String StandardCode;//标准编码
    private String Profession;  //专业Id
    private String ProfessionName;  //专业名字
    private String ImportanceName;  //重要名字
    private String Content;//标准内容
    private String InspectMethod;   //检查方法
    private String PermissibleDeviation;    //允许偏差
    private String CheckRoomDefinitionId;   //标准Id
    private String HouseName;   //房间名称
    /**
     * A text sort key, so ordering by it compares characters: "10" comes before "9" unless the
     * value is parsed to a number first.
     */
    private String CheckRoomSort;   //房间名称排序
    private String ObjectId;    //部件id
    private String ObjectName;  //部件名称
    private String UnqualifiedType;     //不合格类型
    private String ProblemId ;    //问题编号
    private String PollingCompleteDate ; //计划完整日期
    private String RealCompleteDate ;  //   	实际完成日期
    /**
     * The rework count is an int, so it can't be null and starts at 0; it is separate from
     * RectifyCount, and nothing here keeps the two in step.
     */
    private int ReworkTimes ;  //   	返工次数
    private String CompleteRemark ;        //问题完成备注
    private String AddProblemContent ;  //问题追加备注
    /**
     * The full constructor does not set this list, so it stays null until setFiles is called, even
     * on a fully constructed instance.
     */
    private List<RectifyDrawingsBean> Files;//问题图片
    /**
     * Named in lower case unlike the other fields, so its setter has to use this. to tell the
     * field from the parameter.
     */
    private int isUpload;//是否上传


    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<RectifyDrawingsBean> getFiles() {
        return Files;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up here; null is
     * accepted.
     */
    public void setFiles(List<RectifyDrawingsBean> files) {
        Files = files;
    }

    public int getIsUpload() {
        return isUpload;
    }

    /**
     * The parameter has the same name as the field, so this.isUpload is needed; without it the
     * assignment would only overwrite the parameter.
     */
    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public String getAddProblemContent() {
        return AddProblemContent;
    }

    public void setAddProblemContent(String addProblemContent) {
        // The parameter name differs from the field only in case, so the bare name on the left
        // already refers to the field.
        AddProblemContent = addProblemContent;
    }

    public String getCompleteRemark() {
        return CompleteRemark;
    }

    public void setCompleteRemark(String completeRemark) {
        CompleteRemark = completeRemark;
    }

    public int getReworkTimes() {
        return ReworkTimes;
    }

    public void setReworkTimes(int reworkTimes) {
        ReworkTimes = reworkTimes;
    }

    public String getRealCompleteDate() {
        return RealCompleteDate;
    }

    public void setRealCompleteDate(String realCompleteDate) {
        RealCompleteDate = realCompleteDate;
    }

    public String getPollingCompleteDate() {
        return PollingCompleteDate;
    }

    public void setPollingCompleteDate(String pollingCompleteDate) {
        PollingCompleteDate = pollingCompleteDate;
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

    public void setCheckRoomDefinitionId(String checkRoomDefinitionId) {
        CheckRoomDefinitionId = checkRoomDefinitionId;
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

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * May return null when no key was set; unboxing that result into a long throws
     * NullPointerException.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Parameters run Id through AddProblemContent, then isUpload, then the five standard fields,
     * unlike the field order. Most neighbouring parameters are Strings, so a swapped argument
     * compiles and lands in the wrong field. The int positions are reworkTimes, isUpload, sort,
     * isCheck and rectifyCount.
     */
    public RectifyRoomStandardBean(Long dbId, String id, String taskId, String houseId, String isQualified, String problemType, String problemContent, String dutyUnitId, String rectificationUnitId,
                                   String checkDate, String checkPid, String isIncident, String incidentNo, String isRejection, String standardCode, String profession, String professionName,
                                   String importanceName, String content, String inspectMethod, String permissibleDeviation, String checkRoomDefinitionId, String houseName, String checkRoomSort,
                                   String objectId, String objectName, String unqualifiedType, String problemId, String pollingCompleteDate, String realCompleteDate, int reworkTimes,
                                   String completeRemark, String addProblemContent ,int isUpload, String standardId, int sort, String rectifyDate, int isCheck, int rectifyCount) {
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
        PollingCompleteDate = pollingCompleteDate;
        RealCompleteDate = realCompleteDate;
        ReworkTimes = reworkTimes;
        CompleteRemark = completeRemark;
        AddProblemContent = addProblemContent;
        this.isUpload = isUpload;
        this.StandardId = standardId;
        this.Sort = sort;
        this.RectifyDate = rectifyDate;
        this.IsCheck = isCheck;
        this.RectifyCount = rectifyCount;
    }

    /**
     * Leaves every reference field null, Files included, and every int field 0, for setters to
     * fill in.
     */
    public RectifyRoomStandardBean() {
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        this.StandardId = standardId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    public String getRectifyDate() {
        return RectifyDate;
    }

    public void setRectifyDate(String rectifyDate) {
        this.RectifyDate = rectifyDate;
    }

    public int getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(int isCheck) {
        this.IsCheck = isCheck;
    }

    public int getRectifyCount() {
        return RectifyCount;
    }

    public void setRectifyCount(int rectifyCount) {
        this.RectifyCount = rectifyCount;
    }
}
