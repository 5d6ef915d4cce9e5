/*
 * Callbacks for the report operation screen, extending BaseHostDelegate. The presenter fills the
 * screen field by field with String setters, shows or hides sections with int visibility setters,
 * and turns actions on or off with boolean setters. Each method returns void, so nothing is read
 * back through this interface. Submissions and navigation leave through calls such as
 * submitArrive, submitReceive and the to... methods, which take the report's text fields or a
 * ReportDealDetailBean.
 */
package tw.pelrolio.android.ui.Report.view;

import android.graphics.Bitmap;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportOperationView extends  BaseHostDelegate {

    void initView();

    void exit();

    void setComplaintsVisibility(int visibility);

    void setComplaintText(String text);

    void setIncidentNum(String text);

    void setIncidentMan(String text);

    void setRoomSign(String text);

    void setBigTypeName(String text);

    void setDealLimit(String text);

    void setIncidentContent(String text);

    void setReserveDate(String text);

    void setFeesButtonVisibility(int visibility);

    void setFreeChecked(boolean flag);

    void setIncidentDate(String text);

    void setPhone(String text);

    void showCallDialog(String phone, String incidentId);

    void setImages(List<String> pathList);

    void toPictureView(String path);

    void setArriveDate(String text);

    void showDisposePhotoPrompt();

    /**
     * Takes three Strings, while submitReceive takes two. Their order is not type-checked.
     */
    void submitArrive(String text, String s, String s2);

    void submitReceive(String text, String s);

    /**
     * The two trailing booleans flag1 and flag2 can be swapped without a compile error.
     */
    void toReportFollowActivity(String text, String s, boolean flag1, boolean flag2);

    void toReportWrittenActivity(String text, ReportDealDetailBean detailBean);

    void toReportDelActivity(String text, String s);

    void setEquipmentName(String text);

    void setIncidentSource(String text);

    void openDealFinish(ReportDealDetailBean bean, boolean flag);

    void toApplyActivity(String text, ReportDealDetailBean detailBean);

    /**
     * Takes the report number together with an int item count.
     */
    void checkCanDiscard(String reportNumber, int itemCount);

    void setDiscardEnabled(boolean flag);

    void setPostponeEnabled(boolean flag);

    void setAssistApplyEnabled(boolean flag);

    void setSignUserEnabled(boolean flag);

    /**
     * The enabled flag and the background are set by separate calls for each action. Changing one
     * does not change the other, so callers should set both.
     */
    void setDiscardBackground(int resId);

    void setPostponeBackground(int resId);

    void setAssistApplyBackground(int resId);

    void setReceiveEnabled(boolean flag);

    void setReceiveBackground(int resId);

    void setArriveEnabled(boolean flag);

    void setArriveBackground(int resId);

    void setFollowUpEnabled(boolean flag);

    void setFollowUpBackground(int resId);

    void setTransferEnabled(boolean flag);

    void setTransferBackground(int resId);

    void setReserveConfirmVisibility(int visibility);

    void setGuideVisibility(int visibility);

    void setFinishEnabled(boolean flag);

    void setFinishBackground(int resId);

    void setScheduleVisibility(int visibility);

    /**
     * showPhoneDialog takes several numbers as an array, showDialDialog takes one number, and
     * dialPhone places a call to one number.
     */
    void showPhoneDialog(String[] phones);

    void showDialDialog(String phone);

    void dialPhone(String phone);

    void recordCall(String reportNumber);

    void setPublicAreaVisibility(int visibility);

    void setDispatchRemarksVisibility(int visibility);

    void setRoomInfoVisibility(int visibility);

    void setDispatchRemarks(String text);

    void setRegionalPlaceVisibility(int visibility);

    void setConfirmText(String text);

    /**
     * Takes two Strings, text and s. Their order is not type-checked.
     */
    void submitSignImage(String text, String s);

    void openDealOpinion();

    void requestCustomerConfirm(String text);

    void setConfirmEnabled(boolean flag);

    void toDisposeFileActivity(String text, ReportDealDetailBean detailBean);

    void setRegionalPlace(String text);

    void setLocalePosition(String text);

    void setLocaleFunction(String text);

    void submitFeeChange(String reportNumber);

    void openCustomDeal();

    /**
     * Takes an offline flag last, as the matching calls in ReportDealDetailView2 do.
     */
    void toMaterialActivity(String text, ReportDealDetailBean detailBean, boolean isOffline);

    void submitReserveDate(String text, String text1, String text2);

    void showPaidConfirm(String text, boolean flag);

    void setSignButtonText(String text);

    void setSignImageVisibility(int visibility);

    /**
     * The sign image can be given either as a URL string or, in the next method, as a Bitmap.
     */
    void setSignImageUrl(String text);

    void setSignImageBitmap(Bitmap image);

    void initListener();

    /**
     * The normal and estate duty states are set by separate boolean calls, so the interface does
     * not keep them exclusive.
     */
    void setNormalDutyState(boolean flag);

    void setEstateDutyState(boolean flag);

    void setStatusText(String text);

    void setDispatchDate(String text);

    void setReceivingDate(String text);

    void setReceiveActionText(String text);

    void setReceiveButtonVisibility(int visibility);

    void setArriveButtonVisibility(int visibility);

    void setDealMan(String text);

    void setAssistant(String text);

    void setDealLayoutVisibility(int visibility);

    void setConfirmBackground(int resId);

    void setRoomName(String text);
}
