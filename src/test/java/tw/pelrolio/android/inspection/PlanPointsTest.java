package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.camera.UnCompletePointFragment2;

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
        plan.setTaskPointIsScan(mustScan);
        plan.setTaskPointIsPhotograph(mustPhoto);
        InspectionPlanModel model = new InspectionPlanModel();
        model.deleteAll();
        model.saveInspectionPlanList(Collections.singletonList(plan));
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

    private static View firstPoint(InspectionPlanDetailActivity activity) {
        ShadowLooper.idleMainLooper();
        View root = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnCompletePointFragment2) root = f.getView();
        }
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aMustCheckPointLeadsAndOpensItsObjects() {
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
        firstPoint(activity).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请先扫描点位后才能进行操作", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void completingWithoutAPhotoAsksForOne() {
        InspectionPlanDetailActivity activity = openPlan(0, 1);
        firstPoint(activity).findViewById(R.id.tv_complete).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("未发现核查照片，请拍照", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new InspectionPlanModel().getPointState("T1", "P1"));
    }
}
