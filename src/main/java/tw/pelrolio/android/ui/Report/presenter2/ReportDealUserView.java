/*
 * Declares the calls for choosing deal users: showing users and user options, paging, taking a
 * report type, a remark and a search string, and loading data after the Intent is read.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportDealUserView {
    void onIntentReceived(Intent intent);

    void showUsers(List<ReportDealUserBean> list);

    void showUserOptions(List<ReportDealUserBean> list);

    void setPage(int index);

    void selectType(JhReportTypeBean jhReportTypeBean);

    void setIndex(int index);

    void setRemark(String value);

    void search(String value);

    void loadData();
}
