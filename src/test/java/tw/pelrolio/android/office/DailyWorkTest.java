/*
 * Drives two daily-work screens against the stubbed ERP server rule. The first test fetches an OA
 * work file from a list row and ends at the missing-WPS toast. The second test follows the job log
 * into the department picker for report targets. Each test logs in, registers canned answers
 * before building the activity, and waits on the UI because the screens load asynchronously. The
 * second test shares state through the static ReportTargetActivity.pag array.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.DailyWork.JobLogActivity;
import tw.pelrolio.android.ui.DailyWork.OaWorkActivity;
import tw.pelrolio.android.ui.DailyWork.ReportTargetActivity;
import tw.pelrolio.android.ui.DailyWork.SectionActivity;

/** Daily work: the OA work files and the job log's report targets. */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkTest {

    /**
     * Answers are registered on this rule before each activity is built, so the request made on
     * setup already finds its reply.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        // Stores the login user and user info in the session before every test.
        OfficeLogin.logIn();
    }

    @Test
    public void anOaWorkFileIsFetchedAndNeedsWps() {
        // The single row's FileUrl points at the local stub, so the download made on click reaches
        // erp and can be counted.
        erp.answer("WorkFlowManage/GetOaWorkList", OfficeLogin.answer(true,
                "[{\"Title\":\"周报\",\"FileUrl\":\"http://127.0.0.1:8089/files/week.doc\",\"FilePath\":\"files/week.doc\"}]"));
        erp.answer("/files/week.doc", "doc");
        OaWorkActivity activity = Robolectric.buildActivity(OaWorkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so reading the row before this wait would find an empty
        // adapter.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Rows exist only after a layout pass, which is why laidOut comes before getChildAt(0).
        OfficeLogin.laidOut(list).getChildAt(0).performClick();
        ErpServer.waitFor(() -> "您的手机未安装WPS,请先下载WPS".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The file was fetched exactly once, even though no WPS is present to open it.
        assertEquals(1, erp.requests("/files/week.doc").size());
    }

    @Test
    public void aJobLogReportTargetIsPickedFromTheDepartments() {
        // pag is static and survives between tests, so it is emptied before the picker fills it.
        ReportTargetActivity.pag = new String[]{};
        JobLogActivity log = Robolectric.buildActivity(JobLogActivity.class).setup().get();
        // The toolbar button opens a dialog whose tv_report entry starts ReportTargetActivity.
        log.findViewById(R.id.toolbar_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_report).performClick();
        Intent next = shadowOf(log).getNextStartedActivity();
        assertEquals(ReportTargetActivity.class.getName(), next.getComponent().getClassName());

        erp.answer("MessageManage/GetDepartments", OfficeLogin.answer(true, "[{\"DepName\":\"工程部\"},{\"DepName\":\"客服部\"}]"));
        SectionActivity sections = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ListView list = sections.findViewById(R.id.lv_section);
        ErpServer.waitFor(() -> list.getAdapter().getCount() == 2);
        // Position 1 is the second department, 客服部, so pag ends up holding only that name and the
        // picker finishes.
        list.performItemClick(null, 1, 1);
        assertArrayEquals(new String[]{"客服部"}, ReportTargetActivity.pag);
        assertTrue(sections.isFinishing());
    }
}
