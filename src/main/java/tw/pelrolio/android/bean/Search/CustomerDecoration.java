/*
 * Holds one room's decoration record as nine text fields, read through getters only. Dates, the
 * charge and two counts are all strings. Nothing here parses or checks them, and unfilled fields
 * stay null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One decoration (renovation) record of a customer's room.
 */
public class CustomerDecoration {

    private String RoomSign;
    private String RenovationState;
    private String BuildCompany;
    /**
     * Start, estimated end and actual completion dates are free text; the class keeps no order
     * between them.
     */
    private String StartDate;
    private String EstimateEndDate;
    private String ActualCompleteDate;
    /**
     * This amount and the two counts below are text, not numbers, so an empty or non-numeric value
     * passes through unchecked.
     */
    private String ChargeAmount;
    private String HandleCertificateCount;
    private String RectificationSingleCount;

    public String getRoomSign() {
        return RoomSign;
    }

    public String getRenovationState() {
        return RenovationState;
    }

    public String getBuildCompany() {
        return BuildCompany;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEstimateEndDate() {
        return EstimateEndDate;
    }

    public String getActualCompleteDate() {
        return ActualCompleteDate;
    }

    public String getChargeAmount() {
        return ChargeAmount;
    }

    public String getHandleCertificateCount() {
        return HandleCertificateCount;
    }

    public String getRectificationSingleCount() {
        return RectificationSingleCount;
    }
}
