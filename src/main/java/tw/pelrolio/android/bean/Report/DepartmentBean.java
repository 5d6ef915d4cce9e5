/*
 * Serializable holder for three text values, DepCode, DepName and SortDepCode, read and written
 * through unchecked getters and setters; all start null.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class DepartmentBean implements Serializable {

    /**
     * Default serialization writes these fields by name, so renaming or removing one breaks
     * reading back earlier serialized instances.
     */
    private String DepCode;
    private String DepName;
    private String SortDepCode;

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    public String getSortDepCode() {
        return SortDepCode;
    }

    public void setSortDepCode(String sortDepCode) {
        SortDepCode = sortDepCode;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }
}
