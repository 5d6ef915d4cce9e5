package tw.pelrolio.android.bean.lineroominspection.Rectify;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

import tw.pelrolio.android.bean.lineroominspection.LineRoomTaskRow;

/**
 * <p>线路入户实体类</p>
 * <p>封装了任务信息</p>
 * <p>任务编号 任务标识 小区标识 任务开始时间 任务结束时间</p>
 * <p>任务当前状态 任务角色编号 任务批次 小区名称 任务角色名称</p>
 * <p>任务批次名称 房屋总数 标准项总数 已完成房屋数 不合格房屋数</p>
 * <p>合格标准项 不合格标准项 </p>
 *
 */
@Entity
public class LineRoomRectifyBean implements Serializable, LineRoomTaskRow {
    @Id(autoincrement = true)
    private Long dbId;//主键
    private String TaskId;//任务标识
    private String TaskNo;//任务编号
    private String CommID;//小区标识
    private String BeginTime;//任务开始时间
    private String EndTime;//任务结束时间
    private String TaskStatus;//任务当前状态
    private String RoleCode;//任务角色编号
    private String Batch;//任务批次
    private String CommName;//小区名称
    private String RoleName;//任务角色名称
    private String BatchName;//任务批次名称
    private int RoomCount;//房屋总数
    private int StandardCount;//标准项总数
    private int CompletedRoomCount;//已完成房屋数
    private int UnqualifiedRoomCount;//不合格房屋数
    private int QualifiedStandardCount;//合格标准项
    private int UnqualifiedStandardCount;//不合格标准项
    private int StandardPageSize;//每页标准项数
    private String Range;//房屋范围
    private int isUpload;//是否上传  1 已上传  0 未上传

    @Generated(hash = 2060090875)
    public LineRoomRectifyBean(Long dbId, String TaskId, String TaskNo, String CommID,
                               String BeginTime, String EndTime, String TaskStatus, String RoleCode,
                               String Batch, String CommName, String RoleName, String BatchName,
                               int RoomCount, int StandardCount, int CompletedRoomCount,
                               int UnqualifiedRoomCount, int QualifiedStandardCount,
                               int UnqualifiedStandardCount, int StandardPageSize, String Range,
                               int isUpload) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.TaskNo = TaskNo;
        this.CommID = CommID;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.TaskStatus = TaskStatus;
        this.RoleCode = RoleCode;
        this.Batch = Batch;
        this.CommName = CommName;
        this.RoleName = RoleName;
        this.BatchName = BatchName;
        this.RoomCount = RoomCount;
        this.StandardCount = StandardCount;
        this.CompletedRoomCount = CompletedRoomCount;
        this.UnqualifiedRoomCount = UnqualifiedRoomCount;
        this.QualifiedStandardCount = QualifiedStandardCount;
        this.UnqualifiedStandardCount = UnqualifiedStandardCount;
        this.StandardPageSize = StandardPageSize;
        this.Range = Range;
        this.isUpload = isUpload;
    }

    @Generated(hash = 402798705)
    public LineRoomRectifyBean() {
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public int getStandardPageSize() {
        return StandardPageSize;
    }

    public void setStandardPageSize(int standardPageSize) {
        StandardPageSize = standardPageSize;
    }

    public int getUnqualifiedStandardCount() {
        return UnqualifiedStandardCount;
    }

    public void setUnqualifiedStandardCount(int unqualifiedStandardCount) {
        UnqualifiedStandardCount = unqualifiedStandardCount;
    }

    public int getQualifiedStandardCount() {
        return QualifiedStandardCount;
    }

    public void setQualifiedStandardCount(int qualifiedStandardCount) {
        QualifiedStandardCount = qualifiedStandardCount;
    }

    public int getUnqualifiedRoomCount() {
        return UnqualifiedRoomCount;
    }

    public void setUnqualifiedRoomCount(int unqualifiedRoomCount) {
        UnqualifiedRoomCount = unqualifiedRoomCount;
    }

    public int getCompletedRoomCount() {
        return CompletedRoomCount;
    }

    public void setCompletedRoomCount(int completedRoomCount) {
        CompletedRoomCount = completedRoomCount;
    }

    public int getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(int standardCount) {
        StandardCount = standardCount;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String roleCode) {
        RoleCode = roleCode;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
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

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commId) {
        CommID = commId;
    }

    public String getTaskNo() {
        return TaskNo;
    }

    public void setTaskNo(String taskNo) {
        TaskNo = taskNo;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }


}
