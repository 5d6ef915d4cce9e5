/*
 * Robolectric tests for the order pool and the two screens that grab an order from it. The first
 * test loads the pool from the server, lays out the list and opens the grab detail from a row's
 * select button. It then checks that the detail asks for that order and community. The second test
 * builds the dispatch detail with the extras used for grabbing, presses grab, and checks that the
 * DispatchIncident request carries the type and empty elements for the fields left unset. Each
 * test has its own ErpServer and a session saved before it runs.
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
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;

/** The order pool (HomeFragment.toReportOrderPool): the server's open orders are listed and one is taken up for grabbing. */
@RunWith(RobolectricTestRunner.class)
public class ReportOrderPoolTest {
    /**
     * Replies are registered in each test before the screen that needs them is built.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    @Test
    public void openOrderIsTakenUpForGrabbing() {
        // CommID comes back as the number 9, and the detail request later sends it as
        // <CommID>9</CommID>.
        erp.answer("IncidentAcceptManage/GetIncidentPoolList", "{\"Result\":true,\"IsReserveAssigned\":false,\"data\":[{"
                + "\"IncidentID\":\"I7\",\"IncidentNum\":\"BS-007\",\"CommID\":9,\"CommName\":\"一期\",\"IncidentPlace\":\"公区\","
                + "\"IncidentContent\":\"电梯异响\",\"isRob\":1,\"isDispatch\":0}]}");
        Activity pool = Robolectric.buildActivity(ReportOrderPoolActivity.class).setup().get();
        RecyclerView list = pool.findViewById(R.id.rv_main);
        // The adapter exists only once the pool reply has been handled, so both conditions are
        // needed before the list can be read.
        ErpServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentPoolList").get(0).get("Attribute")
                .contains("<Type>3</Type>"));
        // shows also measures and lays out the list, so the row's view holder exists when the next
        // step looks it up.
        assertTrue(ReportLogin.shows(list, "电梯异响"));

        // The select button of the first row starts the grab detail and passes that order's
        // IncidentID.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_select).performClick();
        Intent grab = shadowOf(pool).getNextStartedActivity();
        assertEquals(ReportRobSingleDetailActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals("I7", grab.getStringExtra("IncidentID"));

        // The grab detail asks for this order (IncidentID) of its community (CommID).
        erp.answer("IncidentAcceptManage/GetIncidentSimpleDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I7\","
                + "\"IncidentNum\":\"BS-007\",\"IncidentPlace\":\"公区\"}}");
        // The grab detail is built with the started intent, so it receives the IncidentID and
        // community the pool put in.
        Activity detail = Robolectric.buildActivity(ReportRobSingleDetailActivity.class, grab).setup().get();
        // The label and the order number appear together once the detail reply is shown.
        ErpServer.waitFor(() -> ReportLogin.shows(detail.getWindow().getDecorView(), "报事编号:BS-007"));
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentSimpleDetail").get(0).get("Attribute")
                .contains("<IncidentID>I7</IncidentID><CommID>9</CommID>"));
    }

    @Test
    public void publicAreaOrderWithAPlaceButNoRegionIdIsGrabbed() {
        // The reply names a regional place but no RegionalID, and its BigCorpTypeID T5 must be
        // sent as CorpTypeID.
        erp.answer("IncidentAcceptManage/GetIncidentSimpleDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I7\","
                + "\"IncidentNum\":\"BS-007\",\"IncidentPlace\":\"公区\",\"RegionalPlace\":\"大堂\",\"BigTypeName\":\"电梯\","
                + "\"BigCorpTypeID\":\"T5\",\"IncidentContent\":\"电梯异响\"}}");
        erp.answer("IncidentAcceptManage/DispatchIncident", "{\"Result\":true,\"data\":\"抢单成功\"}");
        // The extras ReportOrderPoolActivity.toReportDispatchSingleActivity puts for an order to grab.
        Activity detail = Robolectric.buildActivity(ReportDispatchSingleDetailActivity.class, new Intent()
                .putExtra("Commid", "9").putExtra("IncidentID", "I7").putExtra("dispatch", 1).putExtra("mIsRob", 1)).setup().get();
        // 大堂 on screen means the detail reply has been read and the grab button can act on it.
        ErpServer.waitFor(() -> ReportLogin.shows(detail.getWindow().getDecorView(), "大堂"));
        detail.findViewById(R.id.btn_order).performClick();
        // The grab request is sent in the background, so the test waits until it has been
        // recorded.
        ErpServer.waitFor(() -> !erp.requests("IncidentAcceptManage/DispatchIncident").isEmpty());
        // With no handler or assistant chosen, DealMan, DealManCode and AssistantCode go out
        // empty, and RegionalID is empty because the reply had none.
        assertTrue(erp.requests("IncidentAcceptManage/DispatchIncident").get(0).get("Attribute")
                .contains("<CorpTypeID>T5</CorpTypeID><DealMan></DealMan><DealManCode></DealManCode><DispType>1</DispType>"
                        + "<AssistantCode></AssistantCode><RegionalID></RegionalID>"));
    }
}
