/*
 * Checks the two return lists of an order, returned closes and returned visits, against canned ERP
 * answers. Each screen is opened with the order, community and offline extras built by order().
 * Each asks its own endpoint with the order's IDs and lists the returns. The visit test also opens
 * an offline screen and expects no further request and the empty view.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;

/** Returned closes and return visits of an order (the order detail's "更多" menu): the server's returns are listed. */
@RunWith(RobolectricTestRunner.class)
public class ReportRetreatTest {
    /**
     * One return record shared by both tests. The close list is checked for its reason and the
     * visit list for its returning person.
     */
    private static final String RETURNS = "{\"Result\":true,\"data\":[{\"UserName\":\"李四\",\"BackTime\":\"2026-01-03 10:00:00\","
            + "\"BackReason\":\"现场未清理\"}]}";

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    /** The extras ReportDealDetailActivity.toRetreatCloseActivity / toRetreatVisitActivity put. */
    private static Intent order(boolean offline) {
        ReportDealDetailBean bean = new ReportDealDetailBean();
        bean.setIncidentID("I1");
        // The extra keys are RetreatCloseActivity's constants. The visit test reuses this intent,
        // so it relies on RetreatVisitActivity reading the same keys.
        return new Intent().putExtra(RetreatCloseActivity.ReportDealDetailBean, bean)
                .putExtra(RetreatCloseActivity.CommId, "C9").putExtra(RetreatCloseActivity.IsOffLine, offline);
    }

    @Test
    public void closeReturnsAreListed() {
        erp.answer("IncidentAcceptManage/GetIncidentCloseBackList", RETURNS);
        Activity close = Robolectric.buildActivity(RetreatCloseActivity.class, order(false)).setup().get();
        View list = close.findViewById(R.id.list_recycler);
        ErpServer.waitFor(() -> ReportLogin.shows(list, "退回原因：现场未清理"));
        String sent = erp.requests("IncidentAcceptManage/GetIncidentCloseBackList").get(0).get("Attribute");
        // The close list request must carry both the community C9 and the order I1 from the
        // extras.
        assertTrue(sent.contains("<CommID>C9</CommID>") && sent.contains("<IncidentID>I1</IncidentID>"));
    }

    @Test
    public void visitReturnsAreListedAndOfflineAsksNothing() {
        erp.answer("IncidentAcceptManage/GetIncidentReplyBackList", RETURNS);
        Activity visit = Robolectric.buildActivity(RetreatVisitActivity.class, order(false)).setup().get();
        View list = visit.findViewById(R.id.rl_view);
        ErpServer.waitFor(() -> ReportLogin.shows(list, "退回人：李四"));
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentReplyBackList").get(0).get("Attribute")
                .contains("<IncidentID>I1</IncidentID>"));

        // Opened with offline set to true. After settling, the count of visit-list requests is
        // still one, the one from the online screen above.
        Activity offline = Robolectric.buildActivity(RetreatVisitActivity.class, order(true)).setup().get();
        ReportLogin.settle();
        assertEquals(1, erp.requests("IncidentAcceptManage/GetIncidentReplyBackList").size());
        // The visibility checked is that of the no-content text's parent, not of the text itself.
        assertEquals(View.VISIBLE, ((View) offline.findViewById(R.id.tv_no_content).getParent()).getVisibility());
    }
}
