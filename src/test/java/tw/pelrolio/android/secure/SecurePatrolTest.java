/*
 * Walks the security-patrol flow on the device's local task store, with no server involved.
 * SecureBeanModel is filled as a task download would fill it, and the screens read and write that
 * store. The before method stores a user and empties the store, and download adds one task T1 with
 * one point P1 and one standard. Each test then builds SecureActivity, SecureDetailActivity or
 * SecureObjectActivity and checks both the screen and the model. Scans are fed to UnPointFragment
 * through onActivityResult, dialogs are answered through ShadowDialog, and lists are measured by
 * hand so that their rows exist.
 */
package tw.pelrolio.android.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.secure.SecureActivity;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.ui.secure.fragment.PlanCameraFragment;
import tw.pelrolio.android.ui.secure.fragment.PlanIncidentFragment;
import tw.pelrolio.android.ui.secure.fragment.UnPointFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.DateUtils;

/** Security patrol (HomeFragment.toSecure): downloaded tasks, scanning points, completing a task. */
@RunWith(RobolectricTestRunner.class)
public class SecurePatrolTest {
    /**
     * Opened fresh before each test; tests write through it and read the screens' results back
     * from it.
     */
    private SecureBeanModel model;

    @Before
    public void logInAndDownload() {
        UserInfo info = new UserInfo();
        // UserCode U01 is the value a successful scan records as the checking user.
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
        model = new SecureBeanModel();
        // Clears every stored task so that each test starts from an empty store.
        model.deleteAll();
    }

    /** Stores a task with one point and its standard the way the task download does. */
    private void download(String endDate, int mustCheck) {
        // The three records are joined only by TaskId T1 and PointId P1, the same keys the model
        // lookups in the tests use.
        SecureBean plan = new SecureBean();
        plan.setTaskId("T1");
        plan.setTaskNO("AB-001");
        plan.setPlanName("夜间巡更");
        plan.setBeginTime("2020-01-01 00:00");
        // The end date picks the case: a far-future date keeps the task open, a past date makes
        // scans refuse it as overdue, and today is used by the completion tests.
        plan.setEndTime(endDate + " 23:59");
        plan.setTaskPointIsScan(1);
        model.saveInspectionPlanList(Collections.singletonList(plan));
        SecurePoint point = new SecurePoint();
        point.setTaskId("T1");
        point.setPointId("P1");
        point.setPointName("东门岗亭");
        // mustCheck 1 lets the point count in getCompleteMustCheckPointCount; 0 is used where the
        // point is marked done by hand.
        point.setIsMustCheck(mustCheck);
        model.savePointList(Collections.singletonList(point));
        SecureStandard standard = new SecureStandard();
        standard.setTaskId("T1");
        standard.setPointId("P1");
        standard.setObjName("门岗");
        standard.setCheckStandard("门岗有人值守");
        model.saveTaskStandard(Collections.singletonList(standard));
    }

    private static String today() {
        // Gives the same yyyy-MM-dd shape as the date part that download expects before it appends
        // the time.
        return DateUtils.formatCurrentTime("yyyy-MM-dd");
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView creates no child rows until it is measured and laid out, so without this
        // getChildAt would return null. The fixed 1080 by 1920 size leaves room for the rows used
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returning the list lets a caller lay it out again and read a row in one expression after
        // the data changes.
        return list;
    }

    private static void scan(UnPointFragment fragment, String code) {
        // Request code 1 with a result extra is the form in which the fragment receives a scanned
        // code.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", code));
        // Idling runs the toast and any posted work before the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    private static UnPointFragment unfinishedTab(SecureDetailActivity detail) {
        return tab(detail, UnPointFragment.class);
    }

    private static <T extends Fragment> T tab(android.support.v4.app.FragmentActivity screen, Class<T> type) {
        // Returns the first fragment of the wanted type. The AssertionError makes a missing tab
        // fail with its class name instead of a later null pointer.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void patrolScansChecksAndCompletesThePoint() {
        download("2099-12-31", 1);
        // Built without an intent, because the list reads its tasks straight from the store.
        SecureActivity list = Robolectric.buildActivity(SecureActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        assertEquals("夜间巡更", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_plan_name)).getText().toString());
        // Before any scan, the complete button shows the not-started label.
        assertEquals("任务未开始", ((Button) plans.getChildAt(0).findViewById(R.id.btn_complete)).getText().toString());

