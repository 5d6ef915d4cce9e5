/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): turns gestures into drawing: a drag
 * with the brush, eraser or copy pen adds a stroke of the current shape; a tap with the text pen
 * selects the text under it or asks for a new one.
 */
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleOnTouchGestureListener {

    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private IDoodleSelectableItem selectedItem;
    private DoodlePath currentPath;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
        this.selectionListener = selectionListener;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(IDoodleSelectableItem item) {
        IDoodleSelectableItem old = selectedItem;
        selectedItem = item;
        if (old != null && item == null && selectionListener != null) {
            selectionListener.onSelectedItem(doodle, old, false);
        } else if (item != null && item != old && selectionListener != null) {
            selectionListener.onSelectedItem(doodle, item, true);
        }
    }

    boolean isDrawingPen() {
        return doodle.getPen() == DoodlePen.BRUSH || doodle.getPen() == DoodlePen.ERASER || doodle.getPen() == DoodlePen.COPY;
    }

    /**
     * A drag with the text or bitmap pen does nothing in this stub; the library's listener moves
     * the selected item instead.
     */
    void onScrollBegin(float touchX, float touchY) {
        if (isDrawingPen()) {
            // The copy pen draws a freehand stroke in the current colour here, unlike the library,
            // whose copy pen clones part of the picture.
            currentPath = new DoodlePath(doodle.getPen() == DoodlePen.BRUSH ? doodle.getShape() : DoodleShape.HAND_WRITE,
                    doodle.getColor(), doodle.getSize(), doodle.toX(touchX), doodle.toY(touchY));
            doodle.addItem(currentPath);
        }
    }

    void onScroll(float touchX, float touchY) {
        if (currentPath != null) {
            currentPath.lineTo(doodle.toX(touchX), doodle.toY(touchY));
            doodle.refresh();
        }
    }

    void onScrollEnd() {
        currentPath = null;
    }

    void onSingleTapUp(float touchX, float touchY) {
        if (doodle.getPen() != DoodlePen.TEXT && doodle.getPen() != DoodlePen.BITMAP) {
            return;
        }
        float x = doodle.toX(touchX);
        float y = doodle.toY(touchY);
        for (int i = doodle.getItems().size() - 1; i >= 0; i--) {
            IDoodleItem item = doodle.getItems().get(i);
            if (item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).contains(x, y)) {
                setSelectedItem((IDoodleSelectableItem) item);
                return;
            }
        }
        if (selectedItem != null) {
            setSelectedItem(null);
        } else if (selectionListener != null) {
            selectionListener.onCreateSelectableItem(doodle, x, y);
        }
    }

    public interface ISelectionListener {

        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }
}
