/*
 * Holds one repair record as five text fields read through getters. Nothing here sets them, so
 * unfilled fields stay null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One repair (work order) record of an equipment.
 */
public class EquipmentRepairRecordsBean {

    private String IncidentNum;
    private String IncidentContent;
    private String DealMan;
    private String IncidentDate;
    /**
     * The deal state is text, so no state values are checked here.
     */
    private String DealStateName;

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getDealMan() {
        return DealMan;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public String getDealStateName() {
        return DealStateName;
    }
}
