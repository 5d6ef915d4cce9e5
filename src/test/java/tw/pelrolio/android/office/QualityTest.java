/*
 * Drives the quality-inspection screens under Robolectric against ERP endpoints stubbed through
 * the erp rule. Each test first logs in through OfficeLogin. The search screen only gathers
 * filters and starts the list screen, and the list screen sends SearchTask during setup, so each
 * stub is registered before the screen that calls it is built. Later screens receive their task as
 * a parcelable QualityBean. That bean is either carried over from a list row or parsed with Gson
 * from the same JSON shape the server sends. Tests check the XML sent in the Attribute field and
 * the toasts and screen state that follow.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.Quality.QualityChangeActivity;
import tw.pelrolio.android.ui.Quality.QualityCloseActivity;
import tw.pelrolio.android.ui.Quality.QualityListActivity;

/** Quality checks (toQuality): the search, the task list, and closing a task. */
@RunWith(RobolectricTestRunner.class)
public class QualityTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        OfficeLogin.logIn();
    }

    @Test
    public void aSearchListsTheTasksAndARowOpensItsClosing() {
        QualityActivity search = Robolectric.buildActivity(QualityActivity.class,
                new Intent().putExtra(QualityActivity.mTitle, "Quality")).setup().get();
        // The final assertion expects this state choice to be sent as TaskState 1, next to the
        // fixed task type and the typed task number.
        search.findViewById(R.id.state_3).performClick();
        ((EditText) search.findViewById(R.id.ed_task_no)).setText("Q-1");
        search.findViewById(R.id.bt_search).performClick();
        // Clicking search sends nothing by itself; it only starts the list screen, whose intent
        // carries the filters on.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(QualityListActivity.class.getName(), next.getComponent().getClassName());

        // Registered before the list is built, because the list sends its SearchTask query during
        // setup.
        erp.answer("ComprehensiveInspectionManage_bl/SearchTask", OfficeLogin.answer(true,
                "[{\"TaskId\":\"T7\",\"TaskNO\":\"Q-1\",\"PlanName\":\"大堂巡视\",\"TaskStatue\":1,\"CanClose\":1}]"));
        QualityListActivity list = Robolectric.buildActivity(QualityListActivity.class, next).setup().get();
        final RecyclerView rows = list.findViewById(R.id.rl_view);
        // Rows appear only after the reply is handled, so the test polls until an adapter exists
        // and holds exactly the one stubbed task.
        ErpServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Map<String, String> request = erp.requests("ComprehensiveInspectionManage_bl/SearchTask").get(0);
        // The whole Attribute is passed as the failure message, so a mismatch shows the full XML
        // that was sent.
        assertTrue(request.get("Attribute"), request.get("Attribute").contains("<TaskState>1</TaskState><TaskType>综合巡视</TaskType><TaskNO>Q-1</TaskNO>"));

        // The list is measured and laid out first so that a child view exists for the first row.
        android.view.View row = OfficeLogin.laidOut(rows).getChildAt(0);
        assertEquals("大堂巡视", ((TextView) row.findViewById(R.id.tv_plan_name)).getText().toString());
        // The row's close link passes that row's bean on, so the closing screen receives task T7
        // under the mQualityBean extra.
        row.findViewById(R.id.tv_close).performClick();
        Intent close = shadowOf(list).getNextStartedActivity();
        assertEquals(QualityCloseActivity.class.getName(), close.getComponent().getClassName());
        assertEquals("T7", ((QualityBean) close.getParcelableExtra("mQualityBean")).getTaskId());
    }

    @Test
    public void aTaskIsNotClosedWithoutAReason() {
        erp.answer("ComprehensiveInspectionManage_bl/SearchTask", OfficeLogin.answer(true,
                "[{\"TaskId\":\"T7\",\"TaskNO\":\"Q-1\",\"PlanName\":\"大堂巡视\"}]"));
        QualityBean task = new com.google.gson.Gson().fromJson("{\"TaskId\":\"T7\",\"TaskNO\":\"Q-1\",\"PlanName\":\"大堂巡视\"}", QualityBean.class);
        QualityCloseActivity activity = Robolectric.buildActivity(QualityCloseActivity.class,
                new Intent().putExtra("mTaskType", "综合巡视").putExtra("mQualityBean", task)).setup().get();
        assertEquals("大堂巡视", ((TextView) activity.findViewById(R.id.tv_plan_name)).getText().toString());
        // No close reason was picked, so the screen must stop at the toast and never call
        // CloseTask.
        activity.findViewById(R.id.tv_close).performClick();
        // String.valueOf turns a missing toast into the text "null", so the poll keeps waiting
        // instead of throwing.
        ErpServer.waitFor(() -> "请选择关闭原因".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, erp.requests("ComprehensiveInspectionManage_bl/CloseTask").size());
    }

    @Test
    public void aRefusedHandoverKeepsTheChangeScreenOpen() {
        // A refusal stub: its message text is what the screen is expected to show as a toast.
        erp.answer("ComprehensiveInspectionManage_bl/HandoverTask", OfficeLogin.answer(false, "\"任务已关闭\""));
        QualityBean task = new com.google.gson.Gson().fromJson("{\"TaskId\":\"T7\",\"TaskRoleName\":\"保安\"}", QualityBean.class);
        QualityChangeActivity activity = Robolectric.buildActivity(QualityChangeActivity.class,
                new Intent().putExtra("mTaskType", "综合巡视").putExtra("mQualityBean", task)).setup().get();
        assertEquals("保安", ((TextView) activity.findViewById(R.id.tv_old_duty)).getText().toString());
        activity.findViewById(R.id.tv_change).performClick();
        ErpServer.waitFor(() -> "任务已关闭".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The handover request carries the task type from the intent extra and the task id from
        // the bean.
        assertTrue(erp.requests("ComprehensiveInspectionManage_bl/HandoverTask").get(0).get("Attribute")
                .contains("<TaskType>综合巡视</TaskType><TaskId>T7</TaskId>"));
        // A refused handover must leave the screen open so the user can try again.
        assertTrue(!activity.isFinishing());
    }
}
