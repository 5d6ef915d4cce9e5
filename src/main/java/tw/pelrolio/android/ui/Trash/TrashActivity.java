/*
 * Lists garbage-collection tasks and hands list and toolbar actions to a TrashPlanContract
 * presenter, which drives the screen through the view methods here. onCreate binds the layout,
 * then creates and starts the presenter; onResume asks it to reload the list each time the screen
 * comes to the front. The toolbar's right text leads to a bottom sheet with download, upload and
 * cancel. Rows open a task's detail, or complete it after confirmation. The to* methods start the
 * download, upload or detail screens with single-top intents, while ActivityInfo and CrashTrail
 * calls report lifecycle and click events.
 */
package tw.pelrolio.android.ui.Trash;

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

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.trash.TrashAdapter;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.databinding.ActivityAmbientBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashPlanContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashPlanListPresenterImpl;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * 垃圾清运任务列表的Activity
 */
@Instrumented
public class TrashActivity extends BaseActivity implements TrashAdapter.TrashActionListener,
        TrashPlanContract.TrashPlanView {
    /**
     * Set in onCreate before the presenter starts; every view callback below reads the layout
     * through it.
     */
    private ActivityAmbientBinding binding;
    /**
     * Created in initRecycleView; setPlanList uses it, so the list must be set up before any plan
     * list arrives.
     */
    private TrashAdapter adapter;
    private TrashPlanContract.TrashPlanPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter is created and started, so any view callback it
        // makes during start finds the views in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        presenter = new TrashPlanListPresenterImpl(this);
        presenter.start();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The built-in title is blanked because the toolbar shows its own title TextView.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("垃圾清运");
        binding.includeToolbar.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity implements TrashAdapter.TrashActionListener, so row taps come back to
        // onItemClick and onCompleteClick.
        adapter = new TrashAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Changes in row count do not resize the RecyclerView, so it can skip a full layout pass
        // on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 弹出下载上传对话框
     */
    @Override
    public void initListener() {
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TrashActivity.class);
                // The tap goes through the presenter rather than opening the sheet here;
                // showToolDialog is the view side of that step.
                presenter.openTools();
            }
        });
    }

    /**
     * 弹出下载上传的对话框
     */
    @Override
    public void showToolDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载环境任务");
        dialogBinding.tvUpload.setText("上传环境任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // getWindow can return null; in that case no listener is attached and the sheet is never
        // shown.
        if (dialogWindow != null) {
            // Bottom gravity, full width and zero padding and margin make the dialog sit as a
            // sheet across the bottom edge.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, TrashActivity.class);
                    // Each action dismisses the sheet before calling the presenter, so the sheet
                    // closes even if the presenter opens another screen.
                    dialog.dismiss();
                    presenter.downloadPlans();
                }
            });

            dialog.show();

            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, TrashActivity.class);
                    dialog.dismiss();
                    presenter.uploadPlans();
                }
            });

            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, TrashActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setRlNoContentText(String msg) {
        binding.includeNoContent.tvNoContent.setText(msg);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<TrashBean> trashes) {
        adapter.setTrashes(trashes);
    }


    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target if it is already at the top of the task instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The same type name is sent to the upload screen in toUploadActivity.
        intent.putExtra("mTypeName", "垃圾清运");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Warns that offline reports exist locally; passing null for 取消 attaches no action of its
        // own, while 确定 goes straight to toUploadActivity.
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, TrashActivity.class);
                        toUploadActivity();
                    }
                })
                .show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "垃圾清运");
        startActivity(intent);
    }

    @Override
    public void toTrashDetailActivity(TrashBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, TrashDetailActivity.class);
        intent.putExtra(TrashDetailActivity.mTaskId, bean.getTaskId());
        // The scan flag is true only when getTaskPointIsScan is exactly 1; 0 or any other value
        // opens the detail in non-scan mode.
        intent.putExtra(TrashDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void onItemClick(TrashBean bean) {
        presenter.openDetail(bean);
    }

    @Override
    public void onCompleteClick(TrashBean bean) {
        // Completion asks for confirmation first. completePlan runs only when the user confirms.
        showCompleteDialog(bean);
    }

    /**
     * bean is final so the confirm listener can capture it; completePlan receives the same row the
     * user tapped.
     */
    private void showCompleteDialog(final TrashBean bean) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, TrashActivity.class);
                        presenter.completePlan(bean);
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so returning from
        // the detail, download or upload screens shows a fresh list.
        presenter.loadList();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, TrashActivity.class);
        // Every item returns true, so none reaches super; only the home arrow acts, by finishing.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
    @Override
    public void finish() {
        super.finish();
        // Monitoring is told after super.finish, which also runs when the home arrow calls finish.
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
