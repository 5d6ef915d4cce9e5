/*
 * Carries the stored values of one patrol point behind plain accessors that satisfy
 * PatrolPointRow, plus three kind-specific lists that lie outside that interface. The only logic
 * is the pair of scan checks. They read DidTime and DidUserCode through their getters, so a
 * subclass overriding those getters changes both results. No setter checks or copies its argument.
 * A list passed to a setter is held by reference, so later edits to that list show through the
 * point.
 */
package tw.pelrolio.android.bean.Base;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.CommonUtils;

/**
 * One inspection point of a task, shared by AmbientPoint, GreenPoint and PestPoint and
 * Serializable like the task that holds it. Standards, Incidents and Files start null on both
 * constructors and are filled only through their setters. isUpdate starts at 0.
 *
 * @param <S> the standard type of the patrol kind
 * @param <I> the incident type of the patrol kind
 * @param <F> the file type of the patrol kind
 */
public abstract class PatrolPoint<S, I, F> implements Serializable, PatrolPointRow {
    /**
     * Boxed Long, so it can be null; every other numeric field is primitive and reads 0 until set.
     */
    private Long dbId;
    private String TaskId;
    private String TpId;
    private String PointId;
    private String PointName;
    private int PointState;
    private String Addr;
    private String Map;
    /**
     * Held as an int, not a boolean; no accessor restricts it to particular values.
     */
    private int IsMustCheck;
    private int Sort;
    private String DidTime;
    private String DidUserCode;
    private String DidUserName;
    /**
     * IncidentCount and FileCount are stored on their own; nothing here keeps them equal to the
     * sizes of Incidents and Files, so whoever changes a list must update the matching count.
     */
    private int IncidentCount;
    private int FileCount;
    private long RegionalID;
    private String RegionalPlace;
    /**
     * The initializer supplies 0 for the no-argument constructor; the full constructor overwrites
     * it with its is_update argument.
     */
    private int isUpdate=0;
    private int UnqualifiedCount;
    private String SpaceId;
    private String Remark;

    /**
     * None of the three lists is a constructor parameter, so a point built from stored row values
     * has no children until the setters run.
     */
    private List<S> Standards;
    private List<I> Incidents;
    private List<F> Files;

    /**
     * Leaves every String and dbId null and every int and long field 0.
     */
    protected PatrolPoint() {
        super();
    }

    /**
     * Takes the row values in field declaration order, from dbId to remark; the three lists are
     * left out.
     */
    protected PatrolPoint(Long dbId, String taskId, String tpId, String pointId, String pointName, int pointState, String addr, String map, int isMustCheck, int sort, String didTime, String didUserCode, String didUserName, int incidentCount, int fileCount, long regionalID, String regionalPlace, int is_update, int unqualifiedCount, String spaceId, String remark) {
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
        isUpdate = is_update;
        UnqualifiedCount = unqualifiedCount;
        SpaceId = spaceId;
        Remark = remark;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }

    /**
     * Returns the held list itself, or null before setStandards has run; getIncidents and getFiles
     * behave the same way for their lists.
     */
    public List<S> getStandards() {
        return Standards;
    }

    public void setStandards(List<S> standards) {
        Standards = standards;
    }

    public List<I> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<I> incidents) {
        Incidents = incidents;
    }

    public List<F> getFiles() {
        return Files;
    }

    public void setFiles(List<F> files) {
        Files = files;
    }

    /**
     * True only when both DidTime and DidUserCode are non-blank as CommonUtils.isBlank judges
     * them. For example, DidTime set and DidUserCode blank gives false here but true from
     * isScanUn.
     */
    public boolean isScan() {
        return !(CommonUtils.isBlank(getDidTime()) || CommonUtils.isBlank(getDidUserCode()));
    }
    /**
     * Looser than isScan: only DidTime is checked, so a point with a time but no user code still
     * counts.
     */
    public boolean isScanUn() {
        return !CommonUtils.isBlank(getDidTime());
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    /**
     * Stores the value as given with no check; 0 is only the starting value.
     */
    public void setIsUpdate(int is_update) {
        isUpdate = is_update;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
