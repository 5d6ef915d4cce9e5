/*
 * Drives the screen for adding a temporary inspection task under Robolectric, with server answers
 * scripted through the ErpServer rule. The setup logs in, stores one base dictionary entry and
 * runs the main screen so that a community list is stored. The task screen is built last because
 * its title and requests use that stored state. Each test registers the answers it needs, acts on
 * views, then checks toasts, view text and the Attribute field of the recorded requests.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.session.CommunityDbRepository;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.inspectionPlan.temporary.AddInspectionActivity;

/** Adding a temporary inspection task (InspectionPlanActivity -> AddInspectionActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddInspectionTest {

    /**
     * Each test registers answers per server path here, and reads back the requests sent to a path
     * as maps whose Attribute entry holds the sent fields.
     */
    @Rule
    public final ErpServer erp = new ErpServer();

    private AddInspectionActivity activity;

    @Before
    public void open() {
        InspectionLogin.logIn();
        // One base dictionary entry. Its id D1 is expected as the saved task's TaskTypeID, and its
        // type name PZ as the level query's TaskType, as the first test asserts.
        BaseDic type = new BaseDic();
        type.setId("D1");
        type.setCode("品质核查");
        type.setTypeName("PZ");
        BaseInfoBean info = new BaseInfoBean();
        info.setBaseDic(Collections.singletonList(type));
        new BaseInfoBeanModel().saveBaseInfoBean(info);
        // The main screen's start (no modules) stores the user's community list, which the task screen reads.
        erp.answer("UserManage/GetAppPermissions", "{\"Result\":true,\"data\":\"{}\"}");
        erp.answer("UserManage/GetCommunityList", "{\"Result\":true,\"data\":[{\"InPopedom\":\"C9\",\"OrganName\":\"一号小区\"}]}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until community C9 from the answer above is stored, because the task screen built
        // next reads it. The community name starts the expected title.
        ErpServer.waitFor(() -> CommunityDbRepository.getInstance().findByInPopedom("C9") != null);
        activity = Robolectric.buildActivity(AddInspectionActivity.class).setup().get();
    }

    /**
     * Reads the current text of a view on the task screen; the id must belong to a TextView or the
     * cast fails.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aLevelIsPickedAndTheTaskIsSent() {
        erp.answer("ComprehensiveInspectionManage_bl/GetTaskLevelInfo",
                "{\"Result\":true,\"data\":[{\"LevelId\":\"L1\",\"LevelName\":\"一级\"}]}");
        erp.answer("ComprehensiveInspectionManage_bl/AddTask", "{\"Result\":true,\"data\":\"添加成功\"}");
        // Before a level is chosen, the title is the community name, then the user name stored by
        // InspectionLogin, then the fixed suffix. A chosen level's name goes in after the
        // community, as asserted below.
        assertEquals("一号小区-王五-临时任务", text(R.id.tv_project_name));

        activity.findViewById(R.id.tv_task_level).performClick();
        // The level dialog only appears after the level answer comes back, so the test waits for
        // it instead of reading the latest dialog at once.
        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView levels = dialog.findViewById(com.taltarix.baseview.R.id.lv_list);
        // Builds the first row's view straight from the adapter and clicks its text, selecting
        // level L1 without laying out the list.
        levels.getAdapter().getView(0, null, levels).findViewById(com.taltarix.baseview.R.id.tv_text).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted main-thread work so the chosen level reaches the level and title views
        // before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("一级", text(R.id.tv_task_level));
        assertEquals("一号小区-一级-王五-临时任务", text(R.id.tv_project_name));

        activity.findViewById(R.id.btn_save).performClick();
        ErpServer.waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String sent = erp.requests("ComprehensiveInspectionManage_bl/AddTask").get(0).get("Attribute");
        // The saved task carries the dictionary id, the chosen level id and user code U01 from
        // InspectionLogin, in that order.
        assertTrue(sent, sent.contains("<TaskTypeID>D1</TaskTypeID><LevelIDs>L1</LevelIDs><UserCodes>U01</UserCodes>"));
        assertTrue(erp.requests("ComprehensiveInspectionManage_bl/GetTaskLevelInfo").get(0).get("Attribute")
                .contains("<TaskType>PZ</TaskType>"));
    }

    @Test
    public void aRateTooLongForANumberIsAskedAgain() {
        activity.findViewById(R.id.tv_rate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("12345678901");
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请输入0-100数字", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutALevelNothingIsSent() {
        // No level is chosen, so saving only shows the prompt to choose one and records no AddTask
        // request.
        activity.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请选择任务级别", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, erp.requests("ComprehensiveInspectionManage_bl/AddTask").size());
    }
}
