/*
 * Holds one task's data as a plain mutable bean: eleven private fields, each read and written only
 * through its own getter and setter, with no checks, conversion or link between fields. Times stay
 * strings as given, so any parsing or ordering of BeginTime and EndTime is up to callers.
 */
package tw.pelrolio.android.bean.selfTasks;

public class SelfTasksBean {

    private String TaskId;

    private String TaskNO;

    private String PlanName;
    /**  类型名称*/
    private String TaskTypeName;
    /** 开始时间*/
    private String BeginTime;
    /**结束时间*/
    private String EndTime;
    /**地址*/
    private String Address;

    /**
     * The only numeric field. It reads as 0 until set, while every String field reads as null, and
     * nothing here keeps it in step with PlanState.
     */
    private int State;
    /**计划状态*/
    private String PlanState;
    /**用户名称*/
    private String TaskUserName;
    /** 角色名称*/
    private String TaskRoleName;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        // Fields start with a capital, so each setter assigns without this; the lower-case
        // parameter keeps the names apart, and null is stored as is.
        TaskId = taskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        TaskTypeName = taskTypeName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getPlanState() {
        return PlanState;
    }

    public void setPlanState(String planState) {
        PlanState = planState;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }
}
