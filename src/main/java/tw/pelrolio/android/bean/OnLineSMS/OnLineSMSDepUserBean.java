/*
 * Holds one possible message recipient as a user code and a user name, both strings with getters
 * and setters, starting null.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

/**
 * 站内短信的收件人（部门人员）
 */
public class OnLineSMSDepUserBean implements Serializable {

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
