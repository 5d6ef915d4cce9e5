/*
 * Holds one point of an inspection plan task in serializable form: its ids, names and place, its
 * scan record, its counts and scores, subsystem device data, and the point's standards, incidents
 * and files. The full constructor fills every scalar field, and the no-arg constructor leaves all
 * of them at Java defaults. isScan and isScanUn work out whether the point was scanned from
 * DidTime and DidUserCode. Serializing a TaskPoint also writes its three lists, so every element
 * in them must be serializable, or writing fails.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.CommonUtils;

public class TaskPoint implements Serializable {

    /**
     * Only the full constructor and setIsUpdate change this. A point built with the no-arg
     * constructor keeps 0.
     */
    private int isUpdate = 0;

    /**
     * A boxed Long, so it can be null, and the no-arg constructor leaves it null. The full
     * constructor stores whatever it is given, null included.
     */
    private Long dbId;
    /**
     * Both scores default to 0f. In the full constructor they are the last two arguments,
     * occupiedScore and then score, after remark.
     */
    private float OccupiedScore;//点位总分/点位得分
    private float Score;//点位总分/点位得分

    private String TaskId;

    private String TpId;

    private String PointId;

    private String PointName;

    private String Addr;

    private String Map;

    //是否强制检查点，1检查、 -1不检查
    private int IsMustCheck;

    private int Sort;

    /**
     * DidTime and DidUserCode together decide isScan, and DidTime alone decides isScanUn. Setting
     * or clearing either one changes what those methods return.
     */
    private String DidTime;

    private String DidUserCode;

    private String DidUserName;

    private int IncidentCount;

    private int FileCount;

    private int UnqualifiedCount;

    //巡更
    private String SpaceId;
    //子系统设备ID
    private String SysPointId;
    //子系统设备Name
    private String SysPointName;
    //子系统设备百分比
    private float SysPointPercentage;

    private int PointState;

    private String TaskLevelName;

    /**
     * A primitive long, so it is 0 rather than null when never set.
     */
    private long RegionalID;
    //校区
    private String RegionalPlace;
    //点位检查标准
    private List<TaskStandard> Standards;
    //违章点
    private List<PointIncident> Incidents;
    //点位附件
    private List<PointFile> Files;

    /**
     * Takes no lists, so Standards, Incidents and Files stay null until they are set. Remark comes
     * last, after spaceId. Many String arguments sit next to each other, so a
     * swap compiles but puts values in the wrong fields.
     */
    public TaskPoint(Long dbId, String taskId, String taskLevelName, String tpId, String pointId, String pointName, String sysPointId, String sysPointName, float sysPointPercentage, int pointState, String addr, String map, int isMustCheck, int sort, String didTime, String didUserCode, String didUserName, int incidentCount, int fileCount, long regionalID, String regionalPlace, int isUpdate, int unqualifiedCount, String spaceId, String remark, float occupiedScore, float score) {
        // The assignments run in a different order from the parameters. Order has no effect,
        // because every line stores one argument into one field and reads nothing else.
        this.dbId = dbId;
        TaskId = taskId;
        TaskLevelName = taskLevelName;
        TpId = tpId;
        PointId = pointId;
        PointName = pointName;
        SysPointId = sysPointId;
        SysPointName = sysPointName;
        SysPointPercentage = sysPointPercentage;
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
        // Needs this, because the parameter has the same name as the field. Without it, the line
        // assigns the parameter to itself and the field keeps 0. Most other fields start with a
        // capital, so their parameters do not shadow them.
        this.isUpdate = isUpdate;
        UnqualifiedCount = unqualifiedCount;
        SpaceId = spaceId;
        Remark = remark;
        this.OccupiedScore = occupiedScore;
        this.Score = score;
    }

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public void setTaskLevelName(String taskLevelName) {
        TaskLevelName = taskLevelName;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }

    /**
     * Every field starts at its Java default: numbers 0, isUpdate 0, Strings, dbId and all three
     * lists null.
     */
    public TaskPoint() {
        super();
    }

    /**
     * Returns the stored list itself, or null if it was never set, so a caller that changes the
     * list changes this point's Standards. setStandards likewise keeps the caller's list rather
     * than copying it.
     */
    public List<TaskStandard> getStandards() {
        return Standards;
    }

    public void setStandards(List<TaskStandard> standards) {
        Standards = standards;
    }

    public List<PointIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<PointIncident> incidents) {
        Incidents = incidents;
    }

    public List<PointFile> getFiles() {
        return Files;
    }

    public void setFiles(List<PointFile> files) {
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

    /**
     * 是否强制检查点，1检查、 -1不检查
     */
    public int getIsMustCheck() {
        return IsMustCheck;
    }

    /**
     * 是否强制检查点，1检查、 -1不检查
     */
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
        return PointName;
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
     * True only when both DidTime and DidUserCode are non-blank, as CommonUtils.isBlank judges.
     * For example, DidTime set with DidUserCode blank gives false here but true from isScanUn.
     */
    public boolean isScan() {
        return !CommonUtils.isBlank(getDidTime()) && !CommonUtils.isBlank(getDidUserCode());
    }

    /**
     * Checks DidTime only, so it is true whenever isScan is true, and also when DidUserCode is
     * blank.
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

    /**
     * A float set only by the full constructor or this setter. The no-arg constructor leaves it
     * 0f.
     */
    public float getSysPointPercentage() {
        return SysPointPercentage;
    }

    public void setSysPointPercentage(float sysPointPercentage) {
        SysPointPercentage = sysPointPercentage;
    }

    public String getSysPointName() {
        return SysPointName;
    }

    public void setSysPointName(String sysPointName) {
        SysPointName = sysPointName;
    }

    public String getSysPointId() {
        return SysPointId;
    }

    public void setSysPointId(String sysPointId) {
        SysPointId = sysPointId;
    }

    /**
     * Returns null when the point came from the no-arg constructor and setRemark was never called.
     */
    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Declared after the accessors but behaves like the other fields. Null until set through the
     * full constructor or a setter.
     */
    private String Remark;

    /**
     * Plain accessors. Nothing here ties OccupiedScore to Score, so the two values can differ
     * freely.
     */
    public float getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(float occupiedScore) {
        this.OccupiedScore = occupiedScore;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        this.Score = score;
    }
}
