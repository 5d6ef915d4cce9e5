/*
 * Describes one unpaid fee by its id, name and due amount. It also repeats the customer id and the
 * room id and sign, so each fee carries its room without a separate RoomBean.
 */
package tw.pelrolio.android.bean.Linepayment;

/**
 * One unpaid fee of a room.
 */
public class ServiceBean {
    /**
     * Text id of the fee, null until it is set.
     */
    private String FeesID;
    private String CostName;
    /**
     * Primitive double, so it is 0.0 when unset.
     */
    private double DueAmount;
    /**
     * Same primitive long type as RoomBean's CustID, so the two can be compared with ==.
     */
    private long CustID;
    private String RoomID;
    private String RoomSign;

    public String getFeesID() {
        return FeesID;
    }

    public void setFeesID(String FeesID) {
        this.FeesID = FeesID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double DueAmount) {
        this.DueAmount = DueAmount;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long CustID) {
        this.CustID = CustID;
    }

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
}
