/*
 * Registers one cleaning point of a task across four tabs: inspection objects, attachments,
 * incident reports and history. An AmbientPointPresenter, created in onCreate, reads the launching
 * intent and calls back to set up the toolbar, tabs and listener. It also retitles the screen and
 * passes the point to every fragment through one shared Bundle. The toolbar's complete link asks
 * the presenter to check prerequisites. The confirmation shown by showDialog closes the screen and
 * has the presenter complete the point.
 */
package tw.pelrolio.android.ui.ambient;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityAmbientObjectBinding;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.ambient.contract.PointDetailContract;
import tw.pelrolio.android.ui.ambient.fragment.CameraFragment;
import tw.pelrolio.android.ui.ambient.fragment.InspectionVisitorFragment;
import tw.pelrolio.android.ui.ambient.fragment.AmbientIncidentFragment;
import tw.pelrolio.android.ui.ambient.fragment.AmbientObjectFragment;
import tw.pelrolio.android.ui.ambient.presenter.AmbientPointPresenter;
import tw.pelrolio.android.util.DialogHelper;

@Instrumented
public class AmbientObjectActivity extends BaseActivity implements PointDetailContract.PointDetailView {
    /**
     * These are the Bundle keys for the arguments given to the four fragments. mIsScan and mTaskId
     * hold the same strings as the detail screen's keys, so a value stored under either name is
     * read the same way.
     */
    public static String mAmbientPointBean = "mAmbientPointBean";
    public static String mIsScan = "mIsScan"; //是否需要扫码
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";

    private PointDetailContract.PointDetailPresenter presenter;

    private ActivityAmbientObjectBinding binding; //View绑定
    private AmbientObjectFragment inspectionFragment; //巡查对象Fragment
    private CameraFragment attachmentFragment; //附件Fragment
    private AmbientIncidentFragment reportFragment; //报事Fragment
    private InspectionVisitorFragment historyFragment; //历史信息Fragment

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is set after the presenter is created but before initFromIntent, because the
        // view callbacks the presenter drives use binding and the fragment fields.
        presenter = new AmbientPointPresenter(this);
        //绑定该Activity对应的View的资源文件
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        //执行初始化操作
        presenter.initFromIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        //替换支持的ActionBar的实现
        setSupportActionBar(binding.includeToolbar.toolbar);
        //设置标题渲染
        getSupportActionBar().setTitle("");
        //将ActionBar Home键的ID变换成一个向左箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        //设置banner和最右边"完成"
        binding.includeToolbar.tvTitle.setText("环境保洁登记");
        // The right-hand toolbar text serves as the complete button; its listener is attached in
        // initListener.
        binding.includeToolbar.tvRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        //实例化一个List<TabPagerAdapter.TabItem>数组参数
        List<TabPagerAdapter.TabItem> tabs = new ArrayList<>();
        //分别实例化AmbientObjectFragment,CameraFragment,AmbientIncidentFragment,InspectionVisitorFragment
        inspectionFragment = new AmbientObjectFragment();
        attachmentFragment = new CameraFragment();
        reportFragment = new AmbientIncidentFragment();
        historyFragment = new InspectionVisitorFragment();
        //将Fragment和相应的名字放入List<TabPagerAdapter.TabItem>数组参数中
        tabs.add(new TabPagerAdapter.TabItem("巡查对象", inspectionFragment));
        tabs.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabs.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabs.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));

        //实例化adapter
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabs);
        //TabLayout与ViewPage对接
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        //"完成"按钮的监听事件
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AmbientObjectActivity.class);
                // Completion waits on the presenter's prerequisite check; the confirmation is in
                // showDialog.
                presenter.checkPrerequisites();
            }
        });
    }

    //退出当前页面
    @Override
    public void exit() {
        finish();
    }

    //设置登记标题内容
    @Override
    public void setTvToolbarTitleText(String text) {
        // Replaces the fixed title set in initActionBar.
        binding.includeToolbar.tvTitle.setText(text);
    }

    //给各个fragment传参
    @Override
    public void setFragmentData(AmbientPoint point, boolean isScan) {
        Bundle bundle = new Bundle();
        // The whole point is serialized alongside its separate fields, so a fragment can read
        // either form; the region id is stored as a long.
        bundle.putSerializable(mAmbientPointBean, point);
        bundle.putString(mTaskId, point.getTaskId());
        bundle.putString(mPointId, point.getPointId());
        bundle.putString(mTpId, point.getTpId());
        bundle.putLong(RegionalID, point.getRegionalID());
        bundle.putString(RegionalPlace, point.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        // All four fragments share this one Bundle. They exist only after initTabLayoutBar, so
        // that method must run first, and point must be non-null because its getters are called
        // directly.
        inspectionFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    //弹出完成对话框
    @Override
    public void showDialog(String completedPointName) {
        DialogHelper.getInstance().showConfirmDialog(AmbientObjectActivity.this,
                new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming closes the screen before asking the presenter to complete the
                        // point; onCancel does nothing.
                        finish();
                        presenter.completePoint();
                    }

                    @Override
                    public void onCancel() {
                    }
                },
                "你确定要完成该点位",
                completedPointName,
                R.color.material_blue,
                false,
                "",
                "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, AmbientObjectActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        // Unlike the two task screens, resuming here reloads nothing; only the tracing calls run.
        super.onResume();

        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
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
