/*
 * Drives the screen for completing an incident report: openIntent reads a ReportDealDetailBean and
 * an offline flag, and updateView fills the view from them and, offline, from a locally saved
 * draft. Working state (a comma-joined photo path string, signature, chosen sub-type, equipment,
 * room) lives in fields that the view's callbacks update, and refreshFileList pushes the photo
 * list back to the view. submit and saveOffline run the same chain of checks before uploading
 * images, posting stored signatures or saving a draft through ReportDealModel. submitContent sends
 * the final fields, and onSubmitSuccess clears cached data and exits. Several branches depend on
 * the VERSION_TYPE prefix.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.presenter2.ReportDetailView;
import tw.pelrolio.android.ui.Report.view.ReportProcessView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtil;

/**
 * Most methods dereference reportDealDetail, so openIntent must have loaded a non-null detail
 * before the view calls them; addServiceFee, addAmount and check test it for null, most others do
 * not.
 */
public class ReportAccomplishPresenterImpl implements ReportDetailView {

    private final ReportProcessView view;
    private final ReportDealModel reportDealModel;
    /**
     * Replaced by showDealDetail after a reload; updateView re-reads all displayed values from it
     * each time.
     */
    private ReportDealDetailBean reportDealDetail;
    /**
     * False unless the intent carries IsOffLine set to true. It selects local draft storage and
     * base64 signature images over server paths.
     */
    private boolean offline;
    private boolean signed;
    private boolean incidentPlaceInside;
    /**
     * duty starts at a fixed value and takes the detail's duty when that is non-blank.
     * accomplishFilePath is the comma-separated photo list, empty when there are none. signPath
     * holds a base64 image offline and a path online.
     */
    private String duty, accomplishFilePath, overDueReason, signPath, dealContent, submitTag, equipmentId;
    /**
     * Null until a sub-type is chosen or restored from an offline draft; submit refuses to go on
     * while it is null, saveOffline does not check it.
     */
    private JhReportTypeBean reportType;
    /**
     * Used by addServiceFee only when incidentPlaceInside is false.
     */
    private RoomSignBean roomSign;
    /**
     * Offline draft loaded in updateView; it stays null online, and submitContent then sends empty
     * receiving and arrival dates.
     */
    private ReportDealBean reportDealBean;
    private String noText;

    public ReportAccomplishPresenterImpl(ReportProcessView view) {
        overDueReason = "";
        signPath = "";
        accomplishFilePath = "";
        duty = "物业类";
        this.view = view;
        signed = false;
        reportDealModel = new ReportDealModel();
        // This is "否" only when VERSION_TYPE starts with the prefix tested here, and empty
        // otherwise. setNoText can replace it later.
        noText = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")?"否":"";
    }

    /**
     * When the intent has no detail extra nothing is initialised and updateView never runs. The
     * offline flag defaults to false.
     */
    @Override
    public void openIntent(Intent intent) {
        reportDealDetail = intent.getParcelableExtra("ReportDealDetailBean");
        offline = intent.getBooleanExtra("IsOffLine", false);
        if (reportDealDetail != null) {
            view.initActionBar();
            view.initRecyclerView();
            view.initReFresh();
            view.initListener();
            updateView();
        }
    }


