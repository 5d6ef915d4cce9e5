package tw.pelrolio.android.ui.OnDuty.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the duty file screen and its presenter.
 */
public interface FileContract {
    interface FileView extends BaseHostDelegate {
        /**
         * The value is a percentage.
         */
        void setProgress(int percent);

        void setTitleText(String data);

        void setFileInfo(String fileName, String fileType);

        void setHint(String data);

        /**
         * Permissions are requested through the view; the outcome comes back as
         * FilePresenter.onPermissionResult.
         */
        void requestPermissions2(String[] permissions);

        void initViews();

        void bindEvents();

        void showFileTypes(List<FileTypeBean> types);

        void showFile(String filePath, String title);
    }

    /**
     * The open, delete and share actions all identify the file by its path.
     */
    interface FilePresenter {
        void loadFromArguments(Bundle arguments);

        void onStart();

        void onFilesLoaded(List<PointFile> files);

        void onPathPicked(String filePath);

        void onFileNamed(String fileName, String filePath);

        /**
         * granted carries the outcome of requestPermissions2.
         */
        void onPermissionResult(boolean granted);

        void onOpenClicked(String filePath);

        void onDeleteClicked(String filePath);

        void onShareClicked(String filePath);
    }
}
