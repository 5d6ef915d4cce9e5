package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.UserSearchBean;

/**
 * Operations a user search screen provides: a loading state and one user's detail.
 */
public interface UserSearchView {
    void showLoading();
    void showUserDetail(UserSearchBean userSearchBean);
}
