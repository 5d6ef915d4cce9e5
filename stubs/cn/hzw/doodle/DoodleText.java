/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): a text placed on the picture.
 */
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleText implements IDoodleSelectableItem {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private final float size;
    private final IDoodleColor color;
    private final float x;
    private final float y;

    /**
     * The doodle argument is ignored here and x and y are final, so a placed text cannot be
     * dragged, unlike the library's text item.
     */
    public DoodleText(IDoodle doodle, String text, float size, IDoodleColor color, float x, float y) {
        this.text = text;
        this.size = size;
        this.color = color;
        this.x = x;
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public boolean contains(float px, float py) {
        paint.setTextSize(size);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        bounds.offset((int) x, (int) y);
        return bounds.contains((int) px, (int) py);
    }

    @Override
    public void draw(Canvas canvas) {
        if (color != null) {
            color.config(paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }
}
