/*
 * Pairs a user code and user name with a task id, plus a boxed dbId that can be null. It is filled
 * through setters or the four-argument constructor.
 */
package tw.pelrolio.android.bean.NewEquipment;

/**
 * 完成巡检计划人员Bean
 */
public class TaskFinishUserBean {

    private Long dbId;

    private String TaskId;

    private String UserCode;

    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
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
     * Arguments follow field order dbId, taskId, userCode, userName. The three adjacent Strings
     * compile even when swapped, so pass them by position with care.
     */
    public TaskFinishUserBean(Long dbId, String taskId, String userCode, String userName) {
        this.dbId = dbId;
        TaskId = taskId;
        UserCode = userCode;
        UserName = userName;
    }

    public TaskFinishUserBean() {
    }
}
