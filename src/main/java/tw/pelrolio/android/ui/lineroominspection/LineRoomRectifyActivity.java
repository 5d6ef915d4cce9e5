/*
 * Shows the list of rectification tasks and sends the user from it to a task's batch screen or to
 * the download and upload screens. It mirrors the inspection-plan list: the presenter is built
 * with this activity as its view, the RectifyAdapter's row callbacks and the title-bar tap go to
 * it, and it answers through the RectifyListView methods. The list is requested in onCreate and
 * refreshed in every onResume. The batch screen is opened with IsInspection set to false, and the
 * download and upload screens receive the rectification type name.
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
import tw.pelrolio.android.adapter.lineroom.RectifyAdapter;
import tw.pelrolio.android.databinding.ActivityLineRoomRectifyBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyListContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.LineRoomRectifyListPresenterImpl;

@Instrumented
public class LineRoomRectifyActivity extends BaseActivity implements RectifyAdapter.RectifyListener, RectifyListContract.RectifyListView {
    /**
     * Assigned in onCreate; every view method below needs onCreate to have run first.
     */
    private ActivityLineRoomRectifyBinding binding;
    /**
     * Created only in initRecycleView; setList calls through it and throws NullPointerException if
     * a list arrives before that.
     */
    private RectifyAdapter adapter;
    private RectifyListContract.RectifyListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_rectify);
        // The presenter gets this activity as its view, so the loadRectifyList call right after
        // can report back through setList and setNnoContentVisible.
        presenter = new LineRoomRectifyListPresenterImpl(this);
        presenter.loadRectifyList();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The right-hand text is the tap target that initListener connects to the presenter's
        // onToolClicked.
        binding.titleBar.tvTitle.setText("查验整改");
        binding.titleBar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        adapter = new RectifyAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LineRoomRectifyActivity.class);
                presenter.onToolClicked();
            }
        });
    }

    @Override
    public void setNnoContentVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
        // empty-state layout as given.
        binding.noContent.llNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<LineRoomRectifyBean> list) {
        adapter.setRectifyBeans(list);
    }

    @Override
    public void toInspectionBatchActivity(LineRoomRectifyBean bean) {
        Intent intent = new Intent();
        // setFlags replaces all existing flags; SINGLE_TOP lets a batch screen already at the top
        // of the task take this intent instead of a new copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionBatchActivity.class);
        intent.putExtra("taskId", bean.getTaskId());


        // false is what tells the shared batch screen it came from the rectify list; the
        // inspection list sends true under the same key.
        intent.putExtra("IsInspection", false);
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {
        // Each call builds a new dialog and binding; the layout is the same one the inspection
        // list uses, with only the button texts changed.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载整改任务");
        dialogBinding.tvUpload.setText("上传整改任务");
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        // When getWindow returns null, the method returns without showing the dialog or attaching
        // any listener.
        if (window != null) {
            // Bottom gravity, no decor padding and MATCH_PARENT width make the dialog a full-width
            // bottom sheet.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0f;
            window.setAttributes(layoutParams);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineRoomRectifyActivity.class);
                    // Dismissing before calling the presenter closes the sheet before any download
                    // or upload screen starts.
                    dialog.dismiss();
                    presenter.onDownloadClicked();
                }
            });
            // The listeners set after show still receive taps, because they are attached on the
            // main thread before any touch event is handled.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineRoomRectifyActivity.class);
                    dialog.dismiss();
                    presenter.onUploadClicked();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineRoomRectifyActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(LineRoomRectifyActivity.this, DownloadNewActivity.class);
        // Same text as this screen's title; toUploadActivity sends the same value, so both target
        // screens see one type name for rectification tasks.
        intent.putExtra("mTypeName", "查验整改");
        startActivity(intent);
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(LineRoomRectifyActivity.this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "查验整改");
        startActivity(intent);
    }

    @Override
    public void onclick(LineRoomRectifyBean bean) {
        // Row tap and the row's complete action reach different presenter methods,
        // onRectifySelected and onRectifyOpened.
        presenter.onRectifySelected(bean);
    }

    @Override
    public void onComplete(LineRoomRectifyBean bean) {
        presenter.onRectifyOpened(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, LineRoomRectifyActivity.class);
        int id = item.getItemId();
        // Only the home arrow finishes the screen, though true is returned for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Also runs right after onCreate's loadRectifyList on first launch, and on each return
        // from another screen, so changes made on the batch, download or upload screens show in
        // the list.
        presenter.refreshRectifyList();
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
        // The super call precedes the trace call here, unlike onPause and onStart.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
