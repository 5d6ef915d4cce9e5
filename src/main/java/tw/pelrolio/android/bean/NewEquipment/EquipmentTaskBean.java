/*
 * Holds one inspection or equipment task for a single space as a flat record, plus the list of
 * EquipmentBean items that belong to it. Data enters through the no-argument constructor followed
 * by setters, or in one step through the positional constructor, which fills every field except
 * Equipments; that list stays null until setEquipments is called. Several int fields carry coded
 * states whose meanings sit beside their declarations. The paging fields for equipment, equipment
 * lines, space lines and uploads are only stored here; nothing in this class computes from them.
 * Two accessor pairs, for isScan and for TaskRegisterState, reach the same field under different
 * names.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;
import java.util.List;

/**
 * Description：巡检空间与设备任务实体类
 */
public class EquipmentTaskBean implements Serializable {
    /**
     * 上传信息的服务器端返回状态  0.上传失败   1.上传成功
     */
    private int isUpload = 0;
    /**
     * A boxed Long, so it can be null on a task not yet given an id. The other numeric fields are
     * primitives and read 0 or false when unset.
     */
    private Long dbId;
    private String ScanCode;//扫码编码/空间标志
    private int SpaceFlag;//扫码编码/空间标志
    /**
     * 1.巡检  2.设备
     */
    private int TaskType;

    private String TsId;
    /**
     * 巡检任务或设备任务的id
     */
    private String TaskId;
    /**
     * 计划编号
     */
    private String TaskNO;
    /**
     * 计划id
     */
    private String PlanID;
    /**
     * 计划名称
     */
    private String PlanName;
    /**
     * 工程id
     */
    private int CommId;
    /**
     * 工程名称
     */
    private String CommName;
    /**
     * 系统id
     */
    private String SystemId;
    /**
     * 系统名称
     */
    private String SystemName;
    /**
     * 空间id
     */
    private String SpaceId;
    /**
     * 空间名称
     */
    private String SpaceName;
    /**
     * 空间是否扫描 1.扫描  0.没扫描
     */
    private int SpaceIsScan;
    /**
     * 服务类型
     */
    private String TaskSource;
    /**
     * 频率名称
     */
    private String FrequencyTitle;
    /**
     * 任务开始时间
     */
    private String TaskBeginTime;
    /**
     * 任务结束时间
     */
    private String TaskEndTime;
    /**
     * 执行开始时间
     */
    private String ExecuteBeginTime;
    /**
     * 执行结束时间
     */
    private String ExecuteEndTime;
    /**
     * 是否委外
     */
    private int IsEntrust;
    /**
     * 任务内容
     */
    private String TaskContent;
    /**
     * 任务备注
     */
    private String Remark;
    /**
     * 空间位置
     */
    private String Address;
    /**
     * 地点和设备是否需拍照 1.拍照  0.不必须
     */
    private int EquipmentIsPhotograph;
    /**
     * 问题设备是否拍照 1.拍照  0.不必须
     */
    private int ProblemEquipmentIsPhotograph;
    /**
     * 巡检员code
     */
    private String TaskUserCode;
    /**
     * 巡检员名
     */
    private String TaskUserName;
    /**
     * 巡检角色代号
     */
    private String TaskRoleCode;
    /**
     * 巡检角色 1.巡检 2.复检
     */
    private String TaskRoleName;
    /**
     * 巡检任务状态     0.未完成   1.完成
     */
    private int TaskStatue;
    /**
     * 空间巡检状态     -1.未扫码 0.待巡检  1.正常  2.问题
     */
    private int SpaceStatue;
    /**
     * 任务工时
     */
    private String RatedHours;
    /**
     * 巡检内容
     */
    private String Performance;
    /**
     * 设备当前页
     */
    private int EquipmentPager;
    /**
     * 设备每页大小
     */
    private int EquipmentPageSize;
    /**
     * 设备总数
     */
    private int EquipmentCount;
    /**
     * 设备巡检当前页
     */
    private int EquipmentLinePager;
    /**
     * 设备巡检每页大小
     */
    private int EquipmentLinePageSize;
    /**
     * 设备巡检总数据量
     */
    private int EquipmentLineCount;
    /**
     * 空间巡检当前页
     */
    private int SpaceLinePager;
    /**
     * 空间巡检每页大小
     */
    private int SpaceLinePageSize;
    /**
     * 空间巡检总数据量
     */
    private int SpaceLineCount;
    /**
     * 提交巡检相关信息分页 当前页
     */
    private int UploadPointPager;
    /**
     * 表示是否已经签收签收时传 true
     */
    private boolean TaskRegisterState;
    /**
     * A boolean scan flag kept apart from the int flags SpaceIsScan and EquipmentIsScan. Nothing
     * in this class keeps the three in step, so changing one leaves the others as they were.
     */
    private boolean isScan;
    /**
     * 区域
     */

