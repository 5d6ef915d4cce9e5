/*
 * Presenter contract for the relay form: initData reads the Intent, category, dispatch type and
 * handling users are chosen through their callbacks, and submitRelay sends the text content.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportRelayPresenter {
    void initData(Intent intent);
    void onDealUsersSelected(List<ReportDealUserBean> selectUsers);
    void onDispatchVisibility(int canAssign);
    void onDutyChanged(String duty);
    void onReportTypeSelected(JhReportTypeBean typeBean);
    void selectCategory();
    void selectDispatchType(int type);
    void showDealUsers(List<ReportDealUserBean> users);
    void submitRelay(String content);
}
