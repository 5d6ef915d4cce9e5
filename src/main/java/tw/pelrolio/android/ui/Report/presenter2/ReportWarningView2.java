/*
 * Declares the callbacks for a report work page. They cover calling, signing, receiving, arriving,
 * following up, forwarding, discarding and finishing a deal, plus fee, guide, material and reserve
 * date steps, and showing the detail, status and equipment.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * 描述:报事页面操作接口
 *
 */
public interface ReportWarningView2 {
    void callPhone();
    void loadImages();
    void sign();
    void finishDeal();
    void discard();
    void forward();

    void deal();
    void followUp();
    void previewSignImage();
    void requestCustomerConfirm();
    /**
     * showFeeChangeDialog, showGuide, confirmReserveDate and pickReserveDate each take a Context
     * as their first argument.
     */
    void showFeeChangeDialog(Context context);
    void showGuide(Context context);
    void toMaterial();
    void onReserveDateConfirmed();
    void toDisposeFile();
    void markPaid();
    void dialPhone(String phone);
    void onSigned(String sign);

    /**
     * setFlags takes two booleans side by side, so swapped flags still compile.
     */
    void setFlags(boolean isHandleFlag, boolean isDisableFlag);

    void onReceived(String date);
    void showWarning(String code, ReportWarningBean warning);


    void showStatus(String status);
    void onFollowedUp(List<String> images);
    void confirmReserveDate(Context context, String reserveDate);

    void apply(String businessType);
    void onDiscardCheck(String result);

    void arrive(String receiveDate);

    /**
     * receiveOrArrive takes the action text before the date, and both are Strings.
     */
    void receiveOrArrive(String actionText,String receiveDate);
    void showEquipmentFixing(EquipmentFixingBean equipmentFixing);

    /**
     * initView only sets up the view. restoreState reads the detail and flags from the
     * arguments.
     */
    void initView(Bundle savedInstanceState);
    void restoreState(Bundle arguments);

    void onArrived(String date);


    void showDetail(String code, ReportDealDetailBean reportDealDetailBean, boolean isOffLine);
    /**
     * onArrivePhotosTaken takes the images as one String, before the date.
     */
    void onArrivePhotosTaken(String images, String date);

    void showPhones(String[] phones);
    void pickReserveDate(Context context);
}
