/*
 * Exercises the point screen for one stored plan point. It covers marking objects against their
 * standards, refusing an empty selection, reporting a failed standard with its photo, listing
 * stored photos and videos, and storing a recorded video. openPoint clears the store, saves plan
 * T1, point P1 and two standards, and builds the screen with the extras the point list passes. It
 * then moves the pager to the requested tab and returns that tab fragment's view. Every test calls
 * openPoint first, which sets the controller and activity fields used later to deliver results and
 * to pause and resume.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.RuntimeEnvironment;
import android.Manifest;
import android.media.MediaFormat;
import android.os.Environment;
import android.provider.MediaStore;
import android.net.Uri;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.app.AppPaths;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.inspectionPlan.camera.PlanCameraFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.PlanIncidentFragment;
import tw.pelrolio.android.ui.inspectionPlan.camera.PlanObjectFragment;

/** A point's objects checked against their standards, its photos and its incidents (the point list -> InspectionObjectActivity). */
@RunWith(RobolectricTestRunner.class)
public class ObjectCheckTest {
    /**
     * Tests seed data and check results through this model, which the screen reads and writes as
     * well.
     */
    private final InspectionPlanModel model = new InspectionPlanModel();

    @Before
    public void logIn() {
        InspectionLogin.logIn();
    }

    /** Opens point P1 of plan T1 the way the point list does, with two standards stored for it. */
    private ActivityController<InspectionObjectActivity> controller;
    /**
     * Set together with controller by openPoint, and null until then.
     */
    private InspectionObjectActivity activity;

    /**
     * Opens on the objects tab.
     */
    private View openPoint() {
        return openPoint(PlanObjectFragment.class);
    }

    private View openPoint(Class<? extends Fragment> tab) {
        // Clears every stored plan, so only T1's data is present.
        model.deleteAll();
        TaskBean plan = new TaskBean();
        plan.setTaskId("T1");
        model.saveInspectionPlanList(Collections.singletonList(plan));
        TaskPoint point = new TaskPoint();
        point.setTaskId("T1");
        point.setPointId("P1");
        point.setTpId("TP1");
        point.setPointName("大堂");
        model.saveTaskPointList(Collections.singletonList(point));
        // Two standards worth 5 points each, with sort 1 and 2. The first, with object name 地面, is
        // the one the report test fails.
        model.saveTaskStandard(Arrays.asList(standard("S1", "地面", 1), standard("S2", "玻璃", 2)));
        Intent intent = new Intent()
                .putExtra(InspectionObjectActivity.param_inspection_plan_task_id, "T1")
                .putExtra(InspectionObjectActivity.param_inspection_plan_point_id, "P1")
                .putExtra(InspectionObjectActivity.param_inspection_plan_is_temporary, false)
                .putExtra(InspectionObjectActivity.param_inspection_plan_is_scan, false)
                .putExtra(InspectionObjectActivity.param_inspection_plan_point, point)
                .putExtra(InspectionObjectActivity.IsScore, false);
        // setup takes the activity through create, start and resume with these extras; the
        // controller is kept for later lifecycle calls and results.
        controller = Robolectric.buildActivity(InspectionObjectActivity.class, intent).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(tab == PlanObjectFragment.class ? 0 : tab == PlanCameraFragment.class ? 1 : 2);
        // Lets the pager change and fragment work finish before the fragments are searched. The
        // tab index is 0 for objects, 1 for the camera and 2 for incidents.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        // Reached when no fragment of the requested class is attached, which fails the test.
        throw new AssertionError("no object page");
    }

    /**
     * Each standard gets the point's task, point and TP ids, a check text made of its object name
     * followed by 干净, and an occupied score of 5.
     */
    private static TaskStandard standard(String id, String object, int sort) {
        TaskStandard standard = new TaskStandard();
        standard.setTaskId("T1");
        standard.setPointId("P1");
        standard.setTpId("TP1");
        standard.setTsId(id);
        standard.setObjName(object);
        standard.setCheckStandard(object + "干净");
        standard.setOccupiedScore(5);
        standard.setSort(sort);
        return standard;
    }

    @Test
    public void allObjectsAreMarkedNormalWithTheirFullScore() {
        View page = openPoint();
        // Selects all objects and then marks them normal; each stored standard must then hold the
        // normal result and its full occupied score of 5.
        page.findViewById(R.id.tv_select_all).performClick();
        page.findViewById(R.id.btn_normal).performClick();
        ShadowLooper.idleMainLooper();

        List<TaskStandard> saved = model.loadPointStandardList("T1", "P1");
        assertEquals(2, saved.size());
        for (TaskStandard s : saved) {
            assertEquals("正常", s.getTaskResult());
            assertEquals(5f, s.getScore(), 0f);
        }
    }

