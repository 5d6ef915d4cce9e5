/*
 * Shows a cost screen with a text summary and a line chart that compares twelve monthly values for
 * two series. The activity is the view for CostDynamicPresenterImpl. onCreate injects the
 * annotated views, then creates the presenter and calls its init; the CostDynamicView methods
 * below are the view's side of that pairing. getDynamic and getDynamicChart send requests through
 * addRequest, show a progress indicator while each request runs, and hand the results to the
 * presenter. setDynamic and setDynamicChart write into the text view and the chart, and
 * ActivityInfo trace calls wrap the lifecycle callbacks.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.CostDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.CostDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.CostDynamicView;

/**
 * 成本动态界面
 */
@ContentView(R.layout.layout_dynamic_cost)
@Instrumented
public class CostDynamicActivity extends BaseDynamicActivity implements CostDynamicView {

    /**
     * Fields marked with ViewInject stay null until x.view().inject(this) runs in onCreate, so
     * every method that touches them depends on that order.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;
    @ViewInject(R.id.chart_line)
    private LineChart chart;

    /**
     * Created in initPresenter; initChart and both request observers call into it, so it must be
     * set before any of them runs.
     */
    private CostDynamicPresenter presenter;
    /**
     * Text for the custom toolbar TextView; initActionBar blanks the action bar's own title, so
     * only this text shows.
     */
    private String pageTitle = "成本动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection runs before initPresenter so the toolbar, text view and chart fields are
        // filled before any view method that uses them can run.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter(){
        // The field is assigned before init() is called, so a call back into this activity during
        // init, such as initChart, already finds a non-null presenter.
        presenter = new CostDynamicPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // An empty built-in title leaves toolbarTitle as the only visible title; the home button
        // gets a custom back icon and is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(pageTitle);
    }

    @Override
    public void initChart(){
        // 配置chart
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        // In this chart library a coefficient of 0 stops a flung drag at once and values close to
        // 1 let it coast longest, so 0.9 keeps the chart gliding for a while.
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setBackgroundColor(ContextCompat.getColor(this, R.color.styleBg));

        // configure legend
        Legend legend = chart.getLegend();
        // The LINE form draws each legend entry as a short line in its data set's colour; the
        // legend sits below the chart, aligned left and outside the plot area.
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTypeface(lightFont);
        legend.setTextSize(11.0f);
        legend.setTextColor(Color.WHITE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // configure x-axis
        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(lightFont);
        xAxis.setTextSize(11f);
        xAxis.setDrawLabels(true);
        // Twelve labels give one label per monthly entry at x 0 through 11, and MonthAxisFormatter
        // turns each x into a month label.
        xAxis.setLabelCount(12);
        xAxis.setTextColor(Color.BLUE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(new MonthAxisFormatter());

        // configure left y-axis
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(lightFont);
        // The left axis text uses the same holo blue as the first data set, which setDynamicChart
        // binds to this axis, so the colour shows which scale belongs to which line.
        leftAxis.setTextColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        // configure right y-axis
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTypeface(lightFont);
        // Red matches the second data set, which setDynamicChart binds to the right axis; because
        // the two lines use separate axes, each scale fits its own line.
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        // init default data
        presenter.setDynamicChart(null);
    }

    /**
     * Requests cost data for resourceId and passes the string form of the response data to
     * presenter.setDynamic; onStart and onFinish show and hide the progress indicator around the
     * request.
     */
    @Override
    public void getDynamic(String resourceId) {
        addRequest(PropertyRequests.getCostDynamic(resourceId), new RequestObserver(){

            @Override
            protected void onSuccess(Object response) {
                handleDynamicResponse((BaseResponse)response);
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String errorMsg) {
                // On failure the error message goes through the same presenter call as a
                // successful result.
                presenter.setDynamic(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            /**
             * 处理成本动态结果
             */
            protected void handleDynamicResponse(BaseResponse<Object> response){
                // getData() is typed as Object, and its toString() text is what the presenter
                // receives.
                String dynamic = response.getData().toString();
                presenter.setDynamic(dynamic);
            }

        });
    }

    @Override
    public void setDynamic(String dynamic) {
        // Replaces any earlier text in the detail view.
        detailText.setText(dynamic);
    }

    /**
     * Sends the same getCostDynamic request as getDynamic, but decodes the data as a JSON array of
     * chart beans; on failure the presenter receives a null list.
     */
    @Override
    public void getDynamicChart(String resourceId) {
        addRequest(PropertyRequests.getCostDynamic(resourceId), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleDynamicChartResponse((BaseResponse)response);
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String errorMsg) {
                // A failure gives the presenter null rather than an empty list.
                List<CostDynamicChartBean> dynamicChartBeen = null;
                presenter.setDynamicChart(dynamicChartBeen);
            }

            /**
             * 处理成本动态图表的结果
             */
            protected void handleDynamicChartResponse(BaseResponse<Object> response){
                Gson gson = new Gson();
                String dynamic = response.getData().toString();
                // The anonymous TypeToken subclass keeps the generic List<CostDynamicChartBean>
                // type at runtime, which Gson needs in order to build beans rather than maps; data
                // such as "[{...},{...}]" yields a two-element list.
                List<CostDynamicChartBean> dynamicChartBeen = gson.fromJson(dynamic, new TypeToken<List<CostDynamicChartBean>>(){}.getType());
                presenter.setDynamicChart(dynamicChartBeen);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Builds two twelve-point line series from one bean and replaces the chart's data. A null bean
     * is swapped for a newly constructed one, so the chart still draws both lines from that bean's
     * default field values.
     */
    @Override
    public void setDynamicChart(CostDynamicChartBean costDynamicChartBean) {
        if(costDynamicChartBean == null){
            costDynamicChartBean = new CostDynamicChartBean();
        }
        // set data
        ArrayList<Entry> lastYearList = new ArrayList<>();
        // Entry x values 0 to 11 follow the field order, so x 0 is the first month and
        // MonthAxisFormatter shows it as 1月.
        lastYearList.add(new Entry(0, costDynamicChartBean.去年一月));
        lastYearList.add(new Entry(1, costDynamicChartBean.去年二月));
        lastYearList.add(new Entry(2, costDynamicChartBean.去年三月));
        lastYearList.add(new Entry(3, costDynamicChartBean.去年四月));
        lastYearList.add(new Entry(4, costDynamicChartBean.去年五月));
        lastYearList.add(new Entry(5, costDynamicChartBean.去年六月));
        lastYearList.add(new Entry(6, costDynamicChartBean.去年七月));
        lastYearList.add(new Entry(7, costDynamicChartBean.去年八月));
        lastYearList.add(new Entry(8, costDynamicChartBean.去年九月));
        lastYearList.add(new Entry(9, costDynamicChartBean.去年十月));
        lastYearList.add(new Entry(10, costDynamicChartBean.去年十一月));
        lastYearList.add(new Entry(11, costDynamicChartBean.去年十二月));

        ArrayList<Entry> currentYearList = new ArrayList<>();
        currentYearList.add(new Entry(0, costDynamicChartBean.今年一月));
        currentYearList.add(new Entry(1, costDynamicChartBean.今年二月));
        currentYearList.add(new Entry(2, costDynamicChartBean.今年三月));
        currentYearList.add(new Entry(3, costDynamicChartBean.今年四月));
        currentYearList.add(new Entry(4, costDynamicChartBean.今年五月));
        currentYearList.add(new Entry(5, costDynamicChartBean.今年六月));
        currentYearList.add(new Entry(6, costDynamicChartBean.今年七月));
        currentYearList.add(new Entry(7, costDynamicChartBean.今年八月));
        currentYearList.add(new Entry(8, costDynamicChartBean.今年九月));
        currentYearList.add(new Entry(9, costDynamicChartBean.今年十月));
        currentYearList.add(new Entry(10, costDynamicChartBean.今年十一月));
        currentYearList.add(new Entry(11, costDynamicChartBean.今年十二月));

        // The label appears in the legend; this series is tied to the left axis and coloured to
        // match that axis's text.
        LineDataSet lastYearDataSet = new LineDataSet(lastYearList, "去年物料消耗");
        lastYearDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lastYearDataSet.setColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        lastYearDataSet.setCircleColor(Color.BLACK);
        lastYearDataSet.setLineWidth(2f);
        lastYearDataSet.setCircleRadius(3f);
        // Fill alpha 65 out of 255 makes the fill colour translucent; the library draws a fill
        // only when filling is enabled on the data set.
        lastYearDataSet.setFillAlpha(65);
        lastYearDataSet.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        lastYearDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        lastYearDataSet.setDrawCircleHole(false);

        LineDataSet currentYearDataSet = new LineDataSet(currentYearList, "今年物料消耗");
        // This series is bound to the right axis and drawn in red, matching the right axis text
        // colour set in initChart.
        currentYearDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        currentYearDataSet.setColor(Color.RED);
        currentYearDataSet.setCircleColor(Color.BLACK);
        currentYearDataSet.setLineWidth(2f);
        currentYearDataSet.setCircleRadius(3f);
        currentYearDataSet.setFillAlpha(65);
        currentYearDataSet.setFillColor(Color.RED);
        currentYearDataSet.setDrawCircleHole(false);
        currentYearDataSet.setHighLightColor(Color.rgb(244, 117, 117));

        // The order of the sets fixes their legend order: the left-axis series comes first, then
        // the right-axis series.
        LineData lineData = new LineData(lastYearDataSet, currentYearDataSet);
        lineData.setValueTextColor(Color.BLACK);
        lineData.setValueTextSize(8f);

        // set data
        chart.setData(lineData);
        // invalidate redraws the chart with the new data, and animateX then replays the lines from
        // left to right over 2500 ms.
        chart.invalidate();
        chart.animateX(2500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // CrashTrail records the selected item before it is handled.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CostDynamicActivity.class);

        // The home/up button closes the screen through finish, which also reports the close to
        // ActivityInfo.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Maps an x value to a month label. Math.round gives a long, and the + 1 is done as arithmetic
     * because it comes before the string concatenation. So 0 gives "1月", and 10.6 rounds to 11 and
     * gives "12月".
     */
    class MonthAxisFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return Math.round(value) + 1 + "月";
        }
    }
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * Each lifecycle override reports to ActivityInfo around its super call; resume and start have
     * begin and end reports on either side of super.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Start tracing uses getSimpleName while the other reports use getName, so these two
        // records carry the class name without its package.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
