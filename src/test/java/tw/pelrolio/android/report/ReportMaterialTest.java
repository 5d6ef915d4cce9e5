/*
 * Robolectric tests for a material requisition made from an order. The main test follows the path
 * from the order's detail through its 更多 menu and the material list to the requisition form. On
 * the form it picks a flow, a depot, a material with its quantity, the type, purpose and
 * ascription, and a department, then submits. Each picker is started through next and answered
 * through back, and each list row is reached with row and tapped with real touch events. The test
 * then checks that each choice arrives in its own element of the submit request. The two other
 * tests open the material picker alone and check how it refuses a quantity.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportSelectMaterielActivity;

/** A material requisition for an order: the order's detail, 更多, 物资情况, add; depot, material, the choices and submit. */
@RunWith(RobolectricTestRunner.class)
public class ReportMaterialTest {
    /**
     * Every endpoint a test needs must be answered on this instance before the screen that calls
     * it is built.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * The form and pickers read the logged-in user from SessionManager.
     */
    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    /** Taps a view as a finger does: a down and an up at its centre, through its window. */
    private static void tap(View view) {
        // getLocationInWindow gives the view's offset in its window, which is where the root view
        // expects a touch.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view: a view at (10, 20) that is 100 wide and 40 high is tapped at
        // (60, 40).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events are sent to the root view, so they travel down the hierarchy to the touched
        // child as a finger's would.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share downTime now; the up comes 50 ms later, which the receiving view reads
        // as a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ReportLogin.settle();
    }

    /** The TextView under root that shows text, once it is on screen. */
    private static TextView row(View root, String text) {
        // Rows arrive after server replies and delayed posts, so the looper is run before each
        // check.
        ErpServer.waitFor(() -> {
            ReportLogin.settle();
            return find(root, text) != null;
        });
        // The search runs again to return the view, which the wait has shown exists.
        return find(root, text);
    }

    /**
     * The search is depth first, so the first TextView in child order whose text contains the
     * given text wins; a partial match counts.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        // A view that is not a ViewGroup ends the loop at once, and find then returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts what the activity last started, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off the started queue, so each started screen is
        // built once.
        Intent started = shadowOf(from).getNextStartedActivity();
        try {
            // The same intent is used to build the screen, so it receives the extras the starting
            // screen put in.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    started.getComponent().getClassName()), started).setup().get();
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Hands the picker's result back to the screen that started it. */
    private static void back(Activity from, Activity picker) {
        // The picker must already have called finish with its result.
        assertTrue(picker.isFinishing());
        // picker.getIntent() is the intent next built it with, so receiveResult finds the request
        // the starting screen recorded.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ReportLogin.settle();
    }

