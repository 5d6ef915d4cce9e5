/*
 * These tests cover the greening patrol offline, with no server: data is saved into the local
 * store through GreenBeanModel and the screens read it from there. Setup saves a user and one task
 * T3 with one must-check point P3 and one standard, then the tests drive GreenActivity,
 * GreenDetailActivity and GreenObjectActivity. After each action the tests assert both the views
 * and the model's stored state. The helpers force RecyclerView layout so rows exist, find the tab
 * fragments by class, and feed scan results straight into UnPointFragment.onActivityResult.
 */
package tw.pelrolio.android.green;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Green.fragment.AmbientCompleteFragment;
import tw.pelrolio.android.ui.Green.fragment.LineFragment;
import tw.pelrolio.android.ui.Green.GreenActivity;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.fragment.IncidentFragment;
import tw.pelrolio.android.ui.Green.fragment.InspectionCameraFragment;
import tw.pelrolio.android.ui.Green.fragment.UnPointFragment;

/** Greening patrol (HomeFragment.toGreen): a downloaded task, scanning, standards and completing a point. */
@RunWith(RobolectricTestRunner.class)
public class GreenPatrolTest {
    /**
     * The same model that seeds the data is used to check what the screens wrote back.
     */
    private GreenBeanModel model;

    @Before
    public void logInAndDownload() {
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
        model = new GreenBeanModel();
        // Cleared before saving, so the counts asserted later (one plan, one point, one standard)
        // hold.
        model.deleteAll();
        GreenBean plan = new GreenBean();
        plan.setTaskId("T3");
        plan.setPlanName("草坪养护");
        // The window runs from 2020 to 2099, so the task counts as current whenever the test runs.
        plan.setBeginTime("2020-01-01 00:00");
        plan.setEndTime("2099-12-31 23:59");
        plan.setTaskPointIsScan(1);
        model.saveInspectionPlanList(Collections.singletonList(plan));
        GreenPoint point = new GreenPoint();
        point.setTaskId("T3");
        point.setPointId("P3");
        point.setPointName("中心草坪");
        // Marked must-check, so after completion getCompleteMustCheckPointCount("T3") reads 1.
        point.setIsMustCheck(1);
        model.savePointList(Collections.singletonList(point));
        GreenStandard standard = new GreenStandard();
        standard.setTaskId("T3");
        standard.setPointId("P3");
        standard.setObjName("草坪");
        standard.setCheckStandard("无杂草");
        model.saveTaskStandard(Collections.singletonList(standard));
    }

