package tw.pelrolio.android.ui.Report.presenter2;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

/**
 * 描述:报事计费信息列表页面接口
 *
 */
public interface ReportServiceFeeListView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void refreshList();
    void restoreState(Bundle savedInstanceState);
    void setFlag(boolean isFlag);
    void showTitle(String title);

    void showEmpty();
    void showServiceFeeList(List<ReportServiceFeeBean> serviceFees);
    /**
     * startTime is passed beside the bean rather than read from it, so the caller decides which
     * start time is shown.
     */
    void showServiceFeeDetail(ReportServiceFeeBean serviceFee,String startTime);
    void finishView();
}
