/*
 * Setters store each value as given, with no check on range or order. The amount is not checked
 * for sign, and the dates are not checked to see that the start comes before the end.
 */
package tw.pelrolio.android.bean.Linepayment;

/**
 * Bill shown before paying: community, amount, fee item and its period.
 */
public class PaymentDetailBean {
    private String CommName;
    /**
     * Primitive double, so an unset amount reads as 0.0, not null.
     */
    private double Amount;
    private String CostName;
    /**
     * Start of the fee period as text, which FeesEndDate closes. Both dates stay null until they
     * are set.
     */
    private String FeesStateDate;
    private String FeesEndDate;

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String CommName) {
        this.CommName = CommName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public String getFeesStateDate() {
        return FeesStateDate;
    }

    public void setFeesStateDate(String FeesStateDate) {
        this.FeesStateDate = FeesStateDate;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String FeesEndDate) {
        this.FeesEndDate = FeesEndDate;
    }
}
