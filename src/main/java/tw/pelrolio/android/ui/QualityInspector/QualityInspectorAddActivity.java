/*
 * Edit screen for one scoring entry of a quality inspection: site, content, score, requirement,
 * date, question type, a state choice and a photo grid. The activity is a passive view. onCreate
 * passes the launching intent to a QuestionEditPresenter, which fills fields and shows or hides
 * the save/update/delete buttons through the setters below, and every tap or photo result goes
 * back to it. Photos come from the camera (request code 3), a single-image picker (9) or the
 * picture editor (4). Camera and picker images are copied into a newly named JPEG before the
 * presenter gets the path.
 */
package tw.pelrolio.android.ui.QualityInspector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.databinding.DialogNumberBinding;
import tw.pelrolio.android.databinding.ScoreFormBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionAddContract;
import tw.pelrolio.android.ui.QualityInspector.presenter.QuestionEditPresenter;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.MyRadioGroup;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 描述：质量检查问题新增/编辑/修改
 */
@Instrumented
public class QualityInspectorAddActivity extends BaseActivity implements ImageGridAdapter.ImageActionListener ,InspectionAddContract.InspectionAddView {

    /**
     * Created on the first add-image tap and reused on later taps, so its size, focus, dismiss
     * listener and animation are set only once.
     */
    private PopupWindow popupWindow;
    private InspectionAddContract.InspectionAddPresenter presenter;

    private ImageGridAdapter adapter;
    private ScoreFormBinding binding;

    /**
     * Keys for intent extras; each string equals the name of its constant.
     */
    public static final String mTaskId = "mTaskId";
    public static final String mQualityInspectorAddId = "mQualityInspectorAddId";
    public static final String mScoreItemID = "mScoreItemID";
    public static final String mTaskStandardId = "mTaskStandardId";
    public static final String mCheckItemID = "mCheckItemID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);

