/*
 * Represents one patrol point within a task: identity, location, must-check flag, order, and the
 * scan record of who checked it and when. It also holds counts of incidents, files and unqualified
 * results, QR code times, and child lists of standards, incidents and files. Most members are
 * accessors; getPointName replaces a blank name with an empty string. isScan and isScanUn judge
 * whether the point has been checked from DidTime, and isScan also requires DidUserCode. Both
 * constructors leave the three child lists null, and only their setters fill them.
 */
package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.CommonUtils;

public class SecurePoint implements Serializable {

    /**
     * Boxed, so it is null until the full constructor or setDbId gives it a value.
     */
    private Long dbId;
    /**
     * 任务ID
     */
    private String TaskId;
    /**
     * 任务点表ID
     */
    private String TpId;
    /**
     * 巡检点标识
     */
    private String PointId;
    /**
     * 巡检点名称
     */
    private String PointName;
    /**
     * 巡检点状态
     */
    private int PointState;
    /**
     * 巡检地点
     */
    private String Addr;
    /**
     * 巡检点坐标
     */
    private String Map;
    /**
     * 是否必检(0否1是)
     */
    private int IsMustCheck;
    /**
     * 巡检点索引
     */
    private int Sort;
    /**
     * 巡检时间
     */
    private String DidTime;
    /**
     * 巡检人
     */
    private String DidUserCode;
    /**
     * Stored apart from DidUserCode. isScan tests only the code, so a name without a code does not
     * count as scanned.
     */
    private String DidUserName;
    /**
     * 此巡检点上传的事件数
     */
    private int IncidentCount;

    /**
     * FileCount is a stored count, not the size of Files, and IncidentCount is likewise not tied
     * to Incidents. Either count can disagree with its list unless callers keep them in step.
     */
    private int FileCount;

    /**
     * A primitive long, so an unset region reads as 0.
     */
    private long RegionalID;
    private String RegionalPlace;

    /**
     * Null after either constructor; the setters store, and the getters return, the same list
     * references.
     */
    private List<SecureStandard> Standards;
    private List<SecureIncident> Incidents;
    private List<SecureFile> Files;

    private int UnqualifiedCount;

    /**
     * Both QR values are strings, with no parsing or ordering check here.
     */
    private String QRCodeUpdateTime;
    private String QRCodeGenerateDate;

    private String SpaceId;

    private String Remark;

    /**
     * Stays 0 unless the full constructor or setIsUpdate sets another value.
     */
    private int isUpdate = 0;

    public SecurePoint() {
    }

    /**
     * Copies arguments by position. isUpdate comes between regionalPlace and unqualifiedCount,
     * unlike the field order, and the three child lists are not parameters.
     */
    public SecurePoint(Long dbId, String taskId, String tpId, String pointId, String pointName, int pointState, String addr, String map, int isMustCheck, int sort, String didTime, String didUserCode, String didUserName, int incidentCount, int fileCount, long regionalID, String regionalPlace, int isUpdate, int unqualifiedCount, String qrCodeUpdateTime, String qrCodeGenerateDate, String spaceId, String remark) {
        this.dbId = dbId;
        TaskId = taskId;
        TpId = tpId;
        PointId = pointId;
        PointName = pointName;
        PointState = pointState;
        Addr = addr;
        Map = map;
        IsMustCheck = isMustCheck;
        Sort = sort;
        DidTime = didTime;
        DidUserCode = didUserCode;
        DidUserName = didUserName;
        IncidentCount = incidentCount;
        FileCount = fileCount;
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
        this.isUpdate = isUpdate;
        UnqualifiedCount = unqualifiedCount;
        QRCodeUpdateTime = qrCodeUpdateTime;
        QRCodeGenerateDate = qrCodeGenerateDate;
        SpaceId = spaceId;
        Remark = remark;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }

    public List<SecureStandard> getStandards() {
        return Standards;
    }

    public void setStandards(List<SecureStandard> standards) {
        Standards = standards;
    }

    public List<SecureIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<SecureIncident> incidents) {
        Incidents = incidents;
    }

    public List<SecureFile> getFiles() {
        return Files;
    }

    public void setFiles(List<SecureFile> files) {
        Files = files;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public long getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(long regionalID) {
        RegionalID = regionalID;
    }

    public String getDidUserName() {
        return DidUserName;
    }

    public void setDidUserName(String didUserName) {
        DidUserName = didUserName;
    }

    public String getDidUserCode() {
        return DidUserCode;
    }

    public void setDidUserCode(String didUserCode) {
        DidUserCode = didUserCode;
    }

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String didTime) {
        DidTime = didTime;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getIsMustCheck() {
        return IsMustCheck;
    }

    public void setIsMustCheck(int isMustCheck) {
        IsMustCheck = isMustCheck;
    }

    public String getMap() {
        return Map;
    }

    public void setMap(String map) {
        Map = map;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int pointState) {
        PointState = pointState;
    }

    public String getPointName() {
        // Returns "" for any name that CommonUtils.isBlank reports blank, so callers can display
        // it directly. The stored field keeps its raw value.
        return CommonUtils.isBlank(PointName) ? "" : PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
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

    /**
     * @return 判断该巡查点是否已经签到完成
     */
    public boolean isScan() {
        // Both DidTime and DidUserCode must be non-blank. A point with a time but no user code is
        // not scanned here, although isScanUn reports it as scanned.
        return !CommonUtils.isBlank(getDidTime()) && !CommonUtils.isBlank(getDidUserCode());
    }

    /**
     * Checks DidTime alone, so it is true whenever isScan is true, and also when a time was
     * recorded without a user code.
     */
    public boolean isScanUn() {
        return !CommonUtils.isBlank(getDidTime());
    }

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

    public int getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        IncidentCount = incidentCount;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getQRCodeUpdateTime() {
        return QRCodeUpdateTime;
    }

    public void setQRCodeUpdateTime(String QRCodeUpdateTime) {
        this.QRCodeUpdateTime = QRCodeUpdateTime;
    }

    public String getQRCodeGenerateDate() {
        return QRCodeGenerateDate;
    }

    public void setQRCodeGenerateDate(String QRCodeGenerateDate) {
        this.QRCodeGenerateDate = QRCodeGenerateDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
