package tw.pelrolio.android.ui.Report.view;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportOrderPoolView extends BaseHostDelegate {
    void addOrderPoolList(List<ReportBean> mList);
    void exit();
    void getOrderPoolList(int numType, String Commid, int int_PageIndex, int int_PageSize);
    void initActionBar();
    void initMaterialRefresh();
    void initRecyclerView();
    void initTabLayout();
    void setLoadMore(boolean canLoadMore);
    void setNoContentVisible(int visibility);
    void setOrderPoolList(List<ReportBean> mList);
    void showCallDialog(String phone);
    void showRob(String IncidentNO);
    void toReportDispatchSingleActivity(String commId, String incidentId, int dispatch, int isRob, ReportBean robBean);
    void toReportRobSingleActivity(String commid, String incidentID, int rob);
}
