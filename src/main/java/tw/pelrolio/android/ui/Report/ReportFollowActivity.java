/*
 * Drives a follow-up form for a reported incident: a follow-up type and an overdue reason picked
 * from searchable dialogs, follow-up text, and photos from the camera or an album. The activity is
 * handed to a ReportFollowPresenterImpl as its view; taps and activity results go to the
 * presenter, and the interface methods here fetch lists, show dialogs, launch pickers and fill
 * fields. Each network call goes through addRequest with an observer that shows the progress
 * indicator while the request runs. On submit, uploadImage passes its returned data to
 * presenter.submitFollowUp, and onFollowUp closes the screen after a successful save.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.adapter.report.ReportFollowTypeAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.databinding.FollowUpBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter2.ReportFollowTypeView;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportFollowPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportFollowUpView2;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements ImageGridAdapter.ImageActionListener so the photo grid's add, open and delete taps
 * land here, and ReportFollowUpView2 so the presenter can drive the screen through the methods
 * below.
 */
@Instrumented
public class ReportFollowActivity extends BaseActivity implements ImageGridAdapter.ImageActionListener, ReportFollowUpView2 {
    /**
     * Bound views of activity_report_follow, set in onCreate; every view method reads it, so none
     * of them may run before onCreate has bound the layout.
     */
    private FollowUpBinding binding;
    /**
     * Created in onCreate with this activity as its view; clicks, dialog picks and activity
     * results are all forwarded to it.
     */
    private ReportFollowTypeView presenter;
    public final static String IncidentID = "IncidentID";
    public final static String CommID = "CommID";
    public final static String IsOverDue = "IsOverDue";
    public final static String IsOffLine = "IsOffLine";
    public final static String Dispose = "dispose";
    /**
     * Extra key under which seResult stores the image path list in the result Intent.
     */
    public static final String DataImage = "dataImge";

