/*
 * Pairs a customer id with a display name. The id is a primitive long like RoomBean's CustID, so
 * an unset id is 0.
 */
package tw.pelrolio.android.bean.Linepayment;

/**
 * A customer (payer) name of the customer list.
 */
public class UserNameBean {
    private long CustID;
    private String CustName;

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long CustID) {
        this.CustID = CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }
}
