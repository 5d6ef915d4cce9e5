/*
 * Read-only holder for a device inspection task. Its ten fields are private, with getters but no
 * setters or constructor, so they can only be filled reflectively, for example by a JSON mapper or
 * by deserialization, and otherwise stay null or 0. Unlike QualityBean it is Serializable, not
 * Parcelable.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * 设备巡检任务：字段同 QualityBean
 */
public class DeviceBean implements Serializable {
    private String TaskId;
    private String TaskNO;
    private String PlanName;
    private int TaskStatue;
    private String TaskBeginTime;
    private String TaskEndTime;
    private String TaskRoleName;
    private String TaskUserName;
    private int CanHandover;
    private int CanClose;

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getPlanName() {
        return PlanName;
    }

    public int getTaskStatue() {
        return TaskStatue;
    }

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public int getCanHandover() {
        return CanHandover;
    }

    public int getCanClose() {
        return CanClose;
    }
}