    @Test
    public void nothingSelectedIsRefused() {
        View page = openPoint();
        // With nothing selected, the abnormal button only shows the prompt, and the first standard
        // keeps a null result.
        page.findViewById(R.id.btn_abnormal).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请选择巡查对象", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, model.loadPointStandardList("T1", "P1").get(0).getTaskResult());
    }

    @Test
    public void aFailedStandardIsReportedWithThePhotosAndTheIncidentIsKept() {
        View page = openPoint(PlanIncidentFragment.class);
        // After the incident tab is open, a problem photo for the point is stored directly and the
        // first standard is stored as failed.
        model.addInspectionPlanFile("问题图片", "T1", "P1", "/sdcard/a.jpg", "2026-01-01 09:00");
        TaskStandard failed = model.loadPointStandardList("T1", "P1").get(0);
        failed.setTaskResult("不正常");
        model.updateTaskStandard(failed);

        // Confirm opens the report screen with the title, the photo path, and text naming the
        // point and the failed object with its standard.
        page.findViewById(R.id.btn_confirm).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportPublicActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("品质核查", report.getStringExtra("mTitle"));
        assertEquals("/sdcard/a.jpg", report.getStringExtra("planFile"));
        assertEquals("品质核查不合格点位：大堂\n不合格项:\n1、地面-地面干净 -不合格\n", report.getStringExtra("PlanContent"));

        PointIncident incident = new PointIncident();
        incident.setIncidentID("I1");
        // Returning RESULT_OK with an incident stores that incident for the point, and the plan
        // state reads 1 afterwards.
        shadowOf(activity).receiveResult(report, Activity.RESULT_OK, new Intent().putExtra("InspectionPlanIncidentBean", incident));
        assertEquals("I1", model.loadInspectionPlanIncidentList("T1", "P1").get(0).getIncidentID());
        assertEquals(1, model.getPlanState("T1"));
    }

    @Test
    public void storedPhotosAndVideosAreListedUnderTheirKinds() {
        View page = openPoint(PlanCameraFragment.class);
        model.addInspectionPlanFile("正常图片", "T1", "P1", "/sdcard/a.jpg", "");
        model.addInspectionPlanFile("正常视频", "T1", "P1", "/sdcard/b.mp4", "");
        // Pausing and resuming makes the camera tab load the files that were stored after it
        // opened.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        RecyclerView files = page.findViewById(R.id.recycler_view);
        // A 4000-pixel height lays out every row, headers included, as children.
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 1080, 4000);

        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < files.getChildCount(); i++) {
            TextView type = files.getChildAt(i).findViewById(R.id.tv_file_type);
            TextView name = files.getChildAt(i).findViewById(R.id.tv_file_name);
            // Header rows have a type view. File rows give their name when the name is shown and
            // are written as picture otherwise.
            rows.append(type != null ? type.getText() : name.getVisibility() == View.VISIBLE ? name.getText() : "picture").append(';');
        }
        // Expected order: the photo header and the photo row, then the video header and the
        // video's name; .* allows anything in between.
        assertTrue(rows.toString(), rows.toString().matches("图片附件;picture;.*视频附件;b\\.mp4;.*"));
    }

    @Test
    public void aRecordedVideoIsCopiedAndStoredWithThePoint() throws Exception {
        // Grants camera, audio and storage permissions, so no permission step stands between the
        // click and the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View page = openPoint(PlanCameraFragment.class);
        page.findViewById(R.id.btn_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());

        // The path the camera would write: the app's file directory plus the last segment of the
        // output Uri placed in the capture intent.
        String recorded = AppPaths.getFileDir() + ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        // Registers a video track for that path with Robolectric's media extractor, so the
        // recorded file can be read as video.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(recorded), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{1, 2, 3, 4});
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        List<PointFile> files = model.loadPointFileList("T1", "P1");
        // Polls up to 100 times, 20 ms apart, running the looper each time (about two seconds in
        // all), until a file is stored.
        for (int i = 0; i < 100 && files.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            files = model.loadPointFileList("T1", "P1");
        }
        assertEquals(1, files.size());
        assertEquals("正常视频", files.get(0).getType());
        // The file is stored as a normal video whose path ends in out_VID_ followed by 8 digits,
        // an underscore and 6 digits, and it is not empty.
        assertTrue(files.get(0).getFilePath(), files.get(0).getFilePath().matches(".*/out_VID_\\d{8}_\\d{6}\\.mp4"));
        assertTrue(new java.io.File(files.get(0).getFilePath()).length() > 0);
    }
}