    /**
     * Created by the first follow type dialog and reused by later ones; each showing replaces its
     * list with setFollowTypes first.
     */
    private ReportFollowTypeAdapter followTypeAdapter;
    /**
     * Same lifetime as followTypeAdapter, for overdue reasons; setReasons replaces its list on
     * every showing.
     */
    private OverDueReasonAdapter overDueReasonAdapter;
    private ImageGridAdapter imageAdapter;
    /**
     * Built on the first showSelectCamera call and reused afterwards; its dismiss listener
     * restores full window alpha.
     */
    private PopupWindow cameraPopup;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // startTraceActivity and endTraceActivity bracket the whole creation, so the monitoring
        // agent's measurement includes the presenter's openIntent work.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_report_follow);
        // The layout is bound first because openIntent hands the launch Intent to the presenter,
        // which may call view methods that read binding straight away.
        presenter = new ReportFollowPresenterImpl(this);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked, and the screen title is shown in the title bar's
        // titleText view instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("报事跟进");
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    public void initListener() {
        binding.followTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportFollowActivity.class);
                // Only asks the presenter for types; the dialog itself opens in
                // showIncidentFollowTypeSelectDialog once a list is supplied.
                presenter.loadFollowTypes();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportFollowActivity.class);
                // The follow-up text is sent as typed, while the overdue reason is trimmed. The
                // save button below passes the same two values to saveDraft.
                presenter.submit(binding.followUpInfoEdit.getText().toString(),
                        binding.overdueReasonEdit.getText().toString().trim());
            }
        });
        binding.cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportFollowActivity.class);
                // The clear icon empties only the overdue reason field; the chosen follow type and
                // the follow-up text stay as they are.
                setTvOverDueReasonText("");
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportFollowActivity.class);
                presenter.saveDraft(binding.followUpInfoEdit.getText().toString(),
                        binding.overdueReasonEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The activity is both the context and the ImageActionListener, so grid taps come back to
        // onAddImageClick, onImageClick and onImageDelClick.
        imageAdapter = new ImageGridAdapter(this, this);
        imageAdapter.setShowDeleteButton(true);


        // Three columns per row; for example, 7 images are laid out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.mainRecycler.setLayoutManager(manager);
        binding.mainRecycler.setHasFixedSize(true); // 使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator()); // 设置默认动画
        // With nested scrolling off, the grid moves with the surrounding scrolling layout instead
        // of taking scroll gestures itself.
        binding.mainRecycler.setNestedScrollingEnabled(false);
        binding.mainRecycler.setAdapter(imageAdapter);
    }

    @Override
    public void getIncidentFollowType(String commId) {
        // Success passes the response data straight to presenter.showFollowTypeList and failure
        // passes null plus a message, so the presenter hears back in both cases.
        addRequest(PropertyRequests.getIncidentFollowType(commId), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                // Unchecked cast: the request must deliver a BaseResponse; its list element type
                // is not checked here, only when the beans are used.
                handleResponse((BaseResponse<List<ReportFollowTypeBean>>) obj);
            }

            protected void handleResponse(BaseResponse<List<ReportFollowTypeBean>> responseBean) {
                List<ReportFollowTypeBean> datas = responseBean.getData();
                presenter.showFollowTypeList(datas);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                presenter.showFollowTypeList(null);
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
    public void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> datas) {
        // Each call builds and shows a new dialog around the one shared adapter, whose list is
        // replaced before the dialog appears.
        if (followTypeAdapter == null) {
            followTypeAdapter = new ReportFollowTypeAdapter(this);
        }
        followTypeAdapter.setFollowTypes(datas);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_follow_type, null);
        EditText editText = view.findViewById(R.id.et_text);
        ImageView cleanImage = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);

        cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportFollowActivity.class);
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is hidden while the search text is blank and shown otherwise;
                // every edit then re-filters the adapter, so the rows always match the current
                // text.
                if (CommonUtils.isBlank(s.toString())) {
                    cleanImage.setVisibility(View.GONE);

                } else {
                    cleanImage.setVisibility(View.VISIBLE);
                }
                followTypeAdapter.filter(s.toString());
            }
        });

        listView.setAdapter(followTypeAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // position counts rows as shown, i.e. within the filtered list; with a filter leaving 2 of
        // 10 types, position 1 is the second match, and getFollowType is what maps it to a bean.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ReportFollowActivity.class);
                // The dialog is dismissed before the presenter gets the chosen type, so it is
                // already closed when the presenter updates the form.
                dialog.dismiss();
                presenter.showFollowType(followTypeAdapter.getFollowType(position));
            }
        });
    }

    /**
     * Same request pattern as getIncidentFollowType, for overdue reasons: the data, or null on
     * failure, goes to presenter.showOverDueReasonList, and a failure also shows its message.
     */
    public void getOverDueReason(String CommID) {
        addRequest(PropertyRequests.getIncidentOverDueReason(CommID), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                handleResponse((BaseResponse<List<ReportOverDueReasonBean>>) obj);
            }

            protected void handleResponse(BaseResponse<List<ReportOverDueReasonBean>> responseBean) {
                List<ReportOverDueReasonBean> datas = responseBean.getData();
                presenter.showOverDueReasonList(datas);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                presenter.showOverDueReasonList(null);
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
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> datas) {
        // Mirrors the follow type dialog: the shared overDueReasonAdapter gets the new list, the
        // search box filters it, and a pick is passed to presenter.showOverDueReason.
        if (overDueReasonAdapter == null) {
            overDueReasonAdapter = new OverDueReasonAdapter(this);
        }
        overDueReasonAdapter.setReasons(datas);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
        EditText editText = view.findViewById(R.id.et_text);
        ImageView cleanImage = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);

        cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportFollowActivity.class);
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())) {
                    cleanImage.setVisibility(View.GONE);

                } else {
                    cleanImage.setVisibility(View.VISIBLE);
                }
                overDueReasonAdapter.filter(s.toString());
            }
        });

        listView.setAdapter(overDueReasonAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ReportFollowActivity.class);
                dialog.dismiss();
                presenter.showOverDueReason(overDueReasonAdapter.getReason(position));
            }
        });
    }

    @Override
    public void setTvFollowTypeText(String followType) {
        binding.followTypeText.setText(followType);
    }

    @Override
    public void setTvOverDueReasonText(String overdueReason) {
        // Called with an empty string by the clear icon as well as by the presenter with a value.
        binding.overdueReasonEdit.setText(overdueReason);
    }

    @Override
    public void setTvFollowInfoText(String followInfo) {
        binding.followUpInfoEdit.setText(followInfo);
    }

    @Override
    public void onFollowUp(String incidentId, String commId, String fileNames, String author, String followType, String followContent) {
        // Posts the follow-up record; fileNames is a single string, the same kind of value
        // uploadImage's success hands to presenter.submitFollowUp.
        addRequest(PropertyRequests.incidentFollowUp(incidentId, commId, fileNames, author, followType, followContent), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                handleResponse((String) obj);
            }

            protected void handleResponse(String json) {
                // The response arrives as a raw JSON string and is parsed with Gson; its data is
                // shown as a message whether or not result is true, so a refused save shows the
                // server's text.
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                showMsg(baseResponseBean.getData().toString());
                // Only on success is the presenter told, and then exit runs 1000 ms later through
                // postDelayed; on a false result the screen stays open.
                if (baseResponseBean.isResult()) {
                    presenter.onFollowUpSuccess();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                // A failed request only shows its message; the screen and its input stay as they
                // were.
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
    public void showSelectCamera() {
        SelectCameraBinding cameraBinging = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.select_camera_new, null, false);

        // The popup is created once, full width and wrapped height; being focusable, it takes key
        // events such as back while it is shown.
        if (cameraPopup == null) {
            cameraPopup = new PopupWindow(cameraBinging.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            cameraPopup.setFocusable(true);
            // Every dismissal restores the window alpha to 1, including ones not made by the
            // buttons below.
            cameraPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
            cameraPopup.setAnimationStyle(R.style.pop_anim_style);
        }
        // Dims the window to half alpha while the popup is up; each button also resets it to 1
        // itself.
        setBackgroundAlpha(0.5f);
        cameraBinging.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportFollowActivity.class);
                cameraPopup.dismiss();
                setBackgroundAlpha(1);
                // 3 and 9 are the request codes that onActivityResult handles as a camera shot and
                // an album pick.
                presenter.openCamera(3);
            }
        });
        cameraBinging.albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportFollowActivity.class);
                cameraPopup.dismiss();
                setBackgroundAlpha(1);
                presenter.openAlbum(9);
            }
        });

        cameraBinging.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportFollowActivity.class);
                cameraPopup.dismiss();
                setBackgroundAlpha(1);
            }
        });
        // Anchored to the root decor view at the bottom edge with zero offsets.
        cameraPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void toCameraView(int p) {
        // From API 23, a missing storage permission only shows a message asking the user to grant
        // it in settings; a missing camera permission is requested with code 1, and this call ends
        // without launching the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeCheck != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int cameraCheck = checkSelfPermission(Manifest.permission.CAMERA);
                if (cameraCheck != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // 创建Intent，用于启动手机的拍照应用程序
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Fixed output file that case 3 of onActivityResult reads back, so each
                    // capture overwrites the previous one.
                    File out = new File(AppPaths.getCacheDir(), "image.jpg");
                    Uri uri;
                    // Inside this branch SDK_INT is at least M, so a plain file Uri is used only
                    // on API 23; from API 24 the file is shared through FileProvider with the
                    // authority from getFileProviderName, e.g. API 23 gives a file Uri and API 26
                    // a content Uri.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(out);
                    } else {
                        uri = FileProvider.getUriForFile(this, getFileProviderName(this), out);
                    }
                    Log.e("photo_capture", ReportFollowActivity.this.getFileProviderName(ReportFollowActivity.this));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // p comes back as requestCode in onActivityResult.
                    startActivityForResult(intent, p);
                }
            }

        } else {
            // Below API 23 there is no runtime permission check, and a file Uri to the same cache
            // image.jpg is used.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg"));
            Log.e("photo_capture", ReportFollowActivity.this.getFileProviderName(ReportFollowActivity.this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, p);
        }
    }

    @Override
    public void toSelectView(int p) {
        // One image in single mode with no camera tile; the picked path comes back in the
        // select_result list that case 9 reads.
        me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(false).count(1).single().start(this, p);
    }

    @Override
    public void toPictureEditerView(String fileName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", fileName);
        // Request code 4: the editor's key_image_path extra is handed to presenter.addPicture in
        // onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(List<String> datas) {
        imageAdapter.setItems(datas);
    }

    public void toPictureView(String imagePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        // Opens one image by its path under the Path extra; no result is expected.
        intent.putExtra("Path", imagePath);
        startActivity(intent);
    }

    @Override
    public void uploadImage(String[] files, String flowId, String inoutId, String type) {
        // Files go up under the module name incident; the server's reply is a JSON string parsed
        // below.
        addRequest(PropertyRequests.uploadModuleFiles(files, "incident"), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                handleResponse((String) obj);
            }

            protected void handleResponse(String json) {
                // super.onSuccess receives the raw JSON before it is parsed.
                super.onSuccess(json);
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                // On success the response data, turned into a string, becomes the argument of
                // presenter.submitFollowUp; otherwise the data is shown as a message and nothing
                // is submitted.
                if (baseResponseBean.isResult()) {
                    presenter.submitFollowUp(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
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
    public void seResult(List<String> datas) {
        Intent intent = new Intent();
        // datas must be an ArrayList at runtime or this cast throws; the result reaches the caller
        // only once the activity finishes.
        intent.putStringArrayListExtra(DataImage, (ArrayList<String>) datas);
        setResult(RESULT_OK, intent);
    }

    public void setEnable(boolean enable) {
        // Only the overdue reason field is affected; spinner_bg marks it as enabled and input_bg
        // as disabled, so its look follows its state.
        binding.overdueReasonEdit.setEnabled(enable);
        if (enable == true) {
            binding.overdueReasonEdit.setBackgroundResource(R.drawable.spinner_bg);
        } else {
            binding.overdueReasonEdit.setBackgroundResource(R.drawable.input_bg);
        }
    }

    @Override
    public void setBtnSaveVisible(int i) {
        // i is a View visibility constant such as View.VISIBLE or View.GONE.
        binding.saveButton.setVisibility(i);
    }

    @Override
    public void onAddImageClick() {
        // Routed through the presenter instead of opening the popup directly, so the presenter
        // decides whether showSelectCamera runs.
        presenter.showSelectCamera();
    }

    @Override
    public void onImageClick(int index, String path, List<String> datas) {

        // Opens the pager at index over the whole list; datas must be an ArrayList at runtime,
        // downloads go to the pictureviewer path and sync_no_imgae is the placeholder.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) datas)
                .setPosition(index)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onImageDelClick(String path) {
        // Only the presenter is told here; the grid changes when new items are set through
        // setFileList.
        presenter.removePicture(path);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportFollowActivity.class);

        // Only home finishes the activity, but true is returned for every item, so all menu
        // selections count as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result: the shot in the cache image.jpg is decoded, re-saved as a JPEG under
            // a new name in the camera directory and handed to presenter.editPicture; cancelled
            // captures are ignored.
            case 3:
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            //照片的原始资源地址
                            String sourcePath = AppPaths.getCacheDir() + File.separator + "image.jpg";
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(sourcePath);
                            // The name is the camera directory plus a 14-character yyyyMMddHHmmss
                            // timestamp and 5 random digits, 19 characters before .jpg, so two
                            // shots in the same second differ unless the digits collide.
                            final String pictureName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            // Short-circuit: a null bitmap, from a missing or undecodable file,
                            // counts as a failure without any save attempt.
                            boolean b = bitmap != null && ImageUtils.saveBitmapAsJpeg(pictureName, bitmap);
                            if (!b) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                            } else {
                                // The bitmap is recycled once saved; from here on only the saved
                                // file's path is used.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                // The progress indicator is hidden and the editor path is handed
                                // over together inside the posted runnable.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        presenter.editPicture(pictureName);
                                    }
                                });

                            }
                        }
                    });
                }
                break;
            case 4:
                // Editor result: the edited path is added only for RESULT_OK with non-null data; a
                // cancelled edit adds nothing.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String key_image_path = data.getStringExtra("key_image_path");

                        presenter.addPicture(key_image_path);
                    }
                }
                break;
            case 9:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        List<String> paths = data.getStringArrayListExtra("select_result");
                        // Only the first selected path is used; an empty list or a blank first
                        // path stops here with a message.
                        if (CommonUtils.isListEmpty(paths) || CommonUtils.isBlank(paths.get(0))) {
                            showMsg("图片读取失败,请重试(路径不存在)");
                            return;
                        }
                        String path = paths.get(0);
                        final File file = new File(path);

                        // A path whose file no longer exists is rejected before any decoding.
                        if (!file.exists()) {
                            showMsg("图片读取失败,请重试(文件不存在)");
                            return;
                        }

                        setProgressVisible(true);
                        // Decoding and re-saving run through xUtils's task controller with the
                        // same naming and failure rules as the camera case; only editPicture is
                        // posted.
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                                final String pictureName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                boolean b = bitmap != null && ImageUtils.saveBitmapAsJpeg(pictureName, bitmap);
                                if (!b) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试");
                                } else {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    setProgressVisible(false);
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            presenter.editPicture(pictureName);
                                        }
                                    });
                                }

                            }
                        });

                    }
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path here, including exit and the home button, goes through finish, so the
        // agent is told of each one after super.finish.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported to the monitoring agent before the framework pauses the activity.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }
    @Override
    public void onResume() {
        // resumeActivity and endResumeTrace bracket super.onResume so the agent times the resume
        // itself.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }
    @Override
    public void onStart() {
        // Start uses the simple class name, while the other trace calls use the full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stop is reported only after the framework has stopped the activity.
        ActivityInfo.stopActivity();
    }
}
