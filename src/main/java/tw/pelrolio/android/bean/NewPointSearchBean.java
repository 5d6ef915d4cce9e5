/*
 * Carries one point of a search result: ids, code, name, address and remark as strings. With only
 * getters, its fields stay null unless something writes the private fields directly.
 */
package tw.pelrolio.android.bean;

/**
 * One patrol point of the point search list.
 */
public class NewPointSearchBean {

    private String PointId;
    private String SysPointId;
    private String PointCode;
    private String PointName;
    private String Addr;
    private String Remark;

    public String getPointId() {
        return PointId;
    }

    public String getSysPointId() {
        return SysPointId;
    }

    public String getPointCode() {
        return PointCode;
    }

    public String getPointName() {
        return PointName;
    }

    public String getAddr() {
        return Addr;
    }

    public String getRemark() {
        return Remark;
    }
}