    /**
     * Runs on open and again from showDealDetail after each reload, so every step here must give
     * the same result when repeated on the same state.
     */
    private void updateView() {
        // The extra row is shown only for nuode builds, the same builds that get a non-empty
        // noText default in the constructor.
        view.setLlNotVisible(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")?View.VISIBLE:View.GONE);
        // Offline the save button appears and the amount button is disabled; online it is the
        // reverse.
        view.setBtnSaveVisible(offline ? View.VISIBLE : View.GONE);
        view.setBtnAmountEnable(!offline);
        if (!CommonUtils.isBlank(reportDealDetail.getDuty())) {
            duty = reportDealDetail.getDuty();
        }
        // getIncidentPlace must be non-null. Inside incidents show the cost and signature rows and
        // hide status; other incidents do the opposite and may show a preselected equipment name.
        incidentPlaceInside = reportDealDetail.getIncidentPlace().equals("户内");
        if (incidentPlaceInside) {
            view.setStatusVisible(View.GONE);
            view.setRlCoseVisible(View.VISIBLE);
            view.setLlSignUserVisible(View.VISIBLE);
        } else {
            view.setRlCoseVisible(View.GONE);
            view.setStatusVisible(View.VISIBLE);
            view.setLlSignUserVisible(View.GONE);
            if (!CommonUtils.isBlank(reportDealDetail.getEquipmentName())) {
                equipmentId = reportDealDetail.getEqId();
                view.setTvDeviceNameText(reportDealDetail.getEquipmentName() + "(点击重选)");
            }
        }
        // In longtai builds the number field is editable only for outside incidents;
        // showReportType can later change this from the sub-type's flag.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            view.setEdNumberEnable(!incidentPlaceInside);
            view.setTvSumHoursVisible(View.VISIBLE);
        }
        // Only when isTouSu is 0; for any other value setEnable is not called here.
        if (reportDealDetail.getIsTouSu() == 0) {
            String time;
            // The start time prefers the reservation date, then the dispatch date, and falls back
            // to the incident date when both are blank.
            if (CommonUtils.isBlank(reportDealDetail.getReserveDate())) {
                time = reportDealDetail.getDispDate();
            } else {
                time = reportDealDetail.getReserveDate();
            }
            if (CommonUtils.isBlank(time)) {
                time = reportDealDetail.getIncidentDate();
            }
            // Deadline is the start time plus the deal limit in hours; a negative remainder means overdue
            if (!CommonUtils.isBlank(time)) {
                // The current time goes through the same format pattern as the parsed start time
                // before the two are subtracted.
                long curDate = DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                long handlerMilli = 0;
                // Dates with a slash use the slash pattern, anything else the dash pattern.
                // Example: dealLimit 24 adds 24 * 3,600,000 = 86,400,000 ms, so a start 25 hours
                // ago gives a distTime of about -3,600,000 and setEnable(true).
                if (time.contains("/")) {
                    handlerMilli = DateUtils.parseTimeMillis(time, "yyyy/MM/dd HH:mm:ss") + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
                } else {
                    handlerMilli = DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss") + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
                }
                long distTime = handlerMilli - curDate;
                view.setEnable(distTime < 0);
            }
        }
        view.setTvRatedWorkHourText("额定工时：" + reportDealDetail.getRatedWorkHour() + "小时");
        view.setTvKpiRatioText("绩效系数：" + (CommonUtils.isBlank(reportDealDetail.getKPIRatio()) ? "0.00" : reportDealDetail.getKPIRatio()));
        view.setTvRatedWorkHourText("额定工时：" + reportDealDetail.getRatedWorkHour() + "小时");
        // A blank KPIRatio counts as 0; a non-numeric one throws NumberFormatException.
        double KPIRatio = CommonUtils.isBlank(reportDealDetail.getKPIRatio()) ? 0.00 : Double.parseDouble(reportDealDetail.getKPIRatio());
        view.setTvKpiRatioText("绩效系数：" + KPIRatio);
        view.setEdNumBerText(String.valueOf(reportDealDetail.getRatedWorkHourNumber()));
        // Total hours are ratio times rated hours times count, e.g. 0.5 * 4 * 3 = 6.0;
        // updateWorkHours uses the same formula.
        double sumHour = KPIRatio * reportDealDetail.getRatedWorkHour() * reportDealDetail.getRatedWorkHourNumber();
        view.setTvSumHoursText("总工时：" + CommonUtils.formatTwoDecimals(sumHour));
        // Online, the texts, fee flag and signature come from the server detail. The amount button
        // shows only when isFee is 1.
        if (!offline) {
            view.setTvDealInfoText(CommonUtils.isBlank(reportDealDetail.getDealSituation()) ? "" : reportDealDetail.getDealSituation());
            view.setTvOverDueReasonText(CommonUtils.isBlank(reportDealDetail.getOverdueReason()) ? "" : reportDealDetail.getOverdueReason());
            DecimalFormat df = new DecimalFormat("#0.00");
            // The "#0.00" pattern always gives two decimals, e.g. 12.5 becomes "12.50" and 0
            // becomes "0.00".
            view.setTvDueAmountText("合计金额：" + df.format(reportDealDetail.getDueAmount()) + "元");
            view.setBtnAmountVisible(1 == reportDealDetail.getIsFee() ? View.VISIBLE : View.GONE);
            view.setTvFeeText(1 == reportDealDetail.getIsFee() ? "是" : "否");
            if (!CommonUtils.isBlank(reportDealDetail.getSignatoryImg())) {
                showSignature(reportDealDetail.getSignatoryImg());
            }
        } else {
            // Offline, the draft saved under this incident ID restores the photo list, texts and
            // signature; without a draft nothing is restored.
            reportDealBean = reportDealModel.getReportDealBean(reportDealDetail.getIncidentID());
            if (reportDealBean != null) {
                // The draft's value replaces the photo list outright, even when it is blank.
                accomplishFilePath = reportDealBean.getAccomplishFilePath();
                view.setTvDealInfoText(CommonUtils.isBlank(reportDealBean.getDealInfo()) ? "" : reportDealBean.getDealInfo());
                view.setTvOverDueReasonText(CommonUtils.isBlank(reportDealBean.getOverDue()) ? "" : reportDealBean.getOverDue());
                // Called even when the draft has no signature, which resets the sign row to its
                // unsigned state.
                showSignature(reportDealBean.getSignUserPath());
            }
        }
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            // Photos cached under the incident ID that are not already in the list are appended
            // after it.
            String jingYingFiles = AppConfig.getInstance().getValue(reportDealDetail.getIncidentID());
            if (!CommonUtils.isBlank(jingYingFiles)) {
                if (CommonUtils.isBlank(accomplishFilePath)) {
                    accomplishFilePath = jingYingFiles;
                } else {
                    // Membership is checked against the growing list, so repeated runs of
                    // updateView and duplicates inside the cached value add nothing; e.g. list
                    // "a,b" with cache "b,c,c" becomes "a,b,c".
                    for (String cached : jingYingFiles.split(",")) {
                        if (!CommonUtils.isBlank(cached) && !Arrays.asList(accomplishFilePath.split(",")).contains(cached)) {
                            accomplishFilePath += "," + cached;
                        }
                    }
                }

            }
        }
        refreshFileList();
        // A local bean rebuilt from the draft's sub-type goes through showReportType, which sets
        // the reportType field and recomputes the hours.
        if (offline && reportDealBean != null && !CommonUtils.isBlank(reportDealBean.getSmallTypeName())) {
            JhReportTypeBean reportType = new JhReportTypeBean();
            reportType.setTypeName(reportDealBean.getSmallTypeName());
            reportType.setTypeCode(reportDealBean.getSmallCorpTypeCode());
            reportType.setCorpTypeID(reportDealBean.getSmallCorpTypeID());
            showReportType(reportType);
        }
    }


    @Override
    public void selectEquipment() {
        view.getEquipmentNameActivity(reportDealDetail.getCommID());
    }

    /**
     * A null result keeps the previous equipment. The new name is shown without the reselect
     * suffix that updateView adds.
     */
    @Override
    public void showEquipmentFixing(EquipmentFixingBean equipmentFixingBean) {
        if (equipmentFixingBean != null) {
            equipmentId = equipmentFixingBean.getId();
            view.setTvDeviceNameText(equipmentFixingBean.getEquipmentName());
        }
    }

    /**
     * An empty id makes submitContent send an empty equipment value.
     */
    @Override
    public void clearEquipment() {
        equipmentId = "";
        view.setTvDeviceNameText("");
    }

    @Override
    public void showSelectCamera() {
        view.showSelectCamera(reportDealDetail.getIncidentDealSelectImgMode());
    }

    /**
     * Without camera permission only a message is shown; the position is passed through unchanged
     * otherwise.
     */
    @Override
    public void openCamera(int position) {
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        view.toCameraView(position);
    }

    @Override
    public void openAlbum(int position) {
        view.toSelectView(position);
    }

    /**
     * A blank path and a missing file both give the same save-failed message.
     */
    @Override
    public void editPicture(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File f = new File(path);
            if (!f.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditerView(path);
            }
        }
    }

    /**
     * Appends to the comma list only when the file exists, e.g. "a" plus "b" gives "a,b".
     * refreshFileList then updates the view and, in longtai builds, the cache.
     */
    @Override
    public void addPicture(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File f = new File(path);
            if (!f.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                if (CommonUtils.isBlank(accomplishFilePath)) {
                    accomplishFilePath = path;
                } else {
                    accomplishFilePath += "," + path;
                }
                refreshFileList();
            }
        }
    }

    /**
     * A null list becomes an empty one, so the dialog always gets a list.
     */
    @Override
    public void showOverDueReasons(List<ReportOverDueReasonBean> overDueReasons) {
        if (overDueReasons == null) {
            overDueReasons = new ArrayList<>();
        }
        view.showOverDueReasonSelectDialog(overDueReasons);
    }

    /**
     * overDueReason must be non-null. Only the label changes; the overDueReason field is set by
     * submit and saveOffline from their arguments.
     */
    @Override
    public void showOverDueReason(ReportOverDueReasonBean overDueReason) {
        view.setTvOverDueReasonText(overDueReason.getDictionaryName() + "(点击重选)");
    }

    @Override
    public void toSignUser() {
        view.toSignUser("", offline);
    }

    /**
     * Offline, filePath is a base64 image decoded to a bitmap; online it goes to the view as a
     * path. A non-blank value marks the report signed, hides the amount button and locks the check
     * button as accepted; a blank one only resets the sign row and leaves the check button as it
     * was.
     */
    @Override
    public void showSignature(String filePath) {
        signPath = filePath;
        if (offline) {
            if (!CommonUtils.isBlank(filePath)) {
                view.setTvSignUserText("点击重签");
                view.setLlSignUserPreviewVisible(View.VISIBLE);
                signed = true;
                view.setBtnAmountVisible(View.GONE);
                view.setIvSignUserBitmap(ImageUtil.decodeBase64(filePath));
                view.setBtCheckText("已验收");
                view.setBtCheckEnable(false);
                view.setBtCheckBackground(R.drawable.fragment_ban);
            } else {
                view.setTvSignUserText("点击签名");
                view.setLlSignUserPreviewVisible(View.GONE);
                signed = false;
            }
        } else {
            if (!CommonUtils.isBlank(filePath)) {
                view.setTvSignUserText("点击重签");
                view.setLlSignUserPreviewVisible(View.VISIBLE);
                signed = true;
                view.setBtnAmountVisible(View.GONE);
                view.setIvSignUserPath(filePath);
                view.setBtCheckText("已验收");
                view.setBtCheckEnable(false);
                view.setBtCheckBackground(R.drawable.fragment_ban);
            } else {
                view.setTvSignUserText("点击签名");
                view.setLlSignUserPreviewVisible(View.GONE);
                signed = false;
            }
        }
    }

    /**
     * Opens a preview only online and only when a signature exists; offline this does nothing.
     */
    @Override
    public void previewSignImage() {
        if (!CommonUtils.isBlank(signPath)) {
            if (!offline) {
                view.toPictureView(signPath);
            }
        }
    }

    @Override
    public void selectSmallType() {
        view.toSelectReportSmallType(reportDealDetail, 0x01, duty, offline);
    }

    @Override
    public void showReportType(JhReportTypeBean reportType) {
        if (reportType != null) {
            this.reportType = reportType;
            view.setTvReportSmallTypeText(reportType.getTypeName() + "(点击重选)");
            // The selected sub-type overrides the rated hours and KPI ratio. A non-numeric rated
            // hour throws NumberFormatException here. A type without rated hours keeps the current values.
            if (!CommonUtils.isBlank(reportType.getRatedWorkHour())) {
                reportDealDetail.setRatedWorkHour(Double.parseDouble(reportType.getRatedWorkHour()));
                reportDealDetail.setKPIRatio(reportType.getKPIRatio());
            }
            // The total is recomputed with the count stored in the detail, not the number
            // currently typed in the field.
            updateWorkHours(String.valueOf(reportDealDetail.getRatedWorkHourNumber()));
            // The number field is enabled only when the sub-type's isEditFinishNum is 1,
            // overriding the longtai setting from updateView.
            view.setEdNumberEnable(1 == reportType.getIsEditFinishNum());
            view.setEdNumBerText(String.valueOf(reportDealDetail.getRatedWorkHourNumber()));
        }
    }

    /**
     * Inside incidents bill the detail's customer and room; others need a room chosen through
     * showRoomSign first, otherwise a message asks for one.
     */
    @Override
    public void addServiceFee() {
        if (reportDealDetail != null) {
            if (incidentPlaceInside) {
                view.toServiceFeeAddActivity(reportDealDetail.getCustID(), reportDealDetail.getRoomID(), reportDealDetail.getIncidentID(), reportDealDetail.getCoordinateNum(), reportDealDetail.getCommID());
            } else {
                if (roomSign == null) {
                    view.showMsg("请选择房屋编号");
                } else {
                    view.toServiceFeeAddActivity(roomSign.getCustID(), roomSign.getRoomID(), reportDealDetail.getIncidentID(), reportDealDetail.getCoordinateNum(), reportDealDetail.getCommID());
                }
            }

        }
    }


    /**
     * Validates like submit but without the sub-type check and the two sub-type and detail photo
     * rules, then writes the draft through updateAccomplishData and shows a message based on its
     * boolean result.
     */
    @Override
    public void saveOffline(String isFeeText, String dealMessage, String overDueReasonText) {
        // The text fields are stored before validation, so they are kept even when a check fails.
        dealContent = dealMessage;
        overDueReason = overDueReasonText;
        if (CommonUtils.isBlank(dealContent)) {
            view.showMsg("请输入处理情况");
        }  else {
            String time;
            if (CommonUtils.isBlank(reportDealDetail.getReserveDate())) {
                time = reportDealDetail.getDispDate();
            } else {
                time = reportDealDetail.getReserveDate();
            }
            if (CommonUtils.isBlank(time)) {
                time = reportDealDetail.getIncidentDate();
            }
            // distTime stays 0 when no date is known, so the overdue-reason rule cannot fire.
            long distTime = 0;
            if (!CommonUtils.isBlank(time)) {
                long curDate = DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                long handlerMilli = 0;
                if (time.contains("/")) {
                    handlerMilli = DateUtils.parseTimeMillis(time, "yyyy/MM/dd HH:mm:ss") + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
                } else {
                    handlerMilli = DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss") + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
                }
                distTime = handlerMilli - curDate;
            }
            // Checks stop at the first failure, in this order: overdue reason, a photo for outside
            // incidents, a signature for inside incidents (not required in zhuodu builds), then
            // the save itself.
            if (distTime < 0 && CommonUtils.isBlank(overDueReasonText)) {
                view.showMsg("请输入逾期原因");
            } else if ((!incidentPlaceInside) && CommonUtils.isBlank(accomplishFilePath)) {
                view.showMsg("公区报事完成必须上传图片");
            }  else if ((!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuodu")) && incidentPlaceInside && CommonUtils.isBlank(signPath)) {
                view.showMsg("请进行签字验收");
            } else if (!reportDealModel.updateAccomplishData(reportDealDetail.getIncidentID(), accomplishFilePath,
                    reportType, dealContent, overDueReasonText, signPath)) {
                view.showMsg("保存失败，请重试");
            } else {
                view.showMsg("保存成功");
            }
        }
    }

    /**
     * submitTag is kept for submitContent. The checks match saveOffline's, after a required
     * sub-type and before two extra photo rules.
     */
    @Override
    public void submit(String isFeeText, String dealMessage, String overDueReasonText, String submitTag) {
        dealContent = dealMessage;
        overDueReason = overDueReasonText;
        this.submitTag = submitTag;
        if (reportType == null) {
            view.showMsg("请选择原因细类");
        } else {
            if (CommonUtils.isBlank(dealContent)) {
                view.showMsg("请输入处理情况");
            } else {
                String time;
                if (CommonUtils.isBlank(reportDealDetail.getReserveDate())) {
                    time = reportDealDetail.getDispDate();
                } else {
                    time = reportDealDetail.getReserveDate();
                }
                if (CommonUtils.isBlank(time)) {
                    time = reportDealDetail.getIncidentDate();
                }
                long distTime = 0;
                if (!CommonUtils.isBlank(time)) {
                    long curDate = DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                    long handlerMilli = 0;
                    if (time.contains("/")) {
                        handlerMilli = DateUtils.parseTimeMillis(time, "yyyy/MM/dd HH:mm:ss") + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
                    } else {
                        handlerMilli = DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss") + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
                    }
                    distTime = handlerMilli - curDate;
                }
                if (distTime < 0 && CommonUtils.isBlank(overDueReasonText)) {
                    view.showMsg("请输入逾期原因");
                } else if ((!incidentPlaceInside) && CommonUtils.isBlank(accomplishFilePath)) {
                    view.showMsg("公区报事完成必须上传图片");
                } else if ((!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuodu")) && incidentPlaceInside && CommonUtils.isBlank(signPath)) {
                    view.showMsg("请进行签字验收");
                } else if (1 == reportType.getIsUploadPictures() && CommonUtils.isBlank(accomplishFilePath)) {
                    view.showMsg("当前细类要求拍照");
                } else if (1 == reportDealDetail.getFinishMustTaskPhoto() && CommonUtils.isBlank(accomplishFilePath)) {
                    view.showMsg("请添加图片");
                } else {
                    // Offline, each stored base64 signature (confirmation first, then acceptance)
                    // is decoded and handed to postSignUserBitmap with tag detail or accomplish;
                    // when the draft holds neither, nothing is sent.
                    if (offline) {

                        if (reportDealBean != null && !CommonUtils.isBlank(reportDealBean.getSignatoryConfirmImg())) {
                            List<Bitmap> signUserBitmaps = new ArrayList<>();
                            signUserBitmaps.add(ImageUtil.decodeBase64(reportDealBean.getSignatoryConfirmImg()));
                            view.postSignUserBitmap(signUserBitmaps, "detail");
                        }
                        if (reportDealBean != null && !CommonUtils.isBlank(reportDealBean.getSignUserPath())) {
                            List<Bitmap> signUserBitmaps = new ArrayList<>();
                            signUserBitmaps.add(ImageUtil.decodeBase64(reportDealBean.getSignUserPath()));
                            view.postSignUserBitmap(signUserBitmaps, "accomplish");
                        }
                    } else {
                        // With photos, the comma list is split and passed to uploadImage; without
                        // photos, submitContent runs at once with an empty path.
                        if (!CommonUtils.isBlank(accomplishFilePath)) {
                            String files[] = accomplishFilePath.split(",");
                            view.uploadImage(files);
                        } else {
                            submitContent("");
                        }
                    }
                }
            }
        }
    }


    /**
     * Rebuilds the list without every entry equal to path and without blanks, then strips the
     * trailing comma; e.g. "a,b,c" minus "b" gives "a,c," and then "a,c". Removing the last photo
     * leaves an empty string.
     */
    @Override
    public void removePicture(String path) {
        String oldFiles[] = accomplishFilePath.split(",");
        StringBuilder sb = new StringBuilder();
        for (String oldFileStr : oldFiles) {
            if (!oldFileStr.equals(path) && !CommonUtils.isBlank(oldFileStr)) {
                sb.append(oldFileStr).append(",");
            }
        }
        sb = !CommonUtils.isBlank(sb.toString()) ? (new StringBuilder(sb.substring(0, sb.length() - 1))) : sb;
        accomplishFilePath = sb.toString();
        refreshFileList();
    }


    /**
     * In longtai builds path is passed through CommonUtils.joinJsonValues first. A null
     * reportType, blank equipment, missing draft dates or blank noText are each sent as empty
     * strings.
     */
    @Override
    public void submitContent(String path) {
        String content = path;
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            content = CommonUtils.joinJsonValues(path);
        }
        view.submitContent(reportDealDetail.getCommID(), reportDealDetail.getIncidentID(),
                reportDealDetail.getIncidentContent(),
                reportType == null ? "" : reportType.getCorpTypeID(),
                reportType == null ? "" : reportType.getTypeCode(), dealContent, overDueReason, content,
                signPath, "1", CommonUtils.isBlank(equipmentId) ? "" : equipmentId,
                reportDealBean == null || CommonUtils.isBlank(reportDealBean.getReceivingDate()) ? "" : reportDealBean.getReceivingDate(),
                reportDealBean == null || CommonUtils.isBlank(reportDealBean.getArriveData()) ? "" : reportDealBean.getArriveData(),
                CommonUtils.isBlank(noText)?"":noText, submitTag);
    }

    /**
     * The sum is stored as a float, so the added amount is narrowed to float precision. The view
     * then gets the new total and the added amount.
     */
    @Override
    public void addAmount(double amount) {
        if (reportDealDetail != null) {
            reportDealDetail.setDueAmount((float) (reportDealDetail.getDueAmount() + amount));
            view.setAmount("金额合计：" + reportDealDetail.getDueAmount());
            view.intentResut(amount);
        }
    }

    @Override
    public void selectRoom() {
        view.toSelectRoom();
    }

    /**
     * A null room clears the stored room but leaves the label showing the previous choice.
     */
    @Override
    public void showRoomSign(RoomSignBean roomSign) {
        this.roomSign = roomSign;
        if (roomSign != null) {
            view.setTvRoomSignText(roomSign.getRoomSign() + "(点击重选)");
        }
    }

    @Override
    public void check() {
        if (reportDealDetail != null) {
            view.getCheck(reportDealDetail.getIncidentID());
        }
    }

    @Override
    public void refresh() {
        view.getReportDetail(reportDealDetail.getCommID(), reportDealDetail.getIncidentID());
    }

    /**
     * A null reply keeps the current detail; otherwise the whole view is rebuilt, including the
     * cached-photo merge.
     */
    @Override
    public void showDealDetail(ReportDealDetailBean reportDealDetail) {
        if (reportDealDetail != null) {
            this.reportDealDetail = reportDealDetail;
            updateView();
        }
    }

    @Override
    public void postBlImage(String ret) {
        view.postBlImage(reportDealDetail.getIncidentID(), ret);
    }

    @Override
    public void onSignUploaded(String path) {
        // Stores the new signature, then runs the same upload-or-submit step as submit.
        String content = path;
        signPath = content;
        if (!CommonUtils.isBlank(accomplishFilePath)) {
            String files[] = accomplishFilePath.split(",");
            view.uploadImage(files);
        } else {
            submitContent("");
        }
    }

    /**
     * Clearing the longtai cache keeps a later open of this incident from merging old photos back
     * in, and the offline draft is deleted before the screen closes.
     */
    @Override
    public void onSubmitSuccess() {
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            AppConfig.getInstance().putValue(reportDealDetail.getIncidentID(), "");
        }
        if (offline) {
            reportDealModel.delSingleDeal(reportDealDetail.getIncidentID());
        }
        view.showMsg("完成成功");
        view.exit();
    }

    /**
     * Replaces the default set in the constructor; submitContent sends a blank value as an empty
     * string.
     */
    @Override
    public void setNoText(String isNoText) {
        noText = isNoText;
    }

    /**
     * A blank count counts as 0 and a non-numeric one throws NumberFormatException; e.g. "3" with
     * ratio 0.5 and 4 rated hours gives 6.0, the same as updateView.
     */
    @Override
    public void updateWorkHours(String ratedWorkHourNumber) {
        double number = CommonUtils.isBlank(ratedWorkHourNumber) ? 0 : Double.parseDouble(ratedWorkHourNumber);
        view.setTvRatedWorkHourText("额定工时：" + reportDealDetail.getRatedWorkHour() + "小时");
        double KPIRatio = CommonUtils.isBlank(reportDealDetail.getKPIRatio()) ? 0.00 : Double.parseDouble(reportDealDetail.getKPIRatio());
        view.setTvKpiRatioText("绩效系数：" + KPIRatio);
        double sumHour = number * (KPIRatio * reportDealDetail.getRatedWorkHour());
        view.setTvSumHoursText("总工时：" + CommonUtils.formatTwoDecimals(sumHour));
    }

    /**
     * Arrays.asList gives a fixed-size list over the split array, so the view receives a new
     * ArrayList copy. longtai builds cache the list per incident only when it is non-blank, so
     * emptying it leaves the previous cached value in place.
     */
    public void refreshFileList() {
        List<String> photoPaths = new ArrayList<>();
        if (!CommonUtils.isBlank(accomplishFilePath)) {
            photoPaths = Arrays.asList(accomplishFilePath.split(","));
            // Cache the current photo list for this incident
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
                AppConfig.getInstance().putValue(reportDealDetail.getIncidentID(), accomplishFilePath);
            }
        }
        view.setFileList(new ArrayList<>(photoPaths));
    }

}
