/*
 * Exercises three search screens, for parking, staff contacts and online-user counts, each against
 * answers registered on the ErpServer rule after SearchLogin.logIn. Tests type into a screen's
 * inputs, tap search and wait for the asynchronous answer to show up. They then check both the
 * displayed text and the Attribute field the server received. The park screen sends a number
 * lookup as soon as its number field changes, separately from the search itself. The user-count
 * screen asks on start without a tap, and a Result of false shows the data string as a toast.
 */
package tw.pelrolio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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
import tw.pelrolio.android.ui.Search.CommunicationSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.UserSearchActivity;

/** Parking, communication (staff contacts) and online-user searches. */
@RunWith(RobolectricTestRunner.class)
public class ParkCommunicationUserSearchTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        SearchLogin.logIn();
    }

    @Test
    public void parkSearchShowsTheParkingSpace() {
        erp.answer("ParkManage/QueryParkNames", "{\"Result\":true,\"data\":[{\"Key\":\"P1\",\"Value\":\"A-001\"}]}");
        // SearchPark answers with a single object rather than an array, and only its CarparkName
        // is checked on screen.
        erp.answer("ParkManage/SearchPark", "{\"Result\":true,\"data\":{\"CarparkName\":\"地下一层\",\"ParkName\":\"A-001\",\"CustName\":\"张三\"}}");
        Activity activity = Robolectric.buildActivity(ParkSearchActivity.class, new Intent()).setup().get();
        // The screen's own inputs: typing the park number looks park numbers up.
        EditText parkNum = activity.findViewById(R.id.tv_park_num);
        EditText phone = activity.findViewById(R.id.ed_phone);
        // Setting this text is enough to send the QueryParkNames lookup checked below, before any
        // tap.
        parkNum.setText("A-001");
        phone.setText("13800000000");
        ErpServer.waitFor(() -> !erp.requests("ParkManage/QueryParkNames").isEmpty());
        // The lookup sends the typed number as its Keyword.
        assertTrue(erp.requests("ParkManage/QueryParkNames").get(0).get("Attribute").contains("<Keyword>A-001</Keyword>"));
        activity.findViewById(R.id.btn_search).performClick();
        TextView carpark = activity.findViewById(R.id.tv_carpark_name);
        // The carpark field stays empty until the search answer is applied, so non-empty text
        // marks its arrival.
        ErpServer.waitFor(() -> carpark.getText().length() > 0);
        // The field shows a fixed label followed by the answered CarparkName.
        assertEquals("车位区域:地下一层", carpark.getText().toString());
        String search = erp.requests("ParkManage/SearchPark").get(0).get("Attribute");
        // The search request carries both typed conditions, each in its own tag.
        assertTrue(search.contains("<ParkNum>A-001</ParkNum>"));
        assertTrue(search.contains("<Phone>13800000000</Phone>"));
    }

    @Test
    public void parkSearchNeedsACondition() {
        Activity activity = Robolectric.buildActivity(ParkSearchActivity.class, new Intent()).setup().get();
        // With both inputs empty, the screen refuses on the device.
        activity.findViewById(R.id.btn_search).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("至少要有一种条件才能查询", ShadowToast.getTextOfLatestToast());
        // No SearchPark request is made in that case; only the toast appears.
        assertTrue(erp.requests("ParkManage/SearchPark").isEmpty());
    }

    @Test
    public void communicationSearchListsContacts() {
        erp.answer("UserManage/SearchUserSimpleInfo",
                "{\"Result\":true,\"data\":[{\"UserName\":\"李四\",\"DepName\":\"工程部\",\"RoleName\":\"主管\",\"MobileTel\":\"13900000000\"}]}");
        Activity activity = Robolectric.buildActivity(CommunicationSearchActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("李");
        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Rows label the UserName with the 姓名: prefix.
        assertTrue(SearchLogin.shows(list, "姓名:李四"));
        // The typed keyword is sent unchanged in the Keyword tag.
        assertTrue(erp.requests("UserManage/SearchUserSimpleInfo").get(0).get("Attribute").contains("<Keyword>李</Keyword>"));
    }

    @Test
    public void userSearchShowsOnlineCounts() {
        // TotalCount 20 goes to sum_text, while ERPOnlineCount 3 and APPOnlineCount 5 make up the
        // login count.
        erp.answer("UserManage/UserOnlineStatistics", "{\"Result\":true,\"data\":{\"TotalCount\":20,\"ERPOnlineCount\":3,\"APPOnlineCount\":5}}");
        Activity activity = Robolectric.buildActivity(UserSearchActivity.class, new Intent()).setup().get();
        TextView login = activity.findViewById(R.id.login_sum_text);
        // No tap is needed, because building the screen sends the statistics request; the wait is
        // for its asynchronous answer.
        ErpServer.waitFor(() -> login.getText().length() > 0);
        // Organ code 0101 (four characters) counts the system's users; logged in is ERP plus APP.
        assertEquals("系统人数：20", ((TextView) activity.findViewById(R.id.sum_text)).getText().toString());
        assertEquals("当前登录人数：8", login.getText().toString());
    }

    @Test
    public void userSearchShowsTheServersRefusal() {
        // When Result is false and data holds a string, that string itself becomes the toast.
        erp.answer("UserManage/UserOnlineStatistics", "{\"Result\":false,\"data\":\"无权查看\"}");
        Robolectric.buildActivity(UserSearchActivity.class, new Intent()).setup();
        // The toast appears only after the answer arrives, so the test waits for the exact text.
        ErpServer.waitFor(() -> "无权查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无权查看", ShadowToast.getTextOfLatestToast());
    }
}
