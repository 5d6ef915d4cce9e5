/*
 * Robolectric tests that drive the indoor work-order screen the way a user would, answering each
 * screen it opens by handing back a result intent. A test picks a house, picks a type, types the
 * content and submits. It then checks the elements of the request that reaches the server, the
 * responsibility choice taken from the house's contract date, the refusal of an order that has no
 * house, a draft that keeps its fee choice and a failed picture upload. Each test gets a fresh
 * ErpServer through the rule, and a session saved by ReportLogin.logIn before it runs.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportLineActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.util.DateUtils;

/** Reporting an indoor work order (HomeFragment.toReport(true)): house, type, content, submit. */
@RunWith(RobolectricTestRunner.class)
public class ReportIndoorTest {
    /**
     * Canned replies are registered on this instance inside each test, before the screen makes the
     * matching calls.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Screens read the user and UserInfo from SessionManager, so both must be stored before any
     * activity is built.
     */
    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * first requests are sent.
     */
    private Activity open() {
        return Robolectric.buildActivity(ReportIndoorActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
    }

    /** Picks a house through the house choice screen, as its result comes back. */
    private static void pickHouse(Activity report, String signedOn) {
        // The click only starts the house choice screen; the test checks which screen was started
        // and then delivers the chosen room itself.
        report.findViewById(R.id.tv_room_sign).performClick();
        Intent houseSelect = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportHouseSelectActivity.class.getName(), houseSelect.getComponent().getClassName());
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("R101");
        room.setRoomSign("1-1-101");
        room.setRoomName("一栋101");
        room.setCustID("K1");
        room.setCustName("张三");
        room.setMobilePhone("13900000000");
        // The contract date drives the responsibility radio buttons, as
        // houseSignedWithinTwoYearsIsTheEstatesDuty shows.
        room.setContSubDate(signedOn);
        // receiveResult matches the intent that was started, so onActivityResult gets that
        // request's code, as it would from the real chooser.
        shadowOf(report).receiveResult(houseSelect, Activity.RESULT_OK,
                new Intent().putExtra(ReportHouseSelectActivity.mRoomSignBean, room));
    }

    @Test
    public void indoorReportReachesTheServer() {
        // Both replies must be in place before submit; the order's Message comes back as the toast
        // checked at the end.
        erp.answer("IncidentAcceptManage/QueryCanAssignIncident", "{\"Result\":true,\"data\":0}");
        erp.answer("IncidentAcceptManage/AcceptIncident",
                "{\"Result\":true,\"data\":{\"IncidentID\":\"I8\",\"IncidentNum\":\"BS-8\",\"Message\":\"报事成功\"}}");
        Activity report = open();
        pickHouse(report, "2010-01-01 00:00:00");

        report.findViewById(R.id.tv_report_big_type).performClick();
        Intent typeSelect = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportTypeSelectActivity.class.getName(), typeSelect.getComponent().getClassName());
        JhReportTypeBean type = new JhReportTypeBean();
        type.setCorpTypeID("T2");
        type.setTypeName("水电");
        shadowOf(report).receiveResult(typeSelect, Activity.RESULT_OK,
                new Intent().putExtra(ReportTypeSelectActivity.ReportTypeBeanResult, type));

        ((EditText) report.findViewById(R.id.et_report_content)).setText("厨房漏水");
        report.findViewById(R.id.btn_submit).performClick();
        // The screen posts its work with delays, so each poll first runs the looper for a second;
        // finishing marks the order as accepted.
        ErpServer.waitFor(() -> {
            ReportLogin.settle();
            return report.isFinishing();
        });
        // Only the first AcceptIncident request is read; its Attribute field carries one element
        // per value, such as the room R101 given in pickHouse.
        Map<String, String> sent = erp.requests("IncidentAcceptManage/AcceptIncident").get(0);
        assertTrue(sent.get("Attribute").contains("<IncidentPlace>户内</IncidentPlace>"));
        assertTrue(sent.get("Attribute").contains("<RoomID>R101</RoomID>"));
        assertTrue(sent.get("Attribute").contains("<BigCorpTypeID>T2</BigCorpTypeID>"));
        assertTrue(sent.get("Attribute").contains("<IncidentContent>厨房漏水</IncidentContent>"));
        // The toast repeats the Message from the AcceptIncident reply.
        assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void houseSignedWithinTwoYearsIsTheEstatesDuty() {
        Activity report = open();
        // A date 30 days before now falls inside two years, so the second radio button must be
        // checked.
        pickHouse(report, DateUtils.formatMillis(System.currentTimeMillis() - 30L * 24 * 3600 * 1000, "yyyy-MM-dd HH:mm:ss"));
        assertTrue(((RadioButton) report.findViewById(R.id.rb_report_responsible_2)).isChecked());
        // A second pick on the same screen must recompute the choice: a 2010 contract date moves
        // it to the first button.
        pickHouse(report, "2010-01-01 00:00:00");
        assertTrue(((RadioButton) report.findViewById(R.id.rb_report_responsible_1)).isChecked());
    }

