/*
 * Screen callbacks for setup, clearing the drawing and saving, plus BaseHostDelegate's members.
 */
package tw.pelrolio.android.ui.Utils.view;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface UtilsView extends BaseHostDelegate {
    void initActionBar();

    void initListener();

    void initPictureResource();

    void clearDraw();

    void save();

}
