/*
 * Runs the attachment screen for one pest-control point. restoreState reads the point from the
 * saved bundle and looks up its plan. startPhoto or startVideo checks the scan gate and opens a
 * type dialog, then startCapture records the chosen type and starts capture. addFile stores the
 * result through the model, and load rebuilds a jpg group and an mp4 group from the point's stored
 * files for the view. addFile and removeFile both call load after a successful change, and
 * restoreState has to run first because several methods read point without a null check.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.Pest.contract.QualityContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 相机页面展示相关逻辑
 */
public class PestAttachPresenter implements QualityContract.QualityPresenter {
    private QualityContract.QualityView view;
    private PestBeanModel model;
    /**
     * Point being worked on, read from the bundle under PestObjectActivity.mPestPointBean; it
     * stays null when that entry is missing, and the page then closes.
     */
    private PestPoint point;
    /**
     * Plan of the point's task, looked up once in restoreState; addFile reads its state to mark
     * the plan as started.
     */
    private PestBean plan;
    /**
     * Scan gate as evaluated at restore time: true when the point was scanned or the model says
     * the task does not need scanning.
     */
    private boolean canOperate;
    /**
     * Type name set by startCapture. It is saved with each attached file and shown in the preview
     * title.
     */
    private String fileName = "";
    /**
     * Last remark passed to addFile, stored even when the add then fails validation.
     */
    private String remark = "";
    /**
     * Holds the mode from the last startPhoto or startVideo call. startCapture branches on it.
     */
    private boolean photoMode;
    public PestAttachPresenter(QualityContract.QualityView view) {
        this.view = view;
        model= new PestBeanModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // View setup runs before the bundle is checked, so the page is initialised even when it is
        // about to close.
        view.initRecycleView();
        view.initListener();
         point = (PestPoint) savedInstanceState.getSerializable(PestObjectActivity.mPestPointBean);
        //数据异常
        if (point == null) {
            view.showMsg("数据异常");
            // The close waits 1000 ms so the message can be seen first; the return leaves plan
            // unset.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.closePage();
                }
            }, 1000);
            return;
        }
        plan=model.getInspectionPlanBean(point.getTaskId());
        // Example: point.isScan() false and model.isScan(taskId) true gives false; any scanned
        // point gives true.
        canOperate = point.isScan() || !model.isScan(point.getTaskId());


    }

    @Override
    public void startPhoto(boolean hasPhotoMode) {
        this.photoMode=hasPhotoMode;
        //检查是否有扫描二维码
        if (point.isScan() || !model.isScan(point.getTaskId())) {
            // Camera permission is only checked after the scan gate passes; a denial shows a
            // message instead of the type dialog.
            if (!view.checkPermission(Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                view.showPhotoTypeDialog();
            }
        } else {
            view.showMsg("请先扫描二维码");
        }

    }

    @Override
    public void startVideo(boolean selectMode) {
        // This overwrites the same flag startPhoto sets, so a later startCapture takes a photo
        // whenever true was passed here.
        this.photoMode=selectMode;
        // Same gate as startPhoto: the point must be scanned unless the task skips scanning.
        if (point.isScan() || !model.isScan(point.getTaskId())) {
            view.showVideoTypeDialog();
        } else {
            view.showMsg("请先扫描二维码");
        }
    }

    @Override
    public void startCapture(String typeName) {
        this.fileName=typeName;
        // Chooses the branch from the last startPhoto or startVideo call; the numeric arguments go
        // to the view unchanged.
        if (photoMode) {
            view.takePhoto(3);
        } else {
            view.recordVideo(5);
        }

    }

    @Override
    public void addFile(String filePath, String remark) {
        // The remark is saved before the path checks, so it changes even when the add is rejected.
        this.remark=remark;
        if (CommonUtils.isBlank(filePath)){
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File file=new File(filePath);
        if (!file.exists()){
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // The file is stored with the type name from the last startCapture, the task and point
        // ids, the path and the remark.
        if (!model.addInspectionPlanFile(fileName, point.getTaskId(),point.getPointId(),filePath, remark)) {
            view.showMsg("添加失败,请重试");
        } else {
            // A plan in state 0 moves to state 1 and gets its start time stamped on the first
            // successful add; later adds see a non-zero state and skip this.
            if (plan.getPlanState() == 0) {
                model.updateInspectionPlanState(plan.getTaskId(), 1);
                model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            view.showMsg("添加成功");
            load();
        }
    }

    @Override
    public void editPicture(String filePath) {
        if (CommonUtils.isBlank(filePath)){
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file=new File(filePath);
        if (!file.exists()){
            view.showMsg("图片保存失败,请重试");
            return;
        }
        // Title joins the point name and the type name in full-width brackets, e.g. point "A1" and
        // type "X" give "A1 （X）".
        view.editPicture(filePath, point.getPointName() + " （" + fileName + "）");
    }

    @Override
    public void openFile(String filePath) {
        Log.e("filePath", filePath);
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("不存在该文件");
            // A blank path shows a message and reloads the list from the model.
            load();
        } else {
            // The type is judged by substring, not by extension; a path containing both "jpg" and
            // "mp4" opens as a picture because jpg is tested first.
            if (!filePath.contains("jpg") && !filePath.contains("mp4")) {
                view.showMsg("文件类型错误");
            } else {
                if (filePath.contains("jpg")) {
                    view.showPicture(filePath);
                } else if (filePath.contains("mp4")) {
                    view.playVideo(filePath);
                }
            }
        }
    }

    @Override
    public void removeFile(String filePath) {
        // Deletion is keyed by task id, point id and path; the list is reloaded only on success.
        if (!model.delInspectionPlanFile(point.getTaskId(),point.getPointId(), filePath)) {
            view.showMsg("删除失败,请重试");
        } else {
            view.showMsg("删除成功");
            load();
        }
    }

    @Override
    public void load() {
        // Both groups are always built, so a null point still gives the view two empty groups.
        List<FileTypeBean> types = new ArrayList<>();
        FileTypeBean photo = new FileTypeBean();
        photo.color = R.mipmap.picture_file;
        photo.typeName = "图片附件";
        photo.files = new ArrayList<>();

        FileTypeBean video = new FileTypeBean();
        video.color = R.mipmap.camera_file;
        video.typeName = "视频附件";
        video.files = new ArrayList<>();

        if (point != null ) {
            List<PestFile> filePaths = model.loadPointFileList(point.getTaskId(),point.getPointId());
            if (filePaths != null) {
                for (PestFile filePath : filePaths) {
                    String path = filePath.getFilePath();
                    if (CommonUtils.isBlank(path)) {
                        continue;
                    }
                    // Paths with neither "jpg" nor "mp4" are dropped, and paths with both go to
                    // the picture group.
                    if (path.contains("jpg")) {
                        photo.files.add(path);
                    } else if (path.contains("mp4")) {
                        video.files.add(path);
                    }
                }
            }
        }
        // Picture group first, video group second.
        types.add(photo);
        types.add(video);
        view.showFileTypes(types);
    }
}
