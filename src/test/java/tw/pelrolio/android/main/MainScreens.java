package tw.pelrolio.android.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Main.MainActivity;

/** What the start tests share: the stand-in's example answers, a stored login, taps by text. */
final class MainScreens {
    private MainScreens() {
    }

    /** Every answer of stubs/erp-server/example-data.json, as the stand-in gives them. */
    static void exampleAnswers(ErpServer erp) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/erp-server/example-data.json")), StandardCharsets.UTF_8);
        JsonObject data = new JsonParser().parse(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonElement value = entry.getValue();
            erp.answer(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
    }

    /** The session the login screen leaves (LoginPresenter.showDialog and onLoginSuccess). */
    static void logIn() {
        LoginUser user = new LoginUser();
        user.setId(0);
        user.setUsername("1000-demo");
        user.setPassword("E10ADC3949BA59ABBE56E057F20F883E");
        user.setNet(1);
        SessionManager.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setLoginCode("demo");
        info.setUserCode("U001");
        info.setUserName("Demo User");
        info.setCommID("101");
        info.setCommName("Garden Court");
        SessionManager.getInstance().saveUserInfo(info);
    }

    /** The main screen started by this intent, laid out (its pages and their fragments exist). */
    static MainActivity mainScreen(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return main;
    }

    /** The main screen's module list, once it shows this many groups (more than 0: any). */
    static RecyclerView moduleList(final MainActivity main, final int groups) {
        ErpServer.waitFor(() -> {
            RecyclerView list = main.findViewById(tw.pelrolio.android.R.id.recycler_view);
            return list != null && list.getAdapter() != null
                    && (groups > 0 ? list.getAdapter().getItemCount() == groups : list.getAdapter().getItemCount() > 0);
        });
        return main.findViewById(tw.pelrolio.android.R.id.recycler_view);
    }

    /** Taps the view of a dialog that shows this text. */
    static void tap(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a list out on a tall phone screen, so all its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** A text of a module cell: the cell-th module of the group-th group of the module list. */
    static String cell(RecyclerView modules, int group, int cell, int id) {
        RecyclerView cells = laidOut(modules).getChildAt(group).findViewById(tw.pelrolio.android.R.id.rv_module);
        return text(cells.getChildAt(cell), id);
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
