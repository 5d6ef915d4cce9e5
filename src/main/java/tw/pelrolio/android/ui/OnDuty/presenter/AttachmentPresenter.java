/*
 * Runs the attachment screen for the record whose id arrives in the bundle as mIID. It asks the
 * view to load that record's files and keeps only image paths in a single picture group. A new
 * picture goes from onCameraClicked to onPathPicked, which checks the file exists before opening
 * the editor. uploadFile checks the file again before the view uploads it, and onFileUploaded
 * attaches the returned url to the stored id.
 */
package tw.pelrolio.android.ui.OnDuty.presenter;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.OnDuty.contract.FileContract;
import tw.pelrolio.android.util.CommonUtils;

public class AttachmentPresenter implements FileContract.FilePresenter {

    private FileContract.FileView view;
    /**
     * Set by loadFromArguments; loadFiles and onFileUploaded pass it on, so that call has to come
     * first.
     */
    private String iid;
    /**
     * Stored before the path checks in uploadFile, so it is kept even when the upload is refused.
     */
    private String remark;

    public AttachmentPresenter(FileContract.FileView fileView) {
        this.view = fileView;
    }

    @Override
    public void loadFromArguments(Bundle bundle) {
        view.initViews();
        view.bindEvents();

        iid = bundle.getString("mIID");
    }

    @Override
    public void loadFiles() {
        view.loadFiles(iid);
    }

    @Override
    public void onFilesLoaded(List<PointFile> files) {

        // A null result is handled as no files, which still yields one empty picture group.
        if(files == null) {
            files = new ArrayList<>();
        }

        List<FileTypeBean> list = new ArrayList<>();

        FileTypeBean bean1 = new FileTypeBean();
        bean1.color = R.mipmap.picture_file;
        bean1.typeName = "图片附件";
        bean1.files = new ArrayList<>();
        bean1.pointFiles = new ArrayList<>();

        for (PointFile file : files) {
            String url = file.getFilePath();
            // A path is kept only if it is non-blank and contains "jpg" anywhere; String.contains
            // is case-sensitive, so a path ending in ".JPG" is left out.
            if (!CommonUtils.isBlank(url) && url.contains("jpg")) {
                bean1.files.add(url);
                bean1.pointFiles.add(file);
            }
        }

        // The list always holds exactly this one group.
        list.add(bean1);

        view.showFileTypes(list);
    }

    @Override
    public void onCameraClicked(boolean granted) {
        // The grant flag is not read; the camera view opens with 3 either way.
        view.toCameraView(3);
    }

    @Override
    public void onPathPicked(String path) {
        // A blank path and a missing file give the same message, so a failed capture never reaches
        // toPictureEditerView.
        if(CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }

        view.toPictureEditerView(path, "");
    }

    @Override
    public void uploadFile(String filePath, String remark) {

        this.remark = remark;

        if(CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        // The single path is wrapped in an array because the view's upload takes an array of
        // paths.
        String[] paths = {filePath};
        view.uploadFiles(paths);
    }

    @Override
    public void onFileUploaded(String url) {
        view.addFile(iid, url);
    }

    @Override
    public void onOpenClicked(String filePath) {
    }

    @Override
    public void deleteFile(String fileId) {
        view.deleteFile(fileId);
    }

}
