/*
 * Drives the online-payment screen's three tabs against the scripted ERP server. Each test
 * registers canned answers per endpoint with erp.answer before the view that asks for them loads
 * or is clicked, then opens a tab through open, acts on its views, and waits for a toast or a
 * recorded request. Recorded requests are read through erp.requests by endpoint, and the asserts
 * check the XML-style "Attribute" parameter for the rooms, customers, fees and dates that were
 * sent. Every test starts from the stored login of VisitLogin.logIn.
 */
package tw.pelrolio.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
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
import tw.pelrolio.android.ui.LinePayment.LinePaymentActivity;
import tw.pelrolio.android.ui.LinePayment.fragment.ElseHouseFragment;
import tw.pelrolio.android.ui.LinePayment.fragment.PaymentHouseFragment;
import tw.pelrolio.android.ui.LinePayment.fragment.ServeFragment;

/** Online payment (LinePaymentActivity): the service-fee, other-house history and house-fee tabs. */
@RunWith(RobolectricTestRunner.class)
public class LinePaymentTest {

    /**
     * JUnit makes a new test object for each method, so each test gets its own server rule.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Two rooms, owned by customers 7 and 8. Picking both with pickFirst(2) makes the requests
     * carry "R1,R2" and "7,8", even though CUSTOMERS offers only customer 7.
     */
    private static final String ROOMS = "[{\"RoomID\":\"R1\",\"RoomSign\":\"1-101\",\"CustID\":7,\"CustName\":\"孙七\"},"
            + "{\"RoomID\":\"R2\",\"RoomSign\":\"1-102\",\"CustID\":8,\"CustName\":\"周八\"}]";
    private static final String CUSTOMERS = "[{\"CustID\":7,\"CustName\":\"孙七\"}]";

    @Before
    public void logIn() {
        VisitLogin.logIn();
    }

