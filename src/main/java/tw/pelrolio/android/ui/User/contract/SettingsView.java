/*
 * Contract for the settings screen's view, adding to BaseHostDelegate the setup of its list,
 * version, update button, resource size, push setup and listeners. It also has setters for the
 * user, password and clean rows' visibility and for the name, mobile, username and title text.
 * Beyond setup, it covers password changes, opening a file, showing the push alias and tags,
 * loading the user role list and returning to login.
 */
package tw.pelrolio.android.ui.User.contract;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface SettingsView extends BaseHostDelegate {
    void initRecyclerView();

    void initVersionInfo();

    void initUpdateBtn(int every);

    void update(UpdateInfo updateInfo);

    void loadUserRoleList();

    void toLogin();

    void initActionBar();

    void initVersionTitle();

    void initResourceSize();

    void initJPush();

    void initListener();

    void openFile(File newFile);

    void modifyPassword(String oldPwd,String newPwd);

    void showJPushAliasAndTags();

    void setLlUserVisible(int visibility);

    void setLlPasswordVisible(int visibility);

    void setLlCleanVisible(int i);

    void setUserRoleList(List<UserRoleBean> userList);

    void setNewVersion(String newVersion);

    void setTvNameText(String name);

    void setTvMobileText(String mobile);

    void setTvUsernameText(String username);

    void setTvTitleText(String s);
}
