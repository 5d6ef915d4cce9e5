/*
 * Manages the attachments of one task and room. init reads the task, room and detail ids, and
 * sends the view back to its file list after a second if a required id is blank. Loaded files are
 * split into an image group and a video group for display, and add, capture, open and remove
 * actions are checked here before being handed to the view. onCameraSelected reads the isPhoto
 * flag set by onAddClick or onRecordVideo, so one of those must run first.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Visit.contract.FileUploadContract;
import tw.pelrolio.android.util.CommonUtils;

public class VisitFilePresenter implements FileUploadContract.FileUploadPresenter {
    private FileUploadContract.FileUploadView view;
    private String taskId;
    private String roomId;
    private String detailId;
    private boolean isPhoto;
    private String photoType;
    private String remark;

    public VisitFilePresenter(FileUploadContract.FileUploadView view) {
        this.view = view;
    }

    @Override
    public void init(Bundle extra) {
        view.bindClickListeners();
        view.setupRecycler();

        taskId = extra.getString("mTaskId");
        roomId = extra.getString("mRoomID");
        detailId = extra.getString("mDetailID");

        /**数据异常判断*/
        if (CommonUtils.isBlank(taskId) || CommonUtils.isBlank(roomId)) {
            // Only the task and room ids are checked, and detailId may be blank. The view moves to
            // its file list after 1000 ms, while init itself carries on without returning.
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.openFileList();
                }
            }, 1000);
        }
    }

    @Override
    public void loadFiles() {
        view.loadPointFiles(taskId, roomId);
    }

    @Override
    public void setFileList(List<PointFile> data) {
        if(data==null)data = new ArrayList<>();

        // Always yields exactly two groups, images first and videos second, even when both are
        // empty. Each group keeps the paths and the PointFile objects in parallel lists at the
        // same index.
        List<FileTypeBean> result = new ArrayList<>();
        final FileTypeBean bean1 = new FileTypeBean();
        bean1.color = R.mipmap.picture_file;
        bean1.typeName = "图片附件";
        bean1.files = new ArrayList<>();
        bean1.pointFiles = new ArrayList<>();

        final FileTypeBean bean2 = new FileTypeBean();
        bean2.color = R.mipmap.camera_file;
        bean2.typeName = "视频附件";
        bean2.files = new ArrayList<>();
        bean2.pointFiles = new ArrayList<>();

        for (PointFile file : data) {
            String filePath = file.getFilePath();
            // Blank paths are skipped. Files are sorted by substring, not by extension: a.jpg goes
            // to images, b.mp4 to videos, and c.png to neither. Because jpg is tested first, a
            // path holding jpg anywhere counts as an image.
            if (CommonUtils.isBlank(filePath))
                continue;

            if (filePath.contains("jpg")) {
                bean1.files.add(filePath);
                bean1.pointFiles.add(file);
            } else if(filePath.contains("mp4")){
                bean2.files.add(filePath);
                bean2.pointFiles.add(file);
            }
        }

        result.add(bean1);
        result.add(bean2);

        view.setFileTypes(result);
    }

    @Override
    public void onAddClick(boolean isPhoto) {
        this.isPhoto = isPhoto;
        view.showPhotoTypeDialog();
    }

    @Override
    public void onRecordVideo(boolean isPhoto) {
        this.isPhoto = isPhoto;
        view.recordVideo(5);
    }

    @Override
    public void onCameraSelected(String photoType) {
        this.photoType = photoType;
        // The flag stored by onAddClick or onRecordVideo chooses a photo (code 3) or a video
        // (code 5).
        if (isPhoto)
            view.takePhoto(3);
        else
            view.recordVideo(5);
    }

    @Override
    public void onAlbumSelected(int requestCode) {
        view.pickImages(requestCode);
    }

    @Override
    public void onPhotoTaken(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File mediaFile = new File(path);
        if (!mediaFile.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.openPictureEditor(path, "");
    }

    @Override
    public void addFile(String path, String remark) {
        // The remark is stored before the path is checked, so it is kept even when the add fails.
        // A valid path is uploaded as a one-element array.
        this.remark = remark;
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File mediaFile = new File(path);
        if (!mediaFile.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        view.uploadFiles(new String[]{path});
    }

    @Override
    public void submitFiles(String fileNames) {
        view.submitInspection(taskId, roomId, fileNames, detailId);
    }

    @Override
    public void openFile(String path) {
        if(CommonUtils.isBlank(path)){
            view.showMsg("不存在该文件");
            return;
        }

        // Paths that match neither substring are refused. A path containing both opens as a
        // picture, because jpg is tested first.
        if(!path.contains("jpg") && !path.contains("mp4")){
            view.showMsg("文件类型错误");
            return;
        }

        if(path.contains("jpg")){
            view.openPicturePreview(path);
        }else if(path.contains("mp4")){
            view.playVideo(path);
        }
    }

    @Override
    public void removeFile(String path) {
        view.deleteFile(path);
    }
}
