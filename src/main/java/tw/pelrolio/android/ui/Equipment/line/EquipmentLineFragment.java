/*
 * Fragment screen for one equipment patrol item. It shows a conclusion radio group, a
 * running-status picker, a note field, a list of space lines and a grid of photo and video
 * attachments. It forwards each user action to a SpaceMaintenancePresenter and gives that
 * presenter setters through the EquipmentSpaceView interface. The presenter is created in
 * initArguments and loads from the host activity's task id plus the fragment arguments, and
 * onResume asks it to reload attachments. Photos and videos come from external camera or recorder
 * apps that write to a chosen file. Results return through onActivityResult under request codes 3
 * (photo), 4 (edited picture), 5 (video) and 11 (report), and recorded videos are compressed into
 * the public Downloads folder before the presenter receives them.
 */
package tw.pelrolio.android.ui.Equipment.line;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.ProjectItemAdapter;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.equipment.SpaceLineAdapter;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.AcceptanceDetailBinding;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.Equipment.contract.SpaceLineView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentSpaceView;
import tw.pelrolio.android.ui.Equipment.maintenance.SpaceMaintenancePresenter;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Takes three callback roles: SpaceLineAdapter reports edited rows through onDataChanged,
 * FileTypeAdapter reports attachment taps and deletions, and EquipmentSpaceView gives the
 * presenter its view operations.
 */
@Instrumented
public class EquipmentLineFragment extends BaseFragment implements SpaceLineAdapter.OnDataChangeListener, FileTypeAdapter.FileTypeAdapterListener, EquipmentSpaceView {
    /**
     * Data-bound views of layout_equipment_line, assigned in createView; every other method
     * reaches views through it, so it has to be set before initRecyclerView or initListener run.
     */
    private AcceptanceDetailBinding binding;
    /**
     * Host activity, cast in initArguments; it supplies the patrol task id and is the context for
     * adapters, dialogs and intents.
     */
    private EquipmentPatrolDetailActivity activity;
    /**
     * Receives every user action; typed as SpaceLineView but built as a SpaceMaintenancePresenter
     * holding this fragment as its view.
     */
    private SpaceLineView presenter;
    private SpaceLineAdapter spaceLineAdapter;
    private FileTypeAdapter mediaAdapter;
    /**
     * Running-status list adapter, created by the first showStatusDialog and reused with new items
     * on later calls.
     */
    private ProjectItemAdapter switchAdapter;
    /**
     * Public Downloads folder path, resolved once when the fragment object is constructed;
     * compressed videos are written there.
     */
    private final String downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Output file of the current recording, set by toRecordView and read by the video result case;
     * it is carried through saved instance state.
     */
    private String videoPath;
    /**
     * Start and end of the latest compression in milliseconds, used only for the Total line of the
     * compression log.
     */
    private long videoStartTime;
    private long videoEndTime;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_equipment_line, container, false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the recording path only while the field is still null, so a fragment recreated
        // while the recorder app was in front can still find the recorded file when result code 5
        // arrives.
        if (savedInstanceState != null && videoPath == null) {
            videoPath = savedInstanceState.getString("video_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate; null is stored when no recording has
        // started.
        outState.putString("video_path", videoPath);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // The cast requires the host to be EquipmentPatrolDetailActivity; any other host throws
        // ClassCastException here.
        this.activity = (EquipmentPatrolDetailActivity) getActivity();
        presenter = new SpaceMaintenancePresenter(this);
        // Loads the space data from the patrol task id plus the fragment's arguments; reloadData
        // repeats exactly this call.
        presenter.initSpace(activity.getEquipmentPatrolTaskId(), getArguments());
        // The embedded title bar's back arrow is hidden; the options-menu home item is handled in
        // onOptionsItemSelected.
        binding.titleBar.ivBack.setVisibility(View.GONE);
    }
    /**
     * Re-runs the initial load on request, and does nothing if called before initArguments has
     * created the presenter.
     */
    public void reloadData() {
        if (presenter == null) {
            return;
        }
        presenter.initSpace(activity.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void initRecyclerView() {
        // Attachment grid with three columns; GridSpanSizeLookup asks mediaAdapter how many of the
        // three spans each item takes.
        mediaAdapter = new FileTypeAdapter(activity, this);
        final GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(mediaAdapter, manager));
        binding.rvMain.setLayoutManager(manager);
        // Fixed size tells RecyclerView that adapter changes do not change the view's own
        // dimensions, so item updates skip a full relayout.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(new DividerItemDecoration(activity, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(mediaAdapter);
        spaceLineAdapter = new SpaceLineAdapter(activity, this);
        // Space-line rows use an anonymous layout manager that refuses vertical scrolling, so
        // rvLine never scrolls by itself.
        binding.rvLine.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvLine.setHasFixedSize(true);
        binding.rvLine.setItemAnimator(new DefaultItemAnimator());
        binding.rvLine.addItemDecoration(new DividerItemDecoration(activity, R.drawable.main_recyclerview_divider));
        binding.rvLine.setAdapter(spaceLineAdapter);
    }

    @Override
    public void exit() {

    }

    /**
     * Opens the report screen for this space with request code 11; the id it returns is handed to
     * presenter.setReportId in onActivityResult. taskId travels under the taskEquiID key and
     * isPlan is always true.
     */
    @Override
    public void toSpaceReport(String taskId, String spaceId, String spaceName, String spacePlace, String spacePlaceId, String planContent) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportPublicActivity.class);
        intent.putExtra("taskEquiID", taskId);
        intent.putExtra("mSpaceID", spaceId);
        intent.putExtra("isPlan", true);
        intent.putExtra("RegionalPlace", spacePlace);
        intent.putExtra("RegionalID", spacePlaceId);
        intent.putExtra("PlanContent", planContent);
        startActivityForResult(intent, 11);
    }