        // Tapping the row opens the detail, with the task id under the
        // SecureDetailActivity.mTaskId key.
        plans.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SecureDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("T1", open.getStringExtra(SecureDetailActivity.mTaskId));

        SecureDetailActivity detail = Robolectric.buildActivity(SecureDetailActivity.class, open).setup().get();
        // Idling lets the detail's tabs attach before the unfinished tab is looked up.
        ShadowLooper.idleMainLooper();
        UnPointFragment tab = unfinishedTab(detail);
        RecyclerView points = laidOut((RecyclerView) tab.getView().findViewById(R.id.rv_point));
        assertEquals("东门岗亭", ((TextView) points.getChildAt(0).findViewById(R.id.tv_point_name)).getText().toString());

        // A matching code on an open task succeeds. The point records U01 and the time, and the
        // plan moves to state 1 and gets its begin time.
        scan(tab, "P1");
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        SecurePoint scanned = model.getTaskPoint("T1", "P1");
        assertEquals("U01", scanned.getDidUserCode());
        assertNotNull(scanned.getDidTime());
        assertEquals(1, model.getPlanState("T1"));
        assertNotNull(model.getInspectionPlanBean("T1").getDidBeginTime());

        // The successful scan also starts the object screen for that point, which is then built
        // from the captured intent.
        Intent object = shadowOf(detail).getNextStartedActivity();
        assertEquals(SecureObjectActivity.class.getName(), object.getComponent().getClassName());
        SecureObjectActivity objects = Robolectric.buildActivity(SecureObjectActivity.class, object).setup().get();
        ShadowLooper.idleMainLooper();
        // Selecting all standards reveals the qualified button, and tapping that button stores 合格
        // as the standard's result.
        objects.findViewById(R.id.tv_select_all).performClick();
        assertTrue(objects.findViewById(R.id.btn_qualified).isShown());
        objects.findViewById(R.id.btn_qualified).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("合格", model.loadPointStandardList("T1", "P1").get(0).getTaskResult());

