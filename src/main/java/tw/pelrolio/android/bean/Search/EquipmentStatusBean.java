/*
 * Holds one status period of an equipment as four text fields, read through getters only.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One status record of an equipment.
 */
public class EquipmentStatusBean {

    private String EquipmentStatus;
    private String BeginTime;
    /**
     * Begin and end times are text, and no order between them is checked.
     */
    private String EndTime;
    private String Remark;

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getRemark() {
        return Remark;
    }
}
