package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;

/** Handling one of my orders from its detail screen (ReportDealInfoFragment): follow up and complete. */
@RunWith(RobolectricTestRunner.class)
public class ReportHandleTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        ReportLogin.logIn();
    }

    /** The extras ReportDealInfoFragment.openDeal puts. */
    private static Intent followUp(boolean overDue) {
        return new Intent().putExtra("dispose", "处理中跟进").putExtra("CommID", "C9").putExtra("IncidentID", "I1")
                .putExtra("IsOverDue", overDue).putExtra("IsOffLine", false);
    }

    @Test
    public void followUpIsSentAndTheScreenCloses() {
        erp.answer("IncidentAcceptManage/IncidentFollowUp", "{\"Result\":true,\"data\":\"跟进成功\"}");
        Activity follow = Robolectric.buildActivity(ReportFollowActivity.class, followUp(false)).setup().get();
        ((EditText) follow.findViewById(R.id.et_follow_up_info)).setText("已联系厂家");
        follow.findViewById(R.id.btn_ok).performClick();
        ErpServer.waitFor(() -> "跟进成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = erp.requests("IncidentAcceptManage/IncidentFollowUp").get(0).get("Attribute");
        assertTrue(sent.contains("<CommID>C9</CommID><IncidentID>I1</IncidentID><FollowContent>已联系厂家</FollowContent>"
                + "<FollowType>处理中跟进</FollowType>"));
        ErpServer.waitFor(follow::isFinishing);
    }

    @Test
    public void overdueFollowUpNeedsAReason() {
        Activity follow = Robolectric.buildActivity(ReportFollowActivity.class, followUp(true)).setup().get();
        ((EditText) follow.findViewById(R.id.et_follow_up_info)).setText("已联系厂家");
        follow.findViewById(R.id.btn_ok).performClick();
        ReportLogin.settle();
        assertEquals("请输入逾期原因", ShadowToast.getTextOfLatestToast());
        assertTrue(erp.requests("IncidentAcceptManage/IncidentFollowUp").isEmpty());
    }

    @Test
    public void signedIndoorOrderIsCompleted() {
        erp.answer("IncidentAcceptManage/CompleteIncident", "{\"Result\":true,\"data\":\"ok\"}");
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I1");
        order.setCommID("C9");
        order.setIncidentPlace("户内");
        order.setIncidentContent("厨房漏水");
        // The extras ReportDealInfoFragment.openDealFinish puts.
        Activity complete = Robolectric.buildActivity(ReportAccomplishActivity.class, new Intent()
                .putExtra("IsOffLine", false).putExtra("ReportDealDetailBean", order)).setup().get();
        ((EditText) complete.findViewById(R.id.et_report_complete_content)).setText("已更换水管");
        complete.findViewById(R.id.btn_complete).performClick();
        ReportLogin.settle();
        assertEquals("请选择原因细类", ShadowToast.getTextOfLatestToast());

        complete.findViewById(R.id.tv_report_small_type).performClick();
        Intent select = shadowOf(complete).getNextStartedActivity();
        assertEquals(ReportTypeSelectActivity.class.getName(), select.getComponent().getClassName());
        JhReportTypeBean type = new JhReportTypeBean();
        type.setCorpTypeID("T3");
        type.setTypeName("水管");
        type.setRatedWorkHour("1");
        shadowOf(complete).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("ReportTypeBean", type));
        complete.findViewById(R.id.btn_complete).performClick();
        ReportLogin.settle();
        assertEquals("请进行签字验收", ShadowToast.getTextOfLatestToast());

        complete.findViewById(R.id.tv_sign_user).performClick();
        Intent sign = shadowOf(complete).getNextStartedActivity();
        assertEquals(ReportSignUserActivity.class.getName(), sign.getComponent().getClassName());
        shadowOf(complete).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("result_path", "/Upload/sign.png"));
        complete.findViewById(R.id.btn_complete).performClick();
        ErpServer.waitFor(() -> "完成成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = erp.requests("IncidentAcceptManage/CompleteIncident").get(0);
        assertTrue(sent.get("Attribute").contains("<CommID>C9</CommID><IncidentID>I1</IncidentID><IncidentContent>厨房漏水</IncidentContent>"
                + "<CorpTypeID>T3</CorpTypeID><DealSituation>已更换水管</DealSituation>"));
        assertTrue(sent.get("Attribute").contains("<SignatoryImg>/Upload/sign.png</SignatoryImg>"));
    }
}
