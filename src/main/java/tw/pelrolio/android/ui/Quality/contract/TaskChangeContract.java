/*
 * Declares the presenter and view pair for reassigning a task to another user. The presenter
 * receives the Intent, loads users and roles through load*, accepts results through on*Loaded and
 * on*Added, and sends the change with submitChange. The view offers text setters, visibility
 * setters, role and user pick dialogs, and navigation back to the task list.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskChangeContract {
    interface Presenter {

        void start();

        void handleIntent(Intent intent);//接受传递过来的值

        void onUsersLoaded(List<RegisterUserBean> items);

        void loadUsers();
        void loadRoles();

        void onRolesLoaded(List<RoleBean> items);

        void onUserSelected(String s);

        void onUsersAdded(List<RegisterUserBean> items);

        /**
         * Takes the task id, the chosen user's code and a free-text remark, all Strings, so
         * argument order is checked only by position.
         */
        void submitChange(String taskId, String newUserCode, String remark);

        void onRolesAdded(List<RoleBean> items);

        void onDutySet(String s);
    }

    interface View2 extends BaseHostDelegate {

        void initActionBar(String title);//ActionBar设置

        void initListener();//设置点击事件

        void setLLTypeVisible(int visible);

        void setTvStartTimeText(String text);

        void setTvEndTimeText(String text);

        void setTvRolesText(String text);

        void setTvUserText(String text);

        void getCommunityRoles();

        /**
         * Takes the full role list together with the entries already checked, so the dialog can
         * start with earlier choices marked.
         */
        void showRolesDialog(List<RoleBean> items, ArrayList<RoleBean> checkedPlan);

        void showUserDialog(List<RegisterUserBean> items, ArrayList<RegisterUserBean> checkedUsers);

        /**
         * The parameter names mirror the Intent key constants in QualityListActivity; since all
         * eight are Strings, swapping two still compiles.
         */
        void toQualityListActivity(String mTaskType, String mTaskNO, String mTaskState, String title, String mUserCode, String mRoleCode, String startTime, String endTime);

        void setType3Visible(int visible);

        void getUserInfo();

        void setType1Text(String text);

        void setType2Text(String text);

        void setType3Text(String text);

        void setType4Visible(int visible);

        void setLlType2Visible(int visible);
    }
}
