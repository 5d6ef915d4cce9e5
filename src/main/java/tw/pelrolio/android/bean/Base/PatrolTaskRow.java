/*
 * Declares a getter and setter for each column, so code can copy the same columns to and from any
 * implementing bean without knowing its class. It holds no state and no logic; every value lives
 * in the implementing class. Counts, flags and scores are primitives and can't be null; only the
 * row id is a boxed type.
 */
package tw.pelrolio.android.bean.Base;

/**
 * The columns of a patrol task row, as the task DAOs (PatrolTaskDao) read and write them.
 * TrashBean, SecureBean, TaskBean and every PatrolTask implement it.
 */
public interface PatrolTaskRow {
    /**
     * The only boxed value in the interface, so it alone can be null on an implementer; the int
     * and float columns default to 0 instead.
     */
    Long getDbId();
    void setDbId(Long dbId);

    /**
     * Standard and point each have a pager, page size and count; upload point has only a pager,
     * declared below.
     */
    int getStandardPager();
    void setStandardPager(int standardPager);

    int getStandardPageSize();
    void setStandardPageSize(int standardPageSize);

    int getStandardCount();
    void setStandardCount(int standardCount);

    int getPointPager();
    void setPointPager(int pointPager);

    int getPointPageSize();
    void setPointPageSize(int pointPageSize);

    int getPointCount();
    void setPointCount(int pointCount);

    int getUploadPointPager();
    void setUploadPointPager(int uploadPointPager);

    String getTaskId();
    void setTaskId(String taskId);

    String getTaskNO();
    void setTaskNO(String taskNO);

    String getAddUserCode();
    void setAddUserCode(String addUserCode);

    /**
     * This and the other time columns (begin, end, did-begin, finish) are Strings; the interface
     * sets no format, so any parsing falls to the caller.
     */
    String getAddTime();
    void setAddTime(String addTime);

    String getPlanName();
    void setPlanName(String planName);

    String getCommId();
    void setCommId(String commId);

    String getTaskUserName();
    void setTaskUserName(String taskUserName);

    String getTaskRoleName();
    void setTaskRoleName(String taskRoleName);

    String getTaskLevelName();
    void setTaskLevelName(String taskLevelName);

    /**
     * This and the other is* flags are ints, not booleans; nothing here limits them to 0 and 1.
     */
    int getIsScore();
    void setIsScore(int isScore);

    String getTaskTypeName();
    void setTaskTypeName(String taskTypeName);

    String getTaskSource();
    void setTaskSource(String taskSource);

    String getFrequencyTitle();
    void setFrequencyTitle(String frequencyTitle);

    String getBeginTime();
    void setBeginTime(String beginTime);

    String getEndTime();
    void setEndTime(String endTime);

    int getPointNum();
    void setPointNum(int pointNum);

    int getMustCheckPointNum();
    void setMustCheckPointNum(int mustCheckPointNum);

    /**
     * Percentages and scores are floats, so sums of them can pick up float rounding.
     */
    float getOtherPointPercentage();
    void setOtherPointPercentage(float otherPointPercentage);

    String getDidBeginTime();
    void setDidBeginTime(String didBeginTime);

    int getDidAllPointNum();
    void setDidAllPointNum(int didAllPointNum);

    int getDidMustCheckPointNum();
    void setDidMustCheckPointNum(int didMustCheckPointNum);

    float getDidOtherPointPercentage();
    void setDidOtherPointPercentage(float didOtherPointPercentage);

    float getServerStandardTotalOccupiedScore();
    void setServerStandardTotalOccupiedScore(float serverStandardTotalOccupiedScore);

    float getUnqualifiedDeduction();
    void setUnqualifiedDeduction(float unqualifiedDeduction);

    float getRiskDeduction();
    void setRiskDeduction(float riskDeduction);

    float getCompositeScore();
    void setCompositeScore(float compositeScore);

    int getPlanState();
    void setPlanState(int planState);

    int getIsOverDue();
    void setIsOverDue(int isOverDue);

    int getIsEntrust();
    void setIsEntrust(int isEntrust);

    int getTaskPointIsScan();
    void setTaskPointIsScan(int taskPointIsScan);

    int getTaskPointIsPhotograph();
    void setTaskPointIsPhotograph(int taskPointIsPhotograph);

    int getProblemPointIsIncident();
    void setProblemPointIsIncident(int problemPointIsIncident);

    int getProblemPointIsPhotograph();
    void setProblemPointIsPhotograph(int problemPointIsPhotograph);

    /**
     * Rated hours and performance are Strings, not numbers, so they need parsing before any
     * arithmetic.
     */
    String getRatedHours();
    void setRatedHours(String ratedHours);

    String getPerformance();
    void setPerformance(String performance);

    int getIsUpdate();
    void setIsUpdate(int isUpdate);

    String getFinishTime();
    void setFinishTime(String finishTime);
}
