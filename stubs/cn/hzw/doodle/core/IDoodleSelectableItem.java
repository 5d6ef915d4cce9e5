/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): a drawn item that can be selected
 * (a text).
 */
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem extends IDoodleItem {

    IDoodleColor getColor();

    float getSize();

    boolean contains(float x, float y);
}
