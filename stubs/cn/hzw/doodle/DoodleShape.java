/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): the shapes a brush draws.
 */
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodleShape;

public enum DoodleShape implements IDoodleShape {
    HAND_WRITE, ARROW, LINE, HOLLOW_CIRCLE, FILL_CIRCLE, HOLLOW_RECT, FILL_RECT
}
