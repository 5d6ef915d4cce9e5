/*
 * Drives the space search and space detail screens against answers registered on the ErpServer
 * rule after SearchLogin.logIn. The search sends the typed space number and lists the SpaceName of
 * each answered row. Tapping a row starts SpaceDetailActivity with the row's SpaceId as the
 * mSpaceId extra. The detail screen sends two requests on start, one for the space's info and one
 * for its inspection history. The test waits until text from both answers is on screen.
 */
package tw.pelrolio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.SpaceSearch.SpaceDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.SpaceSearchActivity;

/** Space search: the typed number lists spaces, a space opens its detail with its records. */
@RunWith(RobolectricTestRunner.class)
public class SpaceSearchTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        SearchLogin.logIn();
    }

    @Test
    public void searchListsSpacesAndOpensTheDetail() {
        // The row's SpaceId S1 is the value the detail intent must carry.
        erp.answer("EquipmentManage_bl/SearchSpace",
                "{\"Result\":true,\"data\":[{\"SpaceId\":\"S1\",\"SpaceName\":\"配电房\",\"SpaceNo\":\"B1-01\",\"RankName\":\"重要\"}]}");
        Activity activity = Robolectric.buildActivity(SpaceSearchActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.et_space_number)).setText("B1-01");
        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only the presence of the number is checked, not the tag around it.
        assertTrue(erp.requests("EquipmentManage_bl/SearchSpace").get(0).get("Attribute").contains("B1-01"));
        assertTrue(SearchLogin.shows(list, "配电房"));

        // The tap goes to the row's item_layout child, not the row view itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpaceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1", next.getStringExtra("mSpaceId"));
    }

    @Test
    public void detailShowsTheSpaceAndItsInspectionRecords() {
        erp.answer("EquipmentManage_bl/GetSpaceInfo", "{\"Result\":true,\"data\":{\"SpaceId\":\"S1\",\"CommName\":\"一期\",\"SpaceName\":\"配电房\"}}");
        erp.answer("EquipmentManage_bl/GetSpaceInspectionHistory",
                "{\"Result\":true,\"data\":[{\"SpaceId\":\"S1\",\"TaskId\":\"T1\",\"SpaceName\":\"配电房\",\"TaskUserName\":\"王五\"}]}");
        Activity detail = Robolectric.buildActivity(SpaceDetailActivity.class, new Intent().putExtra("mSpaceId", "S1")).setup().get();
        // CommName comes from the info answer and TaskUserName from the history answer. The whole
        // window is searched, so the wait ends only when both have rendered.
        ErpServer.waitFor(() -> SearchLogin.shows(detail.getWindow().getDecorView(), "一期")
                && SearchLogin.shows(detail.getWindow().getDecorView(), "王五"));
        // The history request asks for task type 0, the first page and ten items per page.
        assertTrue(erp.requests("EquipmentManage_bl/GetSpaceInspectionHistory").get(0).get("Attribute")
                .contains("<SpaceId>S1</SpaceId><TaskType>0</TaskType><PageIndex>1</PageIndex><PageSize>10</PageSize>"));
    }
}