    private String RegionalPlace;
    /**
     *区域id
     */
    private long RegionalID;
    /**
     * 空间巡检结果
     */
    private String SpaceResult;
    /**
     * 空间巡检结果描述
     */
    private String SpaceResultDescribe;
    /**
     * 空间标识和编码
     */
    private String SpaceNo;
    /**
     * 提交巡检相关信息分页 每页大小
     */
    private int UploadPageSize;
    /**
     * 是否开启设备扫描 1.扫描 0.系网要求不扫描
     */
    private int EquipmentIsScan;
    /**
     * Stored as text like every other time in this class, so any date format and any parsing are
     * up to the code that writes and reads it.
     */
    private String LastPointScanTime;

    /**
     * 完成计划的巡检员userCode
     */
    private String TaskFinishUser;

    /**
     * 完成计划的巡检员名
     */
    private String TaskFinishName;

    /**
     * Not set by the positional constructor, so it is null until setEquipments runs. The getter
     * returns this stored list itself, so changes made through it show in this object. For
     * serialization, the list object must also be Serializable, as EquipmentBean is.
     */
    private List<EquipmentBean> Equipments;

    /**
     * Leaves every int at 0, booleans false and references null. isUpload keeps the 0 from its
     * initializer, which its comment reads as upload failed.
     */
    public EquipmentTaskBean() {
    }

    /**
     * Positional, and the order differs from declaration order: isUpload comes 54th and scanCode
     * and spaceFlag come last, though they are declared first. Long runs of same-type parameters,
     * such as the six Strings from taskSource to executeEndTime or the ten ints from
     * equipmentPager to uploadPointPager, compile even when two are swapped. Check each call
     * against this list whenever a parameter is added or moved.
     */
    public EquipmentTaskBean(Long dbId, int taskType, String tsId, String taskId, String taskNO, String planID, String planName, int commId, String commName, String systemId, String systemName, String spaceId, String spaceName, int spaceIsScan, String taskSource, String frequencyTitle, String taskBeginTime, String taskEndTime, String executeBeginTime, String executeEndTime, int isEntrust, String taskContent, String remark, String address, int equipmentIsPhotograph, int problemEquipmentIsPhotograph, String taskUserCode, String taskUserName, String taskRoleCode, String taskRoleName, int taskStatue, int spaceStatue, String ratedHours, String performance, int equipmentPager, int equipmentPageSize, int equipmentCount, int equipmentLinePager, int equipmentLinePageSize, int equipmentLineCount, int spaceLinePager, int spaceLinePageSize, int spaceLineCount, int uploadPointPager, boolean taskRegisterState, boolean isScan, String regionalPlace, long regionalID, String spaceResult, String spaceResultDescribe, String spaceNo, int uploadPageSize, int equipmentIsScan, int isUpload, String lastPointScanTime, String taskFinishUser, String taskFinishName, String scanCode, int spaceFlag) {
        this.dbId = dbId;
        TaskType = taskType;
        TsId = tsId;
        TaskId = taskId;
        TaskNO = taskNO;
        PlanID = planID;
        PlanName = planName;
        CommId = commId;
        CommName = commName;
        SystemId = systemId;
        SystemName = systemName;
        SpaceId = spaceId;
        SpaceName = spaceName;
        SpaceIsScan = spaceIsScan;
        TaskSource = taskSource;
        FrequencyTitle = frequencyTitle;
        TaskBeginTime = taskBeginTime;
        TaskEndTime = taskEndTime;
        ExecuteBeginTime = executeBeginTime;
        ExecuteEndTime = executeEndTime;
        IsEntrust = isEntrust;
        TaskContent = taskContent;
        Remark = remark;
        Address = address;
        EquipmentIsPhotograph = equipmentIsPhotograph;
        ProblemEquipmentIsPhotograph = problemEquipmentIsPhotograph;
        TaskUserCode = taskUserCode;
        TaskUserName = taskUserName;
        TaskRoleCode = taskRoleCode;
        TaskRoleName = taskRoleName;
        TaskStatue = taskStatue;
        SpaceStatue = spaceStatue;
        RatedHours = ratedHours;
        Performance = performance;
        EquipmentPager = equipmentPager;
        EquipmentPageSize = equipmentPageSize;
        EquipmentCount = equipmentCount;
        EquipmentLinePager = equipmentLinePager;
        EquipmentLinePageSize = equipmentLinePageSize;
        EquipmentLineCount = equipmentLineCount;
        SpaceLinePager = spaceLinePager;
        SpaceLinePageSize = spaceLinePageSize;
        SpaceLineCount = spaceLineCount;
        UploadPointPager = uploadPointPager;
        TaskRegisterState = taskRegisterState;
        this.isScan = isScan;
        RegionalPlace = regionalPlace;
        RegionalID = regionalID;
        SpaceResult = spaceResult;
        SpaceResultDescribe = spaceResultDescribe;
        SpaceNo = spaceNo;
        UploadPageSize = uploadPageSize;
        EquipmentIsScan = equipmentIsScan;
        // The field initializer has already set 0 before this body runs, so this line replaces it.
        // A caller passing 1 builds a task that reads as uploaded.
        this.isUpload = isUpload;
        LastPointScanTime = lastPointScanTime;
        TaskFinishUser = taskFinishUser;
        TaskFinishName = taskFinishName;
        this.ScanCode = scanCode;
        this.SpaceFlag = spaceFlag;
    }

