/*
 * Lets the user draw on the photo named by an intent extra, then writes the result back over that
 * same file. onCreate creates a UtilsPresenter and calls its init. initPictureResource loads the
 * bitmap, turns it upright and places it in a GraffitiView. The Clear and Save buttons call the
 * presenter, while clearDraw and save forward to the GraffitiView. onSaved stamps the user's name
 * and the EXIF time, plus the location and point name where they apply, then saves a JPEG through
 * a temp file and returns the path and time to the caller. onError and the home button both end
 * with RESULT_CANCELED.
 */
package tw.pelrolio.android.ui.Utils;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.GraffitiBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.presenter.PictureEditerPresenter;
import tw.pelrolio.android.ui.Utils.presenter.UtilsPresenter;
import tw.pelrolio.android.ui.Utils.view.UtilsView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.view.GraffitiView;

/**
 * The activity passes itself both to the UtilsPresenter and, as the last argument, to the
 * GraffitiView it creates, so it receives callbacks from each.
 */
@Instrumented
public class PictureEditerActivity extends BaseActivity implements UtilsView, GraffitiView.GraffitiListener {

    /**
     * Input extra holding the path of the image to edit; the edited JPEG is written back to this
     * same path.
     */
    public static final String KEY_FILE_PATH = "picture_editer_file_path";
    /**
     * Result extra holding the absolute path of the saved image; it is set only together with
     * RESULT_OK.
     */
    public static final String KEY_IMAGE_PATH = "key_image_path";
    /**
     * Result extra holding the EXIF date-time string, which is read from the file before the file
     * is overwritten.
     */
    public static final String KEY_IMAGE_Time = "key_image_Time";
    /**
     * Input extra; when it is non-blank, its value is drawn as an extra red line on the saved
     * image.
     */
    public static final String point_name = "point_name";
    /**
     * Input extra naming the task type; onSaved uses it to decide whether to draw a location line.
     */
    public static final String Task_Type="Task_Type";

    private GraffitiBinding binding;

    private GraffitiView graffitiView;
    private PictureEditerPresenter presenter;

    /**
     * The loaded and possibly rotated source image. onSaved works on its own parameter of the same
     * name, so only this field's bitmap is recycled in onDestroy.
     */
    private Bitmap bitmap;

    private String filePath;

