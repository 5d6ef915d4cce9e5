/*
 * Covers the plan detail screen: the order and opening of uncompleted points, and the scan and
 * photo rules a plan can set. It also covers the complete button, temporary tasks, the route tab,
 * and adding points found by a server search. openPlan stores plan T1 with spot-check point P2
 * saved before must-check point P1, then builds the screen. firstPoint finds the uncompleted
 * points fragment and lays out its list to return the first row. The last test goes through three
 * screens by hand, building each from the intent the one before it started and passing results
 * back.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.databinding.ActivitySelectInquiryBinding;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.SelectInquiryActivity;
import tw.pelrolio.android.ui.inspectionPlan.SelectPointActivity;
import tw.pelrolio.android.ui.inspectionPlan.camera.TaskLineFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.UnCompletePointFragment2;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;

/** A plan's uncompleted points (InspectionPlanActivity -> InspectionPlanDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class PlanPointsTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        InspectionLogin.logIn();
    }

    /** Plan T1 with a spot-check point P2 and a must-check point P1, as the download stores them. */
    private static InspectionPlanDetailActivity openPlan(int mustScan, int mustPhoto) {
        TaskBean plan = new TaskBean();
        plan.setTaskId("T1");
        plan.setPlanName("一号楼核查");
        plan.setEndTime("2099-01-01 00:00:00");
        // A value of 1 makes the plan require a scan or a photo; the scan test and the photo test
        // each set one, and the others set neither.
        plan.setTaskPointIsScan(mustScan);
        plan.setTaskPointIsPhotograph(mustPhoto);
        InspectionPlanModel model = new InspectionPlanModel();
        model.deleteAll();
        model.saveInspectionPlanList(Collections.singletonList(plan));
        // P2 is saved first, so P1 leading the list comes from its must-check flag, not from save
        // order.
        model.saveTaskPointList(Arrays.asList(point("P2", "车库", 0), point("P1", "大堂", 1)));
        Intent intent = new Intent().putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, "T1");
        return Robolectric.buildActivity(InspectionPlanDetailActivity.class, intent).setup().get();
    }

    private static TaskPoint point(String id, String name, int mustCheck) {
        TaskPoint point = new TaskPoint();
        point.setTaskId("T1");
        point.setPointId(id);
        point.setTpId("TP" + id);
        point.setPointName(name);
        point.setIsMustCheck(mustCheck);
        return point;
    }

    /**
     * Runs the main looper first so the fragments are attached, and expects exactly two
     * uncompleted points.
     */
    private static View firstPoint(InspectionPlanDetailActivity activity) {
        ShadowLooper.idleMainLooper();
        View root = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnCompletePointFragment2) root = f.getView();
        }
        // root stays null when no UnCompletePointFragment2 is attached, and this lookup then
        // throws.
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aMustCheckPointLeadsAndOpensItsObjects() {
        // With no scan or photo required, clicking the must-check row opens the object screen for
        // P1.
        InspectionPlanDetailActivity activity = openPlan(0, 0);
        View row = firstPoint(activity);
        assertEquals("大堂", ((TextView) row.findViewById(R.id.tv_point_name)).getText().toString());

        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(InspectionObjectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("P1", open.getStringExtra(InspectionObjectActivity.param_inspection_plan_point_id));
    }

    @Test
    public void anUnscannedPointIsRefusedWhenThePlanAsksForAScan() {
        InspectionPlanDetailActivity activity = openPlan(1, 0);
        // The first row is P1. With a scan required and none recorded, clicking it only shows the
        // scan prompt.
        firstPoint(activity).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请先扫描点位后才能进行操作", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void completingWithoutAPhotoAsksForOne() {
        InspectionPlanDetailActivity activity = openPlan(0, 1);
        // With a photo required and none stored, completing P1 shows the photo prompt, and its
        // point state stays 0.
        firstPoint(activity).findViewById(R.id.tv_complete).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("未发现核查照片，请拍照", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new InspectionPlanModel().getPointState("T1", "P1"));
    }

    @Test
    public void anActivePlanOffersItsCompleteButton() {
        InspectionPlanDetailActivity activity = openPlan(0, 0);
        // The complete button has id btn_refresh. Confirming its dialog is refused while a
        // must-check point is unfinished.
        View complete = activity.findViewById(R.id.btn_refresh);
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("还有必查点位没有操作完成！", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savingATemporaryTaskOpensItsCommonPoints() {
        new InspectionPlanModel().deleteAll();
        // A temporary task with no stored plan; saving opens the common point screen and passes
        // the task id as mTaskId.
        Intent intent = new Intent().putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, "TMP")
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_temporary, true);
        InspectionPlanDetailActivity activity = Robolectric.buildActivity(InspectionPlanDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_save).performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrencyPointActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("TMP", open.getStringExtra("mTaskId"));
    }

    @Test
    public void theRouteTabListsMustCheckPointsBySortAndTheSignedOnesByTime() {
        InspectionPlanDetailActivity activity = openPlan(0, 0);
        InspectionPlanModel model = new InspectionPlanModel();
        // P3 is a must-check point with sort -1, already done (state 1) and with a sign time. It
        // is stored after the screen opened, so it is read when the route tab appears.
        TaskPoint first = point("P3", "门岗", 1);
        first.setSort(-1);
        first.setPointState(1);
        first.setDidTime("2026-12-16 08:00:00");
        model.saveTaskPointList(Collections.singletonList(first));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Moves to the route tab, index 2, and lets its fragment start.
        ShadowLooper.idleMainLooper();
        View route = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskLineFragment) route = f.getView();
        }

        RecyclerView starts = route.findViewById(R.id.rv_start);
        starts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        starts.layout(0, 0, 1080, 1920);
        // The start list holds two rows with P3 first, both empty views are hidden, and the point
        // list holds all three points.
        assertEquals(2, starts.getAdapter().getItemCount());
        assertEquals("门岗", ((TextView) starts.getChildAt(0).findViewById(R.id.tv_row_title)).getText().toString());
        assertEquals(View.GONE, route.findViewById(R.id.include_empty_start).getVisibility());
        assertEquals(View.GONE, route.findViewById(R.id.include_empty_point).getVisibility());
        assertEquals(3, ((RecyclerView) route.findViewById(R.id.rv_point)).getAdapter().getItemCount());
    }

    @Test
    public void pointsFoundByTheChosenKindAreAddedToThePlan() {
        // Two points match the keyword, and AddTaskPoint answers success.
        erp.answer("ComprehensiveInspectionManage_bl/SearchPoint",
                "{\"Result\":true,\"data\":[{\"PointId\":\"P7\",\"PointName\":\"电梯\"},{\"PointId\":\"P8\",\"PointName\":\"电梯间\"}]}");
        erp.answer("ComprehensiveInspectionManage_bl/AddTaskPoint", "{\"Result\":true,\"data\":\"添加成功\"}");
        InspectionPlanDetailActivity detail = openPlan(0, 0);
        // The title bar's right action starts the inquiry screen, which is then built from that
        // intent.
        detail.findViewById(R.id.tv_right).performClick();
        Intent toInquiry = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectInquiryActivity.class.getName(), toInquiry.getComponent().getClassName());
        SelectInquiryActivity inquiry = Robolectric.buildActivity(SelectInquiryActivity.class, toInquiry).setup().get();
        // Reads the data binding of the inquiry layout from the content view's first child.
        ActivitySelectInquiryBinding kinds = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) inquiry.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("按通用点位查询", kinds.f.getText().toString());
        kinds.f.performClick();

        Intent toPoints = shadowOf(inquiry).getNextStartedActivity();
        // The chosen option starts the point screen with query type 1.
        assertEquals("1", toPoints.getStringExtra(InspectionPlanDetailActivity.param_inspection_query_point_type));
        SelectPointActivity points = Robolectric.buildActivity(SelectPointActivity.class, toPoints).setup().get();
        EditText search = points.findViewById(R.id.et_search);
        // Query type 1 sets the common-point hint and hides the scan icon.
        assertEquals("请输入通用点位名称", search.getHint().toString());
        assertEquals(View.GONE, points.findViewById(R.id.iv_scan).getVisibility());
        // Typing the keyword sends SearchPoint, and the wait ends when both answered points are
        // listed.
        search.setText("电梯");
        final RecyclerView list = points.findViewById(R.id.rv_point);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        points.findViewById(R.id.btn_select_all).performClick();
        points.findViewById(R.id.btn_confirm).performClick();
        ErpServer.waitFor(() -> !erp.requests("ComprehensiveInspectionManage_bl/AddTaskPoint").isEmpty());
        // Runs the looper one second at a time until the point screen finishes after the add
        // succeeds.
        ErpServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return points.isFinishing();
        });

        String sent = erp.requests("ComprehensiveInspectionManage_bl/AddTaskPoint").get(0).get("Attribute");
        // Both chosen ids are sent comma-joined, in answer order, for plan T1.
        assertTrue(sent, sent.contains("<TaskID>T1</TaskID>") && sent.contains("<PointIDs>P7,P8</PointIDs>"));
        List<Map<String, String>> searches = erp.requests("ComprehensiveInspectionManage_bl/SearchPoint");
        // Only the last search is checked, since typing may search more than once; it must carry
        // type 1 and the whole keyword.
        String searched = searches.get(searches.size() - 1).get("Attribute");
        assertTrue(searched, searched.contains("<PointType>1</PointType>") && searched.contains("<Keyword>电梯</Keyword>"));
        assertEquals(Activity.RESULT_OK, shadowOf(points).getResultCode());
        // The point screen's result is passed back to the inquiry screen, which then finishes as
        // well.
        shadowOf(inquiry).receiveResult(toPoints, Activity.RESULT_OK, shadowOf(points).getResultIntent());
        assertTrue(inquiry.isFinishing());
    }
}
