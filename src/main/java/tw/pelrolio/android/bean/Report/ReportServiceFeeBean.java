/*
 * One fee row: an id, names and a due date as strings, three double amounts and an int charge
 * flag, all with plain getters and setters.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One service fee of a work order; IsCharge 1 means it has been collected.
 */
public class ReportServiceFeeBean implements Serializable {

    private String FeesID;
    private String CostName;
    private String StanName;
    private String AccountsDueDate;
    /**
     * Amounts are doubles, so binary rounding applies; adding 0.1 and 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    private double DueAmount;
    private double PaidAmount;
    /**
     * Stored as given. It is not derived here from DueAmount and PaidAmount.
     */
    private double DebtsAmount;
    /**
     * Per the class comment, 1 means collected. Any other value is stored as given, and a field
     * that was never set is 0.
     */
    private int IsCharge;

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

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String StanName) {
        this.StanName = StanName;
    }

    public String getAccountsDueDate() {
        return AccountsDueDate;
    }

    public void setAccountsDueDate(String AccountsDueDate) {
        this.AccountsDueDate = AccountsDueDate;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double DueAmount) {
        this.DueAmount = DueAmount;
    }

    public double getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(double PaidAmount) {
        this.PaidAmount = PaidAmount;
    }

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double DebtsAmount) {
        this.DebtsAmount = DebtsAmount;
    }

    public int getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(int IsCharge) {
        this.IsCharge = IsCharge;
    }
}
