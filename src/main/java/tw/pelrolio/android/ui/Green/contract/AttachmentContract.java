/*
 * Declares the presenter and view for the green attachment tab. The view forwards file actions to
 * the presenter, and the presenter answers by asking the view to pick a photo or video type,
 * capture with a request code, show a picture, play a video or open an editor.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 功能：绿化附件 contract
 */

public interface AttachmentContract {
    /**
     * Every file operation except startCapture is keyed by the file path string.
     */
    interface AttachmentPresenter{
        void removeFile(String filePath);
        void editPicture(String filePath);
        void addFile(String filePath,String remark);
        void openFile(String filePath);
        void startCapture(String title);
        void initArguments(Bundle arguments);
        void loadAttachments();
        /**
         * Both startPhoto and startVideo take a boolean named isPhoto, while the view's takePhoto
         * and recordVideo take an int request code.
         */
        void startPhoto(boolean isPhoto);
        void startVideo(boolean isPhoto);
    }
    interface AttachmentView extends BaseHostDelegate{
        void playVideo(String path);
        void exit();
        void takePhoto(int requestCode);
        void setFileTypes(List<FileTypeBean> typeBeanList);
        void recordVideo(int requestCode);
        void showVideoTypeDialog();
        void initRecycleView();
        void initListener();
        void showPicture(String path);
        void showPhotoTypeDialog();
        void editPicture(String path, String title);
    }
}
