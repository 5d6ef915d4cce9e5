/*
 * Covers handling one of my work orders. The order is first opened from the deal list so the
 * detail screen gets the list's real intent; the detail is then loaded from the server and shown.
 * From there the tests check the receive button's state change, the follow-up and forward tabs,
 * saving the customer's signature, and the intents that start the follow-up, forward and materials
 * screens. Every test logs in first and scripts the server's answers before it clicks anything.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportWrittenActivity;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;

/** Handling one of my work orders: the detail the server sends is shown and the order is received; the customer signs; the handling screens open. */
@RunWith(RobolectricTestRunner.class)
public class ReportDealDetailTest {
    /**
     * Per-test fake server; answers registered in one test do not carry into the next.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        // The list and detail requests need a logged-in user, so login runs before each test.
        ReportLogin.logIn();
    }

    /** Lists the order in my work orders and opens it with the intent the list starts. */
    private Activity openFromTheList() {
        // The list answer carries no CommID; the community seen in later requests therefore does
        // not come from this row.
        erp.answer("IncidentAcceptManage/GetIncidentDealList", "{\"Result\":true,\"data\":[{\"IncidentID\":\"I1\","
                + "\"IncidentNum\":\"BS-001\",\"IncidentPlace\":\"户内\"}]}");
        Activity deal = Robolectric.buildActivity(ReportDealActivity.class).setup().get();
        RecyclerView list = deal.findViewById(R.id.recycler_view);
        // The list fills asynchronously; a count of one means the single answered order is bound.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(ReportLogin.shows(list, "BS-001"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        // The detail is built from the intent the list row started, so the test exercises the
        // list's real extras rather than hand-made ones.
        return Robolectric.buildActivity(ReportDealDetailActivity.class, shadowOf(deal).getNextStartedActivity()).setup().get();
    }

    @Test
    public void orderDetailIsShownAndTheOrderIsReceived() {
        // The detail answer includes CommID, which the detail screen then sends on its tab
        // requests.
        erp.answer("IncidentAcceptManage/GetIncidentDealDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I1\","
                + "\"IncidentNum\":\"BS-001\",\"CommID\":\"C9\",\"IncidentPlace\":\"户内\",\"IncidentContent\":\"厨房漏水\","
                + "\"DealManCode\":\"U01\",\"IncidentDate\":\"2026-01-01 08:00:00\",\"DealLimit\":4}}");
        // The receive call answers with a time string in data; the test only relies on it
        // succeeding.
        erp.answer("IncidentAcceptManage/ReceiveIncident", "{\"Result\":true,\"data\":\"2026-01-02 09:00:00\"}");
        Activity detail = openFromTheList();
        ErpServer.waitFor(() -> ReportLogin.shows(detail.getWindow().getDecorView(), "BS-001"));
        assertTrue(ReportLogin.shows(detail.getWindow().getDecorView(), "厨房漏水"));
        // The detail request sends the community and then the incident id, in that order, inside
        // Attribute.
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentDealDetail").get(0).get("Attribute")
                .contains("<CommID>C9</CommID><IncidentID>I1</IncidentID>"));

        Button receive = detail.findViewById(R.id.btn_receiving);
        // Before receiving, the button shows the receive label; after a successful receive it
        // switches to the arrive label, which the test polls for.
        assertEquals("接单", receive.getText().toString());
        receive.performClick();
        ErpServer.waitFor(() -> "到场".equals(receive.getText().toString()));
        // The receive request names the incident but is only checked for the id.
        assertTrue(erp.requests("IncidentAcceptManage/ReceiveIncident").get(0).get("Attribute")
                .contains("<IncidentID>I1</IncidentID>"));

