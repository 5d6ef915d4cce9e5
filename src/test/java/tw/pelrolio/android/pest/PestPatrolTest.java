/*
 * Walks the pest-control patrol entirely on local storage. No server rule is used; every screen
 * reads the plan, point and standard that setup writes through PestBeanModel. The main test
 * follows a task from the plan list through scanning a point, marking its standard qualified and
 * registering the point, then checks the completed and route tabs of the detail pager. The test
 * idles the main looper after actions before reading views. Lists are laid out by hand so that
 * their rows exist. The model is read back to confirm the plan state, the stored result and the
 * count of completed must-check points.
 */
package tw.pelrolio.android.pest;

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

import com.xys.libzxing.zxing.activity.CaptureActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Pest.fragment.PestCompleteFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestPublicTaskLineFragment;
import tw.pelrolio.android.ui.Pest.PestActivity;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.Pest.fragment.PestUnPointFragment;

/** Pest control (HomeFragment.toPest): a downloaded task, scanning, standards and completing a point. */
@RunWith(RobolectricTestRunner.class)
public class PestPatrolTest {
    /**
     * Kept as a field so tests can read back what the screens wrote.
     */
    private PestBeanModel model;

    @Before
    public void logInAndDownload() {
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
        model = new PestBeanModel();
        // Clearing first keeps rows left by earlier tests out of the lists and counts.
        model.deleteAll();
        PestBean plan = new PestBean();
        plan.setTaskId("T5");
        plan.setPlanName("四害消杀");
        // Begin and end times this far apart keep the plan current whenever the test runs.
        plan.setBeginTime("2020-01-01 00:00");
        plan.setEndTime("2099-12-31 23:59");
        // Requires a scan before a point can be worked on, which the last test relies on.
        plan.setTaskPointIsScan(1);
        model.saveInspectionPlanList(Collections.singletonList(plan));
        PestPoint point = new PestPoint();
        point.setTaskId("T5");
        point.setPointId("P5");
        point.setPointName("地下车库");
        // The only point is must-check, so registering it makes the completed must-check count 1.
        point.setIsMustCheck(1);
        model.savePointList(Collections.singletonList(point));
        // The standard is tied to both the task id and the point id, which is how loadStandardList
        // finds it.
        PestStandard standard = new PestStandard();
        standard.setTaskId("T5");
        standard.setPointId("P5");
        standard.setObjName("草坪");
        standard.setCheckStandard("无杂草");
        model.saveTaskStandard(Collections.singletonList(standard));
    }

    /**
     * A RecyclerView creates child views only after measure and layout; exact 1080 by 1920 specs
     * give room for every row used here.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Finds the tab by type among the fragments attached to the host. If that tab was never
     * attached, it fails the test with an AssertionError.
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
     * Feeds the fragment the result a scanner would return, with the code in the result extra and
     * request code 1, then idles the looper so the follow-up work runs.
     */
    private static void scan(PestUnPointFragment tab, String code) {
        tab.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", code));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void patrolScansChecksAndCompletesThePoint() {
        PestActivity list = Robolectric.buildActivity(PestActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        assertEquals("四害消杀", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_plan_name)).getText().toString());
        plans.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("T5", open.getStringExtra(PestDetailActivity.mTaskId));

        PestDetailActivity detail = Robolectric.buildActivity(PestDetailActivity.class, open).setup().get();
        // The looper is idled before the tab lookup so that the detail screen's fragments are
        // attached.
        ShadowLooper.idleMainLooper();
        PestUnPointFragment tab = tab(detail, PestUnPointFragment.class);
        RecyclerView points = laidOut((RecyclerView) tab.getView().findViewById(R.id.recycler_view));
        assertEquals("地下车库", ((TextView) points.getChildAt(0).findViewById(R.id.tv_point_name)).getText().toString());

        scan(tab, "P5");
        // Scanning the point's own id is accepted, and the fragment then opens the object screen.
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        Intent object = shadowOf(detail).getNextStartedActivity();
        assertEquals(PestObjectActivity.class.getName(), object.getComponent().getClassName());
        // The plan state goes from 0 to 1 once a point is scanned; the last test shows it stays 0
        // without a scan.
        assertEquals(1, model.getPlanState("T5"));
        PestObjectActivity objects = Robolectric.buildActivity(PestObjectActivity.class, object).setup().get();
        ShadowLooper.idleMainLooper();
        // Selecting all makes the qualified button appear, which is checked before it is clicked.
        objects.findViewById(R.id.tv_select_all).performClick();
        assertTrue(objects.findViewById(R.id.btn_qualified).isShown());
        objects.findViewById(R.id.btn_qualified).performClick();
        ShadowLooper.idleMainLooper();
        // The stored result of the only standard becomes the qualified text.
        assertEquals("合格", model.loadStandardList("T5", "P5").get(0).getTaskResult());

        // Laid out again so the row views reflect the adapter's current state.
        laidOut(points).getChildAt(0).findViewById(R.id.layout_register).performClick();
        // Registering asks for confirmation before the point is marked done.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // The registered point leaves the unfinished list and counts toward the must-check total.
        assertEquals(0, laidOut(points).getAdapter().getItemCount());
        assertEquals(1, model.getCompleteMustCheckPointCount("T5"));

        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        // Each page is selected and the looper idled before its fragment is looked up and its
        // lists are read.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(tab(detail, PestCompleteFragment.class), R.id.recycler_view).getAdapter().getItemCount());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(tab(detail, PestPublicTaskLineFragment.class), R.id.rv_point).getAdapter().getItemCount());
        assertEquals(1, list(tab(detail, PestPublicTaskLineFragment.class), R.id.rv_line).getAdapter().getItemCount());
        // Completing one point must not close the task screen.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aCompletedTaskWithAllPointsCheckedCannotBeCompletedAgain() {
        // Marks the only point done, so every point is checked before the task is completed.
        PestPoint point = model.getTaskPoint("T5", "P5");
        point.setPointState(1);
        model.updateTaskPoint(point);
        PestActivity list = Robolectric.buildActivity(PestActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        plans.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        // The dialog's positive button confirms completing the task.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        Button complete = laidOut(plans).getChildAt(0).findViewById(R.id.btn_complete);
        assertEquals("任务已完成", complete.getText().toString());
        // After completion the button shows its finished text and has no click listener, so the
        // task cannot be completed twice.
        assertFalse(complete.hasOnClickListeners());
    }

    @Test
    public void scanButtonOpensTheScannerAndRegisterWaitsForTheScan() {
        // mIsScan set to true makes the detail screen demand a scan before a point can be
        // registered.
        Intent open = new Intent().putExtra(PestDetailActivity.mTaskId, "T5").putExtra(PestDetailActivity.mIsScan, true);
        PestDetailActivity detail = Robolectric.buildActivity(PestDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView points = laidOut((RecyclerView) tab(detail, PestUnPointFragment.class).getView().findViewById(R.id.recycler_view));
        points.getChildAt(0).findViewById(R.id.layout_register).performClick();
        ShadowLooper.idleMainLooper();
        // Registering before scanning only shows this toast.
        assertEquals("请先扫描点位后才能进行操作", ShadowToast.getTextOfLatestToast());

        points.getChildAt(0).findViewById(R.id.layout_scan).performClick();
        Intent scanner = shadowOf(detail).getNextStartedActivity();
        // The scan link starts the zxing CaptureActivity; the result of that screen is simulated
        // by scan in the main test.
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Nothing was scanned, so the plan state is still 0.
        assertEquals(0, model.getPlanState("T5"));
    }
}
