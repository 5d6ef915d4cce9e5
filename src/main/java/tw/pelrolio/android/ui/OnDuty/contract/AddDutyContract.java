/*
 * Defines the add-duty screen as a view that shows form texts, requests saves, posts and users,
 * and opens pickers for users, posts and classes. Alongside it is a callback that receives option
 * lists and selections and starts each choice and the save. Each picker method takes the full
 * option list and, separately, the entries to preselect.
 */
package tw.pelrolio.android.ui.OnDuty.contract;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.PostBean;
import tw.pelrolio.android.bean.OnDuty.UserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface AddDutyContract {
    interface AddDutyView extends BaseHostDelegate{
        void getSave(String startTime, String classes, String contents);

        void getPost();

        void getUser(String monitor);

        void initActionBar();

        void initListener();

        void setTvTitleText(String data);

        void setTvNameText(String number);

        void setTvDataText(String data);

        void setTvStartTimeText(String data);

        void setTvClassesText(String data);

        void setTvUserNameText(String data);

        void setTvPointText(String data);

        /**
         * The defaults parameter is typed ArrayList rather than List, so a selection held in any
         * other List type must be copied into an ArrayList before it can be passed back as
         * defaults.
         */
        void showUserDialog(List<UserBean> users, ArrayList<UserBean> defaults);

        void showPostDialog(List<PostBean> posts, ArrayList<PostBean> defaults);

        void showClassesDialog(List<ClassesBean> classes, ArrayList<ClassesBean> defaults);
    }

    /**
     * Option lists can be set for posts, users and classes, but only posts and users have
     * selection setters. The choose methods open a picker, loading its options first if needed.
     */
    interface PickerCallback {
        void setPosts(List<PostBean> posts);

        void setUsers(List<UserBean> users);

        void setClasses(List<ClassesBean> classes);

        void init();

        void chooseUsers();

        void save();

        void chooseClasses();

        void choosePost();

        void setPostSelection(List<PostBean> selected);

        void setUserSelection(List<UserBean> selected);
    }
}
