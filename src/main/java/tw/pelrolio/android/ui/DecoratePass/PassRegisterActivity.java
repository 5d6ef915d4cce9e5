/*
 * Registers a material release: room sign, item name, amount, unit, a contraband choice, a
 * handling user and up to five images, saved through saveRenovationMaterial. The activity only
 * forwards UI events to a MaterialRegisterPresenter and carries out what the presenter asks
 * through the View2 methods: fill texts, refresh the image grid, open the camera or editor,
 * upload, pick a user, save. Images come back as activity results, code 3 for a camera photo and
 * code 4 for an edited picture. Every request goes through addRequest, shows progress from onStart
 * to onFinish, and reports failures with showMsg.
 */
package tw.pelrolio.android.ui.DecoratePass;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileListAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.databinding.ActivityPassRegisterBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DecoratePass.contract.PassRegisterContract;
import tw.pelrolio.android.ui.DecoratePass.presenter.MaterialRegisterPresenter;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@Instrumented
public class PassRegisterActivity extends BaseActivity implements FileListAdapter.OnFileActionListener,
        PassRegisterContract.View2 {

    public static final String Decorate_Pass_Bean = "Decorate_Pass_Bean";
    /**
     * Bound in onCreate before the presenter exists, so every View2 callback below can dereference
     * it.
     */
    private ActivityPassRegisterBinding binding;
    private PassRegisterContract.Presenter presenter;
    /**
     * Created in initRecycleView; setFileList writes through it, so that method must have run
     * before the presenter pushes a file list.
     */
    private FileListAdapter fileAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace opens before super.onCreate and closes after handleIntent, so it spans
        // inflation and presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must precede presenter creation and handleIntent, because the presenter's calls back
        // into this view use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pass_register);
        presenter = new MaterialRegisterPresenter(this);
        // The activity reads no extras itself; the launching intent is handed over whole.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The toolbar's own title is blanked because the visible title is the separate tvTitle
        // view set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("材料放行登记");
    }

    @Override
    public void initRecycleView() {
        fileAdapter = new FileListAdapter(this, this);
        // Five images at most, editable; addPicture later receives a maxCount but does not forward
        // it to the presenter.
        fileAdapter.setMaxCount(5);
        fileAdapter.setEditable(true);
        // Three columns; GridSpanSizeLookup is given both the adapter and the manager to decide
        // each item's span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, gridLayoutManager));
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself; nested
        // scrolling is off so the grid does not take part in a parent's scrolling.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        binding.rgContraband.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the "false" button maps to 0; any other id maps to 1, including the -1 a
                // RadioGroup reports when its check is cleared.
                if (checkedId == R.id.rb_contraband_false) {
                    presenter.onContrabandChanged(0);
                } else {
                    presenter.onContrabandChanged(1);
                }
            }
        });
        binding.tvSelectDealUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PassRegisterActivity.class);
                presenter.chooseDealUser();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PassRegisterActivity.class);
                // The four inputs are passed exactly as typed, with no trimming or empty checks
                // here.
                presenter.submitMaterial(binding.etRoomSign.getText().toString(),
                        binding.etName.getText().toString(),
                        binding.etAmount.getText().toString(),
                        binding.etUnit.getText().toString());
            }
        });
    }

    @Override
    public void setTextCustName(String custName) {
        binding.tvCustName.setText(custName);
    }

    @Override
    public void setTextRoomSigh(String roomSign) {
        binding.tvRoomSign.setText(roomSign);
    }

    @Override
    public void setTvSelectDealUserText(String selectDealUserText) {
        binding.tvSelectDealUser.setText(selectDealUserText);
    }

    /**
     * Sends all eight fields in one request. The result is a raw JSON string that Gson parses into
     * BaseResponseBean.
     */
    @Override
    public void saveMaterialInfo(String roomSign, String custName, int isContraband,
                                 String itemName, String amount, String unit, String specificName, String remark) {
        addRequest(InspectionPlanApi.saveRenovationMaterial(roomSign, custName, isContraband, itemName,
                amount, unit, specificName, remark),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        handleResult((String) result);
                    }

                    protected void handleResult(String result) {
                        Gson gson = new Gson();
                        BaseResponseBean baseResponseBean = gson.fromJson(result, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        // The server's data field is shown on success and on failure alike, so the
                        // user-facing text comes from the server.
                        showMsg(baseResponseBean.getData().toString());
                        // Only a true result closes the screen, and exit is queued through post
                        // rather than called inline.
                        if (baseResponseBean.isResult()) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetworkError,
                                             String msg) {
                        showMsg(msg);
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

    /**
     * The camera writes to the fixed file image.jpg in the cache directory, and onActivityResult
     * case 3 reads that same path, so the two names must stay in step. Only request code 3 is
     * handled on return.
     */
    @Override
    public void toCameraView(int request) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileout = new File(AppPaths.getCacheDir(), "image.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileout));
        startActivityForResult(intent, request);
    }

    /**
     * Opens the editor with request code 4 and the path under picture_editer_file_path; the edited
     * path returns as key_image_path in case 4. SINGLE_TOP reuses an editor already on top instead
     * of stacking another.
     */
    @Override
    public void toPictureEditerView(String imagePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", imagePath);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(List<FileTypeBean> fileList) {
        fileAdapter.setData(fileList);
    }

    /**
     * Uploads all given files in one request. On success the String data goes to
     * presenter.onUploadSuccess; otherwise that same data is shown as the message. A transport
     * failure shows the observer's message.
     */
    @Override
    public void uploadImage(String[] fileUrls) {
        addRequest(PropertyRequests.uploadFiles(fileUrls), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleUploadResponse((BaseResponse<String>) result);
            }

            protected void handleUploadResponse(BaseResponse<String> result) {
                if (result.isResult()) {
                    presenter.onUploadSuccess(result.getData());
                } else {
                    showMsg(result.getData());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetworkError, String msg) {
                showMsg(msg);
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
    public void exit() {
        finish();
    }

    /**
     * Single-choice dialog that lists users by their UserName field; the selected list is
     * forwarded to the presenter unchanged.
     */
    @Override
    public void toSelectReportDealUser(List<JhUserBean> userList) {
        SelectDialog.builder(PassRegisterActivity.this)
                .setItems(userList)
                .setDisplayFields("UserName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<JhUserBean>() {
                    @Override
                    public void onSelected(List<JhUserBean> check) {
                        presenter.onDealUserSelected(check);
                    }
                })
                .build()
                .show();
    }

    /**
     * Loads users for the handling-user picker. On any failure setUserList gets null and no
     * message is shown, so the presenter must accept null.
     */
    @Override
    public void getJhUserList() {
        addRequest(PropertyRequests.getUserList(), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleUserList((BaseResponse<List<JhUserBean>>) result);
            }

            protected void handleUserList(BaseResponse<List<JhUserBean>> result) {
                presenter.setUserList(result.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetworkError, String msg) {
                presenter.setUserList(null);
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

    /**
     * Home closes the screen; every item, handled or not, returns true and counts as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PassRegisterActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Opens the full-screen viewer at the tapped index. paths is cast to ArrayList, so a caller
     * passing another List type makes this throw ClassCastException.
     */
    @Override
    public void onListClick(int position, String path, List<String> paths) {
        ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder()
                        .setListData((ArrayList<String>) paths)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae)
                        .build());
    }

    @Override
    public void onDelClick(String path) {
        presenter.deleteImage(path);
    }

    /**
     * The current list and maxCount are ignored; the presenter is asked to pick with 3, the code
     * case 3 below treats as a camera photo.
     */
    @Override
    public void addPicture(List<String> mTotalData, int maxCount) {
        presenter.pickImage(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3: photo taken by the camera, 4: image returned by the picture editor
        switch (requestCode) {
            case 3:
                // A cancelled capture leaves nothing to read, so the cache file is left alone.
                if (resultCode != RESULT_OK) {
                    return;
                }
                run(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the fixed cache file from toCameraView; the next capture
                        // overwrites it, which is why it is copied under a unique name.
                        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                        // Name is the camera directory, a 14-character yyyyMMddHHmmss timestamp,
                        // then randomDigits(5), then .jpg, so two photos taken in the same second
                        // differ through the random part.
                        String picturePath =
                                AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                                        DateUtils.randomDigits(5) + ".jpg";
                        boolean saved = ImageUtils.saveBitmapAsJpeg(picturePath, bitmap);
                        // On a failed save the user is told and the presenter never receives a
                        // path.
                        if (!saved) {
                            showMsg("图片保存失败,请重试");
                            return;
                        }
                        // The bitmap is released once written; only the file path is kept.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        // The presenter learns of the image only through post, after the JPEG is
                        // on disk.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.addLocalImage(picturePath);
                            }
                        });
                    }
                });
                break;
            case 4:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // An editor result without an intent carries no path, so it is ignored.
                if (null == data) {
                    return;
                }
                String imagePath = data.getStringExtra("key_image_path");
                // getStringExtra returns null when key_image_path is missing, and that null is
                // passed on as is.
                presenter.addImage(imagePath);
                break;
        }
    }

    @Override
    public void finish() {
        // Both the home button and exit end up here; the finish trace is recorded after
        // super.finish.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * These lifecycle overrides only add tracing: pause is recorded before super, resume and start
     * are bracketed around super, stop is recorded after.
     */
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
