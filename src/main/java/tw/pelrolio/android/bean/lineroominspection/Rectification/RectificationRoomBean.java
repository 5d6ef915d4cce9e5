package tw.pelrolio.android.bean.lineroominspection.Rectification;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.FilesBean;

/**
 * <p>整改入户实体类</p>
 * <p>描述了房屋信息</p>
 * <p>任务标识 房屋标识  标志是否上传 整改完成时间</p>
 */
@Entity
public class  RectificationRoomBean implements Serializable {

    @Id
    private Long dbId;
    private String TaskId;//任务标识
    private String RoomID;//房屋标识
    private String IsUpload;//标志是否上传
    private String CompleteDate;//整改完成时间
    @Transient
    private List<RectificationObjectStandardBean> ObjectStandardList;//标准对象信息
    @Transient
    private List<FilesBean> Files;//巡检单照片
    public String getCompleteDate() {
        return CompleteDate;
    }

    public void setCompleteDate(String completeDate) {
        CompleteDate = completeDate;
    }

    public String getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(String isUpload) {
        IsUpload = isUpload;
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

    @Generated(hash = 819641148)
    public RectificationRoomBean(Long dbId, String TaskId, String RoomID,
            String IsUpload, String CompleteDate) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.RoomID = RoomID;
        this.IsUpload = IsUpload;
        this.CompleteDate = CompleteDate;
    }

    @Generated(hash = 795036221)
    public RectificationRoomBean() {
    }

}
