/*
 * Shows the detail screen for one piece of equipment: a toolbar, four tabbed fragments, and a
 * bottom sheet dialog linking to inspection, maintenance and repair records. onCreate binds the
 * layout and hands the launching Intent to an EquipmentTabPresenterImpl. The view methods
 * initActionBar, initTab and initDialog build the UI from the shared binding and dialog fields.
 * Dialog rows forward taps to the presenter's open...Records methods, and the to...Activity
 * callbacks start the matching record screen with the equipment id. Lifecycle callbacks are
 * bracketed by ActivityInfo calls, and each click handler first reports to CrashTrail.
 */
package tw.pelrolio.android.ui.Search;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.TabFragmentAdapter;
import tw.pelrolio.android.databinding.ActivityEquipmentSearchDetailBinding;
import tw.pelrolio.android.databinding.DialogEquipmentSearchDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.fragment.EquipmentArchivesFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentChronicleFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentStatusFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentTechnicalParametersFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentTabPresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentTabView;

/**
 * 类描述： 设备详情页面
 */

@Instrumented
public class EquipmentSearchDetailActivity extends BaseActivity implements EquipmentTabView {
    /**
     * Key for the equipment id in two places: the Intent extras this class and the search screen
     * send, and the Bundle given to each tab fragment.
     */
    public static final String EQUIPMENT_ID = "EQUIPMENT_ID";

    /**
     * Binding of the activity layout, assigned in onCreate. initActionBar and initTab read it, so
     * they must not run before it is set.
     */
    private ActivityEquipmentSearchDetailBinding binding;
    /**
     * Declared as the presenter2 ActivityView type but holding an EquipmentTabPresenterImpl. The
     * dialog rows call its open...Records methods.
     */
    private tw.pelrolio.android.ui.Search.presenter2.ActivityView presenter;
    /**
     * Bottom sheet built by initDialog. It stays null until then, so the tvMore click listener
     * relies on initDialog having run before the first tap.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created and given the Intent, because
        // the view methods it may call dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_search_detail);
        presenter = new EquipmentTabPresenterImpl(this);
        // The launching Intent carries the EQUIPMENT_ID extra when this screen is opened from the
        // search list.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        // Blanks the default toolbar title so only tvTitle's text shows. The up icon is the
        // drawable returned by LayoutToDrawable.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.tvTitle.setText("设备详情");
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchDetailActivity.class);
                dialog.show();
            }
        });
    }

    @Override
    public void initTab(String id) {
        // All four fragments receive the same Bundle, holding only the equipment id, so every tab
        // works on the same equipment.
        List<Fragment> list = new ArrayList<>();
        EquipmentArchivesFragment fragment = new EquipmentArchivesFragment();
        EquipmentTechnicalParametersFragment fragment1 = new EquipmentTechnicalParametersFragment();
        EquipmentStatusFragment fragment2 = new EquipmentStatusFragment();
        EquipmentChronicleFragment fragment3 = new EquipmentChronicleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EQUIPMENT_ID, id);
        fragment.setArguments(bundle);
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        list.add(fragment);
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        // Titles match pages by position: 0 archives, 1 technical parameters, 2 status, 3
        // chronicle. Adding a tab means adding to both the list and this array at the same index.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), new String[]{"基础信息", "技术参数", "设备状态", "大事记"}, list);
        binding.viewPager.setAdapter(adapter);
        // Called after setAdapter so the TabLayout builds its tabs from the pager's pages and
        // keeps tab taps and swipes in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentSearchDetailActivity.class);
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen. Returning true marks the item as handled so
            // the default handling is skipped.
            case android.R.id.home://返回键
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toEquipmentInspectionRecordsActivity(String id) {
        // id+"" turns a null id into the text "null", so logging a missing id still produces a
        // line.
        Log.e("dev",id+"");
        Intent intent = new Intent(this, EquipmentInspectionRecordsActivity.class);
        // setFlags replaces any flags already on the Intent. SINGLE_TOP reuses the target screen
        // if it is already at the top of the task instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EQUIPMENT_ID, id);
        startActivity(intent);
    }

    @Override
    public void toEquipmentMaintenanceRecordsActivity(String id) {
        Intent intent = new Intent(this, EquipmentMaintenanceRecordsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Sent under the same EQUIPMENT_ID key as the other two record screens.
        intent.putExtra(EQUIPMENT_ID, id);
        startActivity(intent);
    }

    @Override
    public void toEquipmentRepairRecordsActivity(String id) {
        Intent intent = new Intent(this, EquipmentRepairRecordsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EQUIPMENT_ID, id);
        startActivity(intent);
    }

    @Override
    public void initDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // This local binding is the dialog layout and shadows the activity's binding field. It is
        // inflated with no parent so the Dialog becomes the owner of its root view.
        DialogEquipmentSearchDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_equipment_search_detail, null, false);
        View contentView = binding.getRoot();
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // getWindow may return null. In that case the dialog keeps default placement and none of
        // its rows, including cancel, get a click listener.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With BOTTOM gravity, y is measured from the bottom edge, so the sheet sits 20 pixels
            // above it.
            lp.y = 20;
            dialogWindow.setAttributes(lp);
            binding.tvInspectionRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchDetailActivity.class);
                    // Each row forwards to the presenter first and then dismisses, so the sheet
                    // closes whichever record screen is opened.
                    presenter.openInspectionRecords();
                    dialog.dismiss();
                }
            });
            binding.tvMaintenanceRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchDetailActivity.class);
                    presenter.openMaintenanceRecords();
                    dialog.dismiss();

                }
            });
            binding.tvRepairRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchDetailActivity.class);
                    presenter.openRepairRecords();
                    dialog.dismiss();
                }
            });
            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchDetailActivity.class);
                    // Cancel only closes the sheet. The dialog object is kept and shown again on
                    // the next tvMore tap.
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    public void finish() {
        // super.finish runs before ActivityInfo records the finish. The up arrow and exit both
        // pass through here.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // ActivityInfo calls run before super on pause, around super on resume and start, and
        // after super on stop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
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
