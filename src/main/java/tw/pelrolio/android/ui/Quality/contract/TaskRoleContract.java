/*
 * Declares the presenter and view pair for changing the users and roles a task is assigned to. The
 * presenter handles pick, clear and load steps for roles and users separately and submits the
 * result. The view shows old and new duty text, the pick dialogs and sends the reassignment
 * through toChangeTaskRole.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskRoleContract {
    interface Presenter {

        /**
         * Each choose method pairs with an on*Loaded or on*Added callback and a clear method, so
         * roles and users can be reset on their own.
         */
        void chooseRoles();

        void handleIntent(Intent intent);//接收数据

        void onRolesLoaded(List<RoleBean> items);

        void chooseUsers();

        void onRolesAdded(List<RoleBean> items);

        /**
         * Takes no arguments, so what is submitted must come from the presenter's own selections
         * or the Intent it received.
         */
        void submit();

        void onUsersLoaded(List<RegisterUserBean> items);

        void clearRoles();

        void onUsersAdded(List<RegisterUserBean> items);

        void clearUsers();
    }

    interface View2 extends BaseHostDelegate {

        void exit();

        void initActionBar();

        void initListener();

        void getNewDutyList();

        void setOldLiableUserText(String text);

        void setOldDutyText(String text);

        void setTvRolesText(String text);

        void setTvUserText(String text);

        void getUserInfo(String userCode);

        /**
         * Takes the full list and the roles already checked, so reopening the dialog can keep
         * earlier picks.
         */
        void showRolesDialog(List<RoleBean> items, ArrayList<RoleBean> checkedRoles);

        void showUserDialog(List<RegisterUserBean> items, ArrayList<RegisterUserBean> checkedUsers);

        /**
         * Sends the task type and id, then the comma-joined codes of the new users and the new
         * roles, in this order.
         */
        void toChangeTaskRole(String taskType, String taskId, String userCodes,String roleCodes);

    }
}
