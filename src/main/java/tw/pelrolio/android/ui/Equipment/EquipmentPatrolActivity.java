/*
 * Lists equipment inspection, fire inspection or maintenance tasks under four tabs, with text
 * search, QR scanning, a filter screen and a download/upload sheet. onCreate inflates the layout
 * and gives the launching intent to an EquipmentTaskListPresenter. The presenter then calls the
 * EquipmentTaskView methods here to build the toolbar, list, listeners and tabs, fill the badges,
 * and swap lists. Taps in the adapter rows come back through the OnTaskActionListener methods, and
 * every tap, tab change and returned result is forwarded to the presenter. Results from the
 * scanner, the filter screen and the task detail screen arrive in onActivityResult, under request
 * codes 1, 2, 10 and 65. Each onResume reloads the tasks through loadTasks.
 */
package tw.pelrolio.android.ui.Equipment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentTaskAdapter;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.LayoutEquipmentPatrolBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentTaskView;
import tw.pelrolio.android.ui.Equipment.contract.TaskListView;
import tw.pelrolio.android.ui.Equipment.maintenance.EquipmentTaskListPresenter;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.badgeView.QBadgeView;

@Instrumented
public class EquipmentPatrolActivity extends BaseActivity implements
        EquipmentTaskAdapter.OnTaskActionListener, EquipmentTaskView {
    /**
     * Extra key shared by the filter screen and detail screen intents; it carries the plan or task
     * type string.
     */
    public static final String taskType = "taskType";
    private LayoutEquipmentPatrolBinding binding;
    private EquipmentTaskAdapter adapter;
    private TaskListView presenter;
    /**
     * One badge per tab, in tab order; index i is attached to tab i in initWorkCount.
     */
    private List<QBadgeView> badgeViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter exists, because the view callbacks it triggers
        // read the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_patrol);
        presenter = new EquipmentTaskListPresenter(this);
        // The presenter reads the intent; the init methods below are only reached through the view
        // interface, not from onCreate.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String eventType) {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The event type picks the title: "1" gives the equipment inspection title, "3" the fire
        // inspection title, and any other value, "2" for example, the maintenance title.
        binding.layoutToolbar.tvTitle.setText(eventType.equals("1") ? "设备巡检" : eventType.equals("3") ? "消防巡检" : "设备维保");
        // This right-hand toolbar text is what opens the download/upload sheet; its click handler
        // is set in initListener.
        binding.layoutToolbar.tvRight.setText("下载/上传");

    }

    @Override
    public void initRecyclerView(String userType) {
        // The empty-state view points the user to the top-right download action, since the list
        // stays empty until tasks are downloaded.
        binding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.layoutNoContent.tvNoContent.setText("请点击右上角下载任务");
        String roleType = userType;
        // The activity is passed both as context and as the OnTaskActionListener that receives row
        // actions.
        adapter = new EquipmentTaskAdapter(this, this);
        // The role string from the presenter is handed to the adapter.
        adapter.setRoleType(roleType);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that item changes never resize the RecyclerView, so it can skip re-measuring
        // itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());//设置RecyclerView 动画
    }

    @Override
    public void initListener() {
        binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                presenter.openScreening();
            }
        });
        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                // The argument is used as the scanner's request code, so the result is handled
                // under case 1 of onActivityResult.
                presenter.openScan(1);
            }
        });
        binding.layoutToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                presenter.openToolDialog();
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering happens locally in the adapter on every edit, with no request; the
                // clear button is shown only while the text is not blank.
                adapter.filterTasks(s.toString());
                if (CommonUtils.isBlank(s.toString())) {
                    binding.btnClear.setVisibility(View.GONE);
                } else {
                    binding.btnClear.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                // Clearing goes through the presenter with an empty space id, not by emptying the
                // field here; the false flag marks it as not coming from a scan.
                presenter.setSpaceFilter("", false);
            }
        });
    }

    @Override
    public void initTabLayout() {
        // The four tabs and four badges are added in the same order; initWorkCount indexes both by
        // position, so this must run before it.
        badgeViews = new ArrayList<>();
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("今日任务"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("本周任务"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("更多任务"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已完任务"));
        badgeViews.add(getQBadgeView());
        badgeViews.add(getQBadgeView());
        badgeViews.add(getQBadgeView());
        badgeViews.add(getQBadgeView());
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 3 map to presenter tab numbers 1 to 4; for example, the
                // completed-tasks tab at position 3 calls showTab(4).
                switch (tab.getPosition()) {
                    case 0:
                        presenter.showTab(1);
                        break;
                    case 1:
                        presenter.showTab(2);
                        break;
                    case 2:
                        presenter.showTab(3);
                        break;
                    case 3:
                        presenter.showTab(4);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tab.setIcon(tab.getIcon());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.layoutNoContent.llNoContent.setVisibility(visible);
    }

    @Override
    public void showToolDialog() {
        // The sheet style plus the bottom gravity and full-width attributes below make the dialog
        // sit as a full-width panel at the bottom of the screen.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final DialogInspectionBinding dialogBinding = DataBindingUtil
                .inflate(LayoutInflater.from(this),
                        R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        // All setup and the show call are inside this check, so a dialog without a window is never
        // displayed.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0f;
            window.setAttributes(wlp);
            dialogBinding.btnDownload.setText("下载设备任务");
            dialogBinding.btnUpload.setText("上传设备任务");
            dialogBinding.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                    // The sheet is dismissed before the presenter acts, so it is gone before any
                    // download screen opens.
                    dialog.dismiss();
                    presenter.downloadTasks();
                }
            });
            dialog.show();
            dialogBinding.btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                    dialog.dismiss();
                    presenter.uploadTasks();
                }
            });
            dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity(String type) {
        Intent it = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top instead of stacking a
        // copy.
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, DownloadNewActivity.class);
        // The download and upload screens both read the task type under the "mTypeName" key.
        it.putExtra("mTypeName", type);
        startActivity(it);
    }

    @Override
    public void toUploadNewActivity(String type) {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, UploadNewActivity.class);
        it.putExtra("mTypeName", type);
        startActivity(it);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showUpDialog(final String typename) {
        // Warns that offline reports exist locally. Cancel only closes the dialog, and confirm
        // opens the upload screen anyway with the same type name.
        new CustomAlertDialog(this).build().reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, EquipmentPatrolActivity.class);
                        toUploadNewActivity(typename);
                    }
                }).show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initWorkCount(String dayCount, String weekCount, String moreCount, String alreadyCount) {
        // Each badge is bound to the view of the tab at the same index. Each count must be a
        // decimal integer string: "7" shows 7, while null or "" throws NumberFormatException.
        for (int i = 0; i < 4; i++) {
            QBadgeView badgeView = badgeViews.get(i);
            // getTabAt returns null for a missing tab, which requireNonNull turns into an
            // immediate NullPointerException, so all four tabs must exist.
            badgeView.bindTarget(Objects.requireNonNull(binding.tabLayout.getTabAt(i)).view);
            switch (i) {
                case 0:
                    badgeView.setBadgeNumber(Integer.parseInt(dayCount));
                    break;
                case 1:
                    badgeView.setBadgeNumber(Integer.parseInt(weekCount));
                    break;
                case 2:
                    badgeView.setBadgeNumber(Integer.parseInt(moreCount));
                    break;
                case 3:
                    badgeView.setBadgeNumber(Integer.parseInt(alreadyCount));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setList(List<EquipmentTaskBean> taskBeanList, boolean isAlready) {
        // The tasks are replaced first; isAlready then hides the row actions, for the
        // completed-tasks list.
        adapter.setTasks(taskBeanList);
        adapter.setHideActions(isAlready);
    }

    @Override
    public void setDayBg(int drawable) {
        // The value is applied as a color int, not a drawable resource id; the same holds for the
        // three setters below.
        binding.viewDay.setBackgroundColor(drawable);
    }

    @Override
    public void setWeekBg(int drawable) {
        binding.viewWeek.setBackgroundColor(drawable);
    }

    @Override
    public void setMoreBg(int drawable) {
        binding.viewMore.setBackgroundColor(drawable);
    }

    @Override
    public void setOtherBg(int drawable) {
        binding.viewOther.setBackgroundColor(drawable);
    }

    @Override
    public void toScanView(int taskType) {
        // The given task type doubles as the request code, so only 1 and 2 have handling in
        // onActivityResult.
        startActivityForResult(new Intent(this, CaptureActivity.class), taskType);
    }

    @Override
    public void setSpaceId(String spaceId) {
        // A blank id leaves the field unchanged; a non-blank one fires the TextWatcher, which
        // filters the list and shows the clear button.
        if (!CommonUtils.isBlank(spaceId)) {
            binding.etSearch.setText(spaceId);
        }
    }

    @Override
    public void toScreeningActivity(int position, boolean position_state, String taskType) {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ScreeningActivity.class);
        // Type 3 selects the screening mode for this screen; the current date tab and state flag
        // are passed so the filter screen can open with them selected.
        it.putExtra("Type", 3);
        it.putExtra("Type_Date", position);
        it.putExtra("Type_State", position_state);
        it.putExtra(EquipmentPatrolActivity.taskType, taskType);
        // The chosen item comes back under request code 10, read from the "Id" extra.
        startActivityForResult(it, 10);
    }

    @Override
    public void toEquipmentActivity(String taskId, String planType) {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, EquipmentPatrolDetailActivity.class);
        it.putExtra("TaskId", taskId);
        it.putExtra(EquipmentPatrolActivity.taskType, planType);
        // Request code 65 is answered in onActivityResult. An "isClose" extra of true reloads
        // through loadTasks; otherwise refreshList runs.
        startActivityForResult(it, 65);
    }

    @Override
    public void onOpenScan(EquipmentTaskBean bean, int position) {
        // Row actions carry the bean and its adapter position to the presenter, which decides
        // which screen to open.
        presenter.openEquipmentTask(bean, position);
    }

    @Override
    public void onSee(EquipmentTaskBean bean, int position) {
        presenter.openSpaceTask(bean, position);
    }

    @Override
    public void onComplete(EquipmentTaskBean bean, int position) {
        presenter.openTaskDetail(bean, position);
    }

    /**
     * 跳转的
     *
     * @param requestCode 请求编号
     * @param resultCode  返回编号
     * @param data        返回的intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android delivers this before onResume. Any handling here is therefore followed by the
        // loadTasks call in onResume.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The scanner returns its decoded text under the "result" key of the extras.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String scanResult = bundle.getString("result");
                    // A blank scan shows a hint and skips filtering, so the current filter stays
                    // in place.
                    if (CommonUtils.isBlank(scanResult)) {
                        showMsg("你扫描的似乎不是机房的二维码哦");
                        break;
                    }
                    // True marks the filter as coming from a scan; the filter-screen and
                    // clear-button paths pass false.
                    presenter.setSpaceFilter(scanResult, true);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String scanResult = bundle.getString("result");
                    // Unlike code 1, the scanned text reaches handleSpaceScan unchecked, even when blank
                    // or null.
                    presenter.handleSpaceScan(scanResult);
                }
                break;
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    // The id may be missing; whatever getStringExtra returns, null included,
                    // becomes the new space filter.
                    presenter.setSpaceFilter(data.getStringExtra("Id"), false);
                }
                break;
            case 65:
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getBooleanExtra("isClose", false)) {
                        presenter.loadTasks();
                    } else {
                        presenter.refreshList();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentPatrolActivity.class);
        // Home finishes directly here, without going through the presenter.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // True is returned for every item, so the superclass never handles menu selections on this
        // screen.
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Runs on every resume, so tasks are reloaded after any return from the download, upload,
        // scan, filter or detail screens.
        presenter.loadTasks();
        ActivityInfo.endResumeTrace(getClass().getName());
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
