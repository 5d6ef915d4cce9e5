package tw.pelrolio.android.bean.Base;

/**
 * A check item (standard) of an object, as the grouped check lists show and select it.
 */
public interface CheckItem {

    String getObjName();

    String getStandardId();

    String getCheckStandard();

    String getTaskResult();

    boolean isChecked();

    void setChecked(boolean checked);
}
