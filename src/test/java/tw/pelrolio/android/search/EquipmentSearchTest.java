/*
 * Tests equipment search and its follow-on screens with canned EquipmentManage answers. A typed
 * number is searched, and the result row opens the detail with the equipment ID; an empty search
 * is refused with a toast and no request. Maintenance records and the archive are requested with
 * the equipment ID, and the detail's more dialog opens the repair records. Adding a status sends
 * the picked status text. Each screen past the search is built directly from an intent carrying
 * the equipment ID, so the tests depend on the extra key those screens read.
 */
package tw.pelrolio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Search.EquipmentAddStatusActivity;
import tw.pelrolio.android.ui.Search.EquipmentMaintenanceRecordsActivity;
import tw.pelrolio.android.ui.Search.EquipmentRepairRecordsActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchDetailActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchNewActivity;

/** Equipment search: a number lists equipment, a row opens its detail; its maintenance records are listed. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentSearchTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        SearchLogin.logIn();
    }

    @Test
    public void searchListsEquipmentAndOpensTheDetail() {
        erp.answer("EquipmentManage/SearchEquipments",
                "{\"Result\":true,\"data\":[{\"EquipmentId\":\"E1\",\"EquipmentNO\":\"E-01\",\"EquipmentName\":\"水泵\"}]}");
        Activity activity = Robolectric.buildActivity(EquipmentSearchNewActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("E-01");
        // Only the number field is filled, so the request carries EquipmentNO E-01, then an empty
        // EquipmentName, then page 1.
        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("EquipmentManage/SearchEquipments").get(0).get("Attribute")
                .contains("<EquipmentNO>E-01</EquipmentNO><EquipmentName></EquipmentName><PageIndex>1</PageIndex>"));
        assertTrue(SearchLogin.shows(list, "设备名称：水泵"));

        // The row click must pass the equipment's ID, not its number, under the detail's
        // EQUIPMENT_ID key.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EquipmentSearchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1", next.getStringExtra(EquipmentSearchDetailActivity.EQUIPMENT_ID));
    }

    @Test
    public void searchNeedsANumberOrAName() {
        Activity activity = Robolectric.buildActivity(EquipmentSearchNewActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.btn_search).performClick();
        // Nothing asynchronous should happen, so idling the looper is enough to show the refusal
        // toast.
        ShadowLooper.idleMainLooper();
        assertEquals("请先扫描设备或输入设备名称", ShadowToast.getTextOfLatestToast());
        assertTrue(erp.requests("EquipmentManage/SearchEquipments").isEmpty());
    }

    @Test
    public void maintenanceRecordsOfTheEquipmentAreListed() {
        erp.answer("EquipmentManage/GetEquipmentMaintenanceRecords",
                "{\"Result\":true,\"data\":[{\"TaskID\":\"T1\",\"TaskEquipmentId\":\"TE1\",\"TaskNO\":\"T-9\",\"PlanName\":\"月保养\"}]}");
        // This intent uses the literal key "EQUIPMENT_ID" rather than the detail screen's
        // constant.
        Activity activity = Robolectric.buildActivity(EquipmentMaintenanceRecordsActivity.class,
                new Intent().putExtra("EQUIPMENT_ID", "E1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The records request asks for the first page, with a page size of 10.
        assertTrue(erp.requests("EquipmentManage/GetEquipmentMaintenanceRecords").get(0).get("Attribute")
                .contains("<EquipmentID>E1</EquipmentID><PageIndex>1</PageIndex><PageSize>10</PageSize>"));
        assertTrue(SearchLogin.shows(list, "任务单号：T-9"));
    }

    @Test
    public void detailShowsTheArchiveAndOpensTheRepairRecords() {
        erp.answer("EquipmentManage/GetEquipmentArchive", "{\"Result\":true,\"data\":{\"EquipmentNO\":\"E-01\",\"EquipmentName\":\"水泵\"}}");
        erp.answer("EquipmentManage/GetEquipmentRepairRecords", "{\"Result\":true,\"data\":[{\"IncidentNum\":\"R-1\",\"DealMan\":\"赵六\"}]}");
        Activity detail = Robolectric.buildActivity(EquipmentSearchDetailActivity.class,
                new Intent().putExtra(EquipmentSearchDetailActivity.EQUIPMENT_ID, "E1")).setup().get();
        ErpServer.waitFor(() -> SearchLogin.shows(detail.getWindow().getDecorView(), "水泵"));
        assertTrue(erp.requests("EquipmentManage/GetEquipmentArchive").get(0).get("Attribute").contains("<EquipmentID>E1</EquipmentID>"));

        // tv_more opens a dialog. Idling the looper lets it show, so the latest dialog holds the
        // repair-records entry.
        detail.findViewById(R.id.tv_more).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_repair_records).performClick();
        // The repair-records intent is started from the detail screen. Building that screen from
        // it gives it whatever equipment extras the detail passed on.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EquipmentRepairRecordsActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(EquipmentRepairRecordsActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The records load after setup, so the adapter count is polled until the single record
        // arrives.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(SearchLogin.shows(list, "处理人：赵六"));
    }

    @Test
    public void addedStatusIsTheOnePicked() {
        erp.answer("EquipmentManage/AddEquipmentStatus", "{\"Result\":true,\"data\":\"添加成功\"}");
        Activity activity = Robolectric.buildActivity(EquipmentAddStatusActivity.class,
                new Intent().putExtra(EquipmentSearchDetailActivity.EQUIPMENT_ID, "E1")).setup().get();
        // The status field opens a picker dialog, which is shown after the looper idles.
        activity.findViewById(R.id.tv_equipment_status).performClick();
        ShadowLooper.idleMainLooper();
        // Picking tv_status1 is expected to send the text 维修中 as Status, right after EquipmentID
        // E1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_status1).performClick();
        ((EditText) activity.findViewById(R.id.et_describe)).setText("漏水");
        // The description 漏水 is typed before submitting, so the add goes out with both status and
        // description filled.
        activity.findViewById(R.id.btn_add).performClick();
        // The submit is asynchronous, so the test polls until the AddEquipmentStatus request has
        // been made.
        ErpServer.waitFor(() -> !erp.requests("EquipmentManage/AddEquipmentStatus").isEmpty());
        assertTrue(erp.requests("EquipmentManage/AddEquipmentStatus").get(0).get("Attribute")
                .contains("<EquipmentID>E1</EquipmentID><Status>维修中</Status>"));
    }
}
