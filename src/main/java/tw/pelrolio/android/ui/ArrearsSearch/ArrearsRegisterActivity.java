/*
 * Runs a form for recording a follow-up on unpaid fees. The form holds a month, a reason,
 * follow-up content, a measure, a remark, a lawyer-letter status, litigation progress, a next date
 * and a grid of images. It is handed to an ArrearsSubmitPresenter. The activity forwards each
 * click to that presenter, and its ArrearsReasonView methods give the presenter ways to open
 * choice dialogs, set text, fill the image grid, upload files and save the record. Network calls
 * go through addRequest with a RequestObserver whose string reply is parsed by Gson into
 * BaseResponseBean. Images come from the camera (request code 3) or the gallery (code 9), are
 * copied to a new JPEG, and return from PictureEditerActivity under code 4.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.ListSelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.ActivityArrearsRegisterBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsReasonContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsSubmitPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.SelectDialog;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;
import tw.pelrolio.android.net.RequestObserver;

/**
 * The presenter is created in onCreate with this activity as its view, so each view callback below
 * relies on onCreate having already run.
 */
@Instrumented
public class ArrearsRegisterActivity extends BaseActivity implements ImageGridAdapter.ImageActionListener, ArrearsReasonContract.ArrearsReasonView {

    /**
     * Built once in onCreate; user actions and request results are handed to it, and the activity
     * keeps no form state of its own beyond the bound views.
     */
    private ArrearsReasonContract.ArrearsReasonPresenter presenter;
    /**
     * Set by setContentView in onCreate; on submit, each value is read straight from these views'
     * current text.
     */
    private ActivityArrearsRegisterBinding binding;
    /**
     * Created in initRecycleView; setFileList replaces its items with whatever path list the
     * presenter supplies.
     */
    private ImageGridAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
         // The start and end trace calls bracket super.onCreate and the content setup, so the
         // monitoring agent times the whole creation.
         ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_register);
        presenter = new ArrearsSubmitPresenter(this);
        // handleIntent runs only after binding and presenter both exist, so any view callback the
        // presenter makes from it can already reach the views.
        presenter.handleIntent(getIntent());
         ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The built-in toolbar title is blanked, so the visible heading comes only from the
        // layout's tvTitle text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("催费登记");
        // The default is the current time formatted as yyyy-MM, so submitting without opening the
        // picker sends that seven-character month string.
        binding.tvDate.setText(DateUtils.formatCurrentTime("yyyy-MM"));
    }

    @Override
    public void initListener() {
        // Only builds whose VERSION_TYPE starts with "dajia" turn the measure field into a
        // non-editable picker filled from presenter.chooseMeasure(); elsewhere it stays free text.
        if (getString(R.string.VERSION_TYPE).startsWith("dajia")) {
            binding.etMeasure.setHint("请选择跟进内容(选填)");
            // Non-focusable means no keyboard or typing, so the click listener below is the only
            // way to fill the field in these builds.
            binding.etMeasure.setFocusable(false);
            binding.etMeasure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     CrashTrail.getInstance().onClickEventEnter(v, ArrearsRegisterActivity.class);
                    presenter.chooseMeasure();
                }
            });
        }
        binding.tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 CrashTrail.getInstance().onClickEventEnter(v, ArrearsRegisterActivity.class);
                // Reasons are requested again on every tap; nothing is cached between taps.
                loadReasonList();
            }
        });
        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 CrashTrail.getInstance().onClickEventEnter(v, ArrearsRegisterActivity.class);
                // Same picker call as the next-date field: YMD mode with the fixed upper-bound
                // string, given the TextView it concerns.
                showSelectDate(ArrearsRegisterActivity.this, binding.tvDate, "2030-12-31 00:00", TimeSelector.DateType.YMD);
            }
        });
        binding.tvLawyerStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 CrashTrail.getInstance().onClickEventEnter(v, ArrearsRegisterActivity.class);
                // showSelectDialog routes a choice by comparing its title with these exact
                // strings, so the labels here and there must stay identical.
                presenter.chooseOption("律师发放情况");
            }
        });
        binding.tvLitigationProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 CrashTrail.getInstance().onClickEventEnter(v, ArrearsRegisterActivity.class);
                presenter.chooseOption("诉讼进度");
            }
        });
        binding.tvNextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 CrashTrail.getInstance().onClickEventEnter(v, ArrearsRegisterActivity.class);
                showSelectDate(ArrearsRegisterActivity.this, binding.tvNextDate, "2030-12-31 00:00", TimeSelector.DateType.YMD);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 CrashTrail.getInstance().onClickEventEnter(v, ArrearsRegisterActivity.class);
                // Passes the raw text of seven views in this fixed order: month, content, measure,
                // remark, lawyer status, litigation progress, next date. Empty views give empty
                // strings, not null. The reason is not read here; it reaches the presenter earlier
                // through applyReason.
                presenter.submitReason(
                        binding.tvDate.getText().toString(),
                        binding.etContent.getText().toString(),
                        binding.etMeasure.getText().toString(),
                        binding.etRemark.getText().toString(),
                        binding.tvLawyerStatus.getText().toString(),
                        binding.tvLitigationProgress.getText().toString(),
                        binding.tvNextDate.getText().toString()
                );
            }
        });
    }

    @Override
    public void initRecycleView() {
        adapter = new ImageGridAdapter(this, this);
        // Gives the adapter a maximum of 10, laid out three per row by the grid manager below.
        adapter.setMaxCount(10);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvImage.setLayoutManager(layoutManager);
        binding.rvImage.setHasFixedSize(true);
        binding.rvImage.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the grid moves with the surrounding page instead of scrolling
        // on its own.
        binding.rvImage.setNestedScrollingEnabled(false);
        binding.rvImage.setAdapter(adapter);
    }

    /**
     * Fetches the list of arrears types each time it is called. On a good reply it hands the
     * parsed list to presenter.showReasons; otherwise it shows a message.
     */
    private void loadReasonList() {
        addRequest(InspectionPlanApi.getArrearsType(), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((String) response);
            }

            protected void handleResult(String response) {
                // The whole reply is first read as a BaseResponseBean, whose result flag decides
                // which branch runs.
                BaseResponseBean result = new Gson().fromJson(response,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                // On success the data field is turned back into a string and parsed again as a
                // List of ArrearsReasonBean.
                if (result.isResult()) {
                    List<ArrearsReasonBean> data = new Gson().fromJson(
                            result.getData().toString(),
                            new TypeToken<List<ArrearsReasonBean>>() {
                            }.getType());
                    presenter.showReasons(data);
                } else {
                    // On a failed result, the data field's string is what the user sees.
                    showMsg(result.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorText) {
                showMsg(errorText);
            }

            @Override
            protected void onStart() {
                // Progress is shown for the life of this request and hidden in onFinish whether it
                // succeeds or fails.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showReasonDialog(List<ArrearsReasonBean> list) {
        // Opens a single-choice list that labels each bean by its TypeName field. The selected
        // list, which may be empty, goes unchanged to presenter.applyReason.
        ListSelectDialog.builder(this)
                .setData(list)
                .setShowField("TypeName")
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<ArrearsReasonBean>() {
                    @Override
                    public void onSelected(List<ArrearsReasonBean> selectedData) {
                        presenter.applyReason(selectedData);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvReasonText(String text) {
        binding.tvReason.setText(text);
    }

    @Override
    public void showMeasureDialog(List<String> dataList) {
        ListSelectDialog.builder(this)
                .setData(dataList)
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelected(List<String> data) {
                        // An empty selection clears the field rather than keeping the earlier
                        // text.
                        binding.etMeasure.setText(data.size() == 0 ? "" : data.get(0));
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showSelectDialog(final String title, List<String> dataList) {
        ListSelectDialog.builder(this)
                .setData(dataList)
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelected(List<String> data) {
                        // An empty selection writes an empty string. Any title other than the two
                        // checked below leaves both fields unchanged.
                        String text = data.size() == 0 ? "" : data.get(0);
                        if ("律师发放情况".equals(title)) {
                            binding.tvLawyerStatus.setText(text);
                        } else if ("诉讼进度".equals(title)) {
                            binding.tvLitigationProgress.setText(text);
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toPictureEdView(String path) {
        // Request code 4 ties the editor's result to case 4 of onActivityResult, which reads
        // key_image_path and passes it to presenter.addPhoto.
        Intent intent = new Intent();
        // SINGLE_TOP reuses an editor that is already at the top of the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(List<String> fileList) {
        // The presenter owns the list of image paths; this only pushes the current list into the
        // grid.
        adapter.setItems(fileList);
    }

    @Override
    public void getSubmitFile(String[] list) {
        // Uploads the given local paths in one request; the reply's data string is passed to
        // presenter.saveReason.
        addRequest(PropertyRequests.uploadFiles(list), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((String) response);
            }

            protected void handleResult(String response) {
                super.onSuccess(response);
                // Parsed with the plain class form, unlike the TypeToken form used by the other
                // two requests.
                BaseResponseBean result = new Gson().fromJson(response, BaseResponseBean.class);
                presenter.saveReason(result.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorText) {
                showMsg(errorText);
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
    public void saveData(String custId, String roomId, String feesId, String arrearsTypeCode, String planYear, String followContent, String measures, String remark, int ltrIsSend, String lawsuitProgress, String ltrSendDate, String ltrUploadImgs) {
        // Sends the finished record; the argument order here must match addUrgeInfo's parameter
        // order exactly.
        addRequest(InspectionPlanApi.addUrgeInfo(custId, roomId, feesId, arrearsTypeCode, planYear, followContent, measures, remark, ltrIsSend, lawsuitProgress, ltrSendDate, ltrUploadImgs), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((String) response);
            }

            protected void handleResult(String response) {
                BaseResponseBean result = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's message is shown in both cases, before the result flag is checked.
                showMsg(result.getData().toString());
                if (result.isResult()) {
                    // On success the screen closes 1000 ms later, so the message stays visible for
                    // about a second first.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorText) {
                showMsg(errorText);
            }

            // Both hooks are empty, so no progress indicator appears while the record is being
            // saved.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onAddImageClick() {
        // Offers a choice between camera and gallery. The camera option uses request code 3; any
        // other option opens the picker with code 9, matching the branches in onActivityResult.
        SelectDialog dialog = new SelectDialog(this);
        dialog.setTitle("请选择");
        dialog.showWithOptions("拍照", "相册选择");
        dialog.setOnSelectListener(new SelectDialog.SelectListener() {
            @Override
            public void onSelect(String item) {
                if ("拍照".equals(item)) {
                    toCameraView(3);
                } else {
                    toSelectView(9);
                }
            }
        });
    }

    @Override
    public void onImageClick(int position, String url, List<String> list) {
        // The list is copied into a new ArrayList, and browsing starts at the tapped position with
        // a number indicator and downloads enabled.
        ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder().setListData(new ArrayList<>(list))
                        .setPosition(position)//图片下标（从第position张图片开始浏览）
                        .setDownloadPath("pictureviewer")//下载保存的文件夹名称
                        .setIsShowNumber(true)//是否显示数字下标
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae)//占位图片
                        .build());
    }

    @Override
    public void onImageDelClick(String url) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ArrearsRegisterActivity.class);
        // Only the home button closes the screen, yet every item is reported as handled by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The photo is read from the fixed image.jpg in the cache directory and copied under a
            // unique name, so that fixed file can be reused while earlier images keep their own
            // copies.
            case 3://拍照返回
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    // Decoding and JPEG writing are wrapped in run, while progress and presenter
                    // calls are wrapped in post.
                    run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                            // The name is the camera directory, then a 14-digit yyyyMMddHHmmss
                            // stamp, then DateUtils.randomDigits(5), then .jpg; the random part
                            // keeps two saves within the same second from sharing a name.
                            final String imageName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                                    DateUtils.randomDigits(5) + ".jpg";
                            boolean result = ImageUtils.saveBitmapAsJpeg(imageName, bitmap);
                            // If saving fails, progress is hidden and the user is asked to retry;
                            // nothing reaches the presenter.
                            if (!result) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                // The bitmap is released once written, since only the saved file's
                                // path is passed on.
                                if (!bitmap.isRecycled())
                                    bitmap.recycle();
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        // Only the new path goes on; editPhoto receives it for the
                                        // editing step.
                                        presenter.editPhoto(imageName);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4://图片编辑返回
                // A cancelled edit or a result without data adds nothing; otherwise key_image_path
                // is handed to presenter.addPhoto.
                if (resultCode == RESULT_OK && data != null) {
                    final String imagePath = data.getStringExtra("key_image_path");
                    presenter.addPhoto(imagePath);
                }
                break;
            case 9://图片选择器返回
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first returned path is used, even if the picker sends back more
                    // than one.
                    List<String> result = data.getStringArrayListExtra("select_result");
                    // An empty list or a blank first path stops here with a message, before any
                    // progress is shown.
                    if (CommonUtils.isListEmpty(result) || CommonUtils.isBlank(result.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    final File file = new File(result.get(0));
                    // A path that no longer names an existing file stops before any decoding.
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // From here the picked image follows the same copy-and-edit path as a
                            // camera shot, under the same naming scheme.
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                            final String imageName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                                    DateUtils.randomDigits(5) + ".jpg";
                            boolean result = ImageUtils.saveBitmapAsJpeg(imageName, bitmap);
                            if (!result) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                if (!bitmap.isRecycled())
                                    bitmap.recycle();
                                setProgressVisible(false);
                                post(new Runnable() {
                                    @Override
                                    public void run() {

                                        presenter.editPhoto(imageName);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void finish() {
        // The agent is told after super.finish. The delayed close in saveData, exit and the home
        // button all call finish, so each of those closes is recorded too.
        super.finish();
         ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
         // The pause is reported before super.onPause, and the stop after super.onStop.
         ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
         // The resume trace brackets super.onResume, in the same way the start trace brackets
         // super.onStart.
         ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
         ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
         // The start trace uses the simple class name, while the other agent calls use the full
         // name.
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
