/*
 * Declares the view and presenter for a list of drawings that holds either room drawings or
 * rectify drawings. The presenter is given a Bundle of arguments, loads the drawings, opens one
 * for editing and saves an edited file.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RoomDrawingContract {
    interface RoomDrawingView extends BaseHostDelegate {
        void openPictureEditor(String filePath);

        void setActionButtonVisibility(int visibility);

        /**
         * roomMode sets up the adapter for one of the two drawing kinds, matching the two setters
         * below.
         */
        void initAdapter(boolean roomMode);

        void setRoomDrawings(List<RoomDrawingsBean> drawings);

        void setRectifyDrawings(List<RectifyDrawingsBean> drawings);

        void initListener();
    }

    interface RoomDrawingPresenter {
        void handleArguments(Bundle arguments);

        void loadDrawings();

        /**
         * position should index the list last handed to the view.
         */
        void openRoomDrawing(RoomDrawingsBean drawing, int position);

        void openRectifyDrawing(RectifyDrawingsBean drawing, int position);

        /**
         * Takes the file path together with a creation-time string.
         */
        void saveDrawing(String filePath, String createTime);
    }
}
