/*
 * Drives the material-search screen against canned server answers from the ErpServer rule, after
 * SearchLogin.logIn stores a logged-in user before each test. Each test builds
 * MaterialSearchActivity, taps a pick field to open a list dialog and chooses its single entry. It
 * then taps search and checks both the rendered RecyclerView and the Attribute field of the
 * request the server recorded. Answers must be registered with erp.answer before the screen or tap
 * that sends the matching request. Taps are spaced by sleeps so that consecutive clicks are not
 * dropped.
 */
package tw.pelrolio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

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
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;

/** Material search: a warehouse is picked from the server's list, then its stock is listed. */
@RunWith(RobolectricTestRunner.class)
public class MaterialSearchTest {
    /**
     * One canned server per test: answer registers a body for a service path, and requests returns
     * the field maps sent to that path, first request at index 0.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        SearchLogin.logIn();
    }

    @Test
    public void pickedWarehouseIsSearched() throws InterruptedException {
        // The answer holds exactly one warehouse, which is why the wait below expects a count of
        // one.
        erp.answer("MaterialManage/GetWareHouseName", "{\"Result\":true,\"data\":[{\"Key\":\"W1\",\"Value\":\"一号库\"}]}");
        erp.answer("MaterialManage/SearchMaterial",
                "{\"Result\":true,\"data\":[{\"WareHouseName\":\"一号库\",\"SuppliesNum\":\"M-1\",\"SuppliesName\":\"灯泡\",\"StockNum\":\"12\"}]}");
        Activity activity = Robolectric.buildActivity(MaterialSearchActivity.class, new Intent()).setup().get();
        TextView warehouse = activity.findViewById(R.id.tv_warehouse_name);
        Thread.sleep(400); // xUtils ignores a click within 300 ms of the one before (another test's)
        warehouse.performClick();
        // Idling the main looper lets the dialog opened by the tap be shown before it is fetched
        // as the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = dialog.findViewById(R.id.lv_list);
        // The choices arrive asynchronously, so the test waits until the single answered warehouse
        // is in the adapter before tapping it.
        ErpServer.waitFor(() -> choices.getAdapter().getCount() == 1);
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        // After the pick, the field shows the chosen Value followed by the bracketed 点击重选 suffix;
        // the Key W1 is never displayed.
        assertEquals("一号库(点击重选)", warehouse.getText().toString());

        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_main);
        // The list fills only when the asynchronous search answer has been applied, so one item
        // marks its arrival.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only the warehouse was chosen, so the name and number tags are sent empty and the first
        // page is requested.
        assertTrue(erp.requests("MaterialManage/SearchMaterial").get(0).get("Attribute")
                .contains("<WareHouseName>一号库</WareHouseName><SuppliesName></SuppliesName><SuppliesNum></SuppliesNum><PageIndex>1</PageIndex>"));
        assertTrue(SearchLogin.shows(list, "物资名称：灯泡"));
    }

    @Test
    public void searchNeedsAWarehouse() {
        // No answers are registered here, because the missing warehouse is caught on the device
        // before any request is made.
        Activity activity = Robolectric.buildActivity(MaterialSearchActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.btn_search).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        // An empty request list proves the check stopped the search locally.
        assertTrue(erp.requests("MaterialManage/SearchMaterial").isEmpty());
    }

    @Test
    public void reselectingTheWarehouseDropsTheChosenName() throws InterruptedException {
        erp.answer("MaterialManage/GetWareHouseName", "{\"Result\":true,\"data\":[{\"Key\":\"W1\",\"Value\":\"一号库\"}]}");
        erp.answer("MaterialManage/GetSuppliesInfo", "{\"Result\":true,\"data\":[{\"Key\":\"N1\",\"Value\":\"灯泡\"}]}");
        erp.answer("MaterialManage/SearchMaterial", "{\"Result\":true,\"data\":[]}");
        Activity activity = Robolectric.buildActivity(MaterialSearchActivity.class, new Intent()).setup().get();
        pickFirst(activity, R.id.tv_warehouse_name);
        pickFirst(activity, R.id.tv_supplies_name);
        // Picking a supply after the warehouse fills the supply field with its Value plus the same
        // suffix.
        assertEquals("灯泡(点击重选)", ((TextView) activity.findViewById(R.id.tv_supplies_name)).getText().toString());
        pickFirst(activity, R.id.tv_warehouse_name);
        // Picking a warehouse again resets the supply field to an empty string, so a supply chosen
        // for the old warehouse is not kept.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_supplies_name)).getText().toString());

        // This sleep separates the search tap from the last tap made inside pickFirst.
        Thread.sleep(400);
        activity.findViewById(R.id.btn_search).performClick();
        ErpServer.waitFor(() -> !erp.requests("MaterialManage/SearchMaterial").isEmpty());
        // Because the supply choice was dropped, the request carries an empty SuppliesName even
        // though one had been picked before.
        assertTrue(erp.requests("MaterialManage/SearchMaterial").get(0).get("Attribute")
                .contains("<WareHouseName>一号库</WareHouseName><SuppliesName></SuppliesName><SuppliesNum></SuppliesNum>"));
    }

    /** Taps the field and picks the first entry of the list dialog it opens. */
    private static void pickFirst(Activity activity, int field) throws InterruptedException {
        Thread.sleep(400); // xUtils ignores a click within 300 ms of the one before
        activity.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // The wait requires exactly one entry, so every answer these tests register for a pick
        // field must hold a single item.
        ErpServer.waitFor(() -> choices.getAdapter().getCount() == 1);
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
    }
}
