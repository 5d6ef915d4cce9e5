/*
 * Checks the "my work orders" list. One test lists the server's orders, checks the paging and
 * community sent, and opens an order's handling screen through the intent the row starts. The
 * other checks that a refused list shows the server's reason as a toast.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;

/** My work orders (HomeFragment.toReportDeal): the server's orders are listed and one opens for handling. */
@RunWith(RobolectricTestRunner.class)
public class ReportDealTest {
    /**
     * Fresh fake server per test, so recorded requests never leak between tests.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        // The list request needs a logged-in user with a community, so login comes first.
        ReportLogin.logIn();
    }

    @Test
    public void myOrdersAreListedAndOneOpensForHandling() {
        // One order is answered, so an adapter count of one marks the end of loading.
        erp.answer("IncidentAcceptManage/GetIncidentDealList", "{\"Result\":true,\"data\":[{\"IncidentID\":\"I1\","
                + "\"IncidentNum\":\"BS-001\",\"CommName\":\"一期\",\"IncidentPlace\":\"公区\",\"RegionalPlace\":\"大堂\","
                + "\"IncidentContent\":\"灯不亮\",\"IncidentDate\":\"2026-01-01 08:00:00\",\"DealLimit\":4}]}");
        Activity deal = Robolectric.buildActivity(ReportDealActivity.class).setup().get();
        RecyclerView list = deal.findViewById(R.id.recycler_view);
        // Loading is asynchronous; the count is polled rather than read right after setup.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The first recorded request is the initial page load.
        Map<String, String> sent = erp.requests("IncidentAcceptManage/GetIncidentDealList").get(0);
        // No intent here carries C9, yet the request does, so the community comes from outside the
        // activity's intent.
        assertTrue(sent.get("Attribute").contains("<CommID>C9</CommID>"));
        // Paging starts at one.
        assertTrue(sent.get("Attribute").contains("<PageIndex>1</PageIndex>"));
        assertTrue(ReportLogin.shows(list, "灯不亮"));

        // Here the whole item_layout row is clickable, unlike the close list, where a detail_view
        // inside the row starts the detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        Intent detail = shadowOf(deal).getNextStartedActivity();
        assertEquals(ReportDealDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the id under "IncidentID" with an upper-case D.
        assertEquals("I1", detail.getStringExtra("IncidentID"));
    }

    @Test
    public void refusedListShowsTheServersReason() {
        // A refused list returns Result false with the reason text as data.
        erp.answer("IncidentAcceptManage/GetIncidentDealList", "{\"Result\":false,\"data\":\"登录已过期\"}");
        Robolectric.buildActivity(ReportDealActivity.class).setup();
        // Only the toast is checked; the reason string from data is shown as is.
        ErpServer.waitFor(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
    }
}
