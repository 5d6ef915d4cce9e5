/*
 * Lists inspection plans and lets the user open one, complete it, or move plan data to and from
 * the server. onCreate binds the layout, creates a TaskListPresenter with this activity as its
 * view, and calls loadList. Every onResume, including the first, then calls downloadList. User
 * actions go back to the presenter: item taps to openDetail, the title-bar text to refreshList,
 * the tool sheet to showToolMenu or syncData, and confirmed completion to uploadItem. Lifecycle
 * overrides also report to a monitoring agent.
 */
package tw.pelrolio.android.ui.QualityInspector;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspector.QualityInspectorAdapter;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.ListWithEmptyBinding;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionListContract;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionListContract.InspectionListPresenter;
import tw.pelrolio.android.ui.QualityInspector.presenter.TaskListPresenter;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class QualityInspectorActivity extends BaseActivity implements QualityInspectorAdapter.ItemClickListener, InspectionListContract.InspectionListView {

    /**
     * Binding for activity_quality_inspector; the title bar, the list and the empty view are
     * reached through it.
     */
    private ListWithEmptyBinding binding;

    /**
     * Created in onCreate and used by onResume and by every click handler.
     */
    private InspectionListPresenter presenter;
    /**
     * Assigned only in initRecycleView, so setPlanList needs that call to have happened first.
     */
    private QualityInspectorAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        com.wiseapm.agent.android.harvest.ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_inspector);
        presenter = new TaskListPresenter(this);
        // onResume follows onCreate and calls downloadList, so loadList and downloadList both run
        // on a fresh start.
        presenter.loadList();
        com.wiseapm.agent.android.harvest.ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("督查计划");
        // The right-hand title text acts as a button; its click is wired in initListener.
        binding.titleBar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        adapter = new QualityInspectorAdapter(this, this);
        // A vertical, single-column list.
        binding.mainList.setLayoutManager(new LinearLayoutManager(this));
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        binding.mainList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Tapping the right title text calls refreshList on the presenter.
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorActivity.class);
                presenter.refreshList();
            }
        });
    }

    @Override
    public void setRlNoContentText(String text) {
        binding.emptyView.tvNoContent.setText(text);
    }

    /**
     * visible goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    @Override
    public void setNoContentVisible(int visible) {
        binding.emptyView.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<QualityInspectorBean> list) {
        adapter.setItems(list);
    }

    @Override
    public void QualityInspectorCollectActivity(QualityInspectorBean bean) {
        // SINGLE_TOP reuses the collect screen if it is already on top instead of stacking a
        // second copy. setFlags replaces any earlier flags on this intent.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityInspectorCollectActivity.class);
        // Only the task id is passed, under the key Task_Id.
        intent.putExtra("Task_Id", bean.getTaskId());
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {
        // The action sheet style, bottom gravity and full width together place the dialog along
        // the bottom edge.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // Inflated with a null parent and attachToRoot false, then set as the dialog content.
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);

        dialogBinding.tvDownload.setText("下载督查任务");
        dialogBinding.tvUpload.setText("上传督查任务");

        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        // With no window, the dialog is neither laid out, wired nor shown, so the call has no
        // visible effect.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding plus MATCH_PARENT width let the sheet reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0;
            window.setAttributes(attributes);

            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorActivity.class);
                    // Each option dismisses the sheet before calling the presenter; the download
                    // option calls showToolMenu.
                    dialog.dismiss();
                    presenter.showToolMenu();
                }
            });

            // Shown before the upload and cancel listeners are attached. Those are still in place
            // before any tap is handled, since taps are dispatched on the main thread after this
            // method returns.
            dialog.show();

            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorActivity.class);
                    dialog.dismiss();
                    // The upload option calls syncData on the presenter.
                    presenter.syncData();
                }
            });

            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity() {
        // Opens the download screen with an mTypeName extra; toUploadActivity passes the same
        // value to the upload screen.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        intent.putExtra("mTypeName", "品质督查");
        startActivity(intent);
    }


    /**
     * Asks before uploading. The left button has a null listener, and the right one calls
     * toUploadActivity.
     */
    public void showUpDialog() {
        new CustomAlertDialog(this).build().reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorActivity.class);
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "品质督查");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        com.wiseapm.agent.android.harvest.ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // downloadList runs on every resume, so returning from the collect, download or upload
        // screens triggers it again.
        presenter.downloadList();
        com.wiseapm.agent.android.harvest.ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityInspectorActivity.class);
        if (item.getItemId() == android.R.id.home) {//返回键的id
            finish();
        }
        // Returns true for every item, so no menu item reaches the superclass; only home closes
        // the screen.
        return true;
    }

    @Override
    public void onItemClick(QualityInspectorBean bean) {
        // Item taps go to openDetail unchanged.
        presenter.openDetail(bean);
    }

    /**
     * bean is final so the confirm listener can capture it. uploadItem runs only after the right
     * button is tapped.
     */
    public void onCompleteClick(final QualityInspectorBean bean) {
        new CustomAlertDialog(this).build()
                .reset().setTitle("提示").setMessage("你确定要完成任务？").setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorActivity.class);
                        presenter.uploadItem(bean);
                    }
                }).show();
    }


    @Override
    public void finish() {
        // Records the finish after super.finish, so both the home button and any other finish call
        // are tracked.
        super.finish();
        com.wiseapm.agent.android.harvest.ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, while stop is reported after super.onStop.
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // Start tracing wraps super.onStart between a start call and an end call, keyed by the
        // simple class name.
        com.wiseapm.agent.android.harvest.ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        com.wiseapm.agent.android.harvest.ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        com.wiseapm.agent.android.harvest.ActivityInfo.stopActivity();
    }
}
