/*
 * Covers the arrears screens with Robolectric and the ErpServer rule, logging in through
 * VisitLogin before each test. The search form hands its criteria as a serialized
 * ArrearsSearchBean to the results screen. The results screen posts them, totals the amounts and
 * opens a customer's detail with the room ids joined. Other tests check the form's default end
 * date and its required start date, and the urge history with and without entries. They also check
 * the order of fields in the register form's request, and how selecting fees in the detail list
 * marks costs and rooms.
 */
package tw.pelrolio.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsDetailAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsDetailActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsHurryActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsRegisterActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchFruitActivity;
import tw.pelrolio.android.ui.ArrearsSearch.CarPortActivity;

/** Arrears (HomeFragment.toArrearsSearch): the search form, its results, a customer's urge history. */
@RunWith(RobolectricTestRunner.class)
public class ArrearsTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        VisitLogin.logIn();
    }

    @Test
    public void aSearchListsTheCustomersInArrearsAndOpensOne() {
        // Searching with the untouched form must open the results screen with 1900/01/01 as the
        // default start date.
        ArrearsSearchActivity form = Robolectric.buildActivity(ArrearsSearchActivity.class).setup().get();
        form.findViewById(R.id.btn_search).performClick();
        Intent results = shadowOf(form).getNextStartedActivity();
        assertEquals(ArrearsSearchFruitActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("1900/01/01", ((ArrearsSearchBean) results.getSerializableExtra(ArrearsSearchFruitActivity.ArrearsSearch)).getFromDate());

        // Totals plus one customer with two rooms; the detail intent's room extra is built from
        // these rooms.
        erp.answer("ArrearsManage/FuzzySearchArrearageList", VisitLogin.answer(true, "{\"ArrearageRoomCount\":1,"
                + "\"DebtsAmountCount\":100.5,\"DebtsLateAmountCount\":2.25,\"Details\":[{\"CustID\":8,\"CustName\":\"孙七\","
                + "\"Rooms\":[{\"RoomID\":\"R1\",\"RoomSign\":\"1-101\"},{\"RoomID\":\"R2\",\"RoomSign\":\"1-102\"}]}]}"));
        // The results screen is built from the very intent the form started, so it receives the
        // same bean.
        ArrearsSearchFruitActivity list = Robolectric.buildActivity(ArrearsSearchFruitActivity.class, results).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The default start date must also reach the server, in the request's FromDate field.
        assertTrue(erp.requests("ArrearsManage/FuzzySearchArrearageList").get(0).get("Attribute").contains("<FromDate>1900/01/01</FromDate>"));
        // The total is the debt plus the late fees: 100.5 + 2.25 = 102.75.
        assertEquals("102.75元", ((TextView) list.findViewById(R.id.tv_total_num)).getText().toString());

        View row = VisitLogin.laidOut(rows).getChildAt(0);
        assertEquals("孙七", ((TextView) row.findViewById(R.id.cust_name)).getText().toString());
        // Tapping the icon opens the detail with the numeric CustID 8 as the string "8" and with
        // the two room ids joined by a comma.
        row.findViewById(R.id.icon).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ArrearsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("cust_id"));
        assertEquals("R1,R2", detail.getStringExtra("room_id"));
    }

    @Test
    public void theFormsEndDateIsTheFirstDayOfNextMonth() {
        ArrearsSearchActivity form = Robolectric.buildActivity(ArrearsSearchActivity.class).setup().get();
        // The first day of the month after today. A mid-May day gives the first of June, and
        // December rolls into January of the next year.
        String firstOfNextMonth = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        assertEquals(firstOfNextMonth, ((TextView) form.findViewById(R.id.tv_end_date)).getText().toString());
    }

    @Test
    public void theFormNeedsAStartDateAndItsParkingFieldOpensTheParkingPicker() {
        ArrearsSearchActivity form = Robolectric.buildActivity(ArrearsSearchActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.tv_start_date)).setText("");
        form.findViewById(R.id.btn_search).performClick();
        ErpServer.waitFor(() -> "请选择欠费开始时间".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(form).getNextStartedActivity());

        // The parking field opens its picker screen rather than taking typed text.
        form.findViewById(R.id.tv_park).performClick();
        assertEquals(CarPortActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCustomersUrgeHistoryIsListedAndAnEmptyOneShowsNoContent() {
        erp.answer("CustomerArrearageManage/UrgeFeeHistory", VisitLogin.answer(true,
                "[{\"FollowDate\":\"2024-05-01\",\"FollowContent\":\"电话催缴\"}]"));
        Intent intent = new Intent().putExtra(ArrearsHurryActivity.mCustId, "8");
        ArrearsHurryActivity activity = Robolectric.buildActivity(ArrearsHurryActivity.class, intent).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // The adapter may be null until the history arrives, so it is checked before its count is
        // read.
        ErpServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("电话催缴", ((TextView) VisitLogin.laidOut(rows).getChildAt(0).findViewById(R.id.follow_content)).getText().toString());

        // Replacing the answer gives the second screen an empty history. Waiting for the second
        // recorded request ensures that screen has asked before its no-content view is checked.
        erp.answer("CustomerArrearageManage/UrgeFeeHistory", VisitLogin.answer(true, "[]"));
        final ArrearsHurryActivity empty = Robolectric.buildActivity(ArrearsHurryActivity.class, intent).setup().get();
        ErpServer.waitFor(() -> erp.requests("CustomerArrearageManage/UrgeFeeHistory").size() == 2);
        ErpServer.waitFor(() -> empty.findViewById(R.id.include_no_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRegisterPostsEachTypedValueInItsOwnField() {
        erp.answer("CustomerArrearageManage/GetArrearsType", VisitLogin.answer(true, "[{\"TypeCode\":\"T2\",\"TypeName\":\"经济困难\"}]"));
        erp.answer("CustomerArrearageManage/AddUrgeInfo", VisitLogin.answer(true, "登记成功"));
        Intent intent = new Intent().putExtra(ArrearsDetailActivity.cust_id, "8").putExtra(ArrearsDetailActivity.room_id, "R1")
                .putExtra("mFeesID", "F1,F2");
        ArrearsRegisterActivity activity = Robolectric.buildActivity(ArrearsRegisterActivity.class, intent).setup().get();
        // Each picker is opened and its first option taken. The expected Attribute shows what
        // those choices send: T2, LtrIsSend 1 and the first litigation progress.
        activity.findViewById(R.id.tv_reason).performClick();
        VisitLogin.pickFirst();
        activity.findViewById(R.id.tv_lawyer_status).performClick();
        VisitLogin.pickFirst();
        activity.findViewById(R.id.tv_litigation_progress).performClick();
        VisitLogin.pickFirst();
        ((TextView) activity.findViewById(R.id.tv_date)).setText("2024-05-01");
        ((TextView) activity.findViewById(R.id.et_content)).setText("电话催缴");
        ((TextView) activity.findViewById(R.id.et_measure)).setText("上门");
        ((TextView) activity.findViewById(R.id.et_remark)).setText("月底前缴清");
        ((TextView) activity.findViewById(R.id.tv_next_date)).setText("2024-06-01");
        activity.findViewById(R.id.btn_submit).performClick();

        ErpServer.waitFor(() -> "登记成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String sent = erp.requests("CustomerArrearageManage/AddUrgeInfo").get(0).get("Attribute");
        // The date and next-date views land in PlanYear and LtrSendDate, and FeesID comes from the
        // mFeesID extra unchanged. With no images, LtrUploadImgs is empty.
        assertTrue(sent, sent.contains("<CustID>8</CustID><RoomID>R1</RoomID><FeesID>F1,F2</FeesID><ArrearsTypeCode>T2</ArrearsTypeCode>"
                + "<PlanYear>2024-05-01</PlanYear><FollowContent>电话催缴</FollowContent><Measures>上门</Measures><Remark>月底前缴清</Remark>"
                + "<LtrIsSend>1</LtrIsSend><LawsuitProgress>已递交诉讼材料</LawsuitProgress><LtrSendDate>2024-06-01</LtrSendDate>"
                + "<LtrUploadImgs></LtrUploadImgs>"));
    }

    @Test
    public void pickingEveryFeeOfACostByIdClicksTheCostAndThenTheRoom() {
        // One room with two costs, each holding a single fee, so a cost is fully picked once its
        // one fee is tapped.
        erp.answer("ArrearsManage/GetArrearageDetail", VisitLogin.answer(true, "{\"PaymentCycleSetting\":{\"Type\":1,\"MonthNum\":1,"
                + "\"isHis\":0},\"BindCostList\":[],\"Details\":[{\"RoomID\":1,\"RoomSign\":\"1-101\",\"Costs\":["
                + "{\"CostID\":5,\"CostName\":\"物业费\",\"Fees\":[{\"FeesID\":51,\"FeesDueDate\":\"2024-05-01\"}]},"
                + "{\"CostID\":6,\"CostName\":\"水费\",\"Fees\":[{\"FeesID\":61,\"FeesDueDate\":\"2024-05-01\"}]}]}]}"));
        ArrearsDetailActivity activity = Robolectric.buildActivity(ArrearsDetailActivity.class,
                new Intent().putExtra(ArrearsDetailActivity.cust_id, "8")).setup().get();
        final ExpandableListView list = activity.findViewById(R.id.rv_detail);
        // The detail loads asynchronously, and one group means the room has arrived.
        ErpServer.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        ArrearsDetailAdapter adapter = (ArrearsDetailAdapter) list.getExpandableListAdapter();

        // After only the first cost's fee is tapped, that fee is marked but the room is not.
        // Tapping the second cost's fee as well completes the room and selects it.
        tapFirstFee(list, 0);
        assertTrue(adapter.getChildItem(0, 0).isClick());
        assertFalse(adapter.getGroupItem(0).isSelect());
        tapFirstFee(list, 1);
        assertTrue(adapter.getChildItem(0, 1).isClick());
        assertTrue(adapter.getGroupItem(0).isSelect());
    }

    private static void tapFirstFee(ExpandableListView list, int cost) {
        // The child row is built straight from the adapter with no convertView. Its fee list is
        // then laid out so that its first row exists.
        View row = list.getExpandableListAdapter().getChildView(0, cost, false, null, list);
        RecyclerView fees = VisitLogin.laidOut((RecyclerView) row.findViewById(R.id.rv_fees));
        fees.getChildAt(0).findViewById(R.id.select_layout).performClick();
    }
}
