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
    void showProgress();
    void hideProgress();
    void refreshList();
    void finishView();
    void disableSubmit();
    void enableSubmit();

    void clearInput();
    void showDialog();
    void showEmpty();
    void showSuccess();
    /**
     * The Context comes from the caller. Holding it past the call could keep an Activity alive.
     */
    void showContext(Context context);
    void closeContext(Context context);
    void showConfirm();
    void showCancel();
    void showFailure();
    void showRetry();
    void showTime(String time);
    void showDate(String date);

    /**
     * Both flags are set in a single call, so an implementation can apply them together.
     */
    void setFlags(boolean isHandleFlag, boolean isDisableFlag);

    void showCode(String code);
    void showWarning(String code, ReportWarningBean warning);


    void showStatus(String status);
    void showNames(List<String> empNames);
    void showContextMessage(Context context, String msg);

    void showPlace(String place);
    void showAddress(String address);

    void showMessage(String msg);

    void showPair(String name,String code);
    void showEquipmentFixing(EquipmentFixingBean equipmentFixing);

    /**
     * restoreState and saveState form a pair. Whatever saveState writes into outState is what
     * restoreState must read back.
     */
    void restoreState(Bundle savedInstanceState);
    void saveState(Bundle outState);

    void showWarningText(String warning);


    /**
     * showFixingInfo is a per-call switch. showEquipmentFixing stays a separate way to display an
     * EquipmentFixingBean.
     */
    void showWarningDetail(String code, ReportDealDetailBean reportDealDetailBean, boolean showFixingInfo);
    void showPairDetail(String desc, String code);

    void showChoices(String[] items);
    void openContext(Context context);
}
