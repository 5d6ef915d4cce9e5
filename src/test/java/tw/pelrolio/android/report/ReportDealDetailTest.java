package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;

/** Handling one of my work orders: the detail the server sends is shown and the order is received. */
@RunWith(RobolectricTestRunner.class)
public class ReportDealDetailTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    @Test
    public void orderDetailIsShownAndTheOrderIsReceived() {
        erp.answer("IncidentAcceptManage/GetIncidentDealDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I1\","
                + "\"IncidentNum\":\"BS-001\",\"CommID\":\"C9\",\"IncidentPlace\":\"户内\",\"IncidentContent\":\"厨房漏水\","
                + "\"DealManCode\":\"U01\",\"IncidentDate\":\"2026-01-01 08:00:00\",\"DealLimit\":4}}");
        erp.answer("IncidentAcceptManage/ReceiveIncident", "{\"Result\":true,\"data\":\"2026-01-02 09:00:00\"}");
        Activity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, new Intent()
                .putExtra("IncidentID", "I1").putExtra("Commid", "C9")).setup().get();
        ErpServer.waitFor(() -> ReportLogin.shows(detail.getWindow().getDecorView(), "BS-001"));
        assertTrue(ReportLogin.shows(detail.getWindow().getDecorView(), "厨房漏水"));
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentDealDetail").get(0).get("Attribute")
                .contains("<IncidentID>I1</IncidentID>"));

        Button receive = detail.findViewById(R.id.btn_receiving);
        assertEquals("接单", receive.getText().toString());
        receive.performClick();
        ErpServer.waitFor(() -> "到场".equals(receive.getText().toString()));
        assertTrue(erp.requests("IncidentAcceptManage/ReceiveIncident").get(0).get("Attribute")
                .contains("<IncidentID>I1</IncidentID>"));
    }
}
