/*
 * Five int counters, one for each warning stage, each with a plain getter and setter and no link
 * between them.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Counts of warnings by stage, shown as badges on the warning tabs.
 */
public class WarningCountBean implements Serializable {

    /**
     * Ints cannot be null, so a counter that was never set stays 0, and a missing count looks the
     * same as a true zero.
     */
    private int AssignWarning;
    private int ReceivingWarning;
    private int DealWarning;
    private int CloseWarning;
    /**
     * Like the other counters, nothing stops it from being negative, and it is not derived from
     * them.
     */
    private int ReplyWarning;

    public int getAssignWarning() {
        return AssignWarning;
    }

    public void setAssignWarning(int AssignWarning) {
        this.AssignWarning = AssignWarning;
    }

    public int getReceivingWarning() {
        return ReceivingWarning;
    }

    public void setReceivingWarning(int ReceivingWarning) {
        this.ReceivingWarning = ReceivingWarning;
    }

    public int getDealWarning() {
        return DealWarning;
    }

    public void setDealWarning(int DealWarning) {
        this.DealWarning = DealWarning;
    }

    public int getCloseWarning() {
        return CloseWarning;
    }

    public void setCloseWarning(int CloseWarning) {
        this.CloseWarning = CloseWarning;
    }

    public int getReplyWarning() {
        return ReplyWarning;
    }

    public void setReplyWarning(int ReplyWarning) {
        this.ReplyWarning = ReplyWarning;
    }
}
