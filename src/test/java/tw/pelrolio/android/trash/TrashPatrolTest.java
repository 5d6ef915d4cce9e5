/*
 * Walks the trash patrol screens under Robolectric over a local database seeded before each test
 * with one task T4, one must-check point P4 that needs a scan, and one check standard. The first
 * test goes from the task list to the detail screen, scans the point, marks its standard
 * qualified, registers the point and then looks at the completed and route tabs. The other two
 * check that a task whose points are all done can be completed only once, and that an overdue task
 * refuses a scan. RecyclerViews are measured and laid out by hand before their children are read.
 */
package tw.pelrolio.android.trash;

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
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Trash.capture.CompletedPointFragment;
import tw.pelrolio.android.ui.Trash.capture.TrashLineFragment;
import tw.pelrolio.android.ui.Trash.TrashActivity;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Trash.capture.TrashPointFragment;

/** Trash management (HomeFragment.toTrash): a downloaded task, scanning, standards and completing a point. */
@RunWith(RobolectricTestRunner.class)
public class TrashPatrolTest {
    /**
     * The tests use this to seed rows and to read database state back for their assertions.
     */
    private TrashBeanModel model;

    /**
     * deleteAll runs first so that rows left by earlier tests don't add to the lists. The end time
     * in 2099 keeps the task in date, the scan flag on the plan makes scanning part of the flow,
     * and the must-check flag on the point makes it count in getCompleteMustCheckPointCount.
     */
    @Before
    public void logInAndDownload() {
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
        model = new TrashBeanModel();
        model.deleteAll();
        TrashBean plan = new TrashBean();
        plan.setTaskId("T4");
        plan.setPlanName("垃圾清运");
        plan.setBeginTime("2020-01-01 00:00");
        plan.setEndTime("2099-12-31 23:59");
        plan.setTaskPointIsScan(1);
        model.saveInspectionPlanList(Collections.singletonList(plan));
        TrashPoint point = new TrashPoint();
        point.setTaskId("T4");
        point.setPointId("P4");
        point.setPointName("垃圾房");
        point.setIsMustCheck(1);
        model.savePointList(Collections.singletonList(point));
        TrashStandard standard = new TrashStandard();
        standard.setTaskId("T4");
        standard.setPointId("P4");
        standard.setObjName("草坪");
        standard.setCheckStandard("无杂草");
        model.saveTaskStandard(Collections.singletonList(standard));
    }

    /**
     * Robolectric doesn't lay views out on its own, so the list is given an exact 1080×1920
     * measure and layout before getChildAt can return rows. It is called again after data changes
     * so that the new rows are bound.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Returns the first fragment of the given type that the support fragment manager holds. A
     * ViewPager tab may not exist until its page is selected and the looper idled, in which case
     * this throws.
     */
    private static <T extends Fragment> T tab(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment tab, int id) {
        return laidOut((RecyclerView) tab.getView().findViewById(id));
    }

    /**
     * Hands the fragment a scan result directly: request code 1, RESULT_OK and the code under the
     * "result" extra. Idling then runs whatever work the fragment posted.
     */
    private static void scan(TrashPointFragment tab, String code) {
        tab.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", code));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void patrolScansChecksAndCompletesThePoint() {
        TrashActivity list = Robolectric.buildActivity(TrashActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        assertEquals("垃圾清运", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_plan_name)).getText().toString());
        plans.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // getNextStartedActivity takes the intent from the shadow's queue, so each started
        // activity can be read only once.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("T4", open.getStringExtra(TrashDetailActivity.mTaskId));

        TrashDetailActivity detail = Robolectric.buildActivity(TrashDetailActivity.class, open).setup().get();
        // Idling lets work posted during setup finish before the fragments are searched.
        ShadowLooper.idleMainLooper();
        TrashPointFragment tab = tab(detail, TrashPointFragment.class);
        RecyclerView points = laidOut((RecyclerView) tab.getView().findViewById(R.id.recycler_view));
        assertEquals("垃圾房", ((TextView) points.getChildAt(0).findViewById(R.id.tv_point_name)).getText().toString());

        // Scanning P4 on an in-date task is expected to show the success toast, open
        // TrashObjectActivity and move the plan state from 0 to 1.
        scan(tab, "P4");
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        Intent object = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrashObjectActivity.class.getName(), object.getComponent().getClassName());
        assertEquals(1, model.getPlanState("T4"));
        TrashObjectActivity objects = Robolectric.buildActivity(TrashObjectActivity.class, object).setup().get();
        ShadowLooper.idleMainLooper();
        // The qualified button is expected to show only once standards are selected; pressing it
        // records 合格 as the one standard's result.
        objects.findViewById(R.id.tv_select_all).performClick();
        assertTrue(objects.findViewById(R.id.btn_qualified).isShown());
        objects.findViewById(R.id.btn_qualified).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("合格", model.loadStandardList("T4", "P4").get(0).getTaskResult());

        // Registering the point asks for confirmation in a dialog. After confirming, the point
        // leaves the pending list and the must-check completed count goes to 1.
        laidOut(points).getChildAt(0).findViewById(R.id.layout_register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, laidOut(points).getAdapter().getItemCount());
        assertEquals(1, model.getCompleteMustCheckPointCount("T4"));

        // Pages 1 and 2 hold the completed-point and route tabs, which are looked up only after
        // their page has been selected and the looper idled.
        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(tab(detail, CompletedPointFragment.class), R.id.recycler_view).getAdapter().getItemCount());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(tab(detail, TrashLineFragment.class), R.id.rv_point).getAdapter().getItemCount());
        assertEquals(1, list(tab(detail, TrashLineFragment.class), R.id.rv_line).getAdapter().getItemCount());
    }

    /**
     * The point is marked done (state 1) before the list opens, so completing the task goes
     * through the dialog's positive button.
     */
    @Test
    public void aCompletedTaskWithAllPointsCheckedCannotBeCompletedAgain() {
        TrashPoint point = model.getTaskPoint("T4", "P4");
        point.setPointState(1);
        model.updateTaskPoint(point);
        TrashActivity list = Robolectric.buildActivity(TrashActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        plans.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        // Once the task is complete, the button's text changes and it has no click listener left,
        // so it can't be pressed a second time.
        Button complete = laidOut(plans).getChildAt(0).findViewById(R.id.btn_complete);
        assertEquals("任务已完成", complete.getText().toString());
        assertFalse(complete.hasOnClickListeners());
    }

    /**
     * The end time is moved into the past by writing the bean straight through the DAO. The detail
     * screen is then opened with a hand-built intent that asks for scanning.
     */
    @Test
    public void overdueTaskRefusesTheScan() {
        TrashBean plan = model.getInspectionPlanBean("T4");
        plan.setEndTime("2001-01-01 00:00");
        GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getTrashBeanDao().update(plan);
        Intent open = new Intent().putExtra(TrashDetailActivity.mTaskId, "T4").putExtra(TrashDetailActivity.mIsScan, true);
        TrashDetailActivity detail = Robolectric.buildActivity(TrashDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        scan(tab(detail, TrashPointFragment.class), "P4");
        // The refused scan shows the overdue toast, leaves the plan state at 0 and starts no
        // activity.
        assertEquals("已逾期，请获取有效任务", ShadowToast.getTextOfLatestToast());
        assertEquals(0, model.getPlanState("T4"));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