    @Override
    public void initListener() {
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler in this file first records the click with CrashTrail, passing
                // the view and this class, before doing its own work.
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                // The note text is read at tap time and handed to the presenter for checking.
                presenter.checkInput(binding.etNote.getText().toString());
            }
        });
        binding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                presenter.toReport();
            }
        });
        binding.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                // Photo capture goes on only when CommonUtils reports the upload permissions as
                // available; otherwise the tap ends here.
                if (CommonUtils.requestUploadPermissions(getActivity())) {
                    presenter.choosePhotoType();
                }
            }
        });
        binding.tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                // Same gate for video, using the record permissions check before the presenter
                // offers the video types.
                if (CommonUtils.requestRecordPermissions(getActivity())) {
                    presenter.chooseVideoType();
                }
            }
        });
        binding.rgConclusion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Looks the checked button up through the activity's views. When the group is
                // cleared checkedId is -1, findViewById returns null, and selectRadio receives
                // null.
                RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedId);
                presenter.selectRadio(radioButton);
            }
        });
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                presenter.chooseStatus();
            }
        });
    }
    @Override
    public void showPhotoTypeDialog() {
        // Builds a bottom action sheet from dialog_inspection: full width, no decor padding,
        // anchored to the bottom. If the dialog has no window, nothing is set up or shown.
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dataBinding.getRoot());
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0;
            window.setAttributes(params);
            // The type header and divider are made visible. Both photo options pass 3 and false to
            // startCapture, and 3 is also the code onActivityResult treats as a photo result.
            dataBinding.tvType.setText("图片类型");
            dataBinding.tvType.setVisibility(View.VISIBLE);
            dataBinding.viewDivider.setVisibility(View.VISIBLE);
            dataBinding.tvNormalSpace.setText("正常空间");
            dataBinding.tvNormalSpace.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            dataBinding.tvNormalSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("正常空间", 3, false);
                }
            });
            // show() runs before the remaining listeners are attached, which still works because
            // they are set in this same call before any tap can be delivered.
            dialog.show();
            dataBinding.tvProblemSpace.setText("问题空间");
            dataBinding.tvProblemSpace.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            dataBinding.tvProblemSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题空间", 3, false);
                }
            });
            dataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }
    @Override
    public void showVideoTypeDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dataBinding.getRoot());
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0;
            window.setAttributes(params);
            // Video header; both options pass 5, the code onActivityResult treats as a recorded
            // video.
            dataBinding.tvType.setText("视频类型");
            dataBinding.tvType.setVisibility(View.VISIBLE);
            dataBinding.viewDivider.setVisibility(View.VISIBLE);
            dataBinding.tvNormalSpace.setText("正常空间");
            dataBinding.tvNormalSpace.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            dataBinding.tvNormalSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                    dialog.dismiss();
                    // Same layout as showPhotoTypeDialog, but the type label and the 5/true arguments select
                    // video.
                    presenter.startCapture("正常空间", 5, true);
                }
            });
            dialog.show();
            dataBinding.tvProblemSpace.setText("问题空间");
            dataBinding.tvProblemSpace.setTextColor(ContextCompat.getColor(activity, R.color.pager_title_color));
            dataBinding.tvProblemSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                    dialog.dismiss();
                    presenter.startCapture("问题空间", 5, true);
                }
            });
            dataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }
    @Override
    public void showSaveDialog() {
        // The prompt warns that saved data can no longer be changed. presenter.saveResult runs only on
        // the right-hand confirm button; the single button just closes the dialog.
        new CustomAlertDialog(getContext()).build().reset().setTitle("提示").setMessage("是否保存，保存后将不可修改数据").setSingleButton("取消", null).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
                presenter.saveResult();
            }
        }).show();
    }
    @Override
    public void setRgConclusionEnable(boolean enable) {
        // Enables or disables all three conclusion options together; rbService is also made
        // visible on every call, whatever enable is.
        binding.rbConclusionTrue.setEnabled(enable);
        binding.rbConclusionFalse.setEnabled(enable);
        binding.rbService.setVisibility(View.VISIBLE);
        binding.rbService.setEnabled(enable);
    }
    @Override
    public void toRecordView(int requestCode) {
        // On M and above the recorder is not started if storage permission is missing (a message
        // points to settings) or if camera permission is missing (it is requested with code 2 and
        // this call ends).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(activity).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                Intent videoIntent = new Intent();
                videoIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                videoIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // Each recording gets a new file under the app file directory, named by the
                // current millisecond count with an .mp4 suffix.
                videoPath = (AppPaths.getFileDir() + System.currentTimeMillis()) + ".mp4";
                File videoFile = new File(videoPath);
                // On M and above the file is shared as a FileProvider content URI that the
                // recorder app can write to; below M a plain file URI is passed.
                Uri videoUri = FileProvider.getUriForFile(activity, BaseActivity.getFileProviderName(activity), videoFile);
                videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                // Both branches ask for quality 1, the high-quality setting, and a duration limit
                // of 10 seconds.
                videoIntent.putExtra(
                        MediaStore.EXTRA_VIDEO_QUALITY,//视频清晰度
                        1);
                videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                startActivityForResult(videoIntent, requestCode);
            }
        } else {
            Intent videoIntent = new Intent();
            videoIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            videoIntent.addCategory(Intent.CATEGORY_DEFAULT);
            videoPath = (AppPaths.getFileDir() + System.currentTimeMillis()) + ".mp4";
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));
            videoIntent.putExtra(
                    MediaStore.EXTRA_VIDEO_QUALITY,//视频清晰度
                    1);
            videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(videoIntent, requestCode);
        }
    }
    @Override
    public void setSpaceLineList(List<SpaceLineBean> list, boolean isComplete) {
        // The isComplete flag goes to the adapter together with the rows.
        spaceLineAdapter.setData(list, isComplete);
    }
    @Override
    public void setRbConclusionTrueChecked(boolean checked) {
        binding.rbConclusionTrue.setChecked(checked);
    }
    @Override
    public void setRbConclusionFalseChecked(boolean checked) {
        binding.rbConclusionFalse.setChecked(checked);
    }
    @Override
    public void setStatusText(String status) {
        binding.tvState.setText(status);
    }
    @Override
    public void showStatusDialog(List<String> list) {
        // The adapter survives between calls, so repeated dialogs reuse it and only its items are
        // replaced.
        if (switchAdapter == null) {
            switchAdapter = new ProjectItemAdapter(activity);
        }
        switchAdapter.setItems(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_status, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClear = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listview = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        // Not cancelable: back and outside taps are ignored, and in this code the dialog closes
        // only after a list item is picked.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineFragment.class);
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

            }
        });
        listview.setAdapter(switchAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, EquipmentLineFragment.class);
                // The label at the tapped position becomes the new running status, then the dialog
                // closes.
                presenter.setRunningStatus(switchAdapter.getItemText(position));
                dialog.dismiss();
            }
        });
    }
    @Override
    public void showDiscardDialog(boolean show) {
        // The discard prompt appears only when show is true, and both of its callbacks do
        // nothing.
        if (show) {
            DialogHelper.getInstance().showConfirmDialog(activity,
                    new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "提示", "要放弃填写吗?",
                    R.color.text_color, false,"", "");
        }
    }
    @Override
    public void toCameraView(int requestCode) {
        // Builds whose VERSION_TYPE string starts with longtai need location services on:
        // LocationHelper is initialised when they are, and capture is abandoned with a message
        // when they are not.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            // 判断是否启用定位
            if (isLocationEnabled(Objects.requireNonNull(getContext()))) {
                // 启动定位判断
                LocationHelper.getInstance();
            } else {
                showMsg("系统检测到未开启定位服务");
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same permission order as toRecordView, but a missing camera permission is requested
            // with code 1.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every photo is written to the same image.jpg in the cache directory, and the
                // photo result case reads that file back.
                File cameraFile = new File(AppPaths.getCacheDir(), "image.jpg");
                Uri uri;
                // A content URI is used only above M; on M itself a file URI is still passed,
                // whereas toRecordView switches to FileProvider from M.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(cameraFile);
                } else {
                    uri = FileProvider.getUriForFile(activity,
                            BaseActivity.getFileProviderName(activity), cameraFile);
                }
                // Logs the FileProvider authority at error level on every capture.
                Log.e("ferndale", BaseActivity.getFileProviderName(activity));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraFile = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri uri;
            uri = Uri.fromFile(cameraFile);
            Log.e("ferndale", BaseActivity.getFileProviderName(activity));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }
    }
    @Override
    public void toPictureEditerView(String pathName, String pointName) {
        // Opens the picture editor with request code 4; onActivityResult reads key_image_path and
        // key_image_Time from its result. Task_Type marks the task as an equipment task.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", pathName);
        intent.putExtra("point_name", pointName);
        intent.putExtra("Task_Type", "设备");
        startActivityForResult(intent, 4);
    }
    @Override
    public void toPictureView(String path) {
        // Full-screen view of one picture; no result is expected back.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }
    @Override
    public void toVideoView(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileOpenUtil gets both the intent and the path to build a URI the player can open, and
        // the MIME type is fixed to video/mp4.
        Uri uri = FileOpenUtil.playableUri(intent, path);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }
    @Override
    public void setRbTrueSelected(boolean checked) {
        // Does the same thing as setRbConclusionTrueChecked: it checks rbConclusionTrue.
        binding.rbConclusionTrue.setChecked(checked);
    }
    @Override
    public void setRbFalseSelected(boolean checked) {
        // Does the same thing as setRbConclusionFalseChecked: it checks rbConclusionFalse.
        binding.rbConclusionFalse.setChecked(checked);
    }
    @Override
    public void setLlMenuVisible(int visibility) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE.
        binding.llMenu.setVisibility(visibility);
    }

    @Override
    public void setTvEquipmentNumText(String text) {
        binding.tvEquipmentNum.setText(text);
    }
    @Override
    public void setEtNoteEnable(boolean enable) {
        binding.etNote.setEnabled(enable);
    }

    @Override
    public void setEtNoteText(String content) {
        binding.etNote.setText(content);
    }
    @Override
    public void setSpaceFileList(List<FileTypeBean> fileList, boolean showEdit) {
        // Data first, then read-only whenever showEdit is false; the add tile is hidden in every
        // case.
        mediaAdapter.setData(fileList);
        mediaAdapter.setReadOnly(!showEdit);
        mediaAdapter.setShowAdd(false);
    }
    @Override
    public void onClick(String id) {
        // A tapped attachment id is resolved and opened by the presenter.
        presenter.openFile(id);
    }
    @Override
    public void onListClick(int vPosition, String url, List<String> list) {
        // Any URL containing mp4 anywhere, not only as an extension, is opened through the
        // presenter; all others open the image pager over the whole list, starting at the tapped
        // position.
        if (url.contains("mp4")) {
            presenter.openFile(url);
        } else {
            // The cast requires list to be an ArrayList at run time; downloads go to the
            // pictureviewer folder, and the page counter and download action are shown.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) list) // 图片数据List<String>
                    .setPosition(vPosition)                 // 图片下标（从第position张图片开始浏览）
                    .setDownloadPath("pictureviewer")  // 图片下载地址
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }
    @Override
    public void onDelClick(String id) {
        presenter.deleteFile(id);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 3 photo capture, 4 edited picture from toPictureEditerView, 5 recorded
        // video from toRecordView, 11 report from toSpaceReport; other codes and non-OK results
        // are ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the fixed cache file that toCameraView passed as the camera
                    // output. Each capture overwrites that file, so it must be copied before the
                    // next capture.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(
                            AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The copy goes to the camera directory under a yyyyMMddHHmmss timestamp plus
                    // five random digits, so two captures in the same second still get distinct
                    // names.
                    String fileName = AppPaths.getCameraDir() +
                            DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                            DateUtils.randomDigits(5) + ".jpg";
                    boolean state = ImageUtils.saveBitmapAsJpeg(fileName, bitmap);
                    // When saving fails a message is shown and the method returns, so the
                    // presenter never receives that photo.
                    if (!state) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // Recycled after saving because from here on only the JPEG on disk is used.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // The presenter receives the saved copy, not the shared cache file.
                    presenter.editPhoto(fileName);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // Both extras come from the picture editor's result; without data the result
                    // is dropped.
                    if (data != null) {
                        String path = data.getStringExtra("key_image_path");
                        String time = data.getStringExtra("key_image_Time");
                        presenter.addFile(path, time);
                    }
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoPath);
                    // Compressed output path: Downloads/out_VID_ followed by the date and time to
                    // the second, formatted with the current locale, then .mp4.
                    String videoName = downloadDirectory + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getCurrentLocale()).format(new Date()) + ".mp4";
                    // videoPath is the field set by toRecordView when the capture was launched.
                    // Compression starts from that file, and only onSuccess hands a file to the
                    // presenter. On failure nothing is added and the progress indicator is hidden.
                    VideoCompressor.compress(videoPath, videoName, new VideoCompressor.CompressListener() {
                        @Override
                        public void onStart() {
                            // The progress indicator stays up for the whole compression, and the
                            // start time is stamped for the log.
                            setProgressVisible2(true);
                            videoStartTime = System.currentTimeMillis();
                            CompressLogger.appendLog(activity,"Start at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            videoEndTime = System.currentTimeMillis();
                            CompressLogger.appendLog(activity,"End at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                            // Integer division yields whole seconds: a 4,500 ms compression logs
                            // Total: 4s, and anything under 1,000 ms logs 0s.
                            CompressLogger.appendLog(activity,"Total: " + (videoEndTime - videoStartTime) / 1000 + "s" + "\n");
                            CompressLogger.saveLog(activity);

                            setProgressVisible2(false);
                            // The uncompressed recording path is passed to
                            // ImageUtil.removeFromMediaStore before the compressed file is added
                            // with the current time.
                            ImageUtil.removeFromMediaStore(activity, videoPath);

                            presenter.addFile(videoName, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFailure() {
                            setProgressVisible2(false);
                            showMsg("视频压缩失败,请重试");
                        }

                        // Progress updates are not shown; only start, success and failure change
                        // the UI.
                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                }
                break;
            case 11:
                // The report screen returns its id under result_report_id.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String inspectID = data.getStringExtra("result_report_id");
                    presenter.setReportId(inspectID);
                }
                break;
        }
    }
    /**
     * Locale for the date formats in video file names and the compression log: the first
     * LocaleList entry on Android 7 and above, the single Configuration.locale below.
     */
    private Locale getCurrentLocale(){
        Configuration config = getResources().getConfiguration();
        // android 7.0及以上通过LocaleList实现。
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? getLocaleFromList(config) : getLocaleLegacy(config);
    }
    public static Locale getLocaleLegacy(Configuration config) {
        return config.locale;
    }
    @TargetApi(android.os.Build.VERSION_CODES.N)
    public static Locale getLocaleFromList(Configuration config) {
        return config.getLocales().get(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item triggers the discard check, yet true is returned for every item, so
        // no selection is passed on to other handlers.
        if (item.getItemId() == android.R.id.home) {
            presenter.confirmDiscard();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attachments reload on each resume, including the return from the camera, editor, viewer
        // and report screens.
        presenter.loadFiles();
    }
    @Override
    public void onDataChanged(List<SpaceLineBean> dataList) {
        // Called by SpaceLineAdapter when its rows change; the full list goes to the presenter.
        presenter.updateSpaceLines(dataList);
    }
}
