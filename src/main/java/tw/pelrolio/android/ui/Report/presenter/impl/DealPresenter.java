/*
 * Drives a screen for handling one reported incident. It fills ReportOperationView from a
 * ReportDealDetailBean and allows or refuses the receive, arrive, deal, follow-up, forward and
 * discard actions based on a permission flag and two progress flags. Online actions are handed to
 * the view's submit and navigation methods; offline actions are written through ReportDealModel,
 * and the matching callback is then called directly. showDetail must run first because nearly
 * every other method reads detailBean without a null check. setFlags then sets hasPermission and
 * overrides the button states. Result callbacks such as onReceived, onArrived and onSigned update
 * both the bean and those flags.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.presenter2.ReportWarningView2;
import tw.pelrolio.android.ui.Report.view.ReportOperationView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;

public class DealPresenter implements ReportWarningView2 {

    /**
     * Every screen change and navigation goes through this view; the presenter holds no widgets
     * itself.
     */
    private final ReportOperationView view;
    /**
     * Local store used on the offline paths to read the saved deal record and to write receive
     * dates, arrive dates and signatures.
     */
    private final ReportDealModel dealModel;
    /**
     * Set by showDetail or restoreState. Most action methods dereference it directly, so it must
     * be non-null before they are called.
     */
    private  ReportDealDetailBean detailBean;
    /**
     * Chooses between calling view submit methods (online) and writing to dealModel (offline), and
     * limits several buttons in setFlags.
     */
    private boolean isOffline;
    private String duty;
    /**
     * Progress gates checked in this order by deal: permission, then receive, then arrive.
     * showDetail sets them from the bean's dates, and onReceived and onArrived set them to true.
     */
    private boolean hasReceiveDate;
    private boolean hasArriveDate;
    /**
     * Set only by setFlags. It is forced to true when isAll is passed, even if status was false.
     */
    private boolean hasPermission;
    /**
     * True when the incident place equals "户内". This decides between the room section and the
     * public-area section, and whether the fee controls and pickReserveDate apply.
     */
    private boolean isInHouse;
    /**
     * Incident-related id stored by showDetail and passed on to view navigation and submit calls.
     */
    private String commId;
    private String signImage;//电子签批图片

    /**
     * The model is created here, so every presenter has its own ReportDealModel.
     */
    public DealPresenter(ReportOperationView view){
        this.view=view;
        dealModel = new ReportDealModel();
    }
    @Override
    public void initView(Bundle bundle) {
        view.initView();
        view.initListener();
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null){
            // The bundle must hold "mDetailBean", or getCommID below is called on null. The
            // details are shown before setFlags because setFlags reads detailBean and overrides
            // the button states that showDetail set.
            detailBean = bundle.getParcelable("mDetailBean");
            isOffline = bundle.getBoolean("isOffLine",false);
            boolean isCanDeal = bundle.getBoolean("misCanDeal",false);
            boolean bnCan = bundle.getBoolean("IsAll",false);
            showDetail(detailBean.getCommID(),detailBean,isOffline);
            setFlags(isCanDeal,bnCan);
        }
    }

    @Override
    public void showDetail(String commId, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        // The fields are assigned before the null check, so a null bean still overwrites the
        // previous detailBean before the screen exits.
        this.isOffline = isOffLine;
        this.detailBean=mDetailBean;
        this.commId = commId;
        if (detailBean == null){
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        //是否户内
        isInHouse = detailBean.getIncidentPlace().equals("户内");
        //显示是否是投诉报事
        if  (detailBean.getIsTouSu()==1){
            view.setComplaintsVisibility(View.GONE);
            view.setComplaintText("是否投诉："+"是");
        }else{
            view.setComplaintsVisibility(View.GONE);
            view.setComplaintText("是否投诉："+"否");
        }
        view.setIncidentNum(CommonUtils.isBlank(detailBean.getIncidentNum())?"报事编号：无":"报事编号："+detailBean.getIncidentNum());
        view.setIncidentSource("报事来源: "+(CommonUtils.isBlank(detailBean.getIncidentSource())?"无":detailBean.getIncidentSource()));
        view.setIncidentContent(CommonUtils.isBlank(detailBean.getIncidentContent())?"":detailBean.getIncidentContent());
        duty = detailBean.getDuty();
        // Only the exact duty "地产类" selects the estate duty state; any other value, including
        // null, selects the normal one.
        if ("地产类".equals(duty)){
            view.setNormalDutyState(false);
            view.setEstateDutyState(true);
        }else{
            view.setNormalDutyState(true);
            view.setEstateDutyState(false);
        }
        view.setBigTypeName(CommonUtils.isBlank(detailBean.getBigTypeName())?"":detailBean.getBigTypeName());
        // Blank room fields fall back to "无" after their label, so the labels are always shown.
        String code = CommonUtils.isBlank(detailBean.getRoomSign())?"房屋编号："+"无":"房屋编号："+detailBean.getRoomSign();
        String room = CommonUtils.isBlank(detailBean.getRoomName())?"房屋名称："+"无":"房屋名称："+detailBean.getRoomName();
        view.setRoomSign(code);//房屋编号
        view.setRoomName(room);//房屋名称

        // In-house incidents show room info; other incidents show the public-area section, where
        // each blank field shows "无".
        if (isInHouse) {
            view.setPublicAreaVisibility(View.GONE);
            view.setRoomInfoVisibility(View.VISIBLE);
            view.setDispatchRemarksVisibility(View.VISIBLE);
            view.setRegionalPlaceVisibility(View.GONE);

        }else{
            view.setPublicAreaVisibility(View.VISIBLE);
            view.setRoomInfoVisibility(View.GONE);
            view.setDispatchRemarksVisibility(View.VISIBLE);
            view.setRegionalPlaceVisibility(View.VISIBLE);

            //所属区域
            view.setRegionalPlace(CommonUtils.isBlank(detailBean.getRegionalPlace())?"无":detailBean.getRegionalPlace());
            //位置
            view.setLocalePosition(CommonUtils.isBlank(detailBean.getLocalePosition())?"无":detailBean.getLocalePosition());
            //功能
            view.setLocaleFunction(CommonUtils.isBlank(detailBean.getLocaleFunction())?"无":detailBean.getLocaleFunction());
            //设施设备
            view.setEquipmentName(CommonUtils.isBlank(detailBean.getEquipmentName())?"无":detailBean.getEquipmentName());

        }
        //联系人
        view.setIncidentMan(CommonUtils.isBlank(detailBean.getIncidentMan())?"无":detailBean.getIncidentMan());
        //联系电话
        view.setPhone(CommonUtils.isBlank(detailBean.getPhone())?"无":detailBean.getPhone());
        //报事时间
        view.setIncidentDate("报事时间："+(CommonUtils.isBlank(detailBean.getIncidentDate())?"无":detailBean.getIncidentDate()));
        //预约时间
        view.setReserveDate(CommonUtils.isBlank(detailBean.getReserveDate())?"无":detailBean.getReserveDate());
        if (isInHouse){
            // The fee button is visible only when IsFee is 1, and "free" is pre-checked only when
            // it is 0. Any other value leaves the button invisible and unchecked.
            view.setFeesButtonVisibility(detailBean.getIsFee()==1?View.VISIBLE:View.INVISIBLE);
            view.setFreeChecked(detailBean.getIsFee() == 0);//默认勾选不收费
        }
        //显示处理时限
        String dealLimit = "无";
        // DealLimit is in hours. For 50: day=2, hour=(int)(50-48)=2, giving "2天2时". For 24 the
        // result is "1天", and for 30.5 it is "1天6时". Values of zero or less keep "无".
        if (detailBean.getDealLimit()>0f){
            if (detailBean.getDealLimit()>=24f){

                int day = (int)(detailBean.getDealLimit()/24f);
                // In this branch day is at least 1, so day*24 is always the value subtracted.
                int hour = (int) (detailBean.getDealLimit() - ((day>0)?day*24:day));
                dealLimit = day+"天"+(hour==0?"":hour+"时");

            }else{

                // Below 24 hours, values above 1 are truncated to whole hours (5.5 gives "5时").
                // Values up to 1 are shown in minutes: 1 gives "60分钟" and 0.5 gives "30分钟".
                dealLimit = detailBean.getDealLimit()>1f?(int)(detailBean.getDealLimit()/1f)+"时":(int)(detailBean.getDealLimit()*60f)+"分钟";

            }
        }
        view.setDealLimit("处理时限："+dealLimit);
        //显示抢单，分派
        view.setDispatchDate("抢单/分派时间："+(CommonUtils.isBlank(detailBean.getDispDate())?"无":detailBean.getDispDate()));
        view.setDispatchRemarks("分派备注："+(CommonUtils.isBlank(detailBean.getDispRemarks())?"无":detailBean.getDispRemarks()));
        //接单/到场
        if (!CommonUtils.isBlank(detailBean.getReceivingDate())){
            view.setReceivingDate(detailBean.getReceivingDate());
            view.setReceiveActionText("到场");
            view.setReceiveButtonVisibility(View.VISIBLE);
            hasReceiveDate = true;
        }else{
            view.setReceivingDate("");
            view.setReceiveActionText("接单");
            view.setReceiveButtonVisibility(View.VISIBLE);
            hasReceiveDate = false;
        }
        // This block runs after the receive block, so a recorded arrival hides the receive button
        // even though the block above made it visible.
        if (!CommonUtils.isBlank(detailBean.getArriveData())){
            view.setArriveDate(detailBean.getArriveData());
            view.setReceiveButtonVisibility(View.INVISIBLE);
            view.setArriveButtonVisibility(View.INVISIBLE);
            hasArriveDate = true;
        }else{
            view.setArriveDate("");
            view.setReceiveButtonVisibility(View.VISIBLE);
            view.setArriveButtonVisibility(View.VISIBLE);
            hasArriveDate = false;
        }
        //责任人,协助人
        //责任人
        view.setDealMan("责任人："+(CommonUtils.isBlank(detailBean.getDealMan())? "无" :detailBean.getDealMan()));
        view.setAssistant("协助人："+(CommonUtils.isBlank(detailBean.getAssistant())?"无":detailBean.getAssistant()));
        //加载处理图片
        loadImages();
        //显示预警
        if (!isOffLine){
            // The check runs only online; offline screens skip it.
            view.checkCanDiscard(commId, 3);
        }
        //显示签批图片

        if (!isOffLine){//在线
            // Online, the signature comes from the bean as an image URL. Offline, it comes from
            // the locally saved ReportDealBean and is decoded from base64.
            if (!CommonUtils.isBlank(detailBean.getSignatoryConfirmImg())){
                view.setSignButtonText("点击重签");//电子签批按钮变成电子重签
                view.setSignImageVisibility(View.VISIBLE);//显示重的时候签的图
                view.setSignImageUrl(detailBean.getSignatoryConfirmImg());//显示签批图片
            }
        }else{//离线
            ReportDealBean bean = dealModel.getReportDealBean(detailBean.getIncidentID());
            if (bean != null && !CommonUtils.isBlank(bean.getSignatoryConfirmImg())){
                view.setSignButtonText("点击重签");//电子签批按钮变成电子重签
                view.setSignImageVisibility(View.VISIBLE);//显示重的时候签的图
                view.setSignImageBitmap(ImageUtil.decodeBase64(bean.getSignatoryConfirmImg()));
            }
        }
        //如果有签名图片显示状态
        if (detailBean.getNeedCustomerConfirm()==0
                && !CommonUtils.isBlank(detailBean.getSignatoryConfirmImg())){
            view.setConfirmText("已确认");
            view.setConfirmEnabled(false);
            view.setConfirmBackground(R.drawable.fragment_ban);
        }

        //是否可以转单
        if (1!=detailBean.getCanTransmit()){
            view.setTransferEnabled(false);
            view.setTransferBackground(R.drawable.fragment_ban);
        }
        //是否显示预约确认按钮（IsNeedCall是否需要预约电话 0：否，1：是
        if ("客户报事".equals(detailBean.getIncidentSource())
                && detailBean.getIsNeedCall()==1){
            //IsConfirmReserveDate是否确认预约时间，0：否，1是
            view.setReserveConfirmVisibility(detailBean.getIsConfirmReserveDate() == 1 ? View.GONE :View.VISIBLE);
        }else{
            view.setReserveConfirmVisibility(View.GONE);
        }
        //GuideContent 指引内容
        view.setGuideVisibility(CommonUtils.isBlank(detailBean.getGuideContent()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void callPhone() {
        // Without a bean nothing happens; a blank phone shows a message and no dialog.
        if (detailBean == null) return;
        String tmp = detailBean.getPhone();
        if (CommonUtils.isBlank(tmp)){
            view.showMsg("未填写联系电话");
        }else{
            view.showCallDialog(tmp,detailBean.getIncidentID());
        }
    }

    @Override
    public void loadImages() {
        // Builds one comma-separated list from four sources in this order: incident, process,
        // follow-up and arrival photos. A null bean gives an empty list.
        String str = "";
        String image1 = "";
        String image2 = "";
        String image3 = "";
        String image4 = "";
        //从详情里获取报事照片
        if (detailBean != null){
            if (!CommonUtils.isBlank(detailBean.getIncidentImgs())){
                // Incident images are appended as stored, with one trailing comma, and are not
                // split or given a URL prefix.
                image1 = detailBean.getIncidentImgs()+",";
            }
            //拼接处理照片
            if (!CommonUtils.isBlank(detailBean.getProcessIncidentImgs())){
                // Each path has backslashes turned into slashes and is split on commas, and blank
                // parts are skipped. A path without "http" is prefixed with the configured base
                // URL, so "a\b.jpg" becomes base URL + "a/b.jpg,".
                String[] tmp = detailBean.getProcessIncidentImgs().replace('\\','/').split(",");
                for (String r:tmp){
                    if (!CommonUtils.isBlank(r)){
                        if (r.contains("http")){
                            image2+=r+',';
                        }else{
                            image2+= AppConfig.getInstance().getUrl()+r+",";
                        }
                    }
                }
            }
            //追加照片
            if (!CommonUtils.isBlank(detailBean.getFollowImgs())){
                String[] tmp = detailBean.getFollowImgs().replace('\\','/').split(",");
                for (String r:tmp){
                    if (!CommonUtils.isBlank(r)){
                        if (r.contains("http")){
                            image3+=r+',';
                        }else{
                            image3+=AppConfig.getInstance().getUrl()+r+','; }
                    }
                }
            }
            //到场确认照片
            if (!CommonUtils.isBlank(detailBean.getArriveConfirmImgs())){
                String[] tmp = detailBean.getArriveConfirmImgs().replace('\\','/').split(",");
                for (String r:tmp){
                    if (!CommonUtils.isBlank(r)){
                        if (r.contains("http")){
                            image4+=r+",";
                        }else{
                            image4+=AppConfig.getInstance().getUrl()+r+",";
                        }
                    }
                }
            }

            str= image1+image2+image3+image4;
            if (!CommonUtils.isBlank(str)&&!str.contains(",")){
                str+=",";
            }
        }
        //添加图片
        String tmpImages = "";
        if (!CommonUtils.isBlank(str)){
            tmpImages += str;
        }

        List<String> imageList = new ArrayList<>();
        if (!CommonUtils.isBlank(tmpImages)){
            // split drops trailing empty strings, so the final comma does not add an empty entry.
            String[] split = tmpImages.split(",");
            imageList = Arrays.asList(split);
        }
        // Arrays.asList is fixed-size; copying it gives the view a list it can resize.
        view.setImages(new ArrayList<String>(imageList));
    }

    @Override
    public void deal() {
        if (!hasPermission){
            view.showMsg("没有权限处理");
            return;
        }
        if (!hasReceiveDate){
            view.showMsg("请确认接单时间");
            return;
        }
        if (!hasArriveDate){
            view.showMsg("请确认到场时间");
            return;
        }
        // Builds whose VERSION_TYPE starts with "longtai" always open the custom deal screen,
        // whatever the online state.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")){
            view.openCustomDeal();
        }else{//常规版本
            if (!isOffline){
                // Online, NeedCustomerConfirm 0 goes straight to the finish screen and any other
                // value goes to the opinion screen. Offline always goes to the finish screen.
                if (detailBean.getNeedCustomerConfirm() == 0){//不需要确认完工
                    view.openDealFinish(detailBean,isOffline);
                }else{
                    view.openDealOpinion();
                }
            }else{
                view.openDealFinish(detailBean,isOffline);
            }
        }
    }

    /**
     * This is the same routing as deal, but without the permission, receive or arrive
     * checks.
     */
    @Override
    public void finishDeal() {
        // detailBean must be set, since it is read without a check.
        if (!isOffline){
            if (detailBean.getNeedCustomerConfirm() == 0){//不需要确认完工
                view.openDealFinish(detailBean,isOffline);
            }else{
                view.openDealOpinion();
            }
        }else{
            view.openDealFinish(detailBean,isOffline);
        }
    }

    @Override
    public void arrive(String str) {
        // str is the receive-date text shown on screen. A blank value or the placeholder "请确认接单"
        // means the incident has not been received.
        if (!hasPermission){
            view.showMsg("没有处理权限");
            return;
        }
        if (CommonUtils.isBlank(str)||"请确认接单".equals(str)){
            view.showMsg("请先确认接单");
            return;
        }
        // For "客户报事" incidents that need a call, the customer must have been called and the
        // reserve date confirmed before arrival.
        if ("客户报事".equals(detailBean.getIncidentSource()) && detailBean.getIsNeedCall()==1 && detailBean.getIsCalled()==0){
            view.showMsg("请先电话联系客户!");
            return;
        }
        if ("客户报事".equals(detailBean.getIncidentSource()) && detailBean.getIsNeedCall()==1 && detailBean.getIsConfirmReserveDate()==0 ){
            view.showMsg("请联系客户确认预约处理时间!");
            return;
        }
        if (!isOffline){
            // When ArriveMustTakePhoto is 1 and no arrival photos exist, the photo prompt is shown
            // and nothing is submitted or saved.
            if (1 !=detailBean.getArriveMustTakePhoto()){
                view.submitArrive(commId,detailBean.getIncidentID(),detailBean.getArriveConfirmImgs());
            }else{
                if (CommonUtils.isBlank(detailBean.getArriveConfirmImgs())){
                    view.showDisposePhotoPrompt();
                }else{
                    view.submitArrive(commId,detailBean.getIncidentID(),detailBean.getArriveConfirmImgs());
                }
            }
        }else{
            if (1 !=detailBean.getArriveMustTakePhoto()){
                // This is the same slash format that followUp parses when a date has no "-".
                String date = DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss");
                //更新到场时间
                boolean update = dealModel.updateArriveDate(detailBean.getIncidentID(),date);
                // The screen is updated only after the local write succeeds; a failed write leaves
                // hasArriveDate false.
                if (update){
                    onArrived(date);
                }else{
                    view.showMsg("到场失败，请重试");
                }
            }else{
                if (CommonUtils.isBlank(detailBean.getArriveConfirmImgs())){
                    view.showDisposePhotoPrompt();
                }else{
                    String date = DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss");
                    //更新到场时间
                    boolean update = dealModel.updateArriveDate(detailBean.getIncidentID(),date);
                    if (update){
                        onArrived(date);
                    }else{
                        view.showMsg("到场失败，请重试");
                    }
                }
            }
        }

    }

    @Override
    public void onArrived(String date) {
        // Hides both buttons, so neither receive nor arrive can be tapped again.
        hasArriveDate = true;
        detailBean.setArriveData(date);
        view.setReceiveButtonVisibility(View.INVISIBLE);
        view.setArriveButtonVisibility(View.INVISIBLE);
        view.setArriveDate(date);
    }

    @Override
    public void onReceived(String date) {
        hasReceiveDate = true;
        detailBean.setReceivingDate(date);
        // Changing the label to "到场" sends the next receiveOrArrive call down the arrival path.
        view.setReceiveActionText("到场");
        view.setReceivingDate(date);
    }
    @Override
    public void receiveOrArrive(String code, String str) {
        if (!hasPermission){
            view.showMsg("没有处理权限");
            return;
        }
        // Only the label "接单" means receiving. Any other label, such as "到场" set by onReceived, goes
        // to the arrival path with str as the receive date text.
        if ("接单".equals(code)){
            if ("客户报事".equals(detailBean.getIncidentSource())&& detailBean.getIsNeedCall()==1 && detailBean.getIsCalled()==0){
                view.showMsg("请先电话联系客户!");
                return;
            }
            if ("客户报事".equals(detailBean.getIncidentSource()) && detailBean.getIsNeedCall()==1 && detailBean.getIsConfirmReserveDate()==0 ){
                view.showMsg("请联系客户确认预约处理时间!");
                return;
            }
            if (!isOffline){
                view.submitReceive(commId, detailBean.getIncidentID());
            }else{
                //生成接单时间
                String code1 = DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss");
                // Offline receiving stores the current time in slash format locally and then
                // updates the screen the same way an online result would.
                boolean result = dealModel.updateReceiveDate(detailBean.getIncidentID(),code1);
                if (result){
                    onReceived(code1);
                }else{
                    view.showMsg("接单失败，请重试");
                }
            }
        }else{
            arrive(str);
        }
    }

    @Override
    public void sign() {
        // Without permission only a message is shown. Otherwise the paid-service confirmation
        // dialog is opened, and that call records no signature by itself.
        if (!hasPermission){
            view.showMsg("没有处理权限");
        }else{
            view.showPaidConfirm( "本工单属于有偿服务工单，请予确认：" ,isOffline);
        }
    }

    @Override
    public void onSigned(String sign) {
        if (!isOffline){
            // signImage is kept only online, so previewSignImage previews nothing offline. Offline, the
            // signature is written through dealModel and not submitted.
            signImage = sign;
            // A blank signature resets the button to "点击签名" and hides the image, and nothing is
            // submitted or stored.
            if (!CommonUtils.isBlank(sign)){
                view.setSignButtonText("点击重签");//电子签批按钮变成电子重签
                view.setSignImageVisibility(View.VISIBLE);//显示重的时候签的图
                view.setSignImageUrl(sign);//显示签批图片
                view.submitSignImage(detailBean.getIncidentID(),sign);
            }else{
                view.setSignButtonText("点击签名");
                view.setSignImageVisibility(View.GONE);
            }
        }else{
            if (!CommonUtils.isBlank(sign)){
                view.setSignButtonText("点击重签");//电子签批按钮变成电子重签
                view.setSignImageVisibility(View.VISIBLE);//显示重的时候签的图
                view.setSignImageBitmap(ImageUtil.decodeBase64(sign));
                //更新签批图片
                dealModel.updateSignatoryConfirmImg(detailBean.getIncidentID(),sign);
            }else{
                view.setSignButtonText("点击签名");
                view.setSignImageVisibility(View.GONE);
            }
        }
    }

    @Override
    public void previewSignImage() {
        // Nothing opens until onSigned has stored a non-blank signature online.
        if (!CommonUtils.isBlank(signImage)){
            view.toPictureView(signImage);
        }
    }

    @Override
    public void setFlags(boolean status, boolean isAll) {
        // Three blocks run in order: status, then isAll, then isOffline. A later block overrides
        // the button states set by an earlier one. detailBean must already be set.
        hasPermission = status;
        if (status){
            view.setDealLayoutVisibility(View.VISIBLE);
            // With permission, the dates are shown again from the bean; an empty date shows its
            // button.
            if (!CommonUtils.isBlank(detailBean.getReceivingDate())){
                view.setReceivingDate(detailBean.getReceivingDate());
            }else{
                view.setReceivingDate("");
                view.setReceiveButtonVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isBlank(detailBean.getArriveData())){
                view.setArriveDate(detailBean.getArriveData());
                view.setArriveButtonVisibility(View.INVISIBLE);
            }else{
                view.setArriveDate("");
                view.setArriveButtonVisibility(View.VISIBLE);
            }
        }else{
            // Without permission, discard, postpone, follow-up, finish, receive and assist-apply
            // are all locked.
            view.setDiscardEnabled(false);
            view.setDiscardBackground(R.drawable.fragment_ban);
            view.setPostponeEnabled(false);
            view.setPostponeBackground(R.drawable.fragment_ban);
            view.setFollowUpEnabled(false);
            view.setFollowUpBackground(R.drawable.fragment_ban);
            view.setFinishEnabled(false);
            view.setFinishBackground(R.drawable.fragment_ban);
            //签批
            view.setReceiveEnabled(false);
            view.setReceiveBackground(R.drawable.fragment_ban);
            //重签
            view.setAssistApplyEnabled(false);
            view.setAssistApplyBackground(R.drawable.fragment_ban);
        }
        // isAll grants permission but locks every action except follow-up. For example, status
        // false with isAll true leaves only follow-up enabled.
        if (isAll){
            hasPermission = true;
            view.setReceiveEnabled(false);
            view.setReceiveBackground(R.drawable.fragment_ban);
            view.setDiscardEnabled(false);
            view.setDiscardBackground(R.drawable.fragment_ban);
            view.setPostponeEnabled(false);
            view.setPostponeBackground(R.drawable.fragment_ban);
            view.setSignUserEnabled(false);
            view.setConfirmEnabled(false);
            view.setConfirmBackground(R.drawable.fragment_ban);
            //不可以重签
            view.setAssistApplyEnabled(false);
            view.setAssistApplyBackground(R.drawable.fragment_ban);
            view.setFollowUpEnabled(true);
            view.setFollowUpBackground(R.drawable.fragment_btn);
            view.setFinishEnabled(false);
            view.setFinishBackground(R.drawable.fragment_ban);
        }
        // Offline also locks receive, assist-apply, confirm and arrive, whatever the two flags.
        if (isOffline){
            //不可以签批
            view.setReceiveEnabled(false);
            view.setReceiveBackground(R.drawable.fragment_ban);
            //不可以重签
            view.setAssistApplyEnabled(false);
            view.setAssistApplyBackground(R.drawable.fragment_ban);
            view.setConfirmEnabled(false);
            view.setConfirmBackground(R.drawable.fragment_ban);
            //添加设施设备
            view.setArriveEnabled(false);
            view.setArriveBackground(R.drawable.fragment_ban);
        }
        view.setBigTypeName(CommonUtils.isBlank(detailBean.getBigTypeName())?"":detailBean.getBigTypeName());
    }

    @Override
    public void followUp() {
        if (!hasPermission){
            view.showMsg("没有处理权限");
            return;
        }
        //计算该时间是否处于监督时限之内
        long incidentTimeLong = CommonUtils.isBlank(detailBean.getReserveDate())?//预约时间存在的话用预约时间，不存在用报事时间
                //时间字符串包含-时按-格式解析，否则按/格式解析
                DateUtils.parseTimeMillis(detailBean.getIncidentDate(),detailBean.getIncidentDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss")
                :DateUtils.parseTimeMillis(detailBean.getReserveDate(),detailBean.getReserveDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss");
        // DealLimit hours become milliseconds: 2.5 hours adds 2.5*3600*1000 = 9,000,000 ms.
        incidentTimeLong += (long) (detailBean.getDealLimit()*60d*60d*1000d);//工单时间加上处理时限
        // The limit counts as exceeded once base time plus limit is earlier than now.
        boolean isOverMonitorLimit = incidentTimeLong<System.currentTimeMillis();//处理时限是否已经超过当前时间

        view.toReportFollowActivity(commId,detailBean.getIncidentID(),isOverMonitorLimit,isOffline);
    }

    @Override
    public void forward() {
        if (!hasPermission){
            view.showMsg("没有处理权限");
            return;
        }
        // Forward, like discard, checks only permission and not the receive or arrive state.
        view.toReportWrittenActivity(commId, detailBean);
    }

    @Override
    public void discard() {
        if (!hasPermission){
            view.showMsg("没有处理权限");
            return;
        }
        view.toReportDelActivity(commId,detailBean.getIncidentID());
    }

    @Override
    public void showEquipmentFixing(EquipmentFixingBean bean) {
        // A null result is ignored, so the equipment name shown before stays.
        if (bean == null) return;
        view.setEquipmentName(bean.getEquipmentName());
    }

    @Override
    public void onFollowedUp(List<String> names) {
        // The names are ignored; finishing a follow-up closes the screen.
        view.exit();
    }

    @Override
    public void onDiscardCheck(String address) {
        Log.e("处理","power:"+address);
        // Only the string "1" enables the arrive button. Any other value, including null,
        // disables it. When this runs after setFlags, it can re-enable the button that the offline
        // block disabled.
        if ("1".equals(address)){
            view.setArriveEnabled(true);
            view.setArriveBackground(R.drawable.fragment_btn);
        }else{
            view.setArriveEnabled(false);
            view.setArriveBackground(R.drawable.fragment_ban);
        }
    }

    @Override
    public void showWarning(String t, ReportWarningBean bean) {
        // The arguments are ignored; any warning only hides the schedule section.
        view.setScheduleVisibility(View.GONE);
    }

    @Override
    public void showPhones(String[] str) {
        view.showPhoneDialog(str);
    }

    @Override
    public void showStatus(String str) {
        view.setStatusText(str);
    }

    @Override
    public void dialPhone(String str) {
        // The call is recorded against the incident right after dialing, whether or not the call
        // connects.
        view.dialPhone(str);
        view.recordCall(detailBean.getIncidentID());
    }

    @Override
    public void apply(String bussinessType) {
        // The business type is passed on unchanged together with the whole bean.
        view.toApplyActivity(bussinessType,detailBean);
    }

    @Override
    public void requestCustomerConfirm() {
        // Without a bean the request is skipped.
        if (detailBean == null) return;
        view.requestCustomerConfirm(detailBean.getIncidentID());
    }

    @Override
    public void toDisposeFile() {
        view.toDisposeFileActivity(commId,detailBean);
    }

    @Override
    public void showFeeChangeDialog(final Context context) {
        // The fee button is hidden and "free" is checked before the dialog opens. Cancelling does
        // not undo this, and only "确定" submits the fee change.
        view.setFeesButtonVisibility(View.INVISIBLE);
        view.setFreeChecked(true);
        new CustomAlertDialog(context)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("是否修改收费状态为是")
                .setSingleButton("取消",null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click is reported to the crash-trail tracker before the action
                        // runs.
                        CrashTrail.getInstance().onClickEventEnter(v, DealPresenter.class);
                        view.submitFeeChange(detailBean.getIncidentID());
                    }
                }).show();
    }

    @Override
    public void markPaid() {
        // Changes only the bean; the fee controls on screen are not refreshed here.
        detailBean.setIsFee(1);
    }

    @Override
    public void onArrivePhotosTaken(String imageStr,String date) {
        if (detailBean != null){
            // loadImages is run again so the new arrival photos join the image list.
            detailBean.setArriveConfirmImgs(imageStr);//赋一个值就不会再弹对话框
            onArrived(date);
            loadImages();
        }
    }

    @Override
    public void toMaterial() {
        // The offline flag is passed so the material screen can choose its own save path.
        view.toMaterialActivity(commId,detailBean,isOffline);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void pickReserveDate(final Context context){
        // The picker opens only on "longtai" builds, for in-house incidents whose source is not
        // "自查报事" and that need a call. In every other case the tap does nothing.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")
                && isInHouse && !"自查报事".equals(detailBean.getIncidentSource()) && detailBean.getIsNeedCall() != 0) {
            if (detailBean.getIsCalled() == 0) {//若当前为未拨号状态 不能确认预约，请先拨打客户电话联系。
                view.showMsg("必须先拨号后才能确认!");
            } else {
                String currentTime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
                TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectedListener() {

                    @Override
                    public void onTimeSelected(String time) {
                        confirmReserveDate(context,time);
                    }
                }, currentTime, "2050-1-1 00:00");
                timeSelector.setMode(TimeSelector.DateType.YMDHM);
                timeSelector.show();
            }
        }
    }
    @Override
    public void confirmReserveDate(Context context, final String  reserveDate) {
        // Incidents that need no call return silently. Customer reports also need a call before
        // any dialog is shown.
        if (detailBean.getIsNeedCall() == 0 ){
            return;
        }
        if ("客户报事".equals(detailBean.getIncidentSource()) && detailBean.getIsCalled()==0){
                view.showMsg("必须先拨号后才能确认!");
                return;
        }

        new CustomAlertDialog(context)
                .build()
                .reset()//重置
                .setTitle("提示")
                .setMessage("预约处理时间变更为"+reserveDate+"，确认后将短信通知客户")
                .setSingleButton("取消", null)
                .setRightButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, DealPresenter.class);
                        view.setReserveDate(reserveDate);
                        //上传时间
                        view.submitReserveDate(detailBean.getIncidentID(),detailBean.getReserveDate(),reserveDate);
                    }
                })
                .show();
    }

    @Override
    public void showGuide(Context context) {//指引内容点击
        // The dialog only shows the guide text; its single button just closes it.
        new CustomAlertDialog(context)
                .build()
                .reset()//重置
                .setTitle("指引")
                .setMessage(detailBean.getGuideContent())
                .setRightButton("是", null)
                .show();
    }

    @Override
    public void onReserveDateConfirmed() {
        // Marking the date confirmed clears the arrive and receive checks on IsConfirmReserveDate,
        // and the confirm button is hidden.
        detailBean.setIsConfirmReserveDate(1);
        view.setReserveConfirmVisibility(View.GONE);
    }


}
