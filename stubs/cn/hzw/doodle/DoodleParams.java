/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): the settings of an edit.
 */
package cn.hzw.doodle;

public class DoodleParams {

    /** Picture to edit. */
    public String mImagePath;
    /** Where to save; empty for the default folder. */
    public String mSavePath;
    public boolean mSavePathIsDir;
    public boolean mIsDrawableOutside;
    public float mZoomerScale = 2.5f;
    public boolean mIsFullScreen;
    /** Pen size in picture pixels, used when mPaintUnitSize is not set. */
    public float mPaintPixelSize = -1;
    /** Pen size in units of getUnitSize(). */
    public float mPaintUnitSize = -1;
    public float mMinScale = 0.25f;
    public float mMaxScale = 5f;
}
