/*
 * Follow-up record of a user name, a date string, reasons and a type, made sortable through
 * compareTo on the date text.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One follow-up record of a work order. Records sort newest first by ForwardDateTime; a record
 * without a date sorts last.
 */
public class ReportFollowUpBean implements Serializable, Comparable<ReportFollowUpBean> {

    private String UserName;
    private String ForwardDateTime;
    private String ForwardReasons;
    private String ForwardType;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getForwardDateTime() {
        return ForwardDateTime;
    }

    public void setForwardDateTime(String ForwardDateTime) {
        this.ForwardDateTime = ForwardDateTime;
    }

    public String getForwardReasons() {
        return ForwardReasons;
    }

    public void setForwardReasons(String ForwardReasons) {
        this.ForwardReasons = ForwardReasons;
    }

    public String getForwardType() {
        return ForwardType;
    }

    public void setForwardType(String ForwardType) {
        this.ForwardType = ForwardType;
    }

    /**
     * Compares plain strings after turning '/' into '-', so "x/y" and "x-y" compare alike. Lexical
     * order matches time order only when every date uses the same zero-padded, year-first layout.
     */
    @Override
    public int compareTo(ReportFollowUpBean other) {
        // A null date becomes the empty string, which sorts before every other string; once the
        // order is reversed, that record comes last.
        String mine = ForwardDateTime == null ? "" : ForwardDateTime.replace('/', '-');
        String theirs = other.ForwardDateTime == null ? "" : other.ForwardDateTime.replace('/', '-');
        // Comparing theirs against mine, rather than mine against theirs, reverses the natural
        // order, giving newest first.
        return theirs.compareTo(mine);
    }
}
