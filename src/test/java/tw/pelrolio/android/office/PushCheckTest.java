/*
 * Opens the push check with a stored login and no push connection, checks the shown user, presses
 * the check button, and waits for a dialog while the button is hidden and then shown again.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckActivity;

/** The push check (JPushCheckActivity): with no push connection it stops at its first step. */
@RunWith(RobolectricTestRunner.class)
public class PushCheckTest {

    @Test
    public void withoutAConnectionTheCheckStopsAtTheFirstStep() {
        OfficeLogin.logIn();
        JPushCheckActivity activity = Robolectric.buildActivity(JPushCheckActivity.class).setup().get();
        // tv_login_user shows the username that logIn saved.
        assertEquals("1000-tw", ((TextView) activity.findViewById(R.id.tv_login_user)).getText().toString());
        View button = activity.findViewById(R.id.btn_push_check);
        button.performClick();
        // The button is hidden as soon as the check starts.
        assertEquals(View.GONE, button.getVisibility());
        // The check is over when a dialog has appeared and the button is visible again.
        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && button.getVisibility() == View.VISIBLE);
    }
}
