/*
 * Carries one inspection-point history entry: the point, who ran the check and when, the task it
 * belonged to, and its pass and fail tallies, all as strings behind getter and setter pairs.
 * Because it is Serializable, instances can be written with Java serialization, for example as an
 * Android Intent extra. The code here does no conversion or checking on any value.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class PointCheckingHistoryBean implements Serializable {

    /**
     * CommId and CommID are two distinct fields with their own accessors, getCommId and getCommID.
     * Writing one never updates the other, so callers must read the one that was filled.
     */
    private String CommId;
    private String PointName;//巡检点名称
    private String Addr;//存放地点
    private String PointCode;//编号
    private String DidBeginTime;//开始执行时间
    private String DidTime;//	巡检时间
    /**
     * DidUser, DidUserCode and DidUserName are three independent strings, and none is derived from
     * another here.
     */
    private String DidUser;//巡检人
    private String DidUserCode;
    private String DidUserName;//	巡检人名字
    private String TaskType;//	任务类型
    /**
     * The standard counts are strings, not numbers, so any arithmetic on them needs parsing by the
     * caller. An unset count is null rather than zero.
     */
    private String QualifiedStandardCount;//	合格标准数
    private String UnqualifiedStandardCount;//	不合格标准数
    private String TaskID;//	任务ID
    private String CommID;//	小区ID

    /**
     * QualifiedNum and UnqualifiedNum sit beside the two standard counts but have no link to them
     * in this class. Each pair is set on its own.
     */
    private String QualifiedNum;
    private String UnqualifiedNum;

    public String getQualifiedNum() {
        return QualifiedNum;
    }

    public void setQualifiedNum(String qualifiedNum) {
        QualifiedNum = qualifiedNum;
    }

    public String getUnqualifiedNum() {
        return UnqualifiedNum;
    }

    public void setUnqualifiedNum(String unqualifiedNum) {
        UnqualifiedNum = unqualifiedNum;
    }

    public String getDidUser() {
        return DidUser;
    }

    public void setDidUser(String didUser) {
        DidUser = didUser;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getPointCode() {
        return PointCode;
    }

    public void setPointCode(String pointCode) {
        PointCode = pointCode;
    }

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String didTime) {
        DidTime = didTime;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String didBeginTime) {
        DidBeginTime = didBeginTime;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public String getDidUserCode() {
        return DidUserCode;
    }

    public void setDidUserCode(String didUserCode) {
        DidUserCode = didUserCode;
    }

    public String getDidUserName() {
        return DidUserName;
    }

    public void setDidUserName(String didUserName) {
        DidUserName = didUserName;
    }

    public String getQualifiedStandardCount() {
        return QualifiedStandardCount;
    }

    public void setQualifiedStandardCount(String qualifiedStandardCount) {
        QualifiedStandardCount = qualifiedStandardCount;
    }

    public String getUnqualifiedStandardCount() {
        return UnqualifiedStandardCount;
    }

    public void setUnqualifiedStandardCount(String unqualifiedStandardCount) {
        UnqualifiedStandardCount = unqualifiedStandardCount;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }
}
