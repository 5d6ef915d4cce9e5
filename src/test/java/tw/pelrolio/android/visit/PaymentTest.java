/*
 * Tests the fee pre-store flow. A room is picked, fees come back from the add screen as
 * CostAmountBean results, and paying opens a channel dialog; the chosen channel sends the order
 * and opens the QR code screen with the returned order number. Results are delivered with
 * Robolectric's receiveResult on the intents the activity started, so they arrive as if a started
 * screen had returned them. The QR screen draws the code extra, queries the order status by its
 * number, and queries again after a failed query.
 */
package tw.pelrolio.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.LinePayment.CostPrestoreActivity;
import tw.pelrolio.android.ui.LinePayment.CostPrestoreAddActivity;
import tw.pelrolio.android.ui.LinePayment.QrCodeActivity;

/** Fee pre-store (HomeFragment.toCostPrestore): a room's pre-paid fees, adding one, the payment QR code. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        VisitLogin.logIn();
    }

    private static String toast() {
        // String.valueOf maps "no toast yet" (null) to the text "null", so comparisons never
        // throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void expectToast(String message) {
        ErpServer.waitFor(() -> message.equals(toast()));
        // The assertion repeats the comparison after the wait.
        assertEquals(message, toast());
    }

    private static CostAmountBean cost(String id, int months, double total) {
        // The JSON key "mouth" carries the month count. Building the bean through Gson fills it
        // the same way a parsed server answer would be.
        return new Gson().fromJson("{\"CostID\":\"" + id + "\",\"CostName\":\"物业费\",\"mouth\":" + months
                + ",\"TotalAmount\":" + total + "}", CostAmountBean.class);
    }

    @Test
    public void feesForAChosenRoomAddUpAndArePaidThroughTheChosenChannel() {
        final CostPrestoreActivity activity = Robolectric.buildActivity(CostPrestoreActivity.class).setup().get();
        activity.findViewById(R.id.tv_pay).performClick();
        // Paying before a room is chosen is refused.
        expectToast("请选择房屋");

        activity.findViewById(R.id.tv_room).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("R1");
        room.setRoomName("3-502");
        room.setCustID("C1");
        // The picked room comes back under the extra key JhRoomSignBean, and its name fills
        // tv_room.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("JhRoomSignBean", room));
        assertEquals("3-502", ((TextView) activity.findViewById(R.id.tv_room)).getText().toString());

        activity.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(CostPrestoreAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("R1", ((RoomSignBean) add.getParcelableExtra(CostPrestoreAddActivity.mRoomBean)).getRoomID());
        // Two results for the same CostID F1 (2 months at 200.0, then 1 month at 100.0) merge into
        // one row whose totals add: 200.0 + 100.0 gives ￥300.0.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra(CostPrestoreAddActivity.mCostAmountBean, cost("F1", 2, 200)));
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra(CostPrestoreAddActivity.mCostAmountBean, cost("F1", 1, 100)));

        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_cost)).getAdapter().getItemCount());
        assertEquals("￥300.0", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());

        // The answer is registered only now, so the earlier clicks could not have been answered by
        // the payment endpoint.
        erp.answer("OnlinePay_icbc/OnPay", VisitLogin.answer(true, "{\"OrderSN\":\"O9\",\"QrCode\":\"weixin://pay/O9\"}"));
        activity.findViewById(R.id.tv_pay).performClick();
        // tv_bottom_option picks the channel sent as PayChannel 2; the title built from it reads
        // WeChat Pay with the 300.0 total.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_option).performClick();
        // The QR screen starts only after the answer arrives, so the test polls for the next
        // started activity.
        ErpServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The answer's OrderSN becomes the merOrderNo extra.
        assertEquals("O9", qr.getStringExtra("merOrderNo"));
        assertEquals("微信支付:300.0元", qr.getStringExtra("PayTitle"));
        String paid = erp.requests("OnlinePay_icbc/OnPay").get(0).get("Attribute");
        // The order carries the chosen fees as JSON, including their CostID.
        assertTrue(paid.contains("<PayChannel>2</PayChannel>") && paid.contains("\"CostID\":\"F1\""));
    }

    @Test
    public void aFeeIsChosenFromTheRoomsItemsAndNothingIsAddedWithoutOne() {
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("R1");
        room.setCustID("C1");
        Intent intent = new Intent().putExtra(CostPrestoreAddActivity.mRoomBean, room);
        CostPrestoreAddActivity activity = Robolectric.buildActivity(CostPrestoreAddActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting with no fee added is refused; confirming without a chosen fee item is refused
        // next.
        expectToast("请先添加费用");
        activity.findViewById(R.id.tv_option_yes).performClick();
        expectToast("请选择费项");

        // An empty item list is enough here: the test checks only that the request names the
        // room's customer and room.
        erp.answer("PMSFeesManage/GetPreCostItem", VisitLogin.answer(true, "[]"));
        activity.findViewById(R.id.tv_cost_name).performClick();
        ErpServer.waitFor(() -> erp.requests("PMSFeesManage/GetPreCostItem").size() == 1);
        String asked = erp.requests("PMSFeesManage/GetPreCostItem").get(0).get("Attribute");
        assertTrue(asked.contains("<CustID>C1</CustID>") && asked.contains("<RoomID>R1</RoomID>"));
    }

    @Test
    public void theQrCodeIsShownAndTheOrderIsAskedAfterAndAMissingCodeIsRefused() {
        erp.answer("OnlinePay/QueryOrderStatus", VisitLogin.answer(false, "未支付"));
        Intent intent = new Intent().putExtra("merOrderNo", "O1").putExtra("code", "weixin://pay/O1").putExtra("PayTitle", "微信支付:300.0元");
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
        assertEquals("微信支付:300.0元", ((TextView) activity.findViewById(R.id.tv_pay_title)).getText().toString());
        // A non-null drawable shows the code extra was rendered into an image.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable());
        ErpServer.waitFor(() -> erp.requests("OnlinePay/QueryOrderStatus").size() == 1);
        assertTrue(erp.requests("OnlinePay/QueryOrderStatus").get(0).get("Attribute").contains("<OrderNo>O1</OrderNo>"));

        // Without the code extra, the screen refuses with the "QR code generation failed" toast.
        Robolectric.buildActivity(QrCodeActivity.class, new Intent().putExtra("merOrderNo", "O2")).setup();
        ErpServer.waitFor(() -> "二维码生成失败".equals(toast()));
    }

    @Test
    public void theAmountTakesOneDecimalDigitAtMost() {
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("R1");
        room.setCustID("C1");
        Intent intent = new Intent().putExtra(CostPrestoreAddActivity.mRoomBean, room);
        CostPrestoreAddActivity activity = Robolectric.buildActivity(CostPrestoreAddActivity.class, intent).setup().get();
        EditText amount = activity.findViewById(R.id.ed_cost_amount);
        // Appending "5" to "12.5" would give two decimal places, so the field rejects it and keeps
        // "12.5".
        amount.append("12.5");
        amount.append("5");
        assertEquals("12.5", amount.getText().toString());
    }

    @Test
    public void anOrderQueryThatFailsIsAskedAgain() {
        Intent intent = new Intent().putExtra("merOrderNo", "O3").putExtra("code", "weixin://pay/O3").putExtra("PayTitle", "微信支付:300.0元");
        Robolectric.buildActivity(QrCodeActivity.class, intent).setup();
        // With no answer registered, a second query for the same order shows that a failed query
        // is repeated.
        ErpServer.waitFor(() -> asked("O3") == 1);
        ErpServer.waitFor(() -> asked("O3") == 2);
    }

    private long asked(String order) {
        // Counting by the order number in Attribute keeps queries for other orders out of the
        // count.
        return erp.requests("OnlinePay/QueryOrderStatus").stream()
                .filter(r -> r.get("Attribute").contains("<OrderNo>" + order + "</OrderNo>")).count();
    }
}
