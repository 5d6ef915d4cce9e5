/*
 * Holds one incident a customer reported as four text fields with getters only; unfilled fields
 * stay null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One work order or complaint a customer reported.
 */
public class CustomerReporting {

    private String IncidentNum;
    private String IncidentDate;
    private String IncidentContent;
    /**
     * Holds the handling state as text, so no state values are checked here.
     */
    private String IncidentDealStateName;

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getIncidentDealStateName() {
        return IncidentDealStateName;
    }
}
