/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): handles the touches on the view.
 */
package cn.hzw.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {

    boolean onTouchEvent(MotionEvent event);
}
