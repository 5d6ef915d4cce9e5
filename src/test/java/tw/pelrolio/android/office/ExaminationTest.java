/*
 * Exercises OA approvals and the staff self check, two screens whose lists sit on ViewPager pages.
 * The approval test checks the paging fields sent for state 1 and the first row's title. The
 * self-check test reads the basic-info page, switches to the leave-record page, and checks its one
 * row and its load-more flag.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.OA.ExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;

/** OA approvals (ExaminationActivity) and the staff self check (SelfExaminationActivity). */
@RunWith(RobolectricTestRunner.class)
public class ExaminationTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        OfficeLogin.logIn();
    }

    /**
     * The approvals list sits on the pager's first child. It is looked up on every call rather
     * than cached, so a wait can poll until it appears.
     */
    private static RecyclerView listOf(ExaminationActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return pager.getChildAt(0).findViewById(R.id.recycler_view);
    }

    @Test
    public void approvalsInProgressAreListed() {
        erp.answer("WorkFlowManage/GetListWithState", OfficeLogin.answer(true,
                "[{\"ID\":3,\"Title\":\"采购申请\",\"UserName\":\"李四\",\"StartTime\":\"2024-05-01\"}]"));
        ExaminationActivity activity = Robolectric.buildActivity(ExaminationActivity.class).setup().get();
        // The null check lets the wait keep polling until the list exists and holds its single
        // row.
        ErpServer.waitFor(() -> listOf(activity) != null && listOf(activity).getAdapter().getItemCount() == 1);
        // The first request asks for state 1 with 10 rows on page 1.
        assertTrue(erp.requests("WorkFlowManage/GetListWithState").get(0).get("Attribute")
                .contains("<State>1</State><PageSize>10</PageSize><PageIndex>1</PageIndex>"));
        assertEquals("采购申请", ((TextView) OfficeLogin.laidOut(listOf(activity)).getChildAt(0)
                .findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theSelfCheckShowsBasicInfoAndPagesTheLeaveRecords() {
        erp.answer("PersonnelManage/GetPersonBaseInfo", OfficeLogin.answer(true, "{\"Name\":\"王五\",\"Age\":30}"));
        erp.answer("PersonnelManage/GetLeaveList", OfficeLogin.answer(true,
                "{\"Total\":11,\"List\":[{\"BType\":\"事假\",\"StartTime\":\"05-01\",\"EndTime\":\"05-02\",\"LeaveDay\":1}]}"));
        SelfExaminationActivity activity = Robolectric.buildActivity(SelfExaminationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Basic info is shown on pager child 0 once GetPersonBaseInfo has answered.
        ErpServer.waitFor(() -> "王五".equals(((TextView) pager.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("30", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_age)).getText().toString());

        // tv_leave_record switches to the leave tab, whose list is pager child 3.
        activity.findViewById(R.id.tv_leave_record).performClick();
        RecyclerView records = pager.getChildAt(3).findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("事假", ((TextView) OfficeLogin.laidOut(records).getChildAt(0).findViewById(R.id.tv_leave_type)).getText().toString());
        // one of eleven records is shown, so more may be loaded
        assertTrue(((com.cjj.MaterialRefreshLayout) pager.getChildAt(3).findViewById(R.id.refresh_layout)).isLoadMore());
    }
}
