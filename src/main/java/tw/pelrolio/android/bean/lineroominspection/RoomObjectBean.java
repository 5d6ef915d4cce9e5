/*
 * Describes one selectable check item within a task: identifiers, a display name and a selection
 * flag that starts false, carried as a serializable bean with plain accessors and no logic.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;
import java.util.List;

public class RoomObjectBean implements Serializable {
    private Long dbId;
    private String TaskId;
    private String ObjectId;                //检查项目id
    private String ObjectName;              //检查项目名称
    /**
     * Read through getStatus rather than isStatus; the no-argument constructor keeps false, while
     * the five-argument one takes it from the caller.
     */
    private boolean status = false;         //是否点选中此项目，默认为“否”
    private List<StandardBean> StandardList;

    public RoomObjectBean() {
    }

    /**
     * StandardList is not among the arguments, so it stays null after either constructor.
     */
    public RoomObjectBean(Long dbId, String taskId, String objectId, String objectName, boolean status) {
        this.dbId = dbId;
        TaskId = taskId;
        ObjectId = objectId;
        ObjectName = objectName;
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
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

}
