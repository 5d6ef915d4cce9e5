/*
 * Exercises the order-closing screens under Robolectric against the scripted ErpServer. Each test
 * registers canned JSON answers per endpoint, builds an activity, and polls until the asynchronous
 * request has landed. It then checks what the screen shows and the XML the app sent in the
 * request's Attribute field. A login runs before every test. The tests cover three flows: the
 * close list leading to an order's detail and its tabs, an order's close-return records, and a
 * close whose picture upload the server refuses.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportCloseDetailActivity;
import tw.pelrolio.android.ui.Report.ReportShutActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;

/** Closing orders (HomeFragment.toReportClose): the orders to close, and an order's close-return records. */
@RunWith(RobolectricTestRunner.class)
public class ReportCloseTest {
    /**
     * A fresh fake server per test, so requests recorded in one test never show up in another.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        // Every screen here talks to the server as a logged-in user, so the login has to run
        // before any activity is built.
        ReportLogin.logIn();
    }

    @Test
    public void ordersToCloseAreListedAndOneOpens() {
        // Exactly one order is answered, so an adapter count of one is the signal that this answer
        // has been parsed and bound.
        erp.answer("IncidentAcceptManage/GetIncidentCloseList", "{\"Result\":true,\"data\":[{\"IncidentID\":\"I3\","
                + "\"IncidentNum\":\"BS-003\",\"CommName\":\"一期\",\"IncidentPlace\":\"公区\",\"IncidentContent\":\"门禁坏了\"}]}");
        Activity close = Robolectric.buildActivity(ReportCloseActivity.class).setup().get();
        RecyclerView list = close.findViewById(R.id.rv_main);
        // The list loads off the main thread, so the item count is polled instead of being read
        // straight after setup.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The first page the list asks for is numbered from one, not zero.
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentCloseList").get(0).get("Attribute")
                .contains("<PageIndex>1</PageIndex>"));
        assertTrue(ReportLogin.shows(list, "门禁坏了"));

        // The click goes to the detail_view inside the row rather than to the row itself;
        // Robolectric records the resulting intent instead of launching it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detail_view).performClick();
        Intent detail = shadowOf(close).getNextStartedActivity();
        assertEquals(ReportCloseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The key is spelled "IncidentId" here, while the deal list uses "IncidentID", so the two
        // detail screens read differently cased keys.
        assertEquals("I3", detail.getStringExtra("IncidentId"));

        // The 跟进情况 and 转发情况 tabs list the order's follow-ups and forwards in its community.
        erp.answer("IncidentAcceptManage/GetIncidentDealDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I3\","
                + "\"IncidentNum\":\"BS-003\",\"IncidentPlace\":\"公区\"}}");
        erp.answer("IncidentAcceptManage/GetIncidentFollowUpList", "{\"Result\":true,\"data\":[]}");
        erp.answer("IncidentAcceptManage/GetIncidentTranspondList", "{\"Result\":true,\"data\":[]}");
        // The detail screen is built from the exact intent the list produced, so it sees only the
        // extras the list really puts.
        Activity order = Robolectric.buildActivity(ReportCloseDetailActivity.class, detail).setup().get();
        ErpServer.waitFor(() -> ReportLogin.shows(order.getWindow().getDecorView(), "BS-003"));
        for (String tab : new String[]{"GetIncidentFollowUpList", "GetIncidentTranspondList"}) {
            ((TabLayout) order.findViewById(R.id.tb_report)).getTabAt(tab.contains("Follow") ? 1 : 2).select();
            ErpServer.waitFor(() -> !erp.requests("IncidentAcceptManage/" + tab).isEmpty());
            assertTrue(erp.requests("IncidentAcceptManage/" + tab).get(0).get("Attribute")
                    .contains("<CommID>C9</CommID><IncidentID>I3</IncidentID>"));
        }
    }

    @Test
    public void closeReturnRecordsOfAnOrderAreListed() {
        erp.answer("IncidentAcceptManage/GetIncidentCloseBackList", "{\"Result\":true,\"data\":[{\"UserName\":\"李四\","
                + "\"BackTime\":\"2026-01-02 10:00:00\",\"BackReason\":\"现场未清理\"}]}");
        // Only the incident id is set on the bean, and that id is all the records request is
        // checked for.
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I3");
        Activity records = Robolectric.buildActivity(RetreatCloseActivity.class, new Intent()
                .putExtra(RetreatCloseActivity.ReportDealDetailBean, order)
                .putExtra(RetreatCloseActivity.CommId, "C9")).setup().get();
        RecyclerView list = records.findViewById(R.id.list_recycler);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentCloseBackList").get(0).get("Attribute")
                .contains("<IncidentID>I3</IncidentID>"));
        // Each row puts a fixed label in front of the server's reason text, so the match includes
        // the label.
        assertTrue(ReportLogin.shows(list, "退回原因：现场未清理"));
    }

    @Test
    public void aRefusedClosePictureUploadShowsTheReasonAndDoesNotClose() {
        // A refused upload returns Result false with the reason as the data string.
        erp.answer("Files/SaveFiles", "{\"Result\":false,\"data\":\"上传失败\"}");
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I3");
        order.setIncidentPlace("公区");
        // The extras ReportDetailFragment.toShutPage puts.
        ReportShutActivity shut = Robolectric.buildActivity(ReportShutActivity.class, new Intent().putExtra("commid", "C9")
                .putExtra("incidentId", "I3").putExtra("ReportDealDetailBean", order)).setup().get();
        // An empty path is passed to the picture editor, and the helper then hands an edited
        // picture back, so the close has a picture it must upload first.
        shut.toPictureEditerView("");
        ReportLogin.returnEditedPicture(shut);
        ((EditText) shut.findViewById(R.id.ed_remarks)).setText("门禁已修好");
        shut.findViewById(R.id.btn_close).performClick();
        ErpServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The upload's reason is shown as a toast and the close request is never made, so a failed
        // upload stops the close before CloseIncident.
        assertTrue(erp.requests("IncidentAcceptManage/CloseIncident").isEmpty());
    }
}
