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
         * 初始化列表
         */
        void initView();

        /**
         * 录制视频
         */
        void recordVideo(int requestCode);

        /**
         * 查看图片
         */
        void showPicture(String filePath);

        /**
         * 打开图片编辑页面
         */
        void openPictureEditor(String filePath, String pointName);

        /**
         * 显示文件类型列表
         */
        void showFileTypes(List<FileTypeBean> types);

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 播放视频
         */
        void playVideo(String filePath);

        /**
         * 退出页面
         */
        void exit();

        /**
         * 显示图片类型选择框
         */
        void showPhotoTypeDialog();

        /**
         * 显示视频类型选择框
         */
        void showVideoTypeDialog();

        /**
         * 显示图片来源选择框
         */
        void showPhotoSourceDialog();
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
         * 添加相册图片
         */
        void addPhotos(Context context, List<String> matters);

        /**
         * 选择文件类型
         */
        void selectFileType(String typeName);

        /**
         * 删除文件
         */
        void deleteFile(String filePath);

        /**
         * 打开文件
         */
        void openFile(String filePath);

        /**
         * 拍照完成
         */
        void onImageCaptured(String imagePath);

        /**
         * 添加文件
         */
        void addFile(String filePath, String time);

        /**
         * 录制视频
         */
        void recordVideo(boolean isPhoto);

        /**
         * 拍照
         */
        void takePhoto(boolean isPhoto);
    }
}
