/*
 * Opens a warning's detail screen with a canned GetIncidentDealDetail answer and checks the stage
 * list it draws. The open helpers build the JSON around a deal end time passed in, with dispatch
 * at 08:00 and DealLimit 4. Tests therefore vary only when the deal ended and a few extra fields.
 * The helper waits until the dealing person shows in the schedule and the community name shows,
 * then returns.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;

/** A warning's detail: the order's stages, with the deal stage in time or overdue by its limit. */
@RunWith(RobolectricTestRunner.class)
public class ReportWarningDetailTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    private View open(String mainEndDate) {
        // Passing an empty extra leaves the JSON as the base fields plus MainEndDate.
        return open(mainEndDate, "").findViewById(R.id.rv_schedule);
    }

    private Activity open(String mainEndDate, String more) {
        // more is spliced in just before MainEndDate, so it must end with a comma. A key already
        // in the base, such as IncidentSource, then appears twice, and the last test relies on the
        // later value being the one read.
        erp.answer("IncidentAcceptManage/GetIncidentDealDetail", "{\"Result\":true,\"data\":{\"IncidentID\":\"I5\","
                + "\"IncidentNum\":\"BS-005\",\"CommName\":\"一期\",\"IncidentPlace\":\"户内\",\"DealMan\":\"赵六\","
                + "\"DealManMobiles\":\"13700000000\",\"IncidentDate\":\"2026-01-01 07:00:00\",\"IncidentSource\":\"员工线上报事\",\"DispDate\":\"2026-01-01 08:00:00\",\"DealLimit\":4,"
                + more + "\"MainEndDate\":\"" + mainEndDate + "\"}}");
        // The screen reads the order and community from the IncidentID and CommID extras;
        // ActivityFrom marks it as opened from the warnings.
        Activity detail = Robolectric.buildActivity(ReportWarningDetailActivity.class, new Intent()
                .putExtra("IncidentID", "I5").putExtra("CommID", "9").putExtra("ActivityFrom", "warning")).setup().get();
        View schedule = detail.findViewById(R.id.rv_schedule);
        ErpServer.waitFor(() -> ReportLogin.shows(schedule, "处理人：赵六"));
        assertTrue(ReportLogin.shows(detail.findViewById(R.id.tv_project_name), "一期"));
        return detail;
    }

    @Test
    public void dealWithinItsLimitIsFinished() {
        // Ended at 10:00, two hours after the 08:00 dispatch and inside the limit of 4, so the
        // stage reads finished and shows the dealer's phone.
        View schedule = open("2026-01-01 10:00:00");
        assertTrue(ReportLogin.shows(schedule, "报事完结"));
        assertTrue(ReportLogin.shows(schedule, "13700000000"));
    }

    @Test
    public void dealAfterItsLimitIsOverdue() {
        // Ended at 14:00, six hours after the 08:00 dispatch and past the limit of 4, so the stage
        // reads overdue.
        View schedule = open("2026-01-01 14:00:00");
        assertTrue(ReportLogin.shows(schedule, "处理超时"));
        assertTrue(ReportLogin.shows(schedule, "已逾期"));
    }

    @Test
    public void aRepliedWarningIsOverdueUntilItsReply() {
        Activity detail = open("2026-01-01 10:00:00", "\"ReplyLimit\":1,\"CloseTime\":\"2026-01-01 11:00:00\",\"ReplyDate\":\"2026-01-01 12:30:00\",");
        // The expected 1小时30分 equals the span from CloseTime 11:00 to ReplyDate 12:30.
        assertTrue(ReportLogin.shows(detail.findViewById(R.id.tv_overtime), "1小时30分"));
    }

    @Test
    public void aReportWithoutSourceShowsItsStages() {
        View schedule = open("2026-01-01 10:00:00", "\"IncidentSource\":null,").findViewById(R.id.rv_schedule);
        // With IncidentSource null, the submit stage falls back to naming 物业中心 as the source.
        assertTrue(ReportLogin.shows(schedule, "通过 \"物业中心\" 提交了报事"));
    }
}
