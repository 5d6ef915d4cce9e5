/*
 * Declares a view and presenter pair for capturing and managing files grouped by type. The view
 * shows FileTypeBean groups, records video, takes and edits photos, and plays or shows files. The
 * presenter starts capture, and adds, opens and removes files.
 */
package tw.pelrolio.android.ui.Trash.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TrashTypeContract {
    interface TrashTypeView extends BaseHostDelegate {
        void playVideo(String path);

        void recordVideo(int requestCode);

        void showTypes(List<FileTypeBean> types);

        void takePhoto(int requestCode);

        void showPhotoTypeDialog();

        /**
         * The final modifiers on interface parameters bind no implementation, so an overriding
         * method may drop them.
         */
        void editPicture(final String path, final String title);

        void showVideoTypeDialog();

        void showPicture(String path);

        void exit();

        void initRecycleView();

        void initListener();
    }

    interface TrashTypePresenter {
        void start();

        void restoreState(Bundle savedInstanceState);

        void startCapture(final String title);

        void startPhoto(boolean isPhoto);

        void addFile(String filePath, String title);

        void editPicture(final String filePath);

        void startVideo(final boolean isPhoto);

        void openFile(final String filePath);

        void removeFile(final String filePath);
    }
}
