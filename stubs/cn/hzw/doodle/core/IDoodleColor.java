/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): what a pen paints with.
 */
package cn.hzw.doodle.core;

import android.graphics.Paint;

public interface IDoodleColor {

    void config(Paint paint);

    IDoodleColor copy();
}
