/*
 * Drives the public-area report screen against a scripted ERP server. Each test registers canned
 * JSON answers for the IncidentAcceptManage endpoints it expects, opens ReportPublicActivity, and
 * clicks through the area, optional positions and type. It then checks the XML held in the submit
 * request's Attribute field. The type step goes through a started ReportTypeSelectActivity, whose
 * result the test feeds back by hand. Two tests cover refusals: a report with no area never
 * reaches the server, and a failed area list shows the server's text as a toast.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;

/** Reporting a public-area work order (HomeFragment.toReport(false)): area, type, content, submit. */
@RunWith(RobolectricTestRunner.class)
public class ReportPublicTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        // Runs before every test so each screen opens as a logged-in user; the reporter field
        // checked in the first test depends on it.
        ReportLogin.logIn();
    }

    /** Picks the big type T1 (照明) through the type screen and waits for the assign check. */
    private void chooseLightingType(Activity report) {
        report.findViewById(R.id.tv_report_big_type).performClick();
        // The click only records the started intent. Nothing runs the type screen, so the test
        // answers it itself below.
        Intent typeSelect = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportTypeSelectActivity.class.getName(), typeSelect.getComponent().getClassName());
        JhReportTypeBean type = new JhReportTypeBean();
        type.setCorpTypeID("T1");
        type.setTypeName("照明");
        // Returns RESULT_OK with the T1 bean under the type screen's result key, as if the user
        // had picked it there. The report screen reacts by sending the assign check awaited next.
        shadowOf(report).receiveResult(typeSelect, Activity.RESULT_OK,
                new Intent().putExtra(ReportTypeSelectActivity.ReportTypeBeanResult, type));
        // Waits for exactly one assign check, so callers type content and submit only after the
        // type choice has been handled.
        ErpServer.waitFor(() -> erp.requests("IncidentAcceptManage/QueryCanAssignIncident").size() == 1);
    }

    private Activity open() {
        // setup() runs create, start and resume, so the reporter field is filled before the test
        // touches any view.
        return Robolectric.buildActivity(ReportPublicActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
    }

    @Test
    public void publicAreaReportReachesTheServer() {
        erp.answer("IncidentAcceptManage/GetIncidentRegionals",
                "{\"Result\":true,\"data\":[{\"RegionalID\":\"R1\",\"RegionalPlace\":\"一号楼大堂\"}]}");
        // Registered before the screen opens because the type choice later sends this request;
        // data "0" is its answer.
        erp.answer("IncidentAcceptManage/QueryCanAssignIncident", "{\"Result\":true,\"data\":\"0\"}");
        erp.answer("IncidentAcceptManage/AcceptIncident",
                "{\"Result\":true,\"data\":{\"IncidentID\":\"I9\",\"IncidentNum\":\"BS-9\",\"Message\":\"报事成功\"}}");
        Activity report = open();
        // The reporter field is prefilled from the logged-in user, not typed by the test.
        assertEquals("王五", ((TextView) report.findViewById(R.id.et_report_person)).getText().toString());

        report.findViewById(R.id.tv_area_name).performClick();
        // The area list arrives from GetIncidentRegionals after the click, so the dialog is
        // awaited before its only item, R1, is picked.
        ErpServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("一号楼大堂", ((TextView) report.findViewById(R.id.tv_area_name)).getText().toString());

        chooseLightingType(report);

        ((EditText) report.findViewById(R.id.ed_content)).setText("大堂灯不亮");
        report.findViewById(R.id.btn_submit).performClick();
        // settle runs pending work on each poll so the submit answer can be handled. The test goes
        // on only once the screen is finishing.
        ErpServer.waitFor(() -> {
            ReportLogin.settle();
            return report.isFinishing();
        });
        // Only the first AcceptIncident request is checked. Its Attribute field carries the order
        // as XML: area R1, big type T1 and the typed content.
        Map<String, String> sent = erp.requests("IncidentAcceptManage/AcceptIncident").get(0);
        assertTrue(sent.get("Attribute").contains("<RegionalID>R1</RegionalID>"));
        assertTrue(sent.get("Attribute").contains("<BigCorpTypeID>T1</BigCorpTypeID>"));
        assertTrue(sent.get("Attribute").contains("<IncidentContent>大堂灯不亮</IncidentContent>"));
        // The toast shows the Message from the AcceptIncident answer.
        assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoChosenPositionsAreSentAsAList() {
        erp.answer("IncidentAcceptManage/GetIncidentRegionals",
                "{\"Result\":true,\"data\":[{\"RegionalID\":\"R1\",\"RegionalPlace\":\"一号楼大堂\"}]}");
        erp.answer("IncidentAcceptManage/GetIncidentRegionalPositions",
                "{\"Result\":true,\"data\":[{\"IID\":\"P1\",\"Name\":\"东侧\"},{\"IID\":\"P2\",\"Name\":\"西侧\"}]}");
        erp.answer("IncidentAcceptManage/QueryCanAssignIncident", "{\"Result\":true,\"data\":\"0\"}");
        erp.answer("IncidentAcceptManage/AcceptIncident",
                "{\"Result\":true,\"data\":{\"IncidentID\":\"I9\",\"IncidentNum\":\"BS-9\",\"Message\":\"报事成功\"}}");
        Activity report = open();
        report.findViewById(R.id.tv_area_name).performClick();
        ErpServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        report.findViewById(R.id.tv_position).performClick();
        // The latest dialog is still the area list until the position dialog appears, so the wait
        // keys on the position dialog's title.
        ErpServer.waitFor(() -> "请选择公区方位".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog positions = ShadowAlertDialog.getLatestAlertDialog();
        // Two item clicks tick both entries of the multi-choice list, and the positive button
        // confirms them. The field then shows the names joined by a comma, while the request
        // carries the IDs P1,P2.
        shadowOf(positions).clickOnItem(0);
        shadowOf(positions).clickOnItem(1);
        positions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ReportLogin.settle();
        assertEquals("东侧,西侧", ((TextView) report.findViewById(R.id.tv_position)).getText().toString());

        chooseLightingType(report);

        ((EditText) report.findViewById(R.id.ed_content)).setText("大堂灯不亮");
        report.findViewById(R.id.btn_submit).performClick();
        ErpServer.waitFor(() -> {
            ReportLogin.settle();
            // This test waits for the request itself rather than for the screen to finish.
            return !erp.requests("IncidentAcceptManage/AcceptIncident").isEmpty();
        });
        assertTrue(erp.requests("IncidentAcceptManage/AcceptIncident").get(0).get("Attribute")
                .contains("<LocalePositionIDs>P1,P2</LocalePositionIDs>"));
    }

    @Test
    public void reportWithoutAreaIsRefusedBeforeTheServer() {
        Activity report = open();
        ((EditText) report.findViewById(R.id.ed_content)).setText("大堂灯不亮");
        report.findViewById(R.id.btn_submit).performClick();
        // settle lets the refusal toast show. The check after it proves the missing area stopped
        // the submit before any AcceptIncident request.
        ReportLogin.settle();
        assertEquals("请选择公区名称", ShadowToast.getTextOfLatestToast());
        assertTrue(erp.requests("IncidentAcceptManage/AcceptIncident").isEmpty());
    }

    @Test
    public void refusedAreaListShowsTheServersReason() {
        // Result false with a string in data: the test expects that string shown as the toast.
        erp.answer("IncidentAcceptManage/GetIncidentRegionals", "{\"Result\":false,\"data\":\"没有公区\"}");
        Activity report = open();
        report.findViewById(R.id.tv_area_name).performClick();
        ErpServer.waitFor(() -> "没有公区".equals(ShadowToast.getTextOfLatestToast()));
    }
}
