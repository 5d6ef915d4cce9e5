/*
 * Shows and edits one inspection problem (object, problem type, cause, responsible and rectifying
 * units, completion time, description and photos), with all data decisions left to a
 * RectifyEditPresenter built in onCreate. The presenter reads the launching Intent and calls back
 * into the view methods here to fill fields and open selection dialogs; each choice or click is
 * handed straight back to it. Photos come from the camera (request 3), the picture editor (4) or a
 * single-image gallery pick (9). onActivityResult turns each result into a timestamp-named JPEG in
 * the camera directory before passing its path to the presenter.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taltarix.baseview.dialog.SelectDialog;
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
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.databinding.ActivityInspectionQuestionDetailBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyEditContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.StandardEditPresenterImpl;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@Instrumented
public class InspectionQuestionDetailActivity extends BaseActivity implements RectifyEditContract.RectifyEditView,
        ImageGridAdapter.ImageActionListener {

    /**
     * Assigned in onCreate before the presenter runs; every view callback below dereferences it,
     * so none may be called earlier.
     */
    private ActivityInspectionQuestionDetailBinding binding;
    /**
     * Owns the form state; this activity only forwards user input to it and renders what it sends
     * back.
     */
    private RectifyEditContract.RectifyEditPresenter presenter;

    /**
     * Created in initRecycleView, so setList must not reach it before that callback has run.
     */
    private ImageGridAdapter adapter;

    /**
     * Extra/argument key name, kept as a constant so senders and readers use the same string.
     */
    public static final String mStandardBean = "mStandardBean";
    /**
     * Built lazily on the first showSelectCamera call and then reused, so its content view,
     * dismiss listener and animation are set only once.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Trace start and end bracket the whole onCreate, including the presenter's Intent
        // handling.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must come before handleIntent, because any view method the presenter calls while
        // handling the Intent writes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_question_detail);
        presenter = new StandardEditPresenterImpl(this);
        // Passes the launching Intent so the presenter can load the item and drive the init and
        // setter callbacks.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The built-in title is blanked because the toolbar's own tvTitle text view shows the
        // heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("查验问题详情");
    }

    @Override
    public void initListener() {
        binding.tvDutyUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                // 1 tells the presenter the responsible-unit field is being chosen; the
                // reform-unit listener below sends 2 for the same dialog flow.
                presenter.selectUnit(1);
            }
        });

        binding.tvReformUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                presenter.selectUnit(2);
            }
        });

        binding.tvQuestionType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                presenter.selectQuestionType();
            }
        });


        binding.tvCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                presenter.selectCause();
            }
        });

        binding.btnAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                // The presenter decides what follows, such as showing the camera popup or opening
                // the camera directly.
                presenter.takePhoto();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override//确认描述
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                // Description is trimmed, so input made only of spaces reaches the presenter as an
                // empty string.
                presenter.saveForm(binding.edQuery.getText().toString().trim());
            }
        });
    }

    @Override
    public void initRecycleView() {
        adapter = new ImageGridAdapter(this, this);
        // Thumbnails get delete buttons but no add tile; new photos come only through btnAddImage.
        adapter.setShowDeleteButton(true);
        adapter.setShowAddButton(false);
        // Three thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvImages.setLayoutManager(manager);
        binding.rvImages.setHasFixedSize(true);
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        // Lets the grid scroll with its parent instead of scrolling on its own.
        binding.rvImages.setNestedScrollingEnabled(false);
        binding.rvImages.setAdapter(adapter);
    }

    @Override
    public void setList(List<String> data) {
        // Replaces the grid contents with the presenter's current list of image paths.
        adapter.setItems(data);
    }

    public void setTvObjectContentText(String txt) {

    }

    @Override
    public void setTvObjectNameText(String txt) {
        binding.tvObjectName.setText(txt);
    }

    @Override
    public void setTvQuestionTypeText(String txt) {
        binding.tvQuestionType.setText(txt);
    }

    @Override
    public void setEdQueryText(String txt) {
        binding.edQuery.setText(txt);
    }

    @Override
    public void setTvCauseText(String txt) {
        binding.tvCause.setText(txt);
    }

    @Override
    public void setTvDutyUnitText(String txt) {
        binding.tvDutyUnit.setText(txt);
    }

    @Override
    public void setTvReformUnitText(String txt) {
        binding.tvReformUnit.setText(txt);
    }

    @Override
    public void setTvCompleteTimeText(String txt) {
        binding.tvCompleteTime.setText(txt);
    }

    @Override
    public void toPictureEditView(String path) {
        Intent i = new Intent();
        // SINGLE_TOP keeps a second tap from stacking another editor on top of an existing one.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, PictureEditerActivity.class);
        i.putExtra("picture_editer_file_path", path);
        // Request code 4 routes the editor's result to the branch that reads key_image_path and
        // key_image_Time.
        startActivityForResult(i, 4);
    }

    public void toPictureView(String path) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, PictureViewActivity.class);
        i.putExtra("Path", path);
        startActivity(i);
    }

    @Override
    public void showUnitDialog(List<CommonUnitBean> data) {
        // Single-select list labelled by each bean's UnitName; the same dialog serves both unit
        // fields, and the result carries no field marker, only the selected beans.
        SelectDialog.builder(this)
                .setItems(data)
                .setDisplayFields("UnitName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<CommonUnitBean>() {
                    @Override
                    public void onSelected(List<CommonUnitBean> data) {
                        presenter.setUnitOptions(data);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showTypeDialog(List<ProblemTypeBean> data) {
        // Same single-select pattern as the unit dialog, labelled by each problem type's Content.
        SelectDialog.builder(this)
                .setItems(data)
                .setDisplayFields("Content")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<ProblemTypeBean>() {
                    @Override
                    public void onSelected(List<ProblemTypeBean> data) {
                        presenter.setProblemTypes(data);
                    }
                })
                .build()
                .show();
    }

    public void showSelectCamera() {
        // A fresh binding is inflated on every call, and its buttons get new listeners below.
        SelectCameraBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.select_camera_new,
                null, false);
        if (popupWindow == null) {
            // Only the take-photo and cancel buttons stay visible in the popup.
            binding.btnExtraOption.setVisibility(View.GONE);
            binding.btnSelectPhoto.setVisibility(View.GONE);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // Restores full window brightness however the popup closes, including a tap outside
            // it, since the popup is focusable.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        // Dims the activity behind the popup to half opacity while it is open.
        setBackgroundAlpha(0.5f);

        binding.btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
                // 3 matches the camera branch in onActivityResult, which reads the shared capture
                // file.
                presenter.openCamera(3);
            }
        });
        binding.btnSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
                // 9 matches the gallery branch in onActivityResult, which reads the select_result
                // list.
                presenter.openGallery(9);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionDetailActivity.class);
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });
        // Anchored to the decor view's root so the popup slides up from the bottom of the whole
        // window.
        popupWindow.showAtLocation(this.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void toCameraView(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes to this fixed cache file, overwriting the previous capture; case 3
        // in onActivityResult decodes the same path, so both names must stay equal.
        File file = new File(AppPaths.getCacheDir(), "image.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toSelectView(int requestCode) {
        // Allows one image with no camera tile; the picked path comes back in the select_result
        // extra.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode); //打开多选图片库
    }

    @Override
    public void showCauseDialog(List<LineRoomCause> data) {
        // Single-select cause list labelled by each LineRoomCause's Name.
        SelectDialog.builder(this)
                .setItems(data)
                .setDisplayFields("Name")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<LineRoomCause>() {
                    @Override
                    public void onSelected(List<LineRoomCause> data) {
                        presenter.setCauseOptions(data);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onAddImageClick() {

    }

    @Override
    public void onImageClick(int position, String url, List<String> list) {
        // Opens a pager over a copy of the path list starting at the tapped position, with a page
        // counter and downloads into "pictureviewer".
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(new ArrayList<String>(list))
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae).build());
    }

    @Override
    public void onImageDelClick(final String url) {
        // The presenter removes the path and is expected to push the updated list back through
        // setList.
        presenter.removePicture(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionQuestionDetailActivity.class);
        // Only the toolbar home arrow does anything; it closes the screen like back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, so nothing is passed on to the superclass.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result: the photo is in the shared cache file, not in the returned Intent, so
            // data is not checked here.
            case 3:
                if (resultCode == RESULT_OK) {
                    // Decodes the whole file into memory; the copy below re-encodes it as JPEG.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // Name is a 14-digit timestamp plus 5 random digits, for example a timestamp
                    // followed by 48213 gives a 19-digit stem plus ".jpg", keeping two captures in
                    // the same second apart.
                    String newPath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    // On a failed save the bitmap is left alone and the presenter is not told, so
                    // the form keeps its previous photos.
                    if (!ImageUtils.saveBitmapAsJpeg(newPath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // Frees the pixel memory once the JPEG copy exists; only the new path is
                        // kept.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        presenter.onPictureTaken(newPath);
                    }
                }
                break;

            // Picture-editor result: passes the edited image path and its time string to the
            // presenter.
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    String imagePath = data.getStringExtra("key_image_path");
                    String imageTime = data.getStringExtra("key_image_Time");
                    presenter.addPicture(imagePath, imageTime);
                }
                break;

            // Gallery result: decoding and saving run off the main thread, and every outcome is
            // posted back to hide the progress indicator.
            case 9:
                if (resultCode == RESULT_OK && data != null) {
                    // Shown before the background work starts; each of the four branches below
                    // posts setProgressVisible(false).
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // MultiImageSelector returns the chosen paths under select_result;
                            // with count(1) only the first is used.
                            List<String> list = data.getStringArrayListExtra("select_result");
                            if (list != null && list.size() != 0) {
                                final String url = list.get(0);
                                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(url);
                                // Null means the picked file could not be decoded; the (2) suffix
                                // tells this case apart from (1) empty selection and (3) save
                                // failure.
                                if (bitmap == null) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                            showMsg("图片保存失败,请重试(2)");
                                        }
                                    });
                                } else {
                                    // Same naming rule as the camera branch: 14-digit timestamp, 5
                                    // random digits, ".jpg".
                                    final String newPath = AppPaths.getCameraDir()
                                            + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                                            + DateUtils.randomDigits(5)
                                            + ".jpg";
                                    if (!ImageUtils.saveBitmapAsJpeg(newPath, bitmap)) {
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
                                        // The presenter is called on the main thread, because it
                                        // updates views in response.
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                presenter.onPictureTaken(newPath);
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Reached when the selector returns no list or an empty one.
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
                break;
        }
    }

    @Override
    public void finish() {
        // Trace report follows super.finish so the closing is recorded after the activity is
        // marked finishing.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause hook fires before the framework pause; onResume and onStart likewise bracket
        // their super calls with begin and end hooks.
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
        // Stop is reported after the framework has stopped the activity.
        ActivityInfo.stopActivity();
    }
}
