/*
 * Validates password-change input and routes logout for a PasswordView, reading login state from
 * the SessionManager singleton. modifyPassword runs its checks in a fixed order and stops at the
 * first failure, showing one message. Only input that passes every check reaches
 * view.modifyPassword, which carries out the change.
 */
package tw.pelrolio.android.ui.User.presenter.impl;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.User.contract.PasswordView;
import tw.pelrolio.android.ui.User.presenter.AccountPresenter;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 类描述:  修改密码与退出登录 P 层
 */
public class AccountPresenterImpl implements AccountPresenter {

    private PasswordView view;
    /**
     * Holds the SessionManager singleton, seen through UserRepository; it supplies the current
     * LoginUser and the login flag.
     */
    private UserRepository sessionManager;

    public AccountPresenterImpl(PasswordView view) {
        this.view = view;
        sessionManager = SessionManager.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();

        view.initListener();
    }

    @Override
    public void modifyPassword(String oldPwd, String newPwd, String rePwd) {
        // Format checks need no session. For old "a", new "b" and repeat "c", the blank and
        // Chinese checks pass and the mismatch message stops it.
        if (CommonUtils.isBlank(oldPwd) || CommonUtils.isBlank(newPwd) || CommonUtils.isBlank(rePwd)) {
            view.showMsg("填写错误,密码不能为空");
        } else if ((CommonUtils.containsChinese(oldPwd))
                || CommonUtils.containsChinese(newPwd)
                || CommonUtils.containsChinese(rePwd)) {
            view.showMsg("填写错误,密码不能包含中文");
        } else if (!newPwd.equals(rePwd)) {
            view.showMsg("两次填写的新密码不一致");
        } else {
            LoginUser user = sessionManager.getLoginUser();
            // With no stored user, a session still flagged as logged in is sent back to login;
            // otherwise only a retry message is shown.
            if (user == null) {
                if (sessionManager.isLoggedIn()) {
                    view.showMsg("请先登录");
                    view.toLogin();
                } else {
                    view.showMsg("操作失败,请重试");
                }
            } else {
                // The old password is compared with the plain text the login stored on the user.
                if (!oldPwd.equals(user.getEnablePassword())) {
                    view.showMsg("旧密码输入错误");
                } else if (oldPwd.equals(newPwd)) {
                    view.showMsg("新密码不能和旧密码相同");
                } else {
                    view.modifyPassword(oldPwd, newPwd);
                }
            }
        }
    }

    @Override
    public void logout() {
        // Logging out is done through the view's login navigation; a session not logged in only
        // gets an error message.
        if (!sessionManager.isLoggedIn()) {
            view.showMsg("退出失败,请手动退出");
        } else {
            view.toLogin();
        }
    }


}
