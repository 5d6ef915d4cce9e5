/*
 * Manages photo and video attachments for one inspection point. init loads the point and its plan;
 * takePhoto and recordVideo check the scan state and open a type dialog. onNameEntered stores the
 * entered description and chooses the next step. A taken photo goes through onPhotoTaken to the
 * picture editor and comes back through addPhoto or addPhotos. Each successful add or delete calls
 * refreshFiles, which rebuilds the two grouped lists shown by the view. In builds with a certain
 * version prefix, the constructor starts a one-time location request whose result is used in
 * watermarks.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.baidu.location.BDLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.ui.pubLick.contract.FileTypeContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageDownloader;
import tw.pelrolio.android.util.LocationFetcher;

/**
 * 点位对象处理类
 */
public class PubLickObjectPresenter2 implements FileTypeContract.Presenter {

    private final FileTypeContract.View2 view;
    private final PubLickBeanModel planModel;
    private PublicPointBean publicPoint;
    /**
     * 当前计划对象
     */
    private PubLickBean planBean;
    /**
     * 扫描模式(true=从界面上进来的跳过扫描验证，false=从其他页面跳转进来的都需要验证扫描标签
     */
    private boolean scanMode;

    /**
     * Set from the isCamera argument by takePhoto or recordVideo, and read later by onNameEntered
     * to pick the next dialog.
     */
    private boolean fromCamera;
    /**
     * Description typed by the user. It is stored with every added file and used in the editor
     * title.
     */
    private String fileDesc = "";
    private String remark = "";
    /**
     * Filled by the asynchronous location callback. addPhotos watermarks with whatever this holds
     * at that moment, which is the initial value until the callback has run.
     */
    private String semaAptag = "";

