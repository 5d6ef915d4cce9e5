/*
 * A vertical wheel picker over a list of strings. The item at index selected is drawn in the
 * middle, with up to three neighbours on each side shrinking and fading with distance. Dragging
 * builds up moveOffset and moves selected by one item each time the offset passes half a row.
 * Lifting the finger snaps the offset back to zero and reports the selected string. setData copies
 * the list, so later changes to the caller's list do not show.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：上下拖动选择一项，中间一项为选中项，松手时回调 onSelect(选中的文字)。
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Rows that fit in the height; each row is height / 5.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    /**
     * Index into data, kept in 0..size-1, or 0 when data is empty.
     */
    private int selected;
    /**
     * Pixel shift of the whole wheel during a drag, positive downward, kept within half a row
     * except at the ends of the list.
     */
    private float moveOffset;
    private float lastY;
    private onSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the previous index if it is still in range, else clamps it to the last item; e.g.
        // index 7 with a new 5-item list becomes 4.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        moveOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // An out-of-range index is ignored, including the -1 that setSelected(String) gets for
        // unknown text.
        if (index >= 0 && index < data.size()) {
            selected = index;
            moveOffset = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(data.indexOf(text));
    }

    public String getSelected() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Falls back to 40dp per row before layout.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, asks for five 36dp rows.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (VISIBLE_ITEMS * 36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // i runs -3..3, one row beyond each visible side, so items scrolling in at the edges are
        // drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + moveOffset;
            // distance is 0 at the centre and 1 at the top or bottom edge, so text size goes from
            // 0.55 to 0.35 of a row and alpha from 255 down to 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(itemHeight * (0.55f - 0.2f * distance));
            paint.setColor(Color.argb((int) (255 * (1 - 0.7f * distance)), 0x33, 0x33, 0x33));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(data.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down more than half a row selects the previous item and takes a row off
                // the offset; at an end the selection stops but the offset keeps growing. Example:
                // with 40px rows, offset 25 becomes -15 and selected drops by one.
                while (moveOffset > itemHeight / 2 && selected > 0) {
                    selected--;
                    moveOffset -= itemHeight;
                }
                while (moveOffset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    moveOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release jumps straight to the selected row with no animation, and the
                // listener is called even if the selection did not change.
                moveOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }
}
