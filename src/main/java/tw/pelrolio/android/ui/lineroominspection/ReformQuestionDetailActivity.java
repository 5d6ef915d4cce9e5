/*
 * Shows one rectification item's details and lets the user attach photos and enter follow-up text,
 * acting as the view for ReformFormContract while RectifyDetailPresenter decides what is shown.
 * onCreate binds the layout and then hands the launch Intent to the presenter, which can call back
 * into the init and set methods here to fill the toolbar, listeners, image grid and text fields.
 * User actions (follow-up text, camera, gallery, delete, qualified and again buttons) are
 * forwarded to the presenter. Photos come back through onActivityResult, are re-saved as JPEGs
 * under the camera directory, and the new path is handed to onPictureAdded.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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
import tw.pelrolio.android.databinding.DialogNumberBinding;
import tw.pelrolio.android.databinding.ObjectDetailBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.ReformFormContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.RectifyDetailPresenter;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 整改问题详情页面
 */
@Instrumented
public class ReformQuestionDetailActivity extends BaseActivity implements ImageGridAdapter.ImageActionListener, ReformFormContract.ReformFormView {

    /**
     * Public Intent extra key whose string value is the same as the constant's name.
     */
    public static final String mRectifyStandardBean = "mRectifyStandardBean";
    /**
     * Data-bound views of the layout, assigned in onCreate; every view method below writes through
     * it, so none of them may run before setContentView.
     */
    private ObjectDetailBinding binding;
    private ReformFormContract.ReformFormPresenter presenter;
    /**
     * Created in initRecycleView; setList and the image callbacks assume that has already run.
     */
    private ImageGridAdapter imageAdapter;
    /**
     * Photo-source popup, built on the first showSelectCamera call and reused after that.
     */
    private PopupWindow cameraPopup;

