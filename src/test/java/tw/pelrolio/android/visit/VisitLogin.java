package tw.pelrolio.android.visit;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.testing.ErpServer;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;

/** The logged-in user of these tests, stored the way the login screen stores it. */
final class VisitLogin {
    private VisitLogin() {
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
        SessionManager.getInstance().saveUserInfo(info);
    }

    /** Lays a list out on a phone-sized screen, so its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A server answer: {"Result":ok,"data":"<data as a JSON string>"}. */
    static String answer(boolean ok, String data) {
        return "{\"Result\":" + ok + ",\"data\":\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    /** Waits for the list dialog (ListSelectDialog) that opens, ticks its first row and confirms. */
    static void pickFirst() {
        pickFirst(1);
    }

    /** Waits for the list dialog (ListSelectDialog) that opens, ticks its first count rows and confirms. */
    static void pickFirst(int count) {
        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(com.taltarix.baseview.R.id.lv_list);
        for (int i = 0; i < count; i++) {
            rows.getAdapter().getView(i, null, rows).findViewById(com.taltarix.baseview.R.id.tv_text).performClick();
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