        // The 跟进情况 and 转发情况 tabs list the order's follow-ups and forwards in its community.
        erp.answer("IncidentAcceptManage/GetIncidentFollowUpList", "{\"Result\":true,\"data\":[]}");
        erp.answer("IncidentAcceptManage/GetIncidentTranspondList", "{\"Result\":true,\"data\":[]}");
        for (String tab : new String[]{"GetIncidentFollowUpList", "GetIncidentTranspondList"}) {
            ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(tab.contains("Follow") ? 1 : 2).select();
            ErpServer.waitFor(() -> !erp.requests("IncidentAcceptManage/" + tab).isEmpty());
            assertTrue(erp.requests("IncidentAcceptManage/" + tab).get(0).get("Attribute")
                    .contains("<CommID>C9</CommID><IncidentID>I1</IncidentID>"));
        }
    }

    @Test
    public void customersSignatureIsSaved() {
        erp.answer("IncidentAcceptManage/GetIncidentDealDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I1\","
                + "\"IncidentNum\":\"BS-001\",\"CommID\":\"C9\",\"IncidentPlace\":\"户内\",\"DealManCode\":\"U01\"}}");
        // Saving the signature answers success; the screen then shows an upload-success toast.
        erp.answer("IncidentAcceptManage/SaveSignatureImage", "{\"Result\":true,\"data\":\"ok\"}");
        Activity detail = openFromTheList();
        ErpServer.waitFor(() -> ReportLogin.shows(detail.getWindow().getDecorView(), "BS-001"));
        // Tapping the signature field starts the sign screen; its intent is captured so a result
        // can be fed back.
        detail.findViewById(R.id.tv_sign_user).performClick();
        Intent sign = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportSignUserActivity.class.getName(), sign.getComponent().getClassName());
        // The sign screen's result carries the image path under result_path, and that path is what
        // gets saved.
        shadowOf(detail).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("result_path", "/Upload/sign.png"));
        ErpServer.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved path goes out as SignatoryConfirmImg right after the incident id.
        assertTrue(erp.requests("IncidentAcceptManage/SaveSignatureImage").get(0).get("Attribute")
                .contains("<IncidentID>I1</IncidentID><SignatoryConfirmImg>/Upload/sign.png</SignatoryConfirmImg>"));
    }

    @Test
    public void handlingScreensOpenWithTheOrder() {
        // This answer adds CanTransmit and the deadline fields, which the forward button case
        // relies on being present.
        erp.answer("IncidentAcceptManage/GetIncidentDealDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I1\","
                + "\"IncidentNum\":\"BS-001\",\"CommID\":\"C9\",\"IncidentPlace\":\"户内\",\"DealManCode\":\"U01\",\"CanTransmit\":1,"
                + "\"IncidentDate\":\"2026-01-01 08:00:00\",\"DealLimit\":4}}");
        Activity detail = openFromTheList();
        ErpServer.waitFor(() -> ReportLogin.shows(detail.getWindow().getDecorView(), "BS-001"));
        detail.findViewById(R.id.btn_follow_up).performClick();
        Intent follow = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportFollowActivity.class.getName(), follow.getComponent().getClassName());
        // The follow-up screen gets the community and incident id as separate string extras.
        assertEquals("C9", follow.getStringExtra("CommID"));
        assertEquals("I1", follow.getStringExtra("IncidentID"));
        detail.findViewById(R.id.btn_forward).performClick();
        Intent forward = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportWrittenActivity.class.getName(), forward.getComponent().getClassName());
        // The forward screen instead gets the whole detail bean as a parcelable, read back here to
        // check its id.
        assertEquals("I1", ((ReportDealDetailBean) forward.getParcelableExtra("ReportDealDetailBean")).getIncidentID());

        // "更多" offers the order's returns and materials.
        detail.findViewById(R.id.tv_right).performClick();
        // The menu opened by the right-hand title button is a dialog whose choices sit in
        // lv_select.
        ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        // Item 2 of that menu opens the materials screen; the view argument is null because only
        // position and id matter to the click.
        more.performItemClick(null, 2, 2);
        Intent materials = shadowOf(detail).getNextStartedActivity();
        assertEquals(MaterialActivity.class.getName(), materials.getComponent().getClassName());
        // The materials screen is keyed by constants on MaterialActivity, with the community
        // passed under CommId.
        assertEquals("C9", materials.getStringExtra(MaterialActivity.CommId));
    }
}