    @Test
    public void reportWithoutHouseIsRefusedBeforeTheServer() {
        Activity report = open();
        ((EditText) report.findViewById(R.id.et_report_content)).setText("厨房漏水");
        // No house is picked, so submit must stop at the screen's own check.
        report.findViewById(R.id.btn_submit).performClick();
        ReportLogin.settle();
        assertEquals("请选择房屋名称", ShadowToast.getTextOfLatestToast());
        // An empty request list proves the refusal happened before any AcceptIncident call.
        assertTrue(erp.requests("IncidentAcceptManage/AcceptIncident").isEmpty());
    }

    @Test
    public void draftKeepsTheFeeChoice() {
        Activity report = open();
        pickHouse(report, "2010-01-01 00:00:00");
        ((EditText) report.findViewById(R.id.et_report_content)).setText("厨房漏水");
        // The second fee choice differs from the one a fresh screen would show, so restoring it
        // proves it was saved.
        report.findViewById(R.id.rb_fees_2).performClick();
        // btn_local stores the order as a draft instead of sending it.
        report.findViewById(R.id.btn_local).performClick();
        ReportLogin.settle();

        // A new screen instance starts without the typed content, so the values can only come from
        // the stored draft.
        Activity again = open();
        again.findViewById(R.id.tv_right).performClick();
        Intent toDrafts = shadowOf(again).getNextStartedActivity();
        // The drafts list is built from the very intent the screen started, so its result can be
        // handed back to that screen.
        Activity drafts = Robolectric.buildActivity(ReportLineActivity.class, toDrafts).setup().get();
        RecyclerView list = drafts.findViewById(R.id.rl_view);
        // shows lays out the list, so the draft's row exists before it is clicked.
        assertTrue(ReportLogin.shows(list, "厨房漏水"));
        list.getChildAt(0).performClick();
        // The result code and intent set by the drafts list go back to the screen, as they would
        // when that list closes.
        shadowOf(again).receiveResult(toDrafts, shadowOf(drafts).getResultCode(), shadowOf(drafts).getResultIntent());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_fees_2)).isChecked());
    }

    @Test
    public void aRefusedReportPictureUploadShowsTheReasonAndReportsNothing() {
        // The upload reply is refused, and its data text is what the screen must show.
        erp.answer("Files/SaveFiles", "{\"Result\":false,\"data\":\"上传失败\"}");
        erp.answer("IncidentAcceptManage/QueryCanAssignIncident", "{\"Result\":true,\"data\":0}");
        ReportIndoorActivity report = (ReportIndoorActivity) open();
        pickHouse(report, "2010-01-01 00:00:00");
        report.findViewById(R.id.tv_report_big_type).performClick();
        JhReportTypeBean type = new JhReportTypeBean();
        type.setCorpTypeID("T2");
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(ReportTypeSelectActivity.ReportTypeBeanResult, type));
        // An empty path opens the picture editor, and returnEditedPicture then answers it with a
        // file on disk.
        report.toPictureEditerView("");
        ReportLogin.returnEditedPicture(report);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("厨房漏水");
        report.findViewById(R.id.btn_submit).performClick();
        // The wait ends once the refusal text from the SaveFiles reply has been shown as a toast.
        ErpServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed upload the order itself is never sent.
        assertTrue(erp.requests("IncidentAcceptManage/AcceptIncident").isEmpty());
    }
}
