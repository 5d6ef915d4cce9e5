/*
 * Describes the view and presenter for attaching files to an inspection record. The presenter
 * starts from a Bundle, loads PointFile entries through setFileList, and reacts to add, camera,
 * album and photo-taken events. The view shows a photo-type dialog and offers capture, album and
 * video actions, each taking a photo-type index. It then uploads paths, submits the inspection
 * with its remark, and previews, plays or deletes files by path or id.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface FileUploadContract {
    interface FileUploadView extends BaseHostDelegate {
        void setupRecycler();

        void bindClickListeners();

        void loadPointFiles(String recordCode, String houseId);

        void setFileTypes(List<FileTypeBean> fileTypes);

        void showPhotoTypeDialog();

        void takePhoto(int photoTypeIndex);

        void pickImages(int photoTypeIndex);

        void recordVideo(int photoTypeIndex);

        void openPictureEditor(String file, String time);

        void uploadFiles(final String[] paths);

        void submitInspection(String recordCode, String remark, String recordDetailCode, String houseType);

        void openPicturePreview(String path);

        void playVideo(String videoPath);

        void deleteFile(String fileId);

        void openFileList();
    }

    interface FileUploadPresenter {
        void init(Bundle extra);

        void loadFiles();

        void setFileList(List<PointFile> data);

        void onAddClick(boolean isPhoto);

        void onRecordVideo(boolean isPhoto);

        void onCameraSelected(String photoType);

        void onAlbumSelected(int requestCode);

        void onPhotoTaken(String path);

        void addFile(String path, String remark);

        void submitFiles(String fileNames);

        void openFile(String path);

        void removeFile(String path);
    }
}
