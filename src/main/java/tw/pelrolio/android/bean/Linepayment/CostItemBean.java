/*
 * Holds one fee line of a paid bill: the fee name, the month as text and the charged amount.
 * PaymentHistoryBean keeps a list of these in its Content.
 */
package tw.pelrolio.android.bean.Linepayment;

/**
 * A fee item of a paid bill.
 */
public class CostItemBean {
    private String CostName;
    private String YearMonth;
    /**
     * A double, so it is 0.0 when unset.
     */
    private double ChargeAmount;

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setYearMonth(String YearMonth) {
        this.YearMonth = YearMonth;
    }

    public double getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(double ChargeAmount) {
        this.ChargeAmount = ChargeAmount;
    }
}
