/*
 * Declares the callbacks for a service fee form: picking a fee standard and project, setting two
 * numbers and a date range, showing calculated fees, marking charged, then submitting.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.CoustInput.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;

/**
 * 描述:报事计费信息页面接口
 *
 */
public interface ReportServiceFeeView {
    void selectStandard();
    void onFeeAdded();
    /**
     * setNumber1 and setNumber2 take Strings, not numbers, so this interface does no numeric
     * checking.
     */
    void setNumber1(String number1);
    void setNumber2(String number2);
    void selectFeeProject();
    void openIntent(Intent intent);
    /**
     * showFeeStandardList and showFeeStandards share one signature, so a call to the wrong one
     * still compiles.
     */
    void showFeeStandardList(List<ReportFeeStandardSettingBean> settings);
    void showFeeStandards(List<ReportFeeStandardSettingBean> settings);
    void selectFeeStandard(ReportFeeStandardSettingBean setting);
    void showCalcFeeList(List<ReportDealServiceCalcFeeBean> calcFees);
    void setCharged(boolean isCharged);

    void showFeeDate(ReportServiceFeeDateInfoBean date);
    void showFeeProject(ReportServiceFeeProjectBean project);

    /**
     * setStartDate and setEndDate take Strings, and no date format or order is fixed here.
     */
    void setStartDate(String startDate);
    void setEndDate(String endDate);

    /**
     * The four Strings are fee date, due date, memo and due amount, in that order. Swapping them
     * at a call site still compiles.
     */
    void submit(String feeDate,String dueDate,String memo,String dueAmount);
}
