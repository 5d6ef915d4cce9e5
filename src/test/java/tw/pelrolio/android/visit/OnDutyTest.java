/*
 * Exercises the duty screens against the scripted ERP server: the record list, adding a duty, a
 * register item's guide, and a record's detail. The list activity's mIsOnDuty extra chooses which
 * records are requested and whether rows offer takeover. A row click passes the record's IID and
 * LastRecordID to the detail screen, which loads the record and saves it back. Each test registers
 * its answers before building the activity, because the waits that follow show loading starts
 * during setup.
 */
package tw.pelrolio.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.OnDuty.AddOnDutyActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyDetailActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyGuideActivity;

/** Duty (HomeFragment.toOnDuty): the duty or handover records, adding one, a register item's guide. */
@RunWith(RobolectricTestRunner.class)
public class OnDutyTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        VisitLogin.logIn();
    }

    /**
     * One record; a row click must hand its IID and LastRecordID to the detail screen.
     */
    private static final String RECORDS = "[{\"IID\":\"D1\",\"LastRecordID\":\"L0\",\"RoleName\":\"门岗\",\"DutyUser\":\"王五\"}]";

    private OnDutyActivity open(boolean onDuty) {
        // true sends Type 2 and shows the takeover button; false sends Type 1 and hides it.
        Intent intent = new Intent().putExtra("mIsOnDuty", onDuty);
        return Robolectric.buildActivity(OnDutyActivity.class, intent).setup().get();
    }

    @Test
    public void dutyRecordsOpenTheirDetailAndOfferTakeoverOnlyOnDuty() {
        erp.answer("DutyManage_bl/GetDutyRecordList", VisitLogin.answer(true, RECORDS));
        OnDutyActivity activity = open(true);
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Index 0 is this first activity's load request.
        assertTrue(erp.requests("DutyManage_bl/GetDutyRecordList").get(0).get("Attribute").contains("<Type>2</Type>"));

        // laidOut gives the RecyclerView a 1080 by 1920 size so its rows are bound; without it,
        // getChildAt(0) would have no row to return.
        View row = VisitLogin.laidOut(list).getChildAt(0);
        assertEquals("门岗", ((TextView) row.findViewById(R.id.tv_role_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_takeover).getVisibility());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnDutyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1", next.getStringExtra(OnDutyDetailActivity.mIID));
        assertEquals("L0", next.getStringExtra(OnDutyDetailActivity.mLastRecordID));

        // The second activity uses the same server, so its load is the request at index 1.
        OnDutyActivity handover = open(false);
        final RecyclerView handovers = handover.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> handovers.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("DutyManage_bl/GetDutyRecordList").get(1).get("Attribute").contains("<Type>1</Type>"));
        assertEquals(View.GONE, VisitLogin.laidOut(handovers).getChildAt(0).findViewById(R.id.btn_takeover).getVisibility());
    }

    @Test
    public void aDutyIsNotSavedWithoutItsPost() {
        AddOnDutyActivity activity = Robolectric.buildActivity(AddOnDutyActivity.class).setup().get();
        // No answer is registered and erp.received stays empty, so the missing post is caught
        // before any request is sent.
        activity.findViewById(R.id.bt_save).performClick();
        ErpServer.waitFor(() -> "请选择岗位名称".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, erp.received.size());
    }

    @Test
    public void theGuideOfARegisterItemIsShown() {
        erp.answer("DutyManage_bl/GetRegisterGuide", VisitLogin.answer(true, "{\"Name\":\"消防通道\",\"Content\":\"逐层检查\"}"));
        // The mType extra is passed through as the request's Type.
        Intent intent = new Intent().putExtra("mIID", "G1").putExtra("mType", 2);
        final OnDutyGuideActivity activity = Robolectric.buildActivity(OnDutyGuideActivity.class, intent).setup().get();
        // Waiting on the content text shows the answer has been applied; Name and Content fill
        // separate views.
        ErpServer.waitFor(() -> "逐层检查".equals(((TextView) activity.findViewById(R.id.tv_content)).getText().toString()));
        assertEquals("消防通道", ((TextView) activity.findViewById(R.id.tv_object)).getText().toString());
        assertTrue(erp.requests("DutyManage_bl/GetRegisterGuide").get(0).get("Attribute").contains("<Type>2</Type>"));
    }

    @Test
    public void aStoredHandoverRemarkShowsAndIsSavedUnchanged() {
        // The exception text arrives inside ExceptionInfo and must appear in the remark field.
        erp.answer("DutyManage_bl/GetDutyRecordDetail", VisitLogin.answer(true, "{\"RecordInfo\":{\"TaskSource\":1,\"RoleName\":\"门岗\"},"
                + "\"CheckInfo\":{\"IsCheckRegister\":1},\"ExceptionInfo\":{\"IsNormal\":0,\"HandoverExceptionContent\":\"门禁故障\"},"
                + "\"DutyRegister\":[],\"HandoverRegister\":[],\"HandoverMaterial\":[]}"));
        erp.answer("DutyManage_bl/SaveRecordData", VisitLogin.answer(true, "保存成功"));
        Intent intent = new Intent().putExtra("mIsOnDuty", true).putExtra(OnDutyDetailActivity.mIID, "D1")
                .putExtra(OnDutyDetailActivity.mLastRecordID, "L0");
        final OnDutyDetailActivity activity = Robolectric.buildActivity(OnDutyDetailActivity.class, intent).setup().get();
        ErpServer.waitFor(() -> "门禁故障".equals(((TextView) activity.findViewById(R.id.et_remark)).getText().toString()));

        // Saving without edits must send the remark back unchanged, inside a JSON part of the
        // Attribute next to the XML IID.
        activity.findViewById(R.id.btn_save).performClick();
        ErpServer.waitFor(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String saved = erp.requests("DutyManage_bl/SaveRecordData").get(0).get("Attribute");
        assertTrue(saved, saved.contains("<IID>D1</IID>") && saved.contains("\"HandoverExceptionContent\":\"门禁故障\""));
    }

    @Test
    public void theHandoverMaterialsOfTheLastShiftAreShown() {
        erp.answer("DutyManage_bl/GetDutyRecordDetail", VisitLogin.answer(true, "{\"RecordInfo\":{\"RoleName\":\"门岗\"},\"CheckInfo\":{},"
                + "\"ExceptionInfo\":{},\"DutyRegister\":[],\"HandoverRegister\":[],\"HandoverMaterial\":[{\"MaterialName\":\"对讲机\",\"HandoverNum\":2}]}"));
        Intent intent = new Intent().putExtra("mIsOnDuty", true).putExtra(OnDutyDetailActivity.mIID, "D1")
                .putExtra(OnDutyDetailActivity.mLastRecordID, "L0");
        final OnDutyDetailActivity activity = Robolectric.buildActivity(OnDutyDetailActivity.class, intent).setup().get();
        // The role name is shown in the view with id tv_time. Waiting for it means the detail has
        // been applied before the material section's visibility is checked.
        ErpServer.waitFor(() -> "门岗".equals(((TextView) activity.findViewById(R.id.tv_time)).getText().toString()));
        // A HandoverMaterial list with one entry makes the material section visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_material).getVisibility());
    }
}
