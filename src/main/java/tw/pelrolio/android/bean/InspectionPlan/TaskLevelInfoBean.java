package tw.pelrolio.android.bean.InspectionPlan;

import java.util.List;

/**
 * A task level of the quality check type, with the posts that may check it (GetTaskLevelInfo).
 */
public class TaskLevelInfoBean {
    private String LevelId;
    private String LevelName;
    private List<CheckRolesBean> CheckRoles;

    public String getLevelId() {
        return LevelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public List<CheckRolesBean> getCheckRoles() {
        return CheckRoles;
    }

    /**
     * A post whose holders may check a task of this level.
     */
    public static class CheckRolesBean {
        private String RoleCode;
        private String RoleName;

        public String getRoleCode() {
            return RoleCode;
        }

        public String getRoleName() {
            return RoleName;
        }
    }

}
