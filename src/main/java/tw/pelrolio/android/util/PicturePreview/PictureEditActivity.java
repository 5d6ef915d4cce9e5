/*
 * Opens a picture whose path comes from the launching intent, lets the user draw, write text and
 * rearrange items on it, and returns the saved JPEG's path and the source's EXIF time as the
 * activity result. initPictureResource scales the picture to the screen, wraps it in the inner
 * DoodleEditView, and attaches a gesture listener that tracks the selected item. initListener and
 * the options menu send button taps to that canvas. The canvas subclass keeps shared state in
 * step: penSizeMap holds each pen's last size, and the selection is cleared on pen change, undo,
 * clear and leaving edit mode. A save goes through the library and comes back in onSaved.
 */
package tw.pelrolio.android.util.PicturePreview;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.forward.androids.utils.ImageUtils;
import cn.forward.androids.utils.Util;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;
import cn.hzw.doodle.dialog.DialogController;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.DoodleBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.PicturePreview.presenter.impl.PictureEditPresenterImpl;
import tw.pelrolio.android.util.PicturePreview.view.PictureEditView;

/**
 * 编辑照片时候的act
 */
@Instrumented
public class PictureEditActivity extends BaseActivity implements PictureEditView {

    /**
     * Result extra key under which onSaved puts the absolute path of the written JPEG.
     */
    public static final String KEY_IMAGE_PATH = "key_image_path";
    /**
     * Result extra key for the EXIF date-time string read from the source picture, not from the
     * saved file.
     */
    public static final String KEY_IMAGE_Time = "key_image_Time";
    private DoodleBinding binding;
    /**
     * Only full-screen, image path and paint unit size are set here; save path, zoomer scale,
     * scale limits and drawable-outside keep DoodleParams defaults.
     */
    private DoodleParams doodleParams;
    /**
     * Screen-sized copy of the source picture shown in the canvas; recycled in onDestroy.
     */
    private Bitmap originalBitmap;
    /**
     * Same object as doodleView, held once through the IDoodle interface and once as the concrete
     * view for layout calls.
     */
    private IDoodle editDoodleView;
    private DoodleView doodleView;
    private DoodleOnTouchGestureListener itemSelector;
    /**
     * Last size used by each pen, keyed by pen; seeded in onReady and updated on every pen switch
     * in DoodleEditView.setPen.
     */
    private final Map<IDoodlePen, Float> penSizeMap = new HashMap<>();
    private String picturePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing calls wrap the whole of onCreate so its time, layout inflation included, is
        // measured.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding must be assigned before the presenter is created, because initActionBar,
        // initPictureResource and initListener all read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_edit);
        PictureEditPresenterImpl presenter = new PictureEditPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("照片编辑");
    }

    @Override
    public void initPictureResource() {
        Intent intent = getIntent();
        picturePath = intent.getStringExtra("picture_editer_file_path");
        Log.e("编辑的照片",picturePath);
        DoodleParams params = new DoodleParams();
        params.mIsFullScreen = true;
        params.mImagePath = picturePath;
        params.mPaintUnitSize = 6.0f;
        doodleParams = params;
        // If the picture cannot be decoded, a message is shown and the activity finishes after
        // 1000 ms. The early return leaves doodleView and itemSelector unset.
        originalBitmap = ImageUtil.loadScreenSizedBitmap(picturePath, PictureEditActivity.this);
        if (null == originalBitmap) {
            showMsg("图片不能为空");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }
        // Built with a null touch detector; the real detector is installed below once itemSelector
        // exists.
        editDoodleView = doodleView = new DoodleEditView(PictureEditActivity.this, originalBitmap, new IDoodleListener() {
            // Reached through the library and also from onSaved with code -2 when writing fails;
            // both set result code 5 and close the screen.
            public void onError(int error, String msg) {
                setResult(5);
                finish();
            }

            @Override
            public void onReady(IDoodle doodle) {
                // Size seekbar range is the shorter view side, e.g. a 1080x1920 view gives a
                // maximum of 1080.
                binding.doodleSeekbarSize.setMax(Math.min(doodleView.getWidth(), doodleView.getHeight()));

                // Example: a unit size of 1.5 gives 6 × 1.5 = 9. The pixel size or the current
                // size is the fallback only when that product is not positive. The size actually
                // applied below is the fixed value 2.
                float paintSize = doodleParams.mPaintUnitSize > 0 ? (doodleParams.mPaintUnitSize * editDoodleView.getUnitSize()) : 0;
                if (paintSize <= 0) {
                    paintSize = doodleParams.mPaintPixelSize > 0 ? doodleParams.mPaintPixelSize : editDoodleView.getSize();
                }
                Log.e("查看字体大小002",paintSize+"");
                editDoodleView.setSize(2);
                editDoodleView.setPen(DoodlePen.BRUSH);
                editDoodleView.setShape(DoodleShape.HAND_WRITE);

                // A zoomer scale of zero or less hides the zoomer button, and that scale is still
                // handed to the canvas.
                if (doodleParams.mZoomerScale <= 0) {
                    findViewById(R.id.btn_zoomer).setVisibility(View.GONE);
                }

                editDoodleView.setZoomerScale(doodleParams.mZoomerScale);

                // BRUSH and ERASER start at the current size, and the others at multiples of the
                // unit size. With unit size 1.5: COPY 30, TEXT 13.5, BITMAP 120.
                penSizeMap.put(DoodlePen.BRUSH, editDoodleView.getSize());
                penSizeMap.put(DoodlePen.COPY, editDoodleView.getUnitSize() * 20);
                penSizeMap.put(DoodlePen.ERASER, editDoodleView.getSize());
                penSizeMap.put(DoodlePen.TEXT, editDoodleView.getUnitSize() * 9);
                penSizeMap.put(DoodlePen.BITMAP, editDoodleView.getUnitSize() * 80);
            }


            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, final Runnable back) {
                // Target choice: an empty save path gives DCIM/Doodle/<millis>.jpg on external
                // storage; a directory path gives <dir>/<millis>.jpg; otherwise the path names the
                // file itself.
                String imagePath = doodleParams.mSavePath;
                boolean isDir = doodleParams.mSavePathIsDir;
                File parentFile;
                final File file;
                if (TextUtils.isEmpty(imagePath)) {
                    File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    parentFile = new File(dcim, "Doodle");
                    file = new File(parentFile, System.currentTimeMillis() + ".jpg");
                } else {
                    if (isDir) {
                        parentFile = new File(imagePath);
                        file = new File(parentFile, System.currentTimeMillis() + ".jpg");

                    } else {
                        file = new File(imagePath);
                        parentFile = file.getParentFile();
                    }
                }

                // The result is ignored, so an existing directory is fine; an uncreatable one
                // shows up as an exception when the stream opens.
                parentFile.mkdirs();

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // JPEG at quality 95, written straight into the target file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);

                    ImageUtils.addImage(getContentResolver(), file.getAbsolutePath());
                    // The time comes from the original picture path, so the caller gets the
                    // source's capture time for the edited copy.
                    String time = DateUtils.getExifDateTime(picturePath);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
                    intent.putExtra(KEY_IMAGE_Time, time);
                    PictureEditActivity.this.setResult(RESULT_OK, intent);
                    PictureEditActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(-2, e.getMessage());
                } finally {
                    // Runs on success and failure alike, so the stream is closed even when
                    // compress or addImage throws.
                    Util.closeQuietly(fos);
                }
            }
        }, null);

        // Gesture listener over the canvas that reports item selection and taps that should create
        // an item.
        itemSelector = new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem item, boolean isNew) {
                // On a new selection, the canvas takes the item's color and size and the seekbar
                // shows the truncated size. The item toolbar appears, and its single edit button
                // stays hidden whatever the pen.
                if (isNew) {
                    editDoodleView.setColor(item.getColor());
                    Log.e("查看字体大小003",item.getSize()+"");
                    editDoodleView.setSize(item.getSize());
                    binding.doodleSeekbarSize.setProgress((int) item.getSize());
                    binding.doodleSelectableEditContainer.setVisibility(View.VISIBLE);
                    if (doodle.getPen() != DoodlePen.TEXT && doodle.getPen() != DoodlePen.BITMAP) {
                        binding.doodleSelectableEdit.setVisibility(View.GONE);
                    } else {
                        binding.doodleSelectableEdit.setVisibility(View.GONE);
                    }
                } else {
                    // Losing the selection hides the whole item toolbar.
                    binding.doodleSelectableEditContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                // With the TEXT pen, a tap on empty canvas opens the text dialog at the tap point
                // and creates a new item there.
                if (editDoodleView.getPen() == DoodlePen.TEXT) {
                    showTextDialog(null, x, y);
                } else if (editDoodleView.getPen() == DoodlePen.BITMAP) {
                }
            }

        });
        // The detector wraps itemSelector and becomes the canvas's default touch handling.
        DoodleTouchDetector touchListener = new DoodleTouchDetector(getApplicationContext(), itemSelector);
        doodleView.setDefaultTouchDetector(touchListener);

        editDoodleView.setIsDrawableOutside(doodleParams.mIsDrawableOutside);

        // The view fills the container in both directions.
        binding.doodleContainer.addView(doodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Zoom limits come from DoodleParams defaults, since this activity sets neither.
        editDoodleView.setDoodleMinScale(doodleParams.mMinScale);
        editDoodleView.setDoodleMaxScale(doodleParams.mMaxScale);

    }

    @Override
    public void initListener() {
        // 底部
        binding.doodleSelectableBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                // Bottom, top and remove all act on whatever item itemSelector currently holds.
                editDoodleView.bottomItem(itemSelector.getSelectedItem());
            }
        });
        // 顶部
        binding.doodleSelectableTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                editDoodleView.topItem(itemSelector.getSelectedItem());
            }
        });

        // 删除
        binding.doodleSelectableRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                editDoodleView.removeItem(itemSelector.getSelectedItem());
                // Selection is cleared after removal so the selector no longer points at an item
                // that has left the canvas.
                itemSelector.setSelectedItem(null);
            }
        });
        // 清屏
        binding.btnClearUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                // Goes through DoodleEditView.clear, which also drops the selection.
                editDoodleView.clear();
            }
        });
        // 保存
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                // The library renders the picture and calls onSaved above, which writes the file
                // and finishes.
                editDoodleView.save();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_edit, menu);
        // The tools menu item's action view is a TextView; tapping it drops down a popup with the
        // text and hand-write choices.
        TextView view = (TextView) menu.findItem(R.id.action_tools).getActionView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                View mPopView = LayoutInflater.from(PictureEditActivity.this).inflate(R.layout.picture_edit, null);
                // Focusable popup sized to its content; touches outside it dismiss it.
                final PopupWindow popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(view);
                mPopView.findViewById(R.id.btn_text_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                        // Routed through DoodleEditView.setPen, so the pen's stored size and color
                        // are restored before the popup closes.
                        editDoodleView.setPen(DoodlePen.TEXT);
                        popupWindow.dismiss();
                    }
                });
                mPopView.findViewById(R.id.btn_hand_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                        editDoodleView.setPen(DoodlePen.BRUSH);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PictureEditActivity.class);
        boolean superResult = false;
        // The toolbar's up arrow cancels editing and returns RESULT_CANCELED; other items go to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else {
            superResult = super.onOptionsItemSelected(item);
        }
        return superResult;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guard so the bitmap is recycled at most once, and not at all when loading failed.
        if (null != originalBitmap && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
    }

    /**
     * A null item means create new text at (x, y); a non-null item means edit its text in place.
     * Skipped when the activity is finishing, so no dialog opens on a closing window.
     */
    private void showTextDialog(final DoodleText item, final float x, final float y) {
        if (isFinishing()) {
            return;
        }

        DialogController.showInputTextDialog(PictureEditActivity.this, item == null ? null : item.getText(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PictureEditActivity.class);
                        // The dialog passes the typed text in the clicked view's tag. It is
                        // trimmed, and blank input changes nothing.
                        String text = (v.getTag() + "").trim();
                        if (!TextUtils.isEmpty(text)) {
                            if (item == null) {
                                // A new text item takes the canvas's current size and a copy() of
                                // its current color. It is added and selected so the item toolbar
                                // appears.
                                DoodleText paintItem = new DoodleText(editDoodleView, text, editDoodleView.getSize(), editDoodleView.getColor().copy(), x, y);
                                editDoodleView.addItem(paintItem);
                                itemSelector.setSelectedItem(paintItem);
                            } else {
                                item.setText(text);
                            }
                            editDoodleView.refresh();
                        }
                    }
                }, null);
    }


    /**
     * Canvas subclass that keeps the activity's controls in step with pen, size, color, zoom,
     * undo, clear and edit-mode changes.
     */
    private class DoodleEditView extends DoodleView {
        /**
         * Layout button ids for each pen and shape, filled in the constructor.
         */
        private Map<IDoodlePen, Integer> penButtonIds = new HashMap<>();
        private Map<IDoodleShape, Integer> shapeButtonIds;
        TextView paintSizeText;
        View brushEditButton;

        public DoodleEditView(Context context, Bitmap bitmap, IDoodleListener callback, IDoodleTouchDetector touchGestureDetector) {
            super(context, bitmap, callback, touchGestureDetector);
            penButtonIds.put(DoodlePen.BRUSH, R.id.btn_pen_hand);
            penButtonIds.put(DoodlePen.COPY, R.id.btn_pen_copy);
            penButtonIds.put(DoodlePen.ERASER, R.id.btn_pen_eraser);
            penButtonIds.put(DoodlePen.TEXT, R.id.btn_pen_text);
            penButtonIds.put(DoodlePen.BITMAP, R.id.btn_pen_bitmap);

            shapeButtonIds = new HashMap<>();
            shapeButtonIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            shapeButtonIds.put(DoodleShape.ARROW, R.id.btn_arrow);
            shapeButtonIds.put(DoodleShape.LINE, R.id.btn_line);
            shapeButtonIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            shapeButtonIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
            shapeButtonIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            shapeButtonIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);

            // These views are looked up in the activity's content view, so the layout must already
            // be set when the canvas is built.
            paintSizeText = ((TextView) PictureEditActivity.this.findViewById(R.id.paint_size_text));
            brushEditButton = PictureEditActivity.this.findViewById(R.id.doodle_btn_brush_edit);
        }

        @Override
        public void setPen(IDoodlePen pen) {
            // Stores the outgoing pen's size and then restores the incoming pen's stored size.
            // Example: BRUSH at 2 switching to TEXT gives 13.5 (unit size 1.5); switching back
            // restores 2.
            penSizeMap.put(getPen(), getSize());
            super.setPen(pen);
            Float size = penSizeMap.get(pen);
            if (size != null) {
                Log.e("查看字体大小001",size+"");
                editDoodleView.setSize(size);
            }

            // A pen change always drops the current selection.
            itemSelector.setSelectedItem(null);

            // BRUSH, TEXT and BITMAP take their color from the color button's background: a plain
            // color if it is a ColorDrawable, otherwise its bitmap. COPY and ERASER pass null, and
            // setColor replaces it.
            if (pen == DoodlePen.BRUSH) {
                Drawable drawable = binding.btnSetColor.getBackground();

                if (drawable instanceof ColorDrawable) {
                    editDoodleView.setColor(new DoodleColor(((ColorDrawable) drawable).getColor()));
                } else {
                    editDoodleView.setColor(new DoodleColor(((BitmapDrawable) drawable).getBitmap()));
                }
            } else if (pen == DoodlePen.COPY) {
                editDoodleView.setColor(null);
            } else if (pen == DoodlePen.ERASER) {
                editDoodleView.setColor(null);
            } else if (pen == DoodlePen.TEXT) {
                Drawable drawable = binding.btnSetColor.getBackground();

                if (drawable instanceof ColorDrawable) {
                    editDoodleView.setColor(new DoodleColor(((ColorDrawable) drawable).getColor()));
                } else {
                    editDoodleView.setColor(new DoodleColor(((BitmapDrawable) drawable).getBitmap()));
                }
            } else if (pen == DoodlePen.BITMAP) {
                Drawable drawable = binding.btnSetColor.getBackground();

                if (drawable instanceof ColorDrawable) {
                    editDoodleView.setColor(new DoodleColor(((ColorDrawable) drawable).getColor()));
                } else {
                    editDoodleView.setColor(new DoodleColor(((BitmapDrawable) drawable).getBitmap()));
                }
            }
        }

        @Override
        public void setShape(IDoodleShape shape) {
            super.setShape(shape);
        }

        @Override
        public void setSize(float paintSize) {
            super.setSize(paintSize);
            // The label shows the size truncated to an integer, e.g. 13.5 shows as "13".
            paintSizeText.setText((int) paintSize + "");
        }

        @Override
        public void setColor(IDoodleColor color) {
            // For COPY and ERASER the argument is ignored and the color becomes the canvas bitmap.
            // It is rebuilt only when the current color is not already a DoodleColor holding that
            // same bitmap object.
            if (getPen() == DoodlePen.COPY || getPen() == DoodlePen.ERASER) {
                if (!(getColor() instanceof DoodleColor) || ((DoodleColor) getColor()).getBitmap() != editDoodleView.getBitmap()) {
                    super.setColor(new DoodleColor(editDoodleView.getBitmap()));
                }
            } else {
                super.setColor(color);
            }

            DoodleColor bmpColor = color instanceof DoodleColor ? (DoodleColor) color : null;
            if (bmpColor == null || bmpColor.getType() == DoodleColor.Type.COLOR) {
            } else if (bmpColor.getType() == DoodleColor.Type.BITMAP) {
            }
        }

        @Override
        public void enableZoomer(boolean enable) {
            super.enableZoomer(enable);
            // The zoomer button's selected state follows the flag; turning the zoomer on shows its
            // scale, e.g. "x2.5".
            PictureEditActivity.this.findViewById(R.id.btn_zoomer).setSelected(enable);
            if (enable) {
                Toast.makeText(PictureEditActivity.this, "x" + doodleParams.mZoomerScale, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public boolean undo() {
            // Selection is dropped before undoing so the selector never holds an item the undo
            // removes.
            itemSelector.setSelectedItem(null);
            return super.undo();
        }

        @Override
        public void clear() {
            super.clear();
            itemSelector.setSelectedItem(null);
        }

        @Override
        public void setEditMode(boolean editMode) {
            super.setEditMode(editMode);
            // The brush-edit button mirrors edit mode; turning edit mode on shows a hint, and
            // turning it off clears the selection.
            brushEditButton.setSelected(editMode);
            if (editMode) {
                Toast.makeText(PictureEditActivity.this, R.string.doodle_edit_mode, Toast.LENGTH_SHORT).show();
            } else {
                itemSelector.setSelectedItem(null);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is recorded after the superclass call; this also covers finishes from
        // onError, onSaved and the up arrow.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is recorded before the superclass call, and stop after it in onStop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume and start are each wrapped in begin and end trace calls around the superclass
        // call.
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
