package tw.pelrolio.android.bean.lineroominspection.Rectify;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.List;

/**
 * <p>入户检实体类</p>
 * <p>描述了房屋信息</p>
 * <p>任务标识 房屋标识 完成标志 完成人 完成时间</p>
 * <p>是否合格 楼栋Id 楼栋编号 楼栋名称 单元编号 单元名称</p>
 * <p>楼层编号 楼层名称 房屋标记 房屋名称 房屋编号 房屋状态</p>
 * <p>排序 公共区域编号 公共区域名称 公共区域性质 备注</p>
 * <p>是否超时  是否已上传 </p>
 */
@Entity
public class RectifyRoomBean implements Serializable {

    @Id
    private Long dbId;
    private String RectifyStatus;//整改状态/房屋id
    private String RoomId;//整改状态/房屋id

    private String Title;//房屋地址
    private String Id;//主键
    private String TaskId;//任务标识
    private String HouseId;//房屋标识
    private int IsComplete;//完成标志
    private String CompletePid;//完成人
    private String CompleteDate;//完成时间
    private String IsQualified;//是否合格
    private String BuildID;//楼栋Id
    private String BuildSNum;//楼栋编号
    private String BuildName;//楼栋名称
    private String UnitSNum;//单元编号
    private String UnitName;//单元名称
    private String FloorsNum;//楼层编号
    private String FloorName;//楼层名称
    private String RoomSign;//房屋标记
    private String RoomName;//房屋名称
    private String RoomSNum;//房屋编号
    private String RoomState;//房屋状态
    private String Sort;//排序
    private String PublicAreaCode;//公共区域编号
    private String PublicAreaName;//公共区域名称
    private String PublicAreaType;//公共区域性质
    private String Remark;//备注
    private int IsOverTime; //是否超时
    private int IsUpload; //是否已上传 1 是  0 否
    @Transient
    private List<RectifyDrawingsBean> RoomDrawings;//入户检照片说明
    @Generated(hash = 580283060)
    public RectifyRoomBean(Long dbId, String Title, String Id, String TaskId,
            String HouseId, int IsComplete, String CompletePid,
            String CompleteDate, String IsQualified, String BuildID,
            String BuildSNum, String BuildName, String UnitSNum,
            String UnitName, String FloorsNum, String FloorName, String RoomSign,
            String RoomName, String RoomSNum, String RoomState, String Sort,
            String PublicAreaCode, String PublicAreaName, String PublicAreaType,
            String Remark, int IsOverTime, int IsUpload, String rectifyStatus, String roomId) {
        this.dbId = dbId;
        this.Title = Title;
        this.Id = Id;
        this.TaskId = TaskId;
        this.HouseId = HouseId;
        this.IsComplete = IsComplete;
        this.CompletePid = CompletePid;
        this.CompleteDate = CompleteDate;
        this.IsQualified = IsQualified;
        this.BuildID = BuildID;
        this.BuildSNum = BuildSNum;
        this.BuildName = BuildName;
        this.UnitSNum = UnitSNum;
        this.UnitName = UnitName;
        this.FloorsNum = FloorsNum;
        this.FloorName = FloorName;
        this.RoomSign = RoomSign;
        this.RoomName = RoomName;
        this.RoomSNum = RoomSNum;
        this.RoomState = RoomState;
        this.Sort = Sort;
        this.PublicAreaCode = PublicAreaCode;
        this.PublicAreaName = PublicAreaName;
        this.PublicAreaType = PublicAreaType;
        this.Remark = Remark;
        this.IsOverTime = IsOverTime;
        this.IsUpload = IsUpload;
        this.RectifyStatus = rectifyStatus;
        this.RoomId = roomId;
    }
    @Generated(hash = 264997137)
    public RectifyRoomBean() {
    }

    public List<RectifyDrawingsBean> getRoomDrawings() {
        return RoomDrawings;
    }

    public void setRoomDrawings(List<RectifyDrawingsBean> roomDrawings) {
        RoomDrawings = roomDrawings;
    }

    public int getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(int isUpload) {
        IsUpload = isUpload;
    }

    public int getIsOverTime() {
        return IsOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        IsOverTime = isOverTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPublicAreaType() {
        return PublicAreaType;
    }

    public void setPublicAreaType(String publicAreaType) {
        PublicAreaType = publicAreaType;
    }

    public String getPublicAreaName() {
        return PublicAreaName;
    }

    public void setPublicAreaName(String publicAreaName) {
        PublicAreaName = publicAreaName;
    }

    public String getPublicAreaCode() {
        return PublicAreaCode;
    }

    public void setPublicAreaCode(String publicAreaCode) {
        PublicAreaCode = publicAreaCode;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getRoomState() {
        return RoomState;
    }

    public void setRoomState(String roomState) {
        RoomState = roomState;
    }

    public String getRoomSNum() {
        return RoomSNum;
    }

    public void setRoomSNum(String roomSNum) {
        RoomSNum = roomSNum;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }

    public String getFloorsNum() {
        return FloorsNum;
    }

    public void setFloorsNum(String floorsNum) {
        FloorsNum = floorsNum;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getBuildID() {
        return BuildID;
    }

    public void setBuildID(String buildId) {
        BuildID = buildId;
    }

    public String getIsQualified() {
        return IsQualified;
    }

    public void setIsQualified(String isQualified) {
        IsQualified = isQualified;
    }

    public String getCompleteDate() {
        return CompleteDate;
    }

    public void setCompleteDate(String completeDate) {
        CompleteDate = completeDate;
    }

    public String getCompletePid() {
        return CompletePid;
    }

    public void setCompletePid(String completePid) {
        CompletePid = completePid;
    }

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int isComplete) {
        IsComplete = isComplete;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getRectifyStatus() {
        return RectifyStatus;
    }

    public void setRectifyStatus(String rectifyStatus) {
        this.RectifyStatus = rectifyStatus;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        this.RoomId = roomId;
    }
}
