/*
 * The person who registers a record, given as a code and a display name; it is Serializable so it
 * can be passed whole, and has plain getters and setters.
 */
package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;

/**
 * 登记人
 */
public class RegisterUserBean implements Serializable {

    private String UserCode;
    private String UserName;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

}