    @Test
    public void requisitionIsMadeByTapsAndEachChoiceIsSentInItsOwnField() {
        // The detail must report CommID C9, which the later pickers receive and the submit request
        // sends.
        erp.answer("IncidentAcceptManage/GetIncidentDealDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I1\","
                + "\"IncidentNum\":\"BS-001\",\"CommID\":\"C9\",\"IncidentPlace\":\"户内\",\"DealManCode\":\"U01\"}}");
        erp.answer("IncidentAcceptManage/GetIncidentMaterialList", "{\"Result\":true,\"data\":[]}");
        erp.answer("IncidentAcceptManage/GetUserDepartment", "{\"Result\":true,\"data\":{\"DepCode\":\"D1\",\"DepName\":\"客服部\",\"SortDepCode\":\"00010001\"}}");
        // The flow with Id 2 is 报损流程, so choosing it must send ProcessID 2.
        erp.answer("IncidentAcceptManage/GetFlowPath", "{\"Result\":true,\"data\":[{\"Id\":1,\"Pid\":-1,\"Name\":\"领料流程\"},{\"Id\":2,\"Pid\":-1,\"Name\":\"报损流程\"}]}");
        erp.answer("IncidentAcceptManage/GetMaterialWarehouseList", "{\"Result\":true,\"data\":[{\"Id\":\"W1\",\"Name\":\"一号库\",\"SortCode\":\"0001\"},"
                + "{\"Id\":\"W2\",\"Name\":\"二号库\",\"SortCode\":\"0002\"}]}");
        erp.answer("IncidentAcceptManage/GetIncidentMaterialTypeList", "{\"Result\":true,\"data\":[{\"Id\":\"G1\",\"Name\":\"水电\",\"SortCode\":\"0001\"}]}");
        erp.answer("IncidentAcceptManage/GetIncidentMaterialCheckOutList", "{\"Result\":true,\"data\":[{\"MaterialId\":\"M7\",\"Name\":\"水管\",\"Quantity\":5}]}");
        erp.answer("IncidentAcceptManage/GetMaterialPurpose", "{\"Result\":true,\"data\":[{\"Name\":\"日常维修\"},{\"Name\":\"公区维修\"}]}");
        erp.answer("IncidentAcceptManage/GetMaterialAscription", "{\"Result\":true,\"data\":[{\"Name\":\"业主\"}]}");
        erp.answer("IncidentAcceptManage/GetDepartmentList", "{\"Result\":true,\"data\":[{\"DepCode\":\"D1\",\"DepName\":\"客服部\",\"SortDepCode\":\"00010001\"},"
                + "{\"DepCode\":\"D2\",\"DepName\":\"工程部\",\"SortDepCode\":\"00010002\"}]}");
        erp.answer("IncidentAcceptManage/SubmitMaterialCheckOut", "{\"Result\":true,\"data\":\"提交成功\"}");

        Activity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, new Intent()
                .putExtra("IncidentID", "I1").putExtra("Commid", "C9")).setup().get();
        // Seeing the order number means the detail reply has been read and its menu can be used.
        ErpServer.waitFor(() -> ReportLogin.shows(detail.getWindow().getDecorView(), "BS-001"));
        // The menu opens in a dialog; its item at position 2 is the one that opens the material
        // list.
        detail.findViewById(R.id.tv_right).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 2, 2);
        Activity materials = next(detail);
        materials.findViewById(R.id.fab_add).performClick();
        Activity form = next(materials);
        // Two flows: the form offers them at once.
        ErpServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog flows = ShadowAlertDialog.getLatestAlertDialog();
        // The flow row is tapped with touches, and the positive button confirms the choice.
        tap(row(flows.findViewById(com.taltarix.baseview.R.id.lv_list), "报损流程"));
        flows.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ReportLogin.settle();
        assertEquals("报损流程", ((TextView) form.findViewById(R.id.tv_process)).getText().toString());

        form.findViewById(R.id.btn_short_mold).performClick();
        Activity depots = next(form);
        // The depot picker gets the order's community from the form.
        assertEquals("C9", depots.getIntent().getStringExtra("commId"));
        tap(row(depots.findViewById(R.id.recycler_view), "二号库"));
        // 二号库 is W2 in the depot reply, which is the WareHouseID expected at the end.
        back(form, depots);
        assertEquals("二号库", ((TextView) form.findViewById(R.id.btn_short_mold)).getText().toString());

        // The add button opens the genre picker, and choosing 水电 there opens the stock picker for
        // that genre.
        form.findViewById(R.id.bt_add).performClick();
        Activity genres = next(form);
        tap(row(genres.findViewById(R.id.rv_view), "水电"));
        Activity stock = next(genres);
        tap(row(stock.findViewById(R.id.lv_list), "水管"));
        // Tapping 水管 opens a dialog whose custom view holds the quantity EditText as its first
        // child; 2 is within the stock of 5.
        AlertDialog quantity = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) quantity.findViewById(android.R.id.custom)).getChildAt(0)).setText("2");
        quantity.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ReportLogin.settle();
        // Results are handed back innermost first: the stock picker's result reaches the genre
        // picker, which then returns the material to the form.
        back(genres, stock);
        back(form, genres);
        // The form's list shows the added material once its row reads 物资名称: 水管.
        row(form.findViewById(R.id.rl_view), "物资名称: 水管");

        // Each of these three fields opens its own dialog, and the tap on a row sets the field's
        // text.
        form.findViewById(R.id.tv_application).performClick();
        ReportLogin.settle();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        tap(row(types.findViewById(R.id.list_view), "报损出库"));
        form.findViewById(R.id.tv_purpose).performClick();
        // The purpose dialog appears only after it replaces the type dialog, so the wait compares
        // against the dialog already seen.
        ErpServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != types);
        tap(row(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_view), "公区维修"));
        // The purpose dialog is kept so that the next wait can tell the ascription dialog from it.
        AlertDialog purposes = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.tv_ascription).performClick();
        ErpServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != purposes);
        tap(row(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_view), "业主"));
        assertEquals("报损出库", ((TextView) form.findViewById(R.id.tv_application)).getText().toString());
        assertEquals("公区维修", ((TextView) form.findViewById(R.id.tv_purpose)).getText().toString());
        assertEquals("业主", ((TextView) form.findViewById(R.id.tv_ascription)).getText().toString());

        form.findViewById(R.id.tv_department).performClick();
        // 工程部 is D2 in the department reply, so both DepCode D2 and DepName 工程部 must be sent.
        Activity departments = next(form);
        tap(row(departments.findViewById(R.id.recycler_view), "工程部"));
        back(form, departments);
        assertEquals("工程部", ((TextView) form.findViewById(R.id.tv_department)).getText().toString());

        ((EditText) form.findViewById(R.id.ed_memo)).setText("换水管");
        form.findViewById(R.id.btn_submit).performClick();
        // The toast repeats the submit reply's data, and then the form closes.
        ErpServer.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        ErpServer.waitFor(form::isFinishing);
        String sent = erp.requests("IncidentAcceptManage/SubmitMaterialCheckOut").get(0).get("Attribute");
        // The elements must appear as one unbroken run in this order; Materials is JSON whose
        // Count 2 comes from the quantity dialog and whose MaterialId M7 is 水管.
        assertTrue(sent, sent.contains("<CommID>C9</CommID><WareHouseID>W2</WareHouseID><CheckOutType>报损出库</CheckOutType>"
                + "<Purpose>公区维修</Purpose><ProcessID>2</ProcessID><DepCode>D2</DepCode><DepName>工程部</DepName>"
                + "<IncidentID>I1</IncidentID><Memo>换水管</Memo><Materials>[{\"MaterialId\":\"M7\",\"Count\":2}]</Materials>"));
    }

    @Test
    public void moreThanTheStockIsRefused() {
        erp.answer("IncidentAcceptManage/GetIncidentMaterialCheckOutList", "{\"Result\":true,\"data\":[{\"MaterialId\":\"M7\",\"Name\":\"水管\",\"Quantity\":5}]}");
        // The extras ReportMaterielGenreActivity.toReportSelectMaterielActivity puts.
        Activity stock = Robolectric.buildActivity(ReportSelectMaterielActivity.class, new Intent()
                .putExtra("commId", "C9").putExtra("mWareHouseId", "W2").putExtra("mTypeId", "G1")).setup().get();
        // The picker is built with the same extras the genre picker would put, and it loads its
        // list from them.
        tap(row(stock.findViewById(R.id.lv_list), "水管"));
        AlertDialog quantity = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) quantity.findViewById(android.R.id.custom)).getChildAt(0)).setText("6");
        quantity.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ReportLogin.settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertFalse(stock.isFinishing());
        // The extras commId, mWareHouseId and mTypeId reach the list request as CommID,
        // WareHouseID and MaterialTypeID.
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentMaterialCheckOutList").get(0).get("Attribute")
                .contains("<CommID>C9</CommID><WareHouseID>W2</WareHouseID><MaterialTypeID>G1</MaterialTypeID>"));
    }

    @Test
    public void aQuantityThatIsNoNumberIsAskedForAgain() {
        erp.answer("IncidentAcceptManage/GetIncidentMaterialCheckOutList", "{\"Result\":true,\"data\":[{\"MaterialId\":\"M7\",\"Name\":\"水管\",\"Quantity\":5}]}");
        Activity stock = Robolectric.buildActivity(ReportSelectMaterielActivity.class, new Intent()
                .putExtra("commId", "C9").putExtra("mWareHouseId", "W2").putExtra("mTypeId", "G1")).setup().get();
        tap(row(stock.findViewById(R.id.lv_list), "水管"));
        AlertDialog quantity = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) quantity.findViewById(android.R.id.custom)).getChildAt(0)).setText(".");
        quantity.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ReportLogin.settle();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertFalse(stock.isFinishing());
    }
}
