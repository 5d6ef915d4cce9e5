/*
 * Drives the visitor release screen under Robolectric against the ErpServer rule. Each test
 * registers canned answers per endpoint, builds the activity, and feeds a scan result straight
 * into the cancel page. It then polls until the screen or a toast changes and checks the requests
 * the rule recorded. The first test follows a found pass through to its release; the second checks
 * that an empty scan sends no lookup and that a failed lookup shows the server's message.
 */
package tw.pelrolio.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Visitor.VisitorCancelActivity;
import tw.pelrolio.android.ui.Visitor.fragment.CancelFragment;

/** Visitor release (HomeFragment.toVisitorCancel): a scanned pass is looked up and released. */
@RunWith(RobolectricTestRunner.class)
public class VisitorCancelTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Runs before each test, so every activity is built after the login step.
     */
    @Before
    public void logIn() {
        VisitLogin.logIn();
    }

    /**
     * Looks through the activity's attached fragments for the cancel page and fails the test,
     * rather than returning null, if setup() did not add one.
     */
    private static CancelFragment cancelPage(VisitorCancelActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CancelFragment) {
                return (CancelFragment) f;
            }
        }
        throw new AssertionError("no cancel page");
    }

    private static void scan(VisitorCancelActivity activity, String code) {
        // Calls the fragment's result callback directly instead of launching a scanner, with
        // request code 2, RESULT_OK and the scanned text under the "result" extra.
        cancelPage(activity).onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    @Test
    public void aScannedVisitorIsShownAndReleased() {
        erp.answer("VisitorManage/GetInvitorInfo", VisitLogin.answer(true, "{\"ID\":\"F1\",\"RoomName\":\"2-301\","
                + "\"InvitorName\":\"赵六\",\"CarNo\":\"粤B12345\",\"VerifyState\":\"未核销\"}"));
        erp.answer("VisitorManage/ConfirmRelease", VisitLogin.answer(true, "核销成功"));
        final VisitorCancelActivity activity = Robolectric.buildActivity(VisitorCancelActivity.class).setup().get();

        scan(activity, "QR-1");
        // The lookup answers asynchronously, so the test polls until the room name reaches
        // name_text instead of asserting at once.
        ErpServer.waitFor(() -> "2-301".equals(((TextView) activity.findViewById(R.id.name_text)).getText().toString()));
        // The query is sent as XML inside the Attribute field, with the scanned text as QrCode.
        assertTrue(erp.requests("VisitorManage/GetInvitorInfo").get(0).get("Attribute").contains("<QrCode>QR-1</QrCode>"));
        View submit = activity.findViewById(R.id.submit_button);
        assertEquals(View.VISIBLE, submit.getVisibility());

        submit.performClick();
        ErpServer.waitFor(() -> "核销成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Map<String, String> release = erp.requests("VisitorManage/ConfirmRelease").get(0);
        assertTrue(release.get("Attribute").contains("<ID>F1</ID>"));
        // A successful release hides the submit button.
        assertEquals(View.GONE, submit.getVisibility());
    }

    @Test
    public void anUnknownPassShowsTheServersMessageAndAnEmptyScanAsksNothing() {
        erp.answer("VisitorManage/GetInvitorInfo", VisitLogin.answer(false, "无此访客"));
        VisitorCancelActivity activity = Robolectric.buildActivity(VisitorCancelActivity.class).setup().get();

        // The empty scan comes first, so the count of 1 below shows that it sent nothing and that
        // the only request is the one for QR-9.
        scan(activity, "");
        scan(activity, "QR-9");
        ErpServer.waitFor(() -> "无此访客".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, erp.requests("VisitorManage/GetInvitorInfo").size());
    }
}
