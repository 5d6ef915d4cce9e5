/*
 * Holds one room entry: the room id and sign as text, plus the id and name of the customer linked
 * to it.
 */
package tw.pelrolio.android.bean.Linepayment;

/**
 * A room of the payer, as the room list answers it.
 */
public class RoomBean {
    private String RoomID;
    private String RoomSign;
    /**
     * Primitive long, so it is 0 rather than null when never set. It has the same type as CustID
     * in ServiceBean and UserNameBean.
     */
    private long CustID;
    private String CustName;

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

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
