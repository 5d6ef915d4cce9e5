/*
 * Holds one pass as seven strings with a plain getter and setter each; any field never set stays
 * null.
 */
package tw.pelrolio.android.bean.Decorate;

/**
 * One pass (person allowed into a renovated room), as GetRenoTaskPointPassDetail sends it.
 */
public class DecoratePassesBean {
    private String PassMan; // 姓名
    private String Sex; // 性别
    private String PaperSign; // 证件号码
    private String PassSign; // 通行证号
    /**
     * Start and end dates are Strings, so nothing here checks that the end falls after the start.
     */
    private String PassDate; // 通行开始日期
    private String PassEndDate; // 通行结束日期
    /**
     * The field and its accessors keep the name Statue; code using them must use that exact
     * spelling.
     */
    private String Statue; // 状态

    public String getPassMan() {
        return PassMan;
    }

    public void setPassMan(String passMan) {
        this.PassMan = passMan;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getPaperSign() {
        return PaperSign;
    }

    public void setPaperSign(String paperSign) {
        this.PaperSign = paperSign;
    }

    public String getPassSign() {
        return PassSign;
    }

    public void setPassSign(String passSign) {
        this.PassSign = passSign;
    }

    public String getPassDate() {
        return PassDate;
    }

    public void setPassDate(String passDate) {
        this.PassDate = passDate;
    }

    public String getPassEndDate() {
        return PassEndDate;
    }

    public void setPassEndDate(String passEndDate) {
        this.PassEndDate = passEndDate;
    }

    public String getStatue() {
        return Statue;
    }

    public void setStatue(String statue) {
        this.Statue = statue;
    }
}
