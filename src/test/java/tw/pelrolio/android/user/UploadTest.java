/*
 * Tests how UploadNewActivity uploads a stored quality-inspection task, using the ErpServer rule,
 * which answers the upload endpoint and records each request. A helper logs in, saves one task
 * with isUpload set to 1, opens the screen for "品质督查" and lays out the list. Each test then waits
 * on the activity's isUploaded() value. A successful answer must bring it to 2 and send the task
 * id in the Attribute field. A refused answer must show a dialog and leave it at 1.
 */
package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;

/** Uploading offline results (UploadNewActivity, opened with the task type in "mTypeName"). */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * Shared by the canned answer and the request lookup, so both refer to the same endpoint.
     */
    private static final String UPLOAD = "PMSSupervisionManage/UploadTaskData";

    @Rule
    public final ErpServer erp = new ErpServer();

    private UploadNewActivity openWithOneTask() {
        UserLogin.logIn();
        QualityInspectorBean task = new QualityInspectorBean();
        task.setTaskId("Q1");
        task.setTaskNO("DC-001");
        task.setPlanName("三月督查");
        task.setIsUpload(1);
        new QualityInspectorModel().saveQualityInspList(Collections.singletonList(task));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadNewActivity.class).putExtra("mTypeName", "品质督查");
        UploadNewActivity activity = Robolectric.buildActivity(UploadNewActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Laying out the list before returning makes it create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void aFinishedTaskGoesUpWithItsData() {
        erp.answer(UPLOAD, UserLogin.answer(true, "\"\""));
        UploadNewActivity activity = openWithOneTask();
        ErpServer.waitFor(() -> activity.isUploaded() == 2);
        // The task goes up inside the request's Attribute field, which is searched for the task id
        // written as JSON.
        String attribute = erp.requests(UPLOAD).get(0).get("Attribute");
        assertTrue(attribute, attribute.contains("\"TaskId\":\"Q1\""));
    }

    @Test
    public void aRefusedTaskShowsTheReasonAndWaitsForARetry() {
        erp.answer(UPLOAD, UserLogin.answer(false, "\"任务已关闭\""));
        UploadNewActivity activity = openWithOneTask();
        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, activity.isUploaded());
    }
}
