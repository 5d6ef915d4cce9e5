/*
 * Declares the settings screen's presenter: intent setup, password change, logout, update display
 * and start, cache sizing and clearing, local data wipe, role listing, log upload, version setup
 * and push-state handling, each driving a settings view.
 */
package tw.pelrolio.android.ui.User.presenter;

import android.content.Intent;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;

/**
 * 类描述:  设置 P 层
 */
public interface SettingsPresenter {

    void handleIntent(Intent intent);

    void modifyPassword(String oldPwd, String newPwd, String rePwd);

    void logout();

    void showUpdateInfo(List<UpdateInfo> list);

    void update();

    void clearCache(File file);

    long getCacheSize(File file);

    void clearData();

    void showUserRoles(List<UserRoleBean> roleList);

    void uploadLog();

    void initVersion();

    void handleJPush(boolean isJPush);
}
