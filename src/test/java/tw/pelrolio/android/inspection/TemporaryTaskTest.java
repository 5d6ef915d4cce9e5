/*
 * Tests the liable-user search used for a temporary task. The server answers the search with two
 * users. Typing a keyword triggers the search without any button press, and the results panel
 * appears. Picking the second row and confirming finishes the screen with RESULT_OK and a list of
 * the chosen users under the AddInspectionActivity.LiableUserBean key.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.inspectionPlan.temporary.AddInspectionActivity;
import tw.pelrolio.android.ui.inspectionPlan.temporary.LiableUserQueryActivity;

/** Liable users of a temporary task (AddInspectionActivity -> LiableUserQueryActivity). */
@RunWith(RobolectricTestRunner.class)
public class TemporaryTaskTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        InspectionLogin.logIn();
    }

    @Test
    public void searchedUserIsPickedAndHandedBack() {
        erp.answer("ComprehensiveInspectionManage_bl/SearchTaskUser",
                "{\"Result\":true,\"data\":[{\"UserCode\":\"U7\",\"UserName\":\"张三\"},{\"UserCode\":\"U8\",\"UserName\":\"张四\"}]}");
        LiableUserQueryActivity activity = Robolectric.buildActivity(LiableUserQueryActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("张");
        // Setting the search text alone starts the request; the test polls until both users are in
        // the adapter.
        final RecyclerView list = activity.findViewById(R.id.rv_liable_user);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The results panel is expected to be visible once there are results.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_result).getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 1 is the second user in the answer, U8.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();

        // The request's Attribute parameter is expected to carry the typed keyword in XML.
        assertTrue(erp.requests("ComprehensiveInspectionManage_bl/SearchTaskUser").get(0).get("Attribute")
                .contains("<Keyword>张</Keyword>"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra is read back as a Serializable, so the cast to a list of users is unchecked.
        @SuppressWarnings("unchecked")
        List<LiableUserBean> picked = (List<LiableUserBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra(AddInspectionActivity.LiableUserBean);
        // Only the clicked user is handed back, although the search returned two.
        assertEquals(1, picked.size());
        assertEquals("U8", picked.get(0).getUserCode());
    }
}
