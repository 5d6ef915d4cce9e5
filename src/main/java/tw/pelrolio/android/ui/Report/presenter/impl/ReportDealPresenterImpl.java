/*
 * Fills the incident-handling detail screen and turns its button clicks into navigation. start
 * reads the summary bean and community id from the intent. loadDetail sets the complete button's
 * state from the summary and asks the view for the full detail. onDetailLoaded stores that detail
 * and writes every label, visibility setting and the picture list. The click handlers callPhone,
 * onCompleteClick, forward and delete do nothing until a non-null detail has been stored, and
 * dealType stays 2 for the abandon check and the forward screen.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Report.presenter.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDealDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDealPresenterImpl implements ReportDealPresenter{

    private ReportDealBean dealBean;
    private ReportDealDetailBean detail;
    /**
     * True when the incident place is 户内 (indoor); indoor incidents hide the public-area block.
     */
    private boolean isInside ;
    private int dealType;
    private String duty;
    private String commId;
    private ReportDealDetailView dealView;

    public ReportDealPresenterImpl(ReportDealDetailView view){
        this.dealView = view;
        // Fixed at 2 here; no method in this class changes it.
        dealType = 2;
    }

    @Override
    public void start(Intent intent) {
        dealBean = (ReportDealBean) intent.getSerializableExtra("rePortDealBean");
        commId = intent.getStringExtra("CommId");
        // A missing summary bean skips all view setup and closes the screen after 1000 ms.
        if(dealBean==null){
            dealView.showMsg("参数错误");
            dealView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dealView.exit();
                }
            }, 1000);
        }else{
            dealView.initActionBar();
            dealView.initListener();
            dealView.initRecycleView();
            loadDetail();
        }
    }

    @Override
    public void loadDetail() {
        // canDeal 0 disables the complete button and shows the ban drawable; any other value
        // enables it with the normal drawable.
        if(dealBean.getCanDeal() == 0){
            dealView.setBtCompleteEnable(false);
            dealView.setBtCompleteBackground(R.drawable.fragment_ban);
        }else{
            dealView.setBtCompleteEnable(true);
            dealView.setBtCompleteBackground(R.drawable.fragment_btn);
        }
        dealView.getReportDetail(commId,dealBean.getIncidentID());
    }

    @Override
    public void onDetailLoaded(ReportDealDetailBean detail) {
        // The field is set before the null check, so a null result also clears any earlier detail
        // and turns the click handlers into no-ops.
        this.detail= detail;
        if (detail == null) {
            dealView.showMsg("数据异常");
            dealView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dealView.exit();
                }
            }, 1000);
            return;
        }
        isInside = "户内".equals(detail.getIncidentPlace());
        dealView.setTvReportNumText("报事编号:"+(CommonUtils.isBlank(detail.getIncidentNum())?"无":detail.getIncidentNum()),detail.getIncidentLevel());
        if(detail.getIsTouSu() ==1){
            dealView.setTvComplaintText("是否投诉：是");
        }else{
            dealView.setRgReportCompliantVisible(View.GONE);
            dealView.setTvComplaintText("是否投诉：否");
        }
        dealView.setTvSourceText("报事来源: "+(CommonUtils.isBlank(detail.getIncidentSource())?"无":detail.getIncidentSource()));
        dealView.setEtReportContentText(CommonUtils.isBlank(detail.getIncidentContent())?"":detail.getIncidentContent());
        duty = detail.getDuty();
        // Duty 地产类 (property) checks the second responsibility button; any other duty, including
        // null, checks the first.
        if("地产类".equals(duty)){
            dealView.setTvDutyText("报事责任:" + duty);
            dealView.setRbReportResponsible1Checked(false);
            dealView.setRbReportResponsible2Checked(true);
        }else {
            dealView.setTvDutyText("报事责任:" + duty);
            dealView.setRbReportResponsible1Checked(true);
            dealView.setRbReportResponsible2Checked(false);
        }
        // The category reads as bigType-fineType and is left empty only when both parts are blank.
        dealView.setTvReportCategoryText((CommonUtils.isBlank(detail.getBigTypeName()) && CommonUtils.isBlank(detail.getFineTypeName()))?"":detail.getBigTypeName()+"-"+detail.getFineTypeName());
        String code = "房屋编号:"+(CommonUtils.isBlank(detail.getRoomSign())?"无":detail.getRoomSign());
        String name  = "房屋名称:"+(CommonUtils.isBlank(detail.getRoomName())?"无":detail.getRoomName());
        dealView.setTvReportRoomSignText(code);
        dealView.setTvReportRoomNameText(name);
        // Both branches show the room name and status; only outdoor incidents also show the public
        // area with region, position, function and equipment, each falling back to 无.
        if(isInside){
            dealView.setTvReportRoomNameVisible(View.VISIBLE);
            dealView.setStatusVisible(View.VISIBLE);
            dealView.setLlPublicAreaVisible(View.GONE);
        }else{
            dealView.setTvReportRoomNameVisible(View.VISIBLE);
            dealView.setStatusVisible(View.VISIBLE);
            dealView.setLlPublicAreaVisible(View.VISIBLE);
            dealView.setTvAreaText(CommonUtils.isBlank(detail.getRegionalPlace())?"无":detail.getRegionalPlace());
            dealView.setTvPositionText(CommonUtils.isBlank(detail.getLocalePosition())?"无":detail.getLocalePosition());
            dealView.setTvFunctionText(CommonUtils.isBlank(detail.getLocaleFunction())?"无":detail.getLocaleFunction());
            dealView.setTvEquipmentText(CommonUtils.isBlank(detail.getEquipmentName())?"无":detail.getEquipmentName());

        }

        dealView.setTvReportUserNameText("报事人:"+(CommonUtils.isBlank(detail.getIncidentMan())?"无":detail.getIncidentMan()));
        dealView.setTvReportContactText("报事电话:"+(CommonUtils.isBlank(detail.getPhone())?"无":detail.getPhone()));
        dealView.setTvReserveTimeText("预约处理时间:" + (CommonUtils.isBlank(detail.getReserveDate())?"无":detail.getReserveDate()));

        // The deal limit is treated as hours and formatted as days, hours and minutes; 0 or less
        // stays 无.
        String dealTimeLimit = "无";
        if(detail.getDealLimit() >0){
            // Above 24 hours, e.g. 26.5: day = 1, hour = (int)(26.5 - 24) = 2, minute = (2.5 - 2)
            // * 60 = 30, giving 1天2时30分钟.
            if (detail.getDealLimit() > 24) {
                int day = (int) (detail.getDealLimit() / 24);
                int hour = (int) (detail.getDealLimit() - (day > 0 ? day * 24 : day));
                int minute = (int) (((detail.getDealLimit() % 24) - hour) * 60);
                dealTimeLimit = day + "天" + hour + "时" + minute + "分钟";
            }else if (detail.getDealLimit() > 1) {
                int hour = (int) (detail.getDealLimit() / 1);
                int minute = (int) ((detail.getDealLimit() % hour) * 60);
                dealTimeLimit = hour + "时" + minute + "分钟";
            } else {
                int minute = (int) (detail.getDealLimit() * 60);
                dealTimeLimit = minute + "分钟";
            }
        }
        dealView.setTvDealLimitText("处理时限:"+dealTimeLimit);
        dealView.setTvReceivingTimeText(CommonUtils.isBlank(detail.getReceivingDate())?"无":detail.getReceivingDate());
        dealView.setTvDealManText("责任人:"+(CommonUtils.isBlank(detail.getDealMan())?"无":detail.getDealMan()));
        dealView.setTvDealInfoText(CommonUtils.isBlank(detail.getDealSituation())?"":detail.getDealSituation());
        dealView.setTvRatedWorkHourText("额定工时:"+detail.getRatedWorkHour()+"小时");
        dealView.setTvKpiRatioText("绩效系数:"+detail.getKPIRatio());
        dealView.setTvOverDueReasonText(CommonUtils.isBlank(detail.getOverdueReason())?"":detail.getOverdueReason());
        dealView.setTvDueAmountText("金额合计:"+detail.getDueAmount());
        // Runs after detail is stored, because loadFileList reads the image fields from it.
        loadFileList();
        if(!CommonUtils.isBlank(detail.getSignatoryConfirmImg())){
            dealView.setLlSignUserPreviewVisible(View.VISIBLE);
            dealView.setIvSignUserPath(detail.getSignatoryConfirmImg());
        }
        // Asks the view whether the incident may be abandoned, for this community and deal type 2.
        dealView.getCanAbandon(commId,dealType);
        // The forward button is only made visible here, when canTransmit is 1; this method never
        // hides it.
        if (1 == detail.getCanTransmit()) {
            dealView.setBtnForwardVisble(View.VISIBLE);
        }
        // A blank handler code means the order has not been taken yet, so the button reads 接单
        // (take order); onCompleteClick matches on this label to choose its action.
        if (CommonUtils.isBlank(detail.getDealManCode())) {
            dealView.setBtnCompleteText("接单");
        } else {
            dealView.setBtnCompleteText("完成");
        }
    }

    @Override
    public void callPhone() {
        if(detail!=null) {
            String phone = detail.getPhone();
            if(CommonUtils.isBlank(phone)) {
                dealView.showMsg("未填写联系电话");
            }else{
                dealView.showCallDialog(phone);
            }
        }
    }

    @Override
    public void onCompleteClick(String s) {
        if(detail!=null){
            // The label decides the action: 接单 sends the take-order request for the incident, and
            // any other text opens the completion screen.
            if("接单".equals(s)){
                dealView.onJHOralReceiving(detail.getIncidentID());
            }else{
                dealView.toReportCompleteActivity(commId,detail.getIncidentID());
            }
        }
    }

    @Override
    public void forward() {
        if(detail!=null){
            dealView.toReportWrittenActivity(detail,dealType);
        }
    }

    @Override
    public void delete() {
        if(detail!=null){
            dealView.toReportDelActivity(commId,detail.getIncidentID()) ;
        }
    }

    @Override
    public void updateDeleteVisibility(String s) {
        // Only "1" shows the delete button; other values leave its current visibility unchanged.
        if ("1".equals(s)) {
            dealView.setBtDelVisible(View.VISIBLE);
        }
    }

    @Override
    public void previewFile(String url) {
        if(CommonUtils.isBlank(url)) {
            dealView.showMsg("不存在该文件");
            return;
        }
        // Accepts a path containing jpg, JPG or png anywhere; anything else is reported as a wrong
        // file type.
        if(url.contains("jpg")||url.contains("JPG")||url.contains("png")){
            dealView.toPictureView(url);
        }else {
            dealView.showMsg("文件类型错误");
        }
    }


    /**
     * Builds one picture group from the follow-up images, followed by the incident images.
     */
    private void loadFileList() {
        String url = "";
        StringBuilder builder = new StringBuilder();
        if(detail!=null){
            String imgUrls = detail.getIncidentImgs();
            if (!CommonUtils.isBlank(detail.getFollowImgs())) {
                // Backslashes become slashes, and entries without http get the configured server
                // URL in front, so img\a.jpg becomes the base URL followed by img/a.jpg.
                String[] array = detail.getFollowImgs().replace('\\', '/').split(",");
                for (String s : array) {
                    if (!CommonUtils.isBlank(s)) {
                        if (s.contains("http")) {
                            builder.append(s).append(",");
                        } else {
                            builder.append(AppConfig.getInstance().getUrl()).append(s).append(",");
                        }
                    }
                }
            }
            // Each follow-up entry already ends with a comma, so the incident image string is
            // simply appended after them.
            url = builder+imgUrls;
            if(!CommonUtils.isBlank(url)){
                // A lone entry gets a trailing comma; split drops trailing empty strings, so it
                // still yields exactly that one entry.
                if(!url.contains(",")){
                    url +=",";
                }
            }

        }

        String[] array = CommonUtils.isBlank(url)?new String[0]:url.split(",");
        List<FileTypeBean> list = new ArrayList<FileTypeBean>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName= "图片文件";
        bean.files = new ArrayList<>();
        for(String item :array){
            // Unlike previewFile, only jpg or JPG paths are listed here, so png images never
            // appear in this group.
            if(!CommonUtils.isBlank(item)&&(item.contains("jpg") ||item.contains("JPG"))){
                Log.e("查看图片添加",item);
                bean.files.add(item);
            }
        }
        list.add(bean);
        Log.e("相机图片3",list.size()+"");
        dealView.setFileList(list);
    }



}
