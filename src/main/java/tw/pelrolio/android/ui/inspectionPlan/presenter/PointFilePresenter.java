/*
 * Manages the picture and video attachments of one inspection point in two modes, which
 * updateTaskPoint switches between. In local mode (isOtherMode false), files are read from and
 * written to InspectionPlanModel for the point given to setTaskPoint. In other mode the view is
 * asked to load, upload, remove and save files for otherTask by its tp id, and loaded lists come
 * back through setFiles. Adding a file runs through choosePhotoType or chooseVideoType, then
 * selectCategory, editPicture and addFile, with isPhoto, category and remark carried between these
 * calls in fields. updateTaskPoint has to run before setTaskPoint, because setTaskPoint branches
 * on isOtherMode.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.Manifest;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.inspectionPlan.view.FileUploadView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位附件
 */

public class PointFilePresenter implements tw.pelrolio.android.ui.inspectionPlan.contract.PointFilePresenter {

    private FileUploadView view;
    private InspectionPlanModel model;
    private UserRepository fileManager;

    /**
     * The local-mode point; it is dereferenced without a null check by the scan checks, addFile,
     * deleteFile and editPicture.
     */
    private TaskPoint task;
    /**
     * The other-mode point, set only through updateTaskPoint and used for its tp, task and point
     * ids.
     */
    private TaskPoint otherTask;
    private boolean isOtherMode = false;
    private boolean isScanned = false;
    /**
     * Set by selectCategory and read later by editPicture for the name, by addFile for the
     * database record, and by saveUploadedFiles.
     */
    private String category = "";
    /**
     * Set by addFile and read by saveUploadedFiles.
     */
    private String remark = "";
    /**
     * Set by choosePhotoType or chooseVideoType, and read by selectCategory to choose between
     * camera and video recording.
     */
    private boolean isPhoto;

    public PointFilePresenter(FileUploadView view) {
        this.view = view;
        model = new InspectionPlanModel();
        fileManager = SessionManager.getInstance();
    }

    @Override
    public void setTaskPoint(TaskPoint pointBean) {
        view.initRecyclerView();
        view.initListener();
        // In other mode the argument is ignored, and otherTask must already have been stored by
        // updateTaskPoint.
        if (!isOtherMode) {
            task = pointBean;
            if (task == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            }
        } else {
            if (otherTask == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            }
        }
    }

    @Override
    public void init() {
        // Builds two groups, pictures first and videos second. A path containing "jpg" goes to
        // pictures even if it also contains "mp4", so "a.jpg" goes to pictures, "b.mp4" goes to
        // videos, and "c.png" is dropped.
        List<FileTypeBean> fileList = new ArrayList<>();
        FileTypeBean typePic = new FileTypeBean();
        typePic.color = R.mipmap.picture_file;
        typePic.typeName = "图片附件";
        typePic.files = new ArrayList<>();
        FileTypeBean typeVideo = new FileTypeBean();
        typeVideo.color = R.mipmap.camera_file;
        typeVideo.typeName = "视频附件";
        typeVideo.files = new ArrayList<>();
        // In other mode no groups are built here; the view fetches files by tp id and the result
        // arrives through setFiles.
        if (!isOtherMode) {
            if (task != null) {
                List<PointFile> dbList = model.loadPointFileList(task.getTaskId(), task.getPointId());
                if (dbList != null) {
                    for (PointFile item : dbList) {
                        String path = item.getFilePath();
                        if (!CommonUtils.isBlank(path)) {
                            if (path.contains("jpg")) {
                                typePic.files.add(path);
                            } else if (path.contains("mp4")) {
                                typeVideo.files.add(path);
                            }
                        }
                    }
                }
            }
            fileList.add(typePic);
            fileList.add(typeVideo);
            view.showFileTypes(fileList, isOtherMode, true);
        } else {
            view.loadFiles(otherTask.getTpId());
        }
    }

    @Override
    public void setFiles(List<PointFile> dbList) {
        // A null list is treated as empty, so the view still gets two empty groups. Unlike init,
        // this also fills pointFiles with the PointFile objects, in the same order as files.
        if (dbList == null) {
            dbList = new ArrayList<>();
        }
        List<FileTypeBean> fileList = new ArrayList<>();
        FileTypeBean typePic = new FileTypeBean();
        typePic.color = R.mipmap.picture_file;
        typePic.typeName = "图片附件";
        typePic.files = new ArrayList<>();
        typePic.pointFiles = new ArrayList<>();
        FileTypeBean typeVideo = new FileTypeBean();
        typeVideo.color = R.mipmap.camera_file;
        typeVideo.typeName = "视频附件";
        typeVideo.files = new ArrayList<>();
        typeVideo.pointFiles = new ArrayList<>();
        for (PointFile item : dbList) {
            String path = item.getFilePath();
            if (!CommonUtils.isBlank(path)) {
                if (path.contains("jpg")) {
                    typePic.files.add(path);
                    typePic.pointFiles.add(item);
                } else if (path.contains("mp4")) {
                    typeVideo.files.add(path);
                    typeVideo.pointFiles.add(item);
                }
            }
        }
        fileList.add(typePic);
        fileList.add(typeVideo);
        view.showFileTypes(fileList, isOtherMode, true);
    }

