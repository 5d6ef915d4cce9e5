package tw.pelrolio.android.bean.lineroominspection.Rectification;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * <p>整改入户实体类</p>
 * <p>描述了标准对象信息</p>
 * <p>任务标识 房屋标识 现场对象标识 整改标准标识 整改标准编码 整改标准内容</p>
 * <p>责任单位标识 整改单位标识 问题类型 问题描述 后续或遗留问题</p>
 * <p>要求整改完成时间 实际整改完成时间 整改描述 整改次数 现场对象名称</p>
 * <p>问题类型名称 责任单位名称 整改单位名称 图片存放路径</p>
 * <p>是否合格  检查时间</p>
 */
@Entity
public class RectificationObjectStandardBean implements Serializable {

    @Id
    private Long dbId;
    private String TaskId;//任务标识
    private String RoomID;//房屋标识
    private String ObjectId;//现场对象标识
    private String StandardId;//整改标准标识
    private String StandardCode;//整改标准编码
    private String Content;//整改标准内容
    private String DutyUnitId;//责任单位标识
    private String RectificationUnitId;//整改单位标识
    private String ProblemType;//问题类型
    private String ProblemContent;//问题描述
    private String FollowProblemContent;//后续或遗留问题
    private String PollingCompleteDate;//要求整改完成时间
    private String RealCompleteDate;//实际整改完成时间
    private String CompleteRemark;//整改描述
    private String ReworkTimes;//整改次数
    private String ObjectName;//现场对象名称
    private String ProblemTypeName;//问题类型名称
    private String DutyUnitName;//责任单位名称
    private String RectificationUnitName;//整改单位名称
    private String FilePath;//图片存放路径
    private String IsQualified;//是否合格  0否 1是
    private String CheckDate;//检查时间
    private String File;//巡检单内的照片

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public String getIsQualified() {
        return IsQualified;
    }

    public void setIsQualified(String isQualified) {
        IsQualified = isQualified;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getRectificationUnitName() {
        return RectificationUnitName;
    }

    public void setRectificationUnitName(String rectificationUnitName) {
        RectificationUnitName = rectificationUnitName;
    }

    public String getDutyUnitName() {
        return DutyUnitName;
    }

    public void setDutyUnitName(String dutyUnitName) {
        DutyUnitName = dutyUnitName;
    }

    public String getProblemTypeName() {
        return ProblemTypeName;
    }

    public void setProblemTypeName(String problemTypeName) {
        ProblemTypeName = problemTypeName;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public String getReworkTimes() {
        return ReworkTimes;
    }

    public void setReworkTimes(String reworkTimes) {
        ReworkTimes = reworkTimes;
    }

    public String getCompleteRemark() {
        return CompleteRemark;
    }

    public void setCompleteRemark(String completeRemark) {
        CompleteRemark = completeRemark;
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

    public String getFollowProblemContent() {
        return FollowProblemContent;
    }

    public void setFollowProblemContent(String followProblemContent) {
        FollowProblemContent = followProblemContent;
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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomId) {
        RoomID = roomId;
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

    @Generated(hash = 880195779)
    public RectificationObjectStandardBean(Long dbId, String TaskId,
            String RoomID, String ObjectId, String StandardId,
            String StandardCode, String Content, String DutyUnitId,
            String RectificationUnitId, String ProblemType,
            String ProblemContent, String FollowProblemContent,
            String PollingCompleteDate, String RealCompleteDate,
            String CompleteRemark, String ReworkTimes, String ObjectName,
            String ProblemTypeName, String DutyUnitName,
            String RectificationUnitName, String FilePath, String IsQualified,
            String CheckDate, String File) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.RoomID = RoomID;
        this.ObjectId = ObjectId;
        this.StandardId = StandardId;
        this.StandardCode = StandardCode;
        this.Content = Content;
        this.DutyUnitId = DutyUnitId;
        this.RectificationUnitId = RectificationUnitId;
        this.ProblemType = ProblemType;
        this.ProblemContent = ProblemContent;
        this.FollowProblemContent = FollowProblemContent;
        this.PollingCompleteDate = PollingCompleteDate;
        this.RealCompleteDate = RealCompleteDate;
        this.CompleteRemark = CompleteRemark;
        this.ReworkTimes = ReworkTimes;
        this.ObjectName = ObjectName;
        this.ProblemTypeName = ProblemTypeName;
        this.DutyUnitName = DutyUnitName;
        this.RectificationUnitName = RectificationUnitName;
        this.FilePath = FilePath;
        this.IsQualified = IsQualified;
        this.CheckDate = CheckDate;
        this.File = File;
    }

    @Generated(hash = 177523568)
    public RectificationObjectStandardBean() {
    }


}
