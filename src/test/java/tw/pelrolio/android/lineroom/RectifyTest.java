/*
 * Runs a whole rectification round trip. It downloads tasks, rooms and standards through the
 * download screen, opens a unit and room, adds a follow-up with a photo to an unqualified problem
 * and accepts it. It then completes the plan and uploads it. The photo is written where the camera
 * would leave it and the activity's result callback is called directly; the picture editor's
 * result is then fed back by hand. The upload's Data JSON is taken apart to check task, room,
 * standard and photo fields, and no room may be left to upload. A second test checks that
 * completing a plan reaches the table, not just the loaded rows.
 */
package tw.pelrolio.android.lineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.lineroominspection.InspectionBatchActivity;
import tw.pelrolio.android.ui.lineroominspection.LineInspectionReformDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomRectifyActivity;
import tw.pelrolio.android.ui.lineroominspection.ReformQuestionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.SelectRoomActivity;
import tw.pelrolio.android.ui.lineroominspection.fragment.ReformQuestionFragment;

/** Line-room rectification (LineRoomRectifyActivity): download, a checked problem with a photo, the upload. */
@RunWith(RobolectricTestRunner.class)
public class RectifyTest {

    /**
     * The upload endpoint, answered below and read back at the end.
     */
    private static final String UPLOAD = "PMSHouseInspectionManage/UploadTaskRectifyData";

    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Lays the list out first, because rows exist as views only after layout, then reads the first
     * view with the id.
     */
    private static String text(RecyclerView list, int id) {
        LineRoomLogin.layOut(list);
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    @Test
    public void aCheckedProblemGoesUpWithItsPhotoAndTheUploadEnds() throws Exception {
        LineRoomLogin.logIn();
        // Task T1 with RoomCount 1, the number the list's to-accept count must show.
        erp.answer("PMSHouseInspectionManage/DownloadHouseInspRectifyTask", "{\"Result\":true,\"data\":\"[{\\\"TaskId\\\":\\\"T1\\\","
                + "\\\"TaskNo\\\":\\\"ZG-1\\\",\\\"CommName\\\":\\\"花园\\\",\\\"BatchName\\\":\\\"一期\\\",\\\"Range\\\":\\\"IN\\\",\\\"RoomCount\\\":1}]\"}");
        // The lookup lists are answered with empty data arrays, so each download step gets a
        // reply.
        erp.answer("PMSHouseInspectionManage/DownloadResponsibleUnit", "{\"Result\":true,\"data\":[]}");
        erp.answer("PMSHouseInspectionManage/DownloadProblemType", "{\"Result\":true,\"data\":[]}");
        erp.answer("HouseInspectManage_new/GetUnqualifiedTypeList", "{\"Result\":true,\"data\":[]}");
        // Here data is a plain JSON array, unlike the string-encoded task reply; it holds room R1
        // of house H1 in state 待验收.
        erp.answer("PMSHouseInspectionManage/DownloadHouseInspRectifyRoom", "{\"Result\":true,\"data\":[{\"Id\":\"R1\",\"TaskId\":\"T1\","
                + "\"HouseId\":\"H1\",\"BuildSNum\":\"1\",\"BuildName\":\"1\",\"UnitSNum\":\"2\",\"FloorsNum\":\"3\",\"RoomName\":\"301\","
                + "\"RoomState\":\"待验收\",\"RectifyStatus\":\"待验收\",\"CompleteDate\":\"2024-01-02 10:00:00\",\"RoomDrawings\":[]}]}");
        // One unqualified standard S1 with problem 空鼓 and no files yet.
        erp.answer("PMSHouseInspectionManage/DownloadHouseInspRectifyStandardWithPager", "{\"Result\":true,\"data\":\"[{\\\"Id\\\":\\\"S1\\\","
                + "\\\"TaskId\\\":\\\"T1\\\",\\\"HouseId\\\":\\\"H1\\\",\\\"HouseName\\\":\\\"301\\\",\\\"ObjectName\\\":\\\"墙面\\\",\\\"IsQualified\\\":\\\"0\\\","
                + "\\\"IsRejection\\\":\\\"0\\\",\\\"ProblemContent\\\":\\\"空鼓\\\",\\\"RectifyDate\\\":\\\"2024-01-02 10:00:00\\\",\\\"Files\\\":[]}]\"}");
        // The file service returns the stored photo's URL, which the upload must then send as the
        // photo's FilePath.
        erp.answer("Files/Bl_SaveFiles", "{\"Result\":true,\"data\":\"http://127.0.0.1:8089/Upload/wall.jpg\"}");
        erp.answer(UPLOAD, "{\"Result\":true,\"data\":\"\"}");

        // The controller is kept so the task screen can be paused and resumed later, showing its
        // list afresh after the download and after the acceptance.
        ActivityController<LineRoomRectifyActivity> start = Robolectric.buildActivity(LineRoomRectifyActivity.class).setup();
        LineRoomRectifyActivity tasks = start.get();
        // The right-hand action opens a dialog whose first entry starts the download screen and
        // whose second starts the upload screen.
        tasks.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first).performClick();
        DownloadNewActivity download = Robolectric.buildActivity(DownloadNewActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        // Advances the main looper's clock by three seconds, running the work posted within that
        // time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Done once the room download was requested exactly once and the screen reports that it
        // has finished.
        ErpServer.waitFor(() -> erp.requests("PMSHouseInspectionManage/DownloadHouseInspRectifyRoom").size() == 1 && download.isDownloaded());
        start.pause().resume();
        RecyclerView taskList = tasks.findViewById(R.id.recycler_view);
        // One room awaits acceptance in the downloaded task.
        assertEquals("1", text(taskList, R.id.tv_to_accept_count));
        taskList.findViewById(R.id.layout_item).performClick();

        InspectionBatchActivity units = Robolectric.buildActivity(InspectionBatchActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        RecyclerView rooms = units.findViewById(R.id.recycler_view);
        LineRoomLogin.layOut(rooms);
        rooms.findViewById(R.id.btn_download).performClick();
        // The button text turns to 标准已下载 once the room's standards are stored.
        ErpServer.waitFor(() -> "标准已下载".equals(text(rooms, R.id.btn_download)));
        rooms.findViewById(R.id.tv_room).performClick();
        SelectRoomActivity room = Robolectric.buildActivity(SelectRoomActivity.class, shadowOf(units).getNextStartedActivity()).setup().get();
        RecyclerView checks = room.findViewById(R.id.recycler_view);
        LineRoomLogin.layOut(checks);
        // Opens the reform detail of the room.
        checks.findViewById(R.id.layout_item).performClick();
        LineInspectionReformDetailActivity detail = Robolectric.buildActivity(LineInspectionReformDetailActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView pending = null;
        // Searches the attached fragments for the ReformQuestionFragment; if several were found,
        // the last would be kept.
        for (Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ReformQuestionFragment) {
                pending = tab.getView().findViewById(R.id.recycler_view);
            }
        }
        assertEquals("空鼓", text(pending, R.id.tv_problem_content));
        // Opens the pending problem 空鼓 for editing.
        pending.findViewById(R.id.layout_item).performClick();

        ReformQuestionDetailActivity question = Robolectric.buildActivity(ReformQuestionDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The camera app (started with a file uri, which Robolectric has no media store to scan) leaves its picture here.
        try (FileOutputStream out = new FileOutputStream(AppPaths.getCacheDir() + "image.jpg")) {
            // An 8 by 8 JPEG is enough for a readable image file to exist.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Request code 3 is delivered with OK and no data, as the camera would return, after which
        // the activity starts the picture editor for a result.
        question.onActivityResult(3, Activity.RESULT_OK, null);
        // The editor intent carries the photo's file path under picture_editer_file_path.
        Intent edit = shadowOf(question).getNextStartedActivityForResult().intent;
        // The editor's answer is faked: the same path back plus a photo time, which the upload
        // must send as the photo's AddDate.
        shadowOf(question).receiveResult(edit, Activity.RESULT_OK, new Intent()
                .putExtra("key_image_path", edit.getStringExtra("picture_editer_file_path")).putExtra("key_image_Time", "2024-01-03 09:00:00"));
        ((TextView) question.findViewById(R.id.ed_follow)).setText("已修补");
        question.findViewById(R.id.btn_qualified).performClick();
        ErpServer.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // Resuming refreshes the task list after the acceptance, before completion is tried.
        start.pause().resume();
        // Completing the plan gives the toast asking for an upload.
        taskList.findViewById(R.id.btn_complete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该计划已完成，请及时上传", ShadowToast.getTextOfLatestToast());
        tasks.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        // The test expects the upload screen to reach 上传完成 with no further clicks.
        UploadNewActivity upload = Robolectric.buildActivity(UploadNewActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        RecyclerView rows = upload.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> "上传完成".equals(text(rows, R.id.tv_state)));

        // One photo, so exactly one file upload.
        assertEquals(1, erp.requests("Files/Bl_SaveFiles").size());
        // The Attribute wraps the JSON payload in a Data element; 6 is the length of <Data>, so
        // the substring is the JSON between the tags.
        String attribute = erp.requests(UPLOAD).get(0).get("Attribute");
        JSONObject data = new JSONObject(attribute.substring(attribute.indexOf("<Data>") + 6, attribute.indexOf("</Data>")));
        assertEquals("T1", data.getString("TaskId"));
        JSONObject roomData = data.getJSONArray("Rooms").getJSONObject(0);
        assertEquals("R1", roomData.getString("Id"));
        JSONObject standard = roomData.getJSONArray("Standards").getJSONObject(0);
        assertEquals("S1", standard.getString("Id"));
        // The accepted problem goes up qualified, with the follow-up text and the session user's
        // code U01 as checker.
        assertEquals("1", standard.getString("IsQualified"));
        assertEquals("已修补", standard.getString("AddProblemContent"));
        assertEquals("U01", standard.getString("CheckPid"));
        JSONObject photo = standard.getJSONArray("Files").getJSONObject(0);
        assertEquals("http://127.0.0.1:8089/Upload/wall.jpg", photo.getString("FilePath"));
        assertEquals("2024-01-03 09:00:00", photo.getString("AddDate"));
        // After the upload no room of T1 is left waiting to be uploaded.
        assertTrue(new LineRoomRectifyModel().getUpLoadRectifyRoomList("T1").isEmpty());
    }

    @Test
    public void aCompletedPlanIsStoredAsCompleted() {
        LineRoomLogin.logIn();
        LineRoomRectifyModel model = new LineRoomRectifyModel();
        // Clears the stored rectify data so the list holds only T2.
        model.deleteAll();
        LineRoomRectifyBean plan = new LineRoomRectifyBean();
        plan.setTaskId("T2");
        plan.setRange("IN");
        plan.setTaskStatus("未完成");
        model.saveLineRoomRectifyBean(Collections.singletonList(plan));
        // No server replies are registered; the task list reads the stored plan.
        LineRoomRectifyActivity tasks = Robolectric.buildActivity(LineRoomRectifyActivity.class).setup().get();
        RecyclerView taskList = tasks.findViewById(R.id.recycler_view);
        LineRoomLogin.layOut(taskList);
        // Completing plan T2, which has no stored rooms after the clear, is accepted with the
        // upload toast.
        taskList.findViewById(R.id.btn_complete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该计划已完成，请及时上传", ShadowToast.getTextOfLatestToast());
        // Forget the loaded rows, so the status is read back from the table as a new start reads it.
        GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getLineRoomRectifyBeanDao().detachAll();
        // Read through the model after detaching, so the value comes from the table: 未完成 must have
        // become 已完成.
        assertEquals("已完成", model.getLineRoomRectifyBean("T2").getTaskStatus());
    }
}
