/*
 * Drives the equipment patrol screens under Robolectric, with type-1 tasks written straight into
 * EquipmentTaskBeanModel and the ErpServer rule answering and recording the app's server calls.
 * Each test seeds task T1 through download and opens a screen from an intent. It waits with
 * ErpServer.waitFor for lists filled asynchronously, clicks views, and feeds results back through
 * shadowOf(...).receiveResult. Checks cover toasts, started intents, activity results, the stored
 * task and equipment, and the request bodies the server recorded.
 */
package tw.pelrolio.android.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Equipment.EquipmentLineActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.Equipment.line.EquipmentLineFragment;
import tw.pelrolio.android.ui.Equipment.line.EquipmentPatrolEquipmentFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;

/**
 * Equipment patrol: a downloaded task is started by scanning its room, its equipment is registered
 * and the task finished and uploaded; equipment is deleted on the server's word.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentPatrolTest {
    /**
     * Matches the time format written into TaskBeginTime and TaskEndTime below.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * A per-test server: answer sets the reply for a path, and requests returns the recorded calls
     * to it, each with an Attribute entry holding the sent body.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    private EquipmentTaskBeanModel model;

    @Before
    public void logInAndDownload() {
        EquipmentLogin.logIn();
        model = new EquipmentTaskBeanModel();
        // Clears stored type-1 tasks first, so each test sees only what it downloads.
        model.deleteAll("1");
    }

    /** Stores a task of type "1" the way the download does; the hours place its window around now. */
    private void download(int fromHours, int toHours, int equipmentCount) {
        download(fromHours, toHours, equipmentCount, 0);
    }

    /**
     * Writes task T1 with room S1 (space id and scan code both S1) and a window from fromHours to
     * toHours around now. For example, download(-1, 2, 1) gives a window from an hour ago to two
     * hours ahead, one equipment and no space lines. Hours become milliseconds as long values, so
     * 3 hours is 10,800,000 ms.
     */
    private void download(int fromHours, int toHours, int equipmentCount, int spaceLineCount) {
        long now = System.currentTimeMillis();
        Gson gson = new Gson();
        EquipmentTaskBean task = gson.fromJson("{\"TaskId\":\"T1\",\"TaskType\":\"1\",\"TaskNO\":\"NO1\",\"PlanName\":\"配电巡检\","
                + "\"SpaceId\":\"S1\",\"ScanCode\":\"S1\",\"SpaceName\":\"一号机房\",\"SpaceIsScan\":1,\"TaskStatue\":0,"
                + "\"TaskBeginTime\":\"" + TIME.format(new Date(now + fromHours * 3600_000L)) + "\",\"TaskEndTime\":\""
                + TIME.format(new Date(now + toHours * 3600_000L)) + "\",\"EquipmentCount\":" + equipmentCount
                + ",\"TsId\":\"TS1\",\"Address\":\"B1\",\"SpaceLineCount\":" + spaceLineCount + "}", EquipmentTaskBean.class);
        model.saveEquipmentTaskList(java.util.Collections.singletonList(task));
        StringBuilder equipment = new StringBuilder("[");
        StringBuilder lines = new StringBuilder("[");
        // Equipment i gets TeId TE i, EquipmentId EQ i and Sort i, plus one check line L i whose
        // EquipmentId is TE i and whose check type is the 正常/不正常 pair.
        for (int i = 1; i <= equipmentCount; i++) {
            equipment.append(i > 1 ? "," : "").append("{\"TaskId\":\"T1\",\"TeId\":\"TE").append(i).append("\",\"EquipmentId\":\"EQ")
                    .append(i).append("\",\"EquipmentName\":\"").append(i).append("号配电柜\",\"Sort\":").append(i).append("}");
            lines.append(i > 1 ? "," : "").append("{\"TaskId\":\"T1\",\"TeId\":\"TE").append(i).append("\",\"EquipmentId\":\"TE").append(i)
                    .append("\",\"TelId\":\"L").append(i).append("\",\"CheckContent\":\"柜体温度\",\"InputType\":\"1\",\"CheckType\":\"正常/不正常\"}");
        }
        model.saveEquipment(gson.fromJson(equipment + "]", new TypeToken<List<EquipmentBean>>() {}.getType()), "1");
        model.saveEquipmentLine(gson.fromJson(lines + "]", new TypeToken<List<EquipmentLineBean>>() {}.getType()), "1");
        // The one space line is numeric (InputType 2) and requires an incident when it fails; the
        // last test enters 7 into it and gets the repair-report demand.
        if (spaceLineCount > 0) {
            model.saveSpaceLine(gson.fromJson("[{\"TaskId\":\"T1\",\"TsId\":\"TS1\",\"TslId\":\"SL1\",\"CheckContent\":\"水压\","
                    + "\"InputType\":2,\"NumType\":\"5,1,5\",\"MustIncidentOnMalfunction\":1}]",
                    new TypeToken<List<SpaceLineBean>>() {}.getType()), "1");
        }
    }

    private static String toast() {
        // Idles the main looper first, so toasts posted by the screen have been shown;
        // String.valueOf turns a missing toast into the text null instead of throwing.
        ShadowLooper.idleMainLooper();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lays the list out at 1080 by 1920 so its rows exist; the child index matches the adapter
     * position only while the list is unscrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static EquipmentPatrolActivity openList() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EquipmentPatrolActivity.class).putExtra("taskType", "1");
        // Builds the list for type 1 and selects its third tab, where the tests read their tasks.
        EquipmentPatrolActivity list = Robolectric.buildActivity(EquipmentPatrolActivity.class, start).setup().get();
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(2).select();
        return list;
    }

    private static RecyclerView equipmentList(EquipmentPatrolDetailActivity detail) {
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            // Of the equipment pages, takes the one created with isDone false.
            if (page instanceof EquipmentPatrolEquipmentFragment && !page.getArguments().getBoolean("isDone")) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no equipment page");
    }

    @Test
    public void aRoomIsScannedItsEquipmentRegisteredAndTheTaskFinished() {
        download(-1, 2, 1);
        EquipmentPatrolActivity list = openList();
        RecyclerView tasks = list.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the test polls until the one task appears.
        ErpServer.waitFor(() -> tasks.getAdapter().getItemCount() == 1);

        row(tasks, 0).findViewById(R.id.btn_open_scan).performClick();
        Intent scan = shadowOf(list).getNextStartedActivity();
        // Returns S1, the task's scan code, as the scanner's result; the screen answers with the
        // arrival toast and opens the detail screen.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "S1"));
        assertEquals("已到达一号机房,现在可以开始登记了", toast());
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(EquipmentPatrolDetailActivity.class.getName(), open.getComponent().getClassName());

        EquipmentPatrolDetailActivity detail = Robolectric.buildActivity(EquipmentPatrolDetailActivity.class, open).setup().get();
        // Completing while equipment is still unchecked is refused.
        detail.findViewById(R.id.tv_complete).performClick();
        assertEquals("还有设备没有巡检,不能完成任务", toast());

        RecyclerView equipment = equipmentList(detail);
        ErpServer.waitFor(() -> equipment.getAdapter().getItemCount() == 1);
        // Tapping the result icon opens the check-line screen for that equipment.
        row(equipment, 0).findViewById(R.id.im_result).performClick();
        Intent register = shadowOf(detail).getNextStartedActivity();
        assertEquals(EquipmentLineActivity.class.getName(), register.getComponent().getClassName());
        // Switching the check off records 不正常, which is what the model holds once the dialog is
        // confirmed and the screen finishes.
        EquipmentLineActivity lines = Robolectric.buildActivity(EquipmentLineActivity.class, register).setup().get();
        ((CompoundButton) row(lines.findViewById(R.id.rv_line), 0).findViewById(R.id.switch_value)).setChecked(false);
        ((EditText) lines.findViewById(R.id.et_note)).setText("柜体过热");
        lines.findViewById(R.id.tv_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(lines.isFinishing());
        assertEquals("不正常", model.getEquipmentBeanList("T1").get(0).getResult());

        // With all equipment checked, completing succeeds: the detail screen finishes with isClose
        // true, and the stored status goes from 0 to 2.
        detail.findViewById(R.id.tv_complete).performClick();
        assertEquals("任务完成,请在网络条件良好的情况下同步数据到服务器", toast());
        ErpServer.waitFor(detail::isFinishing);
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isClose", false));
        assertEquals(2, model.getEquipmentTask("1", "T1").getTaskStatue());

        // The upload (the list's tool sheet) carries the check item's recorded value.
        list.findViewById(R.id.tv_right).performClick();
        // The list's right-hand button opens a sheet whose second entry starts the upload screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        UploadNewActivity upload = Robolectric.buildActivity(UploadNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Only lays the upload list out; the returned row is not used.
        row(upload.findViewById(R.id.recycler_view), 0);
        ErpServer.waitFor(() -> !erp.requests("EquipmentManage_bl/UploadTaskData").isEmpty());
        String sent = erp.requests("EquipmentManage_bl/UploadTaskData").get(0).get("Attribute");
        // The check line's value is sent under its TelId L1 with the recorded 不正常.
        assertTrue(sent, sent.contains("\"Lines\":[{\"TelId\":\"L1\",\"Value\":\"不正常\"}]"));
    }

    @Test
    public void aSearchPassesOverATaskWithoutARoomName() {
        // T1 has room name 一号机房. T2 is saved with no SpaceId, ScanCode or SpaceName, and the
        // search must skip it without failing.
        download(-1, 2, 0);
        long now = System.currentTimeMillis();
        model.saveEquipmentTaskList(java.util.Collections.singletonList(new Gson().fromJson("{\"TaskId\":\"T2\",\"TaskType\":\"1\","
                + "\"TaskNO\":\"NO2\",\"PlanName\":\"给水巡检\",\"TaskStatue\":0,\"TaskBeginTime\":\"" + TIME.format(new Date(now - 3600_000L))
                + "\",\"TaskEndTime\":\"" + TIME.format(new Date(now + 7200_000L)) + "\",\"TsId\":\"TS2\"}", EquipmentTaskBean.class)));
        EquipmentPatrolActivity list = openList();
        RecyclerView tasks = list.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> tasks.getAdapter().getItemCount() == 2);

        ((EditText) list.findViewById(R.id.et_search)).setText("一号");
        // Only T1 matches 一号.
        assertEquals(1, tasks.getAdapter().getItemCount());
    }

    @Test
    public void aTaskIsOnlyStartedInItsRoomAndInItsTime() {
        // The window starts in one hour, so scanning is refused with the work_time_out text and no
        // scanner is started.
        download(1, 3, 0);
        EquipmentPatrolActivity list = openList();
        RecyclerView tasks = list.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        row(tasks, 0).findViewById(R.id.btn_open_scan).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.work_time_out), toast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Replaces the task with one whose window includes now, on a freshly opened list.
        model.deleteAll("1");
        download(-1, 2, 0);
        list = openList();
        RecyclerView current = list.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> current.getAdapter().getItemCount() == 1);
        row(current, 0).findViewById(R.id.btn_open_scan).performClick();
        Intent scan = shadowOf(list).getNextStartedActivity();
        // A code other than S1 and an empty code each get their own toast. The same scan intent is
        // answered twice, no screen opens, and the task status stays 0.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "S2"));
        assertEquals("请检查是否到达对应的机房", toast());
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", ""));
        assertEquals("你扫描的似乎不是机房的二维码哦", toast());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(0, model.getEquipmentTask("1", "T1").getTaskStatue());
    }

    @Test
    public void equipmentIsDeletedOnlyWhenTheServerAgrees() {
        download(-1, 2, 2);
        // The server first refuses deletion, with a message the screen must show as a toast.
        erp.answer("EquipmentManage_bl/DeleteEquipment", "{\"Result\":false,\"data\":\"任务已开始,不能删除\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EquipmentPatrolDetailActivity.class)
                .putExtra("TaskId", "T1").putExtra("taskType", "1");
        EquipmentPatrolDetailActivity detail = Robolectric.buildActivity(EquipmentPatrolDetailActivity.class, open).setup().get();
        RecyclerView equipment = equipmentList(detail);
        ErpServer.waitFor(() -> equipment.getAdapter().getItemCount() == 2);
        // The delete menu sits two levels above the list, outside the RecyclerView itself.
        View menu = ((View) equipment.getParent().getParent()).findViewById(R.id.tv_menu);

        row(equipment, 0).findViewById(R.id.img_check).performClick();
        row(equipment, 1).findViewById(R.id.img_check).performClick();
        // With both rows checked, deletion is refused, since at least one equipment must remain.
        menu.performClick();
        assertEquals("不允许删除所有设备", toast());
        // Tapping row 1 again unchecks it, leaving only TE1 selected for deletion.
        row(equipment, 1).findViewById(R.id.img_check).performClick();
        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ErpServer.waitFor(() -> "任务已开始,不能删除".equals(toast()));
        // After the server's refusal, both equipment stay stored, and the request named task T1,
        // equipment TE1 and type 1.
        assertEquals(2, model.getEquipmentBeanList("T1").size());
        assertTrue(erp.requests("EquipmentManage_bl/DeleteEquipment").get(0).get("Attribute")
                .contains("<TaskId>T1</TaskId><TeIds>TE1</TeIds><TaskType>1</TaskType>"));

        // Once the server agrees, TE1 is removed and only EQ2 remains.
        erp.answer("EquipmentManage_bl/DeleteEquipment", "{\"Result\":true,\"data\":\"\"}");
        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ErpServer.waitFor(() -> equipment.getAdapter().getItemCount() == 1);
        assertEquals("EQ2", model.getEquipmentBeanList("T1").get(0).getEquipmentId());
    }

    @Test
    public void anEquipmentToRepairIsSearchedAndChosen() {
        // The data field holds the equipment list as a JSON string inside the JSON reply, hence
        // the escaped quotes.
        erp.answer("EquipmentManage/GetEquipmentNameList", "{\"Result\":true,\"data\":\"[{\\\"Id\\\":\\\"1\\\","
                + "\\\"EquipmentId\\\":\\\"EQ2\\\",\\\"EquipmentName\\\":\\\"2号水泵\\\"}]\"}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EquipmentNameActivity.class)
                .putExtra("commid", "C9").putExtra("mSpaceId", "S1").putExtra("mRegionalId", "RG1");
        EquipmentNameActivity names = Robolectric.buildActivity(EquipmentNameActivity.class, start).setup().get();
        RecyclerView rows = names.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        ((EditText) names.findViewById(R.id.et_search)).setText("水泵");
        // Typing a key sends a second request, for page 1, carrying the community and the key.
        ErpServer.waitFor(() -> erp.requests("EquipmentManage/GetEquipmentNameList").size() == 2);
        String sent = erp.requests("EquipmentManage/GetEquipmentNameList").get(1).get("Attribute");
        assertTrue(sent, sent.contains("<ProjectCommID>C9</ProjectCommID><Key>水泵</Key><PageIndex>1</PageIndex>"));
        ErpServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping the row ends the screen with the chosen equipment as a parcelable result.
        row(rows, 0).findViewById(R.id.layout_item).performClick();

        assertTrue(names.isFinishing());
        EquipmentFixingBean chosen = shadowOf(names).getResultIntent().getParcelableExtra(EquipmentNameActivity.FixingBean);
        assertEquals("2号水泵", chosen.getEquipmentName());
    }

    @Test
    public void aFailedSpaceLineAsksForARepairReportAndThenAPhoto() {
        download(-1, 2, 0, 1);
        // Marks the room as already scanned, so the detail screen opens without the scanner step.
        model.updateEquipmentTaskScanState("1", "T1", "S1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EquipmentPatrolDetailActivity.class)
                .putExtra("TaskId", "T1").putExtra("taskType", "1");
        EquipmentPatrolDetailActivity detail = Robolectric.buildActivity(EquipmentPatrolDetailActivity.class, open).setup().get();
        View space = null;
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof EquipmentLineFragment) {
                space = page.getView();
            }
        }
        RecyclerView lines = space.findViewById(R.id.rv_line);
        ErpServer.waitFor(() -> lines.getAdapter().getItemCount() == 1);
        row(lines, 0).findViewById(R.id.tv_value).performClick();
        // The value is entered in a numeric dialog, and 7 makes the line fail.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_number)).setText("7");
        input.findViewById(R.id.btn_confirm).performClick();
        ((EditText) space.findViewById(R.id.et_note)).setText("水压过高");

        // A failed line that requires an incident blocks completing until a repair is reported.
        space.findViewById(R.id.tv_complete).performClick();
        assertEquals("有工艺线路异常(需要报修),请先报修", toast());
        space.findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportPublicActivity.class.getName(), report.getComponent().getClassName());
        // The report text is built from the task address B1, the room name, and each failed line
        // with its entered value.
        assertEquals("设备巡检B1\n不合格空间：一号机房\n异常项：\n1、水压，检查实际值为：7\n", report.getStringExtra("PlanContent"));
        // Returning report id I9 satisfies the repair demand, and completing then asks for a photo
        // instead.
        shadowOf(detail).receiveResult(report, Activity.RESULT_OK, new Intent().putExtra("result_report_id", "I9"));

        space.findViewById(R.id.tv_complete).performClick();
        assertEquals("任务要求必须拍照", toast());
    }
}
