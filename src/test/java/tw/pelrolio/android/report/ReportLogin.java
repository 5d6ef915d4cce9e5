package tw.pelrolio.android.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;

/** The logged-in user of the work-order tests, stored the way the login screen stores it; a text finder; a picture. */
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

    /** Answers the picture editor that screen has just opened (request 4) with a picture file on disk. */
    static void returnEditedPicture(Activity screen) {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edited.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_image_path", picture.getPath()));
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
