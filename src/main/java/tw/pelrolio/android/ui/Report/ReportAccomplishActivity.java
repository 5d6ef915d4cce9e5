/*
 * Screen for completing a reported incident. It acts as a passive view: each click, text change
 * and returned screen result is forwarded to a ReportDetailView presenter, and that presenter
 * calls back through the ReportProcessView setters here to fill fields, toggle visibility, open
 * other screens or start network requests. A picked or captured photo is first copied into the
 * camera directory, then sent to the picture editor, and only the edited path is added to the
 * image grid. Uploads and the final completion request go through addRequest with a
 * RequestObserver whose onStart and onFinish toggle the progress overlay. The binding is shared by
 * every method, so it must exist before the presenter first calls back.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.ReportCompleteBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportAccomplishPresenterImpl;
import tw.pelrolio.android.ui.Report.presenter2.ReportDetailView;
import tw.pelrolio.android.ui.Report.view.ReportProcessView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DebouncedTextWatcher;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@Instrumented
public class ReportAccomplishActivity extends BaseActivity implements ImageGridAdapter.ImageActionListener, ReportProcessView {

    /**
     * Set in onCreate by DataBindingUtil.setContentView; every setter below dereferences it
     * without a null check.
     */
    private ReportCompleteBinding binding;
    public static final String IsAmount = "isAmount";
    /**
     * Extra key for a boolean: exit writes true and intentResut writes false, so the caller can
     * tell a finished screen from a fee update.
     */
    public static final String Close = "Close";
    /**
     * Extra key under which toApplyActivity passes the incident detail bean.
     */
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    /**
     * Extra key for the amount: intentResut stores the double it receives, and exit stores 0.
     */
    public static final String Amount = "Amount";
    /**
     * Created lazily on the first showSelectCamera call and reused on every later call.
     */
    private PopupWindow popupWindow;
    /**
     * Receives every user action. Its concrete type, ReportAccomplishPresenterImpl, is chosen in
     * onCreate.
     */
    private ReportDetailView presenter;

    /**
     * Holds the image paths shown in the three-column grid; its delete buttons are enabled in
     * initRecyclerView.
     */
    private ImageGridAdapter imageAdapter;//图片适配器
    /**
     * Created on the first overdue-reason dialog and kept. Each later dialog replaces its reason
     * list before showing.
     */
    private OverDueReasonAdapter overDueReasonAdapter;

    /**
     * Extra key for the offline flag passed to the sign-user screen and the report-type screen.
     */
    public static final String IsOffLine = "IsOffLine";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end trace calls bracket all of onCreate, so the agent times the whole
        // creation.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The presenter is built before the layout is bound, but openIntent runs only after
        // binding is set, so any view callback it makes finds the views ready.
        presenter = new ReportAccomplishPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_accomplish);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar title is emptied because the custom tvTitle view in the title bar shows the
        // screen name instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//左上角的返回
        // The back arrow drawable comes from LayoutToDrawable in BaseActivity.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("报事完成");
    }


    @Override
    public void initRecyclerView() {
        // The activity is passed both as the context and as the ImageActionListener, so taps on
        // the add tile, an image or a delete button come back to onAddImageClick, onImageClick and
        // onImageDelClick.
        imageAdapter = new ImageGridAdapter(this, this);
        imageAdapter.setShowDeleteButton(true);

        // Three images per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvMain.setLayoutManager(manager);
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off, so the grid does not start nested scrolling of its own.
        binding.rvMain.setNestedScrollingEnabled(false);
        binding.rvMain.setAdapter(imageAdapter);

    }


    @Override
    public void initReFresh() {
        binding.myFresh.setSunStyle(true);
        binding.myFresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh asks the presenter to reload. The spinner is stopped in
                // getReportDetail's onFinish.
                presenter.refresh();
            }
        });
    }

    @Override
    public void initListener() {
        binding.llDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is first reported to the crash trail agent with this class, and only
                // then forwarded to the presenter.
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.selectEquipment();
            }
        });
        binding.imClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.clearEquipment();
            }
        });
        binding.tvSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.toSignUser();
            }
        });
        binding.ivSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.previewSignImage();
            }
        });
        binding.tvReportSmallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.selectSmallType();
            }
        });
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                // The four values are read at tap time: the small-type label, the completion text,
                // the overdue-reason label and the number field. Only the number is trimmed.
                presenter.submit(binding.tvReportSmallType.getText().toString(), binding.etReportCompleteContent.getText().toString(),
                        binding.tvOverdueReason.getText().toString(), binding.edNumber.getText().toString().trim());

            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                // Offline save passes the same first three texts as submit, but not the number
                // field.
                presenter.saveOffline(binding.tvReportSmallType.getText().toString(),binding.etReportCompleteContent.getText().toString(),binding.tvOverdueReason.getText().toString());
            }
        });
        binding.imDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                // Clearing the overdue reason is done directly on the view, without telling the
                // presenter.
                setTvOverDueReasonText("");
            }
        });
        binding.btnAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.addServiceFee();
            }
        });
        binding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.selectRoom();
            }
        });
        binding.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                presenter.check();
            }
        });
        binding.rgNot.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup arg0, int arg1) {
                        // arg1 is the id of the newly checked button. Its visible label, not its
                        // id, is what the presenter receives.
                        RadioButton radioBtn = (RadioButton) findViewById(arg1);
                        presenter.setNoText(radioBtn.getText().toString());
                    }
                });
        // The watcher is not stored in a field. It is built with edNumber and a value of 800, and
        // its onTextSettled callback is the only link from the number field to
        // presenter.updateWorkHours.
        new DebouncedTextWatcher(binding.edNumber, 800, new DebouncedTextWatcher.TextChangeListener() {
            @Override
            public void onTextSettled(String text) {
                presenter.updateWorkHours(text);
            }
        });
    }


    @Override
    public void getEquipmentNameActivity(String commId) {
        // Request code 18 matches the case in onActivityResult that reads the "FixingBean"
        // parcelable.
        Intent intent = new Intent(this, EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commid", commId);
        startActivityForResult(intent, 18);
    }

    @Override
    public void setTvDeviceNameText(String text) {
        binding.tvDeviceName.setText(text);
    }


    @Override
    public void showSelectCamera(String hideType) {
        // A fresh binding is inflated on every call. The popup, its dismiss listener, the hide
        // rule and the animation are set up only on the first call, around that call's root view,
        // and later calls reuse the popup.
        SelectCameraBinding pDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.select_camera_new, null, false);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(pDialogBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });

            // "1" 隐藏相册，"2" 隐藏拍照
            if (!CommonUtils.isBlank(hideType)) {
                // A blank hideType, or any value other than these two, leaves both buttons
                // visible.
                switch (hideType) {
                    case "1":
                        pDialogBinding.btnAlbum.setVisibility(View.GONE);
                        break;
                    case "2":
                        pDialogBinding.btnCamera.setVisibility(View.GONE);
                        break;
                }
            }

            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        // The window is dimmed to half opacity while the popup is up. The dismiss listener and
        // each button restore it to 1.
        setBackgroundAlpha(0.5f);
        pDialogBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1);
                // Request code 3 matches the camera case in onActivityResult, which reads the
                // fixed cache file written by the camera.
                presenter.openCamera(3);
            }
        });

        pDialogBinding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1);
                presenter.openAlbum(9);
            }
        });

        pDialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1);
            }
        });

        // The popup is anchored to the bottom edge of the window's root view, with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void toCameraView(int resultCode) {
        // From API 23 on, permissions are checked at run time. A missing storage permission only
        // shows a message. A missing camera permission sends a request with code 1 and returns
        // without opening the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0检查授权
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture targets the same cache file, image.jpg, so each new photo
                // overwrites the previous one. Case 3 decodes this exact path.
                File file = new File(AppPaths.getCacheDir(), "image.jpg");
                //拍照之后又应用问题，7.0以上，需要通过 FileProvider 封装过的路径，提供给外部调用
                Uri uri;
                // API 23 itself still uses a plain file Uri; only higher levels get the
                // FileProvider content Uri.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);//通过FileProvider创建一个content类型的Uri
                }
                // Logs the FileProvider authority name on both branches.
                Log.e("devuser", getFileProviderName(this));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(cameraIntent, resultCode);
            }
        } else {
            // Below API 23, permissions are granted at install, so the camera opens without any
            // check.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri uri = Uri.fromFile(file);
            Log.e("devuser", getFileProviderName(this));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, resultCode);
        }

    }


    @Override
    public void toSelectView(int result) {
        // Opens the picker in single-selection mode with no camera tile. The chosen path comes
        // back in the "select_result" list that case 9 reads.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, result);
    }

    @Override
    public void toPictureEditerView(String uri) {
        Intent intent_picture_editer = new Intent();
        intent_picture_editer.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent_picture_editer.setClass(ReportAccomplishActivity.this, PictureEditerActivity.class);
        intent_picture_editer.putExtra("picture_editer_file_path", uri);
        // Request code 4 matches the editor case, which reads the edited path from
        // "key_image_path" and hands it to presenter.addPicture.
        startActivityForResult(intent_picture_editer, 4);
    }

    @Override
    public void setFileList(List<String> mDataList) {
        // Replaces the whole grid content with the list the presenter holds.
        imageAdapter.setItems(mDataList);
    }

    /**
     * Loads the overdue reasons for a community. On success the list goes to the presenter. On
     * failure the presenter receives null first, and then the error message is shown. The progress
     * overlay is visible while the request runs.
     */
    public void getOverDueReason(String commId) {
        addRequest(PropertyRequests.getIncidentOverdueReason(commId), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                // RequestObserver delivers an untyped Object. The cast relies on
                // getIncidentOverdueReason producing this response type.
                BaseResponse<List<ReportOverDueReasonBean>> response = (BaseResponse<List<ReportOverDueReasonBean>>) obj;
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<List<ReportOverDueReasonBean>> response) {
                presenter.showOverDueReasons(response.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isRequestCanceled, String message) {
                presenter.showOverDueReasons(null);
                showMsg(message);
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
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> reasons) {
        if (overDueReasonAdapter == null)
            overDueReasonAdapter = new OverDueReasonAdapter(this);
        // The reasons are set before the dialog is built, so the search box filters this list.
        overDueReasonAdapter.setReasons(reasons);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the AlertDialog supplies its own container.
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
        final EditText etText = (EditText) root.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) root.findViewById(R.id.iv_clean);
        ListView lvList = (ListView) root.findViewById(R.id.lv_list);
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportAccomplishActivity.class);
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the search text is non-blank. Every edit also
                // refilters the shared adapter.
                if (CommonUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }

                overDueReasonAdapter.filter(s.toString());
            }
        });

        lvList.setAdapter(overDueReasonAdapter);
        builder.setView(root);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The position is the tapped row's index in the list as currently shown, and it is
        // resolved through getReason. The dialog closes before the presenter receives the chosen
        // reason.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ReportAccomplishActivity.class);
                dialog.dismiss();
                presenter.showOverDueReason(overDueReasonAdapter.getReason(position));
            }
        });
    }

    @Override
    public void setTvOverDueReasonText(String text) {
        binding.tvOverdueReason.setText(text);
    }

    @Override
    public void toSignUser(String type, boolean offline) {
        // Request code 12 matches the signature case, which reads "result_path" and passes it to
        // presenter.showSignature.
        Intent intent_main = new Intent();
        intent_main.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent_main.setClass(ReportAccomplishActivity.this, ReportSignUserActivity.class);
        intent_main.putExtra("mTitle", type);
        intent_main.putExtra(IsOffLine, offline);
        startActivityForResult(intent_main, 12);
    }

    @Override
    public void setTvSignUserText(String text) {
        binding.tvSignUser.setText(text);
    }

    @Override
    public void setLlSignUserPreviewVisible(int visible) {
        binding.llSignUserPreview.setVisibility(visible);
    }

    @Override
    public void setIvSignUserPath(String path) {
        // Logs the path, then Picasso loads it scaled to 480 by 270 into the signature preview.
        Log.e("查看加载的图片", path);
        Picasso.with(this)
                .load(path)
                .resize(480, 270)
                .into(binding.ivSignUser);
    }

    @Override
    public void setIvSignUserBitmap(Bitmap bitmap) {
        binding.ivSignUser.setImageBitmap(bitmap);
    }

    @Override
    public void toPictureView(String path) {
        // Opens a plain viewer with startActivity, so no result comes back here.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAccomplishActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toSelectReportSmallType(ReportDealDetailBean reportDealDetailBean, int type, String duty, boolean offline) {
        // Request code 16 matches the case that reads a Serializable "ReportTypeBean". The place,
        // community, type, big-type code, duty, complaint flag and offline flag are passed
        // through.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", reportDealDetailBean.getIncidentPlace());
        intent.putExtra("commid", reportDealDetailBean.getCommID());
        intent.putExtra("type", type);
        intent.putExtra("ReportBigTypeCode", reportDealDetailBean.getBigCorpTypeCode());
        intent.putExtra("duty", duty);
        intent.putExtra("IsTousu", reportDealDetailBean.getIsTouSu());
        intent.putExtra(IsOffLine, offline);
        startActivityForResult(intent, 16);
    }

    @Override
    public void setTvReportSmallTypeText(String text) {
        binding.tvReportSmallType.setText(text);
    }

    @Override
    public void toServiceFeeAddActivity(String custId, String roomId, String incidentId, String repairCode, String commId) {
        // Request code 51 matches the case that reads the double extra "amount" and passes it to
        // presenter.addAmount.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealServiceFeeAddActivity.class);
        intent.putExtra("param_cust_id", custId);
        intent.putExtra("param_room_id", roomId);
        intent.putExtra("param_incident_id", incidentId);
        intent.putExtra("param_coordinate_num", repairCode);
        intent.putExtra("commId", commId);
        startActivityForResult(intent, 51);
    }

    @Override
    public void setStatusVisible(int visible) {
        // Shows or hides the equipment row, llDeal, whose tap calls selectEquipment.
        binding.llDeal.setVisibility(visible);
    }

    @Override
    public void uploadImage(String[] path) {
        // Uploads the given file paths under the module name "incident".
        addRequest(PropertyRequests.uploadModuleFiles(path, "incident"), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String response = (String) obj;
                handleResponse(response);
            }

            protected void handleResponse(String response) {
                // The raw JSON string is passed to the base handler first, then parsed. On success
                // the string form of the data field is what the presenter receives as the uploaded
                // image reference; a refusal shows it as the message.
                super.onSuccess(response);
                BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                if (bean.isResult()) {
                    presenter.submitContent(bean.getData().toString());
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isRequestCanceled, String message) {
                showMsg(message);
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
    public void submitContent(String custId, String roomId, String incidentId, String repairCode, String commId,
                              String overDueReasonCode, String content, String signUser, String repairType, String repairDuty, String repairSource,
                              String repairTousu, String repairStatus, String ImageUrl, String number) {
        // On a true result the presenter gets onSubmitSuccess. Otherwise the response data is
        // shown as the message, and nothing else changes.
        addRequest(PropertyRequests.completeIncident(custId, roomId, incidentId, repairCode, overDueReasonCode, content,
                signUser, repairType, repairDuty, repairSource,
                repairTousu, repairStatus, ImageUrl, number), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                BaseResponse<String> response = (BaseResponse<String>) obj;
                handleResponse(response);
            }


            protected void handleResponse(BaseResponse<String> response) {
                if (response.isResult()) {
                    presenter.onSubmitSuccess();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isRequestCanceled, String message) {
                showMsg(message);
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
    public void setTvDealInfoText(String detail) {
        // Writes into the editable completion-content field, the same field that submit and
        // saveOffline read.
        binding.etReportCompleteContent.setText(detail);
    }

    @Override
    public void setTvDueAmountText(String amount) {
        binding.tvDueAmount.setText(amount);
    }

    @Override
    public void setTvFeeText(String text) {
        binding.tvFees.setText(text);
    }

    @Override
    public void setTvRatedWorkHourText(String text) {
        binding.tvRatedWorkHour.setText(text);
    }

    @Override
    public void setTvKpiRatioText(String text) {
        binding.tvKpiRatio.setText(text);
    }

    @Override
    public void setEdNumberEnable(boolean enable) {
        binding.edNumber.setEnabled(enable);
        // Enabled uses spinner_bg and disabled uses input_bg. setEnable applies the same pairing
        // to the overdue-reason field.
        binding.edNumber.setBackgroundResource(enable ? R.drawable.spinner_bg : R.drawable.input_bg);
    }

    @Override
    public void setEdNumBerText(String detail) {
        binding.edNumber.setText(detail);
    }

    @Override
    public void setTvSumHoursVisible(int visible) {
        binding.tvSumHour.setVisibility(visible);
    }

    @Override
    public void setTvSumHoursText(String text) {
        binding.tvSumHour.setText(text);
    }

    @Override
    public void setAmount(String amount) {
        // Writes the same view as setTvDueAmountText.
        binding.tvDueAmount.setText(amount);
    }

    @Override
    public void intentResut(double Amount) {
        // Sets an OK result carrying the amount and Close set to false, but does not finish. A
        // later setResult, such as the one in exit, replaces this result.
        Intent intentAdd = new Intent();
        intentAdd.putExtra(ReportAccomplishActivity.Amount, Amount);
        intentAdd.putExtra(ReportAccomplishActivity.Close, false);
        setResult(RESULT_OK, intentAdd);
    }


    @Override
    public void setBtnAmountVisible(int visible) {
        binding.btnAmount.setVisibility(visible);
    }

    @Override
    public void toSelectRoom() {
        // Request code 8 matches the case that reads the "JhRoomSignBean" parcelable and passes it
        // to presenter.showRoomSign.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }


    @Override
    public void setTvRoomSignText(String text) {
        binding.tvRoomSign.setText(text);
    }

    public void setLlRoomSignVisible(int visible) {
        binding.llRoomSign.setVisibility(visible);
    }

    @Override
    public void setEnable(boolean enable) {
        // Enabled state and background change together. Disabled uses input_bg, the same as a
        // disabled number field.
        binding.tvOverdueReason.setEnabled(enable);
        if (enable) {
            binding.tvOverdueReason.setBackgroundResource(R.drawable.spinner_bg);
        } else {
            binding.tvOverdueReason.setBackgroundResource(R.drawable.input_bg);
        }
    }

    @Override
    public void setRlCoseVisible(int visible) {
        binding.rlCost.setVisibility(visible);
    }

    @Override
    public void setLlSignUserVisible(int visible) {
        binding.llSignUser.setVisibility(visible);
    }


    @Override
    public void getCheck(String commId) {
        // Sends the customer-acceptance request for a community. The data field is always shown as
        // a message. Only on success is the button disabled and greyed with fragment_ban, until
        // setBtCheckEnable or setBtnAmountEnable turns it back on.
        addRequest(PropertyRequests.requestCustomerAcceptance(commId), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String s = (String) obj;
                handleResponse(s);
            }

            protected void handleResponse(String s) {
                // The TypeToken names a non-generic class, so Gson parses it the same way as
                // BaseResponseBean.class.
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    binding.btnCheck.setEnabled(false);
                    setBtCheckBackground(R.drawable.fragment_ban);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isRequestCanceled, String message) {
                showMsg(message);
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
    public void setBtCheckText(String text) {
        binding.btnCheck.setText(text);
    }

    @Override
    public void setBtCheckEnable(boolean enable) {
        binding.btnCheck.setEnabled(enable);
    }

    /**
     * View.setBackground needs API 16, and the annotation silences the lint warning for older
     * targets.
     */
    @SuppressLint("NewApi")
    @Override
    public void setBtCheckBackground(int backRes) {
        binding.btnCheck.setBackground(ContextCompat.getDrawable(this, backRes));
    }

    @Override
    public void getReportDetail(String incidentId, String commId) {
        // onStart is empty, so the refresh spinner is the only indicator. onFinish stops both
        // refresh and load-more whether the request succeeded or failed.
        addRequest(PropertyRequests.getIncidentDetail2(incidentId, commId), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                BaseResponse<ReportDealDetailBean> response = (BaseResponse<ReportDealDetailBean>) obj;
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<ReportDealDetailBean> response) {
                presenter.showDealDetail(response.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isRequestCanceled, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                binding.myFresh.finishRefresh();
                binding.myFresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setBtnSaveVisible(int visible) {
        binding.btnSave.setVisibility(visible);
    }


    @Override
    public void setBtnAmountEnable(boolean enable) {
        // The service-fee button and the acceptance button are enabled, made clickable and
        // restyled together with one flag.
        binding.btnAmount.setEnabled(enable);
        binding.btnAmount.setClickable(enable);
        binding.btnAmount.setBackgroundResource(enable ? R.drawable.fragment_btn : R.drawable.fragment_ban);

        binding.btnCheck.setEnabled(enable);
        binding.btnCheck.setClickable(enable);
        binding.btnCheck.setBackgroundResource(enable ? R.drawable.fragment_btn : R.drawable.fragment_ban);
    }

    @Override
    public void postSignUserBitmap(List<Bitmap> files, final String s) {
        // The bitmaps are uploaded with an empty module name. The string s chooses where a
        // successful result goes: "detail" goes to postBlImage and "accomplish" goes to
        // onSignUploaded. Any other value drops the result without a message.
        addRequest(PropertyRequests.uploadBitmaps(files, ""), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                BaseResponse<String> response = (BaseResponse<String>) obj;
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<String> response) {
                if (response.isResult()) {
                    switch (s) {
                        case "detail":
                            presenter.postBlImage(response.getData());
                            break;
                        case "accomplish":
                            presenter.onSignUploaded(response.getData());
                            break;
                    }
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isRequestCanceled, String message) {
                showMsg(message);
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
    public void postBlImage(String commId, String Blimage) {
        // The result is sent without waiting for anything: success is ignored, only a failure
        // shows a message, and no progress overlay appears.
        addRequest(PropertyRequests.uploadBlImage(commId, Blimage), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String response = (String) obj;
                handleResponse(response);
            }

            protected void handleResponse(String response) {

            }

            @Override
            protected void onFailure(Throwable error, boolean isRequestCanceled, String message) {
                showMsg(message);
            }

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
        // After a one-second delay, the screen sets an OK result with Amount 0 and Close true,
        // then finishes.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentAdd = new Intent();
                setResult(RESULT_OK, intentAdd);
                intentAdd.putExtra(ReportAccomplishActivity.Amount, 0);
                intentAdd.putExtra(ReportAccomplishActivity.Close, true);
                finish();
            }
        }, 1000);
    }

    /**
     * Opens the apply screen with a title and the detail bean, using startActivity, so no result
     * returns here.
     */
    public void toApplyActivity(String type, ReportDealDetailBean reportDetailBinding) {
        Intent intent_detail = new Intent();
        intent_detail.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent_detail.setClass(ReportAccomplishActivity.this, ApplyActivity.class);
        intent_detail.putExtra("mTitle", type);
        intent_detail.putExtra(ReportAccomplishActivity.ReportDealDetailBean, reportDetailBinding);
        startActivity(intent_detail);
    }

    @Override
    public void setLlNotVisible(int visible) {
        binding.llNot.setVisibility(visible);
    }

    @Override
    public void onAddImageClick() {
        // The add tile in the grid asks the presenter, which decides which source menu to show.
        presenter.showSelectCamera();
    }

    @Override
    public void onImageClick(int position, String url, List<String> paths) {
        // Copies the paths into a new list and opens the pager at the tapped index, with
        // numbering, a download folder "pictureviewer" and a placeholder image.
        ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder()
                        .setListData(new ArrayList<>(paths))
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae)
                        .build());
    }

    @Override
    public void onImageDelClick(String url) {
        // Removal is keyed by the image url, not by its position in the grid.
        presenter.removePicture(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportAccomplishActivity.class);
        // Only the home arrow finishes the screen. Returning true for every item means no menu
        // item reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code handled here must match the one used to start the screen: 9 via
        // presenter.openAlbum(9), 3 via presenter.openCamera(3), 4 for the picture editor, 51 for
        // the service fee, 18 for equipment, 8 for the room, 16 for the report type and 12 for the
        // sign user. Any other code, or a result that is not RESULT_OK, is ignored.
        switch (requestCode) {
            case 9://选择图片
                if (resultCode == RESULT_OK && data != null) {
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    if (!CommonUtils.isListEmpty(mSelectPath) && !CommonUtils.isBlank(mSelectPath.get(0))) {
                        // The picker runs in single mode, so only the first path is used. A path
                        // that no longer exists on disk stops here with a message.
                        final File file = new File(mSelectPath.get(0));
                        if (!file.exists()) {
                            showMsg("图片读取失败,请重试(文件不存在)");
                            return;
                        }
                        setProgressVisible(true);
                        // The decode and save happen inside run(...). Each UI step, hiding the
                        // progress and showing a message or opening the editor, is wrapped in
                        // post(...).
                        run(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                                // The copy's name is a 14-digit time stamp in yyyyMMddHHmmss form
                                // followed by five random digits, for example "<stamp>12345.jpg",
                                // so two copies made in the same second differ unless the random
                                // digits repeat.
                                final String path = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                // A null bitmap counts as a failure, and the short-circuit skips
                                // the save call.
                                boolean result = bitmap != null && ImageUtils.saveBitmapAsJpeg(path, bitmap);
                                if (!result) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                            showMsg("图片保存失败,请重试");
                                        }
                                    });
                                } else {
                                    // The bitmap is recycled only on the success branch, after the
                                    // JPEG copy has been written.
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                            // The copy is sent to the editor, not to the grid. It
                                            // joins the grid only when the editor returns in case
                                            // 4.
                                            presenter.editPicture(path);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        showMsg("图片读取失败,请重试(路径不存在)");
                    }
                }
                break;
            case 4://图片剪切
                if (resultCode == RESULT_OK && data != null) {
                    // The edited file's path is added to the grid through the presenter. A missing
                    // extra passes null.
                    String filePath = data.getStringExtra("key_image_path");
                    presenter.addPicture(filePath);
                }
                break;
            case 3://拍照
                // data is not checked here, because the photo is read from the fixed cache file
                // named in the camera intent rather than from the result intent.
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the same cache path that toCameraView gave the camera. The
                            // rest of this branch mirrors the album branch.
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                            final String path = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            boolean result = bitmap != null && ImageUtils.saveBitmapAsJpeg(path, bitmap);
                            if (!result) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        presenter.editPicture(path);
                                    }
                                });
                            }
                        }
                    });
                }
                break;

            case 51:
                if (resultCode == RESULT_OK && data != null) {
                    // A missing "amount" extra adds 0.
                    double amount = data.getDoubleExtra("amount", 0);
                    presenter.addAmount(amount);
                }
                break;
            case 18:
                if (resultCode == RESULT_OK && data != null) {
                    // The chosen equipment arrives as a Parcelable under "FixingBean".
                    EquipmentFixingBean fixingBean = data.getParcelableExtra("FixingBean");
                    presenter.showEquipmentFixing(fixingBean);
                }
                break;
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    RoomSignBean jhRoomSignBean = data.getParcelableExtra("JhRoomSignBean");
                    presenter.showRoomSign(jhRoomSignBean);
                }
                break;
            case 16:
                if (resultCode == RESULT_OK && data != null) {
                    // The report type arrives as a Serializable, unlike the Parcelable equipment
                    // and room results.
                    JhReportTypeBean reportTypeBean = (JhReportTypeBean) data.getSerializableExtra("ReportTypeBean");
                    presenter.showReportType(reportTypeBean);
                }
                break;
            case 12:
                if (resultCode == RESULT_OK && data != null) {
                    String result_path = data.getStringExtra("result_path");
                    // The signature image path is handed to the presenter, which decides how to
                    // preview it.
                    presenter.showSignature(result_path);
                }
                break;
        }
    }

    @Override
    public void finish() {
        // The agent is told the screen finished only after the framework's finish has run.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The agent records the pause before the framework's onPause runs.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace brackets super.onResume, so the agent times the resume itself.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // The start trace uses the simple class name, while the other agent calls here use the
        // full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The agent records the stop after the framework's onStop has run.
        ActivityInfo.stopActivity();
    }
}