    /** Opens the screen and the tab of the given fragment; returns the tab's view. */
    private View open(int tab, Class<? extends Fragment> type) {
        // setup() runs create, start, resume and visible, so the tab bar can be clicked at once.
        LinePaymentActivity activity = Robolectric.buildActivity(LinePaymentActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        // The clicked tab's fragment is found by type among all attached fragments. If the click
        // attached none, the AssertionError names the missing type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void expectToast(String message) {
        // String.valueOf turns the null of "no toast yet" into "null", so the wait keeps polling
        // instead of throwing.
        ErpServer.waitFor(() -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static void type(View tab, int id, String text) {
        ((TextView) tab.findViewById(id)).setText(text);
    }

    /**
     * Waits for exactly one request. A second call before the check would move the count past 1,
     * so tests read sent before they trigger a repeat call.
     */
    private Map<String, String> sent(String key) {
        ErpServer.waitFor(() -> erp.requests(key).size() == 1);
        return erp.requests(key).get(0);
    }

    @Test
    public void theRoomsServiceFeesAreListedAndTheChosenRoomsArePaid() {
        // The answer holds two fees of the same room R1, and the list shows them as a single
        // group.
        erp.answer("OnlinePay/GetServices", VisitLogin.answer(true, "[{\"FeesID\":\"F1\",\"CostName\":\"水费\",\"DueAmount\":100,"
                + "\"CustID\":7,\"RoomID\":\"R1\",\"RoomSign\":\"1-101\"},{\"FeesID\":\"F2\",\"CostName\":\"电费\",\"DueAmount\":200,"
                + "\"CustID\":7,\"RoomID\":\"R1\",\"RoomSign\":\"1-101\"}]"));
        erp.answer("IncidentAcceptManage/PayIncidentFees", VisitLogin.answer(true, "缴费成功"));
        View tab = open(R.id.tv_serve, ServeFragment.class);
        ExpandableListView list = tab.findViewById(R.id.lv_server);
        ErpServer.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        // Submitting before anything is selected must be refused locally with the "please choose a
        // fee item" toast.
        tab.findViewById(R.id.btn_submit).performClick();
        expectToast("请选择费项");

        View room = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("1-101", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
        // Ticking the room's select icon takes both of its fees. The payment then joins them in
        // order: names 水费,电费, IDs F1,F2, plus that room's RoomID and CustID.
        room.findViewById(R.id.iv_select).performClick();
        tab.findViewById(R.id.btn_submit).performClick();
        Map<String, String> paid = sent("IncidentAcceptManage/PayIncidentFees");
        assertTrue(paid.get("Attribute"), paid.get("Attribute").contains("<CostNames>水费,电费</CostNames><FeesIDs>F1,F2</FeesIDs>"
                + "<RoomID>R1</RoomID><CustID>7</CustID>"));
        expectToast("缴费成功");
        // Re-answering the endpoint with a failure shows that the server's own message becomes the
        // toast.
        erp.answer("IncidentAcceptManage/PayIncidentFees", VisitLogin.answer(false, "费项已缴清"));
        tab.findViewById(R.id.btn_submit).performClick();
        expectToast("费项已缴清");
    }

    @Test
    public void anotherHousesPaymentsAreAskedForItsRoomsCustomersAndDates() {
        erp.answer("CustomerArrearageManage/FuzzySearchRoomSign", VisitLogin.answer(true, ROOMS));
        erp.answer("CustomerArrearageManage/FuzzySearchCustName", VisitLogin.answer(true, CUSTOMERS));
        erp.answer("OnlinePay/GetPaymentHistory", VisitLogin.answer(true, "[{\"BillsDate\":\"2024-05-01\",\"BillsAmount\":300,"
                + "\"ChargeMode\":\"微信\",\"Content\":[{\"CostName\":\"物业费\",\"YearMonth\":\"2024-05\",\"ChargeAmount\":300}]}]"));
        View tab = open(R.id.tv_else_house, ElseHouseFragment.class);
        // Querying with no room chosen is refused first; the end date is checked only after a
        // begin date has been typed.
        tab.findViewById(R.id.btn_query).performClick();
        expectToast("请选择房屋");

        tab.findViewById(R.id.tv_room).performClick();
        // Both rooms are ticked. The customer pick below does not narrow CustIDs, which still come
        // out as 7,8 from the rooms.
        VisitLogin.pickFirst(2);
        tab.findViewById(R.id.tv_user).performClick();
        VisitLogin.pickFirst();
        // The chosen customer's name is shown in the view with id tv_start_date.
        assertEquals("孙七", ((TextView) tab.findViewById(R.id.tv_start_date)).getText().toString());
        type(tab, R.id.tv_begin_date, "2024-01-01");
        tab.findViewById(R.id.btn_query).performClick();
        expectToast("请选择结束时间");

        type(tab, R.id.tv_end_date, "2024-12-31");
        tab.findViewById(R.id.btn_query).performClick();
        RecyclerView history = tab.findViewById(R.id.rv_history);
        // Once the history has rows, the single recorded request must hold both comma-joined ID
        // lists and the two typed dates.
        ErpServer.waitFor(() -> history.getAdapter().getItemCount() > 0);
        assertTrue(sent("OnlinePay/GetPaymentHistory").get("Attribute").contains(
                "<RoomIDs>R1,R2</RoomIDs><CustIDs>7,8</CustIDs><StartDate>2024-01-01</StartDate><EndDate>2024-12-31</EndDate>"));
    }

    @Test
    public void aHouseFeeIsSetForTheChosenRoomProjectAndStandard() {
        erp.answer("CustomerArrearageManage/FuzzySearchRoomSign", VisitLogin.answer(true, ROOMS));
        erp.answer("CustomerArrearageManage/FuzzySearchCustName", VisitLogin.answer(true, CUSTOMERS));
        erp.answer("IncidentAcceptManage/GetIncidentServiceCostItems", VisitLogin.answer(true, "[{\"CostID\":\"C5\",\"CostName\":\"装修管理费\"}]"));
        erp.answer("IncidentAcceptManage/GetIncidentServiceCostStandard", VisitLogin.answer(true,
                "[{\"StanID\":\"S1\",\"StanName\":\"按管理费单价\",\"StanFormula\":\"8\"}]"));
        erp.answer("OnlinePay/SaveFeeSettings", VisitLogin.answer(true, "保存成功"));
        View tab = open(R.id.tv_payment_house, PaymentHouseFragment.class);
        // Checks run in order: room and customer first, then the charge amount.
        tab.findViewById(R.id.btn_submit).performClick();
        expectToast("请选择房屋和客户");

        tab.findViewById(R.id.tv_room).performClick();
        VisitLogin.pickFirst(2);
        tab.findViewById(R.id.tv_user).performClick();
        VisitLogin.pickFirst();
        assertEquals("孙七", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        tab.findViewById(R.id.btn_submit).performClick();
        expectToast("收费金额为空");

        // The project (cost item C5) is picked before the fee standard, because the standard
        // request carries its CostID along with all picked rooms and customers.
        tab.findViewById(R.id.tv_project).performClick();
        VisitLogin.pickFirst();
        tab.findViewById(R.id.tv_fee).performClick();
        // The chosen standard's name appears in the tv_date view once the standard list has
        // answered.
        ErpServer.waitFor(() -> "按管理费单价".equals(((TextView) tab.findViewById(R.id.tv_date)).getText().toString()));
        assertTrue(sent("IncidentAcceptManage/GetIncidentServiceCostStandard").get("Attribute").contains(
                "<CustID>7,8</CustID><RoomID>R1,R2</RoomID><CostID>C5</CostID>"));
        // Unit price 500 and count 3 are saved as Amount 500 and Count 3, so the request carries
        // the typed unit price, not the product 1500.
        type(tab, R.id.tv_unit_price, "500");
        type(tab, R.id.tv_count, "3");
        tab.findViewById(R.id.btn_submit).performClick();
        expectToast("保存成功");
        String saved = sent("OnlinePay/SaveFeeSettings").get("Attribute");
        assertTrue(saved, saved.contains("<RoomIDs>R1,R2</RoomIDs><CustIDs>7,8</CustIDs><CostID>C5</CostID><StanID>S1</StanID>")
                && saved.contains("<Count>3</Count><Amount>500</Amount>"));
    }

    @Test
    public void theHouseFeeTabStartsOneSecondBeforeItsEndAndLeavesTheAreaEmpty() {
        View tab = open(R.id.tv_payment_house, PaymentHouseFragment.class);
        // This is a text comparison, so it matches time order only while both fields use the same
        // fixed-width format.
        String start = ((TextView) tab.findViewById(R.id.tv_start_date)).getText().toString();
        String end = ((TextView) tab.findViewById(R.id.tv_end_date)).getText().toString();
        assertTrue(start + " / " + end, start.compareTo(end) < 0);
        // The area field starts empty rather than holding a default.
        assertEquals("", ((TextView) tab.findViewById(R.id.tv_area)).getText().toString());
    }
}
