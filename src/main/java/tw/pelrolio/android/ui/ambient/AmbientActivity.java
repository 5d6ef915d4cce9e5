/*
 * Shows the list of environmental cleaning tasks and sends every user action to a PlanContract
 * presenter, which calls back into this activity to draw. The presenter is created in onCreate
 * after the layout is bound. The setup callbacks initActionBar, initRecycleView and initListener
 * belong to the view contract the presenter drives. Each onResume asks the presenter to reload the
 * list, and the data arrives through setPlanList into the AmbientAdapter. Row taps and
 * complete-button taps come back through the adapter listener. The toolbar's download/upload link
 * opens a bottom sheet whose choices go to the presenter, which uses the navigation methods here
 * to open the download, upload or detail screens.
 */
package tw.pelrolio.android.ui.ambient;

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
import tw.pelrolio.android.adapter.ambient.AmbientAdapter;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.ActivityAmbientBinding;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.ambient.contract.PlanContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientPlanListPresenter;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Implements both the adapter's item listener and the plan view contract, so the adapter and the
 * presenter both talk back to this one object. presenter is set only in onCreate and adapter only
 * in initRecycleView, so callbacks that use them must not arrive earlier.
 */
@Instrumented
public class AmbientActivity extends BaseActivity implements AmbientAdapter.AmbientItemListener, PlanContract.PlanView {
    private PlanContract.PlanPresenter presenter; //Presenter

    private ActivityAmbientBinding binding; //View绑定
    private AmbientAdapter adapter; //环境保洁任务列表Adapter

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The ActivityInfo calls here and in the other lifecycle methods report activity timing to
        // the monitoring agent; in onCreate the start and end calls wrap all of the setup work.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // binding is assigned before presenter.initPage(), because initActionBar, initRecycleView and
        // initListener all dereference it.
        initStatusBar(true);
        //绑定该Activity对应的View的资源文件
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        //实例化AmbientPlanListPresenter
        presenter = new AmbientPlanListPresenter(this);
        //执行初始化操作
        presenter.initPage();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        //替换支持的ActionBar的实现
        setSupportActionBar(binding.includeToolbar.toolbar);
        //设置标题渲染
        getSupportActionBar().setTitle("");
        //将ActionBar Home键的ID变换成一个向左箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up indicator comes from the inherited LayoutToDrawable; with home-as-up enabled,
        // tapping it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        //设置banner
        binding.includeToolbar.tvTitle.setText("环境保洁");
        binding.includeToolbar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        //实例化AmbientAdapter
        adapter = new AmbientAdapter(this, this);
        //设置RecyclerView布局管理器为垂直线性排列方式
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        binding.recyclerView.setHasFixedSize(true);
        //设置item动画
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置adapter
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //标题栏右侧下载/上传按钮监听器
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click handler reports the tap to CrashTrail first and then does its work.
                CrashTrail.getInstance().onClickEventEnter(view, AmbientActivity.class);
                //presenter进行处理
                presenter.onToolbarClick();
            }
        });
    }

    //下载上传选择框
    @Override
    public void showToolDialog() {
        // Builds a bottom action sheet from the shared inspection dialog layout, with its two
        // options relabelled for environment tasks.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载环境任务");
        dialogBinding.tvUpload.setText("上传环境任务");
        dialog.setContentView(dialogBinding.getRoot()); //将View添加到Dialog的Window中
        Window window = dialog.getWindow();
        // The listeners and show() all sit inside this null check, so if the dialog has no window
        // nothing is displayed and the call does nothing.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, with no decor padding or horizontal margin, lets the sheet span the
            // screen edge to edge at the bottom.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0;
            window.setAttributes(params);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() { //设置对话框的下载选项的监听器
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, AmbientActivity.class);
                    // Dismissing before delegating means the sheet is gone even if the presenter
                    // then opens another screen or dialog.
                    dialog.dismiss();
                    //presenter进行处理
                    presenter.onDownloadClick();
                }
            });
            // Showing the dialog before the upload and cancel listeners are attached does no harm,
            // because no tap can be delivered until this method returns to the main thread's loop.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() { //设置对话框的上传选项的监听器
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, AmbientActivity.class);
                    dialog.dismiss();
                    //presenter进行处理
                    presenter.onUploadClick();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() { //取消上传/下载
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, AmbientActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    //无任务列表时设置显示文本
    @Override
    public void setRlNoContentText(String text) {
        binding.includeNoContent.tvNoContent.setText(text);
    }

    //无任务列表时设置显示与否
    @Override
    public void setNoContentVisible(int visibility) {
        // visibility is a View constant such as View.VISIBLE or View.GONE.
        binding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    //更新任务列表数据
    @Override
    public void setPlanList(List<AmbientBean> data) {
        // Needs initRecycleView to have run first, since adapter is created only there.
        adapter.setData(data);
    }

    //跳转到下载界面
    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the download screen if it is already on top, instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // mTypeName tells the target screen which kind of task to handle; the upload intent uses
        // the same key and value.
        intent.putExtra("mTypeName", "环境保洁");
        startActivity(intent);
    }

    //提示上传离线工单
    @Override
    public void showUpDialog() {
        // Confirming skips the locally stored offline reports and goes straight to
        // toUploadActivity; the cancel button passes no listener.
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, AmbientActivity.class);
                        //跳转到上传页面
                        toUploadActivity();
                    }
                }).show();
    }

    //跳转到上传界面
    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "环境保洁");
        startActivity(intent);
    }

    //跳转到环境保洁详情页
    @Override
    public void toAmbientDetailActivity(AmbientBean ambientPlan) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(AmbientActivity.this, AmbientDetailActivity.class);
        // The extras use AmbientDetailActivity's own key constants, so both screens agree on the
        // names.
        intent.putExtra(AmbientDetailActivity.mTaskId, ambientPlan.getTaskId());
        //是否需要扫码
        intent.putExtra(AmbientDetailActivity.mIsScan, ambientPlan.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    //AmbientAdapter环境保洁任务列表子项的点击监听事件
    @Override
    public void onItemClick(AmbientBean ambientPlan) {
        // The presenter handles the open; toAmbientDetailActivity is the view method that does the
        // navigation.
        presenter.openDetail(ambientPlan);
    }

    //AmbientAdapter环境保洁任务列表子项"完成"按钮的点击监听事件
    @Override
    public void onCompleteClick(final AmbientBean ambientPlan) {
        // Completion is not sent directly; the user must first confirm in showCompleteDialog.
        showCompleteDialog(ambientPlan);
    }

    //"完成"按钮点击后显示的对话框
    private void showCompleteDialog(final AmbientBean ambientPlan) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, AmbientActivity.class);
                        // Only the confirm button passes the plan to the presenter; the cancel
                        // button has no listener.
                        presenter.completePlan(ambientPlan);
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();

        //presenter进行处理
        presenter.reloadPlanList();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, AmbientActivity.class);
        // Items other than home are also consumed, because true is returned for every item and
        // super is never called.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The agent is told after the framework finish, so every call to finish(), including the
        // one from the up button, is reported.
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
