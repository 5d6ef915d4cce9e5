/*
 * Covers quality improvements stored locally the way a download stores them: A1 and A2, both
 * submitted by U02 while U01 is logged in. One test opens the submitter-acceptance tab, which
 * holds only A2. It opens A2's detail and submits an acceptance, first without a conclusion and
 * then with one. The other test opens A1 directly and submits without a rectification result. Each
 * outcome is read back through QualityRepository, where a stored submission sets the register
 * state.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Quality.QualityImprovementActivity;
import tw.pelrolio.android.ui.Quality.QualityImprovementDetailActivity;
import tw.pelrolio.android.util.DatabaseManager;

/** Quality improvements on downloaded tasks: the list, acceptance by the submitter, the follower's rectification. */
@RunWith(RobolectricTestRunner.class)
public class QualityImprovementTest {

    @Rule
    public final ErpServer erp = new ErpServer();
    private final QualityRepository repository = QualityRepository.getInstance();

    @Before
    public void downloadedImprovements() throws Exception {
        OfficeLogin.logIn();
        // Both tables are emptied so only this test's two improvements exist.
        DatabaseManager.getInstance().getDb().delete(QualityImprovement.class);
        DatabaseManager.getInstance().getDb().delete(QualityImprovementDetail.class);
        // stored the way the download stores them: DataDetail holds the detail row
        repository.saveImprovements(Arrays.asList(improvement("A1", "1", "ZG-001"), improvement("A2", "2", "ZG-002")));
    }

    /**
     * Builds one improvement whose single detail row names point 大堂 and whose file and approval
     * lists are empty; the id, out value and task number vary per call.
     */
    private static QualityImprovement improvement(String id, String out, String no) {
        QualityImprovement improvement = new QualityImprovement();
        improvement.setAbarbeitungId(id);
        improvement.setOutAbarbeitung(out);
        improvement.setTaskNO(no);
        // The submitter is U02, not the logged-in U01.
        improvement.setAddPId("U02");
        improvement.setAddPName("李四");
        improvement.setDataDetail("[{\"AbarbeitungId\":\"" + id + "\",\"PointIdsName\":\"大堂\"}]");
        improvement.setDataFiles("[]");
        improvement.setApproved("[]");
        return improvement;
    }

    @Test
    public void theSubmitterAcceptsARectifiedProblem() {
        QualityImprovementActivity list = Robolectric.buildActivity(QualityImprovementActivity.class).setup().get();
        // The tab label counts its items; only A2, with out value "2", belongs there.
        assertEquals("提交人验收(1)", ((TextView) list.findViewById(R.id.tv_acceptance)).getText().toString());
        // QualityCheckTest.click spaces the click past the 300 ms debounce.
        QualityCheckTest.click(list.findViewById(R.id.tv_acceptance));
        RecyclerView rows = OfficeLogin.laidOut((RecyclerView) list.findViewById(R.id.rv_main));
        assertEquals(1, rows.getAdapter().getItemCount());
        // Opening a row passes its AbarbeitungId as the param extra.
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("A2", open.getStringExtra(QualityImprovementDetailActivity.param));

        QualityImprovementDetailActivity detail = Robolectric.buildActivity(QualityImprovementDetailActivity.class, open).setup().get();
        // tv_points shows the detail row's PointIdsName.
        assertEquals("大堂", ((TextView) detail.findViewById(R.id.tv_points)).getText().toString());
        // Submitting with no acceptance conclusion is refused with a toast.
        QualityCheckTest.click(detail.findViewById(R.id.tv_submit));
        ErpServer.waitFor(() -> "请选择验收结论".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ((RadioButton) detail.findViewById(R.id.rb_acceptance_ok)).setChecked(true);
        ((EditText) detail.findViewById(R.id.et_acceptance_remark)).setText("已整改到位");
        // With the OK radio and a remark set, the submit stores IsOk 1 and the remark as the check
        // result, marks A2 registered and closes the screen.
        QualityCheckTest.click(detail.findViewById(R.id.tv_submit));
        QualityImprovement saved = repository.findImprovement("A2");
        assertTrue(saved.isTaskRegisterState());
        assertEquals(1, saved.getQualityImprovementDetail().getIsOk());
        assertEquals("已整改到位", saved.getQualityImprovementDetail().getReduceCheckResult());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRectificationIsNotSubmittedWithoutItsResult() {
        QualityImprovementDetailActivity detail = Robolectric.buildActivity(QualityImprovementDetailActivity.class,
                new Intent().putExtra(QualityImprovementDetailActivity.param, "A1")).setup().get();
        // A1's form is a rectification, which needs a result, so an empty submit stops at the
        // toast.
        QualityCheckTest.click(detail.findViewById(R.id.tv_submit));
        ErpServer.waitFor(() -> "请输入整改结果".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused submit left A1 unregistered.
        assertFalse(repository.findImprovement("A1").isTaskRegisterState());
    }
}
