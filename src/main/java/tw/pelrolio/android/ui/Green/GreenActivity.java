/*
 * Greening-maintenance plan list screen. It creates a GreenPlanListPresenter with itself as view,
 * starts it once in onCreate and asks it to refreshPlans on every resume; the GreenPlanView
 * methods here are the calls it can make back. User input comes from GreenPlanAdapter item and
 * complete taps, the top-right tools text and dialog buttons. Each is forwarded to a presenter
 * method and not acted on here, except opening the complete-confirmation dialog. Navigation to the
 * download, upload and detail screens uses explicit intents with FLAG_ACTIVITY_SINGLE_TOP.
 * Lifecycle callbacks are bracketed by ActivityInfo tracing calls.
 */
package tw.pelrolio.android.ui.Green;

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
import tw.pelrolio.android.adapter.green.GreenPlanAdapter;
import tw.pelrolio.android.databinding.ActivityAmbientBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Green.contract.GreenPlanContract;
import tw.pelrolio.android.ui.Green.inspection.GreenPlanListPresenter;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * 描述 绿化养护计划
 */
@Instrumented
public class GreenActivity extends BaseActivity implements GreenPlanAdapter.OnPlanActionListener, GreenPlanContract.GreenPlanView {

    /**
     * Assigned in onCreate before the presenter is created and started, so every view method below
     * can already reach the layout through it.
     */
    private ActivityAmbientBinding binding;
    private GreenPlanContract.GreenPlanPresenter presenter;
    /**
     * Null until initRecycleView runs, and setPlanList dereferences it, so plan data can only be
     * rendered after the recycler has been set up.
     */
    private GreenPlanAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The start and end trace calls enclose the whole creation, including presenter.start, so
        // the traced time covers the presenter's first work too.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        // The presenter receives this activity as its view; every click handler in this class ends
        // in one of its methods.
        presenter = new GreenPlanListPresenter(this);
        presenter.start();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        // The toolbar is installed as the support action bar before getSupportActionBar is used;
        // the built-in title is then blanked so only tvTitle's text appears.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("绿化养护");
        // This right-hand text doubles as the tools button wired up in initListener.
        binding.titleBar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // This activity is passed both as context and as OnPlanActionListener, so row taps come
        // back to onItemClick and onCompleteClick.
        adapter = new GreenPlanAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that item changes do not change its own size, so it can skip
        // re-measuring itself on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //下载/上传
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, GreenActivity.class);
                // The tool sheet itself is built in showToolDialog; here the click is only
                // reported to the presenter.
                presenter.openTools();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // A new Dialog is built on every call, so each opening creates a fresh sheet with fresh
        // listeners.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        // The labels are set in code, replacing whatever text the inflated layout holds.
        dialogBinding.tvDownload.setText("下载环境任务");
        dialogBinding.tvUpload.setText("上传环境任务");

        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // Sizing, all listeners and show are inside this check, so when getWindow returns null
        // nothing is displayed.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Zero decor padding plus MATCH_PARENT width and zero margin make the bottom-anchored
            // sheet span the full screen width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, GreenActivity.class);
                    // Each action dismisses the sheet before calling the presenter, so the sheet
                    // is gone before any screen or dialog the presenter opens next.
                    dialog.dismiss();
                    presenter.downloadPlans();
                }
            });
            dialog.show();

            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, GreenActivity.class);
                    dialog.dismiss();
                    presenter.uploadPlans();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, GreenActivity.class);
                    // Cancel only dismisses; the presenter is not told.
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setRlNoContentText(String text) {
        binding.noContent.tvNoContent.setText(text);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // The int goes straight to setVisibility, so callers must pass a View visibility constant
        // such as VISIBLE or GONE.
        binding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<GreenBean> beanList) {
        // Hands the whole list to the adapter; initRecycleView must have run first.
        adapter.setData(beanList);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target if it is already on top of the stack instead of stacking a
        // second copy; upload and detail launches use the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // mTypeName carries the same label as this screen's title.
        intent.putExtra("mTypeName", "绿化养护");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Warns that local offline reports exist and asks whether to upload task data without
        // them. Only the right-hand button continues to toUploadActivity; the cancel button is
        // given a null listener.
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.build().reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, GreenActivity.class);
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
        intent.putExtra("mTypeName", "绿化养护");
        startActivity(intent);
    }

    @Override
    public void toGreenDetailActivity(GreenBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GreenDetailActivity.class);
        // Both keys are GreenDetailActivity's static strings, so sender and receiver use the same
        // names.
        intent.putExtra(GreenDetailActivity.mTaskId, bean.getTaskId());
        // The int flag becomes a boolean: 1 gives true, and any other value, such as 0 or 2, gives
        // false.
        intent.putExtra(GreenDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void onItemClick(GreenBean planTaskBean) {
        // Item taps are not acted on here; selectPlan receives the tapped bean.
        presenter.selectPlan(planTaskBean);
    }

    @Override
    public void onCompleteClick(final GreenBean planTaskBean) {
        // Completion is not sent at once; it waits for the confirmation in showCompleteDialog.
        showCompleteDialog(planTaskBean);
    }

    /**
     * 确认完成任务的对话框
     */
    private void showCompleteDialog(final GreenBean planTaskBean) {
        // planTaskBean is final so the anonymous confirm listener can capture it and hand it to
        // completePlan.
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.build().reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, GreenActivity.class);
                        // Confirming completion calls completePlan. Cancelling leaves the plan
                        // untouched.
                        presenter.completePlan(planTaskBean);
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());//onResume+
        super.onResume();
        // Runs on every resume after super.onResume, so returning from the download, upload or
        // detail screens triggers a reload.
        presenter.refreshPlans();

        ActivityInfo.endResumeTrace(this.getClass().getName());//onResume-
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, GreenActivity.class);
        // Every item returns true, including unhandled ones, so no selection reaches the
        // superclass; only the home arrow acts, by finishing.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void finish() {
        // The home arrow and every other finish call pass through here, so each close is recorded
        // by the finish trace after the superclass has run.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause trace is recorded before super.onPause, while the start trace pair encloses
        // super.onStart.
        ActivityInfo.pauseActivity(this.getClass().getName());//onPause+
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop trace comes after super.onStop, unlike pause and resume, which open their
        // traces before the superclass call.
        ActivityInfo.stopActivity();//onStop

    }

}