    /**
     * Lays the list out at 1080x1920 so the adapter binds rows to children. It returns the same
     * list for chaining and is called again after data changes.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Only fragments already added to the manager are searched. ViewPager tabs are added after
     * setCurrentItem and an idle, which is why the tests do that first.
     */
    private static <T extends Fragment> T tab(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * The fragment's view must already exist, or getView() is null.
     */
    private static RecyclerView list(Fragment tab, int id) {
        return laidOut((RecyclerView) tab.getView().findViewById(id));
    }

    /**
     * Request code 1 with the code under "result" imitates the scanner. Idling lets the toast and
     * any started activity be posted before the caller checks them.
     */
    private static void scan(UnPointFragment tab, String code) {
        tab.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", code));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void patrolScansChecksAndCompletesThePoint() throws Exception {
        // A real, empty file for the photo that should be accepted, unlike the missing path tried
        // first.
        File photo = File.createTempFile("lawn", ".jpg");
        GreenActivity list = Robolectric.buildActivity(GreenActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        assertEquals("草坪养护", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_plan_name)).getText().toString());
        plans.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("T3", open.getStringExtra(GreenDetailActivity.mTaskId));

        GreenDetailActivity detail = Robolectric.buildActivity(GreenDetailActivity.class, open).setup().get();
        // Idling lets the detail pager add its fragments, so tab() can find UnPointFragment.
        ShadowLooper.idleMainLooper();
        UnPointFragment tab = tab(detail, UnPointFragment.class);
        RecyclerView points = laidOut((RecyclerView) tab.getView().findViewById(R.id.recycler_view));
        assertEquals("中心草坪", ((TextView) points.getChildAt(0).findViewById(R.id.tv_point_name)).getText().toString());

        // Scanning P3 opens the object screen and moves plan T3 to state 1.
        scan(tab, "P3");
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        Intent object = shadowOf(detail).getNextStartedActivity();
        assertEquals(GreenObjectActivity.class.getName(), object.getComponent().getClassName());
        assertEquals(1, model.getPlanState("T3"));
        GreenObjectActivity objects = Robolectric.buildActivity(GreenObjectActivity.class, object).setup().get();
        ShadowLooper.idleMainLooper();
        // Selecting all standards makes the qualified button visible. Pressing it stores "合格" on
        // the standard.
        objects.findViewById(R.id.tv_select_all).performClick();
        assertTrue(objects.findViewById(R.id.btn_qualified).isShown());
        objects.findViewById(R.id.btn_qualified).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("合格", model.loadStandardList("T3", "P3").get(0).getTaskResult());
        ViewPager objectTabs = (ViewPager) objects.findViewById(R.id.view_pager);
        objectTabs.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // Request code 4 carries the edited photo path and its time. A path with no file is
        // refused and nothing is stored.
        tab(objects, InspectionCameraFragment.class).onActivityResult(4, Activity.RESULT_OK,
                new Intent().putExtra("key_image_path", "/no/such.jpg").putExtra("key_image_Time", "2024/05/01 09:00:00"));
        ShadowLooper.idleMainLooper();
        assertEquals("添加失败,图片不存在", ShadowToast.getTextOfLatestToast());
        tab(objects, InspectionCameraFragment.class).onActivityResult(4, Activity.RESULT_OK,
                new Intent().putExtra("key_image_path", photo.getPath()).putExtra("key_image_Time", "2024/05/01 09:00:00"));
        ShadowLooper.idleMainLooper();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The accepted photo is stored as one file row for T3/P3.
        assertEquals(1, model.loadPointFileList("T3", "P3").size());
        objectTabs.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(0, list(tab(objects, IncidentFragment.class), R.id.recycler_view).getAdapter().getItemCount());

        // Re-laying out picks up the rows bound since the first layout. Finishing then needs the
        // dialog's confirm.
        laidOut(points).getChildAt(0).findViewById(R.id.layout_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // The finished point leaves the open list and counts as one completed must-check point.
        assertEquals(0, laidOut(points).getAdapter().getItemCount());
        assertEquals(1, model.getCompleteMustCheckPointCount("T3"));

        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The completed tab now lists P3, and the line tab shows one point and one line entry.
        assertEquals(1, list(tab(detail, AmbientCompleteFragment.class), R.id.recycler_view).getAdapter().getItemCount());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(tab(detail, LineFragment.class), R.id.rv_point).getAdapter().getItemCount());
        assertEquals(1, list(tab(detail, LineFragment.class), R.id.rv_line).getAdapter().getItemCount());
    }

    @Test
    public void aCompletedTaskWithAllPointsCheckedCannotBeCompletedAgain() {
        // Marks P3 as done in the store before the list opens, so the task can be completed.
        GreenPoint point = model.getTaskPoint("T3", "P3");
        point.setPointState(1);
        model.updateTaskPoint(point);
        GreenActivity list = Robolectric.buildActivity(GreenActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        plans.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        Button complete = laidOut(plans).getChildAt(0).findViewById(R.id.btn_complete);
        assertEquals("任务已完成", complete.getText().toString());
        // After completion the button reads "任务已完成" and has no listener, so pressing it again does
        // nothing.
        assertFalse(complete.hasOnClickListeners());
    }

    @Test
    public void pointIsNotCompletedBeforeItsScanAndStandards() {
        // Opened directly, with the scan flag set, instead of through the plan list.
        Intent open = new Intent().putExtra(GreenDetailActivity.mTaskId, "T3").putExtra(GreenDetailActivity.mIsScan, true);
        GreenDetailActivity detail = Robolectric.buildActivity(GreenDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView points = laidOut((RecyclerView) tab(detail, UnPointFragment.class).getView().findViewById(R.id.recycler_view));
        points.getChildAt(0).findViewById(R.id.layout_finish).performClick();
        ShadowLooper.idleMainLooper();
        // Finishing before any scan is refused.
        assertEquals("请先扫描点位后才能进行操作", ShadowToast.getTextOfLatestToast());

        // A code that matches no point of T3 is refused.
        scan(tab(detail, UnPointFragment.class), "P9");
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", ShadowToast.getTextOfLatestToast());
        scan(tab(detail, UnPointFragment.class), "P3");
        // Even after P3 is scanned, finishing is refused while its standard is still unchecked.
        laidOut(points).getChildAt(0).findViewById(R.id.layout_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("还有对象标准未核查", ShadowToast.getTextOfLatestToast());
        // P3 is still returned by loadInspectionPlanPointList("T3", false), so the refusals left
        // it unfinished.
        assertEquals(1, model.loadInspectionPlanPointList("T3", false).size());
    }
}
