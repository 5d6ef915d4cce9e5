/*
 * Shows a bitmap scaled to fit and centred in the view, and lets the user draw strokes, shapes and
 * text onto it. Touch points are mapped into bitmap pixel coordinates and stored as Items. The
 * same list is drawn on screen under a translate and scale, and onto a bitmap copy in save().
 * onSizeChanged computes the fit and fires onReady once; rotate replaces the bitmap and transforms
 * every stored item with it. Only Pen.HAND accepts touches, and the current Shape decides what a
 * drag produces.
 */
package tw.pelrolio.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 在图片上涂鸦：手写、文字、直线、箭头、空心矩形、空心圆，可撤销、清除、旋转，save() 得到画好的图片。
 */
public class GraffitiView extends View {

    public interface GraffitiListener {
        /** 保存完成：画好的图片、原图 */
        void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

        /**
         * error is ERROR_INIT from the constructor or ERROR_SAVE from save(), both sent for a null
         * bitmap.
         */
        void onError(int error, String msg);

        /** 可以开始画了 */
        void onReady();
    }

    public enum Pen {
        HAND
    }

    public enum Shape {
        HAND_WRITE, TEXT_WRITE, LINE, ARROW, HOLLOW_RECT, HOLLOW_CIRCLE
    }

    public static final int ERROR_INIT = -1;
    public static final int ERROR_SAVE = -2;

    /** 一笔：路径或文字，坐标为图片坐标 */
    private static class Item {
        /**
         * Either path is set, for strokes and shapes, or text and at are set, for text; drawItems
         * and rotate tell them apart by path being null. size is in bitmap pixels.
         */
        Path path;
        String text;
        PointF at;
        int color;
        float size;
    }

    private final GraffitiListener listener;
    private Bitmap bitmap;
    private final List<Item> items = new ArrayList<>();
    private Pen pen = Pen.HAND;
    private Shape shape = Shape.HAND_WRITE;
    private int color = Color.RED;
    private float paintSize = 10f;
    private boolean drawableOutside;
    /**
     * Kept in 0..359 by rotate.
     */
    private int rotateDegree;
    private boolean ready;

