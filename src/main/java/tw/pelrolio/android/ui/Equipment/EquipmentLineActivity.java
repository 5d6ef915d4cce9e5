/*
 * Runs one equipment check form on screen: it shows the equipment's inspection lines, attached
 * photos and videos, a pass or fail conclusion, a running status, the people who did the work and
 * a note. The activity builds an EquipmentMaintenancePresenter in onCreate, hands it the launching
 * Intent and then carries out the overridden view methods: setting up the toolbar and lists,
 * filling fields, opening dialogs and starting other screens. Button taps, list edits and dialog
 * choices are passed back to the presenter. Photos, edited pictures, gallery picks, recordings and
 * report ids come back through onActivityResult, keyed by request codes 3, 4, 5, 9 and 11. There,
 * images are re-saved as JPEGs and videos are compressed before their paths reach the presenter.
 * onResume asks the presenter to reload files each time the screen returns. videoPath is the one
 * piece of capture state kept across activity recreation.
 */
package tw.pelrolio.android.ui.Equipment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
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
import android.view.KeyEvent;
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
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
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

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.ProjectItemAdapter;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.equipment.EquipmentLineAdapter;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.databinding.AcceptanceDetailBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.LineView;
import tw.pelrolio.android.ui.Equipment.maintenance.EquipmentMaintenancePresenter;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentReportView;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements the file grid's and line list's listener interfaces, so taps and edits in both
 * adapters come back to this activity. It also implements EquipmentReportView, whose methods are
 * the overrides below.
 */
