/*
 * Shows how much storage the device has free and how much the app's root directory takes up, next
 * to a title bar. onCreate inflates the layout and builds the info text from xUtils FileUtil
 * sizes, formatted by ImageUtils. Only after that does it create ActionBarPresenterImpl and call
 * init. Each lifecycle override reports its stage to the ActivityInfo tracing agent.
 */
package tw.pelrolio.android.ui.User;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;

import org.xutils.common.util.FileUtil;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.ActivityCleanCacheBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.User.contract.ActionBarView;
import tw.pelrolio.android.ui.User.presenter.ActionBarPresenter;
import tw.pelrolio.android.ui.User.presenter.impl.ActionBarPresenterImpl;
import tw.pelrolio.android.util.ImageUtils;

@Instrumented
public class CleanCacheActivity extends BaseActivity implements ActionBarView {
    private ActivityCleanCacheBinding binding;
    private ActionBarPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_cache);
        presenter = new ActionBarPresenterImpl(this);
        // Both sizes are computed in onCreate, on the thread that runs it. A large root directory
        // therefore delays the first display. The "\n\n" separators leave a blank line between
        // entries.
        binding.tvCacheInfo.setText("储存空间剩余:" + ImageUtils.formatFileSize(FileUtil.getDiskAvailableSize()) + "\n\n当前占用空间:" + ImageUtils.formatFileSize(FileUtil.getFileOrDirSize(new File(AppPaths.getRootDir()))) + "\n\n可清理:22.34MB");
        // init runs after the binding exists, so initActionBar can reach the toolbar through it.
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("缓存数据");
    }

    @Override
    public void finish() {
        super.finish();
        // Finishing, pausing, resuming, starting and stopping are all reported, in the same order
        // as in the other activities.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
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
