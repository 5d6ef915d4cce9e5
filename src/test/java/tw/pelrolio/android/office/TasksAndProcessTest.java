/*
 * Exercises three areas against stubbed ERP endpoints after OfficeLogin.logIn: the self-task list,
 * the list of workflows the user started, and the assist and delay applications of a work order.
 * List screens query during setup, so stubs come first, and the test then polls until the adapter
 * or an empty view reflects the reply. The application tests build ApplyActivity from a
 * ReportDealDetailBean, whose reserve time and hour limit are the base for the delay calculation.
 * They check either the XML that was sent or that nothing was sent at all.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.ui.myprocess.MyProcessActivity;
import tw.pelrolio.android.ui.selfTasks.SelfTasksActivity;

/** Self tasks (toSelfTasks), my process (toMyProcess) and a work order's applications (apply). */
@RunWith(RobolectricTestRunner.class)
public class TasksAndProcessTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        OfficeLogin.logIn();
    }

    @Test
    public void selfTasksAreListedByTab() {
        erp.answer("TaskManage/SearchTask", OfficeLogin.answer(true,
                "[{\"TaskNO\":\"T-9\",\"PlanName\":\"消防巡查\",\"BeginTime\":\"2024-05-01\",\"EndTime\":\"2024-05-02\",\"State\":1}]"));
        SelfTasksActivity activity = Robolectric.buildActivity(SelfTasksActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first tab's query runs during setup; the poll waits for its single row.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("消防巡查", ((TextView) OfficeLogin.laidOut(list).getChildAt(0).findViewById(R.id.tv_plan_name)).getText().toString());

        // The stub is swapped before switching tabs, so the second query gets the refusal and its
        // message must become the toast.
        erp.answer("TaskManage/SearchTask", OfficeLogin.answer(false, "\"没有权限\""));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        ErpServer.waitFor(() -> "没有权限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The last recorded SearchTask request is the one sent for the second tab, which the
        // assertion expects to carry Type 1.
        assertTrue(erp.requests("TaskManage/SearchTask").get(erp.requests("TaskManage/SearchTask").size() - 1)
                .get("Attribute").contains("<Type>1</Type>"));
    }

    @Test
    public void myProcessesShowOrTheEmptyView() {
        erp.answer("WorkFlowManage/GetMyInitiateWorkFlows", OfficeLogin.answer(true,
                "[{\"Title\":\"请假\",\"TypeName\":\"人事\",\"WorkStartDate\":\"2024-05-01\",\"CompleteName\":\"经理\",\"WorkDays\":\"2\"}]"));
        MyProcessActivity activity = Robolectric.buildActivity(MyProcessActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("请假", ((TextView) OfficeLogin.laidOut(list).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The first load asks for page 1.
        assertTrue(erp.requests("WorkFlowManage/GetMyInitiateWorkFlows").get(0).get("Attribute").contains("<PageIndex>1</PageIndex>"));

        // A fresh screen given an empty reply must show the no-content view instead of rows.
        erp.answer("WorkFlowManage/GetMyInitiateWorkFlows", OfficeLogin.answer(true, "[]"));
        MyProcessActivity empty = Robolectric.buildActivity(MyProcessActivity.class).setup().get();
        final View noContent = empty.findViewById(R.id.include_no_content);
        ErpServer.waitFor(() -> noContent.getVisibility() == View.VISIBLE);
    }

    /**
     * Builds the application screen for one work order. The title decides which application it is.
     * The reserve time plus its 24-hour limit is the point from which delay hours are counted.
     */
    private ApplyActivity apply(String title) {
        ReportDealDetailBean report = new ReportDealDetailBean();
        report.setIncidentID("I1");
        report.setIncidentNum("BS-1");
        report.setCommID("C9");
        report.setReserveDate("2024-05-01 08:00:00");
        report.setDealLimit(24);
        Intent intent = new Intent().putExtra(ApplyActivity.Title, title).putExtra(ApplyActivity.ReportDealDetailBean, report);
        return Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
    }

    @Test
    public void anAssistApplicationIsSentAndClosesTheScreen() {
        erp.answer("IncidentAcceptManage/IncidentAssistApply", OfficeLogin.answer(true, "\"提交成功\""));
        ApplyActivity activity = apply("协助申请");
        ((EditText) activity.findViewById(R.id.ed_content)).setText("人手不足");
        ((EditText) activity.findViewById(R.id.ed_help_num)).setText("2");
        // The assertion below expects the typed help count inside HelpMoney, following the
        // incident id and the reason.
        activity.findViewById(R.id.btn_ok).performClick();
        ErpServer.waitFor(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(erp.requests("IncidentAcceptManage/IncidentAssistApply").get(0).get("Attribute")
                .contains("<IncidentID>I1</IncidentID><AssistReason>人手不足</AssistReason><HelpMoney>2</HelpMoney>"));
    }

    @Test
    public void aDelayOverThirtyDaysIsRefused() {
        // 744 hours is 31 days, above the 720 hours that 30 days allow, so the screen must refuse
        // before sending anything.
        ApplyActivity activity = apply("延期申请");
        ((EditText) activity.findViewById(R.id.ed_content)).setText("缺料");
        // 2024-06-02 08:00 is 744 hours after the reserve date plus its 24-hour limit
        ((TextView) activity.findViewById(R.id.tv_defer_time)).setText("2024-06-02 08:00");
        // Setting the defer time text is enough for the screen to recompute the hour field, which
        // is shown as a double.
        assertEquals("744.0", ((TextView) activity.findViewById(R.id.ed_defer_hour)).getText().toString());
        activity.findViewById(R.id.btn_ok).performClick();
        ErpServer.waitFor(() -> "延期时数不能超过30天".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An empty erp.received proves that no request of any kind left the screen.
        assertEquals(0, erp.received.size());
    }

    @Test
    public void decimalDeferHoursGiveTheDeferTime() {
        ApplyActivity activity = apply("延期申请");
        // Clicking the hour field opens a number dialog rather than editing the field in place.
        activity.findViewById(R.id.ed_defer_hour).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_number)).setText("1.5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The 08:00 reserve time plus the 24-hour limit gives 08:00 the next day, and 1.5 more
        // hours gives 09:30, written with slashes and seconds.
        assertEquals("2024/05/02 09:30:00", ((TextView) activity.findViewById(R.id.tv_defer_time)).getText().toString());
    }
}
