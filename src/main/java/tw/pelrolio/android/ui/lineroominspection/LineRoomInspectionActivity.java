/*
 * Shows the list of inspection-plan tasks and sends the user from it to a task's batch screen or
 * to the download and upload screens. The activity is a passive view. onCreate builds the
 * presenter with this activity as its view, and adapter clicks and title-bar taps are forwarded to
 * that presenter. The presenter comes back through the InspectionListView methods to fill the
 * list, toggle the empty-state layout, open the tool dialog and start other activities. The list
 * is requested once in onCreate and refreshed on every onResume, and each lifecycle method wraps
 * its super call in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import tw.pelrolio.android.adapter.lineroom.InspectionAdapter2;
import tw.pelrolio.android.databinding.ActivityLineRoomInspectionBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.InspectionListContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.LineRoomInspectionListPresenterImpl;

@Instrumented
public class LineRoomInspectionActivity extends BaseActivity implements InspectionAdapter2.InspectionListener, InspectionListContract.InspectionListView {
    /**
     * Data-binding handle for the activity layout, assigned in onCreate; every method that touches
     * views needs onCreate to have run first.
     */
    private ActivityLineRoomInspectionBinding binding;
    /**
     * Created only in initRecycleView, and seList calls through it, so initRecycleView must run
     * before a list is delivered or seList throws NullPointerException.
     */
    private InspectionAdapter2 adapter;
    private InspectionListContract.InspectionListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after the first load request, so the
        // timed span covers layout inflation and the initial presenter call.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_inspection);
        // The presenter is given this activity as its view, so the load request on the next line
        // can call back into the view methods below.
        presenter = new LineRoomInspectionListPresenterImpl(this);
        presenter.loadInspectionList();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The right-hand text is also the tap target that initListener wires to the presenter's
        // tool action.
        binding.titleBar.tvTitle.setText("查验计划");
        binding.titleBar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        adapter = new InspectionAdapter2(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LineRoomInspectionActivity.class);
                // Only informs the presenter; the bottom dialog appears when the presenter calls
                // showToolDialog back.
                presenter.onToolClicked();
            }
        });
    }

    @Override
    public void setNnoContentVisible(int visibility) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE, applied as given
        // to the empty-state layout.
        binding.noContent.llNoContent.setVisibility(visibility);
    }

    @Override
    public void seList(List<LineRoomInspectionBean> list) {
        adapter.setInspections(list);
    }

    @Override
    public void toInspectionBatchActivity(LineRoomInspectionBean inspection) {
        Intent intent = new Intent();
        // setFlags replaces any flags the Intent already had; SINGLE_TOP means a batch screen
        // already at the top of the task receives this intent instead of a second copy being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionBatchActivity.class);
        intent.putExtra("taskId", inspection.getTaskId());


        // true marks the batch screen as opened from the inspection list; the rectify list sends
        // false under the same key.
        intent.putExtra("IsInspection", true);
        startActivity(intent);
    }

    @Override
    public void onclick(LineRoomInspectionBean bean) {
        // A row tap and the row's submit action reach different presenter methods,
        // onInspectionSelected and onInspectionOpened.
        presenter.onInspectionSelected(bean);
    }

    @Override
    public void submit(LineRoomInspectionBean bean) {
        presenter.onInspectionOpened(bean);
    }

    @Override
    public void showToolDialog() {
        // A new dialog and binding are built on every call, so each tap of the title-bar action
        // inflates a fresh sheet.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载查验任务");
        dialogBinding.tvUpload.setText("上传查验任务");
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        // If the dialog has no window, the method returns without showing anything and without
        // attaching any button listener.
        if (window != null) {
            // Bottom gravity, zero decor padding and MATCH_PARENT width together make the dialog a
            // bottom sheet spanning the full screen width.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0f;
            window.setAttributes(layoutParams);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineRoomInspectionActivity.class);
                    // Each button dismisses the dialog before calling the presenter, so the sheet
                    // is closed before any new screen is started.
                    dialog.dismiss();
                    presenter.onDownloadClicked();
                }
            });
            // Showing the dialog before the upload and cancel listeners are set still works,
            // because they are attached on the same main thread before any tap can be dispatched.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineRoomInspectionActivity.class);
                    dialog.dismiss();
                    presenter.onUploadClicked();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineRoomInspectionActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(LineRoomInspectionActivity.this, DownloadNewActivity.class);
        // The extra carries the same text as this screen's title, and toUploadActivity sends the
        // same value, so both target screens get one type name for inspection plans.
        intent.putExtra("mTypeName", "查验计划");
        startActivity(intent);
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(LineRoomInspectionActivity.this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "查验计划");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, LineRoomInspectionActivity.class);
        int id = item.getItemId();
        // Only the toolbar's home arrow finishes the screen, yet true is returned for every item,
        // so no item falls through to other menu handling.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Runs right after onCreate's loadInspectionList on first launch, and again whenever the
        // user returns from the batch, download or upload screens, so the list shows changes made
        // there.
        presenter.refreshList();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void finish() {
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
        // Here the super call comes before the trace call, the reverse of the order used in
        // onPause and onStart.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
