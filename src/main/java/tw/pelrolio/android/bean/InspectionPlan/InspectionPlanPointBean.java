package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A point of a downloaded inspection plan, as its route (track) lists it; PointState 1 means done.
 * Stored in its own xUtils table, keyed on the plan's TaskId.
 */
@Table(name = "InspectionPlanPointBean")
public class InspectionPlanPointBean implements Serializable {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "PointId")
    private String PointId;
    @Column(name = "PointName")
    private String PointName;
    @Column(name = "PointSimpleName")
    private String PointSimpleName;
    @Column(name = "Sort")
    private int Sort;
    @Column(name = "ScanTime")
    private String ScanTime;
    @Column(name = "PointState")
    private int PointState;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public String getPointName() {
        return PointName;
    }

    public String getPointSimpleName() {
        return PointSimpleName;
    }

    public int getSort() {
        return Sort;
    }

    public String getScanTime() {
        return ScanTime;
    }

    public int getPointState() {
        return PointState;
    }

}
