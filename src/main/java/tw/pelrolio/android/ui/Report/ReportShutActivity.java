/*
 * Runs the screen for closing a reported incident: the user picks a normal or abnormal close,
 * fills in remarks, a cause and a number, and may attach photos. The activity acts as the view for
 * ReportClosePresenterImpl. It forwards each tap and text change to the presenter, and the
 * presenter calls back the setters and request methods here to update widgets or reach the server.
 * Photos from the camera or gallery are decoded, re-saved as JPEG files in the camera directory,
 * sent to the picture editor, and the edited path is handed back to the presenter. Every server
 * call goes through addRequest with a RequestObserver that shows and hides the progress indicator.
 * A successful close or abnormal-close request sets RESULT_OK and finishes one second after
 * showing the server's message.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.ActivityReportShutBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.view.ReportCloseView;
import tw.pelrolio.android.ui.Report.presenter.ReportClosePresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportClosePresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DebouncedTextWatcher;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Also listens to the picture grid, so taps, list taps and deletions in FileTypeAdapter come back
 * through onClick, onListClick and onDelClick.
 */
@Instrumented
public class ReportShutActivity extends BaseActivity implements FileTypeAdapter.FileTypeAdapterListener, ReportCloseView {

    /**
     * These public extra keys are never read in this class; the presenter receives the whole
     * launch Intent in onCreate instead.
     */
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String IncidentId = "incidentId";
    public static final String CommId = "commid";
    /**
     * Created in onCreate, after the binding, and used by every listener and callback below; it is
     * null before onCreate runs.
     */
    private ReportClosePresenter presenter;
    private ActivityReportShutBinding binding;
    //相机弹出层
    private View cameraPopupView;
    /**
     * Built lazily on the first showSelectCamera call and reused for every later show, together
     * with cameraPopupView.
     */
    private PopupWindow cameraPopupWindow;
    /**
     * Created on the first close-cause dialog and kept, so each later dialog reuses the same
     * adapter with its reason list replaced by setReasons.
     */
    private OverDueReasonAdapter closeReasonAdapter;
    //添加图片
    private FileTypeAdapter pictureAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after the version check, so the recorded
        // span covers the whole screen setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is built and given the Intent, so any view
        // callback the presenter makes from loadIntent already finds the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_shut);
        presenter = new ReportClosePresenterImpl(this);
        presenter.loadIntent(getIntent());
        // The four work-hour widgets are shown only when the VERSION_TYPE resource starts with
        // this prefix; other builds keep the layout's own visibility for them.
        if (getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            binding.tvRatedWorkHour.setVisibility(View.VISIBLE);
            binding.tvKpiRatio.setVisibility(View.VISIBLE);
            binding.llWorkHour.setVisibility(View.VISIBLE);
            binding.tvSumHours.setVisibility(View.VISIBLE);

        }
        ActivityInfo.endTraceActivity(this.getClass().getName());

    }

    @Override
    public void initActionBar() {
        // The toolbar's built-in title is blanked so only the custom tvTitle text view shows the
        // screen title.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("报事关闭");
    }

    @Override
    public void initOnclick() {
        // The presenter decides what adding a photo does; the camera or gallery popup appears only
        // when it calls showSelectCamera.
        binding.btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportShutActivity.class);
                presenter.onAddPhotoClick();
            }
        });
        // Every change of the radio group sends a boolean, so any checked button other than
        // rbNormalClose counts as an abnormal close.
        binding.rgCloseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                presenter.setNormalClose(checkedId == binding.rbNormalClose.getId());
            }
        });
        // The raw texts of remarks, cause and number go to the presenter unchecked, together with
        // the current button label, which setBtnCloseText can change.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportShutActivity.class);
                presenter.submitClose(binding.edRemarks.getText().toString(),
                        binding.edCause.getText().toString(), binding.edNumber.getText().toString(), binding.btnClose.getText().toString());
            }
        });
        // Work hours are recomputed only after the number field stays unchanged for 800 ms, so
        // typing "12" quickly gives one refresh with "12" rather than one for "1" and another for
        // "12".
        new DebouncedTextWatcher(binding.edNumber, 800L, new DebouncedTextWatcher.TextChangeListener() {
            @Override
            public void onTextSettled(String text) {
                presenter.refreshWorkHours(text);
            }
        });
    }

    @Override
    public void initRecycleview() {
        // The activity is passed both as context and as FileTypeAdapterListener, which routes the
        // grid's picture events to the listener methods of this class.
        pictureAdapter = new FileTypeAdapter(this, this);
        pictureAdapter.setEditable(true);
        // Three columns; GridSpanSizeLookup asks the adapter how many of them each cell takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(pictureAdapter, gridLayoutManager));
        binding.rvPicture.setLayoutManager(gridLayoutManager);
        binding.rvPicture.setHasFixedSize(true);
        binding.rvPicture.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the grid moves with the enclosing page instead of scrolling
        // on its own.
        binding.rvPicture.setNestedScrollingEnabled(false);
        binding.rvPicture.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvPicture.setAdapter(pictureAdapter);
    }

    @Override
    public void showSelectCamera() {
        // The popup view and window are each created once; on later calls both null checks fail
        // and the existing objects are reused.
        if (cameraPopupView == null) {
            cameraPopupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (cameraPopupWindow == null) {
            cameraPopupWindow = new PopupWindow(cameraPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            cameraPopupWindow.setFocusable(true);
            // A translucent black fill covers the whole screen behind the popup, since the window
            // is sized MATCH_PARENT both ways.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            cameraPopupWindow.setBackgroundDrawable(dw);
            // 设置弹出窗体动画效果
            cameraPopupWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        // The three button listeners are set again on every show, replacing the previous ones on
        // the same reused view.
        View btnCamera = cameraPopupView.findViewById(R.id.btn_to_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportShutActivity.class);
                cameraPopupWindow.dismiss();
                // Request code 3 matches the camera case in onActivityResult, which reads back the
                // cache file written by the capture.
                presenter.takePhoto(3);
            }
        });
        View btnselect = cameraPopupView.findViewById(R.id.btn_to_select);
        btnselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportShutActivity.class);
                cameraPopupWindow.dismiss();
                // Request code 9 matches the gallery case in onActivityResult, which reads the
                // select_result list.
                presenter.selectPhoto(9);
            }
        });
        View btnCancel = cameraPopupView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportShutActivity.class);
                cameraPopupWindow.dismiss();
            }
        });
        View parent = getWindow().getDecorView().getRootView();
        // The popup is centred over the window's root view with no offset.
        cameraPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void toCameraView(int requestCode) {
        // Below API 23 permissions are granted at install time, so the capture starts at once in
        // the outer else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Missing storage permission only shows a message and returns; no permission request
            // is made for it.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Only the camera permission is requested here, with request code 1, and the
                // capture is not started on this call.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every branch writes to the same image.jpg in the cache directory, so each
                // capture overwrites the previous one before case 3 reads it.
                File cameraFile = new File(AppPaths.getCacheDir(), "image.jpg");
                Uri uri = Uri.fromFile(cameraFile);
                Log.e("jsmith", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraFile = new File(AppPaths.getCacheDir(), "image.jpg");
                Uri uri = FileProvider.getUriForFile(this, getFileProviderName(this), cameraFile);
                Log.e("jsmith", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraFile = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri uri = Uri.fromFile(cameraFile);
            Log.e("jsmith", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toSelectView(int requestCode) {
        // Opens the selector in single-pick mode with no camera tile; the chosen path comes back
        // under request code 9 in the select_result list.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void toPictureEditerView(String filepath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filepath);
        // Request code 4 matches the editor case in onActivityResult, which reads the edited file
        // path from key_image_path.
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(List<FileTypeBean> files) {
        pictureAdapter.setData(files);
    }

    @Override
    public void setLlCloseCauseVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        binding.llCloseCause.setVisibility(visible);
    }

    /**
     * Both outcomes end in presenter.showCloseCauseDialog: success passes the server list and
     * failure passes null, so the presenter hears back after either result.
     */
    public void getCloseCause(String type) {
        this.addRequest(PropertyRequests.getIncidentCloseReason(type),
                //关闭原因
                new RequestObserver<BaseResponse<List<ReportOverDueReasonBean>>>() {
                    @Override
                    protected void onStart() {
                        //开始
                        setProgressVisible(true);
                    }


                    @Override
                    protected void onSuccess(BaseResponse<List<ReportOverDueReasonBean>> incidentOverDueBeanItems) {

                        presenter.showCloseCauseDialog(incidentOverDueBeanItems.getData());

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                        presenter.showCloseCauseDialog(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> causes) {
        // Each call inflates a new dialog view, but the reasons go into the one reused adapter.
        if (closeReasonAdapter == null) {
            closeReasonAdapter = new OverDueReasonAdapter(this);
        }
        closeReasonAdapter.setReasons(causes);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_text);
        final ImageView clearView = (ImageView) dialogView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_list);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportShutActivity.class);
                editText.setText("");
            }
        });
        // Each edit filters the adapter by the current text and shows the clear icon only for
        // non-blank text; tapping that icon empties the field, which runs this same path with an
        // empty string.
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
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
                closeReasonAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(closeReasonAdapter);
        builder.setView(dialogView);
        final AlertDialog dialog;
        dialog = builder.create();
        dialog.show();
        // The tapped position is resolved through closeReasonAdapter.getReason, the same adapter
        // the search text filters, and the dialog is dismissed before the presenter gets the
        // reason.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ReportShutActivity.class);
                dialog.dismiss();
                presenter.onCloseCauseSelected(closeReasonAdapter.getReason(position));
            }
        });

    }

    @Override
    public void setEdCauseText(String str) {
        binding.edCause.setText(str);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * Sends the close request with the values the presenter gathered.
     */
    @Override
    public void getReportClose(String bill, String commId, String Type, int Situation, int Status, String Remarks, String Name, String Number) {
        //报事关闭
        this.addRequest(PropertyRequests.closeIncident(bill, commId, Type, Situation, Status, Remarks, Name, Number),
                new RequestObserver<BaseResponse<String>>() {
                    @Override
                    protected void onStart() {
                        //开始
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> str) {

                        // The server's data string is shown whether or not the close was accepted;
                        // only an accepted close sets a result and finishes.
                        showMsg(str.getData());
                        if (str.isResult()) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            // The 1000 ms delay keeps the screen open long enough for the message
                            // to be seen before finish returns to the caller.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000L);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {

                    }


                    @Override
                    protected void onFinish() {
                        //结束
                        setProgressVisible(false);

                    }
                });
    }

    /**
     * Uploads the chosen pictures under the "incident" module. The response is parsed into a
     * BaseResponseBean; on success its data, as a string, is passed to the presenter to carry on
     * with the close, and a refusal shows it as the message.
     */
    @Override
    public void uploadImage(String[] file, String module, String billType, String billCode) {
        // The response arrives as a raw JSON string, which is parsed here into a BaseResponseBean.
        this.addRequest(PropertyRequests.uploadModuleFiles(file, "incident"), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);
                BaseResponseBean bean = new Gson().fromJson(o, BaseResponseBean.class);
                if (bean.isResult()) {
                    // The upload's returned data, as a string, is what the presenter receives to
                    // continue the close.
                    presenter.doClose(bean.getData().toString());
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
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
    public void setBtnCloseText(String str) {
        binding.btnClose.setText(str);
    }

    @Override
    public void getUnnormalClose(String flg, String reason, String bill, String commId, String type) {
        // Follows the same pattern as getReportClose, but parses the raw JSON response here: the
        // message is shown in every case and only an accepted result finishes the screen after one
        // second.
        this.addRequest(PropertyRequests.unnormalCloseIncidentApply(flg, reason, bill, commId, type), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                Gson gson = new Gson();
                // A TypeToken for a non-generic class resolves to the same type as
                // BaseResponseBean.class.
                BaseResponseBean baseResponseBean = gson.fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000L);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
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
    public void setEdNmberEnable(boolean visible) {
        // Despite the parameter name, this toggles whether the number field can be edited, not
        // whether it is shown.
        binding.edNumber.setEnabled(visible);
    }

    @Override
    public void setTvRatedWorkHourText(String str) {
        binding.tvRatedWorkHour.setText(str);
    }

    @Override
    public void setTvKpiRatioText(String str) {
        binding.tvKpiRatio.setText(str);
    }

    @Override
    public void setEdNumBerText(String str) {
        binding.edNumber.setText(str);
    }

    @Override
    public void setTvSumHoursText(String str) {
        binding.tvSumHours.setText(str);
    }

    @Override
    public void onClick(String path) {
        // A single tap goes to the presenter, which can answer through toPictureView.
        presenter.viewPicture(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {
        // Opens the pager over the whole list, starting at the tapped position; the cast requires
        // the adapter to pass an ArrayList, or it throws ClassCastException.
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
        // The presenter owns the picture list; the grid changes only when it calls setFileList.
        presenter.removePicture(path);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportShutActivity.class);
        boolean result;
        int id = item.getItemId();
        // The toolbar's up arrow just finishes the screen without setting a result here.
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 3 is a camera capture, 4 is a return from the picture editor, 9 is a
        // gallery pick.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    // Decoding and saving run on an xUtils background task; the editor is then
                    // opened on the main thread through x.task().post.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                            // The new name is the 14-digit time from yyyyMMddHHmmss, then 5 random
                            // digits, then ".jpg", which gives a 23-character file name in the
                            // camera directory.
                            final String path = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                                    + DateUtils.randomDigits(5) + ".jpg";
                            // The result counts as saved only if decoding gave a bitmap and
                            // writing the JPEG succeeded; the bitmap is recycled on both paths
                            // because only the file path is passed on.
                            boolean saved = bitmap != null && ImageUtils.saveBitmapAsJpeg(path, bitmap);
                            if (!saved) {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                                return;
                            }
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    setProgressVisible(false);
                                    presenter.editPicture(path);
                                }
                            });
                        }
                    });
                }
                break;
            case 4:
                // The editor returns the final file path, which goes to the presenter; a cancel or
                // a missing Intent leaves the list unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    presenter.onPictureReturned(path);
                }
                break;
            case 9:
                //选取本地图片
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first selected path is used, which matches the selector's
                    // single-pick mode.
                    final List<String> mselectPaths = data.getStringArrayListExtra("select_result");
                    // An empty list or a blank first path shows the "path missing" message, and a
                    // path whose file does not exist shows the "file missing" message.
                    if (!CommonUtils.isListEmpty(mselectPaths) && !CommonUtils.isBlank(mselectPaths.get(0))) {
                        final File file = new File(mselectPaths.get(0));
                        if (file.exists()) {
                            setProgressVisible(true);
                            x.task().run(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                                    // Gallery picks are copied into the camera directory under the
                                    // same 23-character naming scheme, so the editor never works
                                    // on the user's original file.
                                    final String path = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                                            + DateUtils.randomDigits(5) + ".jpg";
                                    boolean saved = bitmap != null && ImageUtils.saveBitmapAsJpeg(path, bitmap);
                                    if (!saved) {
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                        return;
                                    }
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    setProgressVisible(false);
                                    x.task().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            presenter.editPicture(path);
                                        }
                                    });
                                }
                            });

                        } else {
                            showMsg("图片读取失败,请重试(文件不存在)");
                        }
                    } else {
                        showMsg("图片读取失败,请重试(路径不存在)");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The tracing agent is told about the finish after super.finish has run.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Each lifecycle override below wraps the super call with the matching ActivityInfo trace
        // calls, keeping the order used for pause, resume, start and stop.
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
