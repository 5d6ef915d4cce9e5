/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): something drawn on the picture,
 * in picture coordinates.
 */
package cn.hzw.doodle.core;

import android.graphics.Canvas;

public interface IDoodleItem {

    void draw(Canvas canvas);
}
