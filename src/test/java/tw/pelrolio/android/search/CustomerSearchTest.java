/*
 * Tests customer search and customer details against canned CustomerManage answers. The search
 * screen needs at least one category checked before it sends GetCustomerList. With the name
 * category on, it sends IsCustName 1 and page 1, lists the returned customer, and opens
 * CustomerInfoActivity with the CustID. The detail test checks the SearchCustomerInfo request, the
 * basic fields shown, and that entries of the more grid move the ViewPager to pages chosen by
 * name.
 */
package tw.pelrolio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;

/** Customer search: classified search lists customers, a row opens the customer's details. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {
    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        SearchLogin.logIn();
    }

    @Test
    public void classifiedSearchListsCustomersAndOpensDetails() {
        erp.answer("CustomerManage/GetCustomerList",
                "{\"Result\":true,\"data\":[{\"CustID\":\"C1\",\"CustName\":\"张三\",\"RoomSign\":\"1-101\",\"MobilePhone\":\"13800000000\"}]}");
        Activity activity = Robolectric.buildActivity(CustomerSearchActivity.class, new Intent()).setup().get();
        ((CheckBox) activity.findViewById(R.id.cust_check_box)).setChecked(true);
        activity.findViewById(R.id.search_button).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Results come back after the click, so the adapter count is polled until the one customer
        // arrives.
        ErpServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        Map<String, String> sent = erp.requests("CustomerManage/GetCustomerList").get(0);
        assertTrue(sent.get("Attribute").contains("<IsCustName>1</IsCustName>"));
        assertTrue(sent.get("Attribute").contains("<PageIndex>1</PageIndex>"));
        assertTrue(SearchLogin.shows(list, "张三"));

        // The row click is expected to start the detail screen, carrying the customer's ID under
        // the CustID key.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1", next.getStringExtra("CustID"));
    }

    @Test
    public void classifiedSearchNeedsACategory() {
        Activity activity = Robolectric.buildActivity(CustomerSearchActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.search_button).performClick();
        // Idling the main looper is enough here because no request should be sent, only the toast
        // shown.
        ShadowLooper.idleMainLooper();
        assertEquals("请至少选择一种分类", ShadowToast.getTextOfLatestToast());
        assertTrue(erp.requests("CustomerManage/GetCustomerList").isEmpty());
    }

    @Test
    public void detailsShowTheBasicInformationAndTheChosenTab() {
        erp.answer("CustomerManage/SearchCustomerInfo",
                "{\"Result\":true,\"data\":{\"CustName\":\"张三\",\"CustTypeName\":\"业主\",\"Interests\":[\"足球\"]}}");
        // CustomerInfoActivity reads the customer from the CustID extra.
        CustomerInfoActivity activity = Robolectric.buildActivity(CustomerInfoActivity.class,
                new Intent().putExtra("CustID", "C1")).setup().get();
        ErpServer.waitFor(() -> SearchLogin.shows(activity.getWindow().getDecorView(), "业主"));
        Map<String, String> sent = erp.requests("CustomerManage/SearchCustomerInfo").get(0);
        // Type 0 follows the CustID directly in the request XML.
        assertTrue(sent.get("Attribute").contains("<CustID>C1</CustID><Type>0</Type>"));
        assertTrue(SearchLogin.shows(activity.getWindow().getDecorView(), "张三"));

        // The "more" grid routes by the function's name: 房屋信息 is page 1, 装修信息 page 6.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // onClick is called directly with beans whose other arguments are all zero, so the page
        // change can only come from the name.
        activity.onClick(new CustomerPopWindowBean(0L, 0, "房屋信息", 0));
        assertEquals(1, pager.getCurrentItem());
        activity.onClick(new CustomerPopWindowBean(0L, 0, "装修信息", 0));
        assertEquals(6, pager.getCurrentItem());
    }
}
