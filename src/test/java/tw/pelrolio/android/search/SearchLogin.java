package tw.pelrolio.android.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;

/** The logged-in user of the search tests, stored the way the login screen stores it; and a text finder. */
final class SearchLogin {
    private SearchLogin() {
    }

    static void logIn() {
        LoginUser user = new LoginUser();
        user.setId(0);
        user.setUsername("1000-tw");
        user.setPassword("E10ADC3949BA59ABBE56E057F20F883E");
        user.setNet(1);
        SessionManager.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        info.setOrganCode("0101");
        SessionManager.getInstance().saveUserInfo(info);
    }

    /** True when a TextView under root shows exactly text; lists are laid out first so their rows exist. */
    static boolean shows(View root, String text) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1000, 2000);
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
