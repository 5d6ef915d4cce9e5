package tw.pelrolio.android.ui.Report.presenter2;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

/**
 * 描述:报事计费信息列表页面接口
 *
 */
public interface ReportServiceFeeListView {
    void initView();
    void addServiceFee();
    void startPayment(String result);
    void refreshList();
    void restoreState(Bundle savedInstanceState);
    void setAttached(boolean attached);
    void queryPayResultLater(String id);

    void payServiceFees();
    void showServiceFeeList(List<ReportServiceFeeBean> serviceFees);
    /**
     * remark is the delete reason, passed beside the bean rather than read from it.
     */
    void deleteServiceFee(ReportServiceFeeBean serviceFee,String remark);
    void pushServiceFees();
}