    /**
     * Reads the same field as getTaskRegisterState, so the two getters always return the same
     * value and either one can be used.
     */
    public boolean isTaskRegisterState() {
        return TaskRegisterState;
    }

    /**
     * isScan and setScan share the isScan field with getIsScan and setIsScan, so a write through
     * either pair shows through both getters.
     */
    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    /**
     * Returns null for a task whose equipment list was never set, including every task built by
     * either constructor, so callers must check before iterating.
     */
    public List<EquipmentBean> getEquipments() {
        return Equipments;
    }

    public void setEquipments(List<EquipmentBean> equipments) {
        Equipments = equipments;
    }

    public String getLastPointScanTime() {
        return LastPointScanTime;
    }

    public void setLastPointScanTime(String lastPointScanTime) {
        LastPointScanTime = lastPointScanTime;
    }

    /**
     * A value of 0 appears both after a failed upload and on a task that was never uploaded, since
     * 0 is also the default. The number alone cannot tell those two cases apart.
     */
    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    /**
     * Like the other int flags, it reads 0 until set, which under its field comment means
     * equipment scanning is not required.
     */
    public int getEquipmentIsScan() {
        return EquipmentIsScan;
    }

    public void setEquipmentIsScan(int equipmentIsScan) {
        EquipmentIsScan = equipmentIsScan;
    }

    public int getUploadPageSize() {
        return UploadPageSize;
    }

    public void setUploadPageSize(int uploadPageSize) {
        UploadPageSize = uploadPageSize;
    }

    public String getSpaceNo() {
        return SpaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        SpaceNo = spaceNo;
    }

    public String getSpaceResultDescribe() {
        return SpaceResultDescribe;
    }

    public void setSpaceResultDescribe(String spaceResultDescribe) {
        SpaceResultDescribe = spaceResultDescribe;
    }

    public String getSpaceResult() {
        return SpaceResult;
    }

    public void setSpaceResult(String spaceResult) {
        SpaceResult = spaceResult;
    }

