package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

public interface InspectionPlanRepository {
    /**
     * The date comes in as text, so its format must match what the store holds. One bean comes
     * back, not a list.
     */
    InspectionPlanBean findPlan(String date);

    /** Stores downloaded plans with their points, replacing a plan's points stored before. */
    void savePlans(List<InspectionPlanBean> plans);
}