    /**
     * Fit of bitmap to view, screen = bitmap * scale + offset; recomputed by layoutBitmap.
     */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    /**
     * Item built by the current drag, null between gestures; start is the down point in bitmap
     * coordinates.
     */
    private Item current;
    private PointF start;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param eraser            橡皮擦的底图，可为 null
     * @param drawableOutside   能否画到图片外
     */
    public GraffitiView(Context context, Bitmap bitmap, String eraser, boolean drawableOutside, GraffitiListener listener) {
        super(context);
        this.listener = listener;
        this.bitmap = bitmap;
        this.drawableOutside = drawableOutside;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A null bitmap is reported at once, but the view is still built; afterwards onDraw and
        // touches do nothing and save reports ERROR_SAVE.
        if (bitmap == null && listener != null) {
            listener.onError(ERROR_INIT, "bitmap is null");
        }
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    /** 只画路径（不画底图以外的东西），这里的画法本就如此 */
    public void setJustDrawPath(boolean justDrawPath) {
        invalidate();
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    /** 转到 degree 度（90 的倍数），已画的内容随图片一起转 */
    public void rotate(int degree) {
        // Normalised step from the current angle to the requested one. Example: at 90, asking for
        // -90 gives ((-180 % 360) + 360) % 360 = 180; asking for 450 gives 0, so nothing is
        // redrawn.
        int delta = ((degree - rotateDegree) % 360 + 360) % 360;
        // With no bitmap or no change, only the stored angle is updated.
        if (bitmap == null || delta == 0) {
            rotateDegree = ((degree % 360) + 360) % 360;
            return;
        }
        // Rotates about the origin, then shifts so the rotated bounds start at 0,0, where
        // createBitmap places the rotated pixels; items stay on the same image content. Example: a
        // 400x300 bitmap turned 90 spans x -300..0, so it is shifted right by 300.
        Matrix matrix = new Matrix();
        matrix.postRotate(delta);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        // A plain rotation is enough here because createBitmap itself places the result at the
        // origin.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationOnly(delta), true);
        for (Item item : items) {
            if (item.path != null) {
                item.path.transform(matrix);
            } else {
                // Text items move only their anchor point; the text itself is still drawn
                // horizontally.
                float[] point = {item.at.x, item.at.y};
                matrix.mapPoints(point);
                item.at.set(point[0], point[1]);
            }
        }
        bitmap = rotated;
        rotateDegree = ((degree % 360) + 360) % 360;
        // Width and height may have swapped, so the fit is recomputed.
        layoutBitmap();
        invalidate();
    }

    private static Matrix rotationOnly(int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return matrix;
    }

    public void undo() {
        if (!items.isEmpty()) {
            // Removes the most recent item, whether stroke, shape or text.
            items.remove(items.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        items.clear();
        invalidate();
    }

    /** 画好的图片交给 listener.onSaved */
    public void save() {
        if (bitmap == null) {
            if (listener != null) {
                listener.onError(ERROR_SAVE, "bitmap is null");
            }
            return;
        }
        // Draws onto a mutable ARGB_8888 copy at full bitmap resolution, since items are stored in
        // bitmap coordinates; the displayed bitmap is left unchanged and passed as the second
        // argument.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        drawItems(canvas);
        if (listener != null) {
            listener.onSaved(result, bitmap);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutBitmap();
        // onReady fires only on the first size change that has a bitmap and a non-zero size; later
        // resizes only refit.
        if (!ready && bitmap != null && w > 0 && h > 0) {
            ready = true;
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    private void layoutBitmap() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio shows the whole bitmap, then it is centred. Example: a 1000x500 bitmap
        // in a 500x500 view gives scale 0.5, offsetX 0 and offsetY 125.
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    private void drawItems(Canvas canvas) {
        for (Item item : items) {
            paint.setColor(item.color);
            if (item.path != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(item.size);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                canvas.drawPath(item.path, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                // Text height is three times the item size.
                paint.setTextSize(item.size * 3);
                canvas.drawText(item.text, item.at.x, item.at.y, paint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        // Translate then scale, so drawing in bitmap coordinates lands on screen; the clip comes
        // after the bitmap, so it only cuts items at the image edge.
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (!drawableOutside) {
            canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        drawItems(canvas);
        canvas.restore();
    }

    private PointF toBitmap(MotionEvent event) {
        // Inverse of the onDraw transform; when drawing outside is off, the point is clamped to
        // the bitmap edges.
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        if (!drawableOutside && bitmap != null) {
            x = Math.max(0, Math.min(bitmap.getWidth(), x));
            y = Math.max(0, Math.min(bitmap.getHeight(), y));
        }
        return new PointF(x, y);
    }

    private Path shapePath(PointF from, PointF to) {
        Path path = new Path();
        switch (shape) {
            case LINE:
                path.moveTo(from.x, from.y);
                path.lineTo(to.x, to.y);
                break;
            case ARROW:
                path.moveTo(from.x, from.y);
                path.lineTo(to.x, to.y);
                double angle = Math.atan2(to.y - from.y, to.x - from.x);
                // Arm length in bitmap pixels, from the pen size scaled like stroke width, plus
                // 10. The two arms point back at plus and minus 150 degrees from the direction of
                // the line.
                float head = paintSize * 3 / scale + 10;
                for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                    path.moveTo(to.x, to.y);
                    path.lineTo((float) (to.x + head * Math.cos(angle + side)), (float) (to.y + head * Math.sin(angle + side)));
                }
                break;
            case HOLLOW_RECT:
                path.addRect(Math.min(from.x, to.x), Math.min(from.y, to.y), Math.max(from.x, to.x), Math.max(from.y, to.y), Path.Direction.CW);
                break;
            case HOLLOW_CIRCLE:
                // from is the centre, and the drag distance is the radius.
                float radius = (float) Math.hypot(to.x - from.x, to.y - from.y);
                path.addCircle(from.x, from.y, radius, Path.Direction.CW);
                break;
            default:
                break;
        }
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a null bitmap or another pen lets the touch go to parent views.
        if (bitmap == null || pen != Pen.HAND) {
            return false;
        }
        PointF point = toBitmap(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start = point;
                // Text mode creates no item on down; the text is asked for on up.
                if (shape == Shape.TEXT_WRITE) {
                    return true;
                }
                current = new Item();
                current.color = color;
                // Width stored in bitmap pixels so the stroke looks paintSize wide on screen at
                // the current fit. Example: paintSize 10 at scale 0.5 stores 20.
                current.size = paintSize / scale;
                current.path = new Path();
                current.path.moveTo(point.x, point.y);
                // Added to items at once so the stroke shows while dragging.
                items.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    if (shape == Shape.HAND_WRITE) {
                        current.path.lineTo(point.x, point.y);
                    } else {
                        // Shapes rebuild the whole path from start to the current point on each
                        // move, so only the latest position counts.
                        current.path = shapePath(start, point);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (shape == Shape.TEXT_WRITE) {
                    // The dialog is asynchronous; an item is added only if the user confirms
                    // non-blank text.
                    askText(point);
                } else if (current != null && shape == Shape.HAND_WRITE) {
                    current.path.lineTo(point.x, point.y);
                }
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void askText(final PointF at) {
        final EditText input = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = input.getText().toString();
                    if (!text.trim().isEmpty()) {
                        Item item = new Item();
                        item.text = text;
                        // color, paintSize and scale are read when the user confirms, not when the
                        // dialog opened.
                        item.at = at;
                        item.color = color;
                        item.size = paintSize / scale;
                        items.add(item);
                        invalidate();
                    }
                })
                .show();
    }
}
