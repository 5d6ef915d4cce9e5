package tw.pelrolio.android.bean.InspectionPlan;

/**
 * A point of a downloaded inspection plan, as its route (track) lists it; PointState 1 means done.
 */
public class InspectionPlanPointBean {
    private String TaskId;
    private String PointId;
    private String PointName;
    private String PointSimpleName;
    private int Sort;
    private String ScanTime;
    private int PointState;

    public String getTaskId() {
        return TaskId;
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
