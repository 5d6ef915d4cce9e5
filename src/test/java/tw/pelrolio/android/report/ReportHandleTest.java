/*
 * Drives the screens reached from an order's detail: follow-up, forward, arrival photos,
 * materials, service fee and completion. Each activity is built straight from the extras its
 * caller puts, with no navigation, and the server's answers are scripted beforehand. The tests
 * then check three things: the local checks that block a submit and the toast each gives, the
 * exact XML fragment in the Attribute field of each request, and that a refused picture upload
 * stops the request that would follow it. Every test logs in first; chooseFirstHandler and
 * followUp are shared by several tests.
 */
package tw.pelrolio.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Report.DisposeFileActivity;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportLyLcActivity;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.ReportWrittenActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;

/** Handling one of my orders from its detail screen (ReportDealInfoFragment): follow up, forward, materials, service fee and complete. */
@RunWith(RobolectricTestRunner.class)
public class ReportHandleTest {
    /**
     * Fresh fake server per test; requests recorded in one test never appear in another.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        // Submits from these screens need a logged-in user, so login precedes each test.
        ReportLogin.logIn();
    }

    /** The extras ReportDealInfoFragment.toReportFollowActivity puts. */
    /** Picks the first user in the forward screen's handler list. */
    private static void chooseFirstHandler(Activity forward) {
        // Tapping the handler field opens a picker of the users the server returned for this
        // order.
        forward.findViewById(R.id.tv_dispatch_user).performClick();
        // The picker appears only after the target-user request returns, so the test waits for the
        // dialog.
        ErpServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog users = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's layout comes from the baseview library, so its ids are taken from that
        // library's R rather than the app's.
        ListView list = users.findViewById(com.taltarix.baseview.R.id.lv_list);
        // The selection listener sits on the row's text view, so a row view is built with getView
        // and its text is clicked instead of calling performItemClick.
        list.getAdapter().getView(0, null, list).findViewById(com.taltarix.baseview.R.id.tv_text).performClick();
        // Confirming with the positive button writes the picked user back into the forward screen.
        users.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Settles posted work so the chosen name is on screen before the caller checks it.
        ReportLogin.settle();
    }

    /**
     * Builds the follow-up extras. dispose becomes the default follow type, and IsOverDue decides
     * whether an overdue reason is demanded before anything is sent.
     */
    private static Intent followUp(boolean overDue) {
        return new Intent().putExtra("dispose", "处理中跟进").putExtra("CommID", "C9").putExtra("IncidentID", "I1")
                .putExtra("IsOverDue", overDue).putExtra("IsOffLine", false);
    }

