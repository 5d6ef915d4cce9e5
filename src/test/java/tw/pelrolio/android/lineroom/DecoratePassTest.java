/*
 * Drives the decoration-pass screens under Robolectric against canned ERP replies. One test picks
 * a room, sees its renovation, opens the pass-card list and marks a worker as entered. The other
 * checks that the material register refuses a missing field, then checks what the register sends.
 * Each test stores the same session user first and registers the server answers before building an
 * activity. It then waits for the asynchronous reply to appear in a view or toast and reads back
 * the recorded request's Attribute text.
 */
package tw.pelrolio.android.lineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.DecoratePass.DecoratePassActivity;
import tw.pelrolio.android.ui.DecoratePass.PassCardActivity;
import tw.pelrolio.android.ui.DecoratePass.PassRegisterActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;

/** Decoration passes: a room's renovation, its pass cards and the material register. */
@RunWith(RobolectricTestRunner.class)
public class DecoratePassTest {

    /**
     * Serves the replies registered with answer and records each request per endpoint, which the
     * assertions later read back by index.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        // Screens read the session user, so it is stored before any activity is built; the
        // material test also expects the user name 王五 stored here to be sent.
        LineRoomLogin.logIn();
    }

    @Test
    public void aRoomsRenovationShowsItsPassCardsWhoseStateIsChanged() {
        // The data field is itself a JSON string, hence the doubled escaping; it names renovation
        // RV1, which the later pass-card request must carry.
        erp.answer("DecorateManage/GetRenovationInfo", "{\"Result\":true,\"data\":"
                + "\"{\\\"RenovationID\\\":\\\"RV1\\\",\\\"CustName\\\":\\\"李四\\\",\\\"RoomName\\\":\\\"2-201\\\"}\"}");
        // One card in state 0, whose button the test expects to read 进场 and whose click must send
        // state 1.
        erp.answer("DecorateManage/GetRenovationPersonList", "{\"Result\":true,\"data\":"
                + "\"[{\\\"OutEnterCertificateID\\\":\\\"C1\\\",\\\"Name\\\":\\\"工人甲\\\",\\\"OutEnterState\\\":0}]\"}");
        // The reply text becomes the toast that tells the test the state change finished.
        erp.answer("DecorateManage/SetRenovationPersonState", "{\"Result\":true,\"data\":\"已进场\"}");
        // setup drives the activity through create, start and resume, so its views exist before
        // any click.
        DecoratePassActivity pass = Robolectric.buildActivity(DecoratePassActivity.class).setup().get();
        pass.findViewById(R.id.tv_select).performClick();
        // Choosing a room starts the house picker for a result; the test answers it itself instead
        // of running the picker.
        ShadowActivity.IntentForResult pick = shadowOf(pass).getNextStartedActivityForResult();
        assertEquals(ReportHouseSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("RM1");
        // Room RM1 comes back under the extra key JhRoomSignBean; only its id is set, and the
        // renovation request must include it.
        shadowOf(pass).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("JhRoomSignBean", room));

        TextView name = pass.findViewById(R.id.tv_name);
        // The test polls until the reply's customer name lands in the view.
        ErpServer.waitFor(() -> "李四".equals(name.getText().toString()));
        // Only the first recorded call is checked; its Attribute must carry the picked room id.
        assertTrue(erp.requests("DecorateManage/GetRenovationInfo").get(0).get("Attribute").contains("RM1"));
        // Looking at the passes starts PassCardActivity; the captured intent is replayed to build
        // that screen with whatever the pass screen put in it.
        pass.findViewById(R.id.ll_look).performClick();
        Intent cards = shadowOf(pass).getNextStartedActivity();
        assertEquals(PassCardActivity.class.getName(), cards.getComponent().getClassName());

        PassCardActivity card = Robolectric.buildActivity(PassCardActivity.class, cards).setup().get();
        RecyclerView list = card.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("DecorateManage/GetRenovationPersonList").get(0).get("Attribute").contains("RV1"));
        // A RecyclerView has no row views until it is measured and laid out, so the card's button
        // can only be found after this.
        LineRoomLogin.layOut(list);
        TextView enter = list.findViewById(R.id.out_enter_button);
        assertEquals("进场", enter.getText().toString());
        enter.performClick();
        ErpServer.waitFor(() -> "已进场".equals(ShadowToast.getTextOfLatestToast()));
        // The card id and the new state travel as XML elements: a card in state 0 is sent with
        // state 1 after the click.
        assertTrue(erp.requests("DecorateManage/SetRenovationPersonState").get(0).get("Attribute")
                .contains("<OutEnterCertificateID>C1</OutEnterCertificateID><OutEnterState>1</OutEnterState>"));
    }

    @Test
    public void aMaterialNeedsItsNameAndIsThenSavedForTheRenovation() {
        erp.answer("DecorateManage/SaveRenovationMaterial", "{\"Result\":true,\"data\":\"登记成功\"}");
        DecoratePassBean renovation = new DecoratePassBean();
        renovation.setRenovationID("RV1");
        renovation.setCustName("李四");
        // The renovation goes in under the activity's own extra key, with only id and customer
        // name set.
        Intent start = new Intent().putExtra(PassRegisterActivity.Decorate_Pass_Bean, renovation);
        PassRegisterActivity register = Robolectric.buildActivity(PassRegisterActivity.class, start).setup().get();
        // Submitting with empty fields is refused locally with the toast asking for the material
        // name.
        register.findViewById(R.id.btn_submit).performClick();
        ErpServer.waitFor(() -> "请填写材料名称".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) register.findViewById(R.id.et_room_sign)).setText("瓷砖");
        ((EditText) register.findViewById(R.id.et_name)).setText("2");
        // With et_room_sign and et_name filled, the same submit now reaches the server.
        register.findViewById(R.id.btn_submit).performClick();
        ErpServer.waitFor(() -> "登记成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = erp.requests("DecorateManage/SaveRenovationMaterial").get(0).get("Attribute");
        // The whole Attribute is the failure message; it must hold the renovation id, the typed
        // material and the session user's name.
        assertTrue(sent, sent.contains("RV1") && sent.contains("瓷砖") && sent.contains("王五"));
    }
}
