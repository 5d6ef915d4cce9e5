package tw.pelrolio.android.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;

/** The logged-in user of the work-order tests, stored the way the login screen stores it; and a text finder. */
final class ReportLogin {
    private ReportLogin() {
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
        info.setMobileTel("13800000000");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
    }

    /** Lets the main looper run the work due in the next second (the screens post with delays). */
    static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** True when a TextView under root contains text; lists are laid out first so their rows exist. */
    static boolean shows(View root, String text) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1000, 4000);
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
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
