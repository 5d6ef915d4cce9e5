/*
 * Manages the photo and video attachments of one trash inspection point. restoreState reads the
 * point from the saved bundle and loads its plan. startPhoto or startVideo checks the QR scan
 * rule, startCapture records the chosen type and launches the camera, and addFile, removeFile and
 * openFile act on the stored files. Each successful add or remove reloads the point's files
 * through start, which regroups them into a picture group and a video group for the view. The
 * chosen type and the photo/video switch live in fields between calls, so startCapture must follow
 * startPhoto or startVideo, and addFile must follow startCapture.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashTypeContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashAttachPresenter implements TrashTypeContract.TrashTypePresenter {

    private TrashBeanModel model;
    private TrashTypeContract.TrashTypeView view;

    /**
     * Plan of the point's task, read once in restoreState; addFile uses its state to start the
     * plan on the first attachment.
     */
    private TrashBean inspectionPlanBean;
    private TrashPoint trashPoint;

    private boolean needScan;
    /**
     * Set by startPhoto or startVideo from the switch argument and read by startCapture to choose
     * between taking a photo and recording a video.
     */
    private boolean usePhoto;

    private String fileName = "";
    private String fileRemark = "";//保存图片的标题



    public TrashAttachPresenter(TrashTypeContract.TrashTypeView view) {
        this.view = view;
        this.model = new TrashBeanModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceStateBundle) {
        view.initRecycleView();
        view.initListener();
        // A missing point shows an error, then closes the screen 1000 ms later, and returns with the
        // plan left unset.
        trashPoint = (TrashPoint) savedInstanceStateBundle.getSerializable(TrashObjectActivity.mTrashPointBean);
        if (trashPoint == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        inspectionPlanBean = model.getInspectionPlanBean(trashPoint.getTaskId());
        needScan = trashPoint.isScan() || !model.isScan(trashPoint.getTaskId());
    }

    @Override
    public void startPhoto(boolean isChecked) {
        usePhoto = isChecked;//开关参数,拍照附件相关
        // Capture is refused only when the point is unscanned and its task demands scanning; a
        // scanned point, or a task without scanning, passes.
        if (!trashPoint.isScan() && model.isScan(trashPoint.getTaskId())) {
            view.showMsg("请先扫描二维码");
        } else {
            // The camera permission is checked only on the photo path; startVideo goes straight to
            // its dialog.
            if (!view.checkPermission(android.Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                view.showPhotoTypeDialog();
            }
        }
    }

    @Override
    public void startVideo(boolean enable) {
        usePhoto = enable;
        if (!trashPoint.isScan() && model.isScan(trashPoint.getTaskId())) {
            view.showMsg("请先扫描二维码");
        } else {
            view.showVideoTypeDialog();
        }
    }


    @Override
    public void startCapture(String type) {
        // Kept as the attachment type for the next addFile call and for the preview caption.
        fileName = type;
        if (usePhoto) {
            //拍照
            view.takePhoto(3);
        } else {
            //录像
            view.recordVideo(5);
        }
    }

    @Override
    public void addFile(String filePath, String title) {
        this.fileRemark = title;
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File tempFile = new File(filePath);
            if (!tempFile.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // fileName, the type picked in startCapture, is stored with the file, and the
                // title is also kept in fileRemark.
                if (!model.addInspectionPlanFile(fileName, trashPoint.getTaskId(), trashPoint.getPointId(), filePath, title)) {
                    view.showMsg("添加失败,请重试");
                } else {
                    // State 0 marks an unstarted plan: the first saved attachment moves it to 1
                    // and records the start time, and later attachments leave both unchanged.
                    if (inspectionPlanBean.getPlanState() == 0) {
                        model.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
                        //保存计划开始时间
                        model.updateInspectionPlanStartTime(inspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("添加成功");
                    //刷新
                    start();
                }
            }
        }
    }


    @Override
    public void editPicture(final String file) {
        if (CommonUtils.isBlank(file)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File tempFile = new File(file);
            if (!tempFile.exists()) {
                //保存失败
                view.showMsg("图片保存失败,请重试");
            } else {
                //展示图片
                view.editPicture(file, trashPoint.getPointName() + " （" + fileName + "）");
            }
        }
    }

    @Override
    public void openFile(String type) {
            // The argument is a stored file path and is routed by substring, so "a.jpg" opens as a
            // picture and "b.mp4" plays as a video; a path containing both goes to the picture
            // viewer, and a blank path also reloads the list.
            Log.e("filePath",String.valueOf(type));
            if (CommonUtils.isBlank(type)) {
                view.showMsg("不存在该文件");
                start();
            } else if (!type.contains("jpg") && !type.contains("mp4")) {
                view.showMsg("文件类型错误");
            } else if(type.contains("jpg")) {//图片
                view.showPicture(type);
            }else if(type.contains("mp4")){//视频
                view.playVideo(type);
            }

    }


    @Override
    public void removeFile(String type) {
        // The file is removed by task, point and path, and the list is reloaded only when the
        // model reports success.
        if (!model.delInspectionPlanFile(trashPoint.getTaskId(), trashPoint.getPointId(), type)) {
            view.showMsg("删除失败,请重试");
        } else {
            view.showMsg("删除成功");
            //刷新
            start();
        }
    }

    /**
     * 加载点位附件列表后刷新界面
     */
    @Override
    public void start() {


        // Both groups are always sent, pictures first and video second, even when they are empty
        // or the point is missing.
        List<FileTypeBean> fileTypes = new ArrayList<>();

        FileTypeBean fileTypeBean = new FileTypeBean();
        fileTypeBean.color = R.mipmap.picture_file;//多个图片封面
        fileTypeBean.typeName = "图片附件";
        fileTypeBean.files = new ArrayList<>();

        FileTypeBean video = new FileTypeBean();
        video.color = R.mipmap.camera_file;//视频封面
        video.typeName = "视频附件";
        video.files = new ArrayList<>();

        if (trashPoint != null) {
            List<TrashFile> trashFiles = model.loadPointFileList(trashPoint.getTaskId(), trashPoint.getPointId());
            if (trashFiles != null) {
                for (TrashFile item : trashFiles) {
                    String fie = item.getFilePath();
                    // Paths that are blank or contain neither "jpg" nor "mp4" are left out, and a
                    // path containing both lands only in the picture group.
                    if (!CommonUtils.isBlank(fie)) {
                        if(fie.contains("jpg")){
                            fileTypeBean.files.add(fie);
                        }else if(fie.contains("mp4")){
                            video.files.add(fie);
                        }
                    }
                }
            }

        }

        fileTypes.add(fileTypeBean);
        fileTypes.add(video);

        view.showTypes(fileTypes);
    }

}
