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
     * 上传文件
     *
     * @param paths 文件路径
     */
    void uploadFiles(String[] paths);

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

    void initRecyclerView();

    void openPictureEditor(String path,String pointName);

    void openCamera(int requestCode);

    void showPhotoSourcePopup();

    void loadFiles(String tpId);

    void delayExit(int delay);

    void showPhotoTypeDialog();

    void recordVideo(int requestCode);


    void showVideoTypeDialog();


    void toPictureViewActivity(String path);

    void playVideo(String path);


    void removeFile(String url);


    void initListener();
}
