/*
 * Splits the attachment tab between a presenter and an Android-facing view. The presenter receives
 * the fragment's Bundle through init, loads the point's files and reacts to saved photos and
 * finished uploads. The view does the device work: it takes photos or records video for a request
 * code, adds a watermark with the point name, saves the file record and uploads paths in bulk.
 */
package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * Contract for the attachment tab. Files are addressed by String keys throughout. The view's
 * savePointFile takes every field, shooting time included, as a String.
 */
public interface AttachmentContract {
    interface AttachmentPresenter {
        void loadPointFiles();

        void openFile(String string);

        void showPhotoTypeDialog(boolean isPhoto);

        void onPhotoSaved(String string);

        void onUploaded(String uploadedPath);

        void addPhoto(String path,String string);

        void setPointFiles(List<PointFile> list);

        void init(Bundle bundle);

        void setFileName(String string);

        void removeFile(String fileId);

        void showVideoTypeDialog(boolean isPhoto);
    }

    interface AttachmentView {
        void initRecyclerView();

        void playVideo(String string);

        void exit();

        void removeFile(String fileId);

        void postDelayed(Runnable runnable, long delayTime);

        void initActionBar();

        void showPhotoTypeDialog();

        void showMsg(String string);

        void savePointFile(String taskId,String pointId,String tpId,String filePath,String shootingTime,String type);

        /**
         * The requestCode identifies this capture when its result comes back to the view.
         */
        void takePhoto(int requestCode);

        void showImage(String string);

        void addWatermark(String path,String pointName);

        void recordVideo(int requestCode);

        void showVideoTypeDialog();

        void getPointFiles(String string);

        void setFileTypeList(List<FileTypeBean> fileTypeBeans);
        /**
         * All selected paths are passed in one array instead of one call per file.
         */
        void uploadImages(String [] paths);

    }
}
