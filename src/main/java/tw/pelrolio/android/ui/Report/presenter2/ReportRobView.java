package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

/**
 * 描述:抢单页面接口
 *
 */
public interface ReportRobView {
    void selectReportCategory();
    void callPhone();
    void previewFile(String fileName);
    void toReportDel();
    void loadPublicAreas();
    void openIntent(Intent intent);

    /**
     * dispatch and takeOrder both take three Strings but in different orders, so a misordered
     * call compiles. Check the argument order.
     */
    void dispatch(String category,String content,String remark);
    void takeOrder(String dispatchUser,String assistant,String remark);

    /**
     * selectDealUsers and setDispatchFlag take plain ints with no range set here, so check them
     * before indexing.
     */
    void selectDealUsers(int dealUserType);

    void onCanAbandon(String result);
    void setDuty(String duty);
    void confirmCall(String phone);
    void showReportType(JhReportTypeBean reportType);
    void setDispatchFlag(int dispatchFlag);
    void showPublicArea(ReportPublicAreaBean publicArea);
    void showRobDetail(ReportRobSingleDetailBean robDetail);
    void showPublicAreaList(List<ReportPublicAreaBean> publicAreas);
    void showSelectedDealUsers(List<ReportDealUserBean> handlers);
    void showDealUserList(List<ReportDealUserBean> handlers);
    void showPhones(String[] phones);
    void robSingle(String category,String content);
}
