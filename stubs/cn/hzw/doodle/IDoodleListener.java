/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): told when the view is ready and when
 * the picture with its drawing is saved.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {

    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    void onReady(IDoodle doodle);
}
