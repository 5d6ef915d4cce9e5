package tw.pelrolio.android.ui.Report.view;

import android.graphics.Bitmap;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportOperationView extends  BaseHostDelegate {

    /**
     * One setter per field. Texts go through ...Text methods, flags through ...BK or ...Flag
     * booleans, and counts, times and ids through int setters.
     */
    void setTitleText(String title);

    void setStatusText(String status);

    void setContentText(String content);

    void setAddressText(String address);

    void setRemarkText(String remark);

    void setPhoneText(String phone);

    /**
     * Same as showDetail plus a fitting flag.
     */
    void showDetailFlag(String methodKey, ReportDealDetailBean bean, boolean fitting);

    void showDetail(String methodKey, ReportDealDetailBean bean);

    void setDetailBean(ReportDealDetailBean bean, boolean fitting);

    void setTwoTexts(String status, String type);

    void setThreeTexts(String time, String forestSmallName, String addressName);

    void setTextAndFlags(String complaintLife, String responsible, boolean complaintBySY, boolean complaintBySYGS2User);

    void setTextEnabled(String serviceType, boolean time);

    void setTextWithCount(String text, int bottomCount);

    /**
     * Paths arrive as an array here but as a List in setFileList.
     */
    void setPathArray(String[] localImgPaths);

    /**
     * Takes a length as an int.
     */
    void setVisibleState(int length);

    void setText(String text);

    void setBitmap(Bitmap bitmap);

    void setFileList(List<String> fileList);

    void setComplaintsText(String complaints);

    void showComplaintLifttypeDetail(String complaintLifttypeId, ReportDealDetailBean bean);

    void setDeclareAndExpireDate(String declareDate, String expireDate);

    void setCompleteDateTexts(String expectCompleteDate, String completeDate, String waitTime);

    void setOriginalBK(boolean originalBK);

    void setIntState(int proStatus);

    /**
     * showLoading and hideLoading are paired calls, with no state between them.
     */
    void showLoading();

    void hideLoading();

    void setCustomerNameText(String customername);

    void showCustomerContactDetail(String customercontact, ReportDealDetailBean bean);

    void setCustomerMobileAndType(String customermobile, String customertypeId);

    void setOriginalBK2(boolean originalBK2);

    void setAvgScore(int avgScore);

    /**
     * showEmpty and showContent are separate calls. The contract does not say which one holds if
     * both are made.
     */
    void showEmpty();

    void showContent();

    void setRealnameText(String realname);

    void setDeviceBK(boolean deviceBK);

    void setProLableTime(int proLableTime);

    void clearContent();

    void refreshView();

    void setProHandleNameText(String proHandleName);

    void setDeviceOverhaulBK(boolean deviceOverhaulBK);

    void setProHandleTime(int proHandleTime);

    void setProDepartmentNameText(String proDepartmentName);

    void setProDepartmentBK(boolean proDepartmentBK);

    void setDepartmentLableTime(int departmentLableTime);

    void setDeviceIdText(String deviceId);

    void setDeviceClassFlag(boolean devicelassId);

    void setProAreaSize(int proAreaSize);

    void setProSpaceNameText(String proSpaceName);

    void setProSpaceBK(boolean proSpaceBK);

    void setProLableRate(int proLableRate);

    void setProEventText(String proEvent);

    void setEventBK(boolean eventBK);

    void setProHandoverTime(int proHandoverTime);

    void setProRepairNameText(String proRepairName);

    void setRepairBK(boolean repairBK);

    void setProRepairTime(int proRepairTime);

    void setProLineheadText(String proLinehead);

    void setLineHeadFlag(boolean lineHead);

    /**
     * These ids are ints, while deviceId, defId and answerId are set as Strings.
     */
    void setManagerId(int managerId);

    void setProAccessText(String proAccess);

    void setAccessBK(boolean accessBK);

    void setIsFitting(int isFitting);

    void setComplaintsSizeText(String complaintsSize);

    void setProTimeBK(boolean proTimeBK);

    void setProTimeLimit(int proTimeLimit);

    void setComplaintSourceText(String complaintSource);

    void setQuestionId(int questionId);

    void setEquipmentAutoIdText(String equipmentAutoId);

    void setContactNumber(int contactNumber);

    void setEquipmentClassText(String equipmentClass);

    void setDeviceNumber(int deviceNumber);

    void setEquipmentClassCodeText(String equipmentClassCode);

    void setResponsibleId(int responsibleId);

    void setMyReportNoText(String myReportNo);

    void setMajordomoId(int majordomoId);

    void setManageSpaceIdText(String manageSpaceId);

    void setRouteHead(int routeHead);

    void setCheapText(String cheap);

    void setDateRangeText(String startDate, String endDate);

    void setProCheap(boolean proCheap);

    void setCheapTime(int cheapTime);

    void setUserNameText(String userName);

    void setProgress(int progress);

    void setPlannedHandlingTimeText(String plannedHandlingTime);

    void setComplaintBySERName(int complaintBySERName);

    void setComplaintSourceNoText(String complaintSourceNo);

    void setManageSpaceNoText(String manageSpaceNo);

    void setDefIdText(String defId);

    void setAnswerIdText(String answerId);


}