    //region 初始化
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter receives the Intent, because the view methods
        // the presenter can call (initActionBar, the setTv methods and so on) all dereference
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reform_question_detail);
        presenter = new RectifyDetailPresenter(this);
        presenter.handleIntent(getIntent());

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String rectifyPointInfo) {
        // The title bar's toolbar becomes the action bar; its own title is blanked so that only
        // titleText shows the rectify point info.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LayoutToDrawable comes from BaseActivity and supplies the back icon; the press itself is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText(rectifyPointInfo);

    }

    @Override
    public void initListener() {
        // Each click handler first reports the click to CrashTrail and then forwards to the
        // presenter; the activity changes no state here itself.
        binding.followText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        presenter.showInputDialog();
                    }
                }
        );
        binding.btnCamera.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        presenter.takePhoto();
                    }
                }
        );

        // Both result buttons pass the follow-up text trimmed of surrounding spaces: qualified
        // goes to onRemarkEntered, again goes to onPlanEntered.
        binding.btnQualified.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        presenter.onRemarkEntered(binding.followText.getText().toString().trim());
                    }
                }
        );
        binding.btnAgain.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        presenter.onPlanEntered(binding.followText.getText().toString().trim());
                    }
                }
        );


    }

    @Override
    public void initRecycleView() {
        // The activity is both the context and the ImageActionListener, so tile taps and deletes
        // come back to onImageClick and onImageDelClick; the add tile is hidden because photos are
        // added through btnCamera.
        imageAdapter = new ImageGridAdapter(this, this);
        imageAdapter.setShowDeleteButton(true);
        imageAdapter.setShowAddButton(false);
        // Three columns; with nested scrolling turned off, the grid moves with the enclosing page
        // instead of scrolling on its own.
        GridLayoutManager mPicLayoutManager = new GridLayoutManager(this, 3);
        binding.picList.setLayoutManager(mPicLayoutManager);
        binding.picList.setHasFixedSize(true);
        binding.picList.setItemAnimator(new DefaultItemAnimator());
        binding.picList.setNestedScrollingEnabled(false);
        binding.picList.setAdapter(imageAdapter);
    }

    @Override
    public void exit() {
        finish();
    }
    //endregion

    //region set方法
    @Override
    public void setList(List<String> list) {
        // Replaces the whole grid contents with the path list from the presenter.
        imageAdapter.setItems(list);
    }

    @Override
    public void setTvObjectNameText(String mObjectNameText) {
        binding.objectNameText.setText(mObjectNameText);
    }

    @Override
    public void setTvDutyUnitText(String mDutyUnitName) {
        binding.dutyUnitText.setText(mDutyUnitName);
    }

    @Override
    public void setTvReformUnitText(String mReformUnitName) {
        binding.reformUnitText.setText(mReformUnitName);
    }

    @Override
    public void setTvQuestionTypeText(String mQuestionTypeText) {
        binding.questionTypeText.setText(mQuestionTypeText);

    }

    @Override
    public void setTvRemarkText(String mRemarkText) {
        binding.remarkText.setText(mRemarkText);

    }

    @Override
    public void setEdFollowText(String mEdFollowText) {
        binding.followText.setText(mEdFollowText);

    }

    @Override
    public void setTvPlanDataText(String mPlanData) {
        binding.planDataText.setText(mPlanData);

    }

    @Override
    public void setTvCompleteTimeText(String mCompleteTimeText) {
        binding.completeTimeText.setText(mCompleteTimeText);

    }

    @Override
    public void setTvCompleteExplainText(String mCompleteExplainText) {
        binding.completeExplainText.setText(mCompleteExplainText);
    }

    @Override
    public void setTvDegreeText(String mDegreeText) {
        binding.degreeText.setText(mDegreeText);
    }

    @Override
    public void setTvCheckTimeText(String mCheckTimeText) {
        binding.checkTimeText.setText(mCheckTimeText);
    }

    /**
     * The visibility setters take View.VISIBLE, INVISIBLE or GONE exactly as the presenter passes
     * them.
     */
    @Override
    public void setLlSaveVisible(int mSaveVisible) {
        binding.saveLayout.setVisibility(mSaveVisible);
    }

    @Override
    public void setTvCheckTimeVisible(int mCheckTimeVisible) {
        binding.checkTimeText.setVisibility(mCheckTimeVisible);
    }

    //endregion

    //region 跳转
    public void showSelectCamera() {
        final SelectCameraBinding mSelectCameraBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.select_camera_new, null, false);
        // The window is built only once and kept in cameraPopup; its dismiss listener restores
        // full background opacity however it is closed.
        if (cameraPopup == null) {
            cameraPopup = new PopupWindow(mSelectCameraBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cameraPopup.setFocusable(true); // 设置弹出窗体可获取焦点
            cameraPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
            cameraPopup.setAnimationStyle(R.style.pop_anim_style);

        }
        // Dims the activity to half opacity while the popup is up; each button and the dismiss
        // listener set it back to 1.
        setBackgroundAlpha(0.5f);
        mSelectCameraBinding.btnCamera.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        cameraPopup.dismiss();
                        setBackgroundAlpha(1f);
                        // 3 is the request code that the camera branch of onActivityResult
                        // handles.
                        presenter.openCamera(3);
                    }
                }
        );
        mSelectCameraBinding.btnAlbum.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        cameraPopup.dismiss();
                        setBackgroundAlpha(1f);
                        // 9 is the request code that the gallery branch of onActivityResult
                        // handles.
                        presenter.openGallery(9);
                    }
                }
        );
        mSelectCameraBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                cameraPopup.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        // Anchored to the decor view's root with BOTTOM gravity, so it appears along the bottom
        // edge of the screen using pop_anim_style.
        cameraPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void toCameraView(final int requestCode) {
        // The camera app writes the shot to image.jpg in the cache directory; each capture
        // overwrites it, and the code 3 branch of onActivityResult reads it back from that fixed
        // path.
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg")));
        startActivityForResult(mIntent, requestCode);
    }

    @Override
    public void toSelectView(final int requestCode) {
        // Single-image picker with no camera tile of its own; the chosen path comes back in the
        // select_result list read by the code 9 branch.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }

    @Override
    public void setFlowText(String mString) {
        binding.followText.setText(mString);
    }

    @Override
    public void toPictureEditView(String mImagePath) {
        // Request code 4: the editor's result extras key_image_path and key_image_Time are read by
        // the case 4 branch.
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(this, PictureEditerActivity.class);
        mIntent.putExtra("picture_editer_file_path", mImagePath);
        startActivityForResult(mIntent, 4);
    }

    @Override
    public void setBtnCameraVisible(int visible) {
        binding.btnCamera.setVisibility(visible);
    }

    /**
     * Despite the parameter name, this controls whether the follow-up field can be edited, not
     * whether it is shown.
     */
    @Override
    public void setEdFlowEnable(boolean visible) {
        binding.followText.setEnabled(visible);
    }

    /**
     * Shows or hides the time row and its companion view together.
     */
    @Override
    public void setLlTimeVisible(int visible) {
        binding.timeLayout.setVisibility(visible);
        binding.timeView.setVisibility(visible);
    }
    //endregion

    //region 弹出对话框
    @Override
    public void showDialog() {
        // Builds a one-off dialog from dialog_number; the input type is switched to plain text so
        // a free description can be typed.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final DialogNumberBinding mDialogNumberBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        mBuilder.setView(mDialogNumberBinding.getRoot());
        // mDialog is final so that the click listeners below can dismiss it.
        final AlertDialog mDialog = mBuilder.create();
        mDialogNumberBinding.titleText.setText("请输入");
        mDialogNumberBinding.inputEdit.setHint("请输入追加描述");
        mDialogNumberBinding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        //取消
        mDialogNumberBinding.cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        mDialog.dismiss();

                    }
                }
        );
        //确认
        mDialogNumberBinding.confirmButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReformQuestionDetailActivity.class);
                        // The presenter gets the trimmed text before the dialog closes; an empty
                        // string is passed on as it is.
                        presenter.onExplainEntered(mDialogNumberBinding.inputEdit.getText().toString().trim());
                        mDialog.dismiss();
                    }
                }
        );


        mDialog.show();
    }

    /**
     * Left empty because initRecycleView hides the add tile.
     */
    @Override
    public void onAddImageClick() {

    }

    /**
     * The path list is copied into a new ArrayList for the viewer, which opens at the tapped
     * position with numbering shown and downloads going to the pictureviewer folder.
     */
    @Override
    public void onImageClick(int position, String remark, List<String> mImagePath) {
        //点击图片后预览大图
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(new ArrayList<>(mImagePath))//图片数据
                .setPosition(position)//图片下标
                .setDownloadPath("pictureviewer")//图片下载路径
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否支持图片下载
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onImageDelClick(String mImagePath) {
        // Only the path of the tile is passed; the presenter owns the list of pictures.
        presenter.removePicture(mImagePath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReformQuestionDetailActivity.class);
        // Only the home arrow acts, but every item returns true, so none falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                //返回键处理事件
                finish();
                break;
        }
        return true;
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 3 is camera, 4 is the picture editor, 9 is the gallery picker; other
        // codes and cancelled results are ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    // Reads back the shot that toCameraView asked the camera to write, then copies
                    // it under the camera directory with a name of 14 time digits
                    // (yyyyMMddHHmmss), then 5 random digits, then .jpg, so two shots in the same
                    // second get different names unless the random digits match.
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    String photoPath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    // If the save fails, only a message is shown and nothing is added; if it
                    // succeeds, the bitmap is recycled before the presenter gets the new path.
                    if (!ImageUtils.saveBitmapAsJpeg(photoPath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();

                        }
                        presenter.onPictureAdded(photoPath);
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    // The editor returns the edited image path and its time, and both go to
                    // addPicture unchanged.
                    String mImagePath = data.getStringExtra("key_image_path");
                    String mImageTime = data.getStringExtra("key_image_Time");
                    presenter.addPicture(mImagePath, mImageTime);
                }
                break;
            case 9:
                if (resultCode == RESULT_OK && data != null) {


                    // The progress indicator is shown here, and each branch of the task below
                    // hides it again through post, including the three error messages numbered (1)
                    // to (3).
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {


                            // Only the first selected path is used, matching the single-choice
                            // picker; a null or empty list gives error (1).
                            List<String> backList = data.getStringArrayListExtra("select_result");
                            if (backList != null && backList.size() != 0) {
                                // decodeFile yields null when the file cannot be decoded, which
                                // gives error (2); a failed JPEG save gives error (3).
                                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(backList.get(0));
                                if (bitmap == null) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                            showMsg("图片保存失败,请重试(2)");
                                        }
                                    });
                                } else {
                                    // Same naming rule as the camera branch: time digits, five
                                    // random digits, then .jpg.
                                    final String photoPath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    if (!ImageUtils.saveBitmapAsJpeg(photoPath, bitmap)) {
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
                                        // The presenter hears about the new path only after the
                                        // copy is written and the bitmap recycled.
                                        post(new Runnable() {
                                            @Override
                                            public void run() {

                                                setProgressVisible(false);
                                                presenter.onPictureAdded(photoPath);
                                            }
                                        });


                                    }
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


                break;
        }
    }

    @Override
    public void finish() {
        // finishActivity is reported after super.finish, for the back arrow, exit and any other
        // call to finish.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The trace calls wrap the super calls: pause and resume are reported before super, and
        // stop after it.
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
