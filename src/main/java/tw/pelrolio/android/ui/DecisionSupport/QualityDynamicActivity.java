/*
 * Shows the quality dynamics screen: a detail text area and a two-bar chart comparing problems
 * found with problems that passed re-inspection, each bar the sum of twelve monthly counts.
 * onCreate injects the views and builds a presenter that takes this activity as its view. The
 * action-bar, chart-setup, setter and fetch methods here are the view callbacks that presenter can
 * drive. Both fetches send a request through addRequest and show the progress indicator while it
 * runs. They hand the parsed result, or the failure, back to the presenter instead of drawing it
 * directly. Chart setup ends by giving the presenter a null chart, so two zero bars can appear
 * before any data arrives.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.QualityDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.QualityDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.QualityDynamicView;

/**
 * 品质动态管理
 */
@ContentView(R.layout.layout_dynamic_quality)
@Instrumented
public class QualityDynamicActivity extends BaseDynamicActivity implements QualityDynamicView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;

    @ViewInject(R.id.chart_bar)
    private BarChart barChart;

    /**
     * Created once in initPresenter. Every request callback routes its result through it, so it
     * must exist before any request is sent.
     */
    private QualityDynamicPresenter presenter;

    /**
     * Shown in the custom toolbar TextView. The support action bar's own title is blanked, so only
     * this text appears.
     */
    private String titleText = "品质动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace marks bracket the whole creation: the start mark comes before super.onCreate
        // and the end mark after the presenter is set up.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");
        // Injection must run before initPresenter. The presenter receives this activity as its
        // view, and view methods such as initActionBar and initChart dereference injected fields
        // that stay null until this line.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter() {
        presenter = new QualityDynamicPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");//是否设置toolbarTittle呈现
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // back_white replaces the default up arrow. A tap on it reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        toolbarTitle.setText(titleText);
    }

    @Override
    public void initChart() {
        barChart.setDrawBarShadow(false);
        // Values are drawn above each bar, so both y axes keep 15% headroom through setSpaceTop to
        // leave room for that text.
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);

        QualityAxisFormatter xAxisFormatter = new QualityAxisFormatter();

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(lightFont);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps ticks on whole numbers, so QualityAxisFormatter sees the bar
        // positions 1 and 2 rather than fractional positions in between.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(xAxisFormatter);

        // One formatter instance serves both y axes. It rounds to whole numbers and adds thousands
        // separators.
        ThousandsAxisFormatter leftAxisFormatter = new ThousandsAxisFormatter();

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTypeface(lightFont);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(leftAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // A zero floor keeps bars of value 0, such as the placeholder bars, sitting on the
        // baseline instead of letting the axis range float.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(lightFont);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(leftAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);

        // Passes null to the presenter. When null reaches setDynamicChart below, it yields two
        // zero-height bars, so the axes and both category labels show before the real request
        // returns.
        presenter.setDynamicChart((QualityDynamicChartBean) null);
    }

    @Override
    public void getDynamic(String url) {

        // onStart shows the progress indicator and onFinish hides it. On success the string form
        // of the response data becomes the detail text. On failure the error message is passed on
        // instead, so the text area reports the failure.
        addRequest(PropertyRequests.queryDynamic(url), new RequestObserver() {
            @Override
            protected void onSuccess(Object bean) {
                showDynamicText((BaseResponse<Object>) bean);
            }

            protected void showDynamicText(BaseResponse<Object> response) {
                presenter.setDynamic(response.getData().toString());
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallBack, String errorMsg) {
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
        });
    }

    @Override
    public void setDynamic(String dynamicText) {
        detailText.setText(dynamicText);
    }

    @Override
    public void getDynamicChart(String url) {

        addRequest(PropertyRequests.queryDynamic(url), new RequestObserver() {
            @Override
            protected void onSuccess(Object bean) {
                showDynamicChart((BaseResponse<Object>) bean);
            }

            protected void showDynamicChart(BaseResponse<Object> response) {
                // getData() is turned back into a string and parsed by Gson into the bean, so that
                // string must be JSON whose field names match the bean's monthly count fields.
                QualityDynamicChartBean chartBean = new Gson().fromJson(response.getData().toString(), QualityDynamicChartBean.class);
                presenter.setDynamicChart(chartBean);
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallBack, String errorMsg) {
                // A failed fetch falls back to the same null placeholder used at startup, which
                // replaces any chart shown before.
                presenter.setDynamicChart((QualityDynamicChartBean) null);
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

    @Override
    public void setDynamicChart(QualityDynamicChartBean chartBean) {
        List<BarEntry> yVals = new ArrayList<>();

        // Bars sit at x = 1 and x = 2 in both branches because QualityAxisFormatter labels exactly
        // those positions. A null bean gives two bars of height zero.
        if (chartBean == null) {
            yVals.add(new com.github.mikephil.charting.data.BarEntry(1, 0));
            yVals.add(new com.github.mikephil.charting.data.BarEntry(2, 0));
        } else {
            //所有查见问题数量
            int sum01 = 0;
            // Sums the twelve monthly found-problem counts into one total. For example, Jan 3, Feb
            // 5 and 0 for every other month give a first bar of height 8.
            sum01 += chartBean.JanProblemCount;
            sum01 += chartBean.FebProblemCount;
            sum01 += chartBean.MarProblemCount;
            sum01 += chartBean.AprProblemCount;
            sum01 += chartBean.MayProblemCount;
            sum01 += chartBean.JunProblemCount;
            sum01 += chartBean.JulyProblemCount;
            sum01 += chartBean.AugustProblemCount;
            sum01 += chartBean.SeptemberProblemCount;
            sum01 += chartBean.OctProblemCount;
            sum01 += chartBean.NovProblemCount;
            sum01 += chartBean.DecProblemCount;

            yVals.add(new com.github.mikephil.charting.data.BarEntry(1, sum01));

            //所有复查合格数量
            int sum02 = 0;
            // Same summation for the monthly passed-re-inspection counts, plotted as the second
            // bar at x = 2.
            sum02 += chartBean.JanProblemOkCount;
            sum02 += chartBean.FebProblemOkCount;
            sum02 += chartBean.MarProblemOkCount;
            sum02 += chartBean.AprProblemOkCount;
            sum02 += chartBean.MayProblemOkCount;
            sum02 += chartBean.JunProblemOkCount;
            sum02 += chartBean.JulyProblemOkCount;
            sum02 += chartBean.AugustProblemOkCount;
            sum02 += chartBean.SeptemberProblemOkCount;
            sum02 += chartBean.OctProblemOkCount;
            sum02 += chartBean.NovProblemOkCount;
            sum02 += chartBean.DecProblemOkCount;

            yVals.add(new com.github.mikephil.charting.data.BarEntry(2, sum02));
        }

        BarDataSet barDataSet = new BarDataSet(yVals, "");
        // MATERIAL_COLORS is applied to the entries in order, so the two bars get different
        // colours.
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        BarData data = new BarData(barDataSet);
        data.setValueTextSize(10f);
        // Bar-top values use the same thousands pattern as the axes, so 12345 prints as 12,345.
        data.setValueFormatter(new ThousandsValueFormatter());
        data.setValueTypeface(lightFont);
        // A width of 0.8 x-units leaves a 0.2 gap between bars that sit one unit apart.
        data.setBarWidth(0.8f);

        barChart.setData(data);

        // invalidate redraws with the new data, and the animation then replays the bars growing
        // over two seconds on each axis.
        barChart.invalidate();
        barChart.animateXY(2000, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Records the menu selection before handling it. The home (up) button closes the screen,
        // and any other item goes to the superclass, whose return value is passed back.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityDynamicActivity.class);
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void finish() {
        super.finish();
        // The finish mark is recorded only after super.finish has run.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is marked before super.onPause. Resume and start are instead bracketed, with one
        // mark before the superclass call and one after it.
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
        // Start marks use the simple class name, while the create, resume and finish marks use the
        // full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop mark is recorded after super.onStop.
        ActivityInfo.stopActivity();
    }

    private class ThousandsValueFormatter extends ValueFormatter {

        private DecimalFormat formatter;

        ThousandsValueFormatter() {
            // The pattern groups digits by thousands and shows no decimals, with DecimalFormat's
            // default half-even rounding. So 1234.6 formats as 1,235 and 0 formats as 0.
            this.formatter = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return "" + this.formatter.format(value);
        }
    }


    private class QualityAxisFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            String result;

            // Exact float comparison works because the bars sit on whole-number x values with
            // granularity 1. Any other tick, such as 3.0, falls through to its plain number string
            // "3.0".
            if (value == 1) result = "查见问题数";
            else if (value == 2) result = "复查合格数";
            else result = String.valueOf(value);

            return result;
        }
    }

    private class ThousandsAxisFormatter extends ValueFormatter {

        private DecimalFormat formatter;

        ThousandsAxisFormatter() {
            // Same grouping pattern and rounding as ThousandsValueFormatter, applied here to axis
            // labels rather than bar values.
            this.formatter = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return "" + this.formatter.format(value);
        }
    }
}
