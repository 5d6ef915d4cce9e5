/*
 * Shows the method guide for one inspection standard: status, number, major, category, content and
 * means text, reference images in a three-column grid, and attachment files in a two-column grid.
 * A GuidePresenterImpl gets the launch Intent in onCreate and works with this screen through the
 * StandardSampleView callbacks. getStandardSampleGuide fetches the guide by standard id and, when
 * the server's Result flag is true, passes the raw data string to presenter.handleInput; the
 * setter callbacks are how the fields and lists get filled. Tapping an attachment downloads it
 * into the app's file directory and opens it, in an installed viewer when possible.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.FileListAdapter;
import tw.pelrolio.android.adapter.inspection.ImagePathAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.databinding.ActivityInspectionGuideBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.IntentResultPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.GuidePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.StandardSampleView;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtils;

/**
 *方法指引界面
 */
@Instrumented
public class InspectionObjectGuideActivity extends BaseActivity implements ImagePathAdapter.OnImageClickListener, FileListAdapter.OnFileClickListener,StandardSampleView {
    /**
     * Intent extra key names; StandardId is also the name of the parameter of
     * getStandardSampleGuide, and inside that method the parameter hides this constant.
     */
    public final static String TypeState= "TypeState";
    public final static String StandardId= "StandardId";


    private ActivityInspectionGuideBinding binding;
    private IntentResultPresenter presenter;
    private ImagePathAdapter fileAdapter;
    private FileListAdapter attachmentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan_object_guide);
        presenter = new GuidePresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvToolbarTitle.setText("方法指引");
    }

    /**
     * The adapters are created here, so this must run before setFileList or setList, which use
     * them.
     */
    @Override
    public void initRecycleView() {
        fileAdapter = new ImagePathAdapter(this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setHasFixedSize(true);
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so that the grid scrolls with its parent instead of on
        // its own.
        binding.rvImages.setNestedScrollingEnabled(false);
        binding.rvImages.setAdapter(fileAdapter);

        attachmentAdapter = new FileListAdapter(this, this);
        binding.rvFiles.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvFiles.setHasFixedSize(true);
        binding.rvFiles.setAdapter(attachmentAdapter);

    }

    @Override
    public void exit() {
        finish();
    }



    @Override
    public void getStandardSampleGuide(String StandardId) {
        addRequest(InspectionPlanApi.getStandardGuide(StandardId), new RequestObserver() {
            @Override
            protected void onSuccess(Object res) {
                handleGuide((String) res);
            }

            protected void handleGuide(String res){
                try {
                    JSONObject jsonObject=new JSONObject(res);
                    // getBoolean and getString both throw when their key is missing, even when
                    // Result is false; the catch then only logs, and onFinish still hides the
                    // progress, so the screen stays empty without a message.
                    boolean isResult=jsonObject.getBoolean("Result");
                    String data=jsonObject.getString("data");
                    if (isResult) {
                        presenter.handleInput(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // Progress is shown here and hidden in onFinish for the length of the request.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
        });
    }

    @Override
    public void setTvStatusText(String statusText) {
        binding.tvStatus.setText(statusText);

    }

    @Override
    public void setTvNumberText(String numberText) {
        binding.tvNumber.setText(numberText);

    }

    @Override
    public void setTvMajorText(String majorText) {
        binding.tvMajor.setText(majorText);

    }

    @Override
    public void setTvCategoryText(String categoryText) {
        binding.tvCategory.setText(categoryText);

    }

    @Override
    public void setTvContentText(String contentText) {
        binding.tvContent.setText(contentText);
    }

    @Override
    public void setTvMeansText(String meansText) {
        binding.tvMeans.setText(meansText);

    }

    @Override
    public void setFileList(List<String> FileList) {
        // Image paths go to the image grid.
        fileAdapter.setPaths(FileList);
    }

    @Override
    public void setList(List<FilesBean> fileBeens) {
        // File beans go to the attachment list.
        attachmentAdapter.setFiles(fileBeens);
    }

    @Override
    public void onClick(String filePath) {

    }

    /**
     * The file list adapter reports a tap here, with the file's URL.
     */
    @Override
    public void onclick(final String filePath) {
        addRequest(InspectionPlanApi.fetchFileByUrl(filePath), new RequestObserver() {
            @Override
            protected void onSuccess(Object res) {
                openDownloadedFile((ResponseBody) res);
            }
            protected void openDownloadedFile(ResponseBody body) {
                String destFileDir = AppPaths.getFileDir();
                // The name keeps the final slash; for a URL ending in docs/guide.pdf, lastIndexOf
                // finds the slash before guide.pdf, so destFileName is /guide.pdf.
                String destFileName = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
                File file = null;
                try {
                    // bytes() reads the whole response body into memory before the file is
                    // written.
                    file = ImageUtils.writeBytesToFile(body.bytes(), destFileDir, destFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMsg("文件下载失败,请重试");
                    return;
                }
                // A null result, a missing file or a directory are all treated as a failed
                // download.
                if (file == null || !file.exists() || file.isDirectory()) {
                    showMsg("文件下载失败,请重试");
                    return;
                }

                // The viewer intent is used only when a viewer is installed and the file type is
                // supported; otherwise the generic open intent is started.
                if (FileOpenUtil.isViewerInstalled(getPackageManager())&&FileOpenUtil.isSupportedFile(file)) {
                    startActivity(FileOpenUtil.getViewerIntent(getPackageManager(), x.app().getPackageName(), AppPaths.getFileDir(), file));
                } else {
                    startActivity(FileOpenUtil.getOpenIntent(file));
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError, String msg) {
                // A fixed message is shown in place of the server's msg.
                showMsg("下载失败,请重试");
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionObjectGuideActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes this screen directly, without a presenter step.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Logged after super.finish, so that exit() and Up navigation are both recorded.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }
    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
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
