/*
 * Callbacks for the service fee entry screen, extending BaseHostDelegate. The presenter fills
 * fields through String setters and locks or unlocks inputs with boolean Enable setters. The
 * computed amount is handed on through result as a double. Requests leave through
 * getFeeStandardSetting, getCalcFeeAmount and addServiceFee, which pass every value, including
 * numbers, as Strings except where noted.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ServiceFeeSettingView extends BaseHostDelegate {
    void initActionBar();

    void initFeeDate();

    void initShouldFeeDate();

    void setTvFeeStartDateText(String day);

    void setTvFeeEndDateText(String day);

    void initClickListener();

    void toFeeProjectSelect(String method);

    void setTvServiceFeeProjectText(String tab);

    void setTvServiceFeeStandardText(String mvpstandARD);

    void setEtDueAmountText(String appliedFee);

    void setEtNumber1Text(String number1);

    void setEtNumber2Text(String number2);

    void setEtServiceFeeStandardFormulaText(String calcFee);

    void setEtDueAmountEnable(boolean canTouch);

    void setEtNumber1Enable(boolean canTouch);

    void setEtNumber2Enable(boolean canTouch);

    /**
     * Yes and no are set by separate calls, so keeping them exclusive is up to the caller.
     */
    void setRbYesChecked(boolean priceCheap);

    void setRbNoChecked(boolean b);

    void setEtServiceFeeMemoText(String content);

    void setEtServiceFeeChargeCalcText(String calcfeeid);

    /**
     * The only method here that takes a numeric amount, a double. The other fee values move as
     * Strings.
     */
    void result(double amount);

    void getFeeStandardSetting(String method, String resourceKey, String keyType, String name);

    /**
     * Takes nine Strings, so a swapped formula, type or number argument still compiles.
     */
    void getCalcFeeAmount(String resourceKey, String methodName, String calcType, String methodKey, String name, String resource, String formula, String type, String number);

    /**
     * Takes sixteen arguments: fifteen Strings and one int, feemonth, at position 13. feeyear just
     * before it is a String, so year and month have different types.
     */
    void addServiceFee(String method,String resourceKey,String methodKey,String keyType,String 	name,String resource, String calcType, String content, String remark, String value, String dueAmount, String feeyear, int feemonth, String calcfeeid, String startdate, String enddate);

    void setEtServiceFeeStandardAmountText(String sumamount);

    void setRbNoEnable(boolean canTouch);

    void setRbYesEnable(boolean canTouch);

    void showSelectStandard(List<ReportFeeStandardSettingBean> reportPublicArea);

    void getFeeStandardSettingList(String method, String resourceKey);


    void exit();
}
