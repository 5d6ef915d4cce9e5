/*
 * Drives the screen for closing a reported incident. loadIntent reads the incident and its detail
 * bean from the Intent and fills in the work-hour figures. The photo methods keep the chosen image
 * paths in one comma-joined string, and each change to that string is followed by
 * refreshPictureList, which rebuilds the list the view shows. submitClose stores the form values
 * in fields, validates them, and then either hands the images to the view for upload or calls
 * doClose directly. doClose reads those stored fields, so submitClose must run before it.
 * setNormalClose switches between normal and abnormal mode, which changes the button text, the
 * cause row and which checks apply.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Report.presenter.ReportClosePresenter;
import tw.pelrolio.android.ui.Report.view.ReportCloseView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportClosePresenterImpl implements ReportClosePresenter {
    private final ReportCloseView view;
    private String commId;
    private String incidentId;
    /**
     * Comma-separated local image paths with no trailing comma; empty means there are no photos.
     * It starts as "" so the first append in onPictureReturned takes the blank branch.
     */
    private String imagePaths = "";
    /**
     * Starts true; in abnormal mode submitClose also requires a close cause.
     */
    private boolean isNormalClose;
    private String closeSituation;
    private String closeCause;
    private String closeRemarks;
    private String closeType = "";
    private ReportDealDetailBean detail;
    public ReportClosePresenterImpl(ReportCloseView view) {
        this.view = view;
        isNormalClose = true;
    }
    @Override
    public void loadIntent(Intent intent) {
        commId = intent.getStringExtra("commid");
        incidentId = intent.getStringExtra("incidentId");
        detail = (ReportDealDetailBean) intent.getParcelableExtra("ReportDealDetailBean");
        // A missing incident id or a missing detail bean only shows a message, and none of the
        // view setup below runs.
        if (CommonUtils.isBlank(incidentId) || detail == null) {
            view.showMsg("参数错误");
        } else {
            view.initActionBar();
            view.initOnclick();
            view.initRecycleview();
            // The count field is editable only when the incident place equals the literal "公区".
            view.setEdNmberEnable(detail.getIncidentPlace().equals("公区"));
            view.setTvRatedWorkHourText("额定工时：" + detail.getRatedWorkHour() + "小时");
            // A blank KPI ratio counts as 0, which makes the total 0.
            double KPIRatio = 0;
            if (CommonUtils.isBlank(detail.getKPIRatio())) {
                KPIRatio = 0;
            } else {
                KPIRatio = Double.parseDouble(detail.getKPIRatio());
            }
            view.setTvKpiRatioText("绩效系数：" + KPIRatio);
            view.setEdNumBerText(String.valueOf(detail.getRatedWorkHourNumber()));
            // Total = KPI ratio × rated hours × count. For example, ratio 1.2, 2 hours and count 3
            // give 7.2, which is then passed to formatTwoDecimals for display.
            double sumHours = KPIRatio * detail.getRatedWorkHour() * detail.getRatedWorkHourNumber();
            view.setTvSumHoursText("总工时：" + CommonUtils.formatTwoDecimals(sumHours));
            // Shows the picture group, which is still empty at this point.
            refreshPictureList();
        }
    }
    @Override
    public void onAddPhotoClick() {
        view.showSelectCamera();
    }
    @Override
    public void takePhoto(int requestCode) {
        // The camera opens only when the view reports the CAMERA permission as granted; otherwise
        // a message is shown.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(requestCode);
        }
    }
    @Override
    public void selectPhoto(int requestCode) {
        view.toSelectView(requestCode);
    }
    @Override
    public void editPicture(String path) {
        // A blank path and a path to a missing file get the same message; only an existing file
        // reaches the editor.
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
        } else if (!new File(path).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            view.toPictureEditerView(path);
        }
    }
    @Override
    public void onPictureReturned(String path) {
        Log.e("查看返回图片",String.valueOf(path));
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
        } else if (!new File(path).exists()) {
            view.showMsg("添加失败,图片不存在");
        } else {
            // The separator goes only between entries: adding "a.jpg" and then "b.jpg" gives
            // "a.jpg,b.jpg".
            if (CommonUtils.isBlank(imagePaths)) {
                imagePaths = path;
            } else {
                imagePaths += "," + path;
            }
            refreshPictureList();
        }
    }
    @Override
    public void setNormalClose(boolean b) {
        isNormalClose = b;
        // Normal mode hides the cause row; abnormal mode shows it and relabels the button.
        if (isNormalClose) {
            view.setBtnCloseText("关闭");
            view.setLlCloseCauseVisible(View.GONE);
        } else {
            view.setBtnCloseText("申请");
            view.setLlCloseCauseVisible(View.VISIBLE);
        }
    }
    @Override
    public void showCloseCauseDialog(List<ReportOverDueReasonBean> reasonList) {
        List<ReportOverDueReasonBean> finalList;
        // A null reason list is replaced with an empty one, so the dialog always receives a list.
        if (reasonList == null) {
            finalList = new ArrayList<>();
        } else {
            finalList = reasonList;
        }
        view.showCloseCauseSelectDialog(finalList);
    }

    @Override
    public void onCloseCauseSelected(ReportOverDueReasonBean bean) {
        // A null selection leaves the cause text unchanged.
        if (bean != null) {
            view.setEdCauseText(bean.getDictionaryName());
        }
    }

    @Override
    public void viewPicture(String file) {
        // A blank path also rebuilds the list so the view matches imagePaths again.
        if (CommonUtils.isBlank(file)) {
            view.showMsg("不存在该文件");
            refreshPictureList();
        } else if (file.contains("jpg")) {
            view.toPictureView(file);
        } else {
            view.showMsg("文件类型错误");
        }
    }

    @Override
    public void removePicture(String file) {
        // Rebuilds the string without blank pieces and without every entry equal to file, then
        // drops the trailing comma. For example, "a.jpg,b.jpg,c.jpg" minus "b.jpg" builds
        // "a.jpg,c.jpg," and ends as "a.jpg,c.jpg".
        String[] images = imagePaths.split(",");
        imagePaths = "";
        for (String path : images) {
            if (path.equals(file)) {
                continue;
            }
            if (CommonUtils.isBlank(path)) {
                continue;
            }
            imagePaths += path + ",";
        }
        if (!CommonUtils.isBlank(imagePaths)) {
            imagePaths = imagePaths.substring(0, imagePaths.length() - 1);
        }
        refreshPictureList();
    }

    @Override
    public void submitClose(String closeSituation, String closeCause, String closeRemarks, String closeType) {
        // The values are stored before validation because doClose receives only the uploaded image
        // string and reads the rest from these fields.
        this.closeSituation = closeSituation;
        this.closeCause = closeCause;
        this.closeRemarks = closeRemarks;
        this.closeType = closeType;
        // The situation is checked first, then the cause only in abnormal mode. With no photos the
        // close is sent at once with an empty image string; otherwise the paths go to the view's
        // upload.
        if (CommonUtils.isBlank(closeSituation)) {
            view.showMsg("请输入关闭情况");
        } else if (!isNormalClose && CommonUtils.isBlank(closeCause)) {
            view.showMsg("请输入非正常关闭原因");
        } else if (CommonUtils.isBlank(imagePaths)) {
            doClose("");
        } else {
            String[] list = imagePaths.split(",");
            view.uploadImage(list, commId, this.incidentId, "关闭图片");
        }
    }

    @Override
    public void doClose(String values) {
        String images = CommonUtils.formatImagePaths(values);
        String closeCauseRes = CommonUtils.isBlank(closeCause) ? "" : closeCause;
        // The closeType "申请" sends the situation as a close request. Any other value
        // sends a close with 0 for normal and 1 for abnormal, and a null cause becomes "".
        if ("申请".equals(closeType)) {
            view.getUnnormalClose(this.incidentId,closeSituation, closeCause, images, closeRemarks);
        } else {
            view.getReportClose(commId, this.incidentId, closeSituation, isNormalClose ? 0 : 1, 1, closeCauseRes, images, closeRemarks);
        }
    }

    @Override
    public void refreshWorkHours(String numberValue) {
        // A blank count, or text that is not a number, counts as 0, which gives a total of 0.
        double number = 0;
        try {
            number = CommonUtils.isBlank(numberValue) ? 0 : Double.parseDouble(numberValue);
        } catch (NumberFormatException e) {
            number = 0;
        }
        // Repeats loadIntent's total using the typed count instead of the bean's count. For
        // example, ratio 1.2, 2 hours and "4" give 9.6.
        view.setTvRatedWorkHourText("额定工时：" + detail.getRatedWorkHour() + "小时");
        double KPIRatio = 0;
        KPIRatio = CommonUtils.isBlank(detail.getKPIRatio()) ? 0 : Double.parseDouble(detail.getKPIRatio());
        view.setTvKpiRatioText("绩效系数：" + KPIRatio);
        double sumHours = number * (KPIRatio * detail.getRatedWorkHour());
        view.setTvSumHoursText("总工时：" + CommonUtils.formatTwoDecimals(sumHours));
    }

    public void refreshPictureList() {
        // Non-blank entries containing "jpg" go into a single "图片文件" group, and that group is sent
        // to the view even when it is empty.
        String[] images = (imagePaths == null ? "" : imagePaths).split(",");//需要上传的图片
        List<FileTypeBean> fileTypeBeans = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "图片文件";
        bean.files = new ArrayList<>();
        for (String s : images) {
            if (CommonUtils.isBlank(s)) {
                continue;
            }
            if (s.contains("jpg")) {
                bean.files.add(s);
            }
        }
        fileTypeBeans.add(bean);
        view.setFileList(fileTypeBeans);
    }
}
