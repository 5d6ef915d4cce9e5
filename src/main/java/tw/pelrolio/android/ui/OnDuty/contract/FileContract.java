/*
 * Splits a file-attachment screen into a view and a presenter. The view loads, adds and deletes
 * files by an iid or file id, uploads local paths, opens the camera with a request code and passes
 * an image path with a point name to an editor. The presenter takes its input from a Bundle and
 * receives loaded PointFile lists and uploaded URLs back.
 */
package tw.pelrolio.android.ui.OnDuty.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface FileContract {
    interface FileView extends BaseHostDelegate {
        void toCameraView(int requestCode);

        void loadFiles(String iid);

        void addFile(String iid, String url);

        void deleteFile(String fileId);

        void uploadFiles(String[] paths);

        void initViews();

        void bindEvents();

        void showFileTypes(List<FileTypeBean> types);

        void toPictureEditerView(String path, String pointName);
    }

    /**
     * The open action identifies the file by its path and deleteFile by its file id.
     */
    interface FilePresenter {
        void loadFromArguments(Bundle arguments);

        void loadFiles();

        void onFilesLoaded(List<PointFile> files);

        void onPathPicked(String filePath);

        void uploadFile(String filePath, String remark);

        void onCameraClicked(boolean granted);

        void onOpenClicked(String filePath);

        void onFileUploaded(String url);

        void deleteFile(String fileId);
    }
}
