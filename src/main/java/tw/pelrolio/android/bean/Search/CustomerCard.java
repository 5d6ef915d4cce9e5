/*
 * Holds one access card as five text fields with getters only; unfilled fields stay null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One access card of a customer.
 */
public class CustomerCard {

    private String CustName;
    private String CyRoomSign;
    private String CardNum;
    /**
     * The state is plain text, so no set of allowed states is enforced here.
     */
    private String CardState;
    private String CardDate;

    public String getCustName() {
        return CustName;
    }

    public String getCyRoomSign() {
        return CyRoomSign;
    }

    public String getCardNum() {
        return CardNum;
    }

    public String getCardState() {
        return CardState;
    }

    public String getCardDate() {
        return CardDate;
    }
}
