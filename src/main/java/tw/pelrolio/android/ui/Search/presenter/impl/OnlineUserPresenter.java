/*
 * Shows counts of online users. init sets up the action bar and asks the view to fetch the
 * statistics, and the view hands them back to showUserDetail, which formats them into four text
 * lines. The label for the total depends on the logged-in user's organisation code, read from the
 * session's user repository.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import tw.pelrolio.android.bean.Search.UserSearchBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Search.presenter2.UserSearchView;
import tw.pelrolio.android.ui.Search.view.UserStatView;

/**
 * 用户在线状态Presenter
 */

public class OnlineUserPresenter implements UserSearchView {

    private UserStatView view;

    private UserRepository userManager;

    public OnlineUserPresenter(UserStatView view) {
        this.view = view;
        userManager = SessionManager.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        loadOnlineUsers();
    }

    public void loadOnlineUsers() {
        view.getUserOnline();
    }

    @Override
    public void showUserDetail(UserSearchBean userSearchBean) {
        UserInfo userInfo = userManager.getUserInfo();
        if (userSearchBean != null) {
            String userType = "";
            // 按组织编码长度区分统计层级
            if(userInfo.getOrganCode().length()<=2){
                userType = "总人数";
            }else if (userInfo.getOrganCode().length() > 2 && userInfo.getOrganCode().length() <= 4){
                userType = "系统人数";
            }else if (userInfo.getOrganCode().length() > 4){
                userType = "项目总人数";
            }
            view.setTvSumText(userType + "：" + userSearchBean.getTotalCount());
            // The logged-in count is the sum of the ERP and APP counts; for example, 3 and 5 show
            // 8.
            view.setTvLoginSumText("当前登录人数：" + (userSearchBean.getERPOnlineCount() + userSearchBean.getAPPOnlineCount()));
            view.setTvErpSumText("ERP登录人数：" + userSearchBean.getERPOnlineCount());
            view.setTvAppSumText("APP登录人数：" + userSearchBean.getAPPOnlineCount());
        }
    }
}
