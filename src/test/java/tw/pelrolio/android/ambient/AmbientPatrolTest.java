/*
 * Runs the environment patrol screens under Robolectric against a task seeded straight into the
 * local store. Before each test, a logged-in user and plan T2 are saved, with one must-check point
 * P2 and one standard. The tests build each screen from the intent the previous one started, feed
 * scan results in directly, and check both widgets and stored state. The helpers lay RecyclerViews
 * out by hand and find the unfinished-points tab among the fragments.
 */
package tw.pelrolio.android.ambient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.ambient.AmbientActivity;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.fragment.AmbientUnPointFragment;

/** Environment patrol (HomeFragment.toAmbient): downloaded tasks, scanning and completing a point. */
@RunWith(RobolectricTestRunner.class)
public class AmbientPatrolTest {
    /**
     * The same store the screens read, used both to seed data and to check what the screens wrote.
     */
    private AmbientBeanModel model;

    @Before
    public void logInAndDownload() {
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
        model = new AmbientBeanModel();
        // Starts from an empty store, so rows from an earlier test cannot add to the counts
        // checked below.
        model.deleteAll();
        AmbientBean plan = new AmbientBean();
        plan.setTaskId("T2");
        plan.setPlanName("大堂保洁");
        // A window from 2020 to 2099 keeps the plan current whenever the test runs.
        plan.setBeginTime("2020-01-01 00:00");
        plan.setEndTime("2099-12-31 23:59");
        // Requires the point to be scanned before work on it, which the third test relies on.
        plan.setTaskPointIsScan(1);
        model.saveInspectionPlanList(Collections.singletonList(plan));
        AmbientPoint point = new AmbientPoint();
        point.setTaskId("T2");
        point.setPointId("P2");
        point.setPointName("一楼大堂");
        point.setIsMustCheck(1);
        model.savePointList(Collections.singletonList(point));
        AmbientStandard standard = new AmbientStandard();
        standard.setTaskId("T2");
        standard.setPointId("P2");
        standard.setObjName("地面");
        standard.setCheckStandard("地面无垃圾");
        model.saveTaskStandard(Collections.singletonList(standard));
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out, so this gives it an
     * exact 1080 by 1920 size. Call it again after the data changes to see the new rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static AmbientUnPointFragment unfinishedTab(AmbientDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof AmbientUnPointFragment) {
                return (AmbientUnPointFragment) f;
            }
        }
        // Fails the test, rather than returning null, when the detail screen has no such tab.
        throw new AssertionError("no unfinished-points tab");
    }

    private static void scan(AmbientUnPointFragment tab, String code) {
        // Delivers the scanner's answer as the fragment would receive it: request code 1 with the
        // code under the result extra. Idling the looper then runs the work the fragment posts.
        tab.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", code));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void patrolScansAndCompletesThePoint() {
        AmbientActivity list = Robolectric.buildActivity(AmbientActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        assertEquals("大堂保洁", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_plan_name)).getText().toString());
        // Tapping the plan row starts the detail screen. Robolectric records the intent instead of
        // starting it, so the test reads it back and builds the screen below.
        plans.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("T2", open.getStringExtra(AmbientDetailActivity.mTaskId));

        AmbientDetailActivity detail = Robolectric.buildActivity(AmbientDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        AmbientUnPointFragment tab = unfinishedTab(detail);
        RecyclerView points = laidOut((RecyclerView) tab.getView().findViewById(R.id.recycler_view));
        assertEquals("一楼大堂", ((TextView) points.getChildAt(0).findViewById(R.id.tv_point_name)).getText().toString());

        scan(tab, "P2");
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        Intent object = shadowOf(detail).getNextStartedActivity();
        assertEquals(AmbientObjectActivity.class.getName(), object.getComponent().getClassName());
        // The plan's state moves to 1 once its point has been scanned.
        assertEquals(1, model.getPlanState("T2"));
        AmbientObjectActivity objects = Robolectric.buildActivity(AmbientObjectActivity.class, object).setup().get();
        ShadowLooper.idleMainLooper();
        // Selecting all standards and marking them qualified stores 合格 as the result of the only
        // standard.
        objects.findViewById(R.id.tv_select_all).performClick();
        objects.findViewById(R.id.btn_qualified).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("合格", model.loadStandardList("T2", "P2").get(0).getTaskResult());

        // The points list is laid out again because its data changed; finishing asks for
        // confirmation in a dialog.
        laidOut(points).getChildAt(0).findViewById(R.id.layout_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // The finished point leaves the unfinished list, counts as a completed must-check point,
        // and flags the plan with IsUpdate 1.
        assertEquals(0, laidOut(points).getAdapter().getItemCount());
        assertEquals(1, model.getCompleteMustCheckPointCount("T2"));
        assertEquals(1, model.getInspectionPlanBean("T2").getIsUpdate());
    }

    @Test
    public void aCompletedTaskWithAllPointsCheckedCannotBeCompletedAgain() {
        // The point is marked done up front, so the task can be completed straight from the plan
        // list.
        AmbientPoint point = model.getTaskPoint("T2", "P2");
        point.setPointState(1);
        model.updateTaskPoint(point);
        AmbientActivity list = Robolectric.buildActivity(AmbientActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        plans.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        Button complete = laidOut(plans).getChildAt(0).findViewById(R.id.btn_complete);
        assertEquals("任务已完成", complete.getText().toString());
        // After completing, the button shows the finished text and no longer responds to clicks.
        assertFalse(complete.hasOnClickListeners());
    }

    @Test
    public void pointIsNotCompletedBeforeItsScanAndStandards() {
        Intent open = new Intent().putExtra(AmbientDetailActivity.mTaskId, "T2");
        AmbientDetailActivity detail = Robolectric.buildActivity(AmbientDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView points = laidOut((RecyclerView) unfinishedTab(detail).getView().findViewById(R.id.recycler_view));
        // Finishing before scanning is refused with a toast asking for the scan first.
        points.getChildAt(0).findViewById(R.id.layout_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先扫描点位后才能进行操作", ShadowToast.getTextOfLatestToast());

        scan(unfinishedTab(detail), "P2");
        // After the scan, finishing is still refused while a standard is unchecked, and the model
        // still returns the one point.
        laidOut(points).getChildAt(0).findViewById(R.id.layout_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("还有对象标准未核查", ShadowToast.getTextOfLatestToast());
        assertEquals(1, model.loadInspectionPlanPointList("T2", false).size());
    }
}
