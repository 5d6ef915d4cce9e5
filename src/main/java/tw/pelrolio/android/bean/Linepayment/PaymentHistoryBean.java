/*
 * Pairs a paid bill's date, total and charge mode with the CostItemBean lines it covers, which
 * Content holds.
 */
package tw.pelrolio.android.bean.Linepayment;

import java.util.List;

/**
 * One paid bill of the payment history, with its fee items.
 */
public class PaymentHistoryBean {
    private String BillsDate;
    /**
     * Stored apart from the Content lines, and this class does not sum them.
     */
    private double BillsAmount;
    private String ChargeMode;
    /**
     * Null until setContent is called. The getter returns the stored list itself, so changes made
     * through it change this bean.
     */
    private List<CostItemBean> Content;

    public String getBillsDate() {
        return BillsDate;
    }

    public void setBillsDate(String BillsDate) {
        this.BillsDate = BillsDate;
    }

    public double getBillsAmount() {
        return BillsAmount;
    }

    public void setBillsAmount(double BillsAmount) {
        this.BillsAmount = BillsAmount;
    }

    public String getChargeMode() {
        return ChargeMode;
    }

    public void setChargeMode(String ChargeMode) {
        this.ChargeMode = ChargeMode;
    }

    public List<CostItemBean> getContent() {
        return Content;
    }

    public void setContent(List<CostItemBean> Content) {
        this.Content = Content;
    }
}