    /**
     * A primitive long, so a task without a region reads 0 rather than null; code that reads it
     * cannot tell an unset id from a real id of 0.
     */
    public long getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(long regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    /**
     * Another getter over isScan, and always equal to isScan(). The setter below writes the same
     * field as setScan.
     */
    public boolean getIsScan() {
        return isScan;
    }

    public void setIsScan(boolean isScan) {
        this.isScan = isScan;
    }

    public boolean getTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    public int getSpaceLineCount() {
        return SpaceLineCount;
    }

    public void setSpaceLineCount(int spaceLineCount) {
        SpaceLineCount = spaceLineCount;
    }

    public int getSpaceLinePageSize() {
        return SpaceLinePageSize;
    }

    public void setSpaceLinePageSize(int spaceLinePageSize) {
        SpaceLinePageSize = spaceLinePageSize;
    }

    public int getSpaceLinePager() {
        return SpaceLinePager;
    }

    public void setSpaceLinePager(int spaceLinePager) {
        SpaceLinePager = spaceLinePager;
    }

    public int getEquipmentLineCount() {
        return EquipmentLineCount;
    }

    public void setEquipmentLineCount(int equipmentLineCount) {
        EquipmentLineCount = equipmentLineCount;
    }

    public int getEquipmentLinePageSize() {
        return EquipmentLinePageSize;
    }

    public void setEquipmentLinePageSize(int equipmentLinePageSize) {
        EquipmentLinePageSize = equipmentLinePageSize;
    }

    public int getEquipmentLinePager() {
        return EquipmentLinePager;
    }

    public void setEquipmentLinePager(int equipmentLinePager) {
        EquipmentLinePager = equipmentLinePager;
    }

    /**
     * Stored exactly as given. Nothing here keeps it equal to the size of Equipments, which may be
     * null or hold a different number of items.
     */
    public int getEquipmentCount() {
        return EquipmentCount;
    }

    public void setEquipmentCount(int equipmentCount) {
        EquipmentCount = equipmentCount;
    }

    public int getEquipmentPageSize() {
        return EquipmentPageSize;
    }

    public void setEquipmentPageSize(int equipmentPageSize) {
        EquipmentPageSize = equipmentPageSize;
    }

    /**
     * This pager and its page size are plain ints that this class never validates, so 0 or
     * negative values are stored and returned unchanged.
     */
    public int getEquipmentPager() {
        return EquipmentPager;
    }

    public void setEquipmentPager(int equipmentPager) {
        EquipmentPager = equipmentPager;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String performance) {
        Performance = performance;
    }

    /**
     * Hours are kept as a String, so summing or comparing them needs parsing by the caller first.
     */
    public String getRatedHours() {
        return RatedHours;
    }

    public void setRatedHours(String ratedHours) {
        RatedHours = ratedHours;
    }

    /**
     * A task built without setting this reads 0, which the field comment maps to awaiting
     * inspection, not -1 for not yet scanned. Code that needs -1 must set it explicitly.
     */
    public int getSpaceStatue() {
        return SpaceStatue;
    }

    public void setSpaceStatue(int spaceStatue) {
        SpaceStatue = spaceStatue;
    }

    /**
     * Reads 0, which the field comment maps to not finished, until a caller sets 1.
     */
    public int getTaskStatue() {
        return TaskStatue;
    }

    public void setTaskStatue(int taskStatue) {
        TaskStatue = taskStatue;
    }

    /**
     * Stored as a String even though its field comment lists the roles as 1 and 2, so compare it
     * with "1" or "2" using equals, not with int values.
     */
    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public String getTaskRoleCode() {
        return TaskRoleCode;
    }

    public void setTaskRoleCode(String taskRoleCode) {
        TaskRoleCode = taskRoleCode;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getTaskUserCode() {
        return TaskUserCode;
    }

    public void setTaskUserCode(String taskUserCode) {
        TaskUserCode = taskUserCode;
    }

    /**
     * Reads 0, meaning photographs are not required, until set to 1. The same default applies to
     * the general photograph flag below.
     */
    public int getProblemEquipmentIsPhotograph() {
        return ProblemEquipmentIsPhotograph;
    }

    public void setProblemEquipmentIsPhotograph(int problemEquipmentIsPhotograph) {
        ProblemEquipmentIsPhotograph = problemEquipmentIsPhotograph;
    }

    public int getEquipmentIsPhotograph() {
        return EquipmentIsPhotograph;
    }

    public void setEquipmentIsPhotograph(int equipmentIsPhotograph) {
        EquipmentIsPhotograph = equipmentIsPhotograph;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getTaskContent() {
        return TaskContent;
    }

    public void setTaskContent(String taskContent) {
        TaskContent = taskContent;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }

    public void setExecuteEndTime(String executeEndTime) {
        ExecuteEndTime = executeEndTime;
    }

    public String getExecuteBeginTime() {
        return ExecuteBeginTime;
    }

    public void setExecuteBeginTime(String executeBeginTime) {
        ExecuteBeginTime = executeBeginTime;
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

    /**
     * The int scan flag for the space, separate from the boolean isScan. On a task where it was
     * never set, it reads 0, which the field comment maps to not scanned.
     */
    public int getSpaceIsScan() {
        return SpaceIsScan;
    }

    public void setSpaceIsScan(int spaceIsScan) {
        SpaceIsScan = spaceIsScan;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    /**
     * CommId is an int, while the task, plan, system and space ids in this class are Strings, so
     * any comparison with a String id needs a conversion.
     */
    public int getCommId() {
        return CommId;
    }

    public void setCommId(int commId) {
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

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    /**
     * An int here, while EquipmentBean and EquipmentLineBean hold TaskType as a String. For
     * example, 2 becomes "2" through String.valueOf, and Integer.parseInt converts back but throws
     * NumberFormatException on non-numeric text.
     */
    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskFinishName() {
        return TaskFinishName;
    }

    public void setTaskFinishName(String taskFinishName) {
        TaskFinishName = taskFinishName;
    }

    public String getTaskFinishUser() {
        return TaskFinishUser;
    }

    public void setTaskFinishUser(String taskFinishUser) {
        TaskFinishUser = taskFinishUser;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getScanCode() {
        return ScanCode;
    }

    public void setScanCode(String scanCode) {
        this.ScanCode = scanCode;
    }

    public int getSpaceFlag() {
        return SpaceFlag;
    }

    public void setSpaceFlag(int spaceFlag) {
        this.SpaceFlag = spaceFlag;
    }
}
