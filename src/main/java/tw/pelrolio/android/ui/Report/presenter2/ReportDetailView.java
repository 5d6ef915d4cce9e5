package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * 描述:报事信息页面接口
 *
 */
public interface ReportDetailView {
    /**
     * Every method returns void, so the view hands nothing back through this interface. Success
     * and failure reach it only through the separate showSuccess and showFailure calls.
     */
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void refreshList();
    void finishView();
    void disableSubmit();
    void enableSubmit();
    void openIntent(Intent intent);

    void clearInput();

    void showDialog();
    /**
     * The amount arrives as a double, so any rounding or currency formatting is left to the
     * implementation.
     */
    void showAmount(double amount);
    void showEmpty();

    void showTitle(String title);
    void showStatus(String status);
    void showError(String code);
    void showContact(String contact);
    void showPlace(String place);
    void showTime(String time);
    void showRemark(String remark);
    void showOwner(String owner);

    void showRoomSign(RoomSignBean roomSign);
    void showEquipmentFixing(EquipmentFixingBean equipmentFixing);
    void showDetails(String code,String contact,String place);
    void showFullDetails(String title,String status,String code,String contact);
    void showReportType(JhReportTypeBean reportType);
    void showOverDueReasons(List<ReportOverDueReasonBean> overDueReasons);
    void showOverDueReason(ReportOverDueReasonBean overDueReason);
    void showDealDetail(ReportDealDetailBean dealDetail);
    void showPosition(int position);
    void setPosition(int position);

    void showFailure();
    void showSuccess();

}
