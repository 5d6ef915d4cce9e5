/*
 * Walks the public-area patrol: the plan list, the points tab of the detail screen, scanning and
 * checking a point, its remark and its contract, and completing tasks. Setup saves a single plan
 * with its points and their standards nested inside it, and PubLickBeanModel stores all of it in
 * one call. Patrol data stays local, but the contract screen fetches from the server. For that,
 * the erp rule stubs GetDivfContract and records the point id it is asked for. The main looper is
 * idled after actions, and lists are laid out by hand before their rows are read.
 */
package tw.pelrolio.android.publicarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.pubLick.ContractInformationActivity;
import tw.pelrolio.android.ui.pubLick.PubLickActivity;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.ui.pubLick.PublicRemarkActivity;
import tw.pelrolio.android.ui.pubLick.fragment.PublicPointFragment;

/** Public-area patrol (HomeFragment.toPubLick): tasks, scanning, checking and completing a point, its contract. */
@RunWith(RobolectricTestRunner.class)
public class PublicAreaPatrolTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Kept as a field so tests can read back what the screens wrote.
     */
    private PubLickBeanModel model;

    @Before
    public void logInAndDownload() {
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
        model = new PubLickBeanModel();
        // Clearing first keeps rows left by earlier tests out of the lists and counts.
        model.deleteAll();
        PublicPointBean point = new PublicPointBean();
        point.setPointId("P3");
        point.setPointName("地下车库");
        point.setIsMustCheck(1);
        // This remark is the text the remark screen must show in the last test.
        point.setRemark("雨天注意排水沟");
        PublicStandard standard = new PublicStandard();
        standard.setTaskId("T3");
        standard.setPointId("P3");
        standard.setObjName("车库地面");
        standard.setCheckStandard("无积水");
        // The standard is nested in the point and the point in the plan, so the single save call
        // below writes all three.
        point.setStandards(Collections.singletonList(standard));
        PubLickBean plan = new PubLickBean();
        plan.setTaskId("T3");
        plan.setPlanName("公区日巡");
        // Begin and end times this far apart keep the plan current whenever the test runs.
        plan.setBeginTime("2020-01-01 00:00");
        plan.setEndTime("2099-12-31 23:59");
        // Requires a scan before a point can be checked.
        plan.setTaskPointIsScan(1);
        plan.setPoints(Collections.singletonList(point));
        model.saveInspectionPlanList(Collections.singletonList(plan));
    }

    /**
     * A RecyclerView creates child views only after measure and layout; exact 1080 by 1920 specs
     * give room for every row used here.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Finds the points tab among the fragments attached to the detail screen. If the tab is
     * absent, it fails with an AssertionError.
     */
    private static PublicPointFragment pointsTab(PubLickDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof PublicPointFragment) {
                return (PublicPointFragment) f;
            }
        }
        throw new AssertionError("no points tab");
    }

    @Test
    public void patrolScansChecksAndCompletesThePointAndShowsItsContract() {
        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.rv_main));
        assertEquals("公区日巡", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_plan_name)).getText().toString());
        plans.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("T3", open.getStringExtra(PubLickDetailActivity.mTaskId));

        PubLickDetailActivity detail = Robolectric.buildActivity(PubLickDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        PublicPointFragment tab = pointsTab(detail);
        RecyclerView points = laidOut((RecyclerView) tab.getView().findViewById(R.id.rv_point));
        assertEquals("地下车库", ((TextView) points.getChildAt(0).findViewById(R.id.tv_point_name)).getText().toString());

        // Simulates the scanner returning P3 in the result extra with request code 1.
        tab.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "P3"));
        ShadowLooper.idleMainLooper();
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        Intent object = shadowOf(detail).getNextStartedActivity();
        assertEquals(PubLickObjectActivity.class.getName(), object.getComponent().getClassName());
        // Scanning a point moves the plan state from 0 to 1.
        assertEquals(1, model.getPlanState("T3"));
        PubLickObjectActivity objects = Robolectric.buildActivity(PubLickObjectActivity.class, object).setup().get();
        ShadowLooper.idleMainLooper();
        // Here select-all lives in the toolbar, and the confirming icon is shown only after it has
        // been clicked.
        assertTrue(objects.findViewById(R.id.tv_tool_bar_select_all).isShown());
        objects.findViewById(R.id.tv_tool_bar_select_all).performClick();
        assertTrue(objects.findViewById(R.id.iv_tool_bar_select_true).isShown());
        objects.findViewById(R.id.iv_tool_bar_select_true).performClick();
        ShadowLooper.idleMainLooper();
        // The stored result of the only standard becomes the qualified text.
        assertEquals("合格", model.loadStandardList("T3", "P3").get(0).getTaskResult());

        // The contract link starts the contract screen for this point. Its intent is kept so the
        // screen can be built after the stub is registered.
        laidOut(points).getChildAt(0).findViewById(R.id.tv_contract).performClick();
        Intent contractIntent = shadowOf(detail).getNextStartedActivity();
        // The data field is itself a JSON string holding an array, so the inner quotes are escaped
        // once for the outer JSON and again for Java.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/GetDivfContract", "{\"Result\":true,\"data\":"
                + "\"[{\\\"ContractSign\\\":\\\"HT-1\\\",\\\"ContractName\\\":\\\"车库保洁\\\"}]\"}");
        ContractInformationActivity contract = Robolectric.buildActivity(ContractInformationActivity.class, contractIntent).setup().get();
        TextView sign = contract.findViewById(R.id.tv_contract_sign);
        // Polls until the reply has filled in the contract number.
        ErpServer.waitFor(() -> !sign.getText().toString().isEmpty());
        // The screen puts its own label in front of the contract number.
        assertEquals("合同编号：HT-1", sign.getText().toString());
        // The regex keeps only the PointID text, which must be the point whose contract link was
        // clicked.
        assertEquals("P3", erp.requests("ComprehensiveInspectionPatrolManage_bl/GetDivfContract").get(0).get("Attribute")
                .replaceAll(".*<PointID>(.*)</PointID>.*", "$1"));

        // Completing from the points list needs no dialog; the point then leaves the list and
        // counts as a completed must-check point.
        laidOut(points).getChildAt(0).findViewById(R.id.tv_complete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, laidOut(points).getAdapter().getItemCount());
        assertEquals(1, model.getCompleteMustCheckPointCount("T3"));
    }

    @Test
    public void aCompletedTaskWithAllPointsCheckedCannotBeCompletedAgain() {
        // Marks the only point done before the task itself is completed.
        PublicPointBean point = model.getTaskPoint("T3", "P3");
        point.setPointState(1);
        model.updateTaskPoint(point);
        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.rv_main));
        plans.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        Button complete = laidOut(plans).getChildAt(0).findViewById(R.id.btn_complete);
        assertEquals("任务已完成", complete.getText().toString());
        // After confirming, the button shows its finished text and has lost its listener, so
        // completion cannot run twice.
        assertFalse(complete.hasOnClickListeners());
    }

    @Test
    public void contractRefusalIsShown() {
        // A refusal whose data field is plain text, which the screen must show as a toast.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/GetDivfContract", "{\"Result\":false,\"data\":\"该点位无合同\"}");
        Intent intent = new Intent().putExtra(ContractInformationActivity.mPointID, "P3");
        ContractInformationActivity contract = Robolectric.buildActivity(ContractInformationActivity.class, intent).setup().get();
        // Comparing with equals on the literal is false while no toast exists yet, so the poll
        // keeps going instead of throwing.
        ErpServer.waitFor(() -> "该点位无合同".equals(ShadowToast.getTextOfLatestToast()));
        // When the server refuses, the contract number stays empty.
        assertEquals("", ((TextView) contract.findViewById(R.id.tv_contract_sign)).getText().toString());
    }

    @Test
    public void remarkOfThePointIsShown() {
        // Opened with only the task id and no point scanned, yet the remark link is expected to
        // open.
        PubLickDetailActivity detail = Robolectric.buildActivity(PubLickDetailActivity.class,
                new Intent().putExtra(PubLickDetailActivity.mTaskId, "T3")).setup().get();
        ShadowLooper.idleMainLooper();
        laidOut((RecyclerView) pointsTab(detail).getView().findViewById(R.id.rv_point))
                .getChildAt(0).findViewById(R.id.tv_remark).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublicRemarkActivity.class.getName(), open.getComponent().getClassName());
        PublicRemarkActivity remark = Robolectric.buildActivity(PublicRemarkActivity.class, open).setup().get();
        // The remark screen shows the point's stored remark text unchanged.
        assertEquals("雨天注意排水沟", ((TextView) remark.findViewById(R.id.tv_content)).getText().toString());
    }
}
