/*
 * Declares the quality file contract. The presenter captures, adds, opens, edits and removes
 * files, each named by its file path string. The view extends BaseHostDelegate, plays videos,
 * shows or edits pictures, and starts photo or video capture with an int request code.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface QualityContract {

    interface QualityPresenter {

        void load();

        void restoreState(Bundle data);

        void startCapture(String title);

        /**
         * Both arguments are Strings, so the path must come first and the remark second.
         */
        void addFile(String filePath, String remark);

        void startPhoto(boolean isPhoto);

        void editPicture(String filePath);

        void startVideo(boolean isPhoto);

        void openFile(String filePath);

        void removeFile(String filePath);

    }

    interface QualityView extends BaseHostDelegate {

        void initRecycleView();

        void initListener();

        void playVideo(String path);

        void showPicture(String path);

        void editPicture(String path, String title);

        /**
         * The view receives the whole list in one call.
         */
        void showFileTypes(List<FileTypeBean> typeList);

        void recordVideo(int requestCode);

        void takePhoto(int requestCode);

        void showVideoTypeDialog();

        void showPhotoTypeDialog();

        void closePage();
    }
}
