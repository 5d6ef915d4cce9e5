/*
 * Downloads one plan through DownloadActivity against answered endpoints, then opens
 * InspectionTrackActivity for task T1. The plan has three points: P1 with Sort 3, done and
 * scanned; P2 with Sort 2, open and not scanned; and P3 with Sort 1, open but scanned. The planned
 * tab is expected to list all three, highest Sort first. An open point opens its inspection
 * screen, and a done point shows a toast instead. The actual tab is expected to list only the
 * scanned points, earliest scan first. The list and the tabs are found by child position in the
 * page.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Main.DownloadActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionTrackActivity;

/** A plan downloaded by DownloadActivity, on its route (InspectionTrackActivity): the planned order and the scanned order. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    private InspectionTrackActivity activity;
    private RecyclerView list;

    @Before
    public void downloadAndOpenTrack() {
        InspectionLogin.logIn();
        // The download screen also calls the task-count, problem and user endpoints, so each gets
        // an answer; the last two return empty data.
        erp.answer("ComprehensiveInspectionManage/GetTaskCount", "{\"Result\":true,\"data\":{\"CPCount\":1}}");
        erp.answer("QualityManage/GetProblem", "{\"Result\":true,\"data\":[]}");
        erp.answer("QualityManage/GetUserByCommId", "{\"Result\":true,\"data\":[]}");
        erp.answer("ComprehensiveInspectionManage/DownloadTaskWithPager", "{\"Result\":true,\"data\":[{\"TaskId\":\"T1\",\"PlanName\":\"一号楼\",\"Points\":["
                + "{\"PointId\":\"P1\",\"PointName\":\"大堂\",\"Sort\":3,\"PointState\":1,\"ScanTime\":\"2026-01-01 09:00\"},"
                + "{\"PointId\":\"P2\",\"PointName\":\"车库\",\"Sort\":2,\"PointState\":0},"
                + "{\"PointId\":\"P3\",\"PointName\":\"屋顶\",\"Sort\":1,\"PointState\":0,\"ScanTime\":\"2026-01-01 08:00\"}]}]}");
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // The download runs asynchronously, so setup waits until the paged download has been
        // requested once and the screen reports that it has finished.
        ErpServer.waitFor(() -> erp.requests("ComprehensiveInspectionManage/DownloadTaskWithPager").size() == 1 && download.isDownloaded());

        Intent intent = new Intent().putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, "T1");
        activity = Robolectric.buildActivity(InspectionTrackActivity.class, intent).setup().get();
        // The route list is the page's third child; the tab bar is its fourth.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list = (RecyclerView) page.getChildAt(2);
    }

    /**
     * Lays the list out at a fixed size so that its rows exist, then reads the title of the given
     * row.
     */
    private String name(int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(tw.pelrolio.android.R.id.tv_row_title)).getText().toString();
    }

    @Test
    public void plannedRouteOpensAnOpenPointAndRefusesADoneOne() {
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows follow Sort from high to low: P1 with Sort 3 first, then P2 with Sort 2.
        assertEquals("大堂", name(0));
        assertEquals("车库", name(1));

        // Row 1 is P2, whose PointState is 0, so it opens InspectionObjectActivity with its point
        // ID.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(InspectionObjectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("P2", open.getStringExtra(InspectionObjectActivity.param_inspection_plan_point_id));

        // Row 0 is P1, whose PointState is 1, and it is expected to show a toast rather than open
        // the point.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该点位任务已完成", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void actualRouteListsOnlyScannedPointsByScanTime() {
        // Selecting the second tab switches the same RecyclerView to the actual route.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((TabLayout) page.getChildAt(3)).getTabAt(1).select();

        // P3 is listed even though its state is 0, and P2 is left out for lacking a scan time; P3
        // comes before P1 because it was scanned earlier.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("屋顶", name(0));
        assertEquals("大堂", name(1));
    }
}