        // Back on the detail, this row control plus the dialog's positive button moves the point
        // from the unfinished list (0 rows after re-layout) to the finished list (1 row). It then
        // counts as one completed must-check point.
        points.getChildAt(0).findViewById(R.id.layout_unqualified).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, laidOut(points).getAdapter().getItemCount());
        assertEquals(1, model.loadInspectionPlanPointList("T1", true).size());
        assertEquals(1, model.getCompleteMustCheckPointCount("T1"));
    }

    @Test
    public void scanIsRefusedForAnUnknownCodeAndAnOverdueTask() {
        download("2099-12-31", 1);
        Intent open = new Intent().putExtra(SecureDetailActivity.mTaskId, "T1");
        SecureDetailActivity detail = Robolectric.buildActivity(SecureDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        // P9 is not a point of T1, so the scan is refused with the generic failure toast.
        scan(unfinishedTab(detail), "P9");
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", ShadowToast.getTextOfLatestToast());

        // The store is refilled with a past end date, and the same intent builds a fresh detail
        // screen.
        model.deleteAll();
        download("2020-01-02", 1);
        detail = Robolectric.buildActivity(SecureDetailActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        scan(unfinishedTab(detail), "P1");
        assertEquals("已逾期，请获取有效任务", ShadowToast.getTextOfLatestToast());
        // The overdue refusal leaves the point unscanned.
        assertFalse(model.getTaskPoint("T1", "P1").isScan());
    }

    @Test
    public void completingTheTaskMarksItForUploadAndThenBlocksDownload() {
        download(today(), 0);
        // mustCheck 0 together with a point state of 1, set directly, makes the task completable
        // without any scan.
        SecurePoint point = model.getTaskPoint("T1", "P1");
        point.setPointState(1);
        model.updateTaskPoint(point);
        SecureActivity list = Robolectric.buildActivity(SecureActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        Button complete = plans.getChildAt(0).findViewById(R.id.btn_complete);
        // With that state, the button offers completion instead of the not-started label.
        assertEquals("完成任务", complete.getText().toString());

        complete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming sets plan state 2 and IsUpdate 1, so the task waits for upload.
        confirm.findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("计划已完成，请及时上传", ShadowToast.getTextOfLatestToast());
        assertEquals(2, model.getPlanState("T1"));
        assertEquals(1, model.getInspectionPlanBean("T1").getIsUpdate());

        // tv_right opens a dialog whose first item is tapped next. While a completed task waits
        // for upload, that item is refused with a toast and no screen starts.
        list.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("存在需要上传的离线任务,请先上传", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aCompletedTaskWithAllPointsCheckedCannotBeCompletedAgain() {
        download(today(), 0);
        SecurePoint point = model.getTaskPoint("T1", "P1");
        point.setPointState(1);
        model.updateTaskPoint(point);
        SecureActivity list = Robolectric.buildActivity(SecureActivity.class).setup().get();
        RecyclerView plans = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        plans.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        // Laying the list out again rebinds the row with the new state: the completed label shows
        // and no click listener remains, so completion cannot be started a second time.
        Button complete = laidOut(plans).getChildAt(0).findViewById(R.id.btn_complete);
        assertEquals("任务已完成", complete.getText().toString());
        assertFalse(complete.hasOnClickListeners());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoAndIncidentOfAScannedPointAreSavedWithIt() throws Exception {
        download("2099-12-31", 1);
        SecureDetailActivity detail = Robolectric.buildActivity(SecureDetailActivity.class,
                new Intent().putExtra(SecureDetailActivity.mTaskId, "T1")).setup().get();
        ShadowLooper.idleMainLooper();
        scan(unfinishedTab(detail), "P1");
        SecureObjectActivity objects = Robolectric.buildActivity(SecureObjectActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(objects.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Idling after the permission grant lets the object screen's tabs settle before one is
        // looked up.
        ShadowLooper.idleMainLooper();

        PlanCameraFragment camera = tab(objects, PlanCameraFragment.class);
        camera.getView().findViewById(R.id.btn_photo).performClick();
        // The first item of each of two successive dialogs is chosen, which leads to the
        // image-capture intent checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first).performClick();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(objects).getNextStartedActivity().getAction());
        // A 640 by 960 JPEG is written as image.jpg in the app cache directory before the capture
        // result is delivered.
        try (FileOutputStream out = new FileOutputStream(AppPaths.getCacheDir() + "image.jpg")) {
            android.graphics.Bitmap.createBitmap(640, 960, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Request code 3 with no data is the capture result, and the fragment responds by starting
        // the picture editor with the photo's path.
        camera.onActivityResult(3, Activity.RESULT_OK, null);
        Intent edit = shadowOf(objects).getNextStartedActivity();
        String photo = edit.getStringExtra("picture_editer_file_path");
        PictureEditerActivity editor = Robolectric.buildActivity(PictureEditerActivity.class, edit).setup().get();
        editor.findViewById(R.id.btn_save).performClick();
        // The editor's result is passed back to the object screen by hand, using the editor's
        // result code and intent, as the reply to the edit intent.
        shadowOf(objects).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The saved file record keeps the editor's path and the 正常图片 type.
        assertEquals(photo, model.loadPointFileList("T1", "P1").get(0).getFilePath());
        assertEquals("正常图片", model.loadPointFileList("T1", "P1").get(0).getType());

        ((android.support.v4.view.ViewPager) objects.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling after the page change lets the incident tab's view exist before it is used.
        ShadowLooper.idleMainLooper();
        PlanIncidentFragment incidents = tab(objects, PlanIncidentFragment.class);
        incidents.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirming starts the incident report and passes the point id and the photo saved above
        // as planFile.
        Intent report = shadowOf(objects).getNextStartedActivity();
        assertEquals("P1", report.getStringExtra("mPointId"));
        assertEquals(photo, report.getStringExtra("planFile"));
        PointIncident reported = new PointIncident();
        reported.setIncidentID("I7");
        reported.setIncidentContent("门岗无人");
        // Request code 6 carries the reported incident back; it is stored under T1 and P1 and
        // shown as one row.
        incidents.onActivityResult(6, Activity.RESULT_OK, new Intent().putExtra("InspectionPlanIncidentBean", reported));
        assertEquals("I7", model.loadInspectionPlanIncidentList("T1", "P1").get(0).getIncidentID());
        assertEquals(1, laidOut((RecyclerView) incidents.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
