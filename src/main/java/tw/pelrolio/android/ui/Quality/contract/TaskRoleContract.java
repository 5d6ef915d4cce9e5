package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for reassigning a task's role and user: the presenter supplies role and user lists, and
 * the view shows pickers and sends the change.
 */
public interface TaskRoleContract {
    interface Presenter {

        void start();

        void handleIntent(Intent intent);//接收数据

        void onRolesLoaded(List<RoleBean> items);

        void refresh();//刷新

        void onRolesAdded(List<RoleBean> items);

        void loadUsers();

        void onUsersLoaded(List<RegisterUserBean> items);

        void selectUser();//选择用户弹框

        void onUsersAdded(List<RegisterUserBean> items);

        void submit();//提交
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
         * checkedRoles carries the current selection into the dialog, as an ArrayList.
         */
        void showRolesDialog(List<RoleBean> items, ArrayList<RoleBean> checkedRoles);

        void showUserDialog(List<RegisterUserBean> items, ArrayList<RegisterUserBean> checkedUsers);

        /**
         * taskNO names the task, NewUserCode the new user, and the two remarks are sent as
         * separate strings in this order.
         */
        void toChangeTaskRole(String taskNO, String NewUserCode, String remark,String spReceiveRemark);

    }
}
