/*
 * Plain data holder for a cost entry: the cost ID and name as strings, plus StanID, StanName and a
 * double StanAmount. It implements neither Serializable nor Parcelable, so it cannot be put into a
 * Bundle as it is.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

public class CostBean {
    /**
     * Here CostID is a String, while ArrearsDetailBean.CostsBean stores CostID as a long, so
     * matching the two needs a conversion.
     */
    private String CostID;
    private String CostName;
    private long StanID;
    private String StanName;
    private double StanAmount;

    public String getCostID() {
        return CostID;
    }

    public void setCostID(String costID) {
        CostID = costID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public long getStanID() {
        return StanID;
    }

    public void setStanID(long stanID) {
        StanID = stanID;
    }

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String stanName) {
        StanName = stanName;
    }

    public double getStanAmount() {
        return StanAmount;
    }

    public void setStanAmount(double stanAmount) {
        StanAmount = stanAmount;
    }
}
