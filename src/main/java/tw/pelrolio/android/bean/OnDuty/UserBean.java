package tw.pelrolio.android.bean.OnDuty;

/**
 * A user who may be on duty at a post.
 */
public class UserBean {
    private String UserCode;
    private String UserName;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
