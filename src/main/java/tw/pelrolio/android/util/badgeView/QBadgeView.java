/*
 * Draws a red rounded badge with a white count at the top-right corner of another view. The badge
 * is a Drawable added to that view's overlay, so the target's layout is untouched. bindTarget
 * moves the drawable and a layout-change listener between targets, and the listener keeps the
 * drawable's bounds equal to the target's size. Setters store text size, offsets and number, then
 * invalidate the drawable, which reads them back when drawing through getBadgeText. The view
 * itself draws nothing; it holds the settings and the drawable.
 */
package tw.pelrolio.android.util.badgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * 角标：画在目标 view 右上角的红色圆点与数字（目标的 overlay 上，不改变布局）。数字为 0 时不显示，大于 99 显示 "99+"。
 */
public class QBadgeView extends View {

    private View target;
    private int number;
    private float textSize;
    private float offsetX;
    private float offsetY;
    /**
     * One drawable instance moved between targets, so the badge shows on at most one view at a
     * time.
     */
    private final BadgeDrawable drawable = new BadgeDrawable();
    /**
     * Kept in a field so bindTarget can remove this same instance from the old target.
     */
    private final View.OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateBounds();

    public QBadgeView(Context context) {
        super(context);
        // Defaults are 11sp text and a 1dp inset from the corner, converted to px once with the
        // current display metrics.
        textSize = sp(11);
        offsetX = dp(1);
        offsetY = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** 数字的字号，isSpValue 为 true 时单位为 sp，否则为 px */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? sp(size) : size;
        drawable.invalidateSelf();
        return this;
    }

    /** 离目标右上角的距离，isDpValue 为 true 时单位为 dp，否则为 px */
    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? dp(x) : x;
        offsetY = isDpValue ? dp(y) : y;
        drawable.invalidateSelf();
        return this;
    }

    /** 把角标放到 target 上（先从原来的目标上取下） */
    public QBadgeView bindTarget(View target) {
        // Rebinding the same view returns early, so the drawable and listener are never added
        // twice.
        if (this.target == target) {
            return this;
        }
        if (this.target != null) {
            this.target.getOverlay().remove(drawable);
            this.target.removeOnLayoutChangeListener(layoutListener);
        }
        this.target = target;
        if (target != null) {
            target.getOverlay().add(drawable);
            target.addOnLayoutChangeListener(layoutListener);
            // Sets bounds right away, since a target that is already laid out may not report a
            // layout change.
            updateBounds();
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        drawable.invalidateSelf();
        // Also invalidates the target so its overlay is redrawn.
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    public int getBadgeNumber() {
        return number;
    }

    /** 角标上的文字，不显示时为空串 */
    public String getBadgeText() {
        // Zero and negative numbers give the empty string, which makes draw skip the badge.
        // Examples: 5 gives "5", 100 gives "99+".
        if (number <= 0) {
            return "";
        }
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private void updateBounds() {
        if (target != null) {
            // Bounds are in the target's own coordinates, with the origin at its top-left, not at
            // its position in the parent.
            drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        }
    }

    private class BadgeDrawable extends Drawable {
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable() {
            background.setColor(Color.RED);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            String value = getBadgeText();
            if (value.isEmpty()) {
                return;
            }
            text.setTextSize(textSize);
            // The pill is 1.4 times the text size tall and at least as wide as tall, so one digit
            // gives a circle. Example: textSize 30px gives height 42; a 17px-wide "5" gives
            // max(42, 38) = 42, while a 50px "99+" gives 71.
            float height = textSize * 1.4f;
            float width = Math.max(height, text.measureText(value) + height / 2);
            // The right edge sits offsetX in from bounds.right and the top offsetY down from
            // bounds.top.
            float right = getBounds().right - offsetX;
            float top = getBounds().top + offsetY;
            canvas.drawRoundRect(right - width, top, right, top + height, height / 2, height / 2, background);
            Paint.FontMetrics metrics = text.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // below the pill's middle until the glyphs are centred vertically.
            float baseline = top + height / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(value, right - width / 2, baseline, text);
        }

        @Override
        public void setAlpha(int alpha) {
            background.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // Only the background takes the color filter; the text stays white.
            background.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
