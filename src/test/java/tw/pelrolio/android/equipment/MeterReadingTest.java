/*
 * Robolectric tests drive the meter-reading screens against ErpServer, a JUnit rule. In each test,
 * answer() sets a canned JSON reply for an endpoint before the activity starts, and requests()
 * later returns the form fields that were posted. Every test logs in first, builds a screen, waits
 * with ErpServer.waitFor for the asynchronous result, then checks toasts, labels and the XML in
 * the posted "Attribute" field. meter() supplies the shared record M1 with start degree 100 and
 * end degree 120. The tests confirm that 120 becomes the next reading's StartDegree and that
 * IsReverse decides which direction a new reading may move.
 */
package tw.pelrolio.android.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.MeterReader.TableRoomActivity;
import tw.pelrolio.android.ui.TableBoxMeterRead.TableBoxMeterReadActivity;

/** Meter reading: by public area, by room and by meter box, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingTest {
    /**
     * Computed once when the class loads, as the current time minus 86,400,000 ms, so every test's
     * ListDate is the same moment one day back.
     */
    private static final String YESTERDAY = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            .format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));

    /**
     * JUnit builds a new test instance per test, so each test gets its own ErpServer with no
     * answers or recorded requests.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Runs before every test, so each screen starts with a logged-in user.
     */
    @Before
    public void logIn() {
        EquipmentLogin.logIn();
    }

    /**
     * Builds the meter record with every value as a JSON string, with end degree 120 and the given
     * IsReverse. In the direction test, "0" refuses 119 and "1" refuses 121.
     */
    private static String meter(String isReverse) {
        return "{\"MeterID\":\"M1\",\"MeterSign\":\"A01\",\"MeterName\":\"1号表\",\"MeterType\":\"2\",\"StartDegree\":\"100\","
                + "\"EndDegree\":\"120\",\"ExtraDosage\":\"0\",\"ListDate\":\"" + YESTERDAY + "\",\"IsAudit\":\"0\",\"IsReverse\":\""
                + isReverse + "\"}";
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first so toasts posted from callbacks are shown. String.valueOf turns
     * a missing toast into "null" instead of a null value.
     */
    private static String toast() {
        ShadowLooper.idleMainLooper();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Types this end degree into the meter input screen and submits it. */
    private static void submitReading(TableRoomActivity table, String degree) {
        ((EditText) table.findViewById(R.id.f)).setText(degree);
        table.findViewById(R.id.b).performClick();
    }

    @Test
    public void aPublicAreaMeterIsPickedReadAndSubmitted() {
        // The list answer carries Location and the numeric MeterType 2, and the screen below shows
        // them as "位置：地下室" and "类型：电".
        erp.answer("MeterManage/GetPublicMeterList", "{\"Result\":true,\"data\":[{\"MeterID\":\"M1\",\"MeterSign\":\"A01\","
                + "\"MeterName\":\"1号表\",\"MeterType\":2,\"Location\":\"地下室\"}]}");
        erp.answer("MeterManage/GetPublicMeterHistory", "{\"Result\":true,\"data\":[" + meter("0") + "]}");
        erp.answer("MeterManage/SavePublicMeter", "{\"Result\":true,\"data\":\"\"}");
        // setup() runs create, start and resume, which requests the list and opens the choice
        // dialog.
        MeterAreaActivity area = Robolectric.buildActivity(MeterAreaActivity.class).setup().get();

        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        assertEquals(1, areas.getAdapter().getCount());
        // Picking row 0 starts the history request, so the test waits until the number label shows
        // "编号：A01" before reading the other labels.
        areas.performItemClick(null, 0, 0);
        ErpServer.waitFor(() -> "编号：A01".equals(text(area, R.id.tv_number)));
        assertEquals("位置：地下室", text(area, R.id.tv_place));
        assertEquals("类型：电", text(area, R.id.tv_style));

        area.findViewById(R.id.bt_submit).performClick();
        // Robolectric records the started Intent instead of launching it, so the test builds
        // TableRoomActivity itself from that same Intent.
        Intent open = shadowOf(area).getNextStartedActivity();
        assertEquals(TableRoomActivity.class.getName(), open.getComponent().getClassName());
        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, open).setup().get();
        submitReading(table, "130");

        // The screen finishes only after the save answer arrives, so the toast and the request are
        // checked after that.
        ErpServer.waitFor(table::isFinishing);
        assertEquals("操作成功", toast());
        // The previous end degree 120 goes out as StartDegree and the typed 130 as EndDegree. The
        // assertion message prints the whole Attribute on failure.
        String sent = erp.requests("MeterManage/SavePublicMeter").get(0).get("Attribute");
        assertTrue(sent, sent.contains("<MeterID>M1</MeterID><StartDegree>120</StartDegree><EndDegree>130</EndDegree>"));
    }

    @Test
    public void theMeterSearchStartsOverWhenItsTextChanges() {
        // Two meters, A01 and B02, so each search text below leaves exactly one row.
        erp.answer("MeterManage/GetPublicMeterList", "{\"Result\":true,\"data\":[{\"MeterID\":\"M1\",\"MeterSign\":\"A01\","
                + "\"MeterName\":\"1号表\",\"MeterType\":2},{\"MeterID\":\"M2\",\"MeterSign\":\"B02\",\"MeterName\":\"2号表\",\"MeterType\":1}]}");
        Robolectric.buildActivity(MeterAreaActivity.class).setup();

        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView areas = dialog.findViewById(R.id.lv_list);
        EditText search = dialog.findViewById(R.id.et_text);
        search.setText("A0");
        assertEquals(1, areas.getAdapter().getCount());
        // If "B0" filtered only the single A01 row left by "A0", it would give 0 rows. Getting M2
        // shows the filter runs again over the full list.
        search.setText("B0");
        assertEquals(1, areas.getAdapter().getCount());
        assertEquals("M2", ((MeterAreaBean) areas.getAdapter().getItem(0)).getMeterID());
    }

    @Test
    public void aRoomMeterIsReadForTheChosenHouse() {
        // Here data is a JSON string that holds the array, so every quote in the meter record is
        // escaped: each " becomes \".
        erp.answer("MeterManage/GetCustMeterHistory", "{\"Result\":true,\"data\":\"[" + meter("0").replace("\"", "\\\"") + "]\"}");
        erp.answer("MeterManage/SaveCustMeter", "{\"Result\":true,\"data\":\"\"}");
        MeterReaderRoomActivity room = Robolectric.buildActivity(MeterReaderRoomActivity.class).setup().get();

        // Submitting before a house is chosen posts nothing and only shows "请选择房屋".
        room.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择房屋", toast());
        room.findViewById(R.id.switch_button).performClick();
        Intent choose = shadowOf(room).getNextStartedActivity();
        RoomSignBean house = new RoomSignBean();
        house.setRoomID("R1");
        house.setRoomSign("1-101");
        house.setCustID("C1");
        // Feeds back the house as a RoomSignBean under "JhRoomSignBean", as the chooser would with
        // RESULT_OK. This starts the history request for room R1.
        shadowOf(room).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("JhRoomSignBean", house));

        ErpServer.waitFor(() -> text(room, R.id.number_text).contains("A01"));
        room.findViewById(R.id.submit_button).performClick();
        Intent open = shadowOf(room).getNextStartedActivity();
        // The customer id C1 from the chosen house travels to the input screen and comes back in
        // the saved XML as CustID.
        assertEquals("C1", open.getStringExtra("custId"));
        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, open).setup().get();
        // A decimal reading is accepted and sent as typed: 125.5 appears as EndDegree.
        submitReading(table, "125.5");

        ErpServer.waitFor(table::isFinishing);
        Map<String, String> sent = erp.requests("MeterManage/SaveCustMeter").get(0);
        assertTrue(sent.get("Attribute"), sent.get("Attribute").contains("<MeterID>M1</MeterID><CustID>C1</CustID>"
                + "<StartDegree>120</StartDegree><EndDegree>125.5</EndDegree>"));
        assertTrue(erp.requests("MeterManage/GetCustMeterHistory").get(0).get("Attribute").contains("<RoomID>R1</RoomID>"));
    }

    @Test
    public void aMeterBoxIsScannedAndOneMeterRead() {
        // CAMERA is granted before the scan button is pressed. The refusal test below never scans
        // and calls getMeterBoxInfo directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Doubly escaped: in the Java source, \\\" becomes \" in the reply, which becomes " once
        // the data string is parsed. The record is meter 5, last end 10.5, public.
        erp.answer("MeterManage/GetTableBoxMeterList", "{\"Result\":true,\"data\":\"[{\\\"MeterID\\\":5,\\\"MeterName\\\":\\\"2号表\\\","
                + "\\\"MeterBoxName\\\":\\\"一号箱\\\",\\\"LastEndDegree\\\":10.5,\\\"IsPublic\\\":1}]\"}");
        erp.answer("MeterManage/SaveTableBoxMeter", "{\"Result\":true,\"data\":\"抄表成功\"}");
        TableBoxMeterReadActivity box = Robolectric.buildActivity(TableBoxMeterReadActivity.class).setup().get();

        box.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(box).getNextStartedActivity();
        // The scanner's text "BOX1" under "result" becomes the MeterBoxID of the list request.
        shadowOf(box).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "BOX1"));
        RecyclerView meters = box.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> meters.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("MeterManage/GetTableBoxMeterList").get(0).get("Attribute").contains("<MeterBoxID>BOX1</MeterBoxID>"));

        Dialog input = enterDegree(box, meters, "12");
        // A successful save fetches the box list again, so a second list request marks the end of
        // the save.
        ErpServer.waitFor(() -> erp.requests("MeterManage/GetTableBoxMeterList").size() == 2);
        assertEquals("抄表成功", toast());
        assertFalse(input.isShowing());
        // The typed "12" is sent as 12.0, so the value is parsed as a number before it is written.
        // The last end 10.5 becomes StartDegree.
        assertTrue(erp.requests("MeterManage/SaveTableBoxMeter").get(0).get("Attribute")
                .contains("<MeterID>5</MeterID><StartDegree>10.5</StartDegree><EndDegree>12.0</EndDegree><IsPublic>1</IsPublic>"));
    }

    /** Opens the first meter's input dialog, types the degree and confirms it. */
    private static Dialog enterDegree(Activity activity, RecyclerView meters, String degree) {
        // RecyclerView creates row views only during layout. Measuring and laying out at 1080x1920
        // makes getChildAt(0) return the first row.
        meters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        meters.layout(0, 0, 1080, 1920);
        meters.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // The row click has just opened the input dialog, so it is the latest dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_number)).setText(degree);
        input.findViewById(R.id.btn_confirm).performClick();
        return input;
    }

    @Test
    public void aMeterBoxReadingIsCheckedAndARefusalShown() {
        erp.answer("MeterManage/GetTableBoxMeterList", "{\"Result\":true,\"data\":\"[{\\\"MeterID\\\":5,\\\"LastEndDegree\\\":10.5}]\"}");
        erp.answer("MeterManage/SaveTableBoxMeter", "{\"Result\":false,\"data\":\"表已冻结\"}");
        TableBoxMeterReadActivity box = Robolectric.buildActivity(TableBoxMeterReadActivity.class).setup().get();
        // Loads the box list without the scanner. The second argument is passed as it stands.
        box.getMeterBoxInfo("BOX1", "1");
        RecyclerView meters = box.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> meters.getAdapter().getItemCount() == 1);

        // Three inputs are refused locally: empty, 9 (less than the last 10.5), and "1O" with a
        // letter O. None of them reaches the server.
        enterDegree(box, meters, "");
        assertEquals("抄表失败,请输入止数", toast());
        enterDegree(box, meters, "9");
        assertEquals("抄表失败,抄表止数不能小于上次止数", toast());
        enterDegree(box, meters, "1O");
        assertEquals("抄表失败,请输入正确的数字(仅支持2位小数)", toast());
        assertEquals(0, erp.requests("MeterManage/SaveTableBoxMeter").size());

        // 10.5 equals the last end, so it passes the "not less than" check and is posted. The
        // server's refusal text is shown, and the list is not fetched again.
        enterDegree(box, meters, "10.5");
        ErpServer.waitFor(() -> "表已冻结".equals(toast()));
        assertEquals(1, erp.requests("MeterManage/GetTableBoxMeterList").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMeterPhotoThatWasNotWrittenEndsWithAMessage() {
        // Both camera and storage permissions are granted before the screen opens the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gson turns the meter JSON into the bean the screen expects under "RoomBean". "Area" true
        // selects the public-meter save used by the photo upload test below.
        MeterReaderRoomBean bean = new com.google.gson.Gson().fromJson(meter("0"), MeterReaderRoomBean.class);
        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TableRoomActivity.class).putExtra("RoomBean", bean).putExtra("Area", true)).setup().get();
        table.toCameraView(3);
        // The camera app answers OK but left no image.jpg behind.
        shadowOf(table).receiveResult(shadowOf(table).getNextStartedActivity(), Activity.RESULT_OK, null);
        ErpServer.waitFor(() -> "图片保存失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedMeterPhotoUploadShowsTheReasonAndSavesNoReading() throws IOException {
        erp.answer("Files/SaveFiles", "{\"Result\":false,\"data\":\"上传失败\"}");
        MeterReaderRoomBean bean = new com.google.gson.Gson().fromJson(meter("0"), MeterReaderRoomBean.class);
        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TableRoomActivity.class).putExtra("RoomBean", bean).putExtra("Area", true)).setup().get();
        // An empty but existing file is enough to stand as the edited photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meter.jpg");
        new FileOutputStream(photo).close();
        // The picture editor hands the edited photo back.
        table.toPictureEdView(photo.getPath());
        shadowOf(table).receiveResult(shadowOf(table).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_image_path", photo.getPath()));
        // Submitting uploads the photo first. Its refusal shows "上传失败", and no SavePublicMeter
        // request follows.
        submitReading(table, "130");
        ErpServer.waitFor(() -> "上传失败".equals(toast()));
        assertEquals(0, erp.requests("MeterManage/SavePublicMeter").size());
    }

    @Test
    public void aReadingAgainstTheMeterDirectionIsRefused() {
        // Each case gives IsReverse, a reading that moves the wrong way from 120, and the expected
        // refusal text.
        for (String[] c : new String[][]{{"0", "119", "本次止数必须大于等于上次止数"}, {"1", "121", "本次止数必须小于等于上次止数"}}) {
            MeterReaderRoomBean bean = new com.google.gson.Gson().fromJson(meter(c[0]), MeterReaderRoomBean.class);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), TableRoomActivity.class)
                    .putExtra("RoomBean", bean).putExtra("Area", true);
            TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, open).setup().get();
            // An empty reading is refused with its own message before the direction check is made.
            submitReading(table, "");
            assertEquals("请输入本次止数", toast());
            submitReading(table, c[1]);
            assertEquals(c[2], toast());
        }
        // No request of any kind reached ErpServer, so all of these checks run on the device.
        assertEquals(0, erp.received.size());
    }
}
