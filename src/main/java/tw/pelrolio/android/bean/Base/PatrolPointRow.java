package tw.pelrolio.android.bean.Base;

/**
 * The columns of a patrol point row, as the point DAOs (PatrolPointDao) read and write them.
 * TrashPoint and every PatrolPoint implement it.
 */
public interface PatrolPointRow {
    Long getDbId();
    void setDbId(Long dbId);

    String getTaskId();
    void setTaskId(String taskId);

    String getTpId();
    void setTpId(String tpId);

    String getPointId();
    void setPointId(String pointId);

    String getPointName();
    void setPointName(String pointName);

    int getPointState();
    void setPointState(int pointState);

    String getAddr();
    void setAddr(String addr);

    String getMap();
    void setMap(String map);

    int getIsMustCheck();
    void setIsMustCheck(int isMustCheck);

    int getSort();
    void setSort(int sort);

    String getDidTime();
    void setDidTime(String didTime);

    String getDidUserCode();
    void setDidUserCode(String didUserCode);

    String getDidUserName();
    void setDidUserName(String didUserName);

    int getIncidentCount();
    void setIncidentCount(int incidentCount);

    int getFileCount();
    void setFileCount(int fileCount);

    long getRegionalID();
    void setRegionalID(long regionalID);

    String getRegionalPlace();
    void setRegionalPlace(String regionalPlace);

    int getIsUpdate();
    void setIsUpdate(int isUpdate);

    int getUnqualifiedCount();
    void setUnqualifiedCount(int unqualifiedCount);

    String getSpaceId();
    void setSpaceId(String spaceId);

    String getRemark();
    void setRemark(String remark);

    /** Not a column: scanned when both DidTime and DidUserCode are non-blank (PatrolBeanModel). */
    boolean isScan();
}
