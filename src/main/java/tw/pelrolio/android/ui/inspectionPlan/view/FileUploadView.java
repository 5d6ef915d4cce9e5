package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Description : 文件 上传的位置画面
 */

public interface FileUploadView extends BaseHostDelegate {

    /**
     * 显示文件类型
     *
     * @param lists        文件类型
     * @param isShowAll    显示所有文件
     * @param isEnableEdit 是否可编辑
     */
    void showFileTypes(List<FileTypeBean> lists, boolean isShowAll, boolean isEnableEdit);

    /**
     * 显示文件来源
     *
     * @param strings 文件来源
     */
    void showFilePaths(String[] strings);

    /**
     * 保存文件信息
     *
     * @param filePath      文件地址
     * @param path          文件路径
     * @param fileName      文件名称
     * @param fileTypeCode  文件类型编号
     * @param fileTypeName  文件类型名称
     * @param taskExecuteId 任务实体ID
     */
    void saveFileInfo(String filePath, String path,String fileName, String fileTypeCode, String fileTypeName,String taskExecuteId);

    /**
     * 开始上传
     */
    void startUpload();

    /**
     * 保存
     *
     * @param fileTypeCode 文件类型编号
     * @param fileTypeName 文件类型名称
     */
    void addFileRecord(String fileTypeCode,String fileTypeName);

    /**
     * 设置上传服务器的数量
     *
     * @param uploadFileRecords 上传的数量
     */
    void setFileCount(int uploadFileRecords);

    /**
     * 取消上传
     */
    void cancelUpload();

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    void deleteFile(String path);

    /**
     * 设置上传进度
     *
     * @param progress 文件进度
     */
    void setProgress(int progress);

    /**
     * 结束上传
     */
    void finishUpload();

    /**
     * 设置上传状态
     *
     * @param uploadStatus 上传状态
     */
    void setUploadStatus(int uploadStatus);


    /**
     * Takes no arguments, so whatever the retry needs must already be held by the implementation.
     */
    void retryUpload();


    /**
     * Shows the name only. The path and type are set through saveFileInfo.
     */
    void showFileName(String fileName);

    /**
     * The error arrives as a message string, not an exception.
     */
    void showFileError(String msg);


    /**
     * The URL is passed separately from the file name, as its own string.
     */
    void showFileUrl(String existUrl);


    /**
     * Clears all files. deleteFile removes a single one by path.
     */
    void clearFiles();
}
