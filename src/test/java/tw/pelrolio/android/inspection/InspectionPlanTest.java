/*
 * Checks the inspection plan list screen: the history tab's server search and its failure message,
 * opening stored plans by end time, and the download flow that stores plans with their points and
 * standards. Server answers are registered before the screen that asks for them is built. Stored
 * plans are cleared with deleteAll before a test saves the ones it needs, so only those are
 * listed. A RecyclerView has row children only after layout, so lists are measured and laid out by
 * hand before rows are read.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;

/** The inspection plan list (HomeFragment.toInspectionPlan): history from the server, local plans. */
@RunWith(RobolectricTestRunner.class)
public class InspectionPlanTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        InspectionLogin.logIn();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 size so its visible rows exist as
     * children, and returns the same list for chaining.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void historyTabShowsTheTasksTheServerFinds() {
        // The data field is a JSON string that holds an array, so its inner quotes are escaped
        // twice: once inside the JSON string and once for Java.
        erp.answer("ComprehensiveInspectionManage_bl/GetHistoryTask", "{\"Result\":true,\"data\":"
                + "\"[{\\\"TaskId\\\":\\\"T1\\\",\\\"PlanName\\\":\\\"一号楼核查\\\"}]\"}");
        InspectionPlanActivity activity = Robolectric.buildActivity(InspectionPlanActivity.class).setup().get();

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The third tab, index 2, is selected first; the search button then sends the history
        // request.
        activity.findViewById(R.id.btn_search).performClick();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the one answered task to reach the adapter, since the answer is handled after
        // the click returns.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        TextView name = laidOut(list).getChildAt(0).findViewById(R.id.tv_task_name);
        assertEquals("一号楼核查", name.getText().toString());
        Map<String, String> request = erp.requests("ComprehensiveInspectionManage_bl/GetHistoryTask").get(0);
        // The request names the plan type and asks for page 1, and its form body carries the
        // Attribute field.
        assertTrue(request.get("Attribute").contains("<TaskType>品质核查</TaskType>"));
        assertTrue(request.get("Attribute").contains("<PageIndex>1</PageIndex>"));
        assertTrue("the login goes in the body, not the address", request.get("body").contains("Attribute="));
    }

    @Test
    public void historyFailureShowsTheServersMessage() {
        // With Result false, the data text is expected as a toast and the list stays empty.
        erp.answer("ComprehensiveInspectionManage_bl/GetHistoryTask", "{\"Result\":false,\"data\":\"查询失败\"}");
        InspectionPlanActivity activity = Robolectric.buildActivity(InspectionPlanActivity.class).setup().get();

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        activity.findViewById(R.id.btn_search).performClick();

        ErpServer.waitFor(() -> "查询失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void anExpiredPlanIsRefusedAndACurrentOneOpens() {
        // Two stored plans that differ only in end time: one already past and one far ahead.
        TaskBean expired = new TaskBean();
        expired.setTaskId("OLD");
        expired.setPlanName("过期计划");
        expired.setEndTime("2000-01-01 00:00:00");
        TaskBean current = new TaskBean();
        current.setTaskId("NEW");
        current.setPlanName("当前计划");
        current.setEndTime("2099-01-01 00:00:00");
        InspectionPlanModel model = new InspectionPlanModel();
        // Clears stored plans first, so the list holds exactly these two.
        model.deleteAll();
        model.saveInspectionPlanList(Arrays.asList(expired, current));
        InspectionPlanActivity activity = Robolectric.buildActivity(InspectionPlanActivity.class).setup().get();
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());

        // Row order is not assumed: each row is matched by its name before it is clicked.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            if ("过期计划".equals(((TextView) row.findViewById(R.id.tv_task_name)).getText().toString())) {
                row.performClick();
            }
        }
        ErpServer.waitFor(() -> "任务已过期，不允许操作！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The expired plan only shows the refusal toast and starts no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            if ("当前计划".equals(((TextView) row.findViewById(R.id.tv_task_name)).getText().toString())) {
                row.performClick();
            }
        }
        // The current plan opens the detail screen, passing its task id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InspectionPlanDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NEW", next.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id));
    }

    @Test
    public void aDownloadKeepsThePlansWithTheirPointsAndStandards() {
        // The base info answer gives the plan type the type name HC, which the download request
        // must send as TaskType.
        erp.answer("BaseInfoManage/GetBaseInfo",
                "{\"Result\":true,\"data\":{\"BaseDic\":[{\"Id\":\"1\",\"Code\":\"品质核查\",\"TypeName\":\"HC\"}],\"RiskLevel\":[]}}");
        // One task whose point and standard paging fields describe one page of one item each; the
        // point and standard answers below fill them.
        erp.answer("ComprehensiveInspectionManage_bl/DownloadTask_v3", "{\"Result\":true,\"data\":[{\"TaskId\":\"T9\","
                + "\"TaskNO\":\"HC9\",\"PlanName\":\"九号楼\",\"EndTime\":\"2099-01-01\",\"PointPager\":1,\"PointCount\":1,"
                + "\"PointPageSize\":10,\"StandardPager\":1,\"StandardCount\":1,\"StandardPageSize\":10}]}");
        erp.answer("ComprehensiveInspectionManage_bl/DownloadTaskPointWithPager_v3",
                "{\"Result\":true,\"data\":[{\"TaskId\":\"T9\",\"PointId\":\"P9\",\"PointName\":\"大堂\",\"IsMustCheck\":1}]}");
        erp.answer("ComprehensiveInspectionManage_bl/DownloadTaskPointStandardWithPager",
                "{\"Result\":true,\"data\":[{\"TaskId\":\"T9\",\"PointId\":\"P9\",\"StandardId\":\"S9\",\"CheckStandard\":\"地面干净\"}]}");
        new InspectionPlanModel().deleteAll();
        InspectionPlanActivity plans = Robolectric.buildActivity(InspectionPlanActivity.class).setup().get();
        // The title bar's right action opens a dialog whose first entry starts the download screen
        // with the plan type name.
        plans.findViewById(R.id.tv_right).performClick();
        TextView download = ShadowDialog.getLatestDialog().findViewById(R.id.tv_first);
        assertEquals("下载核查任务", download.getText().toString());
        download.performClick();
        Intent toDownload = shadowOf(plans).getNextStartedActivity();
        assertEquals("品质核查", toDownload.getStringExtra("mTypeName"));

        // Builds the download screen from the captured intent, then runs the main looper three
        // seconds ahead so that work posted with a delay can run.
        Robolectric.buildActivity(DownloadNewActivity.class, toDownload).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        final InspectionPlanModel model = new InspectionPlanModel();
        // The store fills only after the download requests return, so the test waits until both
        // the point and its standard are present.
        ErpServer.waitFor(() -> model.loadTaskPointList("T9").size() == 1 && model.loadStandardList("T9", "P9").size() == 1);
        assertEquals("九号楼", model.getInspectionPlanBean("T9").getPlanName());
        assertEquals("大堂", model.loadTaskPointList("T9").get(0).getPointName());
        assertTrue(erp.requests("ComprehensiveInspectionManage_bl/DownloadTask_v3").get(0).get("Attribute")
                .contains("<TaskType>HC</TaskType>"));
    }
}
