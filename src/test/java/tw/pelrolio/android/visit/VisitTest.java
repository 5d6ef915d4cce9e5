/*
 * Checks the visit screens against the scripted ERP server. The task list hands a tapped task's id
 * to the detail screen, which shows coverage from the execution info; the history lists a room's
 * past visits; the register screen loads a questionnaire and saves it. Each screen reads its ids
 * from intent extras, and a missing task id or visited person is refused with a toast. Failure
 * answers show the server's own message as the toast.
 */
package tw.pelrolio.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Visit.VisitActivity;
import tw.pelrolio.android.ui.Visit.VisitDetailActivity;
import tw.pelrolio.android.ui.Visit.VisitHistoryActivity;
import tw.pelrolio.android.ui.Visit.VisitUserRegisterActivity;

/** Customer visits (HomeFragment.toVisit): the task list, a task's progress, a room's history. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        VisitLogin.logIn();
    }

    @Test
    public void theVisitListOpensTheTaskTheServerSends() {
        // One task is answered; its TaskName fills the row and its TaskId is passed on the click.
        erp.answer("VisitManage_bl/DownloadTask", VisitLogin.answer(true, "[{\"TaskId\":\"V1\",\"TaskName\":\"春季拜访\"}]"));
        VisitActivity activity = Robolectric.buildActivity(VisitActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // laidOut sizes the list so the row views exist before they are read.
        View row = VisitLogin.laidOut(list).getChildAt(0);
        assertEquals("春季拜访", ((TextView) row.findViewById(R.id.tv_line1)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("V1", next.getStringExtra(VisitDetailActivity.mTaskId));
    }

    @Test
    public void aTaskShowsItsCoverageAndATaskWithoutIdIsRefused() {
        erp.answer("VisitManage_bl/GetTaskExecutionInfo", VisitLogin.answer(true,
                "{\"UnvisitCount\":3,\"AppointmentCount\":1,\"VisitedCount\":2,\"PlanCoverageRate\":50,\"RealCoverageRate\":12.5}"));
        Intent intent = new Intent().putExtra(VisitDetailActivity.mTaskId, "V1");
        final VisitDetailActivity activity = Robolectric.buildActivity(VisitDetailActivity.class, intent).setup().get();
        // Waiting until the real rate has text means the execution info has been applied.
        ErpServer.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_real_rate)).length() > 0);
        // 50 is shown as "50%" and 12.5 as "12.5%": whole numbers lose the decimal, fractions keep
        // it.
        assertEquals("计划覆盖率：50%", ((TextView) activity.findViewById(R.id.tv_plan_rate)).getText().toString());
        assertEquals("实际覆盖率：12.5%", ((TextView) activity.findViewById(R.id.tv_real_rate)).getText().toString());
        assertTrue(erp.requests("VisitManage_bl/GetTaskExecutionInfo").get(0).get("Attribute").contains("<TaskId>V1</TaskId>"));

        // Built without the TaskId extra, the screen shows the "parameter error" toast;
        // showedToast matches any toast shown so far, not only the latest.
        Robolectric.buildActivity(VisitDetailActivity.class).setup();
        ErpServer.waitFor(() -> ShadowToast.showedToast("参数错误"));
    }

    @Test
    public void aRoomsHistoryListsPastVisitsAndAFailureShowsTheMessage() {
        erp.answer("VisitManage_bl/GetVisitHistory", VisitLogin.answer(true,
                "[{\"VisitTime\":\"2024-03-01\",\"VisitUserName\":\"王五\",\"Content\":\"漏水已修\"}]"));
        Intent intent = new Intent().putExtra("mRoomID", "R7");
        VisitHistoryActivity activity = Robolectric.buildActivity(VisitHistoryActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = VisitLogin.laidOut(list).getChildAt(0);
        // The visit's Content fills the third line of the row.
        assertEquals("漏水已修", ((TextView) row.findViewById(R.id.tv_line3)).getText().toString());

        // The same room intent is reused with a failing answer, whose message becomes the toast.
        erp.answer("VisitManage_bl/GetVisitHistory", VisitLogin.answer(false, "查询失败"));
        Robolectric.buildActivity(VisitHistoryActivity.class, intent).setup();
        ErpServer.waitFor(() -> "查询失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aVisitIsSavedWithTheServersQuestionnaireButNotWithoutTheVisitedPerson() {
        erp.answer("VisitManage_bl/GetQuestions_v2", VisitLogin.answer(true, "{\"DetailId\":\"D1\","
                + "\"RelationsWithOwners\":\"本人\",\"VisitWayID\":\"W1\",\"VisitWay\":\"上门\",\"Questions\":[]}"));
        erp.answer("VisitManage_bl/SaveQuestion_v2", VisitLogin.answer(true, "保存成功"));
        Intent intent = new Intent().putExtra("mTaskId", "T1").putExtra("mRoomID", "R7").putExtra("mRoomName", "1-101")
                .putExtra("CustID", "C1").putExtra("mCustName", "李四").putExtra("mPhone", "13800000000");
        final VisitUserRegisterActivity activity = Robolectric.buildActivity(VisitUserRegisterActivity.class, intent).setup().get();
        // Waiting for the relationship text from the questionnaire means DetailId and the visit
        // way are loaded before submitting.
        ErpServer.waitFor(() -> "本人".equals(((TextView) activity.findViewById(R.id.tv_nexus)).getText().toString()));

        activity.findViewById(R.id.btn_submit).performClick();
        ErpServer.waitFor(() -> erp.requests("VisitManage_bl/SaveQuestion_v2").size() == 1);
        String saved = erp.requests("VisitManage_bl/SaveQuestion_v2").get(0).get("Attribute");
        // The save must combine the server's DetailId and VisitWayID with the customer name and
        // phone from the intent.
        assertTrue(saved.contains("D1") && saved.contains("李四") && saved.contains("13800000000") && saved.contains("W1"));

        // Removing only the customer name leaves the visited person empty, so the second submit is
        // refused.
        intent.removeExtra("mCustName");
        final VisitUserRegisterActivity blank = Robolectric.buildActivity(VisitUserRegisterActivity.class, intent).setup().get();
        ErpServer.waitFor(() -> "本人".equals(((TextView) blank.findViewById(R.id.tv_nexus)).getText().toString()));
        blank.findViewById(R.id.btn_submit).performClick();
        ErpServer.waitFor(() -> "请输入受访对象".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // There is still only one save request, so the refused submit sent nothing.
        assertEquals(1, erp.requests("VisitManage_bl/SaveQuestion_v2").size());
    }
}
