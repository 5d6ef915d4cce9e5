/*
 * Tests the rectification list and detail screens, using the ErpServer rule to supply the JSON
 * answer for each endpoint path and to record the requests made. The first test loads one record,
 * opens it, accepts it, and checks that the acceptance request names the record's task and point.
 * The second test answers the list with a failure and expects the answer's message as a toast and
 * an empty list. The detail screen's accept button is found by child position.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.inspectionPlan.InspectionReformActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionReformDetailActivity;

/** Rectification (reform) records: the list from the server, a record's detail and its acceptance. */
@RunWith(RobolectricTestRunner.class)
public class ReformTest {

    /**
     * JUnit requires a rule field to be public; the rule's answers and recorded requests belong to
     * one test.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        InspectionLogin.logIn();
    }

    @Test
    public void aDealtRecordIsOpenedAndAccepted() {
        // The data field is itself a JSON string that holds the array, which is why its quotes are
        // escaped twice. It holds one record with DealState 1 and EmergencyDegree 2.
        erp.answer("ComprehensiveInspectionManage/RectificationList", "{\"Result\":true,\"PageCount\":1,\"data\":"
                + "\"[{\\\"TaskId\\\":\\\"T1\\\",\\\"PointId\\\":\\\"P1\\\",\\\"IncidentID\\\":\\\"I1\\\","
                + "\\\"PointName\\\":\\\"大堂\\\",\\\"DealState\\\":1,\\\"EmergencyDegree\\\":2}]\"}");
        erp.answer("ComprehensiveInspectionManage/RectificationAcceptance", "{\"Result\":true,\"data\":\"验收成功\"}");
        InspectionReformActivity list = Robolectric.buildActivity(InspectionReformActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list loads from the server off the main thread, so the test polls until the single
        // row arrives.
        ErpServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The list is measured and laid out so that row 0 exists to be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(InspectionReformDetailActivity.class.getName(), open.getComponent().getClassName());

        InspectionReformDetailActivity detail = Robolectric.buildActivity(InspectionReformDetailActivity.class, open).setup().get();
        // The accept button is the first child of the second child of the content root's first
        // child, found by position.
        ViewGroup actions = (ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        Button accept = (Button) ((ViewGroup) actions.getChildAt(1)).getChildAt(0);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();

        // The success text in the acceptance answer's data field is expected as a toast.
        ErpServer.waitFor(() -> "验收成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The recorded request's Attribute parameter is expected to carry the XML task and point
        // IDs of the record that was opened.
        assertTrue(erp.requests("ComprehensiveInspectionManage/RectificationAcceptance").get(0).get("Attribute")
                .contains("<TaskID>T1</TaskID><PointID>P1</PointID>"));
    }

    @Test
    public void aFailedListAnswerShowsItsMessage() {
        // With Result false, the message in the data field is expected as a toast, and no rows are
        // added.
        erp.answer("ComprehensiveInspectionManage/RectificationList", "{\"Result\":false,\"PageCount\":0,\"data\":\"没有权限\"}");
        InspectionReformActivity list = Robolectric.buildActivity(InspectionReformActivity.class).setup().get();

        ErpServer.waitFor(() -> "没有权限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
