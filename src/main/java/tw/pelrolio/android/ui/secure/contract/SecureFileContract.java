package tw.pelrolio.android.ui.secure.contract;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保文件Contract
 */
public interface SecureFileContract {
    /**
     * 文件View接口
     */
    interface FileView extends BaseHostDelegate {
        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 设置进度
         */
        void setProgress(int progress);

        /**
         * 显示文件名称
         */
        void showFileName(String fileName);

        /**
         * 显示文件信息
         */
        void showFileInfo(String fileType, String fileSize);

        /**
         * 显示文件类型列表
         */
        void showFileTypes(List<FileTypeBean> types);

        /**
         * 隐藏加载中
         */
        void hideLoading();

        /**
         * 显示错误
         */
        void showError(String message);

        /**
         * 清空文件列表
         */
        void clearFiles();

        /**
         * 显示空视图
         */
        void showEmpty();

        /**
         * 隐藏空视图
         */
        void hideEmpty();

        /**
         * 刷新列表
         */
        void refreshList();
    }

    /**
     * 文件Presenter接口
     */
    interface FilePresenter {
        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);

        /**
         * 加载文件列表
         */
        void loadFiles();

        /**
         * 上传文件
         */
        void uploadFiles(Context context, List<String> matters);

        /**
         * 打开文件
         */
        void openFile(String fileName);

        /**
         * 预览文件
         */
        void previewFile(String fileName);

        /**
         * 分享文件
         */
        void shareFile(String fileName);

        /**
         * 删除文件
         */
        void deleteFile(String fileName);

        /**
         * 重命名文件
         */
        void renameFile(String fileName, String newName);

        /**
         * 设置编辑模式
         */
        void setEditMode(boolean isEdit);

        /**
         * 设置全选
         */
        void setSelectAll(boolean isSelectAll);
    }
}
