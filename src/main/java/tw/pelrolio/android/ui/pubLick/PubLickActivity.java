/*
 * Shows the list of public-area inspection plans and is the entry point to plan detail, download,
 * upload and the general point screen. The activity acts as the view for a
 * PubLickPlanListPresenter: it creates the binding, hands itself to the presenter, and then only
 * reacts to callbacks such as setPlanList, showToolDialog or the to*Activity navigation methods.
 * User events (list item taps, the complete button, the toolbar download/upload text) are
 * forwarded to the presenter rather than handled here. The plan list is reloaded from the
 * presenter in every onResume, so returning from any child screen shows fresh data.
 */
package tw.pelrolio.android.ui.pubLick;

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
import tw.pelrolio.android.adapter.publicarea.PublicPlanAdapter;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.RecyclerListBinding;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.pubLick.contract.PubLickPlanContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickPlanListPresenter;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class PubLickActivity extends BaseActivity implements PublicPlanAdapter.OnPlanClickListener, PubLickPlanContract.View2 {
    /**
     * Created in onCreate and used by every listener and by onResume; it is never reassigned
     * afterwards.
     */
    private PubLickPlanContract.Presenter presenter;

    private RecyclerListBinding binding;
    /**
     * Built in initRecycleView; setPlanList writes to it, so plans can only be shown after that
     * init step has run.
     */
    private PublicPlanAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is asked to initialise the view, because
        // initActionBar, initRecycleView and initListener all dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publick);
        presenter = new PubLickPlanListPresenter(this);
        presenter.initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up indicator comes from the base class's LayoutToDrawable; the real title is drawn
        // in the custom toolbar TextView, which is why the support title is blanked first.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvToolbarTitle.setText("公区巡查");
        binding.titleBar.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity passes itself both as context and as the OnPlanClickListener, so item and
        // complete taps come back to onItemClick and onCompleteClick.
        adapter = new PublicPlanAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PubLickActivity.class);
                // The right-hand toolbar text does not open anything itself; the presenter decides
                // whether to call showToolDialog.
                presenter.onToolClick();
            }
        });
    }

    @Override
    public void setRlNoContentText(String message) {
        // Together with setNoContentVisible this lets the presenter show an empty-state message
        // instead of the list when it has no plans.
        binding.noContent.tvNoContent.setText(message);
    }


    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPlanList(List<PubLickBean> plans) {
        // The adapter keeps the list it is given; each onResume triggers loadPlans, which can
        // replace it again.
        adapter.setPlans(plans);
    }

    @Override
    public void toPublicDetailActivity(PubLickBean planBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PubLickDetailActivity.class);
        intent.putExtra(PubLickDetailActivity.mTaskId, planBean.getTaskId());
        // The scan flag is true only when getTaskPointIsScan() returns exactly 1; values such as 0
        // or 2 both arrive as false in the detail screen.
        intent.putExtra(PubLickDetailActivity.mIsScan, planBean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {
        // Builds a bottom action sheet with download, upload and cancel; every button dismisses
        // the dialog before acting.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载巡查任务");
        dialogBinding.tvUpload.setText("上传巡查任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        // When the dialog has no window none of the listeners are attached and the dialog is never
        // shown, so the tap does nothing.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width MATCH_PARENT with zero decor padding and margin makes the sheet span the full
            // screen width at the bottom.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0;
            window.setAttributes(attributes);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PubLickActivity.class);
                    dialog.dismiss();
                    presenter.onDownloadClick();
                }
            });
            // The upload and cancel listeners are attached after show(), but on the same UI-thread
            // call, so they are in place before any tap can be delivered.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PubLickActivity.class);
                    dialog.dismiss();
                    presenter.onUploadClick();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PubLickActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        intent.putExtra("mTypeName", "公区巡查");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Confirmation dialog for uploading while offline report data exists locally; confirming
        // goes straight to toUploadActivity, while the cancel button has no listener and only
        // closes the dialog.
        new CustomAlertDialog(this).build()
                .reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PubLickActivity.class);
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
        // The same label string is passed as mTypeName to both the download and upload screens so
        // they know which task type to handle.
        intent.putExtra("mTypeName", "公区巡查");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Reloading here rather than in onCreate makes the list reflect changes made in detail,
        // download or upload screens after they close.
        presenter.loadPlans();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PubLickActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as consumed; only the home/up item has an effect, which is
        // to close the screen.
        return true;
    }

    @Override
    public void onItemClick(final PubLickBean plan) {
        presenter.openDetail(plan);
    }

    @Override
    public void onCompleteClick(final PubLickBean plan) {
        // The plan is captured by the confirm listener, so the presenter completes exactly the
        // plan whose button was tapped, and only after the user confirms.
        new CustomAlertDialog(this).build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PubLickActivity.class);
                        presenter.completePlan(plan);
                    }
                })
                .show();
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        // Extras here use literal keys "mTaskType" and "mTaskId"; the receiving screen must read
        // the same strings.
        intent.putExtra("mTaskType", "公区巡查");
        intent.putExtra("mTaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void finish() {

        // The finish trace is recorded after the real finish so it reflects the completed call;
        // the other lifecycle overrides likewise wrap the super call with ActivityInfo trace
        // calls.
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
