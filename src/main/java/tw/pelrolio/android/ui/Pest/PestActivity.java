/*
 * Lists pest-control tasks and forwards the user's actions to a PlanListPresenter, acting as its
 * PestListContract view. Tapping a row asks the presenter to select that task, and the complete
 * button confirms before calling completePlan. The toolbar's right-hand text opens a bottom sheet
 * whose download and upload choices go to the presenter. The download, upload and task-detail
 * screens are opened by the to... view methods. The list is refreshed on every onResume, and
 * lifecycle callbacks and clicks are reported through ActivityInfo and CrashTrail trace calls.
 */
package tw.pelrolio.android.ui.Pest;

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
import tw.pelrolio.android.adapter.pest.PestListAdapter;
import tw.pelrolio.android.databinding.ActivityAmbientBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Pest.contract.PestListContract;
import tw.pelrolio.android.ui.Pest.presenter.PlanListPresenter;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * 四害消杀任务列表
 */

@Instrumented
public class PestActivity extends BaseActivity implements PestListAdapter.PestListListener, PestListContract.PestListView {

    private ActivityAmbientBinding binding;
    private PestListAdapter adapter;
    private PestListContract.PestListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The view methods all read binding, so the layout is bound before the presenter is
        // created and started.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        presenter = new PlanListPresenter(this);
        presenter.start();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvToolbarTitle.setText("四害消杀");
        binding.toolbarLayout.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity is both the context and the PestListListener, so row taps come back through
        // onItemClick and onCompleteClick.
        adapter = new PestListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        // The right-hand toolbar text set in initActionBar acts as the download/upload button.
        binding.toolbarLayout.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestActivity.class);
                presenter.openTools();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // The sheet uses its own local DialogInspectionBinding, separate from the activity's
        // binding field, and is styled by ActionSheetDialogStyle.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        binding.tvDownload.setText("下载环境任务");
        binding.tvUpload.setText("上传环境任务");

        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width turn the dialog into a
        // full-width sheet at the foot of the screen. The button listeners and show() all sit
        // inside this check, so without a window nothing is shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
            binding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestActivity.class);
                    // Each choice dismisses the sheet before handing off to the presenter, so it
                    // does not stay open over what follows.
                    dialog.dismiss();
                    presenter.downloadPests();
                }
            });
            dialog.show();
            binding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestActivity.class);
                    dialog.dismiss();
                    presenter.uploadPests();
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setRlNoContentText(String text) {
        binding.noContentLayout.tvNoContent.setText(text);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContentLayout.rlNoContent.setVisibility(visible);

    }

    @Override
    public void setPlanList(List<PestBean> data) {
        adapter.setData(data);

    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an instance already at the top of the stack instead of stacking a
        // second one; the upload and detail screens are opened the same way.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The target screen receives the module name under the key mTypeName.
        intent.putExtra("mTypeName", "四害消杀");
        startActivity(intent);

    }

    @Override
    public void showUpDialog() {
        // Warns that offline reports exist locally. Only the right button continues to
        // toUploadActivity; the left button has no listener.
        new CustomAlertDialog(this).build()
                .reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PestActivity.class);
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
        intent.putExtra("mTypeName", "四害消杀");
        startActivity(intent);

    }

    @Override
    public void toPestDetailActivity(PestBean item) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PestDetailActivity.class);
        // The extra keys come from PestDetailActivity's public static fields, so both screens use
        // the same names.
        intent.putExtra(PestDetailActivity.mTaskId, item.getTaskId());
        // The target's mIsScan flag is true only when getTaskPointIsScan() returns 1; 0 or any
        // other value passes false.
        intent.putExtra(PestDetailActivity.mIsScan, item.getTaskPointIsScan() == 1);
        startActivity(intent);

    }

    @Override
    public void onItemClick(PestBean item) {
        presenter.selectPest(item);

    }

    @Override
    public void onCompleteClick(PestBean item) {
        showCompleteDialog(item);

    }

    /**
     * item is final so that the confirm listener can pass the same task to completePlan.
     */
    private void showCompleteDialog(final PestBean item) {
        new CustomAlertDialog(this).build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PestActivity.class);
                        presenter.completePlan(item);
                    }
                })
                .show();

    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Refreshing on each resume reloads the list after returning from the detail, download or
        // upload screens.
        presenter.refresh();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PestActivity.class);
        // Home finishes the activity, and every item, handled or not, is reported as consumed by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish() is overridden, every finish here, including the home button's, is
        // reported to ActivityInfo after the normal close.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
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
        ActivityInfo.stopActivity();
    }
}
