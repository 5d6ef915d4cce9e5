/*
 * Opens the warnings screen with one reply warning counted and a one-row warning list, then
 * switches to the reply tab. It checks that the list request carries State 5 and page 1 and that
 * the row shows its replier. Clicking the row must start the warning detail with the order's
 * IncidentID and CommID.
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
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;

/** Warnings (HomeFragment.toReportWarning): a stage's warnings are listed and a reply warning opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportWarningTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    @Test
    public void replyWarningOpensItsDetail() {
        erp.answer("IncidentAcceptManage/GetIncidentWarningCount", "{\"Result\":true,\"data\":{\"ReplyWarning\":1}}");
        erp.answer("IncidentAcceptManage/GetIncidentWarningList", "{\"Result\":true,\"PageCount\":1,\"data\":[{"
                + "\"IncidentID\":\"I5\",\"IncidentNum\":\"BS-005\",\"CommID\":9,\"CommName\":\"一期\","
                + "\"IncidentContent\":\"投诉噪音\",\"ReplyMan\":\"赵六\"}]}");
        Activity warnings = Robolectric.buildActivity(ReportWarningActivity.class).setup().get();
        RecyclerView list = warnings.findViewById(R.id.rv_warning);
        // The screen asks for the list once on opening, before any tab is chosen; the reply tab
        // click below sends another.
        ErpServer.waitFor(() -> !erp.requests("IncidentAcceptManage/GetIncidentWarningList").isEmpty());

        warnings.findViewById(R.id.tv_reply).performClick();
        // Any request with State 5 counts, since the first request came from the initial load. The
        // adapter must also hold the single row.
        ErpServer.waitFor(() -> erp.requests("IncidentAcceptManage/GetIncidentWarningList").stream()
                .anyMatch(f -> f.get("Attribute").contains("<State>5</State>")) && list.getAdapter().getItemCount() == 1);
        // get(0) is the load sent on opening, and it already asks for page 1.
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentWarningList").get(0).get("Attribute")
                .contains("<PageIndex>1</PageIndex>"));
        assertTrue(ReportLogin.shows(list, "回复人：赵六"));

        // Here the whole row view takes the click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(warnings).getNextStartedActivity();
        assertEquals(ReportWarningDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("I5", detail.getStringExtra("IncidentID"));
        // CommID is the number 9 in the JSON, but the detail receives it as the string "9".
        assertEquals("9", detail.getStringExtra("CommID"));
    }
}
