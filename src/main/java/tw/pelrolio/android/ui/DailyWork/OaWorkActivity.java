/*
 * Lists OA work files, downloads a chosen file and opens it in WPS, and uploads files that are
 * saved back. The presenter is created in onCreate with this activity as its view. It receives
 * list results, item clicks, resume events and WPS broadcasts, and it can call back getOaWorkList,
 * setOaWorkList, download and uploadFile. Each network call goes through BaseActivity.addRequest
 * with a RequestObserver. Its onStart and onFinish toggle the progress indicator, and onSuccess
 * casts the untyped result to the type that request yields. A receiver for WPS save and close
 * broadcasts is registered in onCreate and unregistered in onDestroy, tying its life to the
 * activity.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.oa.OaWorkAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.databinding.ActivityOaWorkBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.OaWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.OaWorkPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.OaWorkView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtils;

/**
 * 工作情况
 */
@Instrumented
public class OaWorkActivity extends BaseActivity implements OaWorkAdapter.OnItemClickListener, OaWorkView {

    /**
     * Data-binding object for activity_oa_work, giving typed access to the toolbar layout and
     * recycler view once setContentView has run.
     */
    private ActivityOaWorkBinding binding;
    private OaWorkPresenter presenter;
    private OaWorkAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(OaWorkActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Sets the layout and creates the binding. This must come before presenter.init(), whose
        // view callbacks such as initActionBar and initRecyclerView read binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oa_work);

        //初始化
        presenter = new OaWorkPresenterImpl(this);
        presenter.init();

        /**
         * 广播接收wps发送的消息
         */
        IntentFilter filter = new IntentFilter();
        // 文件保存的广播
        filter.addAction("cn.wps.moffice.file.save");
        // 关闭文件的广播
        filter.addAction("cn.wps.moffice.file.close");
        // fileSavedReceiver is a field initialised at construction, so it is already non-null
        // here; the matching unregisterReceiver call is in onDestroy.
        registerReceiver(fileSavedReceiver, filter);

        ActivityInfo.endTraceActivity(OaWorkActivity.this.getClass().getName());
    }

    /**
     * 初始化标题
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.toolbarLayout.toolbarTitle.setText("工作情况");
    }

    /**
     * 初始化列表
     */
    @Override
    public void initRecyclerView() {
        // The activity serves both as context and as the item click listener, so taps on rows
        // reach onOaWorkClick.
        adapter = new OaWorkAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that the list's own size does not depend on adapter contents, so item changes
        // need not re-measure the RecyclerView.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 获取oa文件列表
     */
    @Override
    public void getOaWorkList() {
        addRequest(PropertyRequests.getOaWorkList(), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onSuccess(Object result) {
                // The cast assumes getOaWorkList emits a BaseResponse wrapping a list of
                // OaWorkBean; any other result type would throw ClassCastException here.
                handleOaWorkList((BaseResponse<List<OaWorkBean>>)result);
            }
            // Hands the list to the presenter rather than to the adapter; setOaWorkList is the
            // path back into the adapter.
            protected void handleOaWorkList(BaseResponse<List<OaWorkBean>> response) {
                //集合获取
               presenter.onListLoaded(response.getData());
            }
            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }
            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * OA文件列表数据设置
     * @param data
     */
    @Override
    public void setOaWorkList(List<OaWorkBean> data) {
        adapter.setItems(data);
    }
    @Override
    public void download(final String url) {
        //下载文件
        addRequest(PropertyRequests.fetchByUrl(url),new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onSuccess(Object result) {
                handleDownload((ResponseBody) result);
            }
            protected void handleDownload(ResponseBody response) {
                String fileDir = AppPaths.getFileDir();
                //取URL最后一个斜杠起的部分作为文件名
                int slashIndex = url.lastIndexOf("/");
                // The name starts at the last slash and keeps it: for ".../docs/plan.doc",
                // slashIndex points at the '/' before "plan", giving "/plan.doc".
                String fileName = url.substring(slashIndex, url.length());
                //下载到本地
                File file;
                try {
                    ResponseBody fileResponse = response ;
                    // ResponseBody.bytes() reads the whole body into memory before it is written
                    // under fileDir; an IOException shows the retry message and returns before any
                    // attempt to open the file.
                    file = ImageUtils.writeBytesToFile(fileResponse.bytes(), fileDir, fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMsg("文件下载失败,请重试");
                    return;
                }
                // The download counts only when writeBytesToFile returned a file that exists and
                // is not a directory; otherwise the same retry message is shown.
                if (file != null && file.exists() && !file.isDirectory()) {
                    // WPS must be installed and must accept the file type before the open intent
                    // is started, and each failed check shows its own message.
                    if (!FileOpenUtil.isWpsInstalled()) {
                        showMsg("您的手机未安装WPS,请先下载WPS");
                    } else if (!FileOpenUtil.isWpsFile(file)) {
                        showMsg("文件格式错误,不是WPS能够打开的文件");
                    } else {
                        //传参wps打开
                        startActivity(FileOpenUtil.createOpenIntent(file, "SaveOnly", true, true));
                    }
                } else {
                    showMsg("文件下载失败,请重试");
                }
            }
            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }
            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }



    @Override
    public void uploadFile(String path,File file) {
        //保存文件
        addRequest(PropertyRequests.uploadFile(path,file), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object result) {
                // For this request the observer delivers the server's reply as a plain String.
                handleUploadResult((String)result);
            }
            protected void handleUploadResult(String result) {
                // A blank reply, or one beginning with "error" in any letter case, counts as a
                // failure and is echoed: "Error: disk full" shows 保存失败(Error: disk full).
                if (CommonUtils.isBlank(result)
                        || result.toLowerCase().startsWith("error")) {
                    showMsg("保存失败(" + result + ")");
                } else {
                    showMsg("保存成功");
                }
            }
            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,OaWorkActivity.class);
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(OaWorkActivity.this.getClass().getName(), OaWorkActivity.this.getClass().getName());
        super.onResume();
        presenter.onResume();
        ActivityInfo.endResumeTrace(OaWorkActivity.this.getClass().getName());
    }

    /**
     * 列表点击事件
     * @param bean  选择的对应的bean类
     */
    @Override
    public void onOaWorkClick(OaWorkBean bean) {
        // Forwards the tapped bean to the presenter; the activity does no work of its own on the
        // click.
        presenter.onItemSelected(bean);
    }


    /**
     * wps接收广播
     */
    BroadcastReceiver fileSavedReceiver = new BroadcastReceiver() {
        // Both the save and the close action arrive here, and the presenter gets the whole intent,
        // including its action, so it can tell them apart.
        @Override
        public void onReceive(Context context, Intent intent) {
            //处理wps消息
            presenter.handleFileResult(intent);
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // against a destroyed activity.
        unregisterReceiver(fileSavedReceiver);
    }


    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(OaWorkActivity.this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(OaWorkActivity.this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(OaWorkActivity.this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(OaWorkActivity.this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
