/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): tells taps from drags and passes them
 * to the gesture listener.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector implements IDoodleTouchDetector {

    private final DoodleOnTouchGestureListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean scrolling;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                scrolling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    listener.onScrollBegin(downX, downY);
                }
                if (scrolling) {
                    listener.onScroll(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    listener.onScroll(event.getX(), event.getY());
                    listener.onScrollEnd();
                } else {
                    listener.onSingleTapUp(event.getX(), event.getY());
                }
                scrolling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    listener.onScrollEnd();
                }
                scrolling = false;
                return true;
            // Second-finger events land here and are ignored, so this stub has no pinch zoom,
            // unlike the library's detector.
            default:
                return false;
        }
    }
}
