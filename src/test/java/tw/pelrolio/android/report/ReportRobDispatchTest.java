/*
 * Covers the grab and dispatch order lists. Each test answers the list endpoint with the one order
 * in ORDERS, waits for the RecyclerView to hold it, clicks it and checks the started detail
 * intent. It then builds that detail from the same intent and checks that the detail asks
 * GetIncidentSimpleDetail with the order's IncidentID and CommID. The grab test also switches to
 * the all tab, whose separate endpoint answers an empty list, and expects the list cleared and the
 * no-content view shown.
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;

/** Grabbing and dispatching orders: the lists of orders to grab or dispatch, each order opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportRobDispatchTest {
    /**
     * CommID is a JSON number here. The detail requests expect it written as 9, right after the
     * IncidentID.
     */
    private static final String ORDERS = "{\"Result\":true,\"data\":[{\"IncidentID\":\"I5\",\"IncidentNum\":\"BS-005\","
            + "\"CommID\":9,\"CommName\":\"一期\",\"IncidentPlace\":\"户内\",\"IncidentContent\":\"门锁坏了\"}]}";

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    @Test
    public void orderToGrabIsListedAndOpens() {
        erp.answer("IncidentAcceptManage/GetUntreatedRobOrders", ORDERS);
        // Registered up front, but this endpoint is only asked once the all tab is clicked.
        erp.answer("IncidentAcceptManage/GetUntreatedIncidents", "{\"Result\":true,\"data\":[]}");
        Activity rob = Robolectric.buildActivity(ReportRobSingleActivity.class).setup().get();
        RecyclerView list = rob.findViewById(R.id.rv_main);
        // The list loads after setup returns, so the adapter count is polled until the one order
        // arrives.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("IncidentAcceptManage/GetUntreatedRobOrders").get(0).get("Attribute")
                .contains("<PageIndex>1</PageIndex>"));
        assertTrue(ReportLogin.shows(list, "报事编号:BS-005"));
        // The click goes to main_content inside the row, which is the view the test expects to
        // open the detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_content).performClick();
        Intent detail = shadowOf(rob).getNextStartedActivity();
        assertEquals(ReportRobSingleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The grab detail asks for this order of its community.
        erp.answer("IncidentAcceptManage/GetIncidentSimpleDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I5\","
                + "\"IncidentNum\":\"BS-005\",\"IncidentPlace\":\"户内\"}}");
        // Built from the captured intent, so the detail reads exactly the extras the list put. Its
        // answer is registered just before because it is requested only when the detail opens.
        Activity grab = Robolectric.buildActivity(ReportRobSingleDetailActivity.class, detail).setup().get();
        ErpServer.waitFor(() -> ReportLogin.shows(grab.getWindow().getDecorView(), "报事编号:BS-005"));
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentSimpleDetail").get(0).get("Attribute")
                .contains("<IncidentID>I5</IncidentID><CommID>9</CommID>"));

        // The "all" tab asks for every order to grab, and an empty answer shows the no-content view.
        rob.findViewById(R.id.tv_all).performClick();
        // The count dropping from one to zero shows that the all-tab answer replaced the earlier
        // order.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(erp.requests("IncidentAcceptManage/GetUntreatedIncidents").get(0).get("Attribute")
                .contains("<Kind>robsingle</Kind>"));
        // The empty answer leaves rl_no_content visible.
        assertEquals(android.view.View.VISIBLE, rob.findViewById(R.id.rl_no_content).getVisibility());
    }

    @Test
    public void orderToDispatchIsListedAndOpens() {
        erp.answer("IncidentAcceptManage/GetUntreatedDispatching", ORDERS);
        Activity dispatch = Robolectric.buildActivity(ReportDispatchSingleActivity.class).setup().get();
        RecyclerView list = dispatch.findViewById(R.id.rv_main);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(ReportLogin.shows(list, "报事编号:BS-005"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_content).performClick();
        Intent detail = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(ReportDispatchSingleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The dispatch list's intent is checked to carry the IncidentID as a string extra.
        assertEquals("I5", detail.getStringExtra("IncidentID"));
        // The dispatch detail asks for this order of its community.
        erp.answer("IncidentAcceptManage/GetIncidentSimpleDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I5\","
                + "\"IncidentNum\":\"BS-005\",\"IncidentPlace\":\"户内\"}}");
        // The built activity is not kept; only the request it sends is checked.
        Robolectric.buildActivity(ReportDispatchSingleDetailActivity.class, detail).setup();
        ErpServer.waitFor(() -> !erp.requests("IncidentAcceptManage/GetIncidentSimpleDetail").isEmpty());
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentSimpleDetail").get(0).get("Attribute")
                .contains("<IncidentID>I5</IncidentID><CommID>9</CommID>"));
    }
}
