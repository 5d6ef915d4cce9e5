/*
 * Read-only pair of a role code and role name; with no setters, the fields can be filled only by
 * reflection or deserialization, and are otherwise null.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * 岗位（角色）
 */
public class RoleBean implements Serializable {
    private String RoleCode;
    private String RoleName;

    public String getRoleCode() {
        return RoleCode;
    }

    public String getRoleName() {
        return RoleName;
    }
}
