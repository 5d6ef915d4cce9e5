/*
 * Checks the decoration-plan flow: tasks of the renovation patrol type are downloaded and listed,
 * a task opens its rooms, and a room opens its application detail. A refused download must show
 * the server's message and leave the list empty. Before any screen starts, the setup stores a
 * dictionary entry pairing the code 装修巡查 with type name RENO. The task download request is then
 * expected to carry RENO. Each step builds the next activity from the intent the previous one
 * started and polls until the canned reply fills the screen.
 */
package tw.pelrolio.android.lineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
import tw.pelrolio.android.ui.Decorate.ApplyDetailActivity;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.Decorate.DecorateRoomListActivity;

/** Decoration plans: the tasks of the "装修巡查" type, a task's rooms and a room's application. */
@RunWith(RobolectricTestRunner.class)
public class DecoratePlanTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void seed() {
        // Stores the session user that the screens read.
        LineRoomLogin.logIn();
        // The plan screen is expected to look up its task type through this stored entry, so the
        // download request carries RENO; without it the assertion on RENO would fail.
        BaseDic type = new BaseDic();
        type.setCode("装修巡查");
        type.setTypeName("RENO");
        BaseInfoBean info = new BaseInfoBean();
        info.setBaseDic(Collections.singletonList(type));
        // Saved through the model so it is in local storage before the activity reads it.
        new BaseInfoBeanModel().saveBaseInfoBean(info);
    }

    @Test
    public void aTaskOpensItsRoomsAndARoomItsApplication() {
        // One task T9, whose id must come through as the taskId extra of the room list.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/DownloadTask", "{\"Result\":true,\"data\":"
                + "\"[{\\\"TaskId\\\":\\\"T9\\\",\\\"PlanName\\\":\\\"装修巡查一\\\",\\\"TaskPointIsScan\\\":0,\\\"IsScore\\\":1}]\"}");
        // One point whose RenoID RN1 the application request must later send.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/GetTaskPoints", "{\"Result\":true,\"data\":"
                + "\"[{\\\"TaskId\\\":\\\"T9\\\",\\\"TpId\\\":\\\"TP1\\\",\\\"PointName\\\":\\\"1-101\\\",\\\"RenoID\\\":\\\"RN1\\\","
                + "\\\"CustName\\\":\\\"张三\\\"}]\"}");
        // ConsUnit is the text the detail screen must show in its builder view.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/GetRenoTaskPointRenoDetail", "{\"Result\":true,\"data\":"
                + "\"{\\\"CustName\\\":\\\"张三\\\",\\\"ConsUnit\\\":\\\"好装修公司\\\"}\"}");
        DecoratePlanActivity plans = Robolectric.buildActivity(DecoratePlanActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        // Polls until the downloaded task fills the list.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("ComprehensiveInspectionPatrolManage_bl/DownloadTask").get(0).get("Attribute").contains("RENO"));
        LineRoomLogin.layOut(list);
        // Clicking the row itself opens the room list for that task.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(plans).getNextStartedActivity();
        assertEquals(DecorateRoomListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("T9", open.getStringExtra("taskId"));

        // Built from the captured intent, so the room list loads the points of T9.
        DecorateRoomListActivity rooms = Robolectric.buildActivity(DecorateRoomListActivity.class, open).setup().get();
        RecyclerView roomList = rooms.findViewById(R.id.rv_rooms);
        ErpServer.waitFor(() -> roomList.getAdapter().getItemCount() == 1);
        LineRoomLogin.layOut(roomList);
        assertEquals("张三", ((TextView) roomList.findViewById(R.id.cust_name_text)).getText().toString());
        // The apply-date area, not the whole row, opens the application.
        roomList.findViewById(R.id.apply_date_detail_layout).performClick();
        Intent detail = shadowOf(rooms).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), detail.getComponent().getClassName());

        ApplyDetailActivity apply = Robolectric.buildActivity(ApplyDetailActivity.class, detail).setup().get();
        TextView builder = apply.findViewById(R.id.tv_builder);
        ErpServer.waitFor(() -> "好装修公司".equals(builder.getText().toString()));
        // The request names the renovation with a RenoID XML element taken from the clicked point.
        assertTrue(erp.requests("ComprehensiveInspectionPatrolManage_bl/GetRenoTaskPointRenoDetail").get(0).get("Attribute")
                .contains("<RenoID>RN1</RenoID>"));
    }

    @Test
    public void aRefusedTaskListShowsTheServersMessage() {
        // Result false with the refusal text as data.
        erp.answer("ComprehensiveInspectionPatrolManage_bl/DownloadTask", "{\"Result\":false,\"data\":\"没有任务权限\"}");
        DecoratePlanActivity plans = Robolectric.buildActivity(DecoratePlanActivity.class).setup().get();
        ErpServer.waitFor(() -> "没有任务权限".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal nothing is listed.
        assertEquals(0, ((RecyclerView) plans.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