    /**
     * Both start empty, but initPictureResource replaces them with getStringExtra results, which
     * are null when the extra is absent.
     */
    private String pointName="";
    private String taskType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());//性能检测
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_picture_editer);
        // Only the presenter's init is called here; nothing in this class calls initActionBar,
        // initListener or initPictureResource itself, so any call to them comes from outside this
        // class.
        presenter = new UtilsPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());//性能检测
    }

    @Override
    public void initActionBar() {
        // The toolbar's own title is cleared, and the screen title is shown in the layout's
        // tvTitle instead.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("照片编辑");
    }

    @Override
    public void initListener() {
        // Both buttons go through the presenter, not the GraffitiView; clearDraw and save below
        // are the methods that forward to the view.
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                presenter.clear();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                presenter.save();
            }
        });
    }

    @Override
    public void initPictureResource() {
        filePath = getIntent().getStringExtra(KEY_FILE_PATH);

        pointName = getIntent().getStringExtra(point_name);

        taskType=getIntent().getStringExtra(Task_Type);

        bitmap = ImageUtil.loadScreenSizedBitmap(filePath, this);
        Log.e("编辑的照片",filePath);
        // A null bitmap, for example from a missing or unreadable file, shows a message and closes
        // the screen after a one-second delay. No GraffitiView is created on that path.
        if (bitmap == null) {
            showMsg("图片不能为空");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            // Landscape images are turned 90 degrees clockwise, so the editor always gets a
            // portrait or square bitmap. For example, 4000x3000 becomes 3000x4000, while 3000x3000
            // is left as it is.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            graffitiView = new GraffitiView(this, bitmap, null, true, this);
            graffitiView.setPaintSize(10);
            graffitiView.setIsDrawableOutside(false);
            binding.graffitiContainer.addView(graffitiView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Forwards to the GraffitiView, so it needs initPictureResource to have built one.
     */
    @Override
    public void clearDraw() {
        graffitiView.clear();
    }

    /**
     * Forwards to the GraffitiView, with the same precondition as clearDraw.
     */
    @Override
    public void save() {
        graffitiView.save();
    }

    /**
     * The edited image arrives as bitmap, and bitmap1 is recycled at once because only the first
     * is used. The parameter shadows the field, so every reassignment below changes only this
     * local image.
     */
    @Override
    public void onSaved(Bitmap bitmap, Bitmap bitmap1) {
        if (bitmap1 != null) {
            bitmap1.recycle();
        }

        // The capture time is read from the file's EXIF before the file is replaced, because
        // Bitmap.compress writes a JPEG without EXIF data and a later read would lose the time.
        String Time = DateUtils.getExifDateTime(filePath);

        // The location line is drawn only when the VERSION_TYPE string resource has the checked
        // prefix, taskType is non-blank and taskType equals one of the ten listed types. Every
        // case does the same thing, and any other type passes through with no location line.
        if(this.getString(R.string.VERSION_TYPE).startsWith("longtai")&&!CommonUtils.isBlank(taskType)) {
            switch (taskType) {
                case "设备": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "四害消杀": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "环境保洁": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "公区巡查": {
                    bitmap =addLocationWater(bitmap);
                    break;
                }
                case "绿化养护": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "品质督查": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "空房巡查": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "垃圾清运": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "安全巡更": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
                case "装修巡查": {
                    bitmap = addLocationWater(bitmap);
                    break;
                }
            }
        }

        if (!CommonUtils.isBlank(pointName)) {
            bitmap = ImageUtil.drawText2(this, bitmap, pointName, 7, Color.RED, 10, 20);//绘制点位名称
            bitmap = ImageUtil.drawAutoSizedText(this, bitmap, presenter.getDisplayName() + " 拍摄于:" + Time, 14, Color.RED, 10, 10);
        } else {
            bitmap = ImageUtil.drawAutoSizedText(this, bitmap, presenter.getDisplayName() + " 拍摄于:" + Time, 14, Color.RED, 10, 10);
        }

        // The JPEG is written at quality 50 to a sibling ".tmp" file and only then moved over the
        // original, so a failed compress leaves the original file unchanged.
        File file = new File(filePath);
        File tempFile = new File(filePath + ".tmp");

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            // A false result from compress is turned into an IOException, so it takes the same
            // onError path as a write failure.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream)) {
                throw new IOException("compress returned false");
            }
            // The stream is closed before the rename so all bytes are written out. The second
            // close in finally then has no effect, as Closeable allows.
            fileOutputStream.close();
            // The original is deleted first because File.renameTo onto an existing file is
            // platform-dependent and may fail.
            if (file.exists()) {
                file.delete();
            }
            if (!tempFile.renameTo(file)) {
                throw new IOException("rename failed");
            }

            // On success the caller receives the absolute path and the EXIF time read earlier.
            Intent intent = new Intent();
            intent.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
            intent.putExtra(KEY_IMAGE_Time, Time);
            setResult(RESULT_OK, intent);

            finish();
        } catch (Exception e) {
            e.printStackTrace();

            onError(-2, e.getMessage());
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加地址水印
     */
    @NonNull
    private Bitmap addLocationWater(Bitmap bitmap) {
        String locationDes="";
        String unKnowLocation="无法定位";
        // Uses the location LocationHelper has stored; nothing here asks for a new one. A null
        // location or a blank description falls back to the fixed "无法定位" (unable to locate) text.
        BDLocation bdLocation = LocationHelper.getInstance().getLastLocation();
        if (null!=bdLocation&&!CommonUtils.isBlank(bdLocation.getLocationDescribe())) {
            locationDes=bdLocation.getLocationDescribe();
        }else {
            locationDes=unKnowLocation;
        }
        // Drawn at the same size 7 and red colour as the point-name line, and drawText2's result
        // replaces the bitmap that was passed in.
        bitmap= ImageUtil.drawText2(this, bitmap,
                "当前位置：" + locationDes, 7, Color.RED, 10, 30);
        return bitmap;
    }


    /**
     * Ignores both the code and the message and closes with RESULT_CANCELED, so the caller sees
     * the same result as for a press of the up arrow.
     */
    @Override
    public void onError(int i, String s) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onReady() {
        // Sets the starting tool to a freehand pen at size 10, the same size used in
        // initPictureResource and by most of the popup buttons.
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.setPaintSize(10);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_edit, menu);

        // The tools item's action view is cast to a TextView. Each tap inflates a new focusable
        // popup anchored below it, and a touch outside the popup dismisses it.
        final TextView actionView = (TextView) menu.findItem(R.id.action_tools).getActionView();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                Log.e("sdadsad", "点击了");
                View view = LayoutInflater.from(PictureEditerActivity.this).inflate(R.layout.popup_picture_edit, null);
                final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setOutsideTouchable(true);
                window.showAsDropDown(actionView);
                // Each shape option sets its shape and dismisses the popup. All of them except
                // text mode also reset the paint size, with the arrow using 30 and the rest 10;
                // text mode keeps the size that was last set.
                view.findViewById(R.id.btn_text_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        graffitiView.setShape(GraffitiView.Shape.TEXT_WRITE);
                        window.dismiss();
                    }
                });
                view.findViewById(R.id.btn_hand_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
                        graffitiView.setPaintSize(10.0f);
                        window.dismiss();
                    }
                });
                view.findViewById(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        graffitiView.setShape(GraffitiView.Shape.LINE);
                        graffitiView.setPaintSize(10.0f);
                        window.dismiss();
                    }
                });
                view.findViewById(R.id.btn_arrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        graffitiView.setShape(GraffitiView.Shape.ARROW);
                        graffitiView.setPaintSize(30.0f);
                        window.dismiss();
                    }
                });
                view.findViewById(R.id.btn_holl_rect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        graffitiView.setShape(GraffitiView.Shape.HOLLOW_RECT);
                        graffitiView.setPaintSize(10.0f);
                        window.dismiss();
                    }
                });
                view.findViewById(R.id.btn_holl_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        graffitiView.setShape(GraffitiView.Shape.HOLLOW_CIRCLE);
                        graffitiView.setPaintSize(10.0f);
                        window.dismiss();
                    }
                });
                view.findViewById(R.id.btn_rotate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        // Rotation adds 90 to the view's current degree, and nothing here wraps
                        // it, so after 270 the next tap passes 360 to rotate.
                        graffitiView.rotate(graffitiView.getRotateDegree() + 90);
                        window.dismiss();
                    }
                });
                view.findViewById(R.id.btn_undo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditerActivity.class);

                        graffitiView.undo();
                        window.dismiss();
                    }
                });
            }
        });

        // Returning true makes the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PictureEditerActivity.class);

        int id = item.getItemId();
        // The up arrow cancels in the same way onError does: RESULT_CANCELED with no data intent.
        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the field's source bitmap is freed here; the bitmaps built in onSaved are not kept
        // in any field.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void finish() {
        // finish is overridden so that each exit through finish (save, error, up arrow, or a null
        // image) also reports the close to ActivityInfo.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace is opened before super.onResume and closed after it, so the time
        // measured includes the superclass work; onStart follows the same pattern.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());//性能检测
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());//性能检测
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
