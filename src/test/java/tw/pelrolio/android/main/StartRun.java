package tw.pelrolio.android.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.main.DesktopAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.SplashActivity;

/**
 * The start as a user runs it, under Robolectric, against the server stand-in that the README
 * starts first (stubs/erp-server on 127.0.0.1:8089): the launcher, both agreements, the login
 * (user and password from -Dstart.user / -Dstart.password) and the main screen, whose project,
 * unread count and module list it prints. Not a test of the suite (its name ends in Run); the
 * README's start command runs it with -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (ShadowDialog.getLatestDialog() != null) {
            MainScreens.tap(ShadowDialog.getLatestDialog(), "同意并继续");
            MainScreens.tap(ShadowDialog.getLatestDialog(), "同意");
        }
        ErpServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("launcher -> " + next.getComponent().getShortClassName());

        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(System.getProperty("start.user", "demo"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("start.password", "123456"));
        login.findViewById(R.id.btn_login).performClick();
        ErpServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next = shadowOf(login).getNextStartedActivity();
        System.out.println("login -> " + next.getComponent().getShortClassName());

        MainActivity main = MainScreens.mainScreen(next);
        RecyclerView modules = MainScreens.moduleList(main, 0);
        System.out.println("project: " + MainScreens.text(main, R.id.tv_project_name)
                + "  unread messages: " + MainScreens.text(main, R.id.tv_message_count));
        for (MainBean group : ((DesktopAdapter) modules.getAdapter()).getData()) {
            StringBuilder line = new StringBuilder(group.title).append(":");
            for (MainInfoBean module : group.tagInfoList) {
                line.append("  ").append(module.funName).append(module.tagNumber > 0 ? "(" + module.tagNumber + ")" : "");
            }
            System.out.println(line);
        }
    }
}
