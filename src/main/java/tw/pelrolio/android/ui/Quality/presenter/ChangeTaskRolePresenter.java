/*
 * Drives the screen that reassigns a quality task to new roles and responsible users. handleIntent
 * reads the task type and QualityBean from the Intent, sets up the view and shows the current role
 * and user. The role and user pickers follow a load-then-show cycle: chooseRoles or chooseUsers
 * asks the view to fetch a list when none is cached, and onRolesLoaded or onUsersLoaded caches it
 * and reopens the picker. Selections come back through onRolesAdded and onUsersAdded as
 * comma-joined names for display and comma-joined codes kept for submit. Users are fetched by role
 * codes, so changing roles drops the cached users.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Quality.contract.TaskRoleContract;
import tw.pelrolio.android.util.CommonUtils;

public class ChangeTaskRolePresenter implements TaskRoleContract.Presenter {
    private TaskRoleContract.View2 view;
    private String taskType;
    private QualityBean qualityBean;
    private List<RoleBean> roles;
    private List<RegisterUserBean> users;
    /**
     * Comma-joined codes of the chosen users and roles. They are null until the first selection or
     * clear, and empty after a clear or an empty selection.
     */
    private String userCodes;
    private String roleCodes;

    public ChangeTaskRolePresenter(TaskRoleContract.View2 view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        taskType = intent.getStringExtra("mTaskType");
        qualityBean = intent.getParcelableExtra("mQualityBean");
        view.initActionBar();
        view.initListener();
        // A missing QualityBean ends the screen: the message shows and exit runs one second later.
        // The return keeps showOldDuty from reading the null bean.
        if (qualityBean == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        showOldDuty();
    }

    @Override
    public void onRolesLoaded(List<RoleBean> rs) {
        // A null or empty result leaves roles unset, so the next chooseRoles fetches them again.
        if (CommonUtils.isListEmpty(rs)) {
            view.showMsg("没有岗位可以选择");
        } else {
            roles = rs;
            chooseRoles();
        }
    }

    @Override
    public void chooseRoles() {
        if (roles == null) {
            view.getNewDutyList();
        } else {
            // Each time, the dialog gets a new empty list as its second argument, so no earlier
            // selection is handed back to it.
            view.showRolesDialog(roles, new ArrayList<RoleBean>());
        }
    }

    @Override
    public void onRolesAdded(List<RoleBean> selectedRoles) {
        if (selectedRoles == null) {
            selectedRoles = new ArrayList<>();
        }
        StringBuilder roleNames = new StringBuilder("");
        StringBuilder roleCodes = new StringBuilder("");
        this.roleCodes = "";
        // The cached users were loaded for the previous role codes, so dropping them makes the
        // next chooseUsers fetch again with the new codes.
        users = null;
        int size = selectedRoles.size();
        if (size > 0) {
            // Null entries are skipped. Roles (name A, code 1) and (name B, code 2) give the text
            // "A,B" and roleCodes "1,2"; an empty selection gives "" for both.
            for (int i = 0; i < size; i++) {
                RoleBean roleBean = selectedRoles.get(i);
                if (roleBean != null) {
                    roleNames.append(roleBean.getRoleName());
                    roleCodes.append(roleBean.getRoleCode());
                    if (i != size - 1) {
                        roleNames.append(",");
                        roleCodes.append(",");
                    }
                }
            }
            this.roleCodes = roleCodes.toString();
        }
        view.setTvRolesText(roleNames.toString());
    }

    @Override
    public void onUsersAdded(List<RegisterUserBean> selectedUsers) {
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
        StringBuilder userNames = new StringBuilder("");
        StringBuilder userCodes = new StringBuilder("");
        this.userCodes = "";
        int size = selectedUsers.size();
        if (size > 0) {
            // Joins users the same way as roles: users (X, u1) and (Y, u2) show "X,Y" and store
            // userCodes "u1,u2".
            for (int i = 0; i < size; i++) {
                RegisterUserBean userBean = selectedUsers.get(i);
                if (userBean != null) {
                    userNames.append(userBean.getUserName());
                    userCodes.append(userBean.getUserCode());
                    if (i != size - 1) {
                        userNames.append(",");
                        userCodes.append(",");
                    }
                }
            }
            this.userCodes = userCodes.toString();
        }
        view.setTvUserText(userNames.toString());
    }

    @Override
    public void submit() {
        // No check happens here. Codes never set by a selection or a clear are still null when
        // passed on.
        view.toChangeTaskRole(taskType, qualityBean.getTaskId(), userCodes, roleCodes);
    }

    @Override
    public void clearRoles() {
        // roles becomes null, so a later chooseRoles fetches them again.
        roleCodes = "";
        roles = null;
        view.setTvRolesText("");
    }

    @Override
    public void clearUsers() {
        // users becomes null, so a later chooseUsers fetches them again.
        userCodes = "";
        users = null;
        view.setTvUserText("");
    }

    @Override
    public void chooseUsers() {
        if (users == null) {
            // The user list is requested for the current roleCodes, which is null or empty when no
            // role has been chosen.
            view.getUserInfo(roleCodes);
        } else {
            view.showUserDialog(users, new ArrayList<RegisterUserBean>());
        }
    }

    @Override
    public void onUsersLoaded(List<RegisterUserBean> us) {
        // A null or empty result leaves users unchanged, so a null list is fetched again on the
        // next chooseUsers.
        if (CommonUtils.isListEmpty(us)) {
            view.showMsg("没有责任人可以选择");
        } else {
            users = us;
            chooseUsers();
        }
    }

    private void showOldDuty() {
        // A blank role or user name from the bean is shown as an empty string rather than passed
        // through.
        String oldDuty = CommonUtils.isBlank(qualityBean.getTaskRoleName()) ?
                "" : qualityBean.getTaskRoleName();
        view.setOldDutyText(oldDuty);
        String oldLiableUser = CommonUtils.isBlank(qualityBean.getTaskUserName()) ?
                "" : qualityBean.getTaskUserName();
        view.setOldLiableUserText(oldLiableUser);
    }
}
