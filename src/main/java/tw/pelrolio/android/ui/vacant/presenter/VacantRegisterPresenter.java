/*
 * Manages the attachments of a registration point. init reads task, point and tpId from the bundle
 * and closes the screen after one second if any of them is empty. setPointFiles sorts the stored
 * files into picture and video groups for the view. Capture runs through a type dialog, then
 * setFileName, which starts takePhoto or recordVideo; onPhotoSaved asks the view to watermark a
 * saved photo, addPhoto uploads a file, and onUploaded saves the result with whatever fileName and
 * fileDesc were last set, since those fields carry state between the calls.
 */
package tw.pelrolio.android.ui.vacant.presenter;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.vacant.contract.AttachmentContract.AttachmentPresenter;
import tw.pelrolio.android.ui.vacant.contract.AttachmentContract.AttachmentView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @explain 登记页面附件处理
 */
public class VacantRegisterPresenter implements AttachmentPresenter {

    private boolean isVacant;
    private String taskId;
    private String pointId;
    private String pointName;
    private String tpId;
    private boolean takingPhoto;

    private String fileName;
    private String fileDesc;


    private AttachmentView view;

    public VacantRegisterPresenter(AttachmentView view) {
        this.view = view;
    }

    @Override
    public void init(Bundle bundle) {
        view.initActionBar();
        view.initRecyclerView();
        isVacant = bundle.getBoolean(DecorateRegisterActivity.isVacant, false);
        taskId = bundle.getString(DecorateRegisterActivity.mTaskId);
        pointId = bundle.getString(DecorateRegisterActivity.mPointId);
        pointName = bundle.getString(DecorateRegisterActivity.mPointName);
        tpId = bundle.getString(DecorateRegisterActivity.mTpId);


        // pointName is not required; a missing name would show as "null" in the watermark text
        // through string concatenation.
        if (CommonUtils.isEmpty(taskId) || CommonUtils.isEmpty(pointId) || CommonUtils.isEmpty(tpId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

    }

    @Override
    public void loadPointFiles() {
        view.getPointFiles(tpId);
    }

    @Override
    public void setPointFiles(List<PointFile> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // Always builds exactly two groups, pictures first and videos second, even when both are
        // empty.
        List<FileTypeBean> fileTypes = new ArrayList<>();
        FileTypeBean photoFileType = new FileTypeBean();
        photoFileType.color = R.mipmap.picture_file;
        photoFileType.typeName = "图片附件";
        photoFileType.files = new ArrayList<>();
        photoFileType.pointFiles = new ArrayList<>();

        FileTypeBean videoFileType = new FileTypeBean();
        videoFileType.color = R.mipmap.camera_file;
        videoFileType.typeName = "视频附件";
        videoFileType.files = new ArrayList<>();
        videoFileType.pointFiles = new ArrayList<>();

        for (PointFile file : list) {
            String path = file.getFilePath();
            if (!CommonUtils.isEmpty(path)) {
                // Any path containing "mp4" anywhere counts as video, and every other path,
                // whatever its type, is filed as a picture; empty paths are dropped.
                if (path.contains("mp4")) {
                    videoFileType.files.add(path);
                    videoFileType.pointFiles.add(file);
                } else {
                    photoFileType.files.add(path);
                    photoFileType.pointFiles.add(file);
                }
            }
        }
        fileTypes.add(photoFileType);
        fileTypes.add(videoFileType);

        view.setFileTypeList(fileTypes);
    }

    @Override
    public void showPhotoTypeDialog(boolean isPhoto) {
        // takingPhoto records which entry opened the dialog. setFileName reads it to choose
        // takePhoto(3) or recordVideo(5).
        takingPhoto = isPhoto;
        view.showPhotoTypeDialog();
    }

    @Override
    public void showVideoTypeDialog(boolean isPhoto) {
        // The flag comes from the argument, not from which dialog is opened, so the capture that
        // setFileName starts follows isPhoto.
        takingPhoto = isPhoto;
        view.showVideoTypeDialog();
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (takingPhoto) {
            view.takePhoto(3);
        } else {
            view.recordVideo(5);
        }
    }

    @Override
    public void onPhotoSaved(String filePath) {
        if (CommonUtils.isEmpty(filePath)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(filePath);
            // An empty path and a missing file give the same retry message.
            if (file.exists()) {
                // The watermark text is the point name followed by the chosen file name in
                // full-width parentheses; for example, point A and file name door give "A （door）".
                view.addWatermark(filePath,
                        pointName + " （" + fileName + "）");
            } else {
                view.showMsg("图片保存失败,请重试");
            }
        }
    }

    @Override
    public void addPhoto(String bitmapFile, String descContent) {

        // fileDesc is stored before the file check, so a failed add still replaces the description
        // that the next onUploaded saves.
        this.fileDesc = descContent;
        if (CommonUtils.isEmpty(bitmapFile)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(bitmapFile);
            if (file.exists()) {
                String[] bitmapFiles = {bitmapFile};
                view.uploadImages(bitmapFiles);
            } else {
                view.showMsg("添加失败,图片不存在");
            }

        }
    }

    @Override
    public void onUploaded(String uploadedPath) {
        // Uses the fileName and fileDesc from the latest setFileName and addPhoto calls rather
        // than values tied to this particular upload.
        view.savePointFile(taskId, pointId, tpId, uploadedPath, fileDesc, fileName);
    }

    @Override
    public void openFile(String filePath) {
        if (CommonUtils.isEmpty(filePath)) {
            view.showMsg("不存在该文件");
        } else {
            // The type is judged by substring: a path containing both "jpg" and "mp4" opens as an
            // image because jpg is tested first, and a path with neither is rejected.
            if (filePath.contains("jpg") || filePath.contains("mp4")) {
                if (filePath.contains("jpg")) {
                    view.showImage(filePath);
                } else if (filePath.contains("mp4")) {
                    view.playVideo(filePath);
                }
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void removeFile(String fileId) {
        // Removal is left to the view by file ID; this presenter keeps no file list to update.
        view.removeFile(fileId);
    }
}
