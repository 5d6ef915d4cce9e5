/*
 * Shows the downloadable task categories and sends every setup step, back press and finished
 * download to a presenter. onCreate binds the layout and builds a DownloadPresenter, whose
 * initData is handed the launching intent and calls back into this class's view methods such as
 * initActionBar, initRecyclerView and initDownloadWork. initDownloadWork fetches task counts and
 * passes them to presenter.onWorkInfoLoaded, and setDownloadWork fills the adapter. As each
 * category finishes, the adapter calls one of the on…Downloaded callbacks, which hand the list to
 * the matching presenter save method. isDownloaded, showExitDialog and exit let the presenter
 * query and end the screen.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.download.AutoDownloadAdapter;
import tw.pelrolio.android.adapter.download.DownloadWorkAdapter;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.databinding.ActivityDownloadBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.DownloadView;
import tw.pelrolio.android.ui.Main.presenter.DownloadPresenter;

@Instrumented
public class DownloadActivity extends BaseActivity implements DownloadWorkAdapter.Callback, DownloadView {
    /**
     * Assigned in onCreate. Every other method reaches the views through it, so none of them may
     * run before setContentView.
     */
    private ActivityDownloadBinding binding;
    /**
     * Created only in initRecyclerView. setDownloadWork, isDownloaded and showExitDialog all
     * dereference it, so initRecyclerView must run before any of them.
     */
    private DownloadWorkAdapter downloadAdapter;
    /**
     * Set only by setList, which puts it on the recycler view in place of downloadAdapter.
     */
    private AutoDownloadAdapter autoDownloadAdapter;

    /**
     * Typed as the presenter interface; initPresenter chooses DownloadPresenter as the
     * implementation.
     */
    private tw.pelrolio.android.ui.Main.presenter2.DownloadView presenter;
    public static final String Download = "Download";

    public DownloadActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end trace calls bracket all of creation, so the timing includes layout
        // inflation and presenter setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        this.initStatusBar(true);
        // The layout must be bound before initPresenter, because initData can call view methods
        // that read binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        this.initPresenter();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initPresenter() {
        this.presenter = new DownloadPresenter(this);
        this.presenter.initData(this.getIntent());
    }

    @Override
    public void initActionBar() {
        this.setSupportActionBar(this.binding.toolbarLayout.toolbar);
        // The built-in title is blanked so that only the custom tvTitle view shows the heading.
        this.getSupportActionBar().setTitle("");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(this.LayoutToDrawable());
        this.binding.toolbarLayout.tvTitle.setText("任务下载");
    }

    @Override
    public void initRecyclerView() {
        this.downloadAdapter = new DownloadWorkAdapter(this, this);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the view's own size.
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        this.binding.recyclerView.setAdapter(this.downloadAdapter);
    }

    @Override
    public void initDownloadWork() {
        // The observer's onStart and onFinish show and hide the progress indicator around the
        // request made by addRequest.
        addRequest(PropertyRequests.getTaskCount(), new RequestObserver<BaseResponse<DownloadWorkInfoBean>>() {

            @Override
            protected void onSuccess(BaseResponse<DownloadWorkInfoBean> response) {
                DownloadActivity.this.presenter.onWorkInfoLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean err, String msg) {
                // A failed count request ends this screen: the message is shown first, and finish
                // is posted 1000 ms later.
                DownloadActivity.this.showMsg(msg);
                // Leave the screen shortly after the error message is shown
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DownloadActivity.this.finish();
                    }
                }, 1000L);
            }

            @Override
            protected void onStart() {
                DownloadActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                DownloadActivity.this.setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDownloadWork(List<DownloadBean> list) {
        // Replaces the whole category list; the presenter calls this after it has processed the
        // work info.
        this.downloadAdapter.setList(list);
    }

    @Override
    public boolean isDownloaded() {
        // The adapter holds the per-item download state, so this answer comes from it alone.
        return this.downloadAdapter.isDownloaded();
    }

    @Override
    public void showExitDialog() {
        // The Builder is created without a theme id, so the dialog uses this activity's context
        // theme.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("还有任务没有下载完成,确定要退出下载吗?");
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
                // The adapter's cancelDownload is called before exit, so running downloads are
                // stopped before the activity finishes.
                DownloadActivity.this.downloadAdapter.cancelDownload();
                DownloadActivity.this.exit();
            }
        });
        // With setCancelable(false), back and outside taps do nothing; the dialog closes only
        // through one of the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void exit() {
        this.finish();
    }

    /**
     * Each call swaps in a new AutoDownloadAdapter and a new layout manager. downloadAdapter is
     * still referenced, so isDownloaded and showExitDialog keep using it.
     */
    public void setList(ArrayList<AutoDownloadBean> list) {
        autoDownloadAdapter = new AutoDownloadAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list is set before the adapter is attached, so the first layout already shows the
        // items.
        autoDownloadAdapter.setList(list);
        binding.recyclerView.setAdapter(autoDownloadAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DownloadActivity.class);
        boolean result = true;
        // The toolbar up arrow takes the same path as the hardware back key. Returning true
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            DownloadActivity.this.presenter.onBackPressed();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only ACTION_DOWN of BACK is caught, and it returns true, so the default finish-on-back
        // never happens; the presenter decides what happens instead.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBackPressed();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * This and the six callbacks below are adapter callbacks. Each one only forwards its list to
     * the presenter's save method for that type.
     */
    @Override
    public void onQualityCheckDownloaded(List<QualityCheck> list) {
        presenter.saveQualityChecks(list);
    }

    @Override
    public void onQualityImprovementDownloaded(List<QualityImprovement> list) {
        presenter.saveQualityImprovements(list);
    }

    @Override
    public void onPersonDownloaded(List<Person> list) {
        presenter.savePersons(list);
    }

    @Override
    public void onProblemDownloaded(List<Problem> list) {
        presenter.saveProblems(list);
    }

    @Override
    public void onEquipmentPatrolDownloaded(List<EquipmentPatrol> list) {
        presenter.savePatrols(list);
    }

    @Override
    public void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> list) {
        presenter.saveMaintenances(list);
    }

    @Override
    public void onInspectionPlanDownloaded(List<InspectionPlanBean> list) {
        presenter.saveInspectionPlans(list);
    }

    @Override
    public void finish() {
        // The finish is recorded for tracing after super.finish has run.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // In the lifecycle overrides below, the begin trace calls run before super and the end
        // calls after it, so each traced span measures only the base-class work. Stop and finish
        // are reported after super.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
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
        ActivityInfo.stopActivity();
    }
}
