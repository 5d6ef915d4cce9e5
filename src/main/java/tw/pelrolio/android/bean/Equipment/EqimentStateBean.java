package tw.pelrolio.android.bean.Equipment;

/**
 * One state period of an equipment: when it began and ended, the state and a remark.
 */
public class EqimentStateBean {

    private String BeginTime;
    private String EndTime;
    private String EquipmentStatus;
    private String Remark;

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public String getRemark() {
        return Remark;
    }
}
