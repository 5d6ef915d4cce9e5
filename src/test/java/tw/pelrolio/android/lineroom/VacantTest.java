/*
 * Runs the vacant-room flow under Robolectric against canned replies. seed stores a login and a
 * dictionary entry before each test. Each test then registers answers on the ErpServer rule and
 * builds each activity from the intent the previous one started. It checks the lists, the toasts
 * and the Attribute text of the recorded requests. The task list, a task's rooms and a room's
 * standards each come from a ComprehensiveInspectionPatrolManage_bl path. openRoomWithOneStandard
 * skips the first two screens for the save tests.
 */
package tw.pelrolio.android.lineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.vacant.VacantActivity;
import tw.pelrolio.android.ui.vacant.VacantDetailActivity;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;

/** Vacant rooms: the tasks of the "空房巡查" type, a task's rooms and the check of a room's objects. */
@RunWith(RobolectricTestRunner.class)
public class VacantTest {

    /**
     * JUnit needs a rule field to be public. Every answer and recorded request in a test goes
     * through this one instance.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void seed() {
        LineRoomLogin.logIn();
        // Maps the code "空房巡查" to the type name "EMPTY". The first test checks that the
        // DownloadTask request contains "EMPTY", which ties the task list request to this stored
        // entry.
        BaseDic type = new BaseDic();
        type.setCode("空房巡查");
        type.setTypeName("EMPTY");
        BaseInfoBean info = new BaseInfoBean();
        info.setBaseDic(Collections.singletonList(type));
        new BaseInfoBeanModel().saveBaseInfoBean(info);
    }

    @Test
    public void aTaskOpensItsRoomsAndARoomsObjectsArePassed() {
        // The data field is a JSON string with escaped quotes, not an array, so the reply nests
        // one JSON array inside a string. It lists the single task T5.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/DownloadTask", "{\"Result\":true,\"data\":"
                + "\"[{\\\"TaskId\\\":\\\"T5\\\",\\\"PlanName\\\":\\\"空房巡查\\\",\\\"TaskPointIsScan\\\":0,\\\"IsScore\\\":0}]\"}");
        // One building/unit group holding one room. The rooms list shows 2 items for it (waited
        // for at 70), and the room is the item at index 1.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/GetTaskPoints", "{\"Result\":true,\"data\":"
                + "\"[{\\\"BuildName\\\":\\\"3栋\\\",\\\"UnitSNum\\\":\\\"1\\\",\\\"Rooms\\\":[{\\\"TaskId\\\":\\\"T5\\\","
                + "\\\"TpId\\\":\\\"TP5\\\",\\\"PointId\\\":\\\"P5\\\",\\\"PointName\\\":\\\"3-101\\\"}]}]\"}");
        erp.answer("ComprehensiveInspectionPatrolManage_bl/GetTaskPointStandard", "{\"Result\":true,\"data\":"
                + "\"[{\\\"TpId\\\":\\\"TP5\\\",\\\"TsId\\\":\\\"S5\\\",\\\"ObjName\\\":\\\"门窗\\\",\\\"CheckStandard\\\":\\\"无破损\\\"}]\"}");
        erp.answer("ComprehensiveInspectionPatrolManage_bl/SaveTaskStandardCheckResult", "{\"Result\":true,\"data\":\"保存成功\"}");
        VacantActivity plans = Robolectric.buildActivity(VacantActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        // The adapter fills in after the reply arrives, so the count is polled before any layout
        // or click.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("ComprehensiveInspectionPatrolManage_bl/DownloadTask").get(0).get("Attribute").contains("EMPTY"));
        // RecyclerView has no children until it is measured and laid out, so getChildAt(0) would
        // return null without this.
        LineRoomLogin.layOut(list);
        list.getChildAt(0).performClick();
        // Under Robolectric the click only records the intent. That intent is passed to
        // buildActivity so the next screen gets its extras.
        Intent open = shadowOf(plans).getNextStartedActivity();
        assertEquals(VacantDetailActivity.class.getName(), open.getComponent().getClassName());

        VacantDetailActivity detail = Robolectric.buildActivity(VacantDetailActivity.class, open).setup().get();
        RecyclerView rooms = detail.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> rooms.getAdapter().getItemCount() == 2);
        assertTrue(erp.requests("ComprehensiveInspectionPatrolManage_bl/GetTaskPoints").get(0).get("Attribute").contains("T5"));
        LineRoomLogin.layOut(rooms);
        // Index 1 is the room row; index 0 is the group's item.
        rooms.getChildAt(1).performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(VacantObjectActivity.class.getName(), room.getComponent().getClassName());

        VacantObjectActivity objects = Robolectric.buildActivity(VacantObjectActivity.class, room).setup().get();
        ExpandableListView standards = objects.findViewById(R.id.expandable_list_view);
        // The adapter may still be null until the standards reply arrives, so it is checked before
        // getGroupCount.
        ErpServer.waitFor(() -> standards.getExpandableListAdapter() != null && standards.getExpandableListAdapter().getGroupCount() == 1);
        assertTrue(erp.requests("ComprehensiveInspectionPatrolManage_bl/GetTaskPointStandard").get(0).get("Attribute").contains("TP5"));
        // Selects every object first. With nothing selected, the result buttons only show
        // "请选择巡查对象" and send no save (see the second test).
        objects.findViewById(R.id.select_all_layout).performClick();
        objects.findViewById(R.id.btn_qualified).performClick();
        ErpServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // btn_qualified sends StandardResult 1, together with the TpId and TsId taken from the
        // standards reply.
        assertTrue(erp.requests("ComprehensiveInspectionPatrolManage_bl/SaveTaskStandardCheckResult").get(0).get("Attribute")
                .contains("<TpId>TP5</TpId><TsId>S5</TsId><StandardResult>1</StandardResult>"));
    }

    /** Opens room 3-101 of task T5, whose one standard (门窗) the server lists. */
    private VacantObjectActivity openRoomWithOneStandard() {
        // Same standard as in the first test, but without CheckStandard.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/GetTaskPointStandard", "{\"Result\":true,\"data\":"
                + "\"[{\\\"TpId\\\":\\\"TP5\\\",\\\"TsId\\\":\\\"S5\\\",\\\"ObjName\\\":\\\"门窗\\\"}]\"}");
        // Built in code instead of coming from GetTaskPoints. Only TaskId, TpId and PointName are
        // set.
        tw.pelrolio.android.bean.Vacant.VacantRoomBean.RoomsBean room = new tw.pelrolio.android.bean.Vacant.VacantRoomBean.RoomsBean();
        room.setTaskId("T5");
        room.setTpId("TP5");
        room.setPointName("3-101");
        // The bean goes under the key VacantObjectActivity.mVacantRoomBean, which the activity
        // reads at setup.
        Intent start = new Intent().putExtra(VacantObjectActivity.mVacantRoomBean, room);
        VacantObjectActivity objects = Robolectric.buildActivity(VacantObjectActivity.class, start).setup().get();
        ExpandableListView standards = objects.findViewById(R.id.expandable_list_view);
        ErpServer.waitFor(() -> standards.getExpandableListAdapter() != null && standards.getExpandableListAdapter().getGroupCount() == 1);
        return objects;
    }

    @Test
    public void passingWithNothingSelectedAsksForAnObject() {
        VacantObjectActivity objects = openRoomWithOneStandard();
        // With no object selected, the unqualified button stops at the toast, and the empty
        // request list shows no save went out.
        objects.findViewById(R.id.btn_unqualified).performClick();
        ErpServer.waitFor(() -> "请选择巡查对象".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(erp.requests("ComprehensiveInspectionPatrolManage_bl/SaveTaskStandardCheckResult").isEmpty());
    }

    @Test
    public void aCheckResultThatFailsToSaveSaysSo() {
        // Gives empty arrays for three other paths. No answer is registered for
        // SaveTaskStandardCheckResult in this test, and the test expects the error toast.
        for (String other : new String[]{"GetTaskPointIncidents", "GetTaskPointFiles", "PointHistory"}) {
            erp.answer("ComprehensiveInspectionPatrolManage_bl/" + other, "{\"Result\":true,\"data\":\"[]\"}");
        }
        VacantObjectActivity objects = openRoomWithOneStandard();
        objects.findViewById(R.id.select_all_layout).performClick();
        objects.findViewById(R.id.btn_qualified).performClick();
        // String.valueOf turns a null toast text into "null", so startsWith does not throw before
        // any toast is shown.
        ErpServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("遇到了一个错误"));
    }
}
