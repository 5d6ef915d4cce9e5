/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): a brush stroke or shape, in picture
 * coordinates.
 */
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleShape;

class DoodlePath implements IDoodleItem {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final IDoodleShape shape;
    private final float startX;
    private final float startY;
    private float endX;
    private float endY;

    DoodlePath(IDoodleShape shape, IDoodleColor color, float size, float x, float y) {
        this.shape = shape;
        startX = endX = x;
        startY = endY = y;
        path.moveTo(x, y);
        if (color != null) {
            color.config(paint);
        }
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        boolean fill = shape == DoodleShape.FILL_CIRCLE || shape == DoodleShape.FILL_RECT;
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    void lineTo(float x, float y) {
        path.quadTo(endX, endY, (x + endX) / 2f, (y + endY) / 2f);
        endX = x;
        endY = y;
    }

    @Override
    public void draw(Canvas canvas) {
        if (shape == DoodleShape.LINE || shape == DoodleShape.ARROW) {
            canvas.drawLine(startX, startY, endX, endY, paint);
            if (shape == DoodleShape.ARROW) {
                double angle = Math.atan2(endY - startY, endX - startX);
                float head = paint.getStrokeWidth() * 4f;
                for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                    canvas.drawLine(endX, endY, (float) (endX - head * Math.cos(angle + side)),
                            (float) (endY - head * Math.sin(angle + side)), paint);
                }
            }
        } else if (shape == DoodleShape.HOLLOW_CIRCLE || shape == DoodleShape.FILL_CIRCLE) {
            canvas.drawCircle(startX, startY, (float) Math.hypot(endX - startX, endY - startY), paint);
        } else if (shape == DoodleShape.HOLLOW_RECT || shape == DoodleShape.FILL_RECT) {
            canvas.drawRect(new RectF(Math.min(startX, endX), Math.min(startY, endY),
                    Math.max(startX, endX), Math.max(startY, endY)), paint);
        } else {
            canvas.drawPath(path, paint);
        }
    }
}
