/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): the drawing surface as the app
 * drives it.
 */
package cn.hzw.doodle.core;

import android.graphics.Bitmap;

public interface IDoodle {

    float getUnitSize();

    void setSize(float size);

    float getSize();

    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setShape(IDoodleShape shape);

    IDoodleShape getShape();

    void setColor(IDoodleColor color);

    IDoodleColor getColor();

    void setZoomerScale(float scale);

    void setIsDrawableOutside(boolean outside);

    void setDoodleMinScale(float scale);

    void setDoodleMaxScale(float scale);

    Bitmap getBitmap();

    void addItem(IDoodleItem item);

    void removeItem(IDoodleItem item);

    void topItem(IDoodleItem item);

    void bottomItem(IDoodleItem item);

    boolean undo();

    void clear();

    void save();

    void refresh();
}
