/*
 * Shows one inspection room's detail as three tabs (drawings, objects, questions) and lets the
 * user mark the inspection complete. onCreate builds the presenter with this view and hands it the
 * launching Intent. The presenter then drives the screen through RoomDetailView: the title text,
 * the visibility of the right-hand completion action, the arguments shared by the three fragments,
 * the confirmation dialog and exit. A tap on the right title-bar action goes to the presenter, and
 * confirming the dialog calls the presenter's onSaveClicked.
 */
package tw.pelrolio.android.ui.lineroominspection;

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
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.databinding.ActivityLineRoomInspectionDetailBinding;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomDetailContract;
import tw.pelrolio.android.ui.lineroominspection.fragment.InspectionDrawingFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.InspectionObjectFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.InspectionQuestionFragment;
import tw.pelrolio.android.ui.lineroominspection.presenter.InspectionRoomPresenterImpl;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class LineRoomInspectionDetailActivity extends BaseActivity implements RoomDetailContract.RoomDetailView {
    private ActivityLineRoomInspectionDetailBinding binding;

    /**
     * Bundle key under which setFragment stores the InspectionRoomBean for each tab fragment.
     */
    public static final String mInspectionRoomBean = "mInspectionRoomBean";
    /**
     * Bundle key under which setFragment stores the RoomObjectStandardBean for each tab fragment.
     */
    public static final String RoomObjectBean = "RoomObjectBean";

    private RoomDetailContract.RoomDetailPresenter presenter;
    /**
     * The three fragment fields are created in initTabLayout; setFragment dereferences all of
     * them, so it needs initTabLayout to have run first or it throws NullPointerException.
     */
    private InspectionDrawingFragment graphFragment;
    private InspectionObjectFragment objectFragment;
    private InspectionQuestionFragment problemFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_inspection_detail);
        presenter = new InspectionRoomPresenterImpl(this);
        // The presenter reads the launching Intent here, and the data it finds there is what later
        // reaches setTvTitleText, setTvRightTextVisible and setFragment.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("查验详情");
        binding.titleBar.tvRight.setText("完成");
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        graphFragment = new InspectionDrawingFragment();
        objectFragment = new InspectionObjectFragment();
        problemFragment = new InspectionQuestionFragment();
        // Insertion order fixes the tab order: drawings at index 0, objects at 1, questions at 2.
        tabItems.add(new TabPagerAdapter.TabItem("查验图纸", graphFragment));
        tabItems.add(new TabPagerAdapter.TabItem("查验对象", objectFragment));
        tabItems.add(new TabPagerAdapter.TabItem("查验问题", problemFragment));
        // The adapter is not stored in a field; setupWithViewPager builds its tabs from the
        // ViewPager's adapter at the moment it is called, so it must follow the adapter's
        // construction with that pager.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LineRoomInspectionDetailActivity.class);
                // The tap only hands off to the presenter's loadRoomDetail; the confirmation
                // dialog appears only if the presenter then calls showDialog.
                presenter.loadRoomDetail();
            }
        });
    }

    @Override
    public void setTvTitleText(String text) {
        // This is the tvTitle view in the activity layout, separate from the toolbar title set in
        // initActionBar.
        binding.tvTitle.setText(text);
    }

    @Override
    public void setTvRightTextVisible(int visibility) {
        binding.titleBar.tvRight.setVisibility(visibility);
    }

    @Override
    public void setFragment(RoomObjectStandardBean bean, InspectionRoomBean inspectionRoomBean) {
        Bundle arguments = new Bundle();
        // One Bundle instance is given to all three fragments, so they share the same arguments
        // object holding both beans.
        arguments.putSerializable(RoomObjectBean, bean);
        arguments.putSerializable(mInspectionRoomBean, inspectionRoomBean);
        graphFragment.setArguments(arguments);
        objectFragment.setArguments(arguments);
        problemFragment.setArguments(arguments);
    }

    @Override
    public void exit() {
        // Routes through the overridden finish, so the ActivityInfo finish trace is recorded when
        // the presenter closes the screen.
        finish();
    }

    @Override
    public void showDialog() {
        new CustomAlertDialog(this).build().reset().setTitle("提示")
                .setMessage("是否确定完成")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LineRoomInspectionDetailActivity.class);
                        presenter.onSaveClicked();
                    }
                }).show();
    }

    public InspectionRoomBean getInspectionRoomBean() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    public String getTaskIds() {
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, LineRoomInspectionDetailActivity.class);
        int id = item.getItemId();
        // Only the home arrow finishes the screen; true is returned for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        // Unlike the list screens, resuming here triggers no reload; the method only records the
        // trace around the super call.
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The super call precedes the trace call here, the reverse of the pause and start order.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
