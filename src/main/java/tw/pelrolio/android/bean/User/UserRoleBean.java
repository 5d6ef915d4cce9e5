package tw.pelrolio.android.bean.User;

import java.io.Serializable;

/**
 * A role of the logged-in user, as the server lists them for the user center.
 */
public class UserRoleBean implements Serializable {

    private String RoleCode;
    private String RoleName;

    public String getRoleCode() {
        return RoleCode;
    }

    public String getRoleName() {
        return RoleName;
    }
}
