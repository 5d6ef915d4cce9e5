package tw.pelrolio.android.ui.reportWarningDetail.view;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportWarningDetailView extends BaseHostDelegate {
    void callPhone(String phone);
    void exit();
    String getAppName();
    void getTaskDetails(String commID, String incidentID);
    void hintDialog(String phone);
    void initActionBar(String activityFrom);
    void setScheduleList(List<ScheduleBean> beans);
    void setTaskDetails(ReportDealDetailBean bean, String activityFrom);
    void showPhoneDialog(String[] phones);
}
