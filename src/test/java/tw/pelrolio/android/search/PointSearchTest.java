/*
 * Covers the point-search screen, its detail screen and the standards screen against answers from
 * the ErpServer rule after SearchLogin.logIn. The search sends the typed code inside a SysPointID
 * tag, lists the answer and starts PointSearchDetailActivity. That intent carries the row's
 * SysPointId as the SysPointID extra. The standards screen loads on start from its SysObjID extra.
 * The last test drives the history tab's load-more to show that a failed page is requested again
 * rather than skipped.
 */
package tw.pelrolio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchDetailActivity;
import tw.pelrolio.android.ui.Search.PointStandardActivity;
import tw.pelrolio.android.ui.Search.fragment.PointCheckingHistoryFragment;

/** Point search: a code lists points, a point opens its detail; an object's standards are listed. */
@RunWith(RobolectricTestRunner.class)
public class PointSearchTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        SearchLogin.logIn();
    }

    @Test
    public void searchListsPointsAndOpensTheDetail() {
        // The row has distinct PointId, SysPointId and PointCode values, so each later check can
        // tell which one a step used.
        erp.answer("PointManage/SearchPoints",
                "{\"Result\":true,\"data\":[{\"PointId\":\"P1\",\"SysPointId\":\"SP1\",\"PointCode\":\"P-01\",\"PointName\":\"大门\"}]}");
        Activity activity = Robolectric.buildActivity(PointSearchActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("P-01");
        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The typed text is sent under SysPointID, not under a name tag.
        assertTrue(erp.requests("PointManage/SearchPoints").get(0).get("Attribute").contains("<SysPointID>P-01</SysPointID>"));
        assertTrue(SearchLogin.shows(list, "点位代码：P-01"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.a).performClick();
        // getNextStartedActivity returns the intent the tap started without running that activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointSearchDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail receives SysPointId SP1, not PointId P1 and not the code P-01.
        assertEquals("SP1", next.getStringExtra("SysPointID"));
    }

    @Test
    public void searchNeedsACodeOrAName() {
        Activity activity = Robolectric.buildActivity(PointSearchActivity.class, new Intent()).setup().get();
        // With an empty search field, the screen shows a toast and sends no request.
        activity.findViewById(R.id.btn_search).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先扫描点位或输入点位名称", ShadowToast.getTextOfLatestToast());
        assertTrue(erp.requests("PointManage/SearchPoints").isEmpty());
    }

    @Test
    public void standardsOfAnObjectAreListed() {
        erp.answer("PointManage/GetPointStandardList",
                "{\"Result\":true,\"data\":[{\"Code\":\"S-1\",\"CheckStandard\":\"门禁完好\",\"Score\":\"5\"}]}");
        // The standards screen needs only the SysObjID extra, and building it sends the request.
        Activity activity = Robolectric.buildActivity(PointStandardActivity.class,
                new Intent().putExtra("SysObjID", "O1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polling can begin before the list has an adapter, so null is checked before the count is
        // read.
        ErpServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(erp.requests("PointManage/GetPointStandardList").get(0).get("Attribute").contains("<SysObjID>O1</SysObjID>"));
        assertTrue(SearchLogin.shows(list, "执行标准：门禁完好"));
    }

    @Test
    public void aFailedLoadMoreOfTheHistoryAsksForTheSamePageAgain() {
        // This answer serves the opening load, which the next wait counts as request one.
        erp.answer("PointManage/GetPointCheckingHistory", "{\"Result\":true,\"data\":[{\"DidUser\":\"王五\"}]}");
        FragmentActivity activity = Robolectric.buildActivity(PointSearchDetailActivity.class,
                new Intent().putExtra("SysPointID", "SP1").putExtra("PointID", "P1")).setup().get();
        ErpServer.waitFor(() -> erp.requests("PointManage/GetPointCheckingHistory").size() == 1);
        View root = null;
        // The history list lives in a fragment of the detail screen, so its view is looked up
        // among the support fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PointCheckingHistoryFragment) root = f.getView();
        }
        MaterialRefreshLayout refresh = root.findViewById(R.id.refresh);
        // Page 2 fails (the answer is no JSON), then the user pulls up again.
        erp.answer("PointManage/GetPointCheckingHistory", "no json");
        refresh.autoRefreshLoadMore();
        // Waiting for both the second request and the end of loading makes the next pull start
        // only after the failure has been handled.
        ErpServer.waitFor(() -> erp.requests("PointManage/GetPointCheckingHistory").size() == 2 && !refresh.isLoadingMore());
        refresh.autoRefreshLoadMore();
        ErpServer.waitFor(() -> erp.requests("PointManage/GetPointCheckingHistory").size() == 3);
        // The third request asks for page two again. A failed load-more leaves the page index
        // unchanged, so failed page 2 is retried as 2, not 3.
        assertTrue(erp.requests("PointManage/GetPointCheckingHistory").get(2).get("Attribute").contains("<PageIndex>2</PageIndex>"));
    }
}
