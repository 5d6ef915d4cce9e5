/*
 * Manages photo and video attachments for one inspection point. init loads the point and its plan
 * from the bundle, closing the page a second later if the point is missing. Capture runs as a
 * chain of calls: takePhoto or recordVideo store isPhoto and open a type dialog, onTitleConfirmed
 * stores the chosen title and starts the matching capture, onImageCaptured sends the result to an
 * editor with a generated remark, and addFile saves the file under that title. The fields isPhoto
 * and fileTitle carry state between these calls, so they must run in that order. loadFileList
 * rebuilds the grouped list after each add or delete.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.contract.PhotoContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientObjectPresenterImpl implements PhotoContract.PhotoPresenter {

    /**
     * True when the point has been scanned or model.isScan reports false for the task; set once in
     * init.
     */
    private boolean canOperate;

    private PhotoContract.PhotoView view;
    private AmbientPoint point;
    private AmbientBeanModel model;
    private AmbientBean plan;

    /**
     * Set by takePhoto and recordVideo from their argument and read by onTitleConfirmed to pick
     * the capture.
     */
    private boolean isPhoto;
    /**
     * Title from the last confirmed dialog; it becomes part of the editor remark and the saved
     * file's title.
     */
    private String fileTitle = "";
    private String fileRemark = "";

    public AmbientObjectPresenterImpl(PhotoContract.PhotoView view) {
        this.view = view;
        this.model = new AmbientBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        view.initRecycleView();
        view.initListener();

        //获取点位数据
        point = (AmbientPoint) bundle.getSerializable(AmbientObjectActivity.mAmbientPointBean);

        if (point == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.finishActivity();
                }
            }, 1000);
            return;
        }

        plan = model.getInspectionPlanBean(point.getTaskId());

        //判断是否能操作
        canOperate = point.isScan() || !model.isScan(point.getTaskId());
    }

    @Override
    public void takePhoto(boolean isPhoto) {
        this.isPhoto = isPhoto;

        // Capture is refused while the task requires scanning and this point has not been scanned.
        if (!point.isScan() && model.isScan(point.getTaskId())) {
            view.showMsg("请先扫描二维码");
            return;
        }

        //检测权限是否开启成功
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }

        //打开相机
        view.showPhotoTypeDialog();
    }

    @Override
    public void recordVideo(boolean isPhoto) {
        this.isPhoto = isPhoto;

        if (!point.isScan() && model.isScan(point.getTaskId())) {
            view.showMsg("请先扫描二维码");
        } else {
            view.showVideoTypeDialog();
        }
    }

    @Override
    public void onTitleConfirmed(String title) {
        fileTitle = title;
        // Which capture starts depends on the isPhoto value stored by the last takePhoto or
        // recordVideo call.
        if (isPhoto) view.takePhoto(3);
        else view.recordVideo(5);
    }

    @Override
    public void addFile(String filePath, String remark) {
        // Stored before validation, so it changes even when the file is rejected.
        fileRemark = remark;

        //校验文件路径是否为空
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        //校验文件是否存在
        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        //添加文件到数据中
        if (!model.addInspectionPlanFile(fileTitle, point.getTaskId(), point.getPointId(), filePath, remark)) {
            view.showMsg("添加失败,请重试");
            return;
        }

        //设置计划是执行状态&开始时间
        if (plan.getPlanState() == 0) {
            model.updateInspectionPlanState(plan.getTaskId(), 1);
            model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }

        //加载附件列表
        view.showMsg("添加成功");
        loadFileList();
    }

    /**
     * 照片/视频拍摄完成
     *
     * @param filePath 文件路径
     */
    @Override
    public void onImageCaptured(String filePath) {
        //校检图片路径
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }

        //校验图片是否存在
        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }

        //生成备注
        view.editPicture(filePath, point.getPointName() + " （" + fileTitle + "）");
    }

    @Override
    public void onFileSelected(String filePath) {
        Log.e("filePath",filePath);
        //校验文件是否存在
        if(CommonUtils.isBlank(filePath)){
            view.showMsg("不存在该文件");
            // A blank path also reloads the list so the view reflects what is actually stored.
            loadFileList();
            return;
        }
        // Type is decided by substring; a path containing both "jpg" and "mp4" is shown as a
        // picture because jpg is tested first.
        if (!(filePath.contains("jpg")||filePath.contains("mp4"))){
            view.showMsg("文件类型错误");
            return;
        }

        //判断文件类型
        if (filePath.contains("jpg")) {
            view.viewPicture(filePath);   //跳转到详情
        } else if (filePath.contains("mp4")) {
            view.playVideo(filePath);
        }

    }

    @Override
    public void deleteFile(String filePath) {
        //从数据库中删除文件
        if (!model.delInspectionPlanFile(point.getTaskId(), point.getPointId(), filePath)) {
            view.showMsg("删除失败,请重试");
            return;
        }

        view.showMsg("删除成功");
        loadFileList();
    }

    @Override
    public void loadFileList() {
        //构建文件列表数据
        List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
        FileTypeBean pictureFile = new FileTypeBean();
        pictureFile.color = R.mipmap.picture_file;
        pictureFile.typeName = "图片附件";
        pictureFile.files = new ArrayList<>();

        FileTypeBean videoFile = new FileTypeBean();
        videoFile.color = R.mipmap.camera_file;
        videoFile.typeName = "视频附件";
        videoFile.files = new ArrayList<>();
        if(point!=null) {
            List<AmbientFile> fileList = model.loadPointFileList(point.getTaskId(), point.getPointId());
            if (fileList == null) fileList = new ArrayList<>();

            //筛选出图片视频
            for (AmbientFile file : fileList) {
                String filePath = file.getFilePath();
                if (CommonUtils.isBlank(filePath)) continue;
                // Paths matching neither substring are left out of both groups.
                if (filePath.contains("jpg")) pictureFile.files.add(filePath);
                else if (filePath.contains("mp4")) videoFile.files.add(filePath);
            }
        }
        fileTypeBeanList.add(pictureFile);
        fileTypeBeanList.add(videoFile);

        //展示数据
        view.setFileTypeList(fileTypeBeanList);
    }
}
