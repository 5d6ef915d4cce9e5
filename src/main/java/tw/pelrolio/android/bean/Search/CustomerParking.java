/*
 * Holds one parking space as four text fields, read through getters only; unfilled fields stay
 * null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One parking space of a customer.
 */
public class CustomerParking {

    private String CarparkName;
    private String ParkName;
    private String CarSign;
    /**
     * The end date is text, so no date check happens here.
     */
    private String ParkEndDate;

    public String getCarparkName() {
        return CarparkName;
    }

    public String getParkName() {
        return ParkName;
    }

    public String getCarSign() {
        return CarSign;
    }

    public String getParkEndDate() {
        return ParkEndDate;
    }
}
