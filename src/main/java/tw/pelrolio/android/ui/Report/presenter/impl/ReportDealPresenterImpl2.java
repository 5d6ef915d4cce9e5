/*
 * Presents the detail of one incident on a deal screen and controls whether its action buttons
 * work. initData stores the ids, permission level, detail bean and read-only flag, then either
 * schedules the screen's exit or calls showDetail. showDetail copies each detail field into the
 * view, using "无" for blank values, and merges the incident's image sources through refreshImages.
 * uploadedImages holds paths added through onImagesSelected and is appended after the detail's
 * images on every refresh. The navigation methods refuse when permissionLevel is 0 and otherwise
 * pass commId and incidentId to the view; the phone methods forward to the view's dialogs.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.util.Log;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportWarningView;
import tw.pelrolio.android.ui.Report.view.ReportDealWrittenView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDealPresenterImpl2 implements ReportWarningView{
    private final ReportDealWrittenView view;
    private ReportDealDetailBean detail;
    /**
     * Comma-joined selected paths, each followed by a comma, so refreshImages can append them
     * without adding a separator.
     */
    private String uploadedImages = "";
    private String commId;
    private String incidentId;
    /**
     * A value of 0 blocks the three navigation methods and leaves only the close button enabled in
     * showDetail.
     */
    private int permissionLevel;
    private boolean readOnly;

    public ReportDealPresenterImpl2(ReportDealWrittenView view) {
        this.view = view;
    }
    @Override
    public void initView(){
        view.initViews();
        view.initListener();
    }

    @Override
    public void initData(final String commid, final String incidentId, final int permissionLevel,
                         final ReportDealDetailBean detail, final boolean readOnly){
        this.commId = commid;
        this.incidentId = incidentId;
        this.permissionLevel = permissionLevel;
        this.detail = detail;
        this.readOnly = readOnly;
        // On bad parameters the message shows, exit is posted through xUtils' task manager after
        // 1000 ms, and showDetail is skipped.
        if (CommonUtils.isBlank(incidentId) || detail == null) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            showDetail();
        }
    }

    public void showDetail(){
        if(detail!=null){
            refreshImages();
            // The organ and community names are shown only when the VERSION_TYPE string resource
            // starts with "longtai".
            if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")){
                view.showMsg3("区域名称: "+detail.getOrganName());
                view.setTitleText("项目名称: "+detail.getCommName());
            }
            view.setContentText(CommonUtils.isBlank(detail.getIncidentNum())?"无":detail.getIncidentNum());
            //是否投诉
            view.setComplaintText(detail.getIsTouSu() == 1?"是":"否");
            //报事来源
            view.setPersonText(CommonUtils.isBlank(detail.getIncidentSource())?"无":detail.getIncidentSource());
            //报事内容
            view.setDeviceText(CommonUtils.isBlank(detail.getIncidentContent())?"无":detail.getIncidentContent());
            //问题责任
            view.setResponsibilityText(CommonUtils.isBlank(detail.getDuty())?"无":detail.getDuty());
            //问题分类
            view.setHourText(CommonUtils.isBlank(detail.getBigTypeName())?"无":detail.getBigTypeName());
             /*判断是否为户内报事*/
            if("户内".equals(detail.getIncidentPlace())){
                // For the "户内" place the count section is hidden and only the room sign and room
                // name are filled. Other places also fill the region, position, function and
                // equipment fields.
                view.setCountVisible(View.GONE);
                //房屋标识
                view.setSourceText(CommonUtils.isBlank(detail.getRoomSign())?"无":detail.getRoomSign());
                view.setCodeText(CommonUtils.isBlank(detail.getRoomName())?"无":detail.getRoomName());
            }else{
                view.setCountVisible(View.VISIBLE);
                //房屋标识
                view.setSourceText(CommonUtils.isBlank(detail.getRoomSign())?"无":detail.getRoomSign());
                view.setCodeText(CommonUtils.isBlank(detail.getRoomName())?"无":detail.getRoomName());
                view.setTimeText(CommonUtils.isBlank(detail.getRegionalPlace())?"无": detail.getRegionalPlace());
                view.setNameText(CommonUtils.isBlank(detail.getLocalePosition())?"无": detail.getLocalePosition());
                view.setStatusText(CommonUtils.isBlank(detail.getLocaleFunction())?"无":detail.getLocaleFunction());
                view.setLevelText(CommonUtils.isBlank(detail.getEquipmentName())?"无":detail.getEquipmentName());
            }
            //报事人
            view.setMaskedNameText(CommonUtils.isBlank(detail.getIncidentMan())?"无": detail.getIncidentMan());
            //电话
            view.setPhoneText(CommonUtils.isBlank(detail.getPhone())?"无": detail.getPhone());
            view.setContactText(CommonUtils.isBlank(detail.getIncidentDate())?"无": detail.getIncidentDate());
            //预约时间
            view.setFeeText(CommonUtils.isBlank(detail.getReserveDate())?"无": detail.getReserveDate());
            //处理时限
            view.setRoomText(detail.getDealLimit() + "小时");
            view.setEquipmentText(CommonUtils.isBlank(detail.getDispDate())?"无":detail.getDispDate());
            view.setPositionText(CommonUtils.isBlank(detail.getDispRemarks())?"无":detail.getDispRemarks());
            view.setFunctionText(CommonUtils.isBlank(detail.getReceivingDate())?"无":detail.getReceivingDate());
            //到达时间
            view.setDutyText(CommonUtils.isBlank(detail.getArriveData())?"无":detail.getArriveData());
            //完成时间
            view.setUserText(CommonUtils.isBlank(detail.getFinishDate())?"无":detail.getFinishDate());
            view.setNoteText(CommonUtils.isBlank(detail.getDealMan())?"无":detail.getDealMan());
            view.setLocationText(CommonUtils.isBlank(detail.getAssistant())?"无":detail.getAssistant());
            view.setWorkerText(CommonUtils.isBlank(detail.getFineTypeName())?"无":detail.getFineTypeName());
            view.setCauseText(CommonUtils.isBlank(detail.getDealSituation())?"无":detail.getDealSituation());
            view.setPhotoPath(CommonUtils.isBlank(detail.getOverdueReason())?"无":detail.getOverdueReason());
            view.setSignPath(CommonUtils.isBlank(detail.getCloseUserName())?"无":detail.getCloseUserName());
            view.setPreviewPath(CommonUtils.isBlank(detail.getCloseType())?"无":detail.getCloseType());
            view.setAreaText(CommonUtils.isBlank(detail.getCloseSituation())?"无":detail.getCloseSituation());
            view.setDealDateText(CommonUtils.isBlank(detail.getCloseTime())?"无":detail.getCloseTime());
            // A signatory image switches the screen to the info layout and hides the button;
            // without one, both visibilities stay as the view set them.
            if(!CommonUtils.isBlank(detail.getSignatoryImg())){
                view.setInfoVisible(View.VISIBLE);
                view.setButtonVisible(View.GONE);
                view.setSignImagePath(detail.getSignatoryImg());
            }
            //根据权限判断按钮是否可点击
            if (readOnly) {
                // readOnly disables all three buttons and gives them the disabled background.
                view.setCloseEnabled(false);
                view.setCloseBackground(R.drawable.fragment_ban);
                view.setFollowEnabled(false);
                view.setFollowBackground(R.drawable.fragment_ban);
                view.setDealEnabled(false);
                view.setDealBackground(R.drawable.fragment_ban);
            }
            // This runs after the read-only block, so a permission level of 0 enables the close
            // button even on a read-only screen, while follow and deal stay disabled.
            if(permissionLevel == 0){
                view.setCloseEnabled(true);
                view.setCloseBackground(R.drawable.fragment_btn);
                view.setFollowEnabled(false);
                view.setFollowBackground(R.drawable.fragment_ban);
                view.setDealEnabled(false);
                view.setDealBackground(R.drawable.fragment_ban);
            }
        }
    }


    @Override
    public void toDealPage(){
        // Each navigation method shows the same refusal message when permissionLevel is 0.
        if(permissionLevel == 0){
            view.showMsg("没有处理权限");
        }else {
            view.toCancelCompletePage(commId, incidentId);
        }
    }

    /**
     * 电话
     */
    @Override
    public void callPhone(String commId){
        // Uses the phone number stored in the detail bean; a blank number shows a message instead
        // of the call dialog.
        String ep = detail.getPhone();
        if (CommonUtils.isBlank(ep)) {
            view.showMsg("未填写联系电话");
        } else {
            view.showCallDialog(ep);
        }
    }

    @Override
    public void toAddFollow(){
        if(permissionLevel == 0){
            view.showMsg("没有处理权限");
        }else {
            // The detail bean is passed along to toShutPage; the other navigation calls pass only
            // the ids.
            view.toShutPage(commId, incidentId, detail);
        }
    }

    @Override
    public void toClosePage(){
        if(permissionLevel == 0){
            view.showMsg("没有处理权限");
        }else {
            view.toFollowPage(commId, incidentId);
        }
    }

    @Override
    public void previewImage(String file){
        if(CommonUtils.isBlank(file)){
            view.showMsg("不存在该文件");
            // A blank path also rebuilds the list so the view matches the stored images.
            refreshImages();
        }else{
            Log.e("xxx",file);
            // The type check matches substrings, so "jpg", "png", "JPG" and "PNG" pass anywhere in
            // the path.
            if(file.contains("jpg") || file.contains("png") || file.contains("JPG") || file.contains("PNG")){
                view.toPictureView(file);
            }else{
                view.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void onImagesSelected(List<String> photoList) {
        // For example, ["a.jpg","b.png"] added to an empty uploadedImages gives "a.jpg,b.png,".
        for(String s : photoList){
            uploadedImages += s+",";
        }
        Log.e("查看跟进图片",uploadedImages);
        refreshImages();
    }

    /**
     * Builds the shown list in this order: follow images, incident images, process images, then
     * uploadedImages.
     */
    private void refreshImages(){
        String temp = "";
        String relatedImages;
        if(detail!=null){
            //报事图片
            String incidentImgs = detail.getIncidentImgs();

            //跟进图片
            if(!CommonUtils.isBlank(detail.getFollowImgs())){
                // Backslashes become forward slashes. Entries without "http" get the configured
                // base URL in front, and every entry is followed by a comma.
                String[] images = detail.getFollowImgs().replace('\\','/').split(",");
                for(String s: images){
                    if(!CommonUtils.isBlank(s)){
                        if(s.contains("http")){
                            temp += s+",";
                        }else{
                            temp += AppConfig.getInstance().getUrl()+ s +",";
                        }
                    }
                }
            }
            // temp already ends with a comma when it is not empty, so the incident images are
            // joined directly.
            relatedImages = temp + incidentImgs;
            if(CommonUtils.isBlank(relatedImages)){
                relatedImages = detail.getProcessIncidentImgs();
            }else{
                relatedImages = relatedImages + ","+detail.getProcessIncidentImgs();
            }
            // A single entry gets a trailing comma so uploadedImages can be appended directly. For
            // example, "x.jpg" becomes "x.jpg," and then "x.jpg,a.jpg,".
            if(!CommonUtils.isBlank(relatedImages) && !relatedImages.contains(",")){
                relatedImages += ",";
            }
        }else{
            relatedImages = "";
        }
        String allImages;
        if(CommonUtils.isBlank(relatedImages)){
            allImages = uploadedImages;
        }else{
            allImages = relatedImages + uploadedImages;
        }
        // Keeps only non-blank entries that contain jpg or png in either letter case.
        String[] images = (allImages == null ? "" : allImages).split(",");
        List<FileTypeBean> fileTypeBeans = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "图片文件";
        bean.files = new ArrayList<>();
        for(String s : images){
            if(CommonUtils.isBlank(s)){
                continue;
            }
            if(s.contains("jpg") || s.contains("JPG") || s.contains("png") || s.contains("PNG")){
                bean.files.add(s);
            }else if(s.contains("png")){
                bean.files.add(s);
            }
        }
        // One group is always sent to the view, even when it holds no files.
        fileTypeBeans.add(bean);
        view.setFileList(fileTypeBeans);
    }

    @Override
    public void onWarningClick(String incidentId,ReportWarningBean warningBean) {
        // A warning click only hides the layout.
        view.setLayoutVisible(View.GONE);
    }

    @Override
    public void showPhones(String[] phones) {
        view.showPhoneDialog(phones);
    }

    @Override
    public void confirmDial(String phone) {
        view.showDialDialog(phone);
    }

    @Override
    public void dialPhone(String phone) {
        view.dialPhone(phone);
    }
}
