package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.UserSearchBean;

/**
 * Operations a user search screen provides: setup and one user's detail.
 */
public interface UserSearchView {
    void init();
    void showUserDetail(UserSearchBean userSearchBean);
}
