/*
 * Tests DownloadNewActivity, opened for the 品质督查 task type, against the ErpServer rule answering
 * PMSSupervisionManage/DownloadTask. On a success answer the returned task is expected to be
 * stored through QualityInspectorModel and shown in the list. On a refusal the server's message is
 * shown as a toast and no task is stored.
 */
package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.download.DownloadNewActivity;

/** Downloading offline task data (DownloadNewActivity, opened with the task type in "mTypeName"). */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static final String TASKS = "PMSSupervisionManage/DownloadTask";

    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Logs in first, then builds the activity with the task type under "mTypeName". Each test
     * registers its answer before calling this.
     */
    private DownloadNewActivity open() {
        UserLogin.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadNewActivity.class).putExtra("mTypeName", "品质督查");
        return Robolectric.buildActivity(DownloadNewActivity.class, intent).setup().get();
    }

    @Test
    public void theServersTasksAreKeptOnTheDeviceAndListed() {
        // A single task comes back, so exactly one stored row with its plan name is expected.
        erp.answer(TASKS, UserLogin.answer(true,
                "[{\"TaskId\":\"Q1\",\"TaskNO\":\"DC-001\",\"PlanName\":\"三月督查\",\"DeductionNum\":0,\"DeductionPageSize\":20}]"));
        DownloadNewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the stored rows are read only after the adapter has an
        // item.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<QualityInspectorBean> kept = new QualityInspectorModel().loadTaskList();
        assertEquals(1, kept.size());
        assertEquals("三月督查", kept.get(0).getPlanName());
    }

    @Test
    public void aRefusalIsShownAndNothingIsKept() {
        erp.answer(TASKS, UserLogin.answer(false, "\"没有可下载的任务\""));
        open();
        // The refusal's data string is expected to appear as the toast text.
        ErpServer.waitFor(() -> "没有可下载的任务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new QualityInspectorModel().loadTaskList().size());
    }
}
