/*
 * A mutable holder with getters and setters for ids, a name, a checked flag and a list of
 * standards. The checked flag starts false, and nothing here keeps it in step with the standards
 * in the list. Callers must set it themselves.
 */
package tw.pelrolio.android.bean.Secure;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全巡更点位下的一个检查对象：同名对象的检查标准归在一组，checked 为整组是否勾选。
 */
public class SecureObject {
    private String taskId;
    private String pointId;
    private String objId;
    private String objName;
    private boolean checked;
    /**
     * Starts as an empty ArrayList, so getList() doesn't return null unless setList(null) is
     * called. The getter returns this list itself, so adding to it changes this object.
     */
    private List<SecureStandard> list = new ArrayList<>();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<SecureStandard> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes by the caller
     * show here.
     */
    public void setList(List<SecureStandard> list) {
        this.list = list;
    }
}
