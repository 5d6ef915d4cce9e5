/*
 * Holds one equipment of the search list as five text fields with getters only; nothing here sets
 * them.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One equipment of the equipment search list.
 */
public class NewEquipmentSearchBean {

    /**
     * Unlike EquipmentSearchBean's item, which names its id field Id, this id field is named
     * EquipmentId.
     */
    private String EquipmentId;
    private String EquipmentNO;
    private String EquipmentName;
    private String SpaceName;
    private String SystemName;

    public String getEquipmentId() {
        return EquipmentId;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public String getSystemName() {
        return SystemName;
    }
}
