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
     * Every file operation is keyed by the file path string.
     */
    interface AttachmentPresenter{
        void previewFile(String filePath);
        void downloadFile(String filePath);
        void uploadFile(String filePath,String remark);
        void removeFile(String filePath);
        void openFile(String filePath);
        /**
         * The Bundle here is the one GreenObjectActivity fills, keyed by its static name fields.
         */
        void initArguments(Bundle arguments);
        void loadAttachments();
        void setRefreshing(boolean isDown);
        void setEditable(boolean isDown);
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
