/*
 * Holds one follow-up entry as seven independent text fields, each with a plain getter and setter
 * that do no checks, so every field stays null until it is set and any value is kept exactly as
 * given.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * One follow-up (urge) record of a customer's arrears.
 */
public class ArrearsHurryBean {
    /**
     * FollowDate is held as a string, like PlanYear, so its format and range are never checked or
     * parsed here.
     */
    private String FollowDate;
    private String ArrearsTypeName;
    private String PlanYear;
    private String FollowContent;
    private String Measures;
    private String FollowUser;
    private String Remark;

    public String getFollowDate() {
        return FollowDate;
    }

    public void setFollowDate(String FollowDate) {
        this.FollowDate = FollowDate;
    }

    public String getArrearsTypeName() {
        return ArrearsTypeName;
    }

    public void setArrearsTypeName(String ArrearsTypeName) {
        this.ArrearsTypeName = ArrearsTypeName;
    }

    public String getPlanYear() {
        return PlanYear;
    }

    public void setPlanYear(String PlanYear) {
        this.PlanYear = PlanYear;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String FollowContent) {
        this.FollowContent = FollowContent;
    }

    public String getMeasures() {
        return Measures;
    }

    public void setMeasures(String Measures) {
        this.Measures = Measures;
    }

    public String getFollowUser() {
        return FollowUser;
    }

    public void setFollowUser(String FollowUser) {
        // The setter copies the reference as given, so null or blank text is accepted.
        this.FollowUser = FollowUser;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
