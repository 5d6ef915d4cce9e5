/*
 * Holds one choosable post as three strings, a template id, a role name and a duty point, each
 * with a getter and setter and no checks; all start null.
 */
package tw.pelrolio.android.bean.OnDuty;

/**
 * A duty post (template) to choose when adding a duty record.
 */
public class PostBean {
    private String TemplateId;
    private String RoleName;
    private String DutyPoint;

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String TemplateId) {
        this.TemplateId = TemplateId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public String getDutyPoint() {
        return DutyPoint;
    }

    public void setDutyPoint(String DutyPoint) {
        this.DutyPoint = DutyPoint;
    }
}
