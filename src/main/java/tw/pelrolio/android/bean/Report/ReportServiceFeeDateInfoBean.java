/*
 * Holds the begin date and end date of a proposed fee period as text.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * The fee period the server proposes for a new service fee.
 */
public class ReportServiceFeeDateInfoBean implements Serializable {

    /**
     * Text only. Nothing here parses either date or checks that the begin date comes before the
     * end date.
     */
    private String FeesBeginDate;
    private String FeesEndDate;

    public String getFeesBeginDate() {
        return FeesBeginDate;
    }

    public void setFeesBeginDate(String FeesBeginDate) {
        this.FeesBeginDate = FeesBeginDate;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String FeesEndDate) {
        this.FeesEndDate = FeesEndDate;
    }
}
