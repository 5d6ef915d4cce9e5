/*
 * Splits a photo and video attachment screen into a view and a presenter. The view launches
 * capture, editing, viewing and playback from request codes and file paths. The presenter receives
 * captured or selected paths, deletions, the chosen type name and file remarks.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PhotoContract {

    interface PhotoView extends BaseHostDelegate {

        void initRecycleView();

        void initListener();

        void finishActivity();

        void showPhotoTypeDialog();

        void showVideoTypeDialog();

        void takePhoto(int requestCode);

        void recordVideo(int requestCode);

        void setFileTypeList(List<FileTypeBean> fileType);

        void editPicture(String picturePath, String content);

        void viewPicture(String picFilePath);

        void playVideo(String videoFilePath);
    }

    interface PhotoPresenter {
        void init(Bundle extras);

        /**
         * The boolean is a photo-or-video flag; CameraFragment passes true here and false to
         * recordVideo.
         */
        void takePhoto(boolean isPhoto);

        void recordVideo(boolean isPhoto);

        void onImageCaptured(String imagePath);

        void onFileSelected(String filePath);

        void deleteFile(String filePath);

        void addFile(String filename, String remarks);

        void onTitleConfirmed(String typename);

        void loadFileList();
    }
}