    @Override
    public void choosePhotoType(boolean isPhoto) {
        this.isPhoto = isPhoto;
        if (!isOtherMode) {
            // The local-mode gate blocks the action while the point is unscanned and the model's
            // isScan for the task returns true; the camera permission is checked only in local
            // mode.
            if (!task.isScan() && model.isScan(task.getTaskId())) {
                view.showMsg("请先扫描二维码");
                return;
            }
            if (!view.checkPermission(Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            }
        } else {
            // Other mode relies only on the isScanned flag stored by updateTaskPoint.
            if (!isScanned) {
                view.showMsg("请先扫描二维码");
                return;
            }
        }
        view.showPhotoTypeDialog();
    }

    /**
     * Same scan check as choosePhotoType, but without the camera permission check.
     */
    @Override
    public void chooseVideoType(boolean isPhoto) {
        this.isPhoto = isPhoto;
        if (!isOtherMode) {
            if (!task.isScan() && model.isScan(task.getTaskId())) {
                view.showMsg("请先扫描二维码");
            } else {
                view.showVideoTypeDialog();
            }
        } else {
            if (!isScanned) {
                view.showMsg("请先扫描二维码");
            } else {
                view.showVideoTypeDialog();
            }
        }
    }

    @Override
    public void selectCategory(String name) {
        // The chosen category is stored for later use by editPicture, addFile and saveUploadedFiles.
        category = name;
        if (isPhoto) {
            // Only the photo category "问题图片" opens the photo-source popup; any other photo
            // category opens the camera with 3, and video always records with 5.
            if ("问题图片".equals(name)) {
                view.showPhotoSourcePopup();
            } else {
                view.openCamera(3);
            }
        } else {
            view.recordVideo(5);
        }
    }

    @Override
    public void editPicture(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            // The editor name is the point name followed by the category in full-width
            // parentheses, e.g. point "A" with category "B" gives "A （B）".
            String name = "";
            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                if (isOtherMode) {
                    name = otherTask.getPointName() + " （" + category + "）";
                } else {
                    name = task.getPointName() + " （" + category + "）";
                }
                view.openPictureEditor(path, name);
            }
        }
    }

    @Override
    public void addFile(String path, String desc) {
        // The remark is stored before the path is checked, so saveUploadedFiles uses it even if this add
        // fails.
        remark = desc;
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // Local mode writes the file record through the model, and on success calls init
                // to rebuild the groups from the database. Other mode hands the single path to the
                // view for upload.
                if (!isOtherMode) {
                    boolean isOk = model.addInspectionPlanFile(category, task.getTaskId(), task.getPointId(), path, desc);
                    if (!isOk) {
                        view.showMsg("添加失败,请重试");
                    } else {
                        view.showMsg("添加成功");
                        init();
                    }
                } else {
                    String[] paths = {path};
                    view.uploadFiles(paths);
                }
            }
        }
    }

    @Override
    public void openFile(String filePath) {
        Log.e("filePath", String.valueOf(filePath));
        if (CommonUtils.isBlank(filePath)) {
            // A blank path shows a message and calls init, which in other mode asks the view to
            // load the files again.
            view.showMsg("不存在该文件");
            init();
        } else {
            // "jpg" is tested before "mp4", so a path containing both opens as a picture; a path
            // with neither gets the type error.
            if (filePath.contains("jpg") || filePath.contains("mp4")) {
                if (filePath.contains("jpg")) {
                    view.toPictureViewActivity(filePath);
                } else if (filePath.contains("mp4")) {
                    view.playVideo(filePath);
                }
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void deleteFile(String path) {
        // Local mode deletes the record by task id, point id and path, then reloads through init.
        // Other mode only asks the view to remove the path.
        if (!isOtherMode) {
            boolean isSuccess = model.delInspectionPlanFile(task.getTaskId(), task.getPointId(), path);
            if (!isSuccess) {
                view.showMsg("删除失败,请重试");
            } else {
                view.showMsg("删除成功");
                init();
            }
        } else {
            view.removeFile(path);
        }
    }

    @Override
    public void updateTaskPoint(TaskPoint pointBean, boolean isMode, boolean isScan) {
        // This only stores the values; nothing is reloaded until setTaskPoint or init runs.
        otherTask = pointBean;
        isOtherMode = isMode;
        isScanned = isScan;
    }

    @Override
    public void saveUploadedFiles(String fileUrl) {
        // Uses otherTask, so it needs other mode, and passes the remark from the last addFile and
        // the category from the last selectCategory.
        view.saveFileInfo(otherTask.getTaskId(), otherTask.getPointId(), otherTask.getTpId(), fileUrl, remark, category);
    }


}
