package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

/**
 * Contract for attaching files to a task. The view drives the picker, progress and result display,
 * while the presenter reacts to file selection, removal and upload.
 */
public interface FileUploadContract {
    interface FileUploadView extends BaseHostDelegate {

        void showToast(String msg);

        /**
         * 初始化view
         */
        void initView();

        void setFileCount(int count);

        void initListener();

        void selectFile();

        void updateFileName(String name, String camType);

        void uploadFiles(String[] taskId);

        void setEmptyVisible(int size);


        void setProgress(int progress);

        void showError(String message);

        void finishUpload();

        void saveFileInfo(String taskID, String FileType, String FileName, String Remark);

        void showMessage(String Message);

        void showUploadResult(String nexusid, String upTime);

        void setFileTypes(List<FileTypeBean> fileTypes);
    }

    interface FileUploadPresenter {
        void onPresenterStart();

        void onTypeSelected(int position);

        void onFileSelected(String filePath);

        /**
         * This uploads for one employee and one task id, whereas the view's uploadFiles takes task
         * ids as an array.
         */
        void uploadFile(String employId, String taskId);

        void deleteFile(String locPath);

        void loadArguments(Bundle args);

        void setEditable(boolean canEdit);

        void setLoading(boolean loading);

        void removeFile(String locPath);

        void fetchFile(String locPath);

        void openFile(String flId);

        void uploadPointFiles(List<PointFile> files);
    }
}
