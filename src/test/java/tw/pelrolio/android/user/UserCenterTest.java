/*
 * Exercises UserCenterActivity in each mode its title extra selects, plus AlterActivity, with the
 * ErpServer rule answering and recording requests. A password change must pass local checks before
 * any request is sent. It must then send the old and new password in the Attribute XML and return
 * to the login screen only on success. Cache cleaning must delete only files older than today
 * under the app root. The user page must show the stored user and the roles the server lists.
 * Screens are opened after UserLogin.logIn(), whose stored password is what the old-password
 * checks compare against.
 */
package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.User.AlterActivity;
import tw.pelrolio.android.ui.User.UserCenterActivity;

import static org.robolectric.Shadows.shadowOf;

/** The user center (UserFragment opens it with the title 用户, 密码 or 清理). */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    private static final String CHANGE = "UserManage/ChangePassword";

    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Logs in and answers the update-info endpoint with an empty array before building the screen
     * with the given title.
     */
    private UserCenterActivity open(String title) {
        UserLogin.logIn();
        erp.answer("VersionManage/GetUpdateInfo", UserLogin.answer(true, "[]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
    }

    private static void type(UserCenterActivity activity, String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(again);
        activity.findViewById(R.id.btn_modify_password).performClick();
        // Idling the main looper lets the click's toast or posted work run before the caller reads
        // it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aChangedPasswordReachesTheServerAndLeadsBackToTheLogin() {
        erp.answer(CHANGE, UserLogin.answer(true, "\"修改成功\""));
        UserCenterActivity activity = open("密码");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_password).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_user).getVisibility());
        type(activity, UserLogin.PASSWORD, "654321", "654321");
        // Waits until both the started activity and the success toast are present, since either
        // may appear first.
        ErpServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String attribute = erp.requests(CHANGE).get(0).get("Attribute");
        // The old password is UserLogin.PASSWORD, 123456, so the XML holds both values side by
        // side.
        assertTrue(attribute, attribute.contains("<OldPassword>123456</OldPassword><NewPassword>654321</NewPassword>"));
        assertEquals(LoginNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongFormIsRefusedBeforeAnyRequest() {
        UserCenterActivity activity = open("密码");
        // Each attempt breaks a different rule: the confirmation differs, the old password is
        // wrong, the new password equals the old, or the old one is empty. Each gets its own
        // toast, and none reaches the server.
        type(activity, UserLogin.PASSWORD, "654321", "654320");
        assertEquals("两次填写的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, "000000", "654321", "654321");
        assertEquals("旧密码输入错误", ShadowToast.getTextOfLatestToast());
        type(activity, UserLogin.PASSWORD, UserLogin.PASSWORD, UserLogin.PASSWORD);
        assertEquals("新密码不能和旧密码相同", ShadowToast.getTextOfLatestToast());
        type(activity, "", "654321", "654321");
        assertEquals("填写错误,密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(erp.requests(CHANGE).isEmpty());
    }

    @Test
    public void aRefusedChangeKeepsTheUserLoggedIn() {
        // No answer is registered for CHANGE here, unlike the success test. The screen must report
        // the failure and start nothing.
        UserCenterActivity activity = open("密码");
        type(activity, UserLogin.PASSWORD, "654321", "654321");
        ErpServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("修改密码失败"));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    private static void alter(AlterActivity activity, String old) {
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("654321");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("654321");
        activity.findViewById(R.id.btn_modify_password).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePasswordScreenChecksTheOldPasswordAgainstTheLoggedInUser() {
        // AlterActivity is built without extras, so the password its old-password check uses comes
        // from the logged-in user.
        UserLogin.logIn();
        erp.answer(CHANGE, UserLogin.answer(true, "\"修改成功\""));
        AlterActivity activity = Robolectric.buildActivity(AlterActivity.class).setup().get();
        alter(activity, "000000");
        assertEquals("旧密码输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(erp.requests(CHANGE).isEmpty());
        alter(activity, UserLogin.PASSWORD);
        ErpServer.waitFor(() -> !erp.requests(CHANGE).isEmpty());
        String attribute = erp.requests(CHANGE).get(0).get("Attribute");
        assertTrue(attribute, attribute.contains("<OldPassword>123456</OldPassword><NewPassword>654321</NewPassword>"));
    }

    @Test
    public void cleaningTheCacheRemovesOnlyFilesOlderThanToday() throws Exception {
        java.io.File root = new java.io.File(tw.pelrolio.android.app.AppPaths.getRootDir());
        java.io.File old = new java.io.File(root, "old.jpg");
        java.io.File today = new java.io.File(root, "today.jpg");
        // Accepting an existing file keeps the setup working when the file is left over from an
        // earlier run.
        assertTrue(old.createNewFile() || old.exists());
        assertTrue(today.createNewFile() || today.exists());
        // Two days back is 172,800,000 ms, far enough that the file dates from before today
        // whatever the current time is.
        old.setLastModified(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        UserCenterActivity activity = open("清理");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_clean).getVisibility());
        activity.findViewById(R.id.btn_clear_cache).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        // Only the backdated file may go; the one created today must stay.
        assertTrue(!old.exists() && today.exists());
    }

    @Test
    public void theUserPageShowsTheUserAndTheRolesTheServerGives() {
        erp.answer("UserManage/GetUserRoles", UserLogin.answer(true, "[{\"RoleCode\":\"R1\",\"RoleName\":\"客服主管\"}]"));
        UserCenterActivity activity = open("用户");
        assertEquals("用户名：王五", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("联系方式：13800000000", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
        RecyclerView roles = activity.findViewById(R.id.rv_user_role);
        // Roles come from a request answered asynchronously, so the count is polled before the row
        // is read.
        ErpServer.waitFor(() -> roles.getAdapter().getItemCount() == 1);
        // Creating and binding a holder directly reads row 0 without laying out the list.
        RecyclerView.ViewHolder row = roles.getAdapter().createViewHolder(roles, 0);
        roles.getAdapter().bindViewHolder(row, 0);
        assertEquals("客服主管", ((TextView) row.itemView.findViewById(android.R.id.text1)).getText().toString());
    }
}
