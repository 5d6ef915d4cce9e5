/*
 * Seeds a local inspection plan T1 with one room R1 of house H1 and drives the inspection screens
 * against it. The tests open a plan and its unit, download the standards a room needs before it
 * may open, and refuse to complete a plan whose room is unchecked. They also check the required
 * fields of a question and of a reform acceptance. The before step clears the inspection data and
 * saves fresh rows, so each test starts from the same plan. The reform tests rebuild task T2
 * through openReform, and the last one checks that a reform whose final photo has an empty date is
 * still accepted.
 */
package tw.pelrolio.android.lineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.lineroominspection.InspectionBatchActivity;
import tw.pelrolio.android.ui.lineroominspection.InspectionQuestionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.ReformQuestionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionActivity;
import tw.pelrolio.android.ui.lineroominspection.SelectRoomActivity;

/** Line-room inspection: a downloaded plan, its units, the standards of a unit and a room. */
@RunWith(RobolectricTestRunner.class)
public class LineRoomInspectionTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Shared with the tests so they can read back what the screens stored.
     */
    private LineRoomInspectionModel model;
    /**
     * Kept so the standards check can ask about this very room.
     */
    private InspectionRoomBean room;

    @Before
    public void seed() {
        LineRoomLogin.logIn();
        model = new LineRoomInspectionModel();
        // Clears earlier rows so the list shows only the plan saved below.
        model.deleteAll();
        LineRoomInspectionBean plan = new LineRoomInspectionBean();
        plan.setTaskId("T1");
        plan.setTaskNo("NO-1");
        plan.setCommName("花园");
        plan.setBatchName("一期");
        // Range IN must reappear in the standard download request.
        plan.setRange("IN");
        // The window runs from 2020 into 2099.
        plan.setBeginTime("2020-01-01 00:00:00");
        plan.setEndTime("2099-01-01 00:00:00");
        // The completion test expects this status to stay unchanged.
        plan.setTaskStatus("未完成");
        model.saveRoomInspectionList(Collections.singletonList(plan));
        room = new InspectionRoomBean();
        room.setId("R1");
        room.setTaskId("T1");
        // House H1 ties the room to the standards downloaded for it.
        room.setHouseId("H1");
        // The building, unit and floor numbers 1, 2 and 3 are the ones the download request must
        // list.
        room.setBuildSNum("1");
        room.setBuildName("1");
        room.setUnitSNum("2");
        room.setFloorsNum("3");
        room.setRoomName("301");
        room.setRoomDrawings(Collections.emptyList());
        model.saveInspectionRoom(Collections.singletonList(room));
    }

    @Test
    public void aPlanOpensItsUnitsWhoseStandardsAreDownloadedBeforeARoomOpens() {
        // One standard S1 for task T1 and house H1, the same pair the seeded room holds.
        erp.answer("PMSHouseInspectionManage/DownloadTaskStandardWithPager", "{\"Result\":true,\"data\":"
                + "\"[{\\\"Id\\\":\\\"S1\\\",\\\"TaskId\\\":\\\"T1\\\",\\\"HouseId\\\":\\\"H1\\\",\\\"ObjectId\\\":\\\"O1\\\","
                + "\\\"ObjectName\\\":\\\"墙面\\\",\\\"Content\\\":\\\"无空鼓\\\"}]\"}");
        LineRoomInspectionActivity plans = Robolectric.buildActivity(LineRoomInspectionActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        LineRoomLogin.layOut(list);
        // The title puts the community name in 【】 followed by a space and the batch name.
        assertEquals("【花园】 一期", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The click target is layout_item inside the row, not the row view.
        list.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent open = shadowOf(plans).getNextStartedActivity();
        assertEquals(InspectionBatchActivity.class.getName(), open.getComponent().getClassName());

        InspectionBatchActivity units = Robolectric.buildActivity(InspectionBatchActivity.class, open).setup().get();
        // The all tab counts the one seeded room.
        assertEquals("全部[ 1 ]", ((TextView) units.findViewById(R.id.tv_all)).getText().toString());
        RecyclerView rooms = units.findViewById(R.id.recycler_view);
        LineRoomLogin.layOut(rooms);
        // Before any download the room is refused with a toast instead of opening.
        rooms.findViewById(R.id.tv_room).performClick();
        ErpServer.waitFor(() -> "该房屋还未下载标准".equals(ShadowToast.getTextOfLatestToast()));

        rooms.findViewById(R.id.btn_download).performClick();
        // Polls the model until it reports standards for the seeded room.
        ErpServer.waitFor(() -> model.getIsStandard(room));
        // The Attribute lists task, building, unit, floor and range as XML elements in this order,
        // all from the plan and room seeded above.
        assertTrue(erp.requests("PMSHouseInspectionManage/DownloadTaskStandardWithPager").get(0).get("Attribute")
                .contains("<TaskId>T1</TaskId><BuildSNum>1</BuildSNum><UnitSNum>2</UnitSNum><FloorsNum>3</FloorsNum><Range>IN</Range>"));
        // The raw body is checked too: the Attribute goes out as a form field named Attribute.
        assertTrue(erp.requests("PMSHouseInspectionManage/DownloadTaskStandardWithPager").get(0).get("body").contains("Attribute="));
        // With standards stored, the same click now opens the room screen.
        rooms.findViewById(R.id.tv_room).performClick();
        assertEquals(SelectRoomActivity.class.getName(), shadowOf(units).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlanWithUninspectedRoomsCannotBeCompleted() {
        // No server answers are registered; the plan comes from the seeded tables.
        LineRoomInspectionActivity plans = Robolectric.buildActivity(LineRoomInspectionActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        LineRoomLogin.layOut(list);
        // Completion is refused because room R1 has not been checked, and the stored status must
        // stay 未完成.
        list.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        ErpServer.waitFor(() -> "还有房屋没有进行查验".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未完成", model.getLineRoomInspectionBean("T1").getTaskStatus());
    }

    @Test
    public void aQuestionIsNotSavedBeforeItsDutyUnitIsChosen() {
        // A standard of the seeded plan and house, stored so the detail screen works on a saved
        // row.
        RoomObjectStandardBean question = new RoomObjectStandardBean();
        question.setId("S1");
        question.setTaskId("T1");
        question.setHouseId("H1");
        question.setObjectId("O1");
        model.saveStandardList(Collections.singletonList(question));
        InspectionQuestionDetailActivity detail = Robolectric.buildActivity(InspectionQuestionDetailActivity.class,
                new Intent().putExtra(InspectionQuestionDetailActivity.mStandardBean, question)).setup().get();
        ((EditText) detail.findViewById(R.id.ed_query)).setText("墙面空鼓");
        // With a description but no duty unit chosen, submit stops at the duty-unit toast.
        detail.findViewById(R.id.btn_submit).performClick();
        ErpServer.waitFor(() -> "请选择责任单位".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReformIsAcceptedOnlyWithAFollowUpText() {
        // A model of its own, which openReform clears and reseeds.
        LineRoomRectifyModel rectify = new LineRoomRectifyModel();
        // The problem has no photos.
        ReformQuestionDetailActivity detail = openReform(rectify, Collections.emptyList());
        // Accepting with an empty follow-up text is refused.
        detail.findViewById(R.id.btn_qualified).performClick();
        ErpServer.waitFor(() -> "请输入追加描述".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) detail.findViewById(R.id.ed_follow)).setText("已修补");
        // With a follow-up text the acceptance succeeds, though this test registers no server
        // reply.
        detail.findViewById(R.id.btn_qualified).performClick();
        ErpServer.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The room becomes 已验收 and the problem's IsQualified goes from 0 to 1.
        assertEquals("已验收", rectify.getRectifyRoomBean("T2", "H2").getRoomState());
        assertEquals("1", rectify.getStandardList("T2", "H2").get(0).getIsQualified());
    }

    @Test
    public void aReformWhoseLastPhotoHasNoDateIsAccepted() {
        LineRoomRectifyModel rectify = new LineRoomRectifyModel();
        // Two photos for problem RS1: the first dated, the last with an empty date.
        RectifyDrawingsBean dated = new RectifyDrawingsBean();
        dated.setTaskId("T2");
        dated.setStandardId("RS1");
        dated.setFilePath("wall.jpg");
        dated.setAddDate("2024-01-02 09:00:00");
        RectifyDrawingsBean undated = new RectifyDrawingsBean();
        undated.setTaskId("T2");
        undated.setStandardId("RS1");
        undated.setFilePath("floor.jpg");
        undated.setAddDate("");
        // The order matters here: the undated photo is last in the list.
        ReformQuestionDetailActivity detail = openReform(rectify, Arrays.asList(dated, undated));
        ((TextView) detail.findViewById(R.id.ed_follow)).setText("已修补");
        // Only the follow-up text is entered; acceptance must still succeed despite the empty
        // date.
        detail.findViewById(R.id.btn_qualified).performClick();
        ErpServer.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", rectify.getStandardList("T2", "H2").get(0).getIsQualified());
    }

    /** A stored reform task T2 with house H2 and one unqualified problem RS1 with the given files, opened. */
    private static ReformQuestionDetailActivity openReform(LineRoomRectifyModel rectify, List<RectifyDrawingsBean> files) {
        // Clears the stored rectify data first, so T2 is saved into a fresh store.
        rectify.deleteAll();
        LineRoomRectifyBean task = new LineRoomRectifyBean();
        task.setTaskId("T2");
        rectify.saveLineRoomRectifyBean(Collections.singletonList(task));
        RectifyRoomBean reformRoom = new RectifyRoomBean();
        reformRoom.setTaskId("T2");
        reformRoom.setHouseId("H2");
        // The room carries a completion date.
        reformRoom.setCompleteDate("2024-01-02 10:00:00");
        reformRoom.setRoomDrawings(Collections.emptyList());
        rectify.saveInspectionRoom(Collections.singletonList(reformRoom));
        RectifyRoomStandardBean problem = new RectifyRoomStandardBean();
        problem.setId("RS1");
        problem.setTaskId("T2");
        problem.setHouseId("H2");
        // Unqualified, so acceptance has a value to change to 1.
        problem.setIsQualified("0");
        problem.setFiles(files);
        rectify.saveStandardList(Collections.singletonList(problem));

        // The activity receives the problem bean itself under its own extra key.
        return Robolectric.buildActivity(ReformQuestionDetailActivity.class,
                new Intent().putExtra(ReformQuestionDetailActivity.mRectifyStandardBean, problem)).setup().get();
    }
}
