/*
 * Tests AlterUserActivity against the ErpServer rule, with UserLogin.logIn putting a user in the
 * session before the screen is built. In the first test the save command is answered with success,
 * the name, phone and sex are changed, and the sent Attribute is then checked. In the second no
 * answer is registered, so the server replies 404 and the screen is expected to stay open.
 */
package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.User.AlterUserActivity;

/** Changing the user's details (AlterUserActivity): the form goes to the server, a saved form closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class AlterUserTest {

    private static final String SAVE = "UserManage/SaveBindUserInfo";

    @Rule
    public final ErpServer erp = new ErpServer();

    @Test
    public void theChangedDetailsAreSavedOnTheServer() {
        // The form is filled from the saved user, which is why the name field already reads 王五.
        UserLogin.logIn();
        erp.answer(SAVE, UserLogin.answer(true, "\"\""));
        AlterUserActivity activity = Robolectric.buildActivity(AlterUserActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_nick_name);
        assertEquals("王五", name.getText().toString());
        name.setText("王小五");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000000");
        activity.findViewById(R.id.rb_female).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        // The save runs off the main thread, so the test waits for the screen to be finishing and
        // for the success toast.
        ErpServer.waitFor(() -> activity.isFinishing() && "更新用户资料成功".equals(ShadowToast.getTextOfLatestToast()));
        String attribute = erp.requests(SAVE).get(0).get("Attribute");
        // MobileTel keeps the stored number while Phone carries the typed one, and choosing female
        // is expected to send Sex 1.
        assertTrue(attribute, attribute.contains("<MobileTel>13800000000</MobileTel><UserName>王小五</UserName><Sex>1</Sex><Phone>13900000000</Phone>"));
    }

    @Test
    public void aFailedSaveKeepsTheFormOpen() {
        UserLogin.logIn();
        AlterUserActivity activity = Robolectric.buildActivity(AlterUserActivity.class).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        // With no answer for SAVE the server returns 404, and the test waits until the request has
        // been recorded and some toast has been shown.
        ErpServer.waitFor(() -> !erp.requests(SAVE).isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!activity.isFinishing());
    }
}
