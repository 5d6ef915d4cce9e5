/*
 * Shows the list of patrol tasks and sends every user action to a SecureListContract presenter.
 * The presenter calls back into this activity to fill the list, set the empty-state text, open
 * dialogs or start other screens. In onCreate the layout binding is set first, then the presenter
 * is built and asked to load the list. The list is refreshed again on every onResume, so changes
 * made in the detail, download or upload screens show on return. Toolbar and item clicks go to the
 * presenter, except completing a task, which is confirmed here first, and each lifecycle method is
 * wrapped in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.secure;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.secure.SecurePlanAdapter;
import tw.pelrolio.android.databinding.ActivitySecureBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.secure.contract.SecureListContract;
import tw.pelrolio.android.ui.secure.presenter.PlanListPresenterImpl;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * etc:安全巡更-任务列表界面
 */
@Instrumented
public class SecureActivity extends BaseActivity implements SecurePlanAdapter.SecurePlanListener, SecureListContract.ListView2 {
    /**
     * Assigned in onCreate and read by every view method, so none of them may run before
     * setContentView.
     */
    private ActivitySecureBinding binding;
    /**
     * Created only in initRecycleView; setPlanList dereferences it, so the list must be
     * initialised before the presenter delivers data.
     */
    private SecurePlanAdapter adapter;
    /**
     * Built in onCreate with this activity as its view; loading, refreshing, selecting and
     * removing tasks all go through it.
     */
    private SecureListContract.ListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end trace calls wrap the whole setup so its duration is measured as one
        // span.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter starts loading, because the view callbacks
        // in the contract read from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure);
        presenter = new PlanListPresenterImpl(this);
        presenter.loadList();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // Clears the built-in title so that only the custom title TextView set below is shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up arrow with the drawable built by the base class.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvToolbarTitle.setText("安全巡更");
        // The right-hand toolbar text reads "Download/Upload"; its click is wired in initListener.
        binding.toolbarLayout.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        adapter = new SecurePlanAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // 下载任务 或者 上传成果
        binding.toolbarLayout.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SecureActivity.class);
                // Defers to the presenter instead of opening the action sheet directly;
                // showToolDialog is the view method that opens it.
                presenter.onUploadClick();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // Builds a bottom action sheet with download, upload and cancel rows, styled by
        // ActionSheetDialogStyle.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载巡更任务");
        dialogBinding.tvUpload.setText("上传巡更任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, nothing below runs: no listeners are attached and the
        // dialog is never shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Zero decor padding plus a MATCH_PARENT width make the sheet span the full screen
            // width, anchored to the bottom by the gravity above.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, SecureActivity.class);
                    // Dismisses before calling the presenter, so the sheet is closed whichever
                    // screen the presenter opens next.
                    dialog.dismiss();
                    presenter.onDownloadClick();
                }
            });
            // Shown before the upload and cancel listeners are set; clicks arrive on the same UI
            // thread after this method returns, so both are in place by then.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, SecureActivity.class);
                    dialog.dismiss();
                    // The sheet's upload row calls onToolClick, while the toolbar text calls
                    // onUploadClick.
                    presenter.onToolClick();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, SecureActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setRlNoContentText(String s) {
        binding.noContentLayout.tvNoContent.setText(s);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through.
        binding.noContentLayout.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<SecureBean> data) {
        // Hands the whole list to the adapter, which must already exist.
        adapter.setList(data);
    }

    @Override
    public void toDownloadNewActivity() {
        final Intent intent = new Intent();
        // SINGLE_TOP reuses an instance already on top of the stack instead of creating a second
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The module name goes in the mTypeName extra; the upload screen gets the same value.
        intent.putExtra("mTypeName", "安全巡更");
        this.startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Warns that offline incident reports are stored locally and asks whether to upload the
        // task data anyway. Only the confirm button goes on to toUploadActivity; the cancel button
        // has no listener.
        new CustomAlertDialog(SecureActivity.this).build().reset()
                .setTitle("提示").setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setLeftButton("取消", null).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SecureActivity.class);
                toUploadActivity();
            }
        }).show();
    }

    @Override
    public void toUploadActivity() {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "安全巡更");
        this.startActivity(intent);
    }

    @Override
    public void toSecureDetailActivity(SecureBean secureBean) {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SecureDetailActivity.class);
        // The keys are SecureDetailActivity's own constants, so sender and receiver use the same
        // names.
        intent.putExtra(SecureDetailActivity.mTaskId, secureBean.getTaskId());
        // Sent as a boolean that is true only when the scan flag equals exactly 1; 0, 2 or any
        // other value gives false.
        intent.putExtra(SecureDetailActivity.mIsScan, secureBean.getTaskPointIsScan() == 1);
        this.startActivity(intent);
    }

    @Override
    public void onItemClick(final SecureBean secureBean) {
        // Selection is decided by the presenter; toSecureDetailActivity is the view method that
        // opens a task.
        presenter.selectSecure(secureBean);
    }

    @Override
    public void onCompleteClick(final SecureBean secureBean) {
        // Completion is confirmed first; presenter.removeSecure runs only on confirm, so
        // cancelling leaves the list unchanged.
        new CustomAlertDialog(SecureActivity.this).build().reset()
                .setTitle("提示").setMessage("你确定要完成任务？")
                .setLeftButton("取消", null).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SecureActivity.class);
                presenter.removeSecure(secureBean);
            }
        }).show();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(),
                this.getClass().getName());
        super.onResume();
        // Runs on every resume, including right after onCreate, so on first launch the list is
        // loaded and then refreshed.
        presenter.refreshList();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SecureActivity.class);
        // Only the home/up item finishes the activity, but true is returned for every item, so no
        // menu item reaches the superclass.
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
        // The finish trace is recorded after super.finish has run.
        super.finish();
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
