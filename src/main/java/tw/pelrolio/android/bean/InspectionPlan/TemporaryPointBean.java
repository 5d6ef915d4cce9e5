package tw.pelrolio.android.bean.InspectionPlan;

/**
 * A point that can be added to a temporary task, as the SearchPoint answer lists it.
 */
public class TemporaryPointBean {
    private String PointId;
    private String PointName;

    public String getPointId() {
        return PointId;
    }

    public String getPointName() {
        return PointName;
    }

}
