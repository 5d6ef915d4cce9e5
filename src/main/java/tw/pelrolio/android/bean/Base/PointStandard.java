package tw.pelrolio.android.bean.Base;

/**
 * A check standard of a task point, as the standard adapters of the patrol kinds read and set it.
 */
public interface PointStandard {
    String getStandardId();

    String getObjName();

    String getCheckStandard();

    float getOccupiedScore();

    void setRiskLevel(String riskLevel);

    String getRiskLevelName();

    void setRiskLevelName(String riskLevelName);

    String getMaximumRiskLevelName();

    void setRiskDeduction(float riskDeduction);

    void setUnqualifiedDeduction(float unqualifiedDeduction);

    String getTaskResult();

    void setTaskResult(String taskResult);

    boolean isChecked();

    void setChecked(boolean checked);
}
