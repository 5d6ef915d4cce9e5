/*
 * Shows report recipients as tags in a flow layout, with a toolbar "add" action that leads to
 * department selection. The presenter gets this activity as its view, so it can call
 * initActionBar, initFluidLayout and getIntentSection, and the activity forwards the add click to
 * it. The tag texts come from the static pag array, which every instance shares. The tags are
 * rebuilt from that array each time initFluidLayout runs.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fynn.fluidlayout.FluidLayout;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.ReportTargetPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.ReportTargetPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.ReportTargetView;

/**
 * 汇报对象
 */

@ContentView(R.layout.activity_reporttarget)
public class ReportTargetActivity extends BaseActivity  implements ReportTargetView{
    //汇报对象名字
    public static String[] pag = new String[]{};

    //头部
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_right)
    private TextView toolbarRight;

    //对象选择列表
    @ViewInject(R.id.fl_report)
    private FluidLayout fluidLayout;

    /**
     * Built in initPresenter after xUtils injection, so the presenter's callbacks find the toolbar
     * and flow layout already bound.
     */
    private ReportTargetPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在Activity中使用xUtils，获取控件
        x.view().inject(ReportTargetActivity.this);
        initPresenter();
    }

    // 初始化
    private void initPresenter() {
        presenter = new ReportTargetPresenterImpl(this);
        presenter.init();
    }
    @Override
    public void initActionBar() {
        // 头部
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        toolbarTitle.setText("汇报对象");
        toolbarRight.setText("添加");
    }
    @Override
    public void initFluidLayout() {
        // Clearing first lets the layout be rebuilt from pag any number of times without duplicate
        // tags; an empty pag leaves it empty.
        fluidLayout.removeAllViews();
        for (int i = 0; i < pag.length; i++) {
            fluidLayout.setGravity(Gravity.CENTER);
            TextView textView = new TextView(ReportTargetActivity.this);
            textView.setTextSize(18);
            textView.setText(pag[i]);
            // Indices 0, 3, 6 and so on are green and the rest grey: with five names, entries 0
            // and 3 are green and 1, 2 and 4 are grey.
            if (i % 3 == 0) {
                textView.setTextColor(Color.parseColor("#ff4CAF50"));
            } else if (i % 6 == 0) {
                textView.setTextColor(Color.parseColor("#ff4CAF50"));
            } else {
                textView.setTextColor(Color.parseColor("#666666"));
            }
            textView.setBackgroundResource(R.drawable.report_page);
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                    FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // Margins are left, top, right and bottom in pixels, so each tag gets a wider gap on
            // its left side.
            params.setMargins(30, 15, 15, 15);
            fluidLayout.addView(textView, params);
        }
    }
    /**
     * 跳转部门选择页
     */
    @Override
    public void getIntentSection() {
        Intent intent = new Intent(this, SectionActivity.class);
        //防止创建多个SectionActivity
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * 事件统一管理
     * @param view
     */
    @Event({R.id.toolbar_right})
    private void onClic(View view) {
        // xUtils binds this private method to the toolbar_right click during injection; the add
        // action is only forwarded to the presenter.
        switch (view.getId()) {
            case R.id.toolbar_right:
                //添加
                presenter.onAddClick();
                break;
        }
    }

}
