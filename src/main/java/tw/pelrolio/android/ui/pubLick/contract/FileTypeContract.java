/*
 * Declares the presenter and view pair for a screen that captures, lists, opens and deletes typed
 * files such as photos and videos. The view reports user input, such as camera results and entered
 * names, to the presenter. The presenter drives the view's dialogs, editor, viewer, player and
 * file-type list.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface FileTypeContract {
    public interface Presenter {

        void init(Bundle bundle);

        /**
         * isCamera is passed through as given; the contract leaves what false selects to the
         * implementation.
         */
        void takePhoto(boolean isCamera);

        void refreshFiles();

        void openFile(String filePath);

        void addPhotos(Context context, List<String> imageList);

        void addPhoto(String imagePath, String remark);

        void recordVideo(boolean isCamera);

        void deleteFile(String filePath);

        void onNameEntered(String name);

        void onPhotoTaken(String imagePath);

    }

    public interface View2 extends BaseHostDelegate {

        /**
         * Takes the request code for the recording (read back in onActivityResult).
         */
        void recordVideo(int requestCode);

        void setupRecycler();

        void bindClickListeners();

        void close();

        void showPhotoTypeDialog();

        void showVideoTypeDialog();

        void showPhotoSourceDialog();

        void editPicture(String path, String pointName);

        void viewPicture(String path);

        void playVideo(String url);


        void onFileTypesLoaded(List<FileTypeBean> fileTypeBeans);

    }
}
