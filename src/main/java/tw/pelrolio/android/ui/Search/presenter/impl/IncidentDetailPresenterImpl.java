/*
 * Fills a read-only incident detail view. showDealDetail stores the task id and detail bean, then
 * fillDetail copies each field into its label, putting 无 in place of blank optional fields. The
 * incident place decides which location fields are filled. The report images and the processing
 * images are split into two separate grids. openPicture checks a path before letting the view open
 * it.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Search.presenter2.ReportDealDetailView;
import tw.pelrolio.android.ui.Search.view.FileTypeView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事报修详情
 */

public class IncidentDetailPresenterImpl implements ReportDealDetailView {

    private FileTypeView view;

    private String reportId;
    private ReportDealDetailBean detail;

    public IncidentDetailPresenterImpl(FileTypeView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }

    @Override
    public void showDealDetail(String taskId, ReportDealDetailBean reportDealDetailBean) {
        // A blank id or a null bean is ignored, and the view keeps whatever it showed before.
        if (CommonUtils.isBlank(taskId) || reportDealDetailBean == null) {
            return;
        }

        reportId = taskId;
        detail = reportDealDetailBean;
        fillDetail();
    }

    @Override
    public void openPicture(String imgPath) {
        if (CommonUtils.isBlank(imgPath)) {
            view.showMsg("不存在该文件");
        } else if (!(imgPath.contains("jpg") || imgPath.contains("JPG") || imgPath.contains("png"))) {
            view.showMsg("文件类型错误");
        } else {
            view.openPicture(imgPath);
        }
    }

    private void fillDetail() {

        if (detail == null) {
            return;
        }
        view.setNameText(detail.getCommName());
        view.setReportNumberText(detail.getIncidentNum());
        view.setDutyText(detail.getDuty());
        view.setPhoneText(detail.getPhone());

        view.setReportNameText(detail.getIncidentMan());
        view.setIncidentContentText(detail.getIncidentContent());
        view.setIncidentTimeText(detail.getIncidentDate());

        view.setOvertimeText(String.valueOf(detail.getDealLimit()));
        // From this point on, each optional field shows 无 when its value is blank.
        view.setAllotText(CommonUtils.isBlank(detail.getDispRemarks()) ? "无" : detail.getDispRemarks());
        view.setUsernameText(CommonUtils.isBlank(detail.getDealMan()) ? "无" : detail.getDealMan());
        view.setFinishTimeText(CommonUtils.isBlank(detail.getFinishDate()) ? "无" : detail.getFinishDate());
        view.setFinishSituationText(CommonUtils.isBlank(detail.getDealSituation()) ? "无" : detail.getDealSituation());

        // When the place is 户内, the public-area block is hidden and the room sign and name are
        // filled. For any other place, including a blank one, the area block is shown and the
        // area, position, function and equipment fields are filled instead.
        if ("户内".equals(detail.getIncidentPlace())) {
            view.setPublicAreaVisible(View.GONE);
            view.setRoomVisible(View.VISIBLE);
            view.setRoomNameViewVisible(View.VISIBLE);
            view.setRoomNameLayoutVisible(View.VISIBLE);
            view.setRoomSignText(CommonUtils.isBlank(detail.getRoomSign()) ? "无" : detail.getRoomSign());
            view.setRoomNameText(CommonUtils.isBlank(detail.getRoomName()) ? "无" : detail.getRoomName());
        } else {
            view.setPublicAreaVisible(View.VISIBLE);
            view.setRoomVisible(View.VISIBLE);
            view.setRoomNameViewVisible(View.VISIBLE);
            view.setRoomNameLayoutVisible(View.VISIBLE);
            view.setAreaNameText(CommonUtils.isBlank(detail.getRegionalPlace()) ? "无" : detail.getRegionalPlace());
            view.setAreaPositionText(CommonUtils.isBlank(detail.getLocalePosition()) ? "无" : detail.getLocalePosition());
            view.setAreaFunctionText(CommonUtils.isBlank(detail.getLocaleFunction()) ? "无" : detail.getLocaleFunction());
            view.setEquipmentNameText(CommonUtils.isBlank(detail.getEquipmentName()) ? "无" : detail.getEquipmentName());
        }

        List<FileTypeBean> fileTypeList = new ArrayList<>();
        FileTypeBean typeFile = new FileTypeBean();
        typeFile.typeName = "报事图片";
        typeFile.files = new ArrayList<>();
        // The comma-separated image paths become one file each, so a.jpg,b.jpg gives two files. A
        // blank string leaves the list empty, but the group is still added, so the grid always
        // receives exactly one group.
        if (!CommonUtils.isBlank(detail.getIncidentImgs())) {
            typeFile.files.addAll(Arrays.asList(detail.getIncidentImgs().split(",")));
        }
        fileTypeList.add(typeFile);
        // The report images fill the incident grid; the processing images below fill the dispose
        // grid.
        view.setIncidentFileList(fileTypeList);

        List<FileTypeBean> fileTypeList2 = new ArrayList<>();
        FileTypeBean typeFile2 = new FileTypeBean();
        typeFile2.typeName = "处理图片";
        typeFile2.files = new ArrayList<>();
        // Processing images follow the same comma split as the report images and also always form
        // one group.
        if (!CommonUtils.isBlank(detail.getProcessIncidentImgs())) {
            typeFile2.files.addAll(Arrays.asList(detail.getProcessIncidentImgs().split(",")));
        }
        fileTypeList2.add(typeFile2);
        view.setDisposeFileList(fileTypeList2);

    }
}
