package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

public interface InspectionPlanRepository {
    /**
     * One bean comes back, not a list.
     */
    InspectionPlanBean findPlan(String taskId);

    /** Stores downloaded plans with their points, replacing a plan's points stored before. */
    void savePlans(List<InspectionPlanBean> plans);
}
