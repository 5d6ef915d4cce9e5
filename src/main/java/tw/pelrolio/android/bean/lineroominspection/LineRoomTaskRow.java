/*
 * A column contract for line room task rows. It gives a getter and setter for each column, so DAO
 * code can read and write any of the three task bean types through one interface. The columns
 * cover the local key and task identity, the community, role and batch as id and name pairs, the
 * time span and status, room and standard counts, a standard page size, a range and an upload
 * flag.
 */
package tw.pelrolio.android.bean.lineroominspection;

/**
 * The columns of a line room task row, as the task DAOs (LineRoomTaskDao) read and write them.
 * LineRoomRectifyBean, LineRoomRectificationBean and LineRoomInspectionBean implement it.
 */
public interface LineRoomTaskRow {
    /**
     * dbId is the local row key; as a boxed Long it can be null, for example on a row that has not
     * been stored.
     */
    Long getDbId();
    void setDbId(Long dbId);

    String getTaskId();
    void setTaskId(String taskId);

    String getTaskNo();
    void setTaskNo(String taskNo);

    String getCommID();
    void setCommID(String commID);

    String getBeginTime();
    void setBeginTime(String beginTime);

    String getEndTime();
    void setEndTime(String endTime);

    String getTaskStatus();
    void setTaskStatus(String taskStatus);

    String getRoleCode();
    void setRoleCode(String roleCode);

    String getBatch();
    void setBatch(String batch);

    String getCommName();
    void setCommName(String commName);

    String getRoleName();
    void setRoleName(String roleName);

    String getBatchName();
    void setBatchName(String batchName);

    /**
     * Counts and the page size are primitive ints, so implementations can never return null for
     * them.
     */
    int getRoomCount();
    void setRoomCount(int roomCount);

    int getStandardCount();
    void setStandardCount(int standardCount);

    int getCompletedRoomCount();
    void setCompletedRoomCount(int completedRoomCount);

    int getUnqualifiedRoomCount();
    void setUnqualifiedRoomCount(int unqualifiedRoomCount);

    int getQualifiedStandardCount();
    void setQualifiedStandardCount(int qualifiedStandardCount);

    int getUnqualifiedStandardCount();
    void setUnqualifiedStandardCount(int unqualifiedStandardCount);

    int getStandardPageSize();
    void setStandardPageSize(int standardPageSize);

    /**
     * Range is kept as a plain string; this interface places no format on it.
     */
    String getRange();
    void setRange(String range);

    /**
     * The upload flag is an int rather than a boolean, so every implementation and DAO has to
     * agree on the values it uses.
     */
    int getIsUpload();
    void setIsUpload(int isUpload);
}
