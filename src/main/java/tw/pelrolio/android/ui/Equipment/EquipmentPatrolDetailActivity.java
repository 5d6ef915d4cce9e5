/*
 * Hosts one task's pages in a ViewPager, with a tab strip above and scan and finish buttons below,
 * while a TaskPresenter built with this activity holds the task. The EquipmentTabView methods here
 * are the calls that presenter makes to build the bar, pages and listeners, recolour tabs, show
 * counts, start the room scan and return the result. In the other direction, this activity
 * forwards page changes, tab taps, scan results and resume to the presenter. Page order and tab
 * titles are kept in step through the tabs list, which every tab lookup depends on.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.databinding.SpaceEquipmentTabBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.TaskView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentTabView;
import tw.pelrolio.android.ui.Equipment.line.EquipmentLineFragment;
import tw.pelrolio.android.ui.Equipment.line.EquipmentPatrolEquipmentFragment;
import tw.pelrolio.android.ui.Equipment.line.EquipmentPatrolTaskFragment;
import tw.pelrolio.android.ui.Equipment.maintenance.TaskPresenter;

/**
 * One equipment task (opened from EquipmentPatrolActivity with "TaskId" and "taskType"): the task,
 * its space and its not yet and already inspected equipment as pages, the room scan and the
 * finishing of the task. It answers the caller with "isClose" when the task is finished.
 */
public class EquipmentPatrolDetailActivity extends BaseActivity implements EquipmentTabView {
    /**
     * Tab titles double as page keys. They are stored in tabs in page order and handed to
     * presenter.selectTab, so renaming one changes what the presenter receives.
     */
    private static final String TAB_TASK = "巡检任务";
    private static final String TAB_SPACE = "巡检空间";
    private static final String TAB_EQUIPMENT = "未巡检设备";
    private static final String TAB_DONE_EQUIPMENT = "已巡检设备";