    @Test
    public void followUpIsSentAndTheScreenCloses() {
        // The success answer's data string is what the screen shows as its toast.
        erp.answer("IncidentAcceptManage/IncidentFollowUp", "{\"Result\":true,\"data\":\"跟进成功\"}");
        Activity follow = Robolectric.buildActivity(ReportFollowActivity.class, followUp(false)).setup().get();
        ((EditText) follow.findViewById(R.id.et_follow_up_info)).setText("已联系厂家");
        follow.findViewById(R.id.btn_ok).performClick();
        ErpServer.waitFor(() -> "跟进成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = erp.requests("IncidentAcceptManage/IncidentFollowUp").get(0).get("Attribute");
        // With no type chosen, the dispose extra is sent as FollowType after the typed content.
        assertTrue(sent.contains("<CommID>C9</CommID><IncidentID>I1</IncidentID><FollowContent>已联系厂家</FollowContent>"
                + "<FollowType>处理中跟进</FollowType>"));
        // A successful follow-up finishes the screen; the finish is polled because it follows the
        // asynchronous reply.
        ErpServer.waitFor(follow::isFinishing);
    }

    @Test
    public void theChosenFollowTypeIsSent() {
        // The follow-type list holds a single entry, so position 0 picks it.
        erp.answer("IncidentAcceptManage/GetIncidentFollowType", "{\"Result\":true,\"data\":[{\"DictionaryName\":\"已完成跟进\"}]}");
        erp.answer("IncidentAcceptManage/IncidentFollowUp", "{\"Result\":true,\"data\":\"跟进成功\"}");
        Activity follow = Robolectric.buildActivity(ReportFollowActivity.class, followUp(false)).setup().get();
        follow.findViewById(R.id.tv_follow_type).performClick();
        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // This list takes a normal item click, unlike the handler picker, so performItemClick gets
        // a built row view with position and id 0.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ((EditText) follow.findViewById(R.id.et_follow_up_info)).setText("已联系厂家");
        follow.findViewById(R.id.btn_ok).performClick();
        ErpServer.waitFor(() -> "跟进成功".equals(ShadowToast.getTextOfLatestToast()));
        // The picked type replaces the dispose default in FollowType.
        assertTrue(erp.requests("IncidentAcceptManage/IncidentFollowUp").get(0).get("Attribute")
                .contains("<FollowType>已完成跟进</FollowType>"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraShotThatWasNotWrittenEndsWithAMessage() {
        // Both permissions are granted up front so toCameraView goes straight to starting the
        // camera instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReportFollowActivity follow = Robolectric.buildActivity(ReportFollowActivity.class, followUp(false)).setup().get();
        follow.toCameraView(3);
        // The camera app answers OK but left no image.jpg behind.
        shadowOf(follow).receiveResult(shadowOf(follow).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The result handler reports the missing image as a toast and does not crash.
        ErpServer.waitFor(() -> "图片保存失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedFollowUpPictureUploadShowsTheReasonAndSendsNoFollowUp() {
        // The picture upload is refused, with the reason as data.
        erp.answer("Files/SaveFiles", "{\"Result\":false,\"data\":\"上传失败\"}");
        ReportFollowActivity follow = Robolectric.buildActivity(ReportFollowActivity.class, followUp(false)).setup().get();
        // An empty path goes to the picture editor and the helper returns an edited picture, so
        // the follow-up has an upload pending.
        follow.toPictureEditerView("");
        ReportLogin.returnEditedPicture(follow);
        ((EditText) follow.findViewById(R.id.et_follow_up_info)).setText("已联系厂家");
        follow.findViewById(R.id.btn_ok).performClick();
        ErpServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed upload shows its reason and the follow-up request is never made; the upload
        // gates the follow-up.
        assertTrue(erp.requests("IncidentAcceptManage/IncidentFollowUp").isEmpty());
    }

    @Test
    public void aRefusedArrivalPictureUploadShowsTheReasonAndDoesNotArrive() {
        // The arrival screen needs storage permissions for its pictures, granted here together
        // with a refused upload.
        erp.answer("Files/SaveFiles", "{\"Result\":false,\"data\":\"上传失败\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I1");
        order.setCommID("C9");
        // The extra ReportDealInfoFragment.toDisposeFileActivity puts.
        DisposeFileActivity arrive = Robolectric.buildActivity(DisposeFileActivity.class, new Intent().putExtra("mDetailBean", order)).setup().get();
        arrive.toPictureEditerView("");
        ReportLogin.returnEditedPicture(arrive);
        arrive.findViewById(R.id.btn_upload).performClick();
        ErpServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused arrival picture leaves ArriveIncident unsent.
        assertTrue(erp.requests("IncidentAcceptManage/ArriveIncident").isEmpty());
    }

    @Test
    public void overdueFollowUpNeedsAReason() {
        // IsOverDue is true and no overdue reason is filled in, so the submit must stop before
        // reaching the server.
        Activity follow = Robolectric.buildActivity(ReportFollowActivity.class, followUp(true)).setup().get();
        ((EditText) follow.findViewById(R.id.et_follow_up_info)).setText("已联系厂家");
        follow.findViewById(R.id.btn_ok).performClick();
        // No server call is awaited here; settling is enough for the check to post its toast.
        ReportLogin.settle();
        assertEquals("请输入逾期原因", ShadowToast.getTextOfLatestToast());
        // The blocked submit sends no follow-up request at all.
        assertTrue(erp.requests("IncidentAcceptManage/IncidentFollowUp").isEmpty());
    }

    @Test
    public void signedIndoorOrderIsCompleted() {
        // Completion passes three checks in order: reason subtype first, then the signature, then
        // the request itself.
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
        // With content typed but no subtype chosen, the first check fails.
        complete.findViewById(R.id.btn_complete).performClick();
        ReportLogin.settle();
        assertEquals("请选择原因细类", ShadowToast.getTextOfLatestToast());

        complete.findViewById(R.id.tv_report_small_type).performClick();
        // Tapping the subtype field starts the type picker; its intent is captured so a chosen
        // type can be fed back.
        Intent select = shadowOf(complete).getNextStartedActivity();
        assertEquals(ReportTypeSelectActivity.class.getName(), select.getComponent().getClassName());
        JhReportTypeBean type = new JhReportTypeBean();
        type.setCorpTypeID("T3");
        type.setTypeName("水管");
        type.setRatedWorkHour("1");
        // The picked type comes back as the ReportTypeBean extra; its CorpTypeID is what is later
        // sent.
        shadowOf(complete).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("ReportTypeBean", type));
        complete.findViewById(R.id.btn_complete).performClick();
        ReportLogin.settle();
        // With the subtype set, this indoor order still needs a signature; the public-area order
        // in the next test reaches its upload without one.
        assertEquals("请进行签字验收", ShadowToast.getTextOfLatestToast());

        complete.findViewById(R.id.tv_sign_user).performClick();
        Intent sign = shadowOf(complete).getNextStartedActivity();
        assertEquals(ReportSignUserActivity.class.getName(), sign.getComponent().getClassName());
        // The sign screen returns the image path under result_path, the same key the detail
        // screen's signature uses.
        shadowOf(complete).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("result_path", "/Upload/sign.png"));
        complete.findViewById(R.id.btn_complete).performClick();
        ErpServer.waitFor(() -> "完成成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = erp.requests("IncidentAcceptManage/CompleteIncident").get(0);
        // The request carries the community, id and the order's own content, then the picked type
        // and the typed handling text as DealSituation.
        assertTrue(sent.get("Attribute").contains("<CommID>C9</CommID><IncidentID>I1</IncidentID><IncidentContent>厨房漏水</IncidentContent>"
                + "<CorpTypeID>T3</CorpTypeID><DealSituation>已更换水管</DealSituation>"));
        // The signature path goes out as SignatoryImg.
        assertTrue(sent.get("Attribute").contains("<SignatoryImg>/Upload/sign.png</SignatoryImg>"));
    }

    @Test
    public void aRefusedCompletionPictureUploadShowsTheReasonAndDoesNotComplete() {
        erp.answer("Files/SaveFiles", "{\"Result\":false,\"data\":\"上传失败\"}");
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I1");
        order.setCommID("C9");
        // A public-area order, so no signature is demanded before the picture upload.
        order.setIncidentPlace("公区");
        ReportAccomplishActivity complete = Robolectric.buildActivity(ReportAccomplishActivity.class, new Intent()
                .putExtra("IsOffLine", false).putExtra("ReportDealDetailBean", order)).setup().get();
        complete.findViewById(R.id.tv_report_small_type).performClick();
        JhReportTypeBean type = new JhReportTypeBean();
        type.setCorpTypeID("T3");
        // Only CorpTypeID is set on the returned type, which is enough to pass the subtype check.
        shadowOf(complete).receiveResult(shadowOf(complete).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("ReportTypeBean", type));
        complete.toPictureEditerView("");
        ReportLogin.returnEditedPicture(complete);
        ((EditText) complete.findViewById(R.id.et_report_complete_content)).setText("已更换灯泡");
        complete.findViewById(R.id.btn_complete).performClick();
        ErpServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused upload leaves CompleteIncident unsent.
        assertTrue(erp.requests("IncidentAcceptManage/CompleteIncident").isEmpty());
    }

    @Test
    public void orderIsForwardedToTheChosenHandler() {
        // With this assignability answer the dispatch row becomes visible, which the test waits
        // for before using it.
        erp.answer("IncidentAcceptManage/QueryCanAssignIncident", "{\"Result\":true,\"data\":1}");
        erp.answer("IncidentAcceptManage/GetTranspondTargetUsers", "{\"Result\":true,\"data\":[{\"UserCode\":\"U07\",\"UserName\":\"赵六\"}]}");
        erp.answer("IncidentAcceptManage/TranspondIncident", "{\"Result\":true,\"data\":\"转发成功\"}");
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I1");
        order.setIncidentPlace("户内");
        order.setBigCorpTypeID("T3");
        // BigCorpTypeID on the order becomes the CorpTypeID in both the user lookup and the
        // forward.
        order.setBigTypeName("水电");
        // The extras ReportDealInfoFragment.toReportWrittenActivity puts (the forward button).
        Activity forward = Robolectric.buildActivity(ReportWrittenActivity.class, new Intent()
                .putExtra("CommID", "C9").putExtra("ReportDealDetailBean", order)).setup().get();
        ErpServer.waitFor(() -> forward.findViewById(R.id.ll_dispatch).getVisibility() == View.VISIBLE);
        forward.findViewById(R.id.btn_relay).performClick();
        ReportLogin.settle();
        // Forwarding without a chosen handler is blocked locally with a toast.
        assertEquals("请选择责任人", ShadowToast.getTextOfLatestToast());

        chooseFirstHandler(forward);
        // The picked user's name is written into the handler field.
        assertEquals("赵六", ((TextView) forward.findViewById(R.id.tv_dispatch_user)).getText().toString());
        ((EditText) forward.findViewById(R.id.et_relay_remark)).setText("转水电班");
        forward.findViewById(R.id.btn_relay).performClick();
        // A successful forward finishes the screen; the finish is polled because the reply is
        // asynchronous.
        ErpServer.waitFor(forward::isFinishing);
        assertTrue(erp.requests("IncidentAcceptManage/GetTranspondTargetUsers").get(0).get("Attribute")
                .contains("<IncidentID>I1</IncidentID><CorpTypeID>T3</CorpTypeID>"));
        // Duty and Force are not set by anything in this test, so the screen fills them itself;
        // DealMan and DealManCode come from the picked user.
        assertTrue(erp.requests("IncidentAcceptManage/TranspondIncident").get(0).get("Attribute")
                .contains("<CommID>C9</CommID><IncidentID>I1</IncidentID><CorpTypeID>T3</CorpTypeID><Duty>物业类</Duty>"
                        + "<DealMan>赵六</DealMan><DealManCode>U07</DealManCode><RelayRemark>转水电班</RelayRemark><Force>0</Force>"));
    }

    @Test
    public void aRefusedForwardShowsTheServersMessage() {
        erp.answer("IncidentAcceptManage/QueryCanAssignIncident", "{\"Result\":true,\"data\":1}");
        erp.answer("IncidentAcceptManage/GetTranspondTargetUsers", "{\"Result\":true,\"data\":[{\"UserCode\":\"U07\",\"UserName\":\"赵六\"}]}");
        // A refused forward carries the reason as data.
        erp.answer("IncidentAcceptManage/TranspondIncident", "{\"Result\":false,\"data\":\"该报事已完成，不能转发\"}");
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I1");
        order.setIncidentPlace("户内");
        order.setBigCorpTypeID("T3");
        Activity forward = Robolectric.buildActivity(ReportWrittenActivity.class, new Intent()
                .putExtra("CommID", "C9").putExtra("ReportDealDetailBean", order)).setup().get();
        ErpServer.waitFor(() -> forward.findViewById(R.id.ll_dispatch).getVisibility() == View.VISIBLE);
        chooseFirstHandler(forward);
        ((EditText) forward.findViewById(R.id.et_relay_remark)).setText("转水电班");
        forward.findViewById(R.id.btn_relay).performClick();
        ErpServer.waitFor(() -> "该报事已完成，不能转发".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen stays open so the user can try again.
        assertFalse(forward.isFinishing());
    }

    @Test
    public void materialsOfTheOrderAreListedAndMoreAreRequested() {
        // One material row is answered, and the screen shows its warehouse name with a label.
        erp.answer("IncidentAcceptManage/GetIncidentMaterialList", "{\"Result\":true,\"data\":[{\"Id\":\"M1\","
                + "\"WareHouseName\":\"一号库\",\"IncidentID\":\"I1\"}]}");
        ReportDealDetailBean order = new ReportDealDetailBean();
        order.setIncidentID("I1");
        order.setIncidentNum("BS-001");
        // The extras ReportDealDetailActivity.toMaterialActivity puts.
        Activity materials = Robolectric.buildActivity(MaterialActivity.class, new Intent()
                .putExtra(MaterialActivity.ReportDealDetailBean, order).putExtra(MaterialActivity.CommId, "C9")
                .putExtra(MaterialActivity.IsAdd, true).putExtra(RetreatCloseActivity.IsOffLine, false)).setup().get();
        View list = materials.findViewById(R.id.rl_view);
        ErpServer.waitFor(() -> ReportLogin.shows(list, "仓库名称：一号库"));
        // The list request carries the community and incident id in that order.
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentMaterialList").get(0).get("Attribute")
                .contains("<CommID>C9</CommID><IncidentID>I1</IncidentID>"));

        // The add button starts the material-request screen with lower-case commId and incidentId
        // keys.
        materials.findViewById(R.id.fab_add).performClick();
        Intent pick = shadowOf(materials).getNextStartedActivity();
        assertEquals(ReportLyLcActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("C9", pick.getStringExtra("commId"));
        assertEquals("I1", pick.getStringExtra("incidentId"));
    }

    @Test
    public void serviceFeeIsAddedUnderTheChosenStandard() {
        // One cost standard is answered, so choosing a project selects it and its StanID is sent
        // later.
        erp.answer("IncidentAcceptManage/GetIncidentServiceCostStandard", "{\"Result\":true,\"data\":[{\"StanID\":\"S1\","
                + "\"CostID\":\"F1\",\"CorpStanID\":\"CS1\",\"StanName\":\"维修管理费\",\"StanFormula\":\"8\"}]}");
        erp.answer("IncidentAcceptManage/SaveIncidentService", "{\"Result\":true,\"data\":\"ok\"}");
        // The extras ReportDealServiceFeeFragment.toServiceFeeAddActivity puts.
        Activity fee = Robolectric.buildActivity(ReportDealServiceFeeAddActivity.class, new Intent()
                .putExtra("param_cust_id", "K1").putExtra("param_room_id", "R1").putExtra("param_incident_id", "I1")
                .putExtra("param_coordinate_num", "").putExtra("commId", "C9")).setup().get();
        fee.findViewById(R.id.btn_add_fee).performClick();
        ReportLogin.settle();
        // Adding before a project is chosen is blocked locally.
        assertEquals("请先选择费用项目", ShadowToast.getTextOfLatestToast());

        fee.findViewById(R.id.tv_fee_project).performClick();
        Intent select = shadowOf(fee).getNextStartedActivity();
        ReportServiceFeeProjectBean project = new ReportServiceFeeProjectBean();
        project.setCostID("F1");
        project.setCostName("维修费");
        // Returning a project triggers the cost-standard request and enables the amount field once
        // it answers.
        shadowOf(fee).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("result_report_service_fee_project_bean", project));
        EditText due = fee.findViewById(R.id.et_due_amount);
        // The amount field stays disabled until the standard is loaded, so the test polls for it.
        ErpServer.waitFor(due::isEnabled);
        assertTrue(erp.requests("IncidentAcceptManage/GetIncidentServiceCostStandard").get(0).get("Attribute")
                .contains("<CustID>K1</CustID><RoomID>R1</RoomID><CostID>F1</CostID><CommID>C9</CommID>"));
        due.setText("50");
        fee.findViewById(R.id.btn_add_fee).performClick();
        ErpServer.waitFor(fee::isFinishing);
        // The screen returns RESULT_OK to its caller after the server saves the fee.
        assertEquals(Activity.RESULT_OK, shadowOf(fee).getResultCode());
        String sent = erp.requests("IncidentAcceptManage/SaveIncidentService").get(0).get("Attribute");
        assertTrue(sent.contains("<CommID>C9</CommID><CustID>K1</CustID><CostID>F1</CostID><RoomID>R1</RoomID><StanID>S1</StanID>"));
        // No memo was typed, so Memo goes out empty, and the typed amount is sent unchanged.
        assertTrue(sent.contains("<IncidentID>I1</IncidentID><Memo></Memo><DueAmount>50</DueAmount>"));
        // The management-fee standard takes no numbers: both go out empty.
        assertTrue(sent, sent.contains("<Column1></Column1><Column2></Column2>"));
    }

    @Test
    public void aCompletionTextWithAnAmpersandIsSentAsXmlText() {
        // The dispatched-order completion uses the CompleteReport endpoint, not CompleteIncident.
        erp.answer("IncidentAcceptManage/CompleteReport", "{\"Result\":true,\"data\":\"ok\"}");
        // The extras ReportDealActivity puts when a dispatched order is completed.
        Activity complete = Robolectric.buildActivity(ReportCompleteActivity.class, new Intent()
                .putExtra("CommID", "C9").putExtra("IncidentID", "I1")).setup().get();
        ((EditText) complete.findViewById(R.id.input_text)).setText("水管&阀门已换");
        complete.findViewById(R.id.submit_button).performClick();
        ErpServer.waitFor(() -> !erp.requests("IncidentAcceptManage/CompleteReport").isEmpty());
        String sent = erp.requests("IncidentAcceptManage/CompleteReport").get(0).get("Attribute");
        // The typed ampersand appears as &amp; inside Content, so the text is XML-escaped before
        // it goes into Attribute; a bare & would leave Attribute malformed.
        assertTrue(sent, sent.contains("<Content>水管&amp;阀门已换</Content>"));
    }
}
