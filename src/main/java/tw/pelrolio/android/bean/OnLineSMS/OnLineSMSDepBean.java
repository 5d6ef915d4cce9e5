/*
 * Holds a department as three read-only strings.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

/**
 * 部门：SortDepCode 每一级占 4 位，DepCode 用于取部门人员
 */
public class OnLineSMSDepBean implements Serializable {
    private String DepCode;
    private String DepName;
    private String SortDepCode;

    public String getDepCode() {
        return DepCode;
    }

    public String getDepName() {
        return DepName;
    }

    /**
     * Returns "" for a missing code, so callers can take its length or a substring without a null
     * check.
     */
    public String getSortDepCode() {
        return SortDepCode == null ? "" : SortDepCode;
    }
}
