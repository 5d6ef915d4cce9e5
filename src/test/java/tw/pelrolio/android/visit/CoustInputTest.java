/*
 * Tests CoustInputActivity, the customer fee input, against the ErpServer rule after a VisitLogin
 * login. Opening the screen logs in to the POS endpoint. The customer comes back from
 * SelectCustActivity as a result, and the house lookup then sends that customer's id. Houses, fee
 * items and submission each refuse with a toast until a customer is chosen. A fee the server
 * refuses shows the server's text.
 */
package tw.pelrolio.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.ArrearsSearch.SelectCustActivity;
import tw.pelrolio.android.ui.CoustInput.CoustInputActivity;

/** Customer fee input (HomeFragment.toCoustInput): log in to the POS, choose a customer and a house. */
@RunWith(RobolectricTestRunner.class)
public class CoustInputTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        VisitLogin.logIn();
    }

    /**
     * Polls until the latest toast is the message, then asserts it. String.valueOf turns a missing
     * toast into "null" instead of failing on null.
     */
    private static void expectToast(String message) {
        ErpServer.waitFor(() -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(message, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChosenCustomersHousesAreLookedUpAfterThePosLogin() {
        // The POS answer carries an AuthCode and the house search returns an empty list; only the
        // requests themselves are checked.
        erp.answer("DaJiaPos/Login", VisitLogin.answer(true, "{\"AuthCode\":\"A1\"}"));
        erp.answer("CustomerArrearageManage/FuzzySearchRoomSign", VisitLogin.answer(true, "[]"));
        CoustInputActivity activity = Robolectric.buildActivity(CoustInputActivity.class).setup().get();
        // The POS login is sent when the screen opens, so the test waits for it before picking a
        // customer.
        ErpServer.waitFor(() -> erp.requests("DaJiaPos/Login").size() == 1);

        activity.findViewById(R.id.tv_user_name).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCustActivity.class.getName(), pick.getComponent().getClassName());
        ArrearsCustBean customer = new Gson().fromJson("{\"CustID\":5,\"CustName\":\"周八\"}", ArrearsCustBean.class);
        // Delivers the customer as if it had been chosen in SelectCustActivity, answering the very
        // intent that was started.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(SelectCustActivity.mSelectCustBean, customer));
        assertEquals("周八", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        activity.findViewById(R.id.tv_house).performClick();
        ErpServer.waitFor(() -> erp.requests("CustomerArrearageManage/FuzzySearchRoomSign").size() == 1);
        // The room search carries the chosen customer's CustID 5.
        assertTrue(erp.requests("CustomerArrearageManage/FuzzySearchRoomSign").get(0).get("Attribute").contains("<CustID>5</CustID>"));
    }

    @Test
    public void housesFeesAndSubmittingEachNeedWhatComesBefore() {
        // Nothing is answered here. Each step is tried with no customer chosen and must stop at
        // its own toast.
        CoustInputActivity activity = Robolectric.buildActivity(CoustInputActivity.class).setup().get();
        activity.findViewById(R.id.tv_house).performClick();
        expectToast("请先选择客户名称");
        activity.findViewById(R.id.tv_service_fee_project).performClick();
        expectToast("请先选择客户");
        activity.findViewById(R.id.btn_submit).performClick();
        expectToast("请选择客户名称");
    }

    @Test
    public void aFeeTheServerRefusesShowsItsReason() {
        erp.answer("DaJiaPos/Login", VisitLogin.answer(true, "{\"AuthCode\":\"A1\"}"));
        erp.answer("CustomerArrearageManage/FuzzySearchRoomSign", VisitLogin.answer(true, "[{\"RoomID\":7,\"RoomSign\":\"1-101\"}]"));
        erp.answer("DaJiaPos/GetCostList", VisitLogin.answer(true, "[{\"CostID\":\"F1\",\"CostName\":\"物业费\"}]"));
        erp.answer("DaJiaPos/GetCostStandList", VisitLogin.answer(true, "[{\"StanID\":\"S1\",\"StanName\":\"标准\"}]"));
        erp.answer("DaJiaPos/CalcCostAmount", VisitLogin.answer(true, "{\"DueAmount\":100}"));
        // AddCost is answered directly with Result false, so the data text is the refusal reason.
        erp.answer("DaJiaPos/AddCost", "{\"Result\":false,\"data\":\"该费用已存在\"}");
        CoustInputActivity activity = Robolectric.buildActivity(CoustInputActivity.class).setup().get();
        ArrearsCustBean customer = new Gson().fromJson("{\"CustID\":5,\"CustName\":\"周八\"}", ArrearsCustBean.class);
        activity.findViewById(R.id.tv_user_name).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(SelectCustActivity.mSelectCustBean, customer));
        activity.findViewById(R.id.tv_house).performClick();
        // pickFirst takes the only house, then the only fee item.
        VisitLogin.pickFirst();
        activity.findViewById(R.id.tv_service_fee_project).performClick();
        VisitLogin.pickFirst();
        TextView due = activity.findViewById(R.id.et_due_amount);
        // The due amount from CalcCostAmount, 100, is shown with two decimals, which is what the
        // wait checks for.
        ErpServer.waitFor(() -> "100.00".equals(due.getText().toString()));

        activity.findViewById(R.id.btn_submit).performClick();
        expectToast("该费用已存在");
    }
}
