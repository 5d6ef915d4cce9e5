/*
 * Serializable holder for one inspection object within a task, with its id, name and a boolean
 * status. It can be built empty or from those values plus dbId.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;
import java.util.List;

/**
 * 检查专业公共项
 */
public class ObjectStandardBean implements Serializable {
    private Long dbId;
    private String TaskId;
    private String ObjectId;
    private String ObjectName;
    private List<StandardBean> StandardList;
    /**
     * Explicitly set to false, the same as a primitive boolean's default, so an object from the
     * empty constructor reports false from getStatus.
     */
    private boolean status = false;

    public ObjectStandardBean() {
    }

    /**
     * Takes dbId, three Strings in declaration order, then status; two swapped String arguments
     * still compile and land in the wrong fields.
     */
    public ObjectStandardBean(Long dbId, String taskId, String objectId, String objectName, boolean status) {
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
