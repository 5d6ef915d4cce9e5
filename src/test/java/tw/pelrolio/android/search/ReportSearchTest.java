/*
 * Checks the work-order and complaint search in two steps. ReportSearchActivity collects filters
 * and starts ReportSearchDetailActivity with them as extras. The detail screen then sends
 * SearchIncidents on start and lists the answer. The first test passes the captured intent from
 * one screen to the other by hand, so the search answer is registered just before the second
 * screen is built. The second test builds the detail screen alone and checks that a Result of
 * false shows its data string as a toast.
 */
package tw.pelrolio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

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
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchDetailActivity;

/** Work-order and complaint search: the filters open the result list, which the server fills. */
@RunWith(RobolectricTestRunner.class)
public class ReportSearchTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        SearchLogin.logIn();
    }

    @Test
    public void complaintSearchListsTheServersComplaints() {
        Activity search = Robolectric.buildActivity(ReportSearchActivity.class,
                new Intent().putExtra("isComplaints", true)).setup().get();
        // The isComplaints extra preselects the complaint radio button.
        assertTrue(((RadioButton) search.findViewById(R.id.rb_report_tousu2)).isChecked());
        // The start date is read back rather than set, so the later checks hold for whatever
        // default the screen fills in.
        String start = ((TextView) search.findViewById(R.id.tv_start_time)).getText().toString();
        search.findViewById(R.id.btn_search).performClick();
        // The search tap starts the results screen and carries the complaint flag and the shown
        // start date as extras.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ReportSearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("isComplaints", false));
        assertEquals(start, detail.getStringExtra("startDate"));

        erp.answer("IncidentAcceptManage/SearchIncidents",
                "{\"Result\":true,\"data\":[{\"IncidentID\":\"I1\",\"IncidentNum\":\"TS-001\",\"IsTousu\":1,\"CommName\":\"一期\"}]}");
        // Building from the captured intent hands the same extras to the results screen.
        Activity results = Robolectric.buildActivity(ReportSearchDetailActivity.class, detail).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Map<String, String> sent = erp.requests("IncidentAcceptManage/SearchIncidents").get(0);
        // The start date is sent unchanged.
        assertTrue(sent.get("Attribute").contains("<StartDate>" + start + "</StartDate>"));
        // The complaint flag is sent as IsTousu 1.
        assertTrue(sent.get("Attribute").contains("<IsTousu>1</IsTousu>"));
        // The answered IncidentNum appears as text in a row.
        assertTrue(SearchLogin.shows(list, "TS-001"));
    }

    @Test
    public void refusedSearchShowsTheServersMessage() {
        erp.answer("IncidentAcceptManage/SearchIncidents", "{\"Result\":false,\"data\":\"查询条件有误\"}");
        // Only a startDate extra is given, since the refusal is returned whatever the filters are.
        Robolectric.buildActivity(ReportSearchDetailActivity.class, new Intent().putExtra("startDate", "2026-01-01")).setup();
        ErpServer.waitFor(() -> "查询条件有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("查询条件有误", ShadowToast.getTextOfLatestToast());
    }
}
