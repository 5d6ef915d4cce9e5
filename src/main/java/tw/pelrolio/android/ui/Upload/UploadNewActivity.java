/*
 * Shows the list of upload tasks and guards leaving the screen while tasks are still pending.
 * onCreate inflates the layout, creates UploadPresenterImpl with this activity as its view and
 * passes it the launching Intent through initData. The view methods such as initActionBar,
 * initRecycleView and setList are not called in this class; they form the UploadNewView contract
 * the presenter receives. Both the hardware back key and the toolbar home button go to
 * presenter.onBackPressed. From there showExitDialog and exitDelayed lead to exit, which finishes
 * the activity. The lifecycle overrides report each stage to the ActivityInfo tracing agent.
 */
package tw.pelrolio.android.ui.Upload;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.upload.UploadNewAdapter;
import tw.pelrolio.android.databinding.ActivityDownloadBinding;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.view.UploadNewView;
import tw.pelrolio.android.ui.Upload.presenter.UploadNewPresenter;
import tw.pelrolio.android.ui.Upload.presenter.impl.UploadPresenterImpl;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class UploadNewActivity extends BaseActivity implements UploadNewView {
    public static final String mTypeName = "mTypeName";
    /**
     * Set in onCreate. Every view method reads its widgets through this field, so none of them can
     * run before setContentView.
     */
    private ActivityDownloadBinding binding;
    /**
     * Null until initRecycleView runs. setList and isUploaded dereference it, so both rely on
     * initRecycleView having run first.
     */
    private UploadNewAdapter adapter;
    private UploadNewPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace opens before super.onCreate and closes after initData, so the traced span
        // includes layout inflation and presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        // The presenter is created only after binding is assigned, because the view methods it may
        // call during initData use binding.
        presenter = new UploadPresenterImpl(this);
        presenter.initData(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so that only the custom tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("任务上传");
    }

    @Override
    public void initRecycleView() {
        //没有内容提示绑定
        binding.noContent.tvNoContent.setText("暂无上传的任务");
        adapter = new UploadNewAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that changes in adapter content do not change its own size, so it
        // can skip re-measuring itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setList(List<UploadNewBean> list) {
        // Hands the whole list to the adapter.
        adapter.setData(list);
    }

    @Override
    public int isUploaded() {
        // Whatever state value the adapter reports is passed on unchanged; the adapter defines
        // what each int value means.
        return adapter.getUploadState();
    }

    @Override
    public void showExitDialog() {
        // The cancel button has a null listener and only closes the dialog. Confirming does not
        // finish the activity directly; it goes to presenter.exitDelayed.
        new CustomAlertDialog(UploadNewActivity.this)
                .build()
                .reset()
                .setTitle("退出")
                .setMessage("还有任务没有上传完成,确定要退出上传吗?")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, UploadNewActivity.class);
                        presenter.exitDelayed();
                    }
                })
                .show();
    }


    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setNnoContentVisible(int visibility) {
        // Takes a View visibility constant, for example View.GONE, and applies it to the
        // empty-list hint.
        binding.noContent.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down goes to the presenter instead of the default handling. Returning true
        // for back means the system never closes the screen on back by itself; other keys keep
        // the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBackPressed();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,UploadNewActivity.class);
        // The home arrow goes through the same presenter path as the back key. The method returns
        // true for every item, so no item reaches super.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackPressed();
        }

        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is reported after super.finish. exit and the system both come through this
        // override.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, while resume and start are traced around their
        // super calls.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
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
