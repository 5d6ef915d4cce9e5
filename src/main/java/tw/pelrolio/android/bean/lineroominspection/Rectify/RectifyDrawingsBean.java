package tw.pelrolio.android.bean.lineroominspection.Rectify;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * <p>线路入户实体类</p>
 * <p>描述了图片说明</p>
 * <p>任务标识 图片标识 小区标识 房屋标识 图片编号</p>
 *
 */
@Entity
public class RectifyDrawingsBean implements Serializable {
    @Id(autoincrement = true)
    private Long dbId;//主键
    private String TaskId;//任务标识
    private String FileId;//图片标识
    private String CommID;//小区标识
    private String HouseId;//房屋标识
    private String PkId;//图片编号
    private String InspectionDrawingsId;//入户检测图片标记id
    private String Drawing;//巡检单照片记录的流水号
    private String CurrentDrawing;//图片路径
    private String ObjectId;//巡检图片关联的标识
    private String StandardId;//巡检图片对应的现场标识
    private String FilePath;//文件路径
    private String FileName;//文件名称
    private String AddDate;//上传时间
    private String AddPid;//上传人
    private String UserCode;//上传人的usercode

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getAddPid() {
        return AddPid;
    }

    public void setAddPid(String addPid) {
        AddPid = addPid;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }



    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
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

    public String getCurrentDrawing() {
        return CurrentDrawing;
    }

    public void setCurrentDrawing(String currentDrawing) {
        CurrentDrawing = currentDrawing;
    }

    public String getDrawing() {
        return Drawing;
    }

    public void setDrawing(String drawing) {
        Drawing = drawing;
    }

    public String getInspectionDrawingsId() {
        return InspectionDrawingsId;
    }

    public void setInspectionDrawingsId(String inspectionDrawingsId) {
        InspectionDrawingsId = inspectionDrawingsId;
    }

    public String getPkId() {
        return PkId;
    }

    public void setPkId(String pkId) {
        PkId = pkId;
    }

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commId) {
        CommID = commId;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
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

    @Generated(hash = 559900726)
    public RectifyDrawingsBean(Long dbId, String TaskId, String FileId,
            String CommID, String HouseId, String PkId,
            String InspectionDrawingsId, String Drawing, String CurrentDrawing,
            String ObjectId, String StandardId, String FilePath, String FileName,
            String AddDate, String AddPid, String UserCode) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.FileId = FileId;
        this.CommID = CommID;
        this.HouseId = HouseId;
        this.PkId = PkId;
        this.InspectionDrawingsId = InspectionDrawingsId;
        this.Drawing = Drawing;
        this.CurrentDrawing = CurrentDrawing;
        this.ObjectId = ObjectId;
        this.StandardId = StandardId;
        this.FilePath = FilePath;
        this.FileName = FileName;
        this.AddDate = AddDate;
        this.AddPid = AddPid;
        this.UserCode = UserCode;
    }

    @Generated(hash = 530110793)
    public RectifyDrawingsBean() {
    }

}
