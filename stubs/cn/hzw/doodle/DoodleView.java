/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): shows the picture fitted in the view
 * and the items drawn on it; a touch detector turns touches into strokes and texts; save()
 * draws the items onto a copy of the picture and hands it to the listener.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleView extends View implements IDoodle {

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<IDoodleItem> items = new ArrayList<>();
    private IDoodleTouchDetector touchDetector;
    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private IDoodleColor color = new DoodleColor(Color.RED);
    private float size;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private boolean ready;
    private boolean editMode;
    /**
     * The zoomer flag and scale are only stored; no magnifier is shown here, unlike the library
     * while drawing.
     */
    private boolean zoomerEnabled;
    private float zoomerScale;
    /**
     * Only stored: items are drawn without clipping to the picture whatever its value, whereas the
     * library confines drawing to the picture unless it is set.
     */
    private boolean drawableOutside;
    /**
     * Min and max scale are only stored; this stub never zooms, while the library lets the picture
     * be pinch-scaled between them.
     */
    private float minScale;
    private float maxScale;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector touchDetector) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        this.touchDetector = touchDetector;
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        offsetX = (w - bitmap.getWidth() * scale) / 2f;
        offsetY = (h - bitmap.getHeight() * scale) / 2f;
        if (!ready) {
            ready = true;
            size = getUnitSize() * 6;
            listener.onReady(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchDetector != null && touchDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        canvas.restore();
    }

    /** View x to picture x. */
    public float toX(float touchX) {
        return (touchX - offsetX) / scale;
    }

    /** View y to picture y. */
    public float toY(float touchY) {
        return (touchY - offsetY) / scale;
    }

    List<IDoodleItem> getItems() {
        return items;
    }

    @Override
    public float getUnitSize() {
        return 1f / scale;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setZoomerScale(float scale) {
        zoomerScale = scale;
    }

    public void enableZoomer(boolean enable) {
        zoomerEnabled = enable;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void setIsDrawableOutside(boolean outside) {
        drawableOutside = outside;
    }

    @Override
    public void setDoodleMinScale(float scale) {
        minScale = scale;
    }

    @Override
    public void setDoodleMaxScale(float scale) {
        maxScale = scale;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void addItem(IDoodleItem item) {
        items.add(item);
        invalidate();
    }

    @Override
    public void removeItem(IDoodleItem item) {
        if (items.remove(item)) {
            invalidate();
        }
    }

    @Override
    public void topItem(IDoodleItem item) {
        if (items.remove(item)) {
            items.add(item);
            invalidate();
        }
    }

    @Override
    public void bottomItem(IDoodleItem item) {
        if (items.remove(item)) {
            items.add(0, item);
            invalidate();
        }
    }

    @Override
    public boolean undo() {
        if (items.isEmpty()) {
            return false;
        }
        items.remove(items.size() - 1);
        invalidate();
        return true;
    }

    @Override
    public void clear() {
        items.clear();
        invalidate();
    }

    @Override
    public void save() {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        listener.onSaved(this, result, null);
    }

    @Override
    public void refresh() {
        invalidate();
    }
}
