/*
 * Runs the attachment screen for one inspection point. It reads the point from the arguments,
 * allows capture only when the scan requirement and camera permission are met, stores captured
 * photo or video paths through GreenBeanModel, and rebuilds the grouped attachment list shown by
 * the view. initArguments must run first, because the start methods, addFile, editPicture and
 * removeFile use point without a null check. Capture takes three steps: startPhoto or startVideo
 * records the mode and opens a type dialog, startCapture then takes the chosen title and launches
 * the camera or recorder, and the resulting path arrives through addFile or editPicture. Each add
 * or remove that succeeds ends in loadAttachments, so the list is rebuilt from storage.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.contract.AttachmentContract.AttachmentPresenter;
import tw.pelrolio.android.ui.Green.contract.AttachmentContract.AttachmentView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class GreenObjectPresenter implements AttachmentPresenter {

    private AttachmentView view;
    private GreenBeanModel model;

    /**
     * Set by startCapture and read later by addFile (as the stored title) and editPicture (in the
     * detail caption), so startCapture must run before either.
     */
    private String fileTitle = "";
    private String fileDescription = "";

    private GreenBean plan;
    private GreenPoint point;
    private boolean canOperate;
    /**
     * Written by startPhoto and startVideo; startCapture reads it to choose between takePhoto
     * and recordVideo.
     */
    private boolean photoMode;

    public GreenObjectPresenter(AttachmentView view) {
        this.view = view;
        this.model = new GreenBeanModel();
    }

    @Override
    public void initArguments(Bundle arguments) {
        view.initRecycleView();
        view.initListener();
        point = (GreenPoint) arguments.getSerializable(GreenObjectActivity.mGreenPointBean);

        // A missing point shows a message and closes the screen after one second. The early return
        // leaves plan null and canOperate false.
        if (point == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }

        // plan is cached here and re-read only after addFile changes its state.
        plan = model.getInspectionPlanBean(point.getTaskId());
        // True when the point was scanned or the task does not require scanning. This is the exact
        // negation of the block in startPhoto and startVideo.
        canOperate = point.isScan() || !model.isScan(point.getTaskId());
    }

    @Override
    public void startPhoto(boolean isPhoto) {
        photoMode = isPhoto;
        // This blocks only when the task requires scanning and this point has not been scanned.
        // The camera permission is checked only after that test passes.
        if (!point.isScan() && model.isScan(point.getTaskId())) {
            view.showMsg("请先扫描二维码");
        } else if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.showPhotoTypeDialog();
        }
    }

    @Override
    public void startVideo(boolean isPhoto) {
        photoMode = isPhoto;
        if (!point.isScan() && model.isScan(point.getTaskId())) {
            view.showMsg("请先扫描二维码");
        } else {
            view.showVideoTypeDialog();
        }
    }

    @Override
    public void startCapture(String title) {
        fileTitle = title;
        if (photoMode) {
            view.takePhoto(3);
        } else {
            view.recordVideo(5);
        }
    }

    @Override
    public void addFile(String path, String desc) {
        fileDescription = desc;
        // A blank path and a path with no file on disk give the same message, so the model is
        // asked to store only a file that exists when the call is made.
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // The file is stored under the title kept by the last startCapture, with this
                // point's task id and point id.
                if (!model.addInspectionPlanFile(fileTitle, point.getTaskId(), point.getPointId(), path, desc)) {
                    view.showMsg("添加失败,请重试");
                } else {
                    // The first stored attachment moves a plan in state 0 to state 1 and stamps
                    // its start time. plan is then re-read, so later adds see state 1 and leave
                    // the start time unchanged.
                    if (plan.getPlanState() == 0) {
                        model.updateInspectionPlanState(plan.getTaskId(), 1);
                        model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        plan = model.getInspectionPlanBean(point.getTaskId());
                    }
                    view.showMsg("添加成功");
                    loadAttachments();
                }
            }
        }
    }

    @Override
    public void editPicture(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                // The caption is the point name, a space and the title in full-width parentheses.
                // For example, point "A1" with title "east" gives "A1 （east）".
                view.editPicture(path, point.getPointName() + " （" + fileTitle + "）");
            }
        }
    }

    @Override
    public void openFile(String path) {
        Log.e("filePath", path);

        // A blank path also reloads the attachments, so the list is redrawn from storage.
        if (CommonUtils.isBlank(path)) {
            view.showMsg("不存在该文件");
            loadAttachments();
        } else {
            // The file type is chosen by substring, with jpg tested first: "x.jpg" shows a
            // picture, "x.mp4" plays a video, and "x.pdf" shows the type error. A path that
            // contains both strings is treated as a picture.
            if (path.contains("jpg") || path.contains("mp4")) {
                if (path.contains("jpg")) {
                    view.showPicture(path);
                } else if (path.contains("mp4")) {
                    view.playVideo(path);
                }
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void removeFile(String path) {
        // A file is deleted by task id, point id and path together.
        if (!model.delInspectionPlanFile(point.getTaskId(), point.getPointId(), path)) {
            view.showMsg("删除失败,请重试");
        } else {
            view.showMsg("删除成功");
            loadAttachments();
        }
    }

    @Override
    public void loadAttachments() {
        // The view always gets two groups, photos first and videos second. They are empty when
        // point is null or the model returns no files.
        List<FileTypeBean> typeList = new ArrayList<>();
        FileTypeBean photoBean = new FileTypeBean();
        photoBean.color = R.mipmap.picture_file;
        photoBean.typeName = "图片附件";
        photoBean.files = new ArrayList<>();

        FileTypeBean videoBean = new FileTypeBean();
        videoBean.color = R.mipmap.camera_file;
        videoBean.typeName = "视频附件";
        videoBean.files = new ArrayList<>();

        if (point != null) {
            List<GreenFile> list = model.loadPointFileList(point.getTaskId(), point.getPointId());
            if (list != null) {
                for (GreenFile file : list) {
                    String path = file.getFilePath();
                    if (CommonUtils.isBlank(path)) {
                        continue;
                    }
                    // This uses the same substring test as openFile. Paths containing neither
                    // string are left out of both groups.
                    if (path.contains("jpg")){
                        photoBean.files.add(path);
                    } else if (path.contains("mp4")) {
                        videoBean.files.add(path);
                    }
                }
            }
        }

        typeList.add(photoBean);
        typeList.add(videoBean);

        view.setFileTypes(typeList);
    }
}
