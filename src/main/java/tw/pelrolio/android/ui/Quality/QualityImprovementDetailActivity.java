/*
 * Shows one quality rectification record, whose id arrives under the param extra, and lets the
 * user attach photos and videos, fill in remarks and a conclusion, then submit. The activity is a
 * passive view: QualityImprovementDetailPresenter fills its fields through the setter methods,
 * enables or hides the editable parts, and decides what each tap means. The camera, video
 * recorder, and picture editor are started for result with request codes 3, 5, and 4, and
 * onActivityResult routes each result back to the presenter. The recorded video's path survives
 * recreation through the saved instance state.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.mvp.impl.QualityImprovementDetailPresenter;
import tw.pelrolio.android.ui.Quality.view.AcceptanceDetailView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtils;

/**
 * 品质整改详情：跟进人整改或提交人验收（QualityImprovementActivity 以 param 传 AbarbeitungId）
 */
@ContentView(R.layout.layout_quality_improvement_detail)
public class QualityImprovementDetailActivity extends BaseActivity implements AcceptanceDetailView, FileTypeAdapter.FileTypeAdapterListener {
    /**
     * Intent extra key; its string value is what the presenter receives in init.
     */
    public static final String param = "AbarbeitungId";

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_task_no)
    private TextView tvTaskNo;
    @ViewInject(R.id.tv_problem_type)
    private TextView tvProblemType;
    @ViewInject(R.id.tv_rectification_period)
    private TextView tvRectificationPeriod;
    @ViewInject(R.id.tv_rectification_note)
    private TextView tvRectificationNote;
    @ViewInject(R.id.tv_rectification_time)
    private TextView tvRectificationTime;
    @ViewInject(R.id.tv_check_note)
    private TextView tvCheckNote;
    @ViewInject(R.id.tv_conclusion)
    private TextView tvConclusion;
    @ViewInject(R.id.tv_reduce_name)
    private TextView tvReduceName;
    @ViewInject(R.id.tv_reduce_point)
    private TextView tvReducePoint;
    @ViewInject(R.id.tv_points)
    private TextView tvPoints;
    @ViewInject(R.id.tv_abar_name)
    private TextView tvAbarName;
    @ViewInject(R.id.et_reduce_remark)
    private EditText etReduceRemark;
    @ViewInject(R.id.et_acceptance_remark)
    private EditText etAcceptanceRemark;
    @ViewInject(R.id.rg_conclusion)
    private RadioGroup rgConclusion;
    @ViewInject(R.id.rl_acceptance_result)
    private View rlAcceptanceResult;
    @ViewInject(R.id.tv_check_result)
    private TextView tvCheckResult;
    @ViewInject(R.id.tv_check_remark)
    private TextView tvCheckRemark;
    @ViewInject(R.id.tv_approved)
    private TextView tvApproved;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    private FileTypeAdapter adapter;
    private QualityImprovementDetailPresenter presenter;
    /**
     * Target file of the video capture in progress. It is set before the recorder launches and
     * read when request code 5 returns, so it is saved with the instance state in case the
     * activity is recreated in between.
     */
    private String videoFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored here because a recreated activity receives the video result only after onCreate
        // has run.
        if (savedInstanceState != null) {
            videoFilePath = savedInstanceState.getString("videoFilePath");
        }
        initStatusBar(true);
        // Views are injected before the presenter starts, because the setters it calls use these
        // fields.
        x.view().inject(this);
        presenter = new QualityImprovementDetailPresenter(this);
        presenter.init(getIntent().getStringExtra(param));
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked because toolbarTitle shows the text instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("整改详情");
    }

    @Override
    public void clearConclusion() {
        rgConclusion.clearCheck();
    }

    /**
     * xUtils routes taps on these three ids here. The numbers passed are the request codes that
     * onActivityResult later switches on.
     */
    @Event({R.id.tv_camera, R.id.tv_record, R.id.tv_submit})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                presenter.takePhoto(3);
                break;
            case R.id.tv_record:
                presenter.recordVideo(5);
                break;
            case R.id.tv_submit:
                // A value of -1 means no radio button is checked and is sent as an empty
                // conclusion; otherwise the checked button's label text is the conclusion.
                int checked = rgConclusion.getCheckedRadioButtonId();
                presenter.submit(etReduceRemark.getText().toString(), etAcceptanceRemark.getText().toString(),
                        checked == -1 ? "" : ((RadioButton) findViewById(checked)).getText().toString());
                break;
        }
    }

    @Override
    public void initRecyclerView() {
        adapter = new FileTypeAdapter(this, this);
        // Attachments are shown in a three-column grid, and this adapter reports clicks back
        // through this activity.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setFileList(List<FileTypeBean> typeBeen) {
        adapter.setList(typeBeen);
    }

    @Override
    public void setDelFileEnable(boolean enable) {
        adapter.setEditable(enable);
    }

    @Override
    public void onClick(String path) {
        presenter.onFileClick(path);
    }

    @Override
    public void onDelClick(String path) {
        presenter.deleteFile(path);
    }

    /**
     * A list tap is handled like a single-file click; position and the path list are not used.
     */
    @Override
    public void onListClick(int position, String path, List<String> paths) {
        presenter.onFileClick(path);
    }

    @Override
    public void setRgConclusionVisible(int visible) {
        rgConclusion.setVisibility(visible);
    }

    @Override
    public void setEtAcceptanceRemarkEnable(boolean enable) {
        etAcceptanceRemark.setEnabled(enable);
    }

    @Override
    public void setEtAcceptanceRemarkBg(Drawable background) {
        etAcceptanceRemark.setBackground(background);
    }

    @Override
    public void setEtAcceptanceRemarkHint(String text) {
        etAcceptanceRemark.setHint(text);
    }

    @Override
    public void setEtReduceRemarkEnable(boolean enable) {
        etReduceRemark.setEnabled(enable);
    }

    @Override
    public void setEtReduceRemarkBg(Drawable background) {
        etReduceRemark.setBackground(background);
    }

    @Override
    public void setEtReduceRemarkHint(String text) {
        etReduceRemark.setHint(text);
    }

    @Override
    public void setRlAcceptanceResultVisible(int visible) {
        rlAcceptanceResult.setVisibility(visible);
    }

    @Override
    public void setTvProblemTypeText(String text) {
        tvProblemType.setText(text);
    }

    @Override
    public void setTvRectificationPeriodText(String text) {
        tvRectificationPeriod.setText(text);
    }

    @Override
    public void setTvRectificationNoteText(String text) {
        tvRectificationNote.setText(text);
    }

    @Override
    public void setTvRectificationTimeText(String text) {
        tvRectificationTime.setText(text);
    }

    @Override
    public void setTvCheckNoteText(String text) {
        tvCheckNote.setText(text);
    }

    @Override
    public void setTvConclusionText(String text) {
        tvConclusion.setText(text);
    }

    @Override
    public void setTvReduceNameText(String text) {
        tvReduceName.setText(text);
    }

    @Override
    public void setTvReducePointText(String text) {
        tvReducePoint.setText(text);
    }

    @Override
    public void setTvPointsText(String text) {
        tvPoints.setText(text);
    }

    /**
     * Writes into etAcceptanceRemark.
     */
    @Override
    public void setEtReduceCheckResultText(String text) {
        etAcceptanceRemark.setText(text);
    }

    /**
     * Writes into etReduceRemark.
     */
    @Override
    public void setEtReduceResultText(String text) {
        etReduceRemark.setText(text);
    }

    @Override
    public void setTvAbarNameText(String text) {
        tvAbarName.setText(text);
    }

    @Override
    public void setTvCheckResult(String text) {
        tvCheckResult.setText(text);
    }

    @Override
    public void setTvCheckRemark(String text) {
        tvCheckRemark.setText(text);
    }

    @Override
    public void setTvApprovedVisible(int visible) {
        tvApproved.setVisibility(visible);
    }

    @Override
    public void setTvApprovedInfoText(String text) {
        tvApproved.setText(text);
    }

    @Override
    public void setTvTaskNoText(String text) {
        tvTaskNo.setText(text);
    }

    /** 选审核人，默认提交人 */
    @Override
    public void showPersonList(final List<Person> personList, Person initiator) {
        // Preselects the entry whose user code equals the initiator's. If there is no match or the
        // initiator is null, checked stays -1 and nothing is preselected. Entries with a null name
        // are never preselected, and if several entries match, the last one wins.
        String[] names = new String[personList.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = personList.get(i).getUserName();
            if (initiator != null && names[i] != null && personList.get(i).getUserCode() != null
                    && personList.get(i).getUserCode().equals(initiator.getUserCode())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this).setTitle("选择审核人")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping an entry closes the dialog and passes that person to the
                        // presenter; there is no confirm button, and dismissing the dialog submits
                        // nothing.
                        dialog.dismiss();
                        presenter.submitTo(personList.get(which));
                    }
                }).create().show();
    }

    @Override
    public void toCameraView(int requestCode) {
        // From API 23 on, the camera permission is requested first and the method returns, so the
        // capture does not start in that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        // One fixed cache file is overwritten by every capture; case 3 in onActivityResult decodes
        // this same path.
        File imagePath = new File(AppPaths.getCacheDir(), "image.jpg");
        // Up to API 23 a plain file Uri is passed. Newer versions need a FileProvider content Uri,
        // since file Uris cannot be handed to other apps there.
        Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(imagePath)
                : FileProvider.getUriForFile(this, getFileProviderName(this), imagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoFilePath", videoFilePath);
    }

    @Override
    public void toRecordView(int requestCode) {
        // The name comes from the current millisecond time, so each recording gets its own file.
        videoFilePath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File videoFile = new File(videoFilePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(videoFile)
                : FileProvider.getUriForFile(this, getFileProviderName(this), videoFile));
        // Quality 1 asks the recorder for high quality, and the duration limit is 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        // Uses request code 4; the editor's result carries the edited path under key_image_path.
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileOpenUtil.playableUri(intent, path);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                // Case 3 decodes the cache image the camera wrote and saves it again as a JPEG in
                // the camera directory.
                Bitmap bm = BitmapFactory.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                // The name is the current time as yyyyMMddHHmmss followed by 5 random digits, so
                // shots taken within the same second are unlikely to clash.
                String cameraPath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                // The presenter is told only if the save succeeded; otherwise the user is asked to
                // retry.
                if (ImageUtils.saveBitmapAsJpeg(cameraPath, bm)) {
                    presenter.onPhotoTaken(cameraPath);
                } else {
                    showMsg("图片保存失败,请重试");
                }
                break;
            case 4:
                // The editor's result data may be null, in which case no file is added.
                if (data != null) {
                    presenter.addFile(data.getStringExtra("key_image_path"));
                }
                break;
            case 5:
                // The recorder wrote straight to videoFilePath, so that path is added without
                // reading the returned data.
                presenter.addFile(videoFilePath);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
