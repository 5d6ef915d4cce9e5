/*
 * Plain holder of a user code and a user name, both strings, with getters and setters that apply
 * no checks.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * 处理人（用户编码、姓名）
 */
public class JhUserBean implements Serializable {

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
