/*
 * Draws one node of a vertical timeline: a filled circle centered at the top, and optionally a
 * thin gray line running from the circle's bottom to the view's bottom. onMeasure sets the size,
 * creates the paints on its first pass and derives the radius as a third of the width. onDraw
 * draws nothing until that first measure has run.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import tw.pelrolio.android.util.DensityUtil;

public class TimeLine extends View {

    private int mWidth,mHeight;
    private Paint mCirclePaint,mLinePaint;
    private int mCircleRadius;
    /**
     * isInit keeps onDraw from using the paints while they are still null before the first
     * measure.
     */
    private boolean isDrawLine = true,isInit;

    public TimeLine(Context context) {
        super(context);
    }

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isInit) {
            // The center sits at (width/2, radius), so the circle touches the top edge; a width of
            // 90 gives radius 30 and center (45, 30).
            canvas.drawCircle(mWidth / 2, mCircleRadius, mCircleRadius, mCirclePaint);
            // With width 90 and height 200, the line runs from (45, 60), the circle's bottom, down
            // to (45, 200).
            if(isDrawLine)
            canvas.drawLine(mWidth / 2, mCircleRadius * 2, mWidth / 2, mHeight, mLinePaint);

        }
    }

    public void setDrawLine(boolean drawLine) {
        isDrawLine = drawLine;
        // Redraws without a new measure pass.
        invalidate();
    }

    private void init(){
        // onMeasure sets the radius again right after this call.
        mCircleRadius = mWidth / 3;
        mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.parseColor("#ff4500"));
        mCirclePaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#e6e6e6"));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The 100dp default applies only when the spec is UNSPECIFIED.
        int width = getMySize(DensityUtil.dipToPx(getContext(),100.0F),widthMeasureSpec);
        int height = getMySize(DensityUtil.dipToPx(getContext(),100.0F),heightMeasureSpec);
        // Paints are created on the first measure pass only; width, height and radius follow
        // every pass.
        mHeight = height;
        mWidth = width;
        if(!isInit){
            init();
            isInit = true;
        }
        // Recomputed on every pass so the radius follows width changes.
        mCircleRadius = mWidth / 3;
        setMeasuredDimension(width,height);
    }

    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {
                //如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                Log.e("Size","specMode:MeasureSpec.UNSPECIFIED");

                break;
            }
            // Taking the full size here makes wrap_content fill the space the parent offers.
            case MeasureSpec.AT_MOST: {
                //如果测量模式是最大取值为size
                //我们将大小取最大值
                mySize = size;
                Log.e("Size","specMode:MeasureSpec.AT_MOST");

                break;
            }
            case MeasureSpec.EXACTLY: {
                //如果是固定的大小，那就不要去改变它
                mySize = size;
                Log.e("Size","specMode:MeasureSpec.EXACTLY");
                break;
            }
        }
        return mySize;
    }
}