        initStatusBar(true);
         // binding is assigned before the presenter receives the intent, because every view setter
         // below writes through binding and would throw on a null field.
         binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_inspector_add);
         presenter = new QuestionEditPresenter(this);
        presenter.handleIntent(getIntent());
    ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.toolbarTitle.setText("加扣分项");
    }

    @Override
    public void initRecycleView() {
        // The activity serves as both context and ImageActionListener, so add, open and delete
        // taps in the grid arrive at onAddImageClick, onImageClick and onImageDelClick; the grid
        // shows three columns.
        adapter = new ImageGridAdapter(this,this);
        adapter.setShowDeleteButton(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setHasFixedSize(true);
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        binding.rvImages.setNestedScrollingEnabled(false);
        binding.rvImages.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorAddActivity.class);
                // Tapping the type field only asks the presenter for data; the type list is shown
                // from toSelectType.
                presenter.loadData();
            }
        });

        // For builds whose VERSION_TYPE starts with this prefix, the second state button is
        // hidden, so only the first state can be picked.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            binding.rbState2.setVisibility(View.GONE);
        }

        binding.rgState.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // The presenter receives the checked button's visible label, not its id, so
                // renaming a button's text changes the value the presenter gets.
                RadioButton bt = findViewById(checkedId);
                presenter.requestType(bt.getText().toString());
            }
        });

        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorAddActivity.class);

                DatePickDialogView dateTimePicKDialog = new DatePickDialogView(QualityInspectorAddActivity.this);
                // tvDate is given to the picker as its target, and save and update read the date
                // back from tvDate's text in yyyy-MM-dd form; the text is the only place the
                // chosen date is kept here.
                dateTimePicKDialog.dateTimePicKDialog(binding.tvDate, true,false,"yyyy-MM-dd").show();
            }
        });


        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorAddActivity.class);
                // Save and update both send five trimmed strings in the same order: site, content,
                // score, requirement, date. For example, a score typed as " 3 " arrives as "3".
                presenter.saveDetail(binding.edSite.getText().toString().trim(),
                        binding.edContent.getText().toString().trim(),
                        binding.edScore.getText().toString().trim(),
                        binding.edRequire.getText().toString().trim(),
                        binding.tvDate.getText().toString().trim()
                );
            }
        });
        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorAddActivity.class);
                presenter.updateDetail(binding.edSite.getText().toString().trim(),
                        binding.edContent.getText().toString().trim(),
                        binding.edScore.getText().toString().trim(),
                        binding.edRequire.getText().toString().trim(),
                        binding.tvDate.getText().toString().trim()
                );

            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorAddActivity.class);
                presenter.deleteItem();
            }
        });
    }

    /**
     * The visibility arguments are View constants such as View.VISIBLE or View.GONE, passed to the
     * view unchanged.
     */
    @Override
    public void setTvSaveVisible(int visible) {
        binding.tvSave.setVisibility(visible);
    }

    @Override
    public void setTvUpdateVisible(int visible) {
        binding.tvUpdate.setVisibility(visible);
    }

    @Override
    public void setTvDeleteVisible(int visible) {
        binding.tvDelete.setVisibility(visible);
    }

    @Override
    public void setTvTitleText(String text) {
        binding.tvTitle.setText(text);
    }

    @Override
    public void setTvContentText(String text) {
        binding.tvContent.setText(text);
    }

    @Override
    public void setEdSiteText(String text) {
        binding.edSite.setText(text);
    }

    @Override
    public void setEdContentText(String text) {
        binding.edContent.setText(text);
    }

    @Override
    public void setTvTypeText(String text) {
        binding.tvType.setText(text);
    }

    /**
     * Checks one of the two state buttons; a checked change triggers the listener from
     * initListener, which sends that button's label to the presenter.
     */
    @Override
    public void setState1Checked(boolean isCheck) {
        binding.rbState1.setChecked(isCheck);
    }

    @Override
    public void setState2Checked(boolean isCheck) {
        binding.rbState2.setChecked(isCheck);
    }

    @Override
    public void setEdRequireText(String text) {
        binding.edRequire.setText(text);
    }

    @Override
    public void setTvDateText(String text) {
        binding.tvDate.setText(text);
    }

    /**
     * Builds with the prefixed VERSION_TYPE must have location service on before the camera opens:
     * otherwise a message is shown and nothing else happens; when it is on, LocationHelper is
     * started first. The photo is written to the fixed cache file image.jpg, which only case 3 of
     * onActivityResult reads back, so results are handled only for requestCode 3.
     */
    @Override
    public void toCameraView(int requestCode) {
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if (!getLoCation(this)) {//检测GPS位置服务是否开启
                showMsg("系统检测到未开启定位服务");
                return;
            }
            LocationHelper.start();

        }
        // From M onward, missing storage access only shows a message and requests nothing. Missing
        // camera access requests CAMERA with code 1 and does not open the camera on this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(AppPaths.getCacheDir(), "image.jpg");
                    Uri fileUri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppPaths.getCacheDir(), "image.jpg");
            Uri fileUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picker returns its result in the select_result string-list extra, which case 9 of
     * onActivityResult reads; only the first path in that list is used.
     */
    @Override
    public void toSelectView(int requestCode) {
        // 启动多图选择器
        MultiImageSelector.create()
                // 是否显示摄像切换按钮
                .showCamera(false)
                // 单选
                .count(1)
                .single().start(QualityInspectorAddActivity.this, requestCode);
    }

    @Override
    public void toPictureView(String path) {
        // Opens the picture editor with request code 4; case 4 of onActivityResult reads its
        // key_image_path and key_image_Time extras.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("Task_Type", "品质督查");

        startActivityForResult(intent, 4);
    }

    @Override
    public void setImageList(List<String> paths) {
        adapter.setItems(paths);
    }

    @Override
    public void toSelectType(final List<QuestionTypeBean> questionTypes) {

        // Single-select dialog that lists each type by its Name field; the selected list is passed
        // whole to presenter.setQuestionTypes.
        SelectDialog.builder(this).setItems(questionTypes).setDisplayFields("Name").setMultiSelect(false).setListener(new SelectDialog.OnSelectListener<QuestionTypeBean>() {
            @Override
            public void onSelected(List<QuestionTypeBean> selectedItems) {
                presenter.setQuestionTypes(selectedItems);
            }
        }).build().show();
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * The local binding shadows the activity's field, so the confirm handler reaches edScore
     * through QualityInspectorAddActivity.this.binding. The dialog stays open with a message when
     * the input is out of range or can't be parsed, and closes only after an in-range value has
     * been written.
     */
    @SuppressLint("SetTextI18n")
    public void showDialog(final float min, final float max, float value) {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        final DialogNumberBinding binding =DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.dialog_number,null,false);
        d.setView(binding.getRoot());
        final AlertDialog dialog = d.create();

        binding.tvHint.setText("请输入加扣分 "+min+" ~ "+max);
        binding.etNumber.setText(String.valueOf(value));
        // The signed and decimal flags allow a minus sign and a point, so a value such as -1.5 can
        // be typed.
        binding.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorAddActivity.class);
                dialog.dismiss();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorAddActivity.class);
                try {
                    float score = Float.parseFloat(binding.etNumber.getText().toString().trim());
                    // Both bounds are inclusive. With min -5 and max 5, entering 6 shows the
                    // maximum message and keeps the dialog open, while -5 is accepted.
                    if (score > max) {
                        showMsg("最大输入 " + max);
                    } else if (score < min) {
                        showMsg("最小输入 " + min);
                    } else {
                        // "#.##" rounds to at most two decimals and drops trailing zeros, so 3.0
                        // is shown as "3" and 1.256 as "1.26".
                        QualityInspectorAddActivity.this.binding.edScore.setText(new DecimalFormat("#.##").format(score));
                        dialog.dismiss();
                    }
                } catch (NumberFormatException e) {
                    showMsg("输入格式错误");
                }

            }
        });

        dialog.show();
    }

    @Override
    public void setEdScoreLimit(final float min, final float max, final float value) {
        binding.edScore.setEnabled(true);
        binding.edScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorAddActivity.class);

                showDialog(min, max, value);
            }
        });
    }

    @Override
    public void setEdScoreEnable(float value) {
        binding.edScore.setText(String.valueOf(value));
        binding.edScore.setEnabled(false);
        binding.edScore.setOnClickListener(null);
    }

    /**
     * The window is dimmed to 0.5 while the bottom popup is shown. Each button and the dismiss
     * listener set alpha back to 1. Camera passes 3 to presenter.loadItemAt and album passes 9 to
     * presenter.selectImage; these match the request-code cases in onActivityResult.
     */
    @Override
    public void onAddImageClick() {
        final SelectCameraBinding binding =DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.select_camera_new,null,false);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        //设置背景透明度
        setBackgroundAlpha(0.5f);

        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorAddActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
                presenter.loadItemAt(3);
            }
        });

        binding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorAddActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
                presenter.selectImage(9);
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorAddActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onImageClick(int position,String imagePath,List<String> images) {
        // The viewer gets its own copy of the list and opens at the tapped position, with a
        // placeholder for images that can't be loaded.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(new ArrayList<>(images))
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onImageDelClick(String imagePath) {
        // Only the presenter is told about the deletion; in this class the grid's list is replaced
        // only through setImageList.
        presenter.removePicture(imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles three request codes: 3 for camera, 9 for picker and 4 for editor. Any other code
        // does nothing.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    // Progress is shown, then the decode and save are handed to run(...). Progress
                    // is hidden whether the save succeeds or fails, and presenter.saveItem is only
                    // reached through post(...) after a successful save.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                            // Name is the camera dir, a 14-digit yyyyMMddHHmmss timestamp, five
                            // characters from DateUtils.randomDigits(5), then ".jpg".
                            final String fileName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                            // Every capture overwrites the same cache file image.jpg, so each
                            // photo has to be copied out under its own name before the next
                            // capture.
                            if (ImageUtils.saveBitmapAsJpeg(fileName, bitmap)) {
                                // The bitmap is recycled once the save has been attempted.
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }

                                setProgressVisible(false);
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.saveItem(fileName);
                                    }
                                });

                            } else {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                            }

                        }
                    });
                }

                break;
            case 9:

                // A cancelled pick or missing data returns without any message.
                if (resultCode != RESULT_OK) {
                    return;
                }

                if (data == null) {
                    return;
                }

                List<String> mImages = data.getStringArrayListExtra("select_result");
                // Only the first returned path is used; an empty list or an empty first path shows
                // a message and stops.
                if (CommonUtils.isEmptyList(mImages) || CommonUtils.isEmptyString(mImages.get(0))) {
                    showMsg("图片读取失败,请重试(路径不存在)");
                    return;
                }

                final File file = new File(mImages.get(0));
                // The file's existence is checked here, before any progress is shown or decoding
                // is started.
                if (!file.exists()) {
                    showMsg("图片读取失败,请重试(文件不存在)");
                    return;
                }

                setProgressVisible(true);
                run(new Runnable() {
                    @Override
                    public void run() {
                        // The picked image is re-encoded into the app's camera dir under a new
                        // name, so the presenter gets a path inside that folder and not the
                        // picker's original path.
                        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                        final String fileName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                        if (ImageUtils.saveBitmapAsJpeg(fileName, bitmap)) {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }

                            setProgressVisible(false);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.saveItem(fileName);
                                }
                            });

                        } else {
                            setProgressVisible(false);
                            showMsg("图片保存失败,请重试");
                        }

                    }
                });

                break;

            case 4:

                // The edited image's path and time go to presenter.saveScore; a cancelled result
                // or null data is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("key_image_path");
                        String time = data.getStringExtra("key_image_Time");
                        presenter.saveScore(filePath, time);
                    }
                }

                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityInspectorAddActivity.class);
        // Every menu item is reported as handled because true is always returned, but only the
        // home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * exit() and the home button both go through this override, so both are reported to
     * ActivityInfo after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
    @Override
    public void onPause() {
        // ActivityInfo calls wrap each lifecycle super call: start and resume traces are opened
        // before the super call and closed after it.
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
