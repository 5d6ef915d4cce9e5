/*
 * Draws the given drawable as a horizontal line under list rows. getItemOffsets reserves the
 * line's height below each row except the adapter's last, and onDraw paints into that gap across
 * the list's width inside its padding.
 */
package tw.pelrolio.android.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的分割线（竖直列表），分割线为给定的 drawable
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    private int height() {
        // A drawable id that resolves to nothing leaves the decoration with no gap and nothing
        // drawn.
        if (divider == null) {
            return 0;
        }
        // A drawable that reports an intrinsic height of 0 or less still gets a 1-pixel line.
        return divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        // The loop stops one short, so the last child on screen gets no line.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + height());
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // A view not yet bound to an adapter position (a negative value) gets no gap.
        outRect.set(0, 0, 0, position >= 0 && position < last ? height() : 0);
    }
}
