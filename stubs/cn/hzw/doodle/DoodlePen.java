/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): the pen kinds.
 */
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    BRUSH, COPY, ERASER, TEXT, BITMAP
}
