/*
 * Holds one advance record as five text fields read through getters. Nothing in the class sets
 * them, so each stays null until filled from outside.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One advance (pre-stored fee) record of a customer.
 */
public class CustomerAdvance {

    private String RoomSign;
    private String CostName;
    private String ParkNames;
    /**
     * Both amounts are text, so sums or comparisons need parsing by the caller.
     */
    private String PrecAmount;
    private String NewPrecAmount;

    public String getRoomSign() {
        return RoomSign;
    }

    public String getCostName() {
        return CostName;
    }

    public String getParkNames() {
        return ParkNames;
    }

    public String getPrecAmount() {
        return PrecAmount;
    }

    public String getNewPrecAmount() {
        return NewPrecAmount;
    }
}