    public PubLickObjectPresenter2(FileTypeContract.View2 view) {
        this.view = view;
        planModel = new PubLickBeanModel();
        // The location request is made only in builds whose VERSION_TYPE starts with the checked
        // prefix. The callback may arrive after the first photos have been added.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")){
            LocationFetcher.getInstance().requestLocation(new LocationFetcher.SingleLocationCallback() {

                @Override
                public void onLocation(BDLocation bdLocation) {
                    semaAptag = bdLocation.getSemaAptag();

                }
            });
        }
    }

    @Override
    public void init(Bundle bundle) {

        // The view is prepared before the bundle is read, so the delayed close below has a working
        // screen to leave.
        this.view.setupRecycler();
        this.view.bindClickListeners();

        // 获取点位对象
        publicPoint = (PublicPointBean) bundle.getSerializable(PubLickObjectActivity.mPublicPointBean);
        // scanMode is true if the point was scanned, or else if the plan is not in scan mode.
        if (publicPoint != null) {
            // 查询对应计划
            planBean = planModel.getInspectionPlanBean(publicPoint.getTaskId());
            // 判断点位是否为扫描模式
            scanMode = publicPoint.isScan() ? true : !planModel.isScan(publicPoint.getTaskId());
        }
        // With no point, a message is shown and the screen closes after 1000 ms.
        if (publicPoint == null) {
            view.showMsg("");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.close();
                }
            }, 1000);
        }
    }

    @Override
    public void takePhoto(boolean isCamera) {

        fromCamera = isCamera;
        // The same scan check as recordVideo. The photo path also needs the CAMERA permission
        // before the type dialog is shown.
        if (!publicPoint.isScan() && planModel.isScan(publicPoint.getTaskId())) {// 计划处于扫描模式
            view.showMsg("");
        } else {
            if (!view.checkPermission(Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                view.showPhotoTypeDialog();
            }
        }
    }

    @Override
    public void recordVideo(boolean isCamera) {

        fromCamera = isCamera;
        if (!publicPoint.isScan() && planModel.isScan(publicPoint.getTaskId())) {// 计划处于扫描模式
            view.showMsg("");
        } else {
            view.showVideoTypeDialog();
        }

    }

    @Override
    public void onNameEntered(String name) {

        fileDesc = name;
        // fromCamera true opens the photo source dialog; false calls the view's recordVideo with
        // the argument 5.
        if (fromCamera) {
            view.showPhotoSourceDialog();
        } else {
            view.recordVideo(5);
        }
    }

    @Override
    public void addPhoto(String imagePath, String remark) {

        this.remark = remark;
        // A blank path and a missing file give the same message. Only an existing file is passed
        // to the model, together with fileDesc and the remark.
        if (CommonUtils.isBlank(imagePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(imagePath);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                if (!planModel.addInspectionPlanFile(fileDesc, publicPoint.getTaskId(), publicPoint.getPointId(), imagePath, remark)) {
                    view.showMsg("");
                } else {
                    // The first attachment on a plan in state 0 moves it to state 1 and records
                    // its start time.
                    if (planBean.getPlanState() == 0) {
                        planModel.updateInspectionPlanState(planBean.getTaskId(), 1);// 更新计划状态
                        planModel.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));// 设置巡检开始时间
                    }
                    view.showMsg("");
                    refreshFiles();
                }
            }
        }
    }

    @Override
    public void addPhotos(final Context context, final List<String> imagePaths) {

        // The work is posted through the view, so watermarking and saving run later on the view's
        // queue. crateTime is computed once and used for both the watermark and the saved records;
        // the plan start time is formatted separately.
        view.post(new Runnable() {
            @Override
            public void run() {
                String crateTime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
                List<String> paths = ImageDownloader.addWatermark(context, imagePaths, semaAptag, publicPoint.getPointName(), crateTime);// 给图片添加水印
                // An empty result from the watermarking step is treated as missing images, and
                // nothing is saved.
                if (CommonUtils.isListEmpty(paths)) {
                    view.showMsg("添加失败,图片不存在");
                } else {
                    if (!planModel.addInspectionPlanFile(fileDesc, publicPoint, paths, crateTime)) {
                        view.showMsg("");
                    } else {
                        if (planBean.getPlanState() == 0) {
                            planModel.updateInspectionPlanState(planBean.getTaskId(), 1);// 更新计划状态
                            planModel.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));// 设置巡检开始时间
                        }
                        view.showMsg("");
                        refreshFiles();
                    }
                }
            }
        });
    }

    @Override
    public void onPhotoTaken(String imagePath) {

        // Checks the path the same way as addPhoto. The editor title is built from the point name
        // and fileDesc.
        if (CommonUtils.isBlank(imagePath)) {
            view.showMsg("");
        } else {
            File file = new File(imagePath);
            if (!file.exists()) {
                view.showMsg("");
            } else {
                view.editPicture(imagePath, publicPoint.getPointName() + "" + fileDesc + "");
            }
        }
    }

    @Override
    public void openFile(String filePath) {
        Log.e("filePath", filePath);
        // For a blank path the list is rebuilt after the message, so the display matches the
        // stored files again.
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("不存在该文件");
            refreshFiles();
        } else if (filePath.contains("jpg") || filePath.contains("")) {
            // Paths containing jpg open in the picture viewer.
            if(filePath.contains("jpg")){
                view.viewPicture(filePath);
            }else if(filePath.contains("")){
                view.playVideo(filePath);
            }
        }else {
            view.showMsg("文件类型错误");
        }
    }

    @Override
    public void deleteFile(String filePath) {
        // The list is rebuilt only when the model reports that the delete succeeded.
        if (!planModel.delInspectionPlanFile(publicPoint.getTaskId(), publicPoint.getPointId(), filePath)) {
            view.showMsg("");
        } else {
            view.showMsg("");
            refreshFiles();
        }
    }

    @Override
    public void refreshFiles() {

        // Both groups are built from scratch on every call, and the picture group is added first.
        // With no point, both groups are sent to the view empty.
        List<FileTypeBean> fileTypeBeen = new ArrayList<>();

        FileTypeBean tempFileTypeBean = new FileTypeBean();
        tempFileTypeBean.color = R.mipmap.camera_file;
        tempFileTypeBean.typeName = "";
        tempFileTypeBean.files = new ArrayList<>();


        FileTypeBean photoFileTypeBean = new FileTypeBean();
        photoFileTypeBean.color = R.mipmap.picture_file;
        photoFileTypeBean.typeName = "";
        photoFileTypeBean.files = new ArrayList<>();

        if (publicPoint != null) {
            // 查询点位附件列表
            List<PublicFile> fileList = planModel.loadPointFileList(publicPoint.getTaskId(), publicPoint.getPointId());
            if (fileList != null) {
                for (PublicFile fileBean : fileList) {
                    String path = fileBean.getFilePath();
                    if (!CommonUtils.isBlank(path)) {
                        // Blank paths are skipped, and paths containing jpg fill the picture-icon
                        // group.
                        if (path.contains("jpg")) {
                            photoFileTypeBean.files.add(path);
                        } else if (path.contains("")) {
                            tempFileTypeBean.files.add(path);
                        }
                    }
                }
            }
        }
        fileTypeBeen.add(photoFileTypeBean);
        fileTypeBeen.add(tempFileTypeBean);

        view.onFileTypesLoaded(fileTypeBeen);
    }

}
