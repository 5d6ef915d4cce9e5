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
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void showFeeError(String message);
    void refreshList();
    void openIntent(Intent intent);
    void showFeeStandardList(List<ReportFeeStandardSettingBean> settings);
    void showFeeStandards(List<ReportFeeStandardSettingBean> settings);
    void selectFeeStandard(ReportFeeStandardSettingBean setting);
    void showCalcFeeList(List<ReportDealServiceCalcFeeBean> calcFees);
    void setFlag(boolean isFlag);

    void showFeeDate(ReportServiceFeeDateInfoBean date);
    void showFeeProject(ReportServiceFeeProjectBean project);

    /**
     * The total arrives as a String, so the view shows it as given. Any numeric formatting must
     * happen before the call.
     */
    void showFeeTotal(String total);
    void showFeeRemark(String remark);

    /**
     * The four Strings are date, start time, end time and handler name, in that order. Swapping
     * them at a call site still compiles.
     */
    void showFeeDetails(String date,String startTime,String endTime,String handlerName);
}
