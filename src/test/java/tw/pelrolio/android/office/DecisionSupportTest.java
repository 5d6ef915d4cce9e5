/*
 * Checks four decision-support screens against canned ERP answers, reading the charts or texts
 * once their asynchronous loads land. The cost dynamic sends two requests and plots last year and
 * this year as two line data sets. The quality dynamic folds monthly counts into bar entries and
 * shows a KPI text. The charge dynamic shows its KPI and carries the login in the POST body. The
 * resource dynamic drops kinds with a zero count from its pie.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.DecisionSupport.ChargeDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.CostDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.QualityDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.ResourceDynamicActivity;

/** Decision support: the cost, quality and resource dynamics with their charts. */
@RunWith(RobolectricTestRunner.class)
public class DecisionSupportTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        OfficeLogin.logIn();
    }

    @Test
    public void theCostDynamicDrawsLastAndThisYear() {
        // Both requests get the same answer: data set 0 takes the 去年一月 value, 3, and data set 1
        // takes the 今年一月 value, 5.
        erp.answer("DecisionSupportManage/GetCostDynamic", OfficeLogin.answer(true, "[{\"去年一月\":3,\"今年一月\":5}]"));
        CostDynamicActivity activity = Robolectric.buildActivity(CostDynamicActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.chart_line);
        // The chart is rebuilt as the answers arrive, so the wait covers both requests and this
        // year's value before last year's is read.
        ErpServer.waitFor(() -> erp.requests("DecisionSupportManage/GetCostDynamic").size() == 2
                && chart.getData().getDataSets().get(1).getEntries().get(0).getY() == 5f);
        assertEquals(3f, chart.getData().getDataSets().get(0).getEntries().get(0).getY(), 0f);
        // The two requests run side by side: either may arrive first.
        assertTrue(erp.requests("DecisionSupportManage/GetCostDynamic").stream()
                .anyMatch(r -> r.get("Attribute").contains("<ResourceID>CostKPI</ResourceID>")));
    }

    @Test
    public void theQualityDynamicSumsTheYear() {
        // The KPI answer's data is a bare JSON string that ends up as the detail text.
        erp.answer("DecisionSupportManage/GetQualityKPI", OfficeLogin.answer(true, "\"整改率 90%\""));
        // January has 3 problems and February 5, and 2 of January's are fixed; months that are
        // left out do not add to the totals.
        erp.answer("DecisionSupportManage/GetQualityQuestion", OfficeLogin.answer(true,
                "{\"JanProblemCount\":3,\"FebProblemCount\":5,\"JanProblemOkCount\":2}"));
        QualityDynamicActivity activity = Robolectric.buildActivity(QualityDynamicActivity.class).setup().get();
        BarChart chart = activity.findViewById(R.id.chart_bar);
        // Entry 0 is the year's problem total, 3 + 5 = 8. Entry 1 is the fixed total, 2.
        ErpServer.waitFor(() -> chart.getData() != null && chart.getData().getDataSets().get(0).getEntries().get(0).getY() == 8f);
        assertEquals(2f, chart.getData().getDataSets().get(0).getEntries().get(1).getY(), 0f);
        // The KPI text comes from a separate request, so it gets its own wait.
        ErpServer.waitFor(() -> "整改率 90%".equals(((TextView) activity.findViewById(R.id.tv_resoure_detail)).getText().toString()));
    }

    @Test
    public void theChargeDynamicSendsTheLoginInTheFormBody() {
        erp.answer("DecisionSupportManage/GetChargeKPI", OfficeLogin.answer(true, "\"收费率 95%\""));
        ChargeDynamicActivity activity = Robolectric.buildActivity(ChargeDynamicActivity.class).setup().get();
        ErpServer.waitFor(() -> "收费率 95%".equals(((TextView) activity.findViewById(R.id.tv_resoure_detail)).getText().toString()));
        // The password goes in the POST body, not in the address (which servers and proxies log).
        assertTrue(erp.requests("DecisionSupportManage/GetChargeKPI").get(0).get("body").contains("E10ADC3949BA59ABBE56E057F20F883E"));
    }

    @Test
    public void theResourceDynamicLeavesOutEmptyKinds() {
        // 住宅 counts 12 and 商业 counts 0, so only the 住宅 slice should be drawn.
        erp.answer("DecisionSupportManage/GetProjectMap", OfficeLogin.answer(true,
                "[{\"TypeName\":\"住宅\",\"Count\":12},{\"TypeName\":\"商业\",\"Count\":0}]"));
        ResourceDynamicActivity activity = Robolectric.buildActivity(ResourceDynamicActivity.class).setup().get();
        PieChart chart = activity.findViewById(R.id.chart_pie);
        // Waiting for the request as well keeps the entry count from being read off an older,
        // empty chart.
        ErpServer.waitFor(() -> erp.requests("DecisionSupportManage/GetProjectMap").size() == 1
                && chart.getData() != null && chart.getData().getDataSets().get(0).getEntries().size() == 1);
        assertEquals("住宅", ((PieEntry) chart.getData().getDataSets().get(0).getEntries().get(0)).getLabel());
    }
}
