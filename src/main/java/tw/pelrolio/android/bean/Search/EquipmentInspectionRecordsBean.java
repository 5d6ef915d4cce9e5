/*
 * Holds one inspection task record as seven text fields with getters only. It has the same fields
 * as EquipmentMaintenanceRecordsBean, yet the two are separate types, so one can't be passed where
 * the other is expected.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One inspection task record of an equipment.
 */
public class EquipmentInspectionRecordsBean {

    private String TaskID;
    /**
     * This record carries two ids, a task id and a task-equipment id, besides the task number;
     * nothing here links them.
     */
    private String TaskEquipmentId;
    private String TaskNO;
    private String PlanName;
    private String TaskUserName;
    private String ExecuteBeginTime;
    private String ExecuteEndTime;

    public String getTaskID() {
        return TaskID;
    }

    public String getTaskEquipmentId() {
        return TaskEquipmentId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public String getExecuteBeginTime() {
        return ExecuteBeginTime;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }
}
