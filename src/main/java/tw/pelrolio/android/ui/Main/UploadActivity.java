/*
 * Shows the task upload screen, filling one RecyclerView from either an AutoUploadAdapter or an
 * UploadAdapter and leaving the decisions to a presenter built on this activity. onCreate binds
 * the layout and hands the launching Intent to that presenter; the UploadView methods here
 * (toolbar, list setup, items, exit dialogs, exit) are the calls it can make back. Adapter
 * callbacks, the toolbar arrow and the back key all go to the presenter. Each lifecycle override
 * brackets its super call with ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.upload.AutoUploadAdapter;
import tw.pelrolio.android.adapter.upload.UploadAdapter;
import tw.pelrolio.android.databinding.ActivityDownloadBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.service.AutoUADService;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.UploadView;
import tw.pelrolio.android.ui.Main.presenter.UploadPresenter;
import tw.pelrolio.android.ui.Main.presenter.impl.UploadPresenterImpl;

/**
 * 任务上传
 */
@Instrumented
public class UploadActivity extends BaseActivity
        implements AutoUploadAdapter.AutoUploadListener, UploadAdapter.UploadListener, UploadView {

    public static final String UploadList = "UploadList";

    /**
     * Set in onCreate before initPresenter; every view access below goes through it, so no
     * UploadView method may run before setContentView.
     */
    private ActivityDownloadBinding binding;
    /**
     * Both adapters are created together in initRecyclerView, but only one is attached to the
     * list; the other still exists, so onDestroy can call autoUploadAdapter.stopUpload even in
     * manual mode.
     */
    private AutoUploadAdapter autoUploadAdapter;

    private UploadAdapter uploadAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after initPresenter, so the traced span
        // covers layout inflation and presenter setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        // Must follow setContentView, because the presenter receives this activity at once and any
        // view method it calls needs binding.
        initPresenter();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Receives every back press and adapter callback; assigned in onCreate, so those handlers
     * assume onCreate has completed.
     */
    private UploadPresenter presenter;

    private void initPresenter() {
        presenter = new UploadPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is cleared so only tvTitle's text shows; enabling home-as-up
        // makes a tap on the replaced indicator arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("任务上传");
    }

    @Override
    public void initRecyclerView(boolean isAuto) {
        autoUploadAdapter = new AutoUploadAdapter(this, this);
        uploadAdapter = new UploadAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(isAuto ? autoUploadAdapter : uploadAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setUploadList(List<UploadBean> list) {
        uploadAdapter.setItems(list);
    }

    @Override
    public boolean isUploaded() {
        // Delegates to the manual adapter regardless of mode.
        return uploadAdapter.isUploaded();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadAdapter.stopUpload();
                        exit();
                    }
                });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void setAutoUploadList(ArrayList<AutoUploadBean> list) {
        autoUploadAdapter.setItems(list);
    }

    @Override
    public void showAutoExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitAutoUpload();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }


    @Override
    public void exitAutoUpload() {
        // Starts AutoUADService with a plain Intent carrying no extras, then finishes this screen.
        Intent intent = new Intent(this, AutoUADService.class);
        startService(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(paramMenuItem, UploadActivity.class);
        //点击ActionBar左侧箭头时触发
        // The toolbar home arrow and the back key both go to presenter.onBack, so one piece of
        // logic decides between exiting and asking first.
        if (paramMenuItem.getItemId() == android.R.id.home) {
            presenter.onBack();
            return true;
        } else {
            return super.onOptionsItemSelected(paramMenuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed; returning true suppresses the default back
        // handling, so the screen closes only when the presenter calls exit or a dialog is
        // confirmed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUploaded(UploadInfoBean mInfo) {
        presenter.onUploaded(mInfo);
    }

    @Override
    public void onInspectionPlanBeanClean(InspectionPlanBean plan) {
        presenter.onInspectionPlanClean(plan);
    }

    @Override
    public void onUploaded() {
        presenter.onUploadFinished();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs in both modes, after super.onDestroy.
        autoUploadAdapter.stopUpload();
    }

    @Override
    public void finish() {
        // exit, exitAutoUpload and both dialogs finish through here, so each close is reported to
        // ActivityInfo after super.finish.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, while resume and start traces open before their
        // super call and close after it.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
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
        // Stop is reported after super.onStop.
        ActivityInfo.stopActivity();
    }
}
