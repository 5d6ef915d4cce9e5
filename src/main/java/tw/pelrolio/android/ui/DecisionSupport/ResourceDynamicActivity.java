/*
 * Shows the resource dynamics screen: a detail text area and a donut-style pie chart whose slices
 * come from a list of title/value pairs. onCreate injects the views and builds a presenter that
 * takes this activity as its view. The action-bar, chart-setup, setter and fetch methods are the
 * view callbacks that presenter can drive. Both fetches run through addRequest with the progress
 * indicator shown while they run, and they pass the parsed data or the failure to the presenter
 * rather than drawing it here. Setup ends by giving the presenter a null list, and both the up
 * button and the back key close the screen through exitActivity.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ResourceDynamicChartBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ResourcePresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.ResourceDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.ResourceDynamicView;

/**
 * 资源动态管理
 */

@ContentView(R.layout.layout_dynamic_resource)
@Instrumented
public class ResourceDynamicActivity extends BaseDynamicActivity implements ResourceDynamicView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;

    @ViewInject(R.id.chart_pie)
    private PieChart pieChart;

    /**
     * Created once in initPresenter. The request callbacks below route every result through it.
     */
    private ResourcePresenter presenter;

    private String titleText = "资源动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace marks bracket the whole creation, from before super.onCreate until the
        // presenter is set up.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");
        // Must come before initPresenter, because view callbacks such as initChart use the
        // injected pieChart and toolbar fields, which are null until this line.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter() {
        presenter = new ResourceDynamicPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");//是否设置toolbarTittle呈现
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow's taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        toolbarTitle.setText(titleText);
    }

    @Override
    public void initChart() {
        // Percent mode shows each slice as its share of the total, which is why the data uses
        // PercentFormatter. For example, values 30 and 90 display as 25 and 75 percent.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextTypeface(lightFont);

        // Extra offsets of 20 on the left and right leave room beside the pie for slice labels and
        // the right-hand legend.
        pieChart.setExtraOffsets(20, 0, 20, 0);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The translucent ring spans from 58% to 61% of the radius, a thin band around the white
        // hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // 加载动画
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        // 图例，扇形图的四周图lable集合
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        //中间显示的文字
        SpannableString s = new SpannableString(
                titleText + "\ndeveloped by\n" + getString(R.string.app_name));
        // The title is enlarged 1.5 times. titleText has 4 characters and "\ndeveloped by\n" has
        // 14, so with an app name of n characters the text is 18 + n long. The grey, smaller
        // middle range is [4, 12 + n), and the last six characters [12 + n, 18 + n) get italic
        // blue.
        s.setSpan(new RelativeSizeSpan(1.5f), 0, titleText.length(), 0);
        // StyleSpan(0) is Typeface.NORMAL. StyleSpan(2) further down is Typeface.ITALIC.
        s.setSpan(new StyleSpan(0), titleText.length(), s.length() - 6, 0);
        // 设置字体颜色
        s.setSpan(new ForegroundColorSpan(Color.GRAY), titleText.length(), s.length() - 6, 0);
        s.setSpan(new RelativeSizeSpan(.65f), titleText.length(), s.length() - 6, 0);
        // The tail range is counted from the end of the text, so it covers the last six characters
        // whatever the app name's length.
        s.setSpan(new StyleSpan(2), s.length() - 6, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 6, s.length(), 0);

        pieChart.setCenterText(s);

        //显示的文字，饼块顶点的lable
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(regularFont);
        pieChart.setEntryLabelTextSize(12f);

        // Passes null to the presenter. When null reaches setDynamicChart, it becomes an empty
        // list and the chart draws no slices.
        presenter.setDynamicChart((List) null);
    }

    @Override
    public void setDynamicChart(List<PieChartBean> chartList) {
        // Replacing null with an empty list lets the loop and data set build normally, and the
        // chart then has zero entries.
        if (chartList == null) chartList = new ArrayList<>();

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < chartList.size(); i++) {
            // Each bean becomes one slice, with its value as the slice size and its title as the
            // label drawn on it.
            entries.add(new PieEntry(chartList.get(i).value, chartList.get(i).title));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        // Leaves a gap of 3 between slices and shifts a tapped slice outward by 5.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        //设置扇形颜色
        List<Integer> colors = new ArrayList<>();
        // The palettes are joined in order, so the first slice takes the first VORDIPLOM colour.
        // The data set cycles through the list when there are more slices than colours.
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(lightFont);

        pieChart.setData(data);

        // Clears any slice highlighted under the previous data, since that index may not exist in
        // the new set.
        pieChart.highlightValues(null);
        pieChart.invalidate();//刷新
        // Replays the 1.4-second animation on every data update, not only on the first draw in
        // initChart.
        pieChart.animateXY(1400, 1400);
    }

    @Override
    public void getDynamic(String url) {

        // Shows progress while the request runs. Success passes the response data's string form as
        // detail text, and failure passes the error message, so the text area reports it.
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
                // The TypeToken keeps the list's element type, which erasure would otherwise lose,
                // so Gson builds ResourceDynamicChartBean objects from the JSON string.
                Type type = new TypeToken<List<ResourceDynamicChartBean>>(){}.getType();
                List<ResourceDynamicChartBean> list = new Gson().fromJson(response.getData().toString(), type);
                presenter.setDynamicChart(list);
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallBack, String errorMsg) {
                // Failure resets the chart to the same empty state as at startup.
                presenter.setDynamicChart((List) null);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ResourceDynamicActivity.class);
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button and the back key share exitActivity as their single exit path.
                exitActivity();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void exitActivity(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        // Back is consumed on its down event and closes the screen. Any other key or action goes
        // to the superclass and returns its result.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onStart() {
        // Trace marks bracket super.onStart, and onResume below brackets super.onResume the same
        // way.
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart","onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        Log.e("onResume","onResume");
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        // Pause is marked before the superclass call.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        // The stop mark is recorded here before super.onStop, not after it.
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart","onRestart");
        // Reports the restart once the superclass has handled it.
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        // The finish mark is recorded after super.finish, whether the exit came from the up button
        // or the back key.
        ActivityInfo.finishActivity(getClass().getName());
    }
}