    private SpaceEquipmentTabBinding binding;
    /**
     * Typed as TaskView but holds a TaskPresenter built with this activity as its view.
     */
    private TaskView presenter;
    /**
     * Title of each page, index for index with the pager's pages; filled only by initTabLayout.
     */
    private final List<String> tabs = new ArrayList<>();
    /**
     * Set only when the space page exists; reloadSpaceData relies on it staying null otherwise.
     */
    private EquipmentLineFragment spaceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter gets the intent, since every view method below
        // works through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_patrol_detail);
        presenter = new TaskPresenter(this);
        presenter.handleIntent(getIntent());
    }

    /** the task id the pages load their data for */
    public String getEquipmentPatrolTaskId() {
        return presenter.getTaskId();
    }

    @Override
    public void initActionBar(String taskType) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // "1" gives the patrol title and "3" the fire-patrol title. Any other value, null
        // included, gives the maintenance title.
        binding.titleBar.tvTitle.setText("1".equals(taskType) ? "设备巡检" : "3".equals(taskType) ? "消防巡检" : "设备维保");
    }

    @Override
    public void initTabLayout(String taskType, boolean hasSpace, boolean hasEquipment) {
        // Page order is task, then space if present, then undone and done equipment. With no space
        // but with equipment, pages 0, 1 and 2 are task, undone and done, and tabs matches that.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(page(new EquipmentPatrolTaskFragment(), taskType, false));
        tabs.add(TAB_TASK);
        if (hasSpace) {
            spaceFragment = new EquipmentLineFragment();
            fragments.add(page(spaceFragment, taskType, false));
            tabs.add(TAB_SPACE);
        }
        if (hasEquipment) {
            fragments.add(page(new EquipmentPatrolEquipmentFragment(), taskType, false));
            tabs.add(TAB_EQUIPMENT);
            // The two equipment pages are the same fragment class, told apart only by isDone.
            fragments.add(page(new EquipmentPatrolEquipmentFragment(), taskType, true));
            tabs.add(TAB_DONE_EQUIPMENT);
        }
        // Labels of absent pages are hidden. Their click handlers are still set but find no index.
        binding.tvSpace.setVisibility(hasSpace ? View.VISIBLE : View.GONE);
        binding.tvEquipment.setVisibility(hasEquipment ? View.VISIBLE : View.GONE);
        binding.tvDoneEquipment.setVisibility(hasEquipment ? View.VISIBLE : View.GONE);
        new FragmentPageAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        // A limit equal to the page count keeps every page alive, so swiping does not rebuild
        // pages and lose their loaded lists.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe, like a tab tap, reports the page by its title, then refreshes the
                // counts.
                presenter.selectTab(tabs.get(position));
                presenter.refreshCounts();
            }
        });
    }

    /**
     * Gives each page its task type and whether it lists done items, under the keys "taskType" and
     * "isDone".
     */
    private static Fragment page(Fragment fragment, String taskType, boolean isDone) {
        Bundle arguments = new Bundle();
        arguments.putString("taskType", taskType);
        arguments.putBoolean("isDone", isDone);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initListener(boolean hasSpace, boolean hasEquipment) {
        // All four labels get handlers even when a page is absent; showPageOnClick skips titles
        // that are not in tabs.
        showPageOnClick(binding.tvTask, TAB_TASK);
        showPageOnClick(binding.tvSpace, TAB_SPACE);
        showPageOnClick(binding.tvEquipment, TAB_EQUIPMENT);
        showPageOnClick(binding.tvDoneEquipment, TAB_DONE_EQUIPMENT);
        binding.cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openScan();
            }
        });
        binding.completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.finishTask();
            }
        });
    }

    private void showPageOnClick(TextView tab, final String title) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf returns -1 for a title with no page, so a tap on a hidden label does
                // nothing.
                int index = tabs.indexOf(title);
                if (index >= 0) {
                    binding.viewPager.setCurrentItem(index);
                    presenter.selectTab(title);
                }
            }
        });
    }

    @Override
    public void setTabSumView(long undone, long done, boolean hasSpace, boolean hasEquipment) {
        // Counts are shown only when equipment pages exist. Undone 3 and done 5 read "未巡检设备(3)"
        // and "已巡检设备(5)".
        if (hasEquipment) {
            binding.tvEquipment.setText(TAB_EQUIPMENT + "(" + undone + ")");
            binding.tvDoneEquipment.setText(TAB_DONE_EQUIPMENT + "(" + done + ")");
        }
    }

    @Override
    public void setLLBottomVisible(int visible) {
        binding.linearLayout.setVisibility(visible);
    }

    @Override
    public void setLlCompleteVisible(int visible) {
        binding.completeLayout.setVisibility(visible);
    }

    @Override
    public void setTvTaskTextColor(int color) {
        // color is a colour resource id resolved through ContextCompat, not a packed ARGB value.
        binding.tvTask.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvSpaceTextColor(int color) {
        binding.tvSpace.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvEquipmentTextColor(int color) {
        binding.tvEquipment.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvDoneEquipmentTextColor(int color) {
        binding.tvDoneEquipment.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void toScanView(int code) {
        // code becomes the request code. onActivityResult acts only on 2, so a scan started with
        // any other code is ignored.
        startActivityForResult(new Intent(this, CaptureActivity.class), code);
    }

    /** the room was scanned: the space page loads again, now open for input */
    @Override
    public void reloadSpaceData() {
        // Null when the task has no space page, in which case the reload is skipped.
        if (spaceFragment != null) {
            spaceFragment.reloadData();
        }
    }

    /** the task was finished: nothing is left to scan or finish */
    @Override
    public void hideLLBottom() {
        setLLBottomVisible(View.GONE);
    }

    @Override
    public void result(boolean closed) {
        Intent data = new Intent();
        // Tells the caller whether the task was closed, then ends this screen straight away.
        data.putExtra("isClose", closed);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refreshed every time the screen comes back, which picks up changes made on
        // screens opened from here.
        presenter.refreshCounts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 2, RESULT_OK and non-null data; the scanned text arrives in the
        // "result" extra. A cancelled scan leaves the task as it was.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            presenter.handleSpaceScan(data.getStringExtra("result"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the home arrow sets no result, so the caller receives RESULT_CANCELED
            // instead of an isClose answer.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