@Instrumented
public class EquipmentLineActivity extends BaseActivity implements EquipmentLineAdapter.OnEditListener,
        FileTypeAdapter.FileTypeAdapterListener, EquipmentReportView {


    public static final String param = "EquipmentBean";
    public static final String type = "Type";
    public static final String tskType = "tskType";
    public static final String isDone = "isDone";
    private AcceptanceDetailBinding binding;
    private LineView presenter;
    private FileTypeAdapter fileAdapter;
    private EquipmentLineAdapter lineAdapter;
    private View cameraPopupView;//相机布局
    private PopupWindow popupWindow;//相机弹出框
    /**
     * Created on the first call to showDialog and reused afterwards. Each call replaces its items,
     * so the list always shows the strings from the latest call.
     */
    private ProjectItemAdapter statusDialogAdapter;
    /**
     * Worked out once, when the activity is constructed. Case 5 of onActivityResult writes
     * compressed videos into this public Downloads folder.
     */
    private final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * videoStartTime and videoEndTime are set in the compressor's onStart and onSuccess callbacks,
     * and only feed the elapsed seconds written to the compress log.
     */
    private long videoStartTime;
    private long videoEndTime;
    /**
     * Set in toRecordView just before the recorder starts, then read in case 5 as the source file
     * for compression. The camera app runs in front of this activity, so the activity may be
     * recreated before the result arrives; the value is saved in onSaveInstanceState and restored
     * in onCreate for that case.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This trace call and the one at the end bracket the whole onCreate body, including the
        // presenter setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Only a recreated activity has a saved Bundle. On a first launch, videoPath stays null
        // until a recording starts.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("videoPath");
        }
        //通知栏处理
        initStatusBar(true);
        // Every view method in this class reads binding, so it is assigned before the presenter is
        // built and given the Intent.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_line);
        presenter = new EquipmentMaintenancePresenter(this);
        // The presenter reads the screen's input from the launching Intent.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate. The key must match "videoPath" in both places.
        outState.putString("videoPath", videoPath);
    }


    @Override
    public void initActionBar(String titleText) {
        // The toolbar's own title is blanked and the text goes into the custom tvTitle view, so
        // the title does not appear twice.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home arrow sends android.R.id.home to onOptionsItemSelected, which routes it to
        // presenter.exitPage like the back key.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText(titleText);
    }

    @Override
    public void initRecyclerView() {
        fileAdapter = new FileTypeAdapter(this, this);
        // The file grid has three columns. Span sizes come from GridSpanSizeLookup, built on the
        // same adapter and layout manager, so an item may fill more than one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, gridLayoutManager));
        binding.rvMain.setLayoutManager(gridLayoutManager);
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(fileAdapter);

        // The activity is passed as the OnEditListener, so edits made inside line items come back
        // through onEditer.
        lineAdapter = new EquipmentLineAdapter(this, this);
        binding.rvLine.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLine.setHasFixedSize(true);
        binding.rvLine.setItemAnimator(new DefaultItemAnimator());
        binding.rvLine.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvLine.setAdapter(lineAdapter);
    }

    @Override
    public void toReport(String taskEquiID, String equiID, String equiIdName, String regionalPlace, String regionalID, String planContent, String title, String taskId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an instance of the report screen already on top instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportPublicActivity.class);
        intent.putExtra("taskEquiID", taskEquiID);
        intent.putExtra("equiID", equiID);
        intent.putExtra("isPlan", true);
        intent.putExtra("equiIdName", equiIdName);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("RegionalID", regionalID);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", taskId);
        // Request code 11 is matched in onActivityResult, which reads "result_report_id" from the
        // returned Intent.
        startActivityForResult(intent, 11);
    }

    @Override
    public void initListener() {
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, EquipmentLineActivity.class);
                // The note text is read at the moment of the tap and passed as a plain string to
                // checkInput.
                presenter.checkInput(binding.etNote.getText().toString());
            }
        });
        binding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, EquipmentLineActivity.class);
                presenter.toReport();
            }
        });
        binding.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                presenter.choosePhotoType();
            }
        });
        binding.tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, EquipmentLineActivity.class);
                presenter.chooseVideoType();
            }
        });
        binding.rgConclusion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The checked id is turned back into its view. When the group is cleared,
                // RadioGroup reports -1 and findViewById returns null, so selectRadio then gets
                // null.
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                presenter.selectRadio(radioButton);
            }
        });
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, EquipmentLineActivity.class);
                presenter.chooseStatus();
            }
        });
        binding.tvDoneUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, EquipmentLineActivity.class);
                presenter.chooseDoneUsers();
            }
        });
    }

    /**
     * The popup and its inflated layout are created on the first call and kept in fields, so later
     * calls show the same window again.
     */
    @SuppressLint("InflateParams")
    @Override
    public void showSelectCamera() {
        if (cameraPopupView == null) {
            cameraPopupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (popupWindow == null) {
            // The popup is MATCH_PARENT in both directions, so its translucent dark background
            // covers the whole screen behind the buttons.
            popupWindow = new PopupWindow(cameraPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A focusable popup with a background drawable set receives the back key and outside
            // touches, and either one dismisses it.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }

        // The listeners are set again on every call, replacing the old ones, so each button has
        // exactly one listener at a time.
        cameraPopupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                popupWindow.dismiss();
                // 3 is the request code handled by case 3 of onActivityResult, which reads the
                // captured photo back from the cache file.
                toCameraView(3);
            }
        });

        cameraPopupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                popupWindow.dismiss();
                // 9 becomes the request code of the image picker and is handled by case 9 of
                // onActivityResult.
                toSelectView(9);
            }
        });

        cameraPopupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                popupWindow.dismiss();
            }
        });

        // The popup is anchored to the root of the decor view and centred. Offsets are zero
        // because it fills the screen.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }



    @Override
    public void showState() {
        // Asks whether to save, warning that saved data can no longer be changed.
        // presenter.saveResult runs only after the user confirms. Cancel just closes the dialog.
        new CustomAlertDialog(this).build().reset().setTitle("提示").setMessage("是否保存，保存后将不可修改数据")
                .setSingleButton("取消", null).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                presenter.saveResult();
            }
        }).show();

    }

    @Override
    public void setRgConclusionEnable(boolean enabled) {
        // Only the enabled state of the two conclusion buttons follows the flag. rbService is
        // always made visible and then follows the flag too.
        binding.rbConclusionTrue.setEnabled(enabled);
        binding.rbConclusionFalse.setEnabled(enabled);
        binding.rbService.setVisibility(View.VISIBLE);
        binding.rbService.setEnabled(enabled);
    }

    @Override
    public void showDoneUserDialog(List<JhUserBean> listBeanArrayList) {
        // Multi-select list showing each user's UserName field. Only the list chosen in onSelected
        // goes to presenter.setDoneUsers; nothing is sent if the dialog closes without a choice.
        SelectDialog.builder(this).setItems(listBeanArrayList).setDisplayFields("UserName").setMultiSelect(true).setListener(new SelectDialog.OnSelectListener<JhUserBean>() {
            @Override
            public void onSelected(List<JhUserBean> items) {
                presenter.setDoneUsers(items);
            }
        }).build().show();
    }

    @Override
    public void toSelectView(int select) {
        // Picks exactly one image, with no camera tile, and uses select as the request code.
        // showSelectCamera passes 9, so the result lands in case 9.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, select);
    }

    @Override
    public void showSelectDialog() {
        // Bottom sheet at full width. The numbers 3 and 5 passed to startCapture here and in
        // showSelectVideoDialog equal the photo and video request codes handled in
        // onActivityResult.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final DialogInspectionBinding dialogInspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogInspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // Everything, including dialog.show, sits inside this check. If the dialog has no window,
        // nothing appears and no listener is set.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp;
            // Gravity BOTTOM, zero decor padding and MATCH_PARENT width together make the dialog a
            // full-width sheet at the bottom of the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogInspectionBinding.tvTitle.setText("图片类型");
            dialogInspectionBinding.tvTitle.setVisibility(View.VISIBLE);
            dialogInspectionBinding.titleDivider.setVisibility(View.VISIBLE);
            dialogInspectionBinding.tvFirst.setText("正常设备");
            dialogInspectionBinding.tvFirst.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogInspectionBinding.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                    dialog.dismiss();
                    //正常
                    presenter.startCapture("正常设备", 3, false);
                }
            });
            // show is called before the second row is set up. The text, colour and listener set
            // afterwards still apply to the view already on screen.
            dialog.show();
            dialogInspectionBinding.tvSecond.setText("问题设备");
            dialogInspectionBinding.tvSecond.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogInspectionBinding.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                    dialog.dismiss();
                    //异常
                    presenter.startCapture("问题设备", 3, false);
                }
            });


            dialogInspectionBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showSelectVideoDialog() {
        // Same layout and window setup as showSelectDialog. Only the title differs, and each
        // choice passes 5 and true to startCapture instead of 3 and false.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final DialogInspectionBinding dialogInspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogInspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogInspectionBinding.tvTitle.setText("视频类型");
            dialogInspectionBinding.tvTitle.setVisibility(View.VISIBLE);
            dialogInspectionBinding.titleDivider.setVisibility(View.VISIBLE);
            dialogInspectionBinding.tvFirst.setText("正常设备");
            dialogInspectionBinding.tvFirst.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogInspectionBinding.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                    dialog.dismiss();
                    //正常
                    presenter.startCapture("正常设备", 5, true);
                }
            });
            dialog.show();
            dialogInspectionBinding.tvSecond.setText("问题设备");
            dialogInspectionBinding.tvSecond.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            dialogInspectionBinding.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                    dialog.dismiss();
                    //异常
                    presenter.startCapture("问题设备", 5, true);
                }
            });


            dialogInspectionBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toRecordView(int videoCode) {
        // From API 23 on, storage permission is only checked here, never requested; without it the
        // user gets a message and nothing else happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(this).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                // If the camera permission is missing it is requested with code 2, and this call
                // returns without recording. Recording starts only on a later call once the
                // permission is granted.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);

                    // The name is the current time in milliseconds plus ".mp4" in the app file
                    // folder. The value is stored in the field, and case 5 reads it back once the
                    // recording finishes.
                    videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File file = new File(videoPath);
                    // The recorder gets a FileProvider content Uri rather than a file Uri, because
                    // newer Android versions refuse to hand file Uris to other apps.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getFileProviderName(this), file));//传递路径
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//画质1最高，0最低
                    // The limit is in seconds, so a recording stops after 10 seconds.
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//时长限制
                    startActivityForResult(intent, videoCode);
                }
            }
        } else {
            // Below API 23 there is no runtime permission check, and a plain file Uri to the same
            // kind of timestamped path is passed.
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));//传递路径
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//画质1最高，0最低
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//时长限制
            startActivityForResult(intent, videoCode);
        }
    }

    @Override
    public void setEquipmentLineList(List<EquipmentLineBean> equipmentLineBean, boolean isState) {
        // The lines and the isState flag go to the adapter together; how isState changes the rows
        // is up to EquipmentLineAdapter.
        lineAdapter.setLines(equipmentLineBean, isState);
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
    public void setLlDoneUserVisible(int visible) {
        binding.llDoneUser.setVisibility(visible);
    }

    @Override
    public void setTvDoneUserText(String text) {
        binding.tvDoneUser.setText(text);
    }

    @Override
    public void tvStatesText(String content) {
        binding.tvState.setText(content);
    }

    @Override
    public void showDialog(List<String> strings) {
        // The adapter is reused between calls and refilled here, so items from an earlier opening
        // never remain.
        if (statusDialogAdapter == null) {
            statusDialogAdapter = new ProjectItemAdapter(this);
        }
        statusDialogAdapter.setItems(strings);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_status, null);
        final EditText editText = view.findViewById(R.id.et_text);
        ImageView imageView = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);

        builder.setView(view);
        // Because the dialog cannot be cancelled, back and outside touches do nothing; picking a
        // list item is the only way this code closes it.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, EquipmentLineActivity.class);
                // The clear icon only empties the text box; the list items are left as they are.
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setAdapter(statusDialogAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CrashTrail.getInstance().onItemClickEnter(view, i, EquipmentLineActivity.class);
                // The text at the tapped position becomes the new running status, then the dialog
                // closes.
                presenter.setRunningStatus(statusDialogAdapter.getItemText(i));
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void exit(boolean finish) {
        // With true, the user must confirm giving up the form before the activity finishes; with
        // false it finishes at once.
        if (finish) {
            new CustomAlertDialog(this).build().reset().setTitle("提示").setMessage("要放弃填写吗?")
                    .setSingleButton("取消", null).setRightButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineActivity.class);
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    public void toCameraView(int camera) {
        // Only builds whose VERSION_TYPE string starts with "longtai" need location here. If
        // getLoCation returns false, a message is shown and the camera is not opened.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!getLoCation(this)) {
                showMsg("系统检测到未开启定位服务");
                return;
            } else {
                LocationHelper.getInstance();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same permission handling as toRecordView: storage permission is only checked, and a
            // missing camera permission is requested with code 1 and ends this call.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Every capture writes to the same cache file, image.jpg, overwriting the last
                    // one. Case 3 reads this fixed path and copies it to a unique name.
                    File file = new File(AppPaths.getCacheDir(), "image.jpg");
                    // On API 23 exactly, a file Uri is still used. Above it, a FileProvider
                    // content Uri is passed so the camera app may write the file.
                    Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ?
                            Uri.fromFile(file) :
                            FileProvider.getUriForFile(this, getFileProviderName(this), file);
                    Log.e("CameraLog", getFileProviderName(this));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//传递路径

                    startActivityForResult(intent, camera);//回调
                }
            }
        } else {
            // Below API 23 no permission check is made and a plain file Uri to the same image.jpg
            // is passed.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg"));
            Log.e("CameraLog", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//传递路径
            startActivityForResult(intent, camera);//回调
        }
    }

    @Override
    public void toPictureEditerView(String path, String name) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        // The editor gets the picture path, the point name and a fixed task type. Request code 4
        // is handled in case 4, which reads "key_image_path" and "key_image_Time".
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", name);
        intent.putExtra("Task_Type", "设备");
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        //查看图片
        Intent view = new Intent();
        view.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        view.setClass(EquipmentLineActivity.this, PictureViewActivity.class);
        view.putExtra("Path", path);
        startActivity(view);
    }

    @Override
    public void toVideoView(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The Uri comes from FileOpenUtil.playableUri, which also receives the intent, and the
        // MIME type is fixed to video/mp4.
        Uri uri = FileOpenUtil.playableUri(intent, path);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void setRbTrueSelected(boolean checked) {
        binding.rbConclusionTrue.setChecked(checked);
    }

    @Override
    public void setRbFalseSelected(boolean checked) {
        binding.rbConclusionFalse.setChecked(checked);
    }

    @Override
    public void setLlMenuVisible(int visibility) {
        binding.llMenu.setVisibility(visibility);
    }

    @Override
    public void setTvEquipmentNumText(String text) {
        binding.tvEquipmentNum.setText(text);
    }

    @Override
    public void setEtNoteEnable(boolean enabled) {
        binding.etNote.setEnabled(enabled);
    }

    @Override
    public void setEtNoteText(String text) {
        binding.etNote.setText(text);
    }

    /**
     * This one is not part of the interfaces; it only toggles the delete option on the file
     * adapter.
     */
    public void setDelFileEnable(boolean enabled) {
        fileAdapter.setDeleteEnabled(enabled);
    }


    @Override
    public void setFileList(List<FileTypeBean> fileTypeBeans, boolean isState) {
        // Adding is always turned off in the grid, since photos and videos come from the buttons.
        // Deleting is allowed only while isState is false.
        fileAdapter.setItems(fileTypeBeans);
        fileAdapter.setDeleteEnabled(!isState);
        fileAdapter.setAddEnabled(false);
    }

    @Override
    public void saveOk() {
        finish();
    }

    /**
     * A tap on a single file from the file adapter is passed to presenter.openFile unchanged.
     */
    @Override
    public void onClick(String path) {
        presenter.openFile(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {
        // Any path containing "mp4" anywhere, for example ".../out_VID_x.mp4", goes to the
        // presenter as a video. Every other path opens the image pager at position over the whole
        // list, which must be an ArrayList at runtime for the cast.
        if (path.contains("mp4")) {
            presenter.openFile(path);
        } else {
            ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData((ArrayList<String>) paths).setPosition(position)
                    .setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build());
        }
    }

    @Override
    public void onDelClick(String path) {
        // Deletion is left to the presenter, which gets only the file path.
        presenter.deleteFile(path);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Platform ordering: this runs before onResume, so results reach the presenter before
        // presenter.loadFiles() runs.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    // Reads the fixed image.jpg written by the camera and re-saves it in the
                    // camera folder under a 14-digit timestamp plus 5 random digits, for example a
                    // 19-digit name ending ".jpg", so captures never clash.
                    String path = AppPaths.getCacheDir() + File.separator + "image.jpg";

                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
                    String path1 = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    // If saving fails, the method returns before the presenter sees any path and
                    // the cache file is left as it was.
                    if (!ImageUtils.saveBitmapAsJpeg(path1, bitmap)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // The decoded bitmap is recycled once its copy is on disk, to free its pixel
                    // memory at once.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    // The presenter receives the new unique copy, not the shared cache file that
                    // the next capture would overwrite.
                    presenter.editPhoto(path1);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // With no returned data, the edited picture is dropped silently even when the
                    // result is RESULT_OK.
                    if (data != null) {
                        String path = data.getStringExtra("key_image_path");
                        String s1 = data.getStringExtra("key_image_Time");
                        presenter.addFile(path, s1);
                    }
                }
                break;
            case 9:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The progress indicator goes up here on the main thread. The decoding and
                        // saving are handed to run(...), and every outcome is posted back through
                        // post(...), which also hides the indicator.
                        setProgressVisible(true);
                        run(new Runnable() {
                            @Override
                            public void run() {
                                List<String> path = data.getStringArrayListExtra("select_result");
                                // Error codes in the messages tell the cases apart: (1) an empty
                                // or missing selection, (2) the file could not be decoded, (3) the
                                // JPEG could not be saved.
                                if (path != null && path.size() != 0) {
                                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path.get(0));
                                    if (bitmap != null) {

                                        // Same naming scheme as case 3. The path is final so the
                                        // posted Runnable can hand it to editPhoto.
                                        String s = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                        if (!ImageUtils.saveBitmapAsJpeg(s, bitmap)) {
                                            post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setProgressVisible(false);
                                                    showMsg("图片保存失败,请重试(3)");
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
                                                    presenter.editPhoto(s);
                                                }
                                            });
                                        }
                                    } else {
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                showMsg("图片保存失败,请重试(2)");
                                            }
                                        });
                                    }
                                } else {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                            showMsg("图片保存失败,请重试(1)");
                                        }
                                    });
                                }

                            }
                        });
                    }
                }
                break;
            case 11:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Stores the id of the report created on the report screen started by
                        // toReport.
                        presenter.setReportId(data.getStringExtra("result_report_id"));
                    }
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoPath);
                    // The output name uses the current time at second resolution, for example
                    // out_VID_ plus yyyyMMdd_HHmmss plus ".mp4" in Downloads, so two recordings
                    // finished in the same second get the same name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", getCurrentLocale());
                    String fileName = downloadDir + File.separator + "out_" + "VID_" + sdf.format(new Date()) + ".mp4";
                    // The raw recording at videoPath is the source. The compressed copy at
                    // fileName, not the original, is what reaches the presenter.
                    VideoCompressor.compress(videoPath, fileName, new VideoCompressor.CompressListener() {


                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            // The start time is kept in a field because onSuccess runs later, in a
                            // separate callback, and needs it for the total.
                            videoStartTime = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", getCurrentLocale());
                            CompressLogger.appendLog(EquipmentLineActivity.this, "Start at: " + sdf.format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            videoEndTime = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", getCurrentLocale());
                            CompressLogger.appendLog(EquipmentLineActivity.this, "End at: " + sdf.format(new Date()) + "\n");
                            // Integer division drops the fraction: a start at 1000 ms and an end
                            // at 6500 ms log "Total: 5s".
                            CompressLogger.appendLog(EquipmentLineActivity.this, "Total: " + ((videoEndTime - videoStartTime) / 1000) + "s" + "\n");
                            CompressLogger.saveLog(EquipmentLineActivity.this);
                            setProgressVisible(false);
                            // The raw recording is removed from the media store, then the
                            // compressed file is added with the current time as its timestamp.
                            ImageUtil.removeFromMediaStore(EquipmentLineActivity.this, videoPath);
                            presenter.addFile(fileName, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFailure() {
                            // On failure the progress bar is hidden, a message is shown, and
                            // nothing is passed to the presenter. The raw recording stays at
                            // videoPath.
                            setProgressVisible(false);
                            showMsg("视频压缩失败,请重试");
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Used only to format file names and log times. From API 24 on it takes the first locale in
     * the list; before that it reads the single config.locale field.
     */
    private Locale getCurrentLocale() {
        Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(configuration) : getSystemLocaleLegacy(configuration);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to presenter.exitPage, so the default behaviour
        // never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.exitPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentLineActivity.class);
        // The toolbar home arrow takes the same exit path as the back key.
        if (item.getItemId() == android.R.id.home) {
            presenter.exitPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Called on every resume, including the return from the camera, the editor and the report
        // screen, so the file grid is rebuilt after each onActivityResult.
        presenter.loadFiles();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onEditer(List<EquipmentLineBean> lines) {
        // The edited lines from the adapter go to the presenter as one list.
        presenter.updateLines(lines);
    }

    @Override
    public void finish() {
        // saveOk, both branches of exit and the confirm button all finish through this override,
        // so the trace call runs on each of those paths.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause trace runs before super.onPause, matching the start-of-method order used in
        // onCreate and onResume.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // The start trace wraps super.onStart and uses the simple class name, while the other
        // trace calls use the full name.
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The stop trace runs after super.onStop, so it marks the point when the activity is
        // already stopped.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
