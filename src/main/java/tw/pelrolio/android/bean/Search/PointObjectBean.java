/*
 * Holds one patrol point object as four text fields read through getters; unfilled fields stay
 * null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One object of a patrol point.
 */
public class PointObjectBean {

    private String SysObjId;
    private String ObjName;
    /**
     * Kept as text, not a number, so no count is checked.
     */
    private String StandardNum;
    private String Remark;

    public String getSysObjId() {
        return SysObjId;
    }

    public String getObjName() {
        return ObjName;
    }

    public String getStandardNum() {
        return StandardNum;
    }

    public String getRemark() {
        return Remark;
    }
}
