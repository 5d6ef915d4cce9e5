/*
 * One row of the visit task list: the task's id and name, its time span and its state, all kept as
 * raw strings with plain accessors.
 */
package tw.pelrolio.android.bean.Visit;

/**
 * A visit task of the visit list.
 */
public class VisitBean {
    private String TaskId;
    private String TaskName;
    /**
     * Begin and end times are strings, so nothing here parses them or checks that the end falls
     * after the begin.
     */
    private String BeginTime;
    private String EndTime;
    /**
     * TaskState is also a string, so whatever state value is set is kept exactly as given.
     */
    private String TaskState;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String TaskName) {
        this.TaskName = TaskName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getTaskState() {
        return TaskState;
    }

    public void setTaskState(String TaskState) {
        this.TaskState = TaskState;
    }
}
